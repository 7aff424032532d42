/*
 * Loads the device named by the launching intent, or else the selected device, and has the view
 * show its control fragment, returning to the main screen when no usable device is found. init
 * runs loadDeviceFromIntent. It checks the local store, then makes up to three network queries on
 * an io thread, saves the result in SelectedDeviceManager, applies model 125 auto-lock settings,
 * and matches the view on the main thread. Each onResume runs syncStatus, which re-matches the
 * selected device and refetches model 125 settings. shouldReload lets the first resume after a
 * load skip that work. The load and the settings fetch each keep a disposable, which is cancelled
 * before a new request and on detach.
 */
package app.carcontrol;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.minerix.myapplication.activity.MainActivity;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.DeviceInfoListBean;
import com.minerix.unitesafecar.R;

import app.carcontrol.base.DevHostModel;
import app.carcontrol.base.DevHostPresenter;
import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.device.AppHelper.DeviceHelper;
import app.device.net.ResponseHandler;
import app.helper.MainThreadCallback;
import app.helper.Pair2;
import app.shake.ShakeDetector.DoorShakeConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DevHostPresenterImpl extends DevHostPresenter {
    /**
     * loadDeviceFromIntent clears this flag so the next resume skips one sync. syncStatus then sets
     * it back to true.
     */
    public boolean shouldReload = true;
    /**
     * Subscription of the current device load; loadDeviceFromIntent replaces it and disposeRequest
     * cancels it.
     */
    public Disposable disposable;
    /**
     * Pending model 125 settings fetch started by syncStatus, kept so a later sync or detach can
     * cancel it.
     */
    private Disposable settingsDisposable;

    @Override
    public void init() {
        loadDeviceFromIntent();
    }

    @Override
    public void detach() {
        super.detach();

        // Cancels both the device load and the settings fetch when the view detaches.
        disposeRequest();
        if (settingsDisposable != null) {
            settingsDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resyncs device settings unless a load has just run.
        syncStatus();
    }

    @Override
    public void onScreenStart() {

    }

    /**
     * When shouldReload is true and a device is selected, the fragment is re-matched, and for
     * model 125 the settings are fetched asynchronously.
     */
    public final void syncStatus() {
        if (shouldReload && SelectedDeviceManager.getInstance().getDevice() != null) {
            String devSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
            String devMode = SelectedDeviceManager.getInstance().getDevice().getDevMode();
            String pdid = SelectedDeviceManager.getInstance().getDevice().getIbdr_pdid();
            view.matchDeviceInfo(devSn, devMode, pdid);

            // Only model 125 devices have settings fetched here; other models are just re-matched.
            if (DeviceHelper.isDeviceModel125(pdid)) {
                // Final copies for the callback, which re-matches with the same serial, mode and
                // pdid once the settings arrive.
                final String finalDevSn = devSn;
                final String finalDevMode = devMode;
                final String finalPdid = pdid;
                // Keeps one settings fetch in flight: a new resume cancels the previous fetch
                // before starting another.
                if (settingsDisposable != null) {
                    settingsDisposable.dispose();
                }
                settingsDisposable = DeviceApi.getDevSettingsAsync(devSn, pdid, new MainThreadCallback<Pair2<Boolean, Integer>>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.showProgress(getString(R.string.string_in_the_synchronous));
                    }

                    @Override
                    public void onSuccess(Pair2<Boolean, Integer> result) {
                        // The result can arrive after the screen has gone, so a detached view is
                        // left untouched.
                        if (!view.isAttached()) {
                            return;
                        }
                        view.hideProgress();
                        // Auto-lock values from the result are applied only while the network is
                        // connected.
                        if (NetworkUtils.isConnected()) {
                            SelectedDeviceManager.getInstance().applyAutoLock(result.getFirst(), result.getSecond());
                        }
                        // With an unchanged serial and mode, DevStatusFragmentHost keeps its
                        // fragment and only passes it the device info again.
                        view.matchDeviceInfo(finalDevSn, finalDevMode, finalPdid);
                    }
                });
            }
        }
        // Reset on every call so that only one resume is skipped after a load.
        shouldReload = true;
    }


    public final void disposeRequest() {
        // Does nothing when no load was started or it is already disposed.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 根据传递的设备编号和设备类型加载对应设备
     */
    public final void loadDeviceFromIntent() {
        // A missing reLoadDev extra also yields true, so the default is a full lookup.
        boolean reLoad = true;
        String devSn = null;
        //通过传递过来的数据得到设备
        String devMode = null;
        String pdid = null;
        Activity activity = view.getActivity();
        Intent intent = activity.getIntent();
        if (intent != null) {
            devSn = intent.getStringExtra("devSn");
            devMode = intent.getStringExtra("devMode");
            reLoad = intent.getBooleanExtra("reLoadDev", true);
            pdid = intent.getStringExtra("pdid");
        }


        //查找设备
        if (TextUtils.isEmpty(devSn) && SelectedDeviceManager.getInstance().getDevice() != null) {
            devSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
            devMode = SelectedDeviceManager.getInstance().getDevice().getDevMode();
        }


        // With no device at all, the main screen opens with no transition.
        if (TextUtils.isEmpty(devSn)) {
            closeScreen(false);
        } else {
            // With reLoadDev false and a device already selected, only the door shake config is
            // reapplied and no lookup runs.
            if (!reLoad && SelectedDeviceManager.getInstance().getDevice() != null) {
                DoorShakeConfig.applyDoorConfig();
                return;
            }
            //从本地存储中查找设备
            shouldReload = false;

            // Matches at once with the intent values, before the lookup finishes;
            // DevStatusFragmentHost ignores pdids that are neither model 124 nor 125.
            view.matchDeviceInfo(devSn, devMode, pdid);

            final String sn = devSn;
            // Cancels any earlier load so only the latest one delivers a device.
            disposeRequest();
            disposable = Observable.create(new ObservableOnSubscribe<ControlDevBean>() {
                @Override
                public void subscribe(ObservableEmitter<ControlDevBean> subscriber) throws Exception {
                    ControlDevBean device = null;
                    // The local store is checked first; the network is queried only when it has no
                    // device with this serial.
                    if (AppDataStore.hasControlDevs()) {
                        device = AppDataStore.findControlDev(sn);
                    }
                    if (device == null) {
                        //load from net work
                        ResponseHandler<DeviceInfoListBean> result = null;
                        // Up to three tries, stopping at the first success: fail, fail, succeed
                        // makes three calls, while three failures leave result failed and device
                        // null.
                        for (int i = 0; i < 3; i++) {
                            result = DeviceApi.getDeviceInfoByIdentity("0", "125,124,162,16101,16103,16104,16105", null);
                            // A disposed subscription, for example after detach, stops the work
                            // without emitting.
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


                    // For model 125 the settings are fetched synchronously on the io thread; the
                    // serial's first three characters fill the argument that syncStatus fills with
                    // pdid.
                    if (device != null && DeviceHelper.isDeviceModel125(device.getIbdr_pdid())) {
                        Pair2<Boolean, Integer> result = DeviceApi.parseSettingItems(DeviceApi.getDevSettings(device.getIbdr_devsn(), device.getIbdr_devsn().substring(0, 3)));
                        if (subscriber.isDisposed()) {
                            return;
                        }
                        if (NetworkUtils.isConnected()) {
                            SelectedDeviceManager.getInstance().applyAutoLock(result.getFirst(), result.getSecond());
                        }

                    }

                    // When nothing was found, device is null; RxJava 2's emitter turns a null
                    // onNext into a NullPointerException error, which the error consumer handles.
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
                            // A false match, such as a pdid that is neither model 124 nor 125,
                            // returns to the main screen with the slide-back transition.
                            if (!view.matchDeviceInfo(event.getIbdr_devsn(), event.getDevMode(), event.getIbdr_pdid())) {
                                closeScreen(true);
                            } else {
                                DoorShakeConfig.applyDoorConfig();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            view.hideProgress();
                            // Any failure clears the selection before leaving, so no device stays
                            // selected.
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

    @Override
    public DevHostModel getModel() {
        return null;
    }
}
