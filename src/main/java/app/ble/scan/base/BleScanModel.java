/*
 * Declares the empty model type for the BLE scan presenter.
 */
package app.ble.scan.base;

import app.mvp.BaseModel;

public abstract class BleScanModel extends BaseModel {
}
