/*
 * Presents the car-key screen: it turns command taps, shakes and trunk requests into BLE commands
 * sent through the BLEToothManager singleton, and it turns device replies into toasts, button
 * highlights and view callbacks. Each sent command shows a progress indicator, counts itself in
 * AppDataStore and disables sending until onSendOver re-enables it. A main-looper Handler does two
 * jobs: it runs a repeating 15-second response timeout, and it runs the delayed reset of
 * toastShowing, which blocks new commands while a result toast is up. onViewReady wires the
 * Bluetooth helper and listeners, onResume and onPause track whether toasts may show, and onStop
 * tears down callbacks and pending messages.
 */
package app.carcontrol;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.android24gsdk.bean.DeviceDataBean;
import com.minerix.myapplication.base.MyApp;
import com.minerix.myapplication.dialog.My2ButtonDialog;
import com.minerix.unitesafecar.R;

import app.bluetooth.BluetoothEnabler;
import app.ble.log.ErrorReporter;
import app.carcontrol.base.CarControlModel;
import app.carcontrol.base.CarControlBasePresenter;
import app.device.AppDataStore;
import app.device.AppHelper;
import app.device.SelectedDeviceManager;
import app.helper.VoicePlayer;
import app.notify.NotificationHelper;
import app.shake.ShakeDetector;
import app.tire.util.StringUtils2;
import app.tire.util.ThreadUtils;

public class CarControlPresenter extends CarControlBasePresenter {


    /**
     * Maps a command index to a BLE command: 0 locks, 1 unlocks, 2 mute-locks and 3 finds the car.
     * The call is ignored while a result toast is showing. When Bluetooth is not ready, only
     * indexes 0 and 1 report a non-response, with codes A2 and A1; indexes 2, 3 and any other
     * value then do nothing.
     */
    @Override
    public void onCommand(int which) {
        if (toastShowing) {
            return;
        }
        if (carKeyController.ensureBluetoothReady()) {
            switch (which) {
                case 0://关门
                    view.showProgress(getString(R.string.string_doing_lock_car_door));
                    BLEToothManager.getInstance().closeDoor();
                    // The command is counted and sending is disabled right after the send, and
                    // stays disabled until onSendOver posts the re-enable.
                    finishCommand();
                    view.setSendingEnabled(false);
                    VoicePlayer.playRawResource(R.raw.close_door);
                    break;
                case 1://开门
                    openCarDoor();
                    VoicePlayer.playRawResource(R.raw.open_door);
                    break;
                case 2://静音锁车
                    view.showProgress(getString(R.string.string_doing_mute_lock_car));
                    BLEToothManager.getInstance().muteCloseCar();
                    finishCommand();
                    view.setSendingEnabled(false);
                    break;
                case 3://找车
                    view.showProgress(getString(R.string.string_doing_find_car));
                    BLEToothManager.getInstance().findCar();
                    finishCommand();
                    view.setSendingEnabled(false);
                    break;
            }
        } else {
            switch (which) {
                case 0:
                    bleCallback.devNotResponse("A2");
                    break;
                case 1:
                    bleCallback.devNotResponse("A1");
                    break;

            }//end switch
        }//end if
    }//end method

    /**
     * Connecting starts a timeout only if none is pending; disconnecting cancels it, so onTimeout
     * is not raised while offline.
     */
    @Override
    public void onConnectionChanged(boolean isConnected) {
        if (isConnected) {
            scheduleTimeout();
        } else {
            timeoutHandler.removeMessages(MSG_RESPONSE_TIMEOUT);
        }   // end if
    }   //end method

    /**
     * Unlike onCommand, this has no non-response fallback when Bluetooth is not ready; it then
     * does nothing.
     */
    @Override
    public void openTrunk() {
        if (carKeyController.ensureBluetoothReady()) {
            view.showProgress(getString(R.string.string_doing_open_trunk));
            BLEToothManager.getInstance().trunk();
            finishCommand();
            view.setSendingEnabled(false);
            VoicePlayer.playRawResource(R.raw.trunk);
        } // end if
    }   //end method

