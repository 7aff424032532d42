package app.device.model;

public class DevicePresenterImpl extends DevicePresenter {

    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    /**
     * Each call builds a new DeviceModelImpl, so callers never share a model instance.
     */
    @Override
    public DeviceModel getModel() {
        return new DeviceModelImpl();
    }
}
