package app.tiresettings.base;

import app.mvp.BaseModel;

/**
 * Empty base model; TireSettingsPresenter.getModel returns null instead.
 */
public abstract class TireSettingsModel extends BaseModel {


}
