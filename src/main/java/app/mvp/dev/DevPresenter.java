package app.mvp.dev;

public class DevPresenter extends DevPresenterBase {

    /**
     * Returns a new DevModelImpl on each call; init and onScreenStart do nothing.
     */
    @Override
    public DevModel getModel() {
        return new DevModelImpl();
    }

    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }
}
