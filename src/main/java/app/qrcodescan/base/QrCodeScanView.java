package app.qrcodescan.base;

import app.mvp.BaseView;

/**
 * Declares nothing beyond binding QrCodeScanPresenter.
 */
public abstract class QrCodeScanView extends BaseView<QrCodeScanPresenter>{
}
