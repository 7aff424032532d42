/*
 * Abstract presenter base pairing QrCodeScanView with QrCodeScanModel through BasePresenter's type
 * parameters.
 */
package app.qrcodescan.base;

import app.mvp.BasePresenter;

public abstract class QrCodeScanPresenter extends BasePresenter<QrCodeScanView, QrCodeScanModel> {
}