    /**
     * A visible progress HUD means a command is still in flight, so a shake is ignored. The
     * vibration comes before the Bluetooth check, so it happens even when no command can be sent.
     */
    @Override
    public void onShake() {
        if (view.getHud().isShowing()) {    // if HUD is shown
            return;
        }
        ShakeDetector.getInstance().vibrate();
        if (carKeyController.ensureBluetoothReady()) {
            openCarDoor();
            // This must come after openCarDoor, which clears the flag; in the reverse order a
            // shake would always leave it false.
            shakeTriggered = true;
            VoicePlayer.playRawResource(R.raw.shake);
        }   // end if
    }   //end method

    /**
     * Shared by the unlock tap and by shake. It clears shakeTriggered, so a tap-initiated unlock
     * reports false, and it resets the first entry of ShakeDetector.DoorShakeConfig.triggered.
     */
    public void openCarDoor() {
        shakeTriggered = false;
        view.showProgress(getString(R.string.string_doing_open_car_door));
        BLEToothManager.getInstance().openDoor();
        finishCommand();
        view.setSendingEnabled(false);
        ShakeDetector.DoorShakeConfig.triggered[0] = false;
    }   //end method

    @Override
    public boolean isShakeTriggered() {
        return shakeTriggered;
    }

    @Override
    public boolean isToastShowing() {
        return toastShowing;
    }

    ////////////////////////////////////////////////////////////////////
    // Private API

