package app.qrcodescan.base;

import app.mvp.BaseModel;

/**
 * This is an empty abstract model, and QrCodeScanPresenterImpl returns null for it.
 */
public abstract class QrCodeScanModel extends BaseModel {
}
