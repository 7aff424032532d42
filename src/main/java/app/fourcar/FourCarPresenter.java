/*
 * Drives the two-car screen. init creates a BLE scan helper, asks the user to enable Bluetooth
 * when it is off, and then works out which control device the screen shows. The serial comes from
 * the launching intent or, failing that, from SelectedDeviceManager. The device is looked up in
 * AppDataStore first and otherwise fetched from DeviceApi on an io thread, and the result is
 * stored back into SelectedDeviceManager. A single Disposable holds the pending lookup so that
 * detach or a new lookup can cancel it. When no serial is known, or the lookup fails or finds
 * nothing, MainActivity replaces the screen.
 */
package app.fourcar;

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
import app.device.net.ResponseHandler;
import app.fourcar.base.FourCarBaseModel;
import app.fourcar.base.FourCarBasePresenter;
import app.shake.ShakeDetector;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FourCarPresenter extends FourCarBasePresenter{

    private BleScanRegistrar bleScanner;
    List<ControlDevBean> devicesList = new ArrayList<>();
    /**
     * Holds the current device-lookup subscription. loadDevice cancels the previous one before
     * replacing it, and detach disposes it so the io work stops before touching
     * SelectedDeviceManager.
     */
    private Disposable disposable;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public FourCarBaseModel getModel() {
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume after the base handling, so alarms are stopped whenever the screen
        // comes back into view.
        view.stopAlarms();
    }

    /**
     * Does nothing when no lookup was started or it already finished or was disposed.
     */
    private void cancelRequest(){
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    /**
     * Serial precedence is the intent extra devSn first, then the serial of the device already
     * held by SelectedDeviceManager. With neither, the screen closes without animation.
     */
    private void loadDevice() {
        String devSn = null;
        String devMode = null;
        boolean reLoadDev = true;
        String pdid = null;
        Intent intent = view.getActivity().getIntent();
        if(intent != null){
            devSn = intent.getStringExtra("devSn");
            devMode = intent.getStringExtra("devMode");
            // reLoadDev defaults to true, so an intent without the extra, or no intent at all,
            // always leads to a fresh lookup.
            reLoadDev = intent.getBooleanExtra("reLoadDev",true);
            pdid = intent.getStringExtra("pdid");
        }

        if(TextUtils.isEmpty(devSn) && SelectedDeviceManager.getInstance().getDevice() != null) {
            devSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
        }

        if(TextUtils.isEmpty(devSn)){
            closeActivity( false);
            return;
        }

        // With reLoadDev false and a device already selected, the lookup is skipped and only the
        // door shake configuration is applied.
        if(!reLoadDev && SelectedDeviceManager.getInstance().getDevice() != null){
            ShakeDetector.DoorShakeConfig.applyDoorConfig();
            return;
        }
        cancelRequest();

        // devSn is reassigned above, so the lambda needs this final copy. It is never empty at
        // this point.
        final String devSn2 = devSn;
        disposable = Observable.<ControlDevBean>create(emitter -> {

            ControlDevBean selectedDev = null;
            // The network is queried only when AppDataStore has no control devices or none of them
            // matches the serial.
            if(AppDataStore.hasControlDevs()){
                selectedDev = AppDataStore.findControlDev(devSn2);
            }

            if (selectedDev == null) {
                ResponseHandler<DeviceInfoListBean> res = null;
                // query the device list, at most three attempts
                for (int i = 0; i < 3; i++) {
                    res = DeviceApi.getDeviceInfoByIdentity("0", "125,124,162,16101,16103,16104,16105", null);
                    // Checked after each blocking call, so a lookup cancelled by cancelRequest
                    // returns without writing SelectedDeviceManager.
                    if (emitter.isDisposed()) return;
                    // If attempts one and two fail and the third succeeds, the loop exits with i =
                    // 2. If all three fail, res keeps the third failure and selectedDev stays
                    // null.
                    if (res.isSucceeded()) break;
                }

                if (emitter.isDisposed()) return;

                if (res.isSucceeded()) {
                    DeviceInfoListBean bean = res.getData();
                    if (bean != null && bean.getControl_devname() != null && bean.getControl_devname().size() > 0) {
                        for (ControlDevBean e : bean.getControl_devname()) {
                            // devSn2 is the receiver because it is known to be non-empty. Entries
                            // with a null serial simply don't match, and the first match wins.
                            if (devSn2.equals(e.getIbdr_devsn())) {
                                selectedDev = e;
                                break;
                            }
                        }
                    }
                }
            }

            // The selection is stored before emitting, even when it is null. RxJava 2 turns a null
            // passed to onNext into an error, so an unmatched serial ends in the error consumer,
            // which closes the screen.
            SelectedDeviceManager.getInstance().setDevice(selectedDev);
            emitter.onNext(selectedDev);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // doOnSubscribe runs on the scheduler of the nearest downstream subscribeOn,
                    // here the main thread, so the progress dialog is shown there. The create body
                    // still runs on io because the subscribeOn closest to the source decides its
                    // thread.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showProgress(getString(R.string.string_in_the_synchronous));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ControlDevBean>() {
                    @Override
                    public void accept(ControlDevBean result) throws Exception {
                        // Success only hides the progress. The device was already stored on the io
                        // thread.
                        view.hideProgress();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        error.printStackTrace();
                        view.hideProgress();
                        // Reached when the lookup throws or finds nothing. Clearing the selection
                        // keeps no earlier device selected before the user is sent back with a
                        // slide animation.
                        SelectedDeviceManager.getInstance().setDevice(null);

                        closeActivity( true);

                    }
                });
    }

    @Override
    public void init() {
        // The callback only forwards to the default handler, so scan results are not used here.
        bleScanner = new BleScanRegistrar(view, new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
            }
        });
        // loadDevice still runs right after the enable request and does not wait for the user's
        // answer.
        if (!BLEToothManager.getInstance().isEnabled()) {
            ToastUtils.showShort(StringUtils.getString(R.string.string_ble_not_open));
            bleScanner.requestEnable();
        }

        loadDevice();

    }

    @Override
    public void detach() {
        super.detach();
        cancelRequest();
        // bleScanner is null only if init never ran. In that case alarms are not stopped here
        // either.
        if (bleScanner == null) return;
        bleScanner.unregister();
        view.stopAlarms();
    }

    @Override
    public void onScreenStart() {
        view.reloadSettings();
    }

    /**
     * MainActivity is started first, then the transition is overridden and this activity finished.
     * showAnim false passes 0,0 to suppress the animation, while true slides the new screen in
     * from the left.
     */
    private void closeActivity(boolean showAnim) {
        MainActivity.start(view.getActivity());
        if(showAnim) {
            view.getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }else{
            view.getActivity().overridePendingTransition(0,0);
        }
        view.getActivity().finish();

    }
}