    private static final int RESET_TOAST_DELAY_MS = 2000;
    // message id of the command response timeout
    private static final int MSG_RESPONSE_TIMEOUT = 110;
    // Classes
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread. A timeout message notifies the view and then re-arms another
        // 15-second timeout, so onTimeout repeats every 15 s until a disconnect or onStop cancels
        // it.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_RESPONSE_TIMEOUT) {
                view.onTimeout();
                // The message being handled is already dequeued, so this only clears duplicates;
                // scheduleTimeout then finds none pending and posts a fresh one.
                timeoutHandler.removeMessages(MSG_RESPONSE_TIMEOUT);
                scheduleTimeout();
            }
        }
    };
    // Implementation

    public final void finishCommand() {
        // Called right after every send, so the stored key count grows by one per command.
        AppDataStore.incrementKeyNum();
    }  //end method

    //////////////////////////////////////////////////////////////////
    // MVP Overrides
    @Override
    public CarControlModel createModel() {
        return new CarControlModelImpl();
    }

    /**
     * Must run before onStop, onActivityResult and any command, since all of them dereference
     * carKeyController, which is created here.
     */
    @Override
    public void onViewReady() {
        // setup Bluetooth utils
        carKeyController = new BluetoothEnabler(view, bleCallback);
        // The location prompt needs the hosting activity, so it is skipped when the view is
        // detached.
        if (view.isAttached()) {
            AppHelper.LocationHelper.promptEnableLocation(view.getActivity());
        }   //end if
        carKeyController.registerCallback();
        MyApp.bluetoothStateReceiver.setStateListener(bluetoothStateListener);
        // The dialog's first listener is null, so only the second button acts, opening the
        // notification settings.
        if (!NotificationHelper.areNotificationsEnabled()) {
            My2ButtonDialog.create(
                    view.getActivity(),
                    R.string.string_tips,
                    R.string.string_notification_not_open,
                    null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NotificationHelper.openSettings();
                        }
                    }).show();
        }   //end if
        // make sure the toast is not displayed
        toastResetTask.run();
        view.showStatusText(SelectedDeviceManager.getInstance().getDeviceInfo());
    }   //end method

    @Override
    public void onStop() {
        super.onStop();
        carKeyController.unregisterCallback();
        MyApp.bluetoothStateReceiver.setStateListener(null);
        // This drops both the pending timeout and the scheduled toast reset, so the reset is run
        // directly next to clear toastShowing and notify the view.
        timeoutHandler.removeCallbacksAndMessages(null);
        toastResetTask.run();
    }//end method

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }   //end method

    /**
     * The listener is set again because onStop cleared it, and the connection indicator is
     * resynced with the adapter's current enabled state.
     */
    @Override
    public void onResume() {
        this.resumed = true;
        MyApp.bluetoothStateReceiver.setStateListener(bluetoothStateListener);
        view.setConnectionState(BLEToothManager.getInstance().isEnabled());
    }   //end method

    /**
     * Every activity result goes to the Bluetooth helper, so onViewReady must already have created
     * it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        carKeyController.onActivityResult(requestCode, resultCode, data);
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////
    // Private API
    // Classes
    public BLEToothManager.ITjj24GCallback bleCallback = new BLEToothManager.ITjj24GCallback() {


        // After a 100 ms delay on the main handler, this hides the progress indicator and
        // re-enables sending, undoing what each command did when sent.
        @Override
        public void onSendOver(final String functionId) {
            ErrorReporter.d(">>>>>>>>>>>>>>结束：" + functionId);

            ThreadUtils.mainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.hideProgress();
                    view.
                            setSendingEnabled(true);
                }
            }, 100);

        }

        // Accepts a reply only when a device is selected, the data is non-null and the reply's
        // last-4-byte serial occurs as a substring of the selected device's hex serial. Any
        // exception during that check also drops the reply.
        @Override
        public void on24GDataCallback(final DeviceDataBean data) {
            try {
                if (SelectedDeviceManager.getInstance().getDevice() == null) {
                    return;
                }
                if (data == null ||
                        !SelectedDeviceManager.getInstance().getDevice().getHexDevSn().
                                contains(data.getSnLast4Bytes())) {
                    return;
                }   //end if
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }   //end try..catch
            // This only restarts a pending timeout, so a reply never starts one by itself. For
            // example, a pending deadline 3 s away moves to 15 s from now when a reply with a
            // function id starting with 08 arrives.
            if (timeoutHandler.hasMessages(MSG_RESPONSE_TIMEOUT)
                    && data.getFunctionId().startsWith("08")) {
                timeoutHandler.removeMessages(MSG_RESPONSE_TIMEOUT);
                scheduleTimeout();
            }   // end if
            ThreadUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    String functionId = data.getFunctionId();
                    // Codes B1 to B5 toast success and C1 to C5 toast failure, for door open, door
                    // lock, find car, trunk and mute lock in that order; other codes show no
                    // toast.
                    if (StringUtils2.equalsIgnoreCase(functionId, "B1")) {
                        showToast(getString(R.string.string_open_car_door_success));
                    } else if (StringUtils2.equalsIgnoreCase(functionId, "B2")) {
                        showToast(getString(R.string.string_lock_car_door_success));
                    } else if (StringUtils2.equalsIgnoreCase(functionId, "B3")) {
                        showToast(getString(R.string.string_find_car_success));
                    } else if (StringUtils2.equalsIgnoreCase(functionId, "B4")) {
                        showToast(getString(R.string.string_open_suitcase_success));
                    } else if (StringUtils2.equalsIgnoreCase(functionId, "B5")) {
                        showToast(getString(R.string.string_mute_lock_car_success));
                    } else if (StringUtils2.equalsIgnoreCase(functionId, "C1")) {
                        showToast(getString(R.string.string_open_car_door_failed));
                    } else if (StringUtils2.equalsIgnoreCase(functionId, "C2")) {
                        showToast(getString(R.string.string_lock_car_door_failed));
                    } else if (StringUtils2.equalsIgnoreCase(functionId, "C3")) {
                        showToast(getString(R.string.string_find_car_failed));
                    } else if (StringUtils2.equalsIgnoreCase(functionId, "C4")) {
                        showToast(getString(R.string.string_open_suitcase_failed));
                    } else if (StringUtils2.equalsIgnoreCase(functionId, "C5")) {
                        showToast(getString(R.string.string_mute_lock_car_failed));
                    }   //end if
                    // Called for every reply that passed the serial filter, including unrecognised
                    // function ids.
                    view.onCommandDone();
                    // The progress indicator is hidden and onFunctionResult called only for the
                    // ten known result codes.
                    if (StringUtils2.equalsIgnoreCase(functionId, "B1")
                            || StringUtils2.equalsIgnoreCase(functionId, "B2")
                            || StringUtils2.equalsIgnoreCase(functionId, "B3")
                            || StringUtils2.equalsIgnoreCase(functionId, "B4")
                            || StringUtils2.equalsIgnoreCase(functionId, "B5")
                            || StringUtils2.equalsIgnoreCase(functionId, "C1")
                            || StringUtils2.equalsIgnoreCase(functionId, "C2")
                            || StringUtils2.equalsIgnoreCase(functionId, "C3")
                            || StringUtils2.equalsIgnoreCase(functionId, "C4")
                            || StringUtils2.equalsIgnoreCase(functionId, "C5")
                            ) {
                        view.hideProgress();
                        view.onFunctionResult(functionId);
                    }   // end if
                    // Only success codes highlight a button: B2 gives 1, B1 gives 2, B3 gives 3,
                    // B4 gives 4 and B5 gives 5. Failure codes highlight nothing.
                    if (StringUtils2.equalsIgnoreCase(functionId, "B2")) {
                        view.highlightButton(1);
                    } else if (StringUtils2.equalsIgnoreCase(functionId, "B5")) {
                        view.highlightButton(5);
                    } else if (StringUtils2.equalsIgnoreCase(functionId, "B1")) {
                        view.highlightButton(2);
                    } else if (StringUtils2.equalsIgnoreCase(functionId, "B3")) {
                        view.highlightButton(3);
                    } else if (StringUtils2.equalsIgnoreCase(functionId, "B4")) {
                        view.highlightButton(4);
                    }   // end if
                }   // end method
            });
        }//end method

        // onCommand calls this directly with A1 or A2; the work is posted to the main thread so
        // the view is updated there.
        @Override
        public void devNotResponse(final String functionCode) {
            ThreadUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    view.onDevNotResponse(functionCode);
                }
            });
        }

    };//end inner class

    /**
     * Clears toastShowing and calls onToastHidden only if the flag was set, so running it with no
     * toast up, as onViewReady and onStop do, triggers no callback.
     */
    public Runnable toastResetTask = new Runnable() {
        @Override
        public void run() {
            boolean isListenerCalled = toastShowing;
            toastShowing = false;
            if (isListenerCalled) {
                view.onToastHidden();
            }
        }   //end method
    };    // end inner class

    // Implementation
    public boolean toastShowing = false;
    /**
     * Null until onViewReady creates it.
     */
    public BluetoothEnabler carKeyController;
    /**
     * True between onResume and onPause; together with the app being in the foreground, it gates
     * showToast.
     */
    public boolean resumed = false;
    /**
     * True only when the last unlock came from a shake.
     */
    public boolean shakeTriggered = false;
    /**
     * Set on the receiver in onViewReady and onResume, and cleared in onStop.
     */
    private final MyApp.BluetoothStateListener bluetoothStateListener = new MyApp.BluetoothStateListener() {
        @Override
        public void onStateChanged(boolean isBluetoothOn) {
            view.setConnectionState(isBluetoothOn);
        }
    };

    /**
     * When the app is not in the foreground or not resumed, the toast is dropped and toastShowing
     * stays unchanged. Otherwise each call cancels the pending reset and schedules a new one 2 s
     * later; toasts at t=0 and t=1.5 s block commands until t=3.5 s.
     */
    public final void showToast(String msg) {
        if (AppUtils.isAppForeground() && resumed) {
            toastShowing = true;
            timeoutHandler.removeCallbacks(toastResetTask);
            timeoutHandler.postDelayed(
                    toastResetTask,
                    RESET_TOAST_DELAY_MS);
            ToastUtils.showShort(msg);
        }   // end if
    }   //end method

    /**
     * Never pushes back an existing deadline; callers that want a restart remove the message
     * first, as handleMessage and on24GDataCallback do. The delay is 15000 ms.
     */
    public final void scheduleTimeout() {
        if (!timeoutHandler.hasMessages(MSG_RESPONSE_TIMEOUT)) {
            timeoutHandler.sendEmptyMessageDelayed(MSG_RESPONSE_TIMEOUT, 15000l);
        }
    }   //end method

}   //end class
