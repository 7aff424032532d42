package app.twocar.base;

import app.mvp.BaseModel;

/**
 * Model type for the TwoCar tyre-monitor screen. TwoCarPresenter.getModel returns null.
 */
public abstract class TwoCarBaseModel extends BaseModel {
}
