/*
 * Drives a QR scan screen that turns a code, from the camera or from a picked image, into a device
 * serial and then acts on it. initView reads the "tyre_type" extra, sets the title, wires the
 * delegate and buttons, and starts the camera. Text decoded by the camera callback or by album
 * decoding goes to handleScanResult. That method chooses a query type, looks the device up inside
 * a runnable passed to ThreadUtils.execute, and posts UI work back with ThreadUtils.postToMain. In
 * 16101 mode a match opens the main screen; otherwise the serial goes back to the caller with
 * result code 2.
 */
package com.minerix.myapplication.mvp.qrcodescan;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.Result;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.Plus916MainActivity;
import com.minerix.myapplication.bean.DeviceImformationBean;

import app.topbar.TopBar;
import app.tire.util.BarcodeUtils;
import app.tire.util.ThreadUtils;
import app.tire.util.TireSensorUtils;
import app.device.AppHelper;
import app.device.DeviceApi;
import app.device.net.ResponseHandler;
import app.qrcodescan.QrCodeScanPresenterImpl;
import app.qrcodescan.base.QrCodeScanPresenter;
import app.qrcodescan.base.QrCodeScanView;
import scanner.qr.image.decode.BitmapQrDecoder;

import java.io.IOException;

public class BleQrCodeScanView extends QrCodeScanView implements QRCodeView.Delegate
        , View.OnClickListener {

    @BindView(R.id.scan_btn_goToAlbum)
    public ImageView btn_goToAlbum;
    @BindView(R.id.zxingview)
    public QRCodeView mQRCodeView;
    @BindView(R.id.scan_btn_switchLight)
    public ImageView btn_switchLight;

    @BindView(R.id.topBarLayout)
    public View mTopBarLayout;

    /**
     * Set by the worker runnable from the lookup response and read later by the runnable posted to
     * the main thread; null until a lookup succeeds.
     */
    public String deviceNum = null;
    /**
     * Stays 0 unless the launching intent carries "tyre_type"; 16101 selects the matching flow,
     * and any other value selects the return-result flow.
     */
    public int tyreType = 0;
    public int scanCount = 0;

    /**
     * Query type sent with the device lookup, rewritten from the scanned text at the start of each
     * handleScanResult call.
     */
    public String deviceType = "20";

    @Override
    public QrCodeScanPresenter createPresenter() {
        return new QrCodeScanPresenterImpl();
    }

    @Override
    public void initView() {
        readExtras();
        // Integer.parseInt("16101") gives the int 16101, and that comparison picks one of two
        // title strings.
        if (tyreType == Integer.parseInt("16101")) {
            TopBar.create(activity, R.string.str_qrcode_match_01);
        } else {
            TopBar.create(activity, R.string.str_qrcode_match);
        }
        mTopBarLayout.setBackground(activity.getResources().getDrawable(R.mipmap.img_bg));
        mQRCodeView.setDelegate(this);
        btn_goToAlbum.setOnClickListener(this);
        btn_switchLight.setOnClickListener(this);
        // Sets the tag to "close" first, so isLightOn reports false and the first press of the
        // light button turns the flash on.
        turnLightOff();
        startScanning();
    }

    public final void readExtras() {
        Intent intent = activity.getIntent();
        // With no extras at all, tyreType keeps its current value, which is 0 on a fresh view.
        if (intent.getExtras() != null) {
            tyreType = intent.getExtras().getInt("tyre_type", 0);
        }
    }

    public final void startScanning() {
        mQRCodeView.startCamera();
        // Once spotting starts, decoded text arrives in onScanQRCodeSuccess.
        mQRCodeView.startSpotAndShowRect();
    }

    public final boolean isLightOn() {
        // The button tag is the only record of flash state; a null tag or any tag other than
        // "open" counts as off.
        return TextUtils.equals((String) btn_switchLight.getTag(), "open");
    }

    public final void turnLightOn() {
        btn_switchLight.setTag("open");
        btn_switchLight.setBackgroundResource(R.mipmap.icon_open_right_man);
        mQRCodeView.openFlashlight();
    }

    public final void turnLightOff() {
        btn_switchLight.setTag("close");
        btn_switchLight.setBackgroundResource(R.mipmap.icon_open_right);
        mQRCodeView.closeFlashlight();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i("BleQrCodeScanView", "result:" + result);
        handleScanResult(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("BleQrCodeScanView", "打开相机出错");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    /**
     * Blank or null input gives false; otherwise the whole string must be digits, so "16101234"
     * passes while " 123" and "A16101" fail.
     */
    public static final boolean isNumeric(String str) {
        if (str == null || "".equals(str.trim())) {
            return false;
        }
        return str.matches("^[0-9]*$");
    }

    /**
     * Both branches count the scan, pick "10" for an all-digit code with the mode's prefix and
     * "20" otherwise, and show progress before the lookup. For example, in 16101 mode "161015" is
     * queried as "10" and "16201" as "20".
     */
    public final void handleScanResult(String result) {
        if(tyreType == Integer.parseInt("16101")) {
            scanCount++;
            // Numeric codes with the expected prefix are queried as type "10", anything else as "20"
            if(isNumeric(result) && result.startsWith("16101")) {
                deviceType = "10";
            } else {
                deviceType = "20";
            }
            showProgress(null);

            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    // The lookup's UI follow-up is posted back to the main thread; failures only
                    // hide the progress indicator.
                    ResponseHandler<DeviceImformationBean> response = DeviceApi.getDeviceInformation(result, deviceType);
                    if (response.isSucceeded()) {
                        deviceNum = response.getData().getDevice_info().getIhdb_sn();
                        if (deviceNum == null) {
                            ToastUtils.showShort(R.string.str_device_dismiss);
                            hideProgress();
                            return;
                        }

                        // Serials of other models (not 16101, 16103-16105) get the same rejection as unknown devices.
                        if (AppHelper.DeviceHelper.isNotRestrictedModel(deviceNum)) {
                            ToastUtils.showShort(R.string.str_device_dismiss);
                            hideProgress();
                            return;
                        }

                        // A second query by serial with type "10"; only its success flag decides
                        // whether the match goes ahead.
                        ResponseHandler<?> response1 = DeviceApi.getDeviceInfoList("10", null, deviceNum, null);
                        if(response1.isSucceeded()) {
                            ThreadUtils.postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    if (mQRCodeView != null) {
                                        mQRCodeView.stopCamera();
                                    }

                                    hideProgress();
                                    ToastUtils.showShort(activity.getResources().getText(R.string.string_bind_success));

                                    // The activity is added to the stack before finishAll, then
                                    // the main screen starts for the matched serial.
                                    activity.addToStack(BleQrCodeScanView.this.activity);
                                    BleQrCodeScanView.this.activity.finishAll();
                                    Plus916MainActivity.start(deviceNum, null, null);
                                }
                            });
                        } else {
                            hideProgress();
                        }
                    } else {
                        hideProgress();
                    }
                }
            });
        } else {
            scanCount++;
            // Outside 16101 mode the expected prefix is "162".
            if(isNumeric(result) && result.startsWith("162")) {
                deviceType = "10";
            } else {
                deviceType = "20";
            }
            showProgress(null);
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    ResponseHandler<DeviceImformationBean> response = DeviceApi.getDeviceInformation(result, deviceType);
                    if (response.isSucceeded()) {
                        deviceNum = response.getData().getDevice_info().getIhdb_sn();
                        // The returned serial must begin with "162": "16201…" passes, while
                        // "16101…" is rejected with the same message as a missing device.
                        if (deviceNum == null || !TextUtils.equals(deviceNum.substring(0, 3), "162")) {
                            ToastUtils.showShort(R.string.str_device_dismiss);
                            hideProgress();
                            return;
                        }

                        // A serial already known locally shows the already-bound message and the
                        // screen stays open.
                        if (TireSensorUtils.isDeviceKnown(deviceNum)) {
                            ToastUtils.showShort(R.string.str_tire_isbind);
                            hideProgress();
                        } else {
                            ThreadUtils.postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    // The camera stops before the result is built, and the
                                    // activity null check comes after that.
                                    if (mQRCodeView != null) {
                                        mQRCodeView.stopCamera();
                                    }
                                    Intent intent = new Intent();
                                    intent.putExtra("device_num", deviceNum);
                                    intent.putExtra("tyre_type", tyreType);
                                    if (activity == null) {
                                        return;
                                    }
                                    // The caller receives result code 2 with "device_num" and
                                    // "tyre_type" extras.
                                    activity.setResult(2, intent);
                                    activity.finish();
                                }
                            });
                        }
                    } else {
                        hideProgress();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.scan_btn_goToAlbum) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 11 ties this image picker to the check in onActivityResult.
            startActivityForResult(intent, 11);
        } else if (v.getId() == R.id.scan_btn_switchLight) {
            if (isLightOn()) {
                turnLightOff();
            } else {
                turnLightOn();
            }
        }
    }

    /**
     * Second decoding pass, reached from decodeAlbumAsync's background thread when its decoder
     * finds nothing. It decodes the content-resolver bitmap, then a bitmap read from the file
     * path, and posts either a not-found message or handleScanResult to the main thread.
     */
    public final void scanAlbumImage(Intent intent) {
        ContentResolver resolver = activity.getContentResolver();
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(resolver, intent.getData());
            Result result = BarcodeUtils.decodeBarcode(bitmap);
            // The bitmap is released right after its single decode.
            bitmap.recycle();
            if (result == null) {
                // getPathFromUri can return null when the content resolver exposes no file path.
                Bitmap decodeFile = BitmapFactory.decodeFile(getPathFromUri(intent));
                result = BarcodeUtils.decodeBarcode(decodeFile);
            }
            if (result == null) {
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("未发现二维码");
                    }
                });
            } else {
                final String qrResult = result.getText();
                if (TextUtils.isEmpty(qrResult)) {
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("未发现二维码");
                        }
                    });
                } else {
                    ThreadUtils.postToMain(new Runnable() {

                        @Override
                        public void run() {
                            handleScanResult(qrResult);
                        }
                    });
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failure to load the image ends in the same not-found message.
            ThreadUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort("未发现二维码");
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan frame is shown again for every result, including a cancelled picker.
        mQRCodeView.showScanRect();
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            decodeAlbumAsync(data);
        }
    }

    /**
     * Runs the first decoder on a new thread: the content-resolver bitmap first, then a bitmap
     * decoded from the file path. If both give no text, the work falls through to scanAlbumImage
     * on this same thread.
     */
    public final void decodeAlbumAsync(final Intent data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ContentResolver resolver = activity.getContentResolver();
                String qrResult;
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(resolver, data.getData());
                    qrResult = BitmapQrDecoder.decode(bitmap);
                    bitmap.recycle();
                    if (TextUtils.isEmpty(qrResult)) {
                        qrResult = BitmapQrDecoder.decode(BitmapFactory.decodeFile(getPathFromUri(data)));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // If loading through the content resolver fails, the file-path bitmap is the
                    // only attempt with this decoder.
                    qrResult = BitmapQrDecoder.decode(BitmapFactory.decodeFile(getPathFromUri(data)));
                }
                if(TextUtils.isEmpty(qrResult)) {
                    // Nothing found, retry with the ZXing-based decoder
                    scanAlbumImage(data);
                } else {
                    // qrResult is assigned in several places, so a final copy is needed for the
                    // anonymous runnable.
                    final String finQrResult = qrResult;
                    ThreadUtils.postToMain(new Runnable() {

                        @Override
                        public void run() {
                            handleScanResult(finQrResult);
                        }
                    });
                }

            }
        }).start();
    }

    /**
     * Returns the MediaStore DATA column of the first row, or null when the intent, URI, cursor,
     * column or row is missing. The cursor is closed in finally, even on the early return for a
     * bad column or empty result.
     */
    public final String getPathFromUri(Intent data) {
        if (data == null) {
            return null;
        }
        final Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int index = cursor.getColumnIndex(proj[0]);
            if (index < 0 || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(index);
        } finally {
            cursor.close();
        }
    }
}
