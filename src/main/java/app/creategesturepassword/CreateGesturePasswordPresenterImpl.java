package app.creategesturepassword;

public class CreateGesturePasswordPresenterImpl extends CreateGesturePasswordBasePresenter {

    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    /**
     * Each call builds a new CreateGesturePasswordModelImpl, so callers never share a model
     * instance.
     */
    @Override
    public CreateGesturePasswordModel getModel() {
        return new CreateGesturePasswordModelImpl();
    }
}
