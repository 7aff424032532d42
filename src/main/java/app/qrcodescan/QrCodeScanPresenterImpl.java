/*
 * Concrete QR code scan presenter: init, onScreenStart and onActivityResult do nothing, and
 * getModel returns null, so it holds no state.
 */
package app.qrcodescan;

import android.content.Intent;

import app.qrcodescan.base.QrCodeScanModel;
import app.qrcodescan.base.QrCodeScanPresenter;

public class QrCodeScanPresenterImpl extends QrCodeScanPresenter{
    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public QrCodeScanModel getModel() {
        return null;
    }
}
