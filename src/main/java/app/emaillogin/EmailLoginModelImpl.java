package app.emaillogin;

/**
 * Adds nothing to EmailLoginModel. EmailLoginPresenterImpl.getModel creates one on each call.
 */
public class EmailLoginModelImpl extends EmailLoginModel {
}
