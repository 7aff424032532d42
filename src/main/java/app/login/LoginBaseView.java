package app.login;

import app.mvp.BaseView;

/**
 * View side of the login screen, driven by LoginBasePresenter.
 */
public abstract class LoginBaseView extends BaseView<LoginBasePresenter> {
}
