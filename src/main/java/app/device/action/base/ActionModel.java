package app.device.action.base;

import app.mvp.BaseModel;

/**
 * Empty base model; DeviceActionPresenter.getModel returns null instead.
 */
public abstract class ActionModel extends BaseModel {


}
