package voltage;

import voltage.base.VoltageBaseModel;
import voltage.base.VoltageBasePresenter;

/**
 * Voltage presenter; lifecycle hooks do nothing.
 */
public class VoltagePresenter extends VoltageBasePresenter {
    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    /**
     * Returns a new VoltageView, a VoltageBaseModel, on every call.
     */
    @Override
    public VoltageBaseModel getModel() {
        return new VoltageView();
    }
}
