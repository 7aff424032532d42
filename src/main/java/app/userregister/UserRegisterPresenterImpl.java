package app.userregister;

public class UserRegisterPresenterImpl extends UserRegisterBasePresenter {
    @Override
    public void init() {

    }

    /**
     * Returns a new UserRegisterModelImpl on every call, not a shared instance.
     */
    @Override
    public UserRegisterModel getModel() {
        return new UserRegisterModelImpl();
    }

    @Override
    public void onScreenStart() {

    }
}
