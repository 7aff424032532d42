/*
 * Checks bluetooth on start, then finds the device to show from the launching intent or the
 * current selection. loadDeviceFromIntent looks the serial up in the local store, then makes up to
 * three network queries on an io thread, and saves the result in SelectedDeviceManager. A failure,
 * including no device found, returns to the main screen. The load's subscription is cancelled
 * before each new load and on detach, which also unregisters the scan callback and stops alarms. A
 * successful load only hides progress and does not match any view to the device.
 */
package app.threebcar;

import android.app.Activity;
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
import app.threebcar.base.ThreeBCarBaseModel;
import app.threebcar.base.ThreeBCarBasePresenter;
import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.device.net.ResponseHandler;
import app.shake.ShakeDetector.DoorShakeConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ThreeBCarPresenter extends ThreeBCarBasePresenter {
    private List<ControlDevBean> devList = new ArrayList<>();
    public Disposable disposable;
    /**
     * Created in init; detach reads null here as init never having run.
     */
    public BleScanRegistrar bleScanner;

    @Override
    public void init() {
        //初始化蓝牙扫描回调
        bleScanner = new BleScanRegistrar(view, new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
            }
        });
        // When bluetooth is off, the user is told and asked to enable it; loading goes on either
        // way.
        if (!BLEToothManager.getInstance().isEnabled()) {
            ToastUtils.showShort(StringUtils.getString(R.string.string_ble_not_open));
            bleScanner.requestEnable();
        }

        //加载必要的设备信息
        loadDeviceFromIntent();
    }

    @Override
    public void detach() {
        super.detach();
        disposeRequest();
        // Without a scanner, detach returns before stopping alarms.
        if (bleScanner != null) {
            bleScanner.unregister();
        } else {
            return;
        }
        view.stopAlarms();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Alarms are stopped each time the screen resumes.
        view.stopAlarms();
    }

    @Override
    public void onScreenStart() {
        view.reloadSettings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public ThreeBCarBaseModel getModel() {
        return null;
    }

    public final void disposeRequest() {
        // Does nothing when no load was started or it is already disposed.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 根据传递的设备编号加载对应设备
     */
    public final void loadDeviceFromIntent() {
        // A missing reLoadDev extra also yields true, so the default is a full lookup.
        boolean reLoad = true;
        String devSn = null;
        //通过传递过来的数据得到设备
        Activity activity = view.getActivity();
        Intent intent = activity.getIntent();
        if (intent != null) {
            devSn = intent.getStringExtra("devSn");
            String devMode = intent.getStringExtra("devMode");
            reLoad = intent.getBooleanExtra("reLoadDev", true);
            String pdid = intent.getStringExtra("pdid");
        }

        //查找设备
        if (TextUtils.isEmpty(devSn) && SelectedDeviceManager.getInstance().getDevice() != null) {
            devSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
        }


        // With no serial at all, the main screen opens with no transition.
        if (TextUtils.isEmpty(devSn)) {
            closeScreen(false);
        } else {
            // With reLoadDev false and a device already selected, only the door shake config is
            // reapplied.
            if (!reLoad && SelectedDeviceManager.getInstance().getDevice() != null) {
                DoorShakeConfig.applyDoorConfig();
                return;
            }
            //从本地存储中查找设备
            String sn = devSn;
            // Cancels any earlier load so only the latest one saves a device.
            disposeRequest();
            disposable = Observable.create(new ObservableOnSubscribe<ControlDevBean>() {
                @Override
                public void subscribe(ObservableEmitter<ControlDevBean> subscriber) throws Exception {
                    ControlDevBean device = null;
                    // The network is queried only when the local store has no device with this
                    // serial.
                    if (AppDataStore.hasControlDevs()) {
                        device = AppDataStore.findControlDev(sn);
                    }
                    if (device == null) {
                        //load from net work
                        ResponseHandler<DeviceInfoListBean> result = null;
                        // At most three calls, stopping at the first success; after three failures
                        // device stays null.
                        for (int i = 0; i < 3; i++) {
                            result = DeviceApi.getDeviceInfoByIdentity("0", "125,124,162,16101,16103,16104,16105", null);
                            // Stops without emitting once the subscription is disposed, for
                            // example by detach.
                            if (subscriber.isDisposed()) {
                                return;
                            }
                            if (result.isSucceeded()) {
                                break;
                            }
                        }
                        if (subscriber.isDisposed()) {
                            return;
                        }
                        if (result.isSucceeded() && result.getData() != null && result.getData().getControl_devname() != null && result.getData().getControl_devname().size() > 0) {
                            // Takes the first returned device whose serial equals sn.
                            for (ControlDevBean item : result.getData().getControl_devname()) {
                                if (sn.equals(item.getIbdr_devsn())) {
                                    device = item;
                                    break;
                                }
                            }
                        }
                    }
                    //保存当前设备状态
                    SelectedDeviceManager.getInstance().setDevice(device);
                    // A null device makes RxJava 2's emitter signal a NullPointerException, so the
                    // error consumer closes the screen.
                    subscriber.onNext(device);
                    subscriber.onComplete();
                }
            }).subscribeOn(Schedulers.io())

                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            view.showProgress(getString(R.string.string_in_the_synchronous));
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ControlDevBean>() {
                        @Override
                        public void accept(ControlDevBean event) throws Exception {
                            view.hideProgress();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            view.hideProgress();
                            // Clears the selection on any failure before returning to the main
                            // screen.
                            SelectedDeviceManager.getInstance().setDevice((ControlDevBean) null);
                            closeScreen(true);
                        }
                    });
        }
    }

    /**
     * Starts the main screen and finishes this one; animBack true picks the slide-back transition,
     * false picks none.
     */
    public final void closeScreen(final boolean animBack) {
        final Activity activity = view.getActivity();
        MainActivity.start(activity);
        if (animBack) {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            activity.overridePendingTransition(0, 0);
        }
        activity.finish();
    }
}
