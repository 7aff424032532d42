package app.tyre.base2;

import app.mvp.BaseModel;

/**
 * Model type for the tyre pressure screen. PelsaVoPresenter.getModel returns null.
 */
public abstract class PelsaVoModel extends BaseModel {

}
