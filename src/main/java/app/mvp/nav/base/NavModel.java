package app.mvp.nav.base;

import app.mvp.BaseModel;

/**
 * Model base for the nav screen; it adds nothing to BaseModel.
 */
public abstract class NavModel extends BaseModel {
}
