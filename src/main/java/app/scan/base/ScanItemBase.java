package app.scan.base;

import app.mvp.BaseModel;

/**
 * Root model type that every scan presenter must return.
 */
public abstract class ScanItemBase extends BaseModel {
}
