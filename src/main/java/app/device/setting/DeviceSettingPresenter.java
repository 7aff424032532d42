/*
 * Builds the setting rows for the selected device and keeps their shown values in step with the
 * sub-screens opened from them. init reads the device from SelectedDeviceManager and fills items,
 * and which rows exist depends on the product id; the view reads the same list through getItems.
 * Each open method starts a screen with a request code that onActivityResult matches, finds one
 * row by its title string, updates its value and asks the view to refresh. renameDevice runs the
 * rename call on an io thread, and its subscription is held in disposables, which detach disposes.
 */
package app.device.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.activity.AutoUnlockActivity;
import com.minerix.myapplication.activity.ControlModelActivity;
import com.minerix.myapplication.activity.ShakeActivity;
import com.minerix.myapplication.bean.SettingItemBean;
import com.minerix.unitesafecar.R;

import app.device.AppDataStore;
import app.device.AppHelper.DeviceHelper;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.device.net.ResponseHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeviceSettingPresenter  extends SettingPresenter {

    /**
     * Rows in display order, shared with the view through getItems; rows are found by title id, so
     * each title should appear once.
     */
    public List<SettingItemBean> items = new ArrayList<>();

    /**
     * Holds the rename subscription so detach can cancel it and a late result does not reach a
     * view that is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Returns null because the data here comes from SelectedDeviceManager and AppDataStore, not
     * from a model.
     */
    @Override
    public SettingModel getModel() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 131: shake settings, 132: control model, 133: auto unlock
        if (requestCode == 131){
            if (resultCode == Activity.RESULT_OK){
                // The shake setting is an int stored under the device serial number and used as an
                // index into setEffortsList, so it must be 0 to 3; a stored 2 shows
                // string_efforts_to_set_up_3.
                int status = AppDataStore.getIntValue(SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn());
                SettingItemBean bean = findItemByTitle(R.string.string_shake_it_off_open_door);
                bean.setItemValueId(setEffortsList[status]);
                view.refreshList();
            }
        } else if (requestCode == 132){
            if (resultCode == Activity.RESULT_OK){
                refreshControlModel();
            }
        } else if (requestCode == 133){
            // The result code is not checked for auto unlock: the row is recomputed from the
            // device's connection status and RSSI whenever that screen returns.
            if (SelectedDeviceManager.getInstance().getDevice() != null){
                int itemValueId = DeviceHelper.getSignalTextRes(SelectedDeviceManager.getInstance().getDevice().isDrarodex_status(), SelectedDeviceManager.getInstance().getDevice().getDrarodex_rssi());
                SettingItemBean bean = findItemByTitle(R.string.str_auto_unlock);
                bean.setItemValueId(itemValueId);
                view.refreshList();
            }
        }
    }

    /**
     * Returns the first row whose title matches, or null for 0, for -1 (the value used when there
     * is no string) or when no row has that title.
     */
    public final SettingItemBean findItemByTitle(int titleId){
        if (titleId == 0 || titleId == -1) return  null;
        for (SettingItemBean item : items) {
            if (item.getItemTitleId() == titleId){
                return  item;
            }
        }
        return  null;
    }

    /**
     * Recomputes the control model text from the device's current mode; a mode of neither type
     * leaves -1. It does nothing when the row is absent, which happens unless init added it.
     */
    public final void refreshControlModel() {
        SettingItemBean bean = findItemByTitle(R.string.str_control_model);
        if (bean != null){
            int strRes = -1;
            if (DeviceHelper.isAuthorizationType10(SelectedDeviceManager.getInstance().getDevice().getDevMode())){
                strRes = R.string.str_control_car;
            } else if (DeviceHelper.isAuthorizationType20(SelectedDeviceManager.getInstance().getDevice().getDevMode())){
                strRes = R.string.str_control_door;
            }
            bean.setItemValueId(strRes);
            view.refreshList();
        }
    }

    // shake strength texts, indexed by the stored shake setting
    private final int[] setEffortsList = {
            R.string.string_efforts_to_set_up_1,
            R.string.string_efforts_to_set_up_2,
            R.string.string_efforts_to_set_up_3,
            R.string.string_efforts_to_set_up_4,
    };

    /**
     * Closes the screen if no device is selected or its product id is empty. Rows are added as
     * device type, name, control model, shake, auto unlock, learn mode, with group types 1 to 4.
     */
    @Override
    public void init() {
        if (SelectedDeviceManager.getInstance().getDevice() == null){
            view.getActivity().finish();
            return;
        }
        String deviceSN = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
        String devMode = SelectedDeviceManager.getInstance().getDevice().getDevMode();
        String pdid = SelectedDeviceManager.getInstance().getDevice().getIbdr_pdid();
        if (TextUtils.isEmpty(pdid)){
            view.getActivity().finish();
            return;
        }
        // Any product id that is not model 124 shows the sc100 label.
        items.add(createItem(R.mipmap.icon_xinhao,R.string.str_dev_type, DeviceHelper.isDeviceModel124(pdid) ? R.string.str_838ex : R.string.str_sc100_bt ,false, 1 ));
        // The name has no string resource (-1); its text is set directly from the device info.
        SettingItemBean nameBean = createItem(R.mipmap.icon_nane, R.string.str_dev_name, -1 ,true, 1 );
        nameBean.setItemValue(SelectedDeviceManager.getInstance().getDeviceInfo());
        items.add(nameBean);
        // type stays -1 unless the device is model 125 with a known authorization type, and -1
        // means the control model row is skipped.
        int type = -1;
        if (DeviceHelper.isDeviceModel125(pdid)){
            if (DeviceHelper.isAuthorizationType10(devMode)){
                type = R.string.str_control_car;
            }else if (DeviceHelper.isAuthorizationType20(devMode)){
                type = R.string.str_control_door;
            }
        }
       if (type != -1) {
            SettingItemBean controlBean = createItem(R.mipmap.icon_leixin, R.string.str_control_model, type,true, 1 );
            items.add(controlBean);
       }
        // For example, a stored value of 0 shows string_efforts_to_set_up_1.
        int value = AppDataStore.getIntValue(deviceSN);
        SettingItemBean effortBean = createItem(R.mipmap.icon_smallshake_pouple, R.string.string_shake_it_off_open_door, setEffortsList[value] ,true, 2 );
        items.add(effortBean);

        // Only model 125 devices get the auto unlock and learn mode rows.
        if (DeviceHelper.isDeviceModel125(pdid)){
            SettingItemBean bean = createItem(R.mipmap.icon_kep, R.string.str_auto_unlock, DeviceHelper.getSignalTextRes(SelectedDeviceManager.getInstance().getDevice().isDrarodex_status(), SelectedDeviceManager.getInstance().getDevice().getDrarodex_rssi()), true,3 );
            items.add(bean);
        }
        if (DeviceHelper.isDeviceModel125(pdid)){
            SettingItemBean bean = createItem(R.mipmap.icon_keylearning, R.string.str_learn_mode, -1, true,4  );
            items.add(bean);
        }
    }

    /**
     * Builds one row with its switch always hidden; a value of -1 means the row shows no value
     * string.
     */
    public final SettingItemBean createItem(@DrawableRes int icon, @StringRes int title, @StringRes int value, boolean showMore, int groupType){
        SettingItemBean bean = new SettingItemBean();
        bean.setItemIconId(icon).setItemTitleId(title).setItemValueId(value).setShowMore(showMore);
        bean.setShowSwitch(false).setItemGroupType(groupType);
        return  bean;
    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public void detach() {
        // Disposing first cancels a pending rename before the base class detaches the view.
        disposables.dispose();
        super.detach();
    }

    @Override
    public void renameDevice(String deviceName) {
        // Calls DeviceApi.setScModeDefault with the serial number and the new name; on success the
        // name row, SelectedDeviceManager and the list are updated and the screen closes.
        disposables.add(Observable.create(new ObservableOnSubscribe<ResponseHandler<String>>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseHandler<String>> emitter) throws Exception {
                ResponseHandler<String> result = DeviceApi.setScModeDefault(SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn(), deviceName);
                // Drops the result if the subscription was disposed while the call ran.
                if (emitter.isDisposed()){
                    return;
                }
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // The later subscribeOn(mainThread) makes this subscribe side effect run on the
                // main thread, so the progress dialog is shown from the UI thread.
                view.showProgress(view.getActivity().getString(R.string.string_modifying));
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseHandler<String>>() {
            @Override
            public void accept(ResponseHandler<String> responseHandler) throws Exception {
                view.hideProgress();
                // A response that did not succeed only hides the progress, with no message.
                if (responseHandler.isSucceeded()) {
                    ToastUtils.showShort(R.string.str_modify_success);
                    SettingItemBean bean = findItemByTitle(R.string.str_dev_name);
                    bean.setItemValue(deviceName);
                    SelectedDeviceManager.getInstance().setDeviceName(deviceName);
                    view.refreshList();
                    view.getActivity().finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only printed and the progress hidden; the name row keeps its old
                // value.
                throwable.printStackTrace();
                view.hideProgress();
            }
        }));
    }

    @Override
    public List<SettingItemBean> getItems() {
        return items;
    }


    @Override
    public void openAutoUnlock() {
        Intent intent = new Intent(view.getActivity(), AutoUnlockActivity.class);
        // 133 is matched in onActivityResult to refresh the auto unlock row.
        view.startActivityForResult(intent, 133);
    }

    @Override
    public void openControlModel() {
        Intent intent = new Intent(view.getActivity(), ControlModelActivity.class);
        // 132 is matched in onActivityResult, which refreshes the control model row on RESULT_OK.
        view.startActivityForResult(intent, 132);
    }

    @Override
    public void openShake() {
        Intent intent = new Intent(view.getActivity(), ShakeActivity.class);
        // 131 is matched in onActivityResult, which rereads the stored shake setting on RESULT_OK.
        view.startActivityForResult(intent, 131);
    }
}
