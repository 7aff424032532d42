package app.userregister;

import app.mvp.BasePresenter;

/**
 * Ties the user register presenter to UserRegisterBaseView and UserRegisterModel through generics.
 */
public abstract class UserRegisterBasePresenter extends BasePresenter<UserRegisterBaseView,UserRegisterModel> {

}
