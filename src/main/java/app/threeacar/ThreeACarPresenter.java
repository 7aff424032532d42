/*
 * Loads the device the screen is opened for, keeps it as the selected device, and sends the user
 * to MainActivity when none can be found. init registers a BLE scan callback, asks to enable
 * Bluetooth when it is off, and starts loadDevice. loadDevice either reuses the current device or
 * runs a background lookup in AppDataStore and then through DeviceApi. loadDisposable tracks that
 * lookup so a new load or detach cancels the old one. Progress shows while the lookup runs, and a
 * failure clears the selected device and finishes the page.
 */
package app.threeacar;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.myapplication.activity.MainActivity;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.DeviceInfoListBean;
import com.minerix.unitesafecar.R;

import app.bluetooth.BleScanRegistrar;
import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.threeacar.base.ThreeACarBaseModel;
import app.threeacar.base.ThreeACarBasePresenter;
import app.device.net.ResponseHandler;
import app.mvp.BaseView;
import app.shake.ShakeDetector;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ThreeACarPresenter extends ThreeACarBasePresenter {
    @Override
    public ThreeACarBaseModel getModel() {
        return null;
    }

    @Override
    public void init() {
        // The scan callback only passes results to the superclass; bleScanner stays null until
        // init runs, and detach checks for that.
        bleScanner = new BleScanRegistrar(view, new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
            }
        });
        if (!BLEToothManager.getInstance().isEnabled()) {
            ToastUtils.showShort(StringUtils.getString(R.string.string_ble_not_open));
            bleScanner.requestEnable();
        }
        loadDevice();
    }

    @Override
    public void onResume() {
        super.onResume();
        view.stopAlarms();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void detach() {
        super.detach();
        disposeLoad();
        // With a null scanner, init never ran, so unregistering and stopAlarms are both skipped.
        if (null == bleScanner) {
            return;
        }
        bleScanner.unregister();
        view.stopAlarms();
    }

    @Override
    public void onScreenStart() {
        view.reloadSettings();
    }

    public BleScanRegistrar bleScanner;
    public Disposable loadDisposable;
    /**
     * Does nothing when no load has run or the last one has already ended or been disposed.
     */
    public final void disposeLoad() {
        if (null != loadDisposable && !loadDisposable.isDisposed()) {
            // disposes the previous subscription
            loadDisposable.dispose();
        }
    }


    public final void loadDevice() {
        Intent intent = view.getActivity().getIntent();
        // With no intent, or no extra, the device is reloaded by default.
        boolean reLoadDev = true;
        String devSn = null;
        if (null != intent) {
            devSn = intent.getStringExtra("devSn");
            String devMode = intent.getStringExtra("devMode");
            reLoadDev = intent.getBooleanExtra("reLoadDev", true);
            String pdid = intent.getStringExtra("pdid");
        }

        // An empty or missing devSn extra falls back to the serial of the device already selected.
        if (TextUtils.isEmpty(devSn)) {
            if (null != SelectedDeviceManager.getInstance().getDevice()) {
                devSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
            }
        }

        if (TextUtils.isEmpty(devSn)) {
            finishPage(false);
            return;
        }
        // When reLoadDev is false and a device is already selected, only the door shake
        // configuration is reapplied and no lookup runs.
        if (!reLoadDev && null != SelectedDeviceManager.getInstance().getDevice()) {
            ShakeDetector.DoorShakeConfig.applyDoorConfig();
            return;
        }
        // Cancels an older lookup still in flight before this one starts.
        disposeLoad();
        final String targetSn = devSn;
        loadDisposable = Observable.create(new ObservableOnSubscribe<ControlDevBean>() {
            @Override
            public void subscribe(ObservableEmitter<ControlDevBean> emitter) throws Exception {
                int i;
                ResponseHandler<DeviceInfoListBean> responseHandler = null;
                ControlDevBean device = null;
                // A device cached in AppDataStore under this serial skips the network requests
                // entirely.
                if (AppDataStore.hasControlDevs()) {
                    device = AppDataStore.findControlDev(targetSn);
                }
                if (null == device) {
                    // up to three attempts
                    for (i = 0; i < 3; i++) {
                        // The request does not depend on targetSn; the matching device is picked
                        // from the returned list below.
                        responseHandler = DeviceApi.getDeviceInfoByIdentity("0", "125,124,162,16101,16103,16104,16105",null);
                        // Checked after every attempt, so a cancelled load stops without retrying
                        // or touching the selected device.
                        if (emitter.isDisposed()) {
                            return;
                        }
                        if (responseHandler.isSucceeded()) {
                            break;
                        }
                    }

                    if (emitter.isDisposed()) {
                        return;
                    }

                    // The loop runs at least once, so responseHandler is set; it holds the last
                    // attempt, which may still be a failure.
                    if (responseHandler.isSucceeded() && responseHandler.getData() != null && responseHandler.getData().getControl_devname() != null && responseHandler.getData().getControl_devname().size() > 0) {

                        for (ControlDevBean item : responseHandler.getData().getControl_devname()) {
                            if (targetSn.equals(item.getIbdr_devsn())) {
                                device = item;
                                break;
                            }
                        }
                    }
                }


                // The selected device is set even when no match was found, which leaves it null.
                SelectedDeviceManager.getInstance().setDevice(device);
                // RxJava 2 create emitters turn onNext(null) into onError with a
                // NullPointerException, so a missing device takes the error path below.
                emitter.onNext(device);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

                // The later subscribeOn(mainThread) makes this run on the main thread, while the
                // create block still runs on io because the subscribeOn nearest the source decides
                // that.
                getStatusView(ThreeACarPresenter.this).showProgress(resolveText(ThreeACarPresenter.this, R.string.string_in_the_synchronous));
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ControlDevBean>() {
            @Override
            public void accept(ControlDevBean device) throws Exception {

                // Success only removes the progress; the background block has already stored the
                // device.
                getLoadingView(ThreeACarPresenter.this).hideProgress();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                error.printStackTrace();

                getErrorView(ThreeACarPresenter.this).hideProgress();
                // Any lookup error, including a missing device, clears the selected device and
                // returns to MainActivity with the slide animation.
                SelectedDeviceManager.getInstance().setDevice((ControlDevBean) null);
                finishPageVia(ThreeACarPresenter.this, true);
            }
        });
    }

    private static String resolveText(ThreeACarPresenter presenter, int string_in_the_synchronous) {
        return  presenter.getString(string_in_the_synchronous);
    }

    /**
     * This and the other view getters all return the same view field.
     */
    private static BaseView getLoadingView(ThreeACarPresenter presenter) {
        return presenter.view;
    }

    private static BaseView getErrorView(ThreeACarPresenter presenter) {
        return  presenter.view;
    }

    private static void finishPageVia(ThreeACarPresenter presenter, boolean showAnim) {
        presenter.finishPage(showAnim);
    }

    private static BaseView getStatusView(ThreeACarPresenter presenter) {
        return  presenter.view;
    }

    /**
     * Starts MainActivity, then sets the transition: showAnim slides left to right, and otherwise
     * 0 and 0 turn the animation off. The current activity finishes last.
     */
    public final void finishPage(boolean showAnim) {
        MainActivity.start(view.getActivity());
        if (showAnim) {
            view.getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            view.getActivity().overridePendingTransition(0, 0);
        }
        view.getActivity().finish();
    }

    public ThreeACarPresenter() {
        new ArrayList<>();
    }
}
