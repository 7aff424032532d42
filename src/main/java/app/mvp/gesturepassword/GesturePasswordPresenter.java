package app.mvp.gesturepassword;

public class GesturePasswordPresenter extends GesturePasswordBasePresenter {

    /**
     * Returns a new GesturePasswordModelImpl on each call; init and onScreenStart do nothing.
     */
    @Override
    public GesturePasswordModel getModel() {
        return new GesturePasswordModelImpl();
    }

    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }
}
