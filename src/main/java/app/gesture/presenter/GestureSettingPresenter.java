package app.gesture.presenter;

import app.devicesetting.ControlModel;

/**
 * A ControlModel. GestureCheckPresenter.getModel returns it.
 */
public class GestureSettingPresenter extends ControlModel{
}
