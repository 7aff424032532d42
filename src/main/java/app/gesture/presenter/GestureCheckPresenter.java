package app.gesture.presenter;

import app.devicesetting.ControlModel;
import app.devicesetting.ControlPresenter;

/**
 * Control presenter whose init and onScreenStart do nothing. Its model is GestureSettingPresenter.
 */
public class GestureCheckPresenter extends ControlPresenter{

    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public ControlModel getModel() {
        return new GestureSettingPresenter();
    }
}
