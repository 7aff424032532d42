package app.mvp.device;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.CallSuper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.minerix.myapplication.activity.MainActivity;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.DeviceInfoListBean;
import com.minerix.unitesafecar.R;

import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.device.net.ResponseHandler;
import app.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public abstract class DevicePresenterBase<MvpView extends DeviceView, MvpModel extends DeviceModel> extends BasePresenter<MvpView, MvpModel> {

    /**
     * Opens targetActivityClass from the topmost activity and passes the device under the same
     * extra keys that loadDevice reads back.
     */
    public static void startDevActivity(String devsn, String devmode, String pdid, Class<? extends Activity> targetActivityClass) {
        Activity activity = ActivityUtils.getTopActivity();
        Intent intent1 = new Intent(activity, targetActivityClass);
        intent1.putExtra("devSn", devsn);
        intent1.putExtra("devMode", devmode);
        intent1.putExtra("pdid", pdid);
        activity.startActivity(intent1);
    }

    public ControlDevBean controlDevBean;
    /**
     * Holds the single in-flight load; subscribeDevice cancels the previous one before replacing
     * it.
     */
    public Disposable disposable;

    public final void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Subclasses that override init must call super, or the device is never loaded.
     */
    @CallSuper
    @Override
    public void init() {
        loadDevice();
    }

    /**
     * Cancel before detaching so no load result reaches a detached view.
     */
    @Override
    public void detach() {
        cancelRequest();
        super.detach();
    }

    /**
     * Resolves the device from the intent extras, otherwise from the selected device; with no
     * serial at all it returns to MainActivity without a transition. A missing mode or pdid is
     * filled in from the cached control device.
     */
    public final void loadDevice() {
        String devsn = null;
        String devmode = null;
        String pdid = null;
        Intent intent = view.getActivity().getIntent();
        if (intent != null) {
            devsn = intent.getStringExtra("devSn");
            devmode = intent.getStringExtra("devMode");
            pdid = intent.getStringExtra("pdid");
        }

        // The selected device is used only when the intent carried no serial, and then all three
        // fields come from it.
        if (TextUtils.isEmpty(devsn) && SelectedDeviceManager.getInstance().getDevice() != null) {
            devsn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
            devmode = SelectedDeviceManager.getInstance().getDevice().getDevMode();
            pdid = SelectedDeviceManager.getInstance().getDevice().getIbdr_pdid();
        }

        if (TextUtils.isEmpty(devsn)) {
            finishWithTransition(false);
            return;
        }

        controlDevBean = AppDataStore.findControlDev(devsn);
        if (controlDevBean != null) {
            if (TextUtils.isEmpty(devmode)) {
                devmode = controlDevBean.getDevMode();
            }

            if (TextUtils.isEmpty(pdid)) {
                pdid = controlDevBean.getIbdr_pdid();
            }
        }
        view.checkDevice(devsn, devmode, pdid);

        // With the cache loaded and the device found, use it directly. Otherwise fetch the device
        // list in the background and match it by serial.
        if (AppDataStore.isControlDevsLoaded() && controlDevBean != null) {
            SelectedDeviceManager.getInstance().setDevice(controlDevBean);
            subscribeDevice(Observable.just(controlDevBean), true);
            return;
        }

        final String finalDevsn = devsn;
        subscribeDevice(Observable.create(new ObservableOnSubscribe<ControlDevBean>() {
            @Override
            public void subscribe(ObservableEmitter<ControlDevBean> emitter) throws Exception {
                ResponseHandler<DeviceInfoListBean> response = null;
                // up to 3 attempts to fetch the device list
                for (int times = 0; times < 3; times++) {
                    response = DeviceApi.getDeviceInfoByIdentity("0", "125,124,162,16101,16103,16104,16105", null);
                    // Stop without emitting once the subscription is cancelled; this is checked
                    // after each blocking call.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    if (response.isSucceeded()) {
                        break;
                    }
                }

                if (emitter.isDisposed()) {
                    return;
                }
                // If nothing matches, controlDevBean keeps its cached value, which may be null,
                // and that value is still selected and emitted.
                if (response.isSucceeded() && response.getData() != null && response.getData().getControl_devname() != null && response.getData().getControl_devname().size() > 0) {
                    for (ControlDevBean bean : response.getData().getControl_devname()) {
                        if (finalDevsn.equals(bean.getIbdr_devsn())) {
                            controlDevBean = bean;
                            break;
                        }
                    }
                }
                SelectedDeviceManager.getInstance().setDevice(controlDevBean);
                emitter.onNext(controlDevBean);
                emitter.onComplete();
                LogUtils.d(">>>>>>>>>>");
            }
        }), false);
    }

    /**
     * Cancels any earlier load first, so disposable tracks only this one. needHideProgresss is
     * passed through to resolveDevice.
     */
    public final void subscribeDevice(Observable<ControlDevBean> observable, boolean needHideProgresss) {
        cancelRequest();
        disposable = observable.flatMap(new Function<ControlDevBean, ObservableSource<ControlDevBean>>() {
            @Override
            public ObservableSource<ControlDevBean> apply(ControlDevBean controlDevBean) throws Exception {
                return resolveDevice(controlDevBean, needHideProgresss);
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(subscription -> view.showProgress(getString(R.string.string_in_the_synchronous)))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.hideProgress();
                })
                .subscribe(controlDevBean -> onDeviceLoaded(controlDevBean),
                        e -> onError(e)
                );
    }

    public ControlDevBean getControlDevBean() {
        return controlDevBean;
    }

    /**
     * Subclass hook, called with each loaded bean and the needHideProgresss flag.
     */
    public ObservableSource<ControlDevBean> resolveDevice(ControlDevBean controlDevBean, boolean needHideProgresss) {
        return Observable.just(controlDevBean);
    }

    public abstract void onDeviceLoaded(ControlDevBean controlDevBean);


    /**
     * Any load failure clears the selected device and goes to MainActivity with a slide
     * transition.
     */
    public void onError(Throwable e) {
        e.printStackTrace();
        SelectedDeviceManager.getInstance().setDevice((ControlDevBean) null);
        finishWithTransition(true);
    }

    /**
     * false finishes this activity with no animation; true leaves it open and only sets the slide
     * animation.
     */
    public final void finishWithTransition(boolean showsTransition) {
        MainActivity.start(view.getActivity());
        if (showsTransition) {
            view.getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            view.getActivity().overridePendingTransition(0, 0);
            view.getActivity().finish();
        }
    }
}
