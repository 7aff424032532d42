package app.warntone.base;

import app.mvp.BaseModel;

/**
 * Model type for the warning tone screen. WarnTonePresenterImpl.getModel returns null.
 */
public abstract class WarnToneModel extends BaseModel {

}
