package app.tyre.base;

import app.mvp.BaseModel;

/**
 * This is an empty abstract model, and TyrePresenterImpl returns null for it.
 */
public abstract class TyreModel extends BaseModel {

}
