package app.emaillogin;

import app.mvp.BaseView;

/**
 * View contract for the email login screen, declaring nothing beyond BaseView.
 */
public abstract class EmailLoginBaseView extends BaseView<EmailLoginBasePresenter> {

}
