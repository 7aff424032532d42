/*
 * Connects the scan view's public fields to views in the inflated layout and clears them again.
 * The constructor looks up each required view by id and, where given, type; unbind nulls every
 * field.
 */
package com.minerix.myapplication.mvp.qrcodescan;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.minerix.myapplication.R;

public class BleQrCodeScanView_ViewBinding implements Unbinder {
    public BleQrCodeScanView target;

    @UiThread
    public BleQrCodeScanView_ViewBinding(BleQrCodeScanView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field name is used in that error.
        target.btn_goToAlbum = Utils.findRequiredViewAsType(source, R.id.scan_btn_goToAlbum, "field 'btn_goToAlbum'", ImageView.class);
        target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", QRCodeView.class);
        target.btn_switchLight = Utils.findRequiredViewAsType(source, R.id.scan_btn_switchLight, "field 'btn_switchLight'", ImageView.class);
        target.mTopBarLayout = Utils.findRequiredView(source, R.id.topBarLayout, "field 'mTopBarLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BleQrCodeScanView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call fails on the check above.
        this.target = null;

        target.btn_goToAlbum = null;
        target.mQRCodeView = null;
        target.btn_switchLight = null;
        target.mTopBarLayout = null;
    }
}
