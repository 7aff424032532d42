/*
 * Loads the controllable device list each time the screen starts. The cached list from
 * AppDataStore is shown at once on the main thread. On the io scheduler the cache is used again if
 * marked loaded; otherwise the device API is called, and a failed reply is retried. Results arrive
 * on the main thread and replace the list only when loading is set. An empty list is replaced by
 * one blank ControlDevBean placeholder. The disposable lets detach cancel a load.
 */
package app.controldevice;

import com.minerix.exceptions.RetryException;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.DeviceInfoListBean;
import com.minerix.unitesafecar.R;

import app.controldevice.base.ControlDeviceBasePresenter;
import app.controldevice.base.ControlDeviceModel;
import app.device.AppDataStore;
import app.device.AppHelper;
import app.device.DeviceApi;
import app.device.net.ResponseHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ControlDevicePresenter extends ControlDeviceBasePresenter {
    /**
     * Current load; nulled when it ends or fails, disposed by detach through disposeRequest.
     */
    public Disposable disposable;
    public List<ControlDevBean> controlDevices = new ArrayList<>();
    /**
     * Tells the subscriber whether an emission should replace the list and redraw; set when a
     * network fetch starts or a placeholder is inserted.
     */
    public boolean loading = false;

    @Override
    public void init() {
        if (view.isAttached()) {
            AppHelper.LocationHelper.promptEnableLocation(view.getActivity());
        }
    }

    @Override
    public void detach() {
        super.detach();
        disposeRequest();
    }

    @Override
    public void onStart() {
        loadControlDevices();
    }

    @Override
    public void onScreenStart() {
    }

    @Override
    public ControlDeviceModel getModel() {
        return new EmptyControlDeviceModel();
    }

    @Override
    public List<ControlDevBean> getControlDevices() {
        return controlDevices;
    }

    public final void disposeRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final void loadControlDevices() {
        // Reset so the cached list that startWith emits first does not overwrite the list filled
        // below.
        loading = false;
        disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Cached devices are shown right away, before any network work.
                if (AppDataStore.hasControlDevs()) {
                    controlDevices.clear();
                    controlDevices.addAll(AppDataStore.getControlDevs());
                    view.showControlDevices();
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        view.showProgress(getString(R.string.string_in_the_synchronous));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<List<ControlDevBean>>>() {
                    @Override
                    public ObservableSource<List<ControlDevBean>> apply(Boolean aBoolean) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<List<ControlDevBean>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<ControlDevBean>> emitter) throws Exception {
                                // Cache present and marked loaded: no request, and since loading
                                // stays false the subscriber changes nothing.
                                if (AppDataStore.hasControlDevs() && AppDataStore.isControlDevsLoaded()) {
                                    emitter.onNext(AppDataStore.getControlDevs());
                                    emitter.onComplete();
                                } else {
                                    loading = true;
                                    // Blocking request made on the io scheduler.
                                    ResponseHandler<DeviceInfoListBean> responseHandler = DeviceApi.getDeviceInfoByIdentity("0", "125,124,162,16101,16103,16104,16105", null);
                                    // Stops if the load was cancelled while the request was
                                    // running.
                                    if (emitter.isDisposed()) return;
                                    if (responseHandler.isSucceeded()) {
                                        if (responseHandler.getData() != null && responseHandler.getData().getControl_devname() != null) {
                                            emitter.onNext(responseHandler.getData().getControl_devname());
                                        } else {
                                            // A successful reply with no data gives an empty list,
                                            // which the subscriber turns into the placeholder.
                                            emitter.onNext(new ArrayList<ControlDevBean>());
                                        }
                                        emitter.onComplete();
                                    } else {
                                        // The failure is signalled with RetryException so the
                                        // retry predicate below can recognise it.
                                        emitter.tryOnError(new RetryException());
                                    }
                                }
                            }
                        }).retry(new BiPredicate<Integer, Throwable>() {
                            @Override
                            public boolean test(Integer integer, Throwable throwable) throws Exception {
                                // The count starts at 1, so only RetryException is retried, twice:
                                // three attempts in all before the error consumer runs.
                                return throwable instanceof RetryException && integer < 3;
                            }
                        }).startWith(AppDataStore.getControlDevs());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Nulled so disposeRequest has nothing to cancel after the load ends.
                        disposable = null;
                        view.hideProgress();
                    }
                })
                .subscribe(new Consumer<List<ControlDevBean>>() {
                    @Override
                    public void accept(List<ControlDevBean> resultData) throws Exception {
                        if (loading) {
                            controlDevices.clear();
                            controlDevices.addAll(resultData);
                        }
                        // Empty result: one blank entry stands in, and loading is set so it is
                        // shown.
                        if (controlDevices.size() <= 0) {
                            controlDevices.add(new ControlDevBean());
                            loading = true;
                        }
                        view.hideProgress();
                        if (loading) {
                            view.showControlDevices();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        disposable = null;
                        throwable.printStackTrace();
                        view.hideProgress();
                        // On failure the placeholder is added only if the list is empty, and the
                        // list is always redrawn.
                        if (controlDevices.size() <= 0) {
                            controlDevices.add(new ControlDevBean());
                        }
                        view.showControlDevices();
                    }
                });
    }
}
