package app.tyre.alt.base;

import app.mvp.BaseModel;

/**
 * This is an empty abstract model, and TyreAltPresenterImpl returns null for it.
 */
public abstract class TyreAltModel extends BaseModel {
}
