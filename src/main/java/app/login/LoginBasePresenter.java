package app.login;

import app.mvp.BasePresenter;

/**
 * Pairs LoginBaseView with LoginModel and declares no operations of its own.
 */
public abstract class LoginBasePresenter extends BasePresenter<LoginBaseView, LoginModel> {
}
