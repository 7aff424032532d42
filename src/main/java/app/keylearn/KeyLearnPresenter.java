/*
 * Drives a key-learning screen over the 2.4G Bluetooth link. It builds the list of learnable keys,
 * asks the device to enter learning mode, sends one learn command per tapped key, and marks that
 * key learned or not from the device's reply. Replies arrive in the callback created in init,
 * which applies each result to the single pending key at selectedIndex and then clears it.
 * selectedPositions collects keys confirmed learned, and once it covers the whole list the view
 * opens the device page. init must run first because it creates learnSession, which
 * onActivityResult and detach use.
 */
package app.keylearn;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.android24gsdk.bean.DeviceDataBean;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.ListItemBean;
import com.minerix.unitesafecar.R;

import app.bluetooth.BluetoothEnabler;
import app.device.AppDataStore;
import app.device.SelectedDeviceManager;
import app.keylearn.base.KeyLearnBaseModel;
import app.keylearn.base.KeyLearnBasePresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class KeyLearnPresenter extends KeyLearnBasePresenter {

    /**
     * Keys shown on screen, filled once by init. Their list positions are the indexes used by
     * selectedIndex, selectedPositions and view.refreshItem.
     */
    public List<ListItemBean> learnItems = new ArrayList<>();
    /**
     * Positions whose last learn attempt succeeded. learnKey removes a position before retrying
     * it, so a key counts toward completion only after a fresh success.
     */
    public HashSet<Integer> selectedPositions = new HashSet<>();
    /**
     * Position of the key whose learn command awaits a reply, or -1 when none. Each result,
     * timeout or cancel resets it to -1.
     */
    public int selectedIndex = -1;
    /**
     * Holds the value returned by the most recent command sent through BLEToothManager;
     * cancelPendingKey resets it to null.
     */
    public String learnCode = null;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True once the exit command has been sent or the device reported that learning ended, so
     * detach does not send exit again. The delayed enter in startLearning clears it.
     */
    public boolean exited = false;
    /**
     * Created in init; it carries the 2.4G callbacks and the Bluetooth enable flow.
     */
    public BluetoothEnabler learnSession;

    @Override
    public void init() {
        // Mode "20" gets four icon-only items, which learnKey maps in order to lock, unlock, mute
        // and trunk. Any other mode gets five described items, including find car.
        if ("20".equals(view.getDeviceMode())) {
            learnItems.add(new ListItemBean(R.drawable.sel_key_learn_a));
            learnItems.add(new ListItemBean(R.drawable.sel_key_learn_b));
            learnItems.add(new ListItemBean(R.drawable.sel_key_learn_c));
            learnItems.add(new ListItemBean(R.drawable.sel_key_learn_d));
        } else {
            learnItems.add(new ListItemBean(R.string.str_lock_des, R.drawable.sel_key_learn_lock));
            learnItems.add(new ListItemBean(R.string.str_unlock_des, R.drawable.sel_key_learn_unlock));
            learnItems.add(new ListItemBean(R.string.str_mute_des, R.drawable.sel_key_learn_mute));
            learnItems.add(new ListItemBean(R.string.str_open_trunk_des, R.drawable.sel_key_learn_trunk));
            learnItems.add(new ListItemBean(R.string.str_find_car_des, R.drawable.sel_key_learn_find));
        }

        // The anonymous subclass restarts learning whenever Bluetooth is reported on, which covers
        // the case where init asked the user to enable it.
        learnSession = new BluetoothEnabler(view, new BLEToothManager.ITjj24GCallback() {
            @Override
            public void on24GDataCallback(DeviceDataBean inputData) {

                // Drops packets whose serial tail is empty or not contained in the selected
                // device's hex serial, and drops every packet while no device is selected.
                if (TextUtils.isEmpty(inputData.getSnLast4Bytes())
                        || SelectedDeviceManager.getInstance().getDevice() == null
                        || !SelectedDeviceManager.getInstance().getDevice().getHexDevSn().contains(inputData.getSnLast4Bytes())
                        ) {
                    return;
                }
                int success = 0;

                // Enter-learning replies are handled only here. E1 and F1 match none of the codes
                // in the next chain, so they reach its final else and return before touching any
                // item.
                if ("E1".equalsIgnoreCase(inputData.getFunctionId())) {
                    view.hideProgress();
                    ToastUtils.showShort(getString(R.string.str_enter_learn_success));
                } else if ("F1".equalsIgnoreCase(inputData.getFunctionId())) {
                    view.hideProgress();
                    ToastUtils.showShort(getString(R.string.str_enter_learn_fail));
                    exited = true;
                    view.finishLearning();
                }

                // Result codes set success to 1 for a learned key, -1 for a failed one and 0 for
                // exit replies. Any unlisted code returns without changes.
                if ("E2".equalsIgnoreCase(inputData.getFunctionId())) {
                    success = 0;
                    ToastUtils.showShort(getString(R.string.str_exit_learn_success));
                    exited = true;
                    view.finishLearning();
                } else if ("F2".equalsIgnoreCase(inputData.getFunctionId())) {
                    success = 0;
                    ToastUtils.showShort(getString(R.string.str_exit_learn_fail));
                } else if ("E3".equalsIgnoreCase(inputData.getFunctionId())) {
                    success = 1;
                    ToastUtils.showShort(getString(R.string.str_learn_unlock_success));
                } else if ("F3".equalsIgnoreCase(inputData.getFunctionId())) {
                    success = -1;
                    ToastUtils.showShort(getString(R.string.str_learn_unlock_fail));
                } else if ("E4".equalsIgnoreCase(inputData.getFunctionId())) {
                    success = 1;
                    ToastUtils.showShort(getString(R.string.str_learn_lock_success));
                } else if ("F4".equalsIgnoreCase(inputData.getFunctionId())) {
                    success = -1;
                    ToastUtils.showShort(getString(R.string.str_learn_lock_fail));
                } else if ("E5".equalsIgnoreCase(inputData.getFunctionId())) {
                    success = 1;
                    ToastUtils.showShort(getString(R.string.str_learn_find_car_success));
                } else if ("F5".equalsIgnoreCase(inputData.getFunctionId())) {
                    success = -1;
                    ToastUtils.showShort(getString(R.string.str_learn_find_car_fail));
                } else if ("E6".equalsIgnoreCase(inputData.getFunctionId())) {
                    success = 1;
                    ToastUtils.showShort(getString(R.string.str_learn_trunk_success));
                } else if ("F6".equalsIgnoreCase(inputData.getFunctionId())) {
                    success = -1;
                    ToastUtils.showShort(getString(R.string.str_learn_trunk_fail));
                } else if ("E7".equalsIgnoreCase(inputData.getFunctionId())) {
                    success = 1;
                    ToastUtils.showShort(getString(R.string.str_learn_mute_success));
                } else if ("F7".equalsIgnoreCase(inputData.getFunctionId())) {
                    success = -1;
                    ToastUtils.showShort(getString(R.string.str_learn_mute_fail));
                } else {
                    return;
                }

                // The result is applied to whichever key is pending, not matched against the code.
                // With success 0 the item is only redrawn and its pending state cleared. Example:
                // after learnKey on position 2, an E4 reply checks item 2 and adds 2 to
                // selectedPositions.
                if (selectedIndex != -1) {
                    view.dismissTipDialog();
                    ListItemBean itemBean = learnItems.get(selectedIndex);
                    if (success == 1) {
                        itemBean.setItemCheckState(true);
                        itemBean.setSelectState(true);
                        selectedPositions.add(selectedIndex);
                    } else if (success == -1) {
                        itemBean.setItemCheckState(false);
                        itemBean.setSelectState(false);
                    }
                    view.refreshItem(selectedIndex);
                    selectedIndex = -1;
                }

                // Example: in mode "20" the list has four items, so the device page opens on the
                // fourth distinct success.
                if (selectedPositions.size() >= learnItems.size()) {
                    view.openDevPage();
                }

            }

            @Override
            public void onSendOver(String functionId) {
                // D1 and D2 hide the progress shown by startLearning and exitLearning. The tip
                // dialog is dismissed after every sent command, whatever its code.
                if ("D1".equalsIgnoreCase(functionId)) {
                    view.hideProgress();
                } else if ("D2".equalsIgnoreCase(functionId)) {
                    view.hideProgress();
                }
                view.dismissTipDialog();
            }

            @Override
            public void devNotResponse(String functionId) {
                // A missing reply to the enter command closes the screen, while missing replies to
                // key commands only show a toast. Unknown codes return without resetting the
                // pending key.
                if ("D1".equalsIgnoreCase(functionId)) {
                    ToastUtils.showShort(getString(R.string.str_enter_learn_norespone));
                    view.finishLearning();
                } else if ("D3".equalsIgnoreCase(functionId)) {
                    ToastUtils.showShort(getString(R.string.str_learn_unlock_norespone));
                } else if ("D4".equalsIgnoreCase(functionId)) {
                    ToastUtils.showShort(getString(R.string.str_learn_lock_norespone));
                } else if ("D5".equalsIgnoreCase(functionId)) {
                    ToastUtils.showShort(getString(R.string.str_learn_find_car_norespone));
                } else if ("D6".equalsIgnoreCase(functionId)) {
                    ToastUtils.showShort(getString(R.string.str_learn_trunk_norespone));
                } else if ("D7".equalsIgnoreCase(functionId)) {
                    ToastUtils.showShort(getString(R.string.str_learn_mute_norespone));
                } else if ("D2".equalsIgnoreCase(functionId)) {
                    ToastUtils.showShort(getString(R.string.str_exit_learn_fail));
                } else {
                    return;
                }

                // The pending key, if any, is shown as not learned again so it can be retried.
                if (selectedIndex != -1) {
                    ListItemBean itemBean = learnItems.get(selectedIndex);
                    itemBean.setItemCheckState(false);
                    itemBean.setSelectState(false);
                    view.refreshItem(selectedIndex);
                    selectedIndex = -1;
                }
            }
        }) {
            @Override
            public void onBluetoothStateChanged(boolean on) {
                super.onBluetoothStateChanged(on);
                if (on) {
                    startLearning();
                }
            }
        };
        // Paired with unregisterCallback in detach.
        learnSession.registerCallback();
        // With no device selected, one is built from the view's serial and key and stored in
        // SelectedDeviceManager, reusing a saved AppDataStore record when one exists. The serial
        // must have at least three characters for the product id prefix.
        if (SelectedDeviceManager.getInstance().getDevice() == null) {
            ControlDevBean devInfo = AppDataStore.findControlDev(view.getDeviceSn());
            if (devInfo == null) {
                devInfo = new ControlDevBean();
            }
            devInfo.setIbdr_devsn(view.getDeviceSn());
            devInfo.setIhdb_control_key(view.getSecretKey());
            devInfo.setIhdb_control_key_num("0");
            devInfo.setIbdr_pdid(view.getDeviceSn().substring(0, 3));
            SelectedDeviceManager.getInstance().setDevice(devInfo);
        }

        // When Bluetooth is off, learning starts later from onBluetoothStateChanged once Bluetooth
        // comes on.
        if (!BLEToothManager.getInstance().isEnabled()) {
            ToastUtils.showShort(StringUtils.getString(R.string.string_ble_not_open));
            learnSession.requestEnable();
        } else {
            startLearning();
        }

    }

    /**
     * Shows progress at once but sends the enter command 2000 ms later. Clearing earlier callbacks
     * first keeps repeated calls from queuing more than one enter command.
     */
    public final void startLearning() {
        view.showProgress(getString(R.string.str_enter_learn_tip));
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exited = false;
                learnCode = BLEToothManager.getInstance().enterLearning();
            }
        }, 2000);
    }

    @Override
    public void learnKey(ListItemBean item, int position) {

        // Clearing the position first means a retry of an already learned key must succeed again
        // before it counts toward completion.
        selectedPositions.remove(position);
        selectedIndex = position;

        view.showTipDialog(null);

        // Selected but unchecked marks the key as in progress until a reply or a timeout settles
        // it.
        item.setSelectState(true);
        item.setItemCheckState(false);
        view.refreshItem(position);

        // Commands are chosen by icon resource. An icon matching no branch sends nothing, yet its
        // position stays pending until a reply or cancelPendingKey.
        if (R.drawable.sel_key_learn_lock == item.getIconRes() || R.drawable.sel_key_learn_a == item.getIconRes()
                ) {
            learnCode = BLEToothManager.getInstance().learningLock();
        } else if (R.drawable.sel_key_learn_unlock == item.getIconRes() || R.drawable.sel_key_learn_b == item.getIconRes()
                ) {
            learnCode = BLEToothManager.getInstance().learningUnLock();
        } else if (R.drawable.sel_key_learn_mute == item.getIconRes() || R.drawable.sel_key_learn_c == item.getIconRes()
                ) {
            learnCode = BLEToothManager.getInstance().learningMuteLock();
        } else if (R.drawable.sel_key_learn_trunk == item.getIconRes() || R.drawable.sel_key_learn_d == item.getIconRes()
                ) {
            learnCode = BLEToothManager.getInstance().learningOpenTrunk();
        } else if (R.drawable.sel_key_learn_find == item.getIconRes()
                ) {
            learnCode = BLEToothManager.getInstance().learningFindCar();
        }

    }

    @Override
    public boolean allKeysLearned() {
        // A null or empty list counts as all learned. Otherwise any item with a null or false
        // check state makes the result false.
        if (learnItems != null && learnItems.size() > 0) {
            for (ListItemBean learnItem : learnItems) {
                if (learnItem.getItemCheckState() == null || !learnItem.getItemCheckState()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void cancelPendingKey() {
        // Puts the pending key back to not learned, then stops any command still being sent.
        if (selectedIndex != -1) {
            ListItemBean itemBean = learnItems.get(selectedIndex);
            itemBean.setItemCheckState(false);
            itemBean.setSelectState(false);
            view.refreshItem(selectedIndex);
            selectedIndex = -1;
        }
        BLEToothManager.getInstance().cancelSend();
        learnCode = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to learnSession, which started the Bluetooth enable request
        // in init.
        learnSession.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public List<ListItemBean> getLearnItems() {
        return learnItems;
    }

    @Override
    public boolean exitLearning(boolean showProgress) {
        if (showProgress) {
            // The exit command is sent in both cases. The progress dialog is shown only when
            // showProgress is true.
            view.showProgress(getString(R.string.str_exit_learning));
        }
        // Set before sending so that detach will not send a second exit.
        exited = true;
        learnCode = BLEToothManager.getInstance().exitLearning();
        // Returns true when no progress is shown, and false when the caller should wait for the
        // device's exit reply.
        return !showProgress;
    }

    @Override
    public void onScreenStart() {
    }

    @Override
    public KeyLearnBaseModel getModel() {
        // No model is used, so callers get null.
        return null;
    }

    @Override
    public void detach() {
        // The callback is unregistered and the delayed enter dropped early, so no reply or timer
        // reaches the view after this point.
        view.hideProgress();
        learnSession.unregisterCallback();
        handler.removeCallbacksAndMessages(null);
        BLEToothManager.getInstance().cancelSend();
        super.detach();
        // Leaving without an exit sends one with showProgress false, which skips the view's
        // progress dialog.
        if(!exited){
            exitLearning(false);
        }
    }
}
