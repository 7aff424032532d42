package app.license.base;

import app.mvp.BaseModel;

/**
 * Root model type that every license presenter must return.
 */
public abstract class LicenseModelBase extends BaseModel {
}
