package app.mvp.dev;

import app.mvp.BaseModel;

/**
 * Model base for the dev screen; it adds nothing to BaseModel.
 */
public abstract class DevModel extends BaseModel {
}
