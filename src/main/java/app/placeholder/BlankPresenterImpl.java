package app.placeholder;

public class BlankPresenterImpl extends BlankBasePresenter {
    @Override
    public void init() {

    }

    /**
     * Returns a new BlankModelImpl on every call, not a shared instance.
     */
    @Override
    public BlankModel getModel() {
        return new BlankModelImpl();
    }

    @Override
    public void onScreenStart() {

    }
}
