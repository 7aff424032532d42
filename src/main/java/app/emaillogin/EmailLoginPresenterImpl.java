package app.emaillogin;

public class EmailLoginPresenterImpl extends EmailLoginBasePresenter {


    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    /**
     * Returns a new EmailLoginModelImpl on every call, not a shared instance.
     */
    @Override
    public EmailLoginModel getModel() {
        return new EmailLoginModelImpl();
    }
}
