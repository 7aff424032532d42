package app.emaillogin;

import app.mvp.BasePresenter;

/**
 * Ties the email login presenter to EmailLoginBaseView and EmailLoginModel through generics.
 */
public abstract class EmailLoginBasePresenter extends BasePresenter<EmailLoginBaseView, EmailLoginModel> {

}
