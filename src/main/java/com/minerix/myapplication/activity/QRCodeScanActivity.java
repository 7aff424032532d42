/*
 * QR code scan screen: BaseActivity inflates activity_qrcode_scan and binds a BleQrCodeScanView.
 * It is started for a result with the tyre type as an extra.
 */
package com.minerix.myapplication.activity;

import android.app.Activity;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.qrcodescan.BleQrCodeScanView;
import com.xt.common.mvp.BaseActivity;

import app.mvp.BaseView;
import app.tire.util.ActivityTransitions;

public class QRCodeScanActivity extends BaseActivity {

    public static void start(Activity activity, int tyreType) {
        Intent intent = new Intent(activity, QRCodeScanActivity.class);
        intent.putExtra("tyre_type", tyreType);
        // Request code 10: the caller receives this screen's result in onActivityResult with
        // requestCode 10.
        activity.startActivityForResult(intent, 10);
        // Called after startActivityForResult so that the opening transition is disabled for this
        // launch.
        ActivityTransitions.disableTransition(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    public BaseView createMvpView() {
        return new BleQrCodeScanView();
    }
}
