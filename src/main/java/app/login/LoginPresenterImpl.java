package app.login;

/**
 * Login presenter whose init and onScreenStart do nothing. Its model is LoginModelImpl.
 */
public class LoginPresenterImpl extends LoginBasePresenter{

    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public LoginModel getModel() {
        return new LoginModelImpl();
    }
}
