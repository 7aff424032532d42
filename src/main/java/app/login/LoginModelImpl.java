package app.login;

/**
 * A LoginModel. LoginPresenterImpl.getModel returns it.
 */
public class LoginModelImpl extends LoginModel{
}
