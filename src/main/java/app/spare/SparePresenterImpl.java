package app.spare;

public class SparePresenterImpl extends SpareBasePresenter {


    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    /**
     * Returns a new SpareModelImpl on every call, not a shared instance.
     */
    @Override
    public SpareModel getModel() {
        return new SpareModelImpl();
    }
}
