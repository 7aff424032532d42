package app.userregister;

import app.mvp.BaseView;

/**
 * View contract for the user register screen, declaring nothing beyond BaseView.
 */

public abstract class UserRegisterBaseView extends BaseView<UserRegisterBasePresenter> {

}
