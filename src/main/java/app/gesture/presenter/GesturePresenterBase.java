package app.gesture.presenter;

import app.devicesetting.SettingsModel;

/**
 * Settings model returned by GesturePresenter.getModel. It adds nothing to SettingsModel.
 */
public class GesturePresenterBase extends SettingsModel{

}
