/*
 * Shows live readings from four tire sensors on a car diagram. Depending on an intent flag, it
 * either raises pressure, temperature and battery alarms, or lets the user pick two tires and swap
 * their sensor serial numbers on the device. initView wires the taps, resets state, builds a
 * one-second poll runnable, subscribes to TyreManger updates and reads per-device thresholds;
 * reloadSettings then reloads preferences, the screen-on flag and units, and replays the stored
 * readings. Each incoming TyreInfo is matched by its first 13 characters against four serials
 * parsed from the device's ibdr_other_data JSON, then sent to handleTire or updateTireDisplay.
 * Per-tire "warned" flags, alarmActive, warnLevel and the warnSlot pair are state shared by all
 * handlers, and alarm sound ids go through the AlarmVoicePlayer singleton.
 */
package com.minerix.myapplication.mvp.fourcar;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.FourCarActivity;
import com.minerix.myapplication.activity.MainActivity;
import com.minerix.myapplication.activity.TireSettingsActivity;
import com.minerix.myapplication.bean.BLE_TPMS_SN_FOUR;
import com.minerix.myapplication.bean.FourTireBean;
import com.minerix.myapplication.dialog.TireSwapDialog;
import com.minerix.myapplication.dialog.WarnDialog;
import com.minerix.myapplication.model.TyreManger;

import app.topbar.TopBar;
import app.tire.util.JsonUtils;
import app.tire.util.ThreadUtils;
import app.tire.util.TireAlertHelper;
import app.tire.util.TireBlinkHelper;
import app.tire.util.TireSensorUtils;
import app.alarm.AlarmVoicePlayer;
import app.alarm.TyreInfo;
import app.alarm.TyreInfoRepository;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.fourcar.FourCarPresenter;
import app.fourcar.base.FourCarBasePresenter;
import app.fourcar.base.FourCarBaseView;

/**
 * Uses the inherited activity field and the showProgress, hideProgress and getActivity helpers;
 * all work here runs on the main thread except the blocks passed to ThreadUtils.execute.
 */
public class FourCarView extends FourCarBaseView {
    @BindView(R.id.ivRight)
    public ImageView mIvRight;
    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;
    @BindView(R.id.ivLogo)
    public ImageView mIvLogo;
    /**
     * The four serial labels follow the JSON slots: A_SN front left, B_SN front right, C_SN rear
     * left, D_SN rear right, as filled in by showSerialNumbers.
     */
    @BindView(R.id.tv_sn_front)
    public TextView mTvSnFront;
    @BindView(R.id.tv_sn_front_R)
    public TextView mTvSnFrontR;
    /**
     * Front-left tire icon. In swap mode its background alpha (0 or 255) marks selection and it
     * blinks while selected; in alarm mode showTireIcon gives it a red background and
     * hideTireWarning hides it again.
     */
    @BindView(R.id.img_green_front)
    public ImageView mImgGreenFront;
    @BindView(R.id.tv_tp_front)
    public TextView mTvTpFront;
    @BindView(R.id.tv_bar_front)
    public TextView mTvBarFront;
    @BindView(R.id.view_front)
    public View mViewFront;
    @BindView(R.id.img_front_voltage)
    public ImageView mImgFrontVoltage;
    @BindView(R.id.tv_front_voltage_value)
    public TextView mTvFrontVoltageValue;

    @BindView(R.id.img_green_front_r)
    public ImageView mImgGreenFrontR;
    @BindView(R.id.tv_tp_front_R)
    public TextView mTvTpFrontR;
    @BindView(R.id.tv_bar_front_R)
    public TextView mTvBarFrontR;
    @BindView(R.id.img_front_voltage_R)
    public ImageView mImgFrontVoltageR;
    @BindView(R.id.tv_front_voltage_value_R)
    public TextView mTvFrontVoltageValueR;
    @BindView(R.id.view_front_R)
    public View mViewFrontR;


    @BindView(R.id.tv_sn_rear)
    public TextView mTvSnRear;
    @BindView(R.id.tv_sn_rear_r)
    public TextView mTvSnRearR;
    @BindView(R.id.img_green_rear)
    public ImageView mImgGreenRear;
    @BindView(R.id.tv_tp_rear)
    public TextView mTvTpRear;
    @BindView(R.id.tv_bar_rear)
    public TextView mTvBarRear;
    @BindView(R.id.view_rear)
    public View mViewRear;
    @BindView(R.id.img_rear_voltage)
    public ImageView mImgRearVoltage;
    @BindView(R.id.tv_rear_voltage_value)
    public TextView mTvRearVoltageValue;

    @BindView(R.id.img_green_rear_r)
    public ImageView mImgGreenRearR;
    @BindView(R.id.tv_tp_rear_r)
    public TextView mTvTpRearR;
    @BindView(R.id.tv_bar_rear_r)
    public TextView mTvBarRearR;
    @BindView(R.id.img_rear_voltage_r)
    public ImageView mImgRearVoltageR;
    @BindView(R.id.tv_rear_voltage_value_r)
    public TextView mTvRearVoltageValueR;
    @BindView(R.id.view_rear_r)
    public View mViewRearR;
    /**
     * The "grey" body views get a grey shape when a tire is clear and the red shape from the warn*
     * methods when it is alarming; they blink alongside the icon for non-battery alarms.
     */
    @BindView(R.id.view_rear_grey)
    public View mViewRearGrey;
    @BindView(R.id.view_rear_r_grey)
    public View mViewRearRGrey;
    /**
     * The shadow views are second tap targets: each toggles the same selection as the tire icon
     * next to it.
     */
    @BindView(R.id.view_shadow_01)
    public View mViewShadow;
    @BindView(R.id.view_shadow_rear)
    public View mViewShadowRear;
    @BindView(R.id.view_shadow_rear_r)
    public View mViewShadowRearR;
    @BindView(R.id.view_front_grey)
    public View mViewFrontGrey;
    @BindView(R.id.view_front_r_grey)
    public View mViewFrontRGrey;
    @BindView(R.id.view_shadow_r)
    public View mViewShadowR;
    @BindView(R.id.img_car)
    public ImageView mImgCar;
    @BindView(R.id.tv_ps_front_unit)
    public TextView mTvPsFrontUnit;
    @BindView(R.id.tv_ps_rear_unit)
    public TextView mTvPsRearUnit;
    @BindView(R.id.tv_ps_front_r_unit)
    public TextView mTvPsFrontRUnit;
    @BindView(R.id.tv_ps_rear_r_unit)
    public TextView mTvPsRearRUnit;
    @BindView(R.id.tv_front_tp_unit)
    public TextView mTvFrontTpUnit;
    @BindView(R.id.tv_rear_tp_unit)
    public TextView mTvRearTpUnit;
    @BindView(R.id.tv_front_r_tp_unit)
    public TextView mTvFrontRTpUnit;
    @BindView(R.id.tv_rear_r_tp_unit)
    public TextView mTvRearRTpUnit;
    /**
     * Read from the "is_tire_swap" intent extra in initState; it picks swap-selection behaviour or
     * alarm behaviour for the icons, the top-right button, the back button and incoming readings.
     */
    public boolean tireSwapMode;
    @BindView(R.id.imageViewBack)
    public ImageView mImageViewBack;
    /**
     * Selection flags for swap mode, kept in step with warnSlot1/warnSlot2 by the tap handlers and
     * pushWarnSlot, so at most two are true at once.
     */
    public boolean frontLeftSelected;
    public boolean rearLeftSelected;
    public boolean frontRightSelected;
    public boolean rearRightSelected;
    /**
     * Serial numbers compared against the first 13 characters of each incoming sensor text to
     * decide which wheel a reading belongs to.
     */
    public String snFrontLeft;
    public String snRearLeft;
    public String snFrontRight;
    public String snRearRight;
    /**
     * Device serial sent with updateIbdrSetting; it is also the name of the SharedPreferences file
     * that loadPreferences opens.
     */
    public String deviceSn;
    /**
     * While true, showWarnDialog returns at once, so only the first warning of a burst opens the
     * dialog. Dismissing the dialog or calling clearAlarmFlags resets it.
     */
    public boolean alarmActive;
    public WarnDialog warnDialog;
    /**
     * Created on the thread that runs initView; it drives pollRunnable once per second while the
     * warning dialog is showing.
     */
    public Handler handler;
    /**
     * The *Warned flags record that a wheel's bar, temperature or voltage warning is already
     * blinking. The warn* methods check them so a repeated reading recolours the views without
     * restarting the blink.
     */
    public boolean frontLeftBarWarned;
    public boolean frontLeftTempWarned;
    public boolean rearLeftBarWarned;
    public boolean rearLeftTempWarned;
    public boolean frontRightBarWarned;
    public boolean frontRightTempWarned;
    public boolean rearRightBarWarned;
    public boolean rearRightTempWarned;
    /**
     * Per-device preferences; null until loadPreferences runs, and applyUnits and applyScreenOn
     * return early while it is null.
     */
    public SharedPreferences settingsPrefs;
    /**
     * Temperature limit passed to TireSensorUtils.updateStatus; the default of 80 applies when
     * "tpInt" is missing.
     */
    public int tireTempLimit;
    /**
     * Per-wheel pressure thresholds parsed from strings in loadPreferences. The defaults are 3.3
     * and 1.7, and keys 01 to 04 map to front left, front right, rear left and rear right.
     */
    public double frontLeftMaxPressure;
    public double frontLeftMinPressure;
    public double frontRightMaxPressure;
    public double frontRightMinPressure;
    public double rearLeftMaxPressure;
    public double rearLeftMinPressure;
    public double rearRightMaxPressure;
    public double rearRightMinPressure;
    /**
     * pressureUnit is 1, 2 or 3 for Bar, Psi or Kpa; tpUnit is 4 or 5 for Celsius or Fahrenheit,
     * as chosen in applyUnits. The values are passed straight to the TyreInfo format methods.
     */
    public int pressureUnit;
    public int tpUnit;
    /**
     * Two-entry selection queue for swap mode: 0 means empty and 1 to 4 means front left, front
     * right, rear left or rear right. warnSlot1 holds the older pick, and pushWarnSlot evicts it
     * when a third tire is chosen.
     */
    public int warnSlot1;
    public int warnSlot2;
    /**
     * Severity of the current reading, reset to 0 at the start of handleTire and set only by the
     * first condition that fires: 9 isAlarmed, 8 isLowPressure, 7 isHighTemp, 6 isSensorError, 4
     * isTempAlarm.
     */
    public int warnLevel;
    /**
     * Counts every observed update, including those from unknown sensors. Saving is skipped only
     * while it equals 1, so the first update received is not persisted.
     */
    public int updateCount;
    /**
     * Persists readings through saveTyreData on a worker thread; it is created at the end of
     * initView.
     */
    public TyreInfoRepository tireHelper;
    /**
     * Set to 1 (front left), 4 (front right), 2 (rear left) or 3 (rear right) by the voltage
     * warnings. showTireIcon only blinks the icon for a battery warning when it holds one of these
     * values.
     */
    public int pendingWarnType;
    /**
     * Reposts itself every 1000 ms once started and keeps running until removeCallbacks is called
     * from the dialog dismiss listener or from stopAlarms.
     */
    public Runnable pollRunnable;
    public boolean frontLeftVoltageWarned;
    public boolean rearLeftVoltageWarned;
    public boolean frontRightVoltageWarned;
    public boolean rearRightVoltageWarned;
    /**
     * Latest reading handled for each wheel, kept so applyUnits can reformat pressure and
     * temperature without waiting for a new update.
     */
    public TyreInfo frontLeftTyre;
    public TyreInfo rearLeftTyre;
    public TyreInfo frontRightTyre;
    public TyreInfo rearRightTyre;

    @Override
    public void initView() {
        activity.addToStack(activity);
        TopBar.create(activity, R.string.str_car_match);
        setupClickListeners();
        initState();
        initWarnTimer();
        observeTyres();
        loadPreferences();
        AlarmVoicePlayer.getInstance().initRunnables();
        tireHelper = new TyreInfoRepository(activity);
    }

    @Override
    public void reloadSettings() {
        loadPreferences();
        applyScreenOn();
        applyUnits();
        refreshTyres();
    }

    @Override
    public void stopAlarms() {
        if (warnDialog != null) {
            warnDialog.dismiss();
        }
        TireBlinkHelper.getInstance().stopBlink(mImgGreenFront);
        TireBlinkHelper.getInstance().stopBlink(mImgGreenRear);
        TireBlinkHelper.getInstance().stopBlink(mImgGreenFrontR);
        TireBlinkHelper.getInstance().stopBlink(mImgGreenRearR);
        AlarmVoicePlayer.getInstance().clearAll();
        handler.removeCallbacks(pollRunnable);
    }

    @Override
    public FourCarBasePresenter createPresenter() {
        return new FourCarPresenter();
    }

    /**
     * Every tap handler here checks tireSwapMode first. In alarm mode, taps on the tire icons and
     * shadows do nothing.
     */
    public final void setupClickListeners() {
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tireSwapMode) {
                    // True when any two of the four selection flags are set; the six clauses cover
                    // all six pairs. With fewer than two tires selected the button does nothing.
                    if ((frontLeftSelected && rearLeftSelected) || (frontRightSelected &&
                            frontLeftSelected) || (frontRightSelected && rearLeftSelected) || (rearRightSelected
                            && frontLeftSelected) || (rearRightSelected && rearLeftSelected) || (rearRightSelected
                            && frontRightSelected)) {
                        TireSwapDialog swapDialog = new TireSwapDialog(activity);
                        swapDialog.show();
                        swapDialog.setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                swapDialog.dismiss();
                                showProgress(activity.getString(R.string.str_sensor_swap_ing));
                                // The network calls block, so they run on a ThreadUtils worker;
                                // the dialog is already dismissed and the progress view is
                                // showing.
                                ThreadUtils.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        String ibdr_name = SelectedDeviceManager.getInstance().getDevice().getIbdr_name();
                                        // Sends the swapped serials built by buildTireJson; this
                                        // is non-null here because a pair was confirmed selected
                                        // before the dialog opened.
                                        if (DeviceApi.updateIbdrSetting(deviceSn, "20", ibdr_name,
                                                buildTireJson()).isSucceeded()) {
                                            // After the update succeeds, device info is
                                            // re-queried. Only if that also succeeds is the new
                                            // JSON stored locally and the screen rebuilt;
                                            // otherwise the progress view is hidden without a
                                            // message.
                                            if (DeviceApi.getDeviceInfoByIdentity("0", "125,124,162,16101,16103,16104,16105", null).isSucceeded()) {
                                                hideProgress();
                                                ToastUtils.showShort(activity.getResources().getText(R.string.str_sensor_swap_success));
                                                // Stores the new JSON on the selected device so
                                                // loadSerialNumbers and the restarted screen read
                                                // the swapped serials.
                                                SelectedDeviceManager.getInstance().getDevice().setIbdr_other_data(buildTireJson());
                                                loadSerialNumbers();
                                                // Closes all stacked activities and restarts this
                                                // screen with the swap flag false, so the user lands
                                                // back in alarm mode.
                                                activity.finishAll();
                                                FourCarActivity.start(activity, null, false);
                                            } else {
                                                hideProgress();
                                            }
                                        } else {
                                            ToastUtils.showShort(R.string.str_sensor_swap_fail);
                                            hideProgress();
                                        }
                                    }
                                });
                            }
                        });
                    }
                } else {
                    // Outside swap mode the button opens tire settings. Clearing the warned flags
                    // and sounds means alarms reopen the dialog and blink afresh when readings
                    // arrive after the settings change.
                    activity.addToStack(activity);
                    TireSettingsActivity.start(activity);
                    clearAlarmFlags();
                    if (warnDialog != null) {
                        warnDialog.dismiss();
                    }
                    AlarmVoicePlayer.getInstance().clearAll();
                }
            }
        });
        // Swap-mode toggle for front left: selecting shows the background, starts blinking and
        // pushes 1; deselecting hides it, stops blinking and pushes 6 so pushWarnSlot removes
        // entry 1.
        mImgGreenFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tireSwapMode) {
                    if (frontLeftSelected) {
                        mImgGreenFront.getBackground().setAlpha(0);
                        TireBlinkHelper.getInstance().stopBlink(mImgGreenFront);
                        frontLeftSelected = false;
                        pushWarnSlot(6);
                    } else {
                        mImgGreenFront.getBackground().setAlpha(255);
                        TireBlinkHelper.getInstance().startBlink(mImgGreenFront);
                        frontLeftSelected = true;
                        pushWarnSlot(1);
                    }
                }
            }
        });
        mViewShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tireSwapMode) {
                    if (frontLeftSelected) {
                        mImgGreenFront.getBackground().setAlpha(0);
                        TireBlinkHelper.getInstance().stopBlink(mImgGreenFront);
                        frontLeftSelected = false;
                        pushWarnSlot(6);
                    } else {
                        mImgGreenFront.getBackground().setAlpha(255);
                        TireBlinkHelper.getInstance().startBlink(mImgGreenFront);
                        frontLeftSelected = true;
                        pushWarnSlot(1);
                    }
                }
            }
        });
        // Front-right toggle, using 2 to select and 7 to deselect.
        mImgGreenFrontR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tireSwapMode) {
                    if (frontRightSelected) {
                        mImgGreenFrontR.getBackground().setAlpha(0);
                        TireBlinkHelper.getInstance().stopBlink(mImgGreenFrontR);
                        frontRightSelected = false;
                        pushWarnSlot(7);
                    } else {
                        mImgGreenFrontR.getBackground().setAlpha(255);
                        TireBlinkHelper.getInstance().startBlink(mImgGreenFrontR);
                        frontRightSelected = true;
                        pushWarnSlot(2);
                    }
                }
            }
        });
        mViewShadowR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tireSwapMode) {
                    if (frontRightSelected) {
                        mImgGreenFrontR.getBackground().setAlpha(0);
                        TireBlinkHelper.getInstance().stopBlink(mImgGreenFrontR);
                        frontRightSelected = false;
                        pushWarnSlot(7);
                    } else {
                        mImgGreenFrontR.getBackground().setAlpha(255);
                        TireBlinkHelper.getInstance().startBlink(mImgGreenFrontR);
                        frontRightSelected = true;
                        pushWarnSlot(2);
                    }
                }
            }
        });
        // Rear-left toggle, using 3 to select and 8 to deselect.
        mImgGreenRear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tireSwapMode) {
                    if (rearLeftSelected) {
                        mImgGreenRear.getBackground().setAlpha(0);
                        TireBlinkHelper.getInstance().stopBlink(mImgGreenRear);
                        rearLeftSelected = false;
                        pushWarnSlot(8);
                    } else {
                        mImgGreenRear.getBackground().setAlpha(255);
                        TireBlinkHelper.getInstance().startBlink(mImgGreenRear);
                        rearLeftSelected = true;
                        pushWarnSlot(3);
                    }
                }
            }
        });
        mViewShadowRear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tireSwapMode) {
                    if (rearLeftSelected) {
                        mImgGreenRear.getBackground().setAlpha(0);
                        TireBlinkHelper.getInstance().stopBlink(mImgGreenRear);
                        rearLeftSelected = false;
                        pushWarnSlot(8);
                    } else {
                        mImgGreenRear.getBackground().setAlpha(255);
                        TireBlinkHelper.getInstance().startBlink(mImgGreenRear);
                        rearLeftSelected = true;
                        pushWarnSlot(3);
                    }
                }
            }
        });
        // Rear-right toggle, using 4 to select and 9 to deselect.
        mImgGreenRearR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tireSwapMode) {
                    if (rearRightSelected) {
                        mImgGreenRearR.getBackground().setAlpha(0);
                        TireBlinkHelper.getInstance().stopBlink(mImgGreenRearR);
                        rearRightSelected = false;
                        pushWarnSlot(9);
                    } else {
                        mImgGreenRearR.getBackground().setAlpha(255);
                        TireBlinkHelper.getInstance().startBlink(mImgGreenRearR);
                        rearRightSelected = true;
                        pushWarnSlot(4);
                    }
                }
            }
        });
        mViewShadowRearR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tireSwapMode) {
                    if (rearRightSelected) {
                        mImgGreenRearR.getBackground().setAlpha(0);
                        TireBlinkHelper.getInstance().stopBlink(mImgGreenRearR);
                        rearRightSelected = false;
                        pushWarnSlot(9);
                    } else {
                        mImgGreenRearR.getBackground().setAlpha(255);
                        TireBlinkHelper.getInstance().startBlink(mImgGreenRearR);
                        rearRightSelected = true;
                        pushWarnSlot(4);
                    }
                }
            }
        });
        // In swap mode, back simply finishes this screen; otherwise it opens MainActivity with a
        // slide animation and leaves this activity in place.
        mImageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tireSwapMode) {
                    activity.finish();
                } else {
                    MainActivity.start(getActivity());
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                }
            }
        });
    }

    // Levels 1-4 select a tire for swapping, 6-9 deselect it; at most two tires stay selected.
    public final void pushWarnSlot(int level) {
        // A deselect removes the matching entry. If it sat in warnSlot1, warnSlot2 moves up.
        // Example: slots (1,3) with level 6 become (3,0).
        if (level == 6) {
            if (warnSlot1 == 1) {
                warnSlot1 = warnSlot2;
                warnSlot2 = 0;
                return;
            }
            if (warnSlot2 == 1) {
                warnSlot2 = 0;
                return;
            }
        }
        if (level == 7) {
            if (warnSlot1 == 2) {
                warnSlot1 = warnSlot2;
                warnSlot2 = 0;
                return;
            }
            if (warnSlot2 == 2) {
                warnSlot2 = 0;
                return;
            }
        }
        if (level == 8) {
            if (warnSlot1 == 3) {
                warnSlot1 = warnSlot2;
                warnSlot2 = 0;
                return;
            }
            if (warnSlot2 == 3) {
                warnSlot2 = 0;
                return;
            }
        }
        if (level == 9) {
            if (warnSlot1 == 4) {
                warnSlot1 = warnSlot2;
                warnSlot2 = 0;
                return;
            }
            if (warnSlot2 == 4) {
                warnSlot2 = 0;
                return;
            }
        }
        // Select path: fill the first empty slot. When both are full, the older entry is evicted.
        // Example: slots (1,3) with level 2 become (3,2), and front left loses its background,
        // blink and selected flag.
        if (warnSlot1 == 0 && warnSlot2 == 0) {
            warnSlot1 = level;
        } else if (warnSlot1 != 0 && warnSlot2 == 0) {
            warnSlot2 = level;
        } else {
            int old = warnSlot1;
            warnSlot1 = warnSlot2;
            warnSlot2 = level;
            if (old == 1) {
                mImgGreenFront.getBackground().setAlpha(0);
                TireBlinkHelper.getInstance().stopBlink(mImgGreenFront);
                frontLeftSelected = false;
            } else if (old == 2) {
                mImgGreenFrontR.getBackground().setAlpha(0);
                TireBlinkHelper.getInstance().stopBlink(mImgGreenFrontR);
                frontRightSelected = false;
            } else if (old == 3) {
                mImgGreenRear.getBackground().setAlpha(0);
                TireBlinkHelper.getInstance().stopBlink(mImgGreenRear);
                rearLeftSelected = false;
            } else if (old == 4) {
                mImgGreenRearR.getBackground().setAlpha(0);
                TireBlinkHelper.getInstance().stopBlink(mImgGreenRearR);
                rearRightSelected = false;
            }
        }
    }

    /**
     * Resets every flag before the intent is read, so a re-created view starts with no selection,
     * no warned wheels and an empty slot queue.
     */
    public final void initState() {
        tireSwapMode = false;
        frontLeftSelected = false;
        rearLeftSelected = false;
        frontRightSelected = false;
        rearRightSelected = false;
        snFrontLeft = null;
        snRearLeft = null;
        snRearRight = null;
        deviceSn = null;
        alarmActive = false;
        frontLeftBarWarned = false;
        frontLeftTempWarned = false;
        frontLeftVoltageWarned = false;
        rearLeftBarWarned = false;
        rearLeftTempWarned = false;
        rearLeftVoltageWarned = false;
        frontRightBarWarned = false;
        frontRightTempWarned = false;
        frontRightVoltageWarned = false;
        rearRightBarWarned = false;
        rearRightTempWarned = false;
        rearRightVoltageWarned = false;
        frontLeftMaxPressure = 3.3;
        frontLeftMinPressure = 1.7;
        warnSlot1 = 0;
        warnSlot2 = 0;
        pendingWarnType = 0;
        // Must run before showSerialNumbers and before any reading arrives, because the observer
        // drops readings whose serial matches none of these fields.
        loadSerialNumbers();
        // Raises the car image and then the four tire icons, so the icons are drawn above the car.
        mImgCar.bringToFront();
        mImgGreenFront.bringToFront();
        mImgGreenFrontR.bringToFront();
        mImgGreenRear.bringToFront();
        mImgGreenRearR.bringToFront();
        // getExtras() must be non-null here, so the intent that starts this screen has to carry
        // extras, and "is_tire_swap" reads as false when absent.
        tireSwapMode = activity.getIntent().getExtras().getBoolean("is_tire_swap");
        updateCount = 0;
        // In alarm mode the icons start hidden; showTireIcon makes one visible when its wheel
        // raises a warning, and hideTireWarning hides it again.
        if (!tireSwapMode) {
            mImgGreenFront.setVisibility(View.GONE);
            mImgGreenRear.setVisibility(View.GONE);
            mImgGreenFrontR.setVisibility(View.GONE);
            mImgGreenRearR.setVisibility(View.GONE);
            noOp();
        } else {
            showSwapTitle();
        }
        showSerialNumbers();
    }

    /**
     * Switches the title bar to swap mode and sets every icon background to alpha 0, so a tire
     * looks selected only after a tap raises it to 255.
     */
    public final void showSwapTitle() {
        mTextViewTitle.setText(R.string.str_sensor_swap);
        mTextViewTitle.setVisibility(View.VISIBLE);
        mIvLogo.setVisibility(View.INVISIBLE);
        mIvRight.setBackground(activity.getDrawable(R.mipmap.icon_exchange));
        mImgGreenFront.getBackground().setAlpha(0);
        mImgGreenRear.getBackground().setAlpha(0);
        mImgGreenFrontR.getBackground().setAlpha(0);
        mImgGreenRearR.getBackground().setAlpha(0);
    }

    public final void observeTyres() {
        TyreManger.getInstance().observe(activity, new Observer<TyreInfo>() {
            @Override
            public void onChanged(TyreInfo snInfo) {
                // substring(0, 13) requires the sensor text to have at least 13 characters; a
                // shorter text throws StringIndexOutOfBoundsException.
                String sn = snInfo.getTyreSnText().substring(0, 13);
                updateCount++;
                // Readings from sensors not among the four stored serials are dropped after the
                // counter has already been incremented.
                if (!TextUtils.equals(sn, snFrontLeft) && !TextUtils.equals(sn, snRearLeft) && !TextUtils.equals(sn,
                        snRearRight) && !TextUtils.equals(sn, snFrontRight)) {
                    return;
                }
                if (tireSwapMode) {
                    updateTireDisplay(snInfo);
                } else {
                    handleTire(snInfo);
                }
            }
        });
    }

    public final void loadPreferences() {
        // Opens the preference file named after the device serial, with mode 0 (MODE_PRIVATE), so
        // each device keeps its own thresholds and units.
        settingsPrefs = activity.getSharedPreferences(SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn(), 0);
        if (settingsPrefs == null) {
            return;
        }
        tireTempLimit = settingsPrefs.getInt("tpInt", 80);
        // Thresholds are stored as strings; a value that is not numeric makes Double.valueOf throw
        // NumberFormatException.
        frontLeftMaxPressure = Double.valueOf(settingsPrefs.getString("maxPressure01", "3.3"));
        frontLeftMinPressure = Double.valueOf(settingsPrefs.getString("minPressure01", "1.7"));
        frontRightMaxPressure = Double.valueOf(settingsPrefs.getString("maxPressure02", "3.3"));
        frontRightMinPressure = Double.valueOf(settingsPrefs.getString("minPressure02", "1.7"));
        rearLeftMaxPressure = Double.valueOf(settingsPrefs.getString("maxPressure03", "3.3"));
        rearLeftMinPressure = Double.valueOf(settingsPrefs.getString("minPressure03", "1.7"));
        rearRightMaxPressure = Double.valueOf(settingsPrefs.getString("maxPressure04", "3.3"));
        rearRightMinPressure = Double.valueOf(settingsPrefs.getString("minPressure04", "1.7"));
    }

    public final void initWarnTimer() {
        // The no-argument Handler binds to the looper of the calling thread, here the one running
        // initView.
        handler = new Handler();
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                // Reposting first keeps the loop alive even when the queue is empty and the run
                // returns early.
                handler.postDelayed(this, 1000);
                if (AlarmVoicePlayer.getInstance().getPendingQueue().size() == 0) {
                    return;
                }
                // Shows the text for the head of the pending queue and removes that head, so each
                // id is shown for about one second. warnDialog is non-null here because only
                // showWarnDialog posts this runnable, and it creates the dialog first.
                String text = TireAlertHelper.getAlertText(AlarmVoicePlayer.getInstance().getPendingQueue().get(0), activity);
                warnDialog.setTitleText(text);
                AlarmVoicePlayer.getInstance().removePendingHead();
            }
        };
    }

    public final void showSerialNumbers() {
        // The stored JSON is percent-encoded. Uri.decode leaves '+' unchanged, so every '+' is
        // stripped before Gson parses it.
        String ibdr_other_data = SelectedDeviceManager.getInstance().getDevice().getIbdr_other_data();
        String decode = Uri.decode(ibdr_other_data);
        decode = decode.replace("+", "");
        Gson gson = new Gson();
        FourTireBean fourTireBean = gson.fromJson(decode, FourTireBean.class);
        // String.valueOf turns a missing serial into the text "null" rather than throwing.
        mTvSnFront.setText(String.valueOf(fourTireBean.getBLE_TPMS_SN().getA_SN()));
        mTvSnFrontR.setText(String.valueOf(fourTireBean.getBLE_TPMS_SN().getB_SN()));
        mTvSnRear.setText(String.valueOf(fourTireBean.getBLE_TPMS_SN().getC_SN()));
        mTvSnRearR.setText(String.valueOf(fourTireBean.getBLE_TPMS_SN().getD_SN()));
    }

    /**
     * Same parsing as showSerialNumbers, but it fills the fields used to match readings. The slot
     * order is A front left, B front right, C rear left, D rear right.
     */
    public final void loadSerialNumbers() {
        String ibdr_other_data = SelectedDeviceManager.getInstance().getDevice().getIbdr_other_data();
        String decode = Uri.decode(ibdr_other_data);
        decode = decode.replace("+", "");
        Gson gson = new Gson();
        FourTireBean fourTireBean = gson.fromJson(decode, FourTireBean.class);
        snFrontLeft = String.valueOf(fourTireBean.getBLE_TPMS_SN().getA_SN());
        snFrontRight = String.valueOf(fourTireBean.getBLE_TPMS_SN().getB_SN());
        snRearLeft = String.valueOf(fourTireBean.getBLE_TPMS_SN().getC_SN());
        snRearRight = String.valueOf(fourTireBean.getBLE_TPMS_SN().getD_SN());
        deviceSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
    }

    /**
     * Builds the JSON for the swap by exchanging the serials of the two selected wheels and
     * keeping the other two in place, with mode "40". Example: front left and rear right selected
     * gives A=snRearRight, B=snFrontRight, C=snRearLeft, D=snFrontLeft. It returns null when fewer
     * than two wheels are selected.
     */
    public final String buildTireJson() {
        String json = null;
        FourTireBean fourTireBean = new FourTireBean();
        BLE_TPMS_SN_FOUR ble_tpms_sn_four = new BLE_TPMS_SN_FOUR();
        fourTireBean.setBLE_TPMS_Mode("40");
        // The first matching pair wins. pushWarnSlot never leaves more than two flags set, so only
        // one branch can match.
        if (frontLeftSelected && frontRightSelected) {
            ble_tpms_sn_four.setA_SN(snFrontRight);
            ble_tpms_sn_four.setB_SN(snFrontLeft);
            ble_tpms_sn_four.setC_SN(snRearLeft);
            ble_tpms_sn_four.setD_SN(snRearRight);
            fourTireBean.setBLE_TPMS_SN(ble_tpms_sn_four);
            json = JsonUtils.toJson(fourTireBean, FourTireBean.class);
        } else if (frontLeftSelected && rearLeftSelected) {
            ble_tpms_sn_four.setA_SN(snRearLeft);
            ble_tpms_sn_four.setB_SN(snFrontRight);
            ble_tpms_sn_four.setC_SN(snFrontLeft);
            ble_tpms_sn_four.setD_SN(snRearRight);
            fourTireBean.setBLE_TPMS_SN(ble_tpms_sn_four);
            json = JsonUtils.toJson(fourTireBean, FourTireBean.class);
        } else if (frontRightSelected && rearLeftSelected) {
            ble_tpms_sn_four.setA_SN(snFrontLeft);
            ble_tpms_sn_four.setB_SN(snRearLeft);
            ble_tpms_sn_four.setC_SN(snFrontRight);
            ble_tpms_sn_four.setD_SN(snRearRight);
            fourTireBean.setBLE_TPMS_SN(ble_tpms_sn_four);
            json = JsonUtils.toJson(fourTireBean, FourTireBean.class);
        } else if (frontLeftSelected && rearRightSelected) {
            ble_tpms_sn_four.setA_SN(snRearRight);
            ble_tpms_sn_four.setB_SN(snFrontRight);
            ble_tpms_sn_four.setC_SN(snRearLeft);
            ble_tpms_sn_four.setD_SN(snFrontLeft);
            fourTireBean.setBLE_TPMS_SN(ble_tpms_sn_four);
            json = JsonUtils.toJson(fourTireBean, FourTireBean.class);
        } else if (frontRightSelected && rearRightSelected) {
            ble_tpms_sn_four.setA_SN(snFrontLeft);
            ble_tpms_sn_four.setB_SN(snRearRight);
            ble_tpms_sn_four.setC_SN(snRearLeft);
            ble_tpms_sn_four.setD_SN(snFrontRight);
            fourTireBean.setBLE_TPMS_SN(ble_tpms_sn_four);
            json = JsonUtils.toJson(fourTireBean, FourTireBean.class);
        } else if (rearRightSelected && rearLeftSelected) {
            ble_tpms_sn_four.setA_SN(snFrontLeft);
            ble_tpms_sn_four.setB_SN(snFrontRight);
            ble_tpms_sn_four.setC_SN(snRearRight);
            ble_tpms_sn_four.setD_SN(snRearLeft);
            fourTireBean.setBLE_TPMS_SN(ble_tpms_sn_four);
            json = JsonUtils.toJson(fourTireBean, FourTireBean.class);
        }
        return json;
    }

    /**
     * Only the first warning opens and titles the dialog. Later messages in the same burst reach
     * its title only through pollRunnable and the AlarmVoicePlayer queue.
     */
    public final void showWarnDialog(String message) {
        if (alarmActive) {
            return;
        }
        if (warnDialog == null) {
            warnDialog = new WarnDialog(activity);
        }
        // Starts the one-second title poll. The dismiss listener below is its only normal stop.
        handler.post(pollRunnable);
        warnDialog.show();
        warnDialog.setTitleText(message);
        // The listeners are reattached on every show, so they always refer to the current dialog.
        // Tapping close dismisses the dialog, which also triggers the dismiss listener.
        warnDialog.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warnDialog.dismiss();
                alarmActive = false;
                AlarmVoicePlayer.getInstance().clearAll();
            }
        });
        warnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                alarmActive = false;
                AlarmVoicePlayer.getInstance().clearAll();
                handler.removeCallbacks(pollRunnable);
            }
        });
    }

    public final void handleTire(TyreInfo tyreInfo) {
        if (tyreInfo == null) {
            return;
        }
        // warnLevel is reset per reading. Because each branch sets it only while it is still 0,
        // the first condition checked (leak, then low pressure, high temp, sensor error, battery)
        // decides the level.
        warnLevel = 0;
        if (TextUtils.equals(tyreInfo.getTyreSnText().substring(0, 13), snFrontLeft)) {
            frontLeftTyre = tyreInfo;
            // updateStatus applies this wheel's thresholds and temperature limit to the reading.
            // While the status is pending, the method returns before touching the UI, the sounds
            // or storage.
            TireSensorUtils.updateStatus(tyreInfo, frontLeftMaxPressure, frontLeftMinPressure, tireTempLimit);
            if (TireSensorUtils.isStatusPending(tyreInfo)) {
                return;
            }
            // Sound ids for front left are 21 to 26: 21 isAlarmed, 22 isLowPressure, 23
            // isHighTemp, 24 isSensorError, 26 isTempAlarm. Each one is enqueued when its
            // condition holds and cancelled when it does not.
            if (tyreInfo.isHighTemp() || tyreInfo.isLowPressure() || tyreInfo.isAlarmed()) {
                if (tyreInfo.isAlarmed()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(21);
                    warnFrontLeftBar(activity.getResources().getString(R.string.str_tire_front_left_leak), mImgGreenFront,
                            mTvBarFront);
                    // alarmActive is set after warnFrontLeftBar, so the first warn call in a
                    // reading can open the dialog and any later call in the same reading returns
                    // early from showWarnDialog.
                    alarmActive = true;
                    frontLeftBarWarned = true;
                    if (warnLevel == 0) {
                        warnLevel = 9;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(21);
                }
                if (tyreInfo.isLowPressure()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(22);
                    warnFrontLeftBar(activity.getResources().getString(R.string.str_tire_front_left_low_pressure),
                            mImgGreenFront, mTvBarFront);
                    alarmActive = true;
                    frontLeftBarWarned = true;
                    if (warnLevel == 0) {
                        warnLevel = 8;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(22);
                }
                if (tyreInfo.isHighTemp()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(23);
                    warnFrontLeftBar(activity.getResources().getString(R.string.str_tire_front_left_high_pressure),
                            mImgGreenFront, mTvBarFront);
                    alarmActive = true;
                    frontLeftBarWarned = true;
                    if (warnLevel == 0) {
                        warnLevel = 7;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(23);
                }
            } else {
                // With no bar condition set, the bar text is dimmed and all three bar sounds are
                // cancelled.
                frontLeftBarWarned = false;
                dimTextView(mTvBarFront);
                AlarmVoicePlayer.getInstance().cancelAlarm(21);
                AlarmVoicePlayer.getInstance().cancelAlarm(22);
                AlarmVoicePlayer.getInstance().cancelAlarm(23);
            }
            // The value text is refreshed after the colour changes, so it always shows the latest
            // pressure in the current unit.
            mTvBarFront.setText(tyreInfo.formatPressure(pressureUnit));
            if (tyreInfo.isSensorError()) {
                AlarmVoicePlayer.getInstance().enqueueAlarm(24);
                warnFrontLeftTemp(activity.getResources().getString(R.string.str_tire_front_left_high_tp), mImgGreenFront,
                        mTvTpFront);
                alarmActive = true;
                frontLeftTempWarned = true;
                if (warnLevel == 0) {
                    warnLevel = 6;
                }
            } else {
                dimTextView(mTvTpFront);
                frontLeftTempWarned = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(24);
            }
            mTvTpFront.setText(tyreInfo.formatTemp(tpUnit));
            mTvFrontVoltageValue.setText(tyreInfo.formatBatteryVoltage());
            mImgFrontVoltage.setVisibility(View.VISIBLE);
            // isTempAlarm drives the battery warning views and sets level 4 only if nothing more
            // severe was found.
            if (tyreInfo.isTempAlarm()) {
                mTvFrontVoltageValue.setVisibility(View.VISIBLE);
                if (warnLevel == 0) {
                    warnLevel = 4;
                }
                // When isDataValid is true, the warned flag is cleared first so the battery blink
                // restarts; no sound is enqueued, and the flag on this TyreInfo is set to false.
                // The early return also skips startQueue, the blink cleanup and saving, so the
                // same object seen again takes the else path and enqueues sound 26.
                if (tyreInfo.isDataValid()) {
                    frontLeftVoltageWarned = false;
                    warnFrontLeftVoltage(activity.getResources().getString(R.string.str_tire_front_left_low_battery),
                            mImgGreenFront);
                    alarmActive = true;
                    frontLeftVoltageWarned = true;
                    tyreInfo.setDataValid(false);
                    return;
                } else {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(26);
                    warnFrontLeftVoltage(activity.getResources().getString(R.string.str_tire_front_left_low_battery),
                            mImgGreenFront);
                    alarmActive = true;
                    frontLeftVoltageWarned = true;
                }
            } else {
                mTvFrontVoltageValue.setVisibility(View.VISIBLE);
                showVoltageIcon(mImgFrontVoltage, mTvFrontVoltageValue);
                frontLeftVoltageWarned = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(26);
            }
            // Starts playback of whatever ids remain enqueued after this reading's enqueue and
            // cancel calls.
            AlarmVoicePlayer.getInstance().startQueue();
            showWarnMessage(1);
            // When the battery condition is the only one left, the grey body view stops blinking
            // but the red icon stays.
            if (!tyreInfo.isHighTemp() && !tyreInfo.isLowPressure() && !tyreInfo.isSensorError() && tyreInfo.isTempAlarm() &&
                    !tyreInfo.isAlarmed()) {
                TireBlinkHelper.getInstance().stopBlink(mViewFrontGrey);
            }
            // With every condition clear, the wheel's warning visuals are removed, and the dialog
            // may be closed or retitled.
            if (!tyreInfo.isHighTemp() && !tyreInfo.isLowPressure() && !tyreInfo.isSensorError() && !tyreInfo.isTempAlarm() &&
                    !tyreInfo.isAlarmed()) {
                hideTireWarning(mImgGreenFront, mViewFrontGrey, 1);
            }
        } else if (TextUtils.equals(tyreInfo.getTyreSnText().substring(0, 13), snRearLeft)) {
            // Rear left follows the same flow with thresholds 03, sound ids 51 to 56 and message
            // slot 2.
            rearLeftTyre = tyreInfo;
            TireSensorUtils.updateStatus(tyreInfo, rearLeftMaxPressure, rearLeftMinPressure, tireTempLimit);
            if (TireSensorUtils.isStatusPending(tyreInfo)) {
                return;
            }
            if (tyreInfo.isHighTemp() || tyreInfo.isLowPressure() || tyreInfo.isAlarmed()) {
                if (tyreInfo.isAlarmed()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(51);
                    warnRearLeftBar(activity.getResources().getString(R.string.str_tire_rear_left_leak), mImgGreenRear,
                            mTvBarRear);
                    alarmActive = true;
                    rearLeftBarWarned = true;
                    if (warnLevel == 0) {
                        warnLevel = 9;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(51);
                }
                if (tyreInfo.isLowPressure()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(52);
                    warnRearLeftBar(activity.getResources().getString(R.string.str_tire_rear_left_low_pressure),
                            mImgGreenRear, mTvBarRear);
                    alarmActive = true;
                    rearLeftBarWarned = true;
                    if (warnLevel == 0) {
                        warnLevel = 8;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(52);
                }
                if (tyreInfo.isHighTemp()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(53);
                    warnRearLeftBar(activity.getResources().getString(R.string.str_tire_rear_left_high_pressure),
                            mImgGreenRear, mTvBarRear);
                    alarmActive = true;
                    rearLeftBarWarned = true;
                    if (warnLevel == 0) {
                        warnLevel = 7;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(53);
                }
            } else {
                rearLeftBarWarned = false;
                dimTextView(mTvBarRear);
                AlarmVoicePlayer.getInstance().cancelAlarm(51);
                AlarmVoicePlayer.getInstance().cancelAlarm(52);
                AlarmVoicePlayer.getInstance().cancelAlarm(53);
            }
            mTvBarRear.setText(tyreInfo.formatPressure(pressureUnit));
            if (tyreInfo.isSensorError()) {
                AlarmVoicePlayer.getInstance().enqueueAlarm(54);
                warnRearLeftTemp(activity.getResources().getString(R.string.str_tire_rear_left_high_tp), mImgGreenRear,
                        mTvTpRear);
                alarmActive = true;
                rearLeftTempWarned = true;
                if (warnLevel == 0) {
                    warnLevel = 6;
                }
            } else {
                dimTextView(mTvTpRear);
                rearLeftTempWarned = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(54);
            }
            mTvTpRear.setText(tyreInfo.formatTemp(tpUnit));
            mTvRearVoltageValue.setText(tyreInfo.formatBatteryVoltage());
            mImgRearVoltage.setVisibility(View.VISIBLE);
            if (tyreInfo.isTempAlarm()) {
                mTvRearVoltageValue.setVisibility(View.VISIBLE);
                if (warnLevel == 0) {
                    warnLevel = 4;
                }
                if (tyreInfo.isDataValid()) {
                    rearLeftVoltageWarned = false;
                    warnRearLeftVoltage(activity.getResources().getString(R.string.str_tire_rear_left_low_battery),
                            mImgGreenRear);
                    alarmActive = true;
                    rearLeftVoltageWarned = true;
                    tyreInfo.setDataValid(false);
                    return;
                } else {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(56);
                    warnRearLeftVoltage(activity.getResources().getString(R.string.str_tire_rear_left_low_battery),
                            mImgGreenRear);
                    alarmActive = true;
                    rearLeftVoltageWarned = true;
                }
            } else {
                mTvRearVoltageValue.setVisibility(View.VISIBLE);
                showVoltageIcon(mImgRearVoltage, mTvRearVoltageValue);
                rearLeftVoltageWarned = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(56);
            }
            AlarmVoicePlayer.getInstance().startQueue();
            showWarnMessage(2);
            if (!tyreInfo.isHighTemp() && !tyreInfo.isLowPressure() && !tyreInfo.isSensorError() && tyreInfo.isTempAlarm() &&
                    !tyreInfo.isAlarmed()) {
                TireBlinkHelper.getInstance().stopBlink(mViewRearGrey);
            }
            if (!tyreInfo.isHighTemp() && !tyreInfo.isLowPressure() && !tyreInfo.isSensorError() && !tyreInfo.isTempAlarm() &&
                    !tyreInfo.isAlarmed()) {
                hideTireWarning(mImgGreenRear, mViewRearGrey, 2);
            }
        } else if (TextUtils.equals(tyreInfo.getTyreSnText().substring(0, 13), snFrontRight)) {
            // Front right follows the same flow with thresholds 02, sound ids 31 to 36 and message
            // slot 3.
            frontRightTyre = tyreInfo;
            TireSensorUtils.updateStatus(tyreInfo, frontRightMaxPressure, frontRightMinPressure, tireTempLimit);
            if (TireSensorUtils.isStatusPending(tyreInfo)) {
                return;
            }
            if (tyreInfo.isHighTemp() || tyreInfo.isLowPressure() || tyreInfo.isAlarmed()) {
                if (tyreInfo.isAlarmed()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(31);
                    warnFrontRightBar(activity.getResources().getString(R.string.str_tire_front_right_leak), mImgGreenFrontR,
                            mTvBarFrontR);
                    alarmActive = true;
                    frontRightBarWarned = true;
                    if (warnLevel == 0) {
                        warnLevel = 9;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(31);
                }
                if (tyreInfo.isLowPressure()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(32);
                    warnFrontRightBar(activity.getResources().getString(R.string.str_tire_front_right_low_pressure),
                            mImgGreenFrontR, mTvBarFrontR);
                    alarmActive = true;
                    frontRightBarWarned = true;
                    if (warnLevel == 0) {
                        warnLevel = 8;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(32);
                }
                if (tyreInfo.isHighTemp()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(33);
                    warnFrontRightBar(activity.getResources().getString(R.string.str_tire_front_right_high_pressure),
                            mImgGreenFrontR, mTvBarFrontR);
                    alarmActive = true;
                    frontRightBarWarned = true;
                    if (warnLevel == 0) {
                        warnLevel = 7;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(33);
                }
            } else {
                frontRightBarWarned = false;
                dimTextView(mTvBarFrontR);
                AlarmVoicePlayer.getInstance().cancelAlarm(31);
                AlarmVoicePlayer.getInstance().cancelAlarm(32);
                AlarmVoicePlayer.getInstance().cancelAlarm(33);
            }
            mTvBarFrontR.setText(tyreInfo.formatPressure(pressureUnit));
            if (tyreInfo.isSensorError()) {
                AlarmVoicePlayer.getInstance().enqueueAlarm(34);
                warnFrontRightTemp(activity.getResources().getString(R.string.str_tire_front_right_high_tp),
                        mImgGreenFrontR, mTvTpFrontR);
                alarmActive = true;
                frontRightTempWarned = true;
                if (warnLevel == 0) {
                    warnLevel = 6;
                }
            } else {
                dimTextView(mTvTpFrontR);
                frontRightTempWarned = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(34);
            }
            mTvTpFrontR.setText(tyreInfo.formatTemp(tpUnit));
            mTvFrontVoltageValueR.setText(tyreInfo.formatBatteryVoltage());
            mImgFrontVoltageR.setVisibility(View.VISIBLE);
            if (tyreInfo.isTempAlarm()) {
                mTvFrontVoltageValueR.setVisibility(View.VISIBLE);
                if (warnLevel == 0) {
                    warnLevel = 4;
                }
                if (tyreInfo.isDataValid()) {
                    frontRightVoltageWarned = false;
                    warnFrontRightVoltage(activity.getResources().getString(R.string.str_tire_front_right_low_battery),
                            mImgGreenFrontR);
                    alarmActive = true;
                    frontRightVoltageWarned = true;
                    tyreInfo.setDataValid(false);
                    return;
                } else {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(36);
                    warnFrontRightVoltage(activity.getResources().getString(R.string.str_tire_front_right_low_battery),
                            mImgGreenFrontR);
                    alarmActive = true;
                    frontRightVoltageWarned = true;
                }
            } else {
                mTvFrontVoltageValueR.setVisibility(View.VISIBLE);
                showVoltageIcon(mImgFrontVoltageR, mTvFrontVoltageValueR);
                frontRightVoltageWarned = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(36);
            }
            AlarmVoicePlayer.getInstance().startQueue();
            showWarnMessage(3);
            if (!tyreInfo.isHighTemp() && !tyreInfo.isLowPressure() && !tyreInfo.isSensorError() && tyreInfo.isTempAlarm() &&
                    !tyreInfo.isAlarmed()) {
                TireBlinkHelper.getInstance().stopBlink(mViewFrontRGrey);
            }
            if (!tyreInfo.isHighTemp() && !tyreInfo.isLowPressure() && !tyreInfo.isSensorError() && !tyreInfo.isTempAlarm() &&
                    !tyreInfo.isAlarmed()) {
                hideTireWarning(mImgGreenFrontR, mViewFrontRGrey, 3);
            }
        } else if (TextUtils.equals(tyreInfo.getTyreSnText().substring(0, 13), snRearRight)) {
            // Rear right follows the same flow with thresholds 04, sound ids 61 to 66 and message
            // slot 4.
            rearRightTyre = tyreInfo;
            TireSensorUtils.updateStatus(tyreInfo, rearRightMaxPressure, rearRightMinPressure, tireTempLimit);
            if (TireSensorUtils.isStatusPending(tyreInfo)) {
                return;
            }
            if (tyreInfo.isHighTemp() || tyreInfo.isLowPressure() || tyreInfo.isAlarmed()) {
                if (tyreInfo.isAlarmed()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(61);
                    warnRearRightBar(activity.getResources().getString(R.string.str_tire_rear_right_leak), mImgGreenRearR,
                            mTvBarRearR);
                    alarmActive = true;
                    rearRightBarWarned = true;
                    if (warnLevel == 0) {
                        warnLevel = 9;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(61);
                }
                if (tyreInfo.isLowPressure()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(62);
                    warnRearRightBar(activity.getResources().getString(R.string.str_tire_rear_right_low_pressure),
                            mImgGreenRearR, mTvBarRearR);
                    alarmActive = true;
                    rearRightBarWarned = true;
                    if (warnLevel == 0) {
                        warnLevel = 8;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(62);
                }
                if (tyreInfo.isHighTemp()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(63);
                    warnRearRightBar(activity.getResources().getString(R.string.str_tire_rear_right_high_pressure),
                            mImgGreenRearR, mTvBarRearR);
                    alarmActive = true;
                    rearRightBarWarned = true;
                    if (warnLevel == 0) {
                        warnLevel = 7;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(63);
                }
            } else {
                rearRightBarWarned = false;
                dimTextView(mTvBarRearR);
                AlarmVoicePlayer.getInstance().cancelAlarm(61);
                AlarmVoicePlayer.getInstance().cancelAlarm(62);
                AlarmVoicePlayer.getInstance().cancelAlarm(63);
            }
            mTvBarRearR.setText(tyreInfo.formatPressure(pressureUnit));
            if (tyreInfo.isSensorError()) {
                AlarmVoicePlayer.getInstance().enqueueAlarm(64);
                warnRearRightTemp(activity.getResources().getString(R.string.str_tire_rear_right_high_tp),
                        mImgGreenRearR, mTvTpRearR);
                alarmActive = true;
                rearRightTempWarned = true;
                if (warnLevel == 0) {
                    warnLevel = 6;
                }
            } else {
                dimTextView(mTvTpRearR);
                rearRightTempWarned = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(64);
            }
            mTvTpRearR.setText(tyreInfo.formatTemp(tpUnit));
            mTvRearVoltageValueR.setText(tyreInfo.formatBatteryVoltage());
            mImgRearVoltageR.setVisibility(View.VISIBLE);
            if (tyreInfo.isTempAlarm()) {
                mTvRearVoltageValueR.setVisibility(View.VISIBLE);
                if (warnLevel == 0) {
                    warnLevel = 4;
                }
                if (tyreInfo.isDataValid()) {
                    rearRightVoltageWarned = false;
                    warnRearRightVoltage(activity.getResources().getString(R.string.str_tire_rear_right_low_battery),
                            mImgGreenRearR);
                    alarmActive = true;
                    rearRightVoltageWarned = true;
                    tyreInfo.setDataValid(false);
                    return;
                } else {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(66);
                    warnRearRightVoltage(activity.getResources().getString(R.string.str_tire_rear_right_low_battery),
                            mImgGreenRearR);
                    alarmActive = true;
                    rearRightVoltageWarned = true;
                }
            } else {
                mTvRearVoltageValueR.setVisibility(View.VISIBLE);
                showVoltageIcon(mImgRearVoltageR, mTvRearVoltageValueR);
                rearRightVoltageWarned = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(66);
            }
            AlarmVoicePlayer.getInstance().startQueue();
            showWarnMessage(4);
            if (!tyreInfo.isHighTemp() && !tyreInfo.isLowPressure() && !tyreInfo.isSensorError() && tyreInfo.isTempAlarm() &&
                    !tyreInfo.isAlarmed()) {
                TireBlinkHelper.getInstance().stopBlink(mViewRearRGrey);
            }
            if (!tyreInfo.isHighTemp() && !tyreInfo.isLowPressure() && !tyreInfo.isSensorError() && !tyreInfo.isTempAlarm() &&
                    !tyreInfo.isAlarmed()) {
                hideTireWarning(mImgGreenRearR, mViewRearRGrey, 4);
            }
        }
        // Skips saving only while updateCount is exactly 1. Otherwise the save runs on a worker
        // thread.
        if (updateCount == 1) {
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                tireHelper.saveTyreData(tyreInfo);
            }
        });
    }

    /**
     * For battery warnings only the icon blinks, and only while pendingWarnType is 1 to 4; other
     * warnings blink both the body view and the icon. In both cases the icon gets the red
     * background and is made visible.
     */
    public final void showTireIcon(String message, ImageView mImgIcon, View view, boolean isDownVoltage) {
        if (isDownVoltage) {
            if (pendingWarnType == 1) {
                TireBlinkHelper.getInstance().startBlink(mImgIcon);
            } else if (pendingWarnType == 2) {
                TireBlinkHelper.getInstance().startBlink(mImgIcon);
            } else if (pendingWarnType == 3) {
                TireBlinkHelper.getInstance().startBlink(mImgIcon);
            } else if (pendingWarnType == 4) {
                TireBlinkHelper.getInstance().startBlink(mImgIcon);
            }
        } else {
            TireBlinkHelper.getInstance().startBlink(view);
            TireBlinkHelper.getInstance().startBlink(mImgIcon);
        }
        mImgIcon.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_red1));
        mImgIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Resets a value label to grey and stops its blink once its condition has cleared.
     */
    public final void dimTextView(TextView mTvSn) {
        mTvSn.setTextColor(Color.parseColor("#CCCCCC"));
        TireBlinkHelper.getInstance().stopBlink(mTvSn);
    }

    /**
     * Resets a wheel to grey, hides its icon and stops both blinks. If no alarm sounds remain
     * queued, the dialog is dismissed, which also stops the poll. If alarms remain but nothing is
     * pending, the title changes to the text for the first remaining alarm id.
     */
    public final void hideTireWarning(ImageView mImgGreen, View view, int i) {
        view.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_grey_new));
        mImgGreen.setVisibility(View.INVISIBLE);
        TireBlinkHelper.getInstance().stopBlink(view);
        TireBlinkHelper.getInstance().stopBlink(mImgGreen);
        if (AlarmVoicePlayer.getInstance().isQueueEmpty()) {
            if (warnDialog != null) {
                warnDialog.dismiss();
                alarmActive = false;
            }
        } else if (warnDialog != null && AlarmVoicePlayer.getInstance().isPendingEmpty()) {
            warnDialog.setTitleText(TireAlertHelper.getAlertText(AlarmVoicePlayer.getInstance().getFirstAlarmId(),
                    activity));
        }
    }

    /**
     * Restores the normal battery icon and stops the battery icon and label from blinking.
     */
    public final void showVoltageIcon(ImageView im_crime_low_battery, TextView mTvBattery) {
        im_crime_low_battery.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full));
        TireBlinkHelper.getInstance().stopBlink(im_crime_low_battery);
        TireBlinkHelper.getInstance().stopBlink(mTvBattery);
        mTvBattery.setVisibility(View.VISIBLE);
    }

    // Looks up the message for the current warning level; the result is not used further.
    public final void showWarnMessage(int slot) {
        String message;
        // Returns when no dialog has been created yet or the current reading raised nothing. Slots
        // 1 to 4 stand for front left, rear left, front right and rear right.
        if (warnDialog == null || warnLevel == 0) {
            return;
        }
        if (warnLevel == 4) {
            if (slot == 1) {
                message = activity.getResources().getString(R.string.str_tire_front_low_battery);
            } else if (slot == 2) {
                message = activity.getResources().getString(R.string.str_tire_rear_left_low_battery);
            } else if (slot == 3) {
                message = activity.getResources().getString(R.string.str_tire_front_right_low_battery);
            } else if (slot == 4) {
                message = activity.getResources().getString(R.string.str_tire_rear_right_low_battery);
            }
        } else if (warnLevel == 6) {
            if (slot == 1) {
                message = activity.getResources().getString(R.string.str_tire_front_high_tp);
            } else if (slot == 2) {
                message = activity.getResources().getString(R.string.str_tire_rear_left_high_tp);
            } else if (slot == 3) {
                message = activity.getResources().getString(R.string.str_tire_front_right_high_tp);
            } else if (slot == 4) {
                message = activity.getResources().getString(R.string.str_tire_rear_right_high_tp);
            }
        } else if (warnLevel == 7) {
            if (slot == 1) {
                message = activity.getResources().getString(R.string.str_tire_front_high_pressure);
            } else if (slot == 2) {
                message = activity.getResources().getString(R.string.str_tire_rear_left_high_pressure);
            } else if (slot == 3) {
                message = activity.getResources().getString(R.string.str_tire_front_right_high_pressure);
            } else if (slot == 4) {
                message = activity.getResources().getString(R.string.str_tire_rear_right_high_pressure);
            }
        } else if (warnLevel == 8) {
            if (slot == 1) {
                message = activity.getResources().getString(R.string.str_tire_front_low_pressure);
            } else if (slot == 2) {
                message = activity.getResources().getString(R.string.str_tire_rear_left_low_pressure);
            } else if (slot == 3) {
                message = activity.getResources().getString(R.string.str_tire_front_right_low_pressure);
            } else if (slot == 4) {
                message = activity.getResources().getString(R.string.str_tire_rear_right_low_pressure);
            }
        } else if (warnLevel == 9) {
            if (slot == 1) {
                message = activity.getResources().getString(R.string.str_tire_front_leak);
            } else if (slot == 2) {
                message = activity.getResources().getString(R.string.str_tire_rear_left_leak);
            } else if (slot == 3) {
                message = activity.getResources().getString(R.string.str_tire_front_right_leak);
            } else if (slot == 4) {
                message = activity.getResources().getString(R.string.str_tire_rear_right_leak);
            }
        }
    }

    /**
     * Each bar and temperature warning calls showWarnDialog and recolours the views to red on
     * every reading. The warned flag then stops the label and icon blinks from restarting while
     * the warning persists.
     */
    public final void warnFrontLeftBar(String message, ImageView mImgGreen, TextView mTvLeftBar) {
        showWarnDialog(message);
        mTvBarFront.setTextColor(Color.parseColor("#FF0000"));
        mViewFrontGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (frontLeftBarWarned) {
            return;
        }
        TireBlinkHelper.getInstance().startBlink(mTvLeftBar);
        showTireIcon(message, mImgGreen, mViewFrontGrey, false);
    }

    public final void warnFrontLeftTemp(String message, ImageView mImgGreen, TextView mTvLeftTp) {
        showWarnDialog(message);
        mTvTpFront.setTextColor(Color.parseColor("#FF0000"));
        mViewFrontGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (frontLeftTempWarned) {
            return;
        }
        TireBlinkHelper.getInstance().startBlink(mTvLeftTp);
        showTireIcon(message, mImgGreen, mViewFrontGrey, false);
    }

    /**
     * Battery warnings blink the battery icon and value. If this reading already set a level above
     * 4, the method returns before touching pendingWarnType or the tire icon.
     */
    public final void warnFrontLeftVoltage(String message, ImageView mImgGreen) {
        showWarnDialog(message);
        mImgFrontVoltage.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
        mViewFrontGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (frontLeftVoltageWarned) {
            return;
        }
        TireBlinkHelper.getInstance().startBlink(mImgFrontVoltage);
        TireBlinkHelper.getInstance().startBlink(mTvFrontVoltageValue);
        if (warnLevel > 4) {
            return;
        }
        pendingWarnType = 1;
        showTireIcon(message, mImgGreen, mViewFrontGrey, true);
    }

    /**
     * Same as warnFrontLeftBar but for the front-right views.
     */
    public final void warnFrontRightBar(String message, ImageView mImgGreen, TextView mTvRightBar) {
        showWarnDialog(message);
        mTvBarFrontR.setTextColor(Color.parseColor("#FF0000"));
        mViewFrontRGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (frontRightBarWarned) {
            return;
        }
        TireBlinkHelper.getInstance().startBlink(mTvRightBar);
        showTireIcon(message, mImgGreen, mViewFrontRGrey, false);
    }

    public final void warnFrontRightTemp(String message, ImageView mImgGreen, TextView mTvRightTp) {
        showWarnDialog(message);
        mTvTpFrontR.setTextColor(Color.parseColor("#FF0000"));
        mViewFrontRGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (frontRightTempWarned) {
            return;
        }
        TireBlinkHelper.getInstance().startBlink(mTvRightTp);
        showTireIcon(message, mImgGreen, mViewFrontRGrey, false);
    }

    /**
     * Same as warnFrontLeftVoltage for front right, setting pendingWarnType to 4.
     */
    public final void warnFrontRightVoltage(String message, ImageView mImgGreen) {
        showWarnDialog(message);
        mImgFrontVoltageR.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
        mViewFrontRGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (frontRightVoltageWarned) {
            return;
        }
        TireBlinkHelper.getInstance().startBlink(mImgFrontVoltageR);
        TireBlinkHelper.getInstance().startBlink(mTvFrontVoltageValueR);
        if (warnLevel > 4) {
            return;
        }
        pendingWarnType = 4;
        showTireIcon(message, mImgGreen, mViewFrontRGrey, true);
    }

    /**
     * Rear-left and rear-right bar and temperature warnings follow warnFrontLeftBar, each with its
     * own views and warned flag.
     */
    public final void warnRearLeftBar(String message, ImageView mImgGreen, TextView mTvLeftBar) {
        showWarnDialog(message);
        mTvBarRear.setTextColor(Color.parseColor("#FF0000"));
        mViewRearGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rearLeftBarWarned) {
            return;
        }
        TireBlinkHelper.getInstance().startBlink(mTvLeftBar);
        showTireIcon(message, mImgGreen, mViewRearGrey, false);
    }

    public final void warnRearRightBar(String message, ImageView mImgGreen, TextView mTvRightBar) {
        showWarnDialog(message);
        mTvBarRearR.setTextColor(Color.parseColor("#FF0000"));
        mViewRearRGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rearRightBarWarned) {
            return;
        }
        TireBlinkHelper.getInstance().startBlink(mTvRightBar);
        showTireIcon(message, mImgGreen, mViewRearRGrey, false);
    }

    public final void warnRearLeftTemp(String message, ImageView mImgGreen, TextView mTvLeftTp) {
        showWarnDialog(message);
        mTvTpRear.setTextColor(Color.parseColor("#FF0000"));
        mViewRearGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rearLeftTempWarned) {
            return;
        }
        TireBlinkHelper.getInstance().startBlink(mTvLeftTp);
        showTireIcon(message, mImgGreen, mViewRearGrey, false);
    }

    public final void warnRearRightTemp(String message, ImageView mImgGreen, TextView mTvRightTp) {
        showWarnDialog(message);
        mTvTpRearR.setTextColor(Color.parseColor("#FF0000"));
        mViewRearRGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rearRightTempWarned) {
            return;
        }
        TireBlinkHelper.getInstance().startBlink(mTvRightTp);
        showTireIcon(message, mImgGreen, mViewRearRGrey, false);
    }

    /**
     * Same as warnFrontLeftVoltage for rear left, setting pendingWarnType to 2.
     */
    public final void warnRearLeftVoltage(String message, ImageView mImgGreen) {
        showWarnDialog(message);
        mImgRearVoltage.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
        mViewRearGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rearLeftVoltageWarned) {
            return;
        }
        TireBlinkHelper.getInstance().startBlink(mImgRearVoltage);
        TireBlinkHelper.getInstance().startBlink(mTvRearVoltageValue);
        if (warnLevel > 4) {
            return;
        }
        pendingWarnType = 2;
        showTireIcon(message, mImgGreen, mViewRearGrey, true);
    }

    /**
     * Same as warnFrontLeftVoltage for rear right, setting pendingWarnType to 3.
     */
    public final void warnRearRightVoltage(String message, ImageView mImgGreen) {
        showWarnDialog(message);
        mImgRearVoltageR.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
        mViewRearRGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rearRightVoltageWarned) {
            return;
        }
        TireBlinkHelper.getInstance().startBlink(mImgRearVoltageR);
        TireBlinkHelper.getInstance().startBlink(mTvRearVoltageValueR);
        if (warnLevel > 4) {
            return;
        }
        pendingWarnType = 3;
        showTireIcon(message, mImgGreen, mViewRearRGrey, true);
    }

    /**
     * Display-only path: it writes pressure, temperature and voltage for the matched wheel without
     * checking thresholds, sounds or warned flags. It is used in swap mode and as the fallback in
     * refreshTyres.
     */
    public final void updateTireDisplay(TyreInfo tyreInfo) {
        if (tyreInfo == null) {
            return;
        }
        if (TextUtils.equals(tyreInfo.getTyreSnText().substring(0, 13), snFrontLeft)) {
            mTvBarFront.setText(tyreInfo.formatPressure(pressureUnit));
            mTvTpFront.setText(tyreInfo.formatTemp(tpUnit));
            mTvFrontVoltageValue.setVisibility(View.VISIBLE);
            mTvFrontVoltageValue.setText(tyreInfo.formatBatteryVoltage());
            mImgFrontVoltage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(tyreInfo.getTyreSnText().substring(0, 13), snRearLeft)) {
            mTvBarRear.setText(tyreInfo.formatPressure(pressureUnit));
            mTvTpRear.setText(tyreInfo.formatTemp(tpUnit));
            mTvRearVoltageValue.setVisibility(View.VISIBLE);
            mTvRearVoltageValue.setText(tyreInfo.formatBatteryVoltage());
            mImgRearVoltage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(tyreInfo.getTyreSnText().substring(0, 13), snFrontRight)) {
            mTvBarFrontR.setText(tyreInfo.formatPressure(pressureUnit));
            mTvTpFrontR.setText(tyreInfo.formatTemp(tpUnit));
            mTvFrontVoltageValueR.setVisibility(View.VISIBLE);
            mTvFrontVoltageValueR.setText(tyreInfo.formatBatteryVoltage());
            mImgFrontVoltageR.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(tyreInfo.getTyreSnText().substring(0, 13), snRearRight)) {
            mTvBarRearR.setText(tyreInfo.formatPressure(pressureUnit));
            mTvTpRearR.setText(tyreInfo.formatTemp(tpUnit));
            mTvRearVoltageValueR.setVisibility(View.VISIBLE);
            mTvRearVoltageValueR.setText(tyreInfo.formatBatteryVoltage());
            mImgRearVoltageR.setVisibility(View.VISIBLE);
        }
        // Follows the same save rule as handleTire: nothing is saved while updateCount is exactly
        // 1.
        if (updateCount == 1) {
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                tireHelper.saveTyreData(tyreInfo);
            }
        });
    }

    public final void refreshTyres() {
        // The four readings are captured before branching, so the fallback displays in the worker
        // block use these snapshots rather than the re-read values.
        TyreInfo tyreA = TyreManger.getInstance().getTyre(snFrontLeft);
        TyreInfo tyreB = TyreManger.getInstance().getTyre(snRearLeft);
        TyreInfo tyreC = TyreManger.getInstance().getTyre(snFrontRight);
        TyreInfo tyreD = TyreManger.getInstance().getTyre(snRearRight);
        // In swap mode, stored readings are only redrawn, and wheels with no stored reading are
        // skipped.
        if (tireSwapMode) {
            if (tyreA != null) {
                updateTireDisplay(tyreA);
            }
            if (tyreB != null) {
                updateTireDisplay(tyreB);
            }
            if (tyreC != null) {
                updateTireDisplay(tyreC);
            }
            if (tyreD != null) {
                updateTireDisplay(tyreD);
            }
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Each wheel is re-read on the worker thread and passed to updateAlarm with its
                // timestamp. UI work is then posted to the main thread, because handleTire and
                // updateTireDisplay touch views.
                TyreInfo frontLeftFromDb = TyreManger.getInstance().getTyre(snFrontLeft);
                if (frontLeftFromDb != null) {
                    TireSensorUtils.updateAlarm(frontLeftFromDb.getTimestamp(), frontLeftFromDb, snFrontLeft);
                }
                // TextUtils.equals here compares the whole sensor text with the 13-character
                // serial, so handleTire runs only when getTyreSnText equals the serial exactly;
                // otherwise the earlier snapshot goes to updateTireDisplay.
                if (frontLeftFromDb != null && TextUtils.equals(snFrontLeft, frontLeftFromDb.getTyreSnText())) {
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            handleTire(frontLeftFromDb);
                        }
                    });
                } else if (tyreA != null) {
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            updateTireDisplay(tyreA);
                        }
                    });
                }
                TyreInfo rearLeftFromDb = TyreManger.getInstance().getTyre(snRearLeft);
                if (rearLeftFromDb != null) {
                    TireSensorUtils.updateAlarm(rearLeftFromDb.getTimestamp(), rearLeftFromDb, snRearLeft);
                }
                if (rearLeftFromDb != null && TextUtils.equals(snRearLeft, rearLeftFromDb.getTyreSnText())) {
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            handleTire(rearLeftFromDb);
                        }
                    });
                } else if (tyreB != null) {
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            updateTireDisplay(tyreB);
                        }
                    });
                }
                TyreInfo frontRightFromDb = TyreManger.getInstance().getTyre(snFrontRight);
                if (frontRightFromDb != null) {
                    TireSensorUtils.updateAlarm(frontRightFromDb.getTimestamp(), frontRightFromDb, snFrontRight);
                }
                if (frontRightFromDb != null && TextUtils.equals(snFrontRight, frontRightFromDb.getTyreSnText())) {
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            handleTire(frontRightFromDb);
                        }
                    });
                } else if (tyreC != null) {
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            updateTireDisplay(tyreC);
                        }
                    });
                }
                TyreInfo rearRightFromDb = TyreManger.getInstance().getTyre(snRearRight);
                if (rearRightFromDb != null) {
                    TireSensorUtils.updateAlarm(rearRightFromDb.getTimestamp(), rearRightFromDb, snRearRight);
                }
                if (rearRightFromDb != null && TextUtils.equals(snRearRight, rearRightFromDb.getTyreSnText())) {
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            handleTire(rearRightFromDb);
                        }
                    });
                } else if (tyreD != null) {
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            updateTireDisplay(tyreD);
                        }
                    });
                }
            }
        });
    }

    public final void applyUnits() {
        if (settingsPrefs == null) {
            return;
        }
        // Defaults are 1 (Bar) and 4 (Celsius). Any other stored value leaves the unit labels
        // unchanged but is still passed to the format methods.
        pressureUnit = settingsPrefs.getInt("unitPs", 1);
        tpUnit = settingsPrefs.getInt("unitTp", 4);
        if (pressureUnit == 1) {
            mTvPsFrontUnit.setText("Bar");
            mTvPsRearUnit.setText("Bar");
            mTvPsFrontRUnit.setText("Bar");
            mTvPsRearRUnit.setText("Bar");
        } else if (pressureUnit == 2) {
            mTvPsFrontUnit.setText("Psi");
            mTvPsFrontRUnit.setText("Psi");
            mTvPsRearUnit.setText("Psi");
            mTvPsRearRUnit.setText("Psi");
        } else if (pressureUnit == 3) {
            mTvPsFrontUnit.setText("Kpa");
            mTvPsFrontRUnit.setText("Kpa");
            mTvPsRearUnit.setText("Kpa");
            mTvPsRearRUnit.setText("Kpa");
        }
        if (tpUnit == 4) {
            mTvFrontTpUnit.setText("\u00b0C");
            mTvFrontRTpUnit.setText("\u00b0C");
            mTvRearTpUnit.setText("\u00b0C");
            mTvRearRTpUnit.setText("\u00b0C");
        } else if (tpUnit == 5) {
            mTvFrontTpUnit.setText("\u2109");
            mTvFrontRTpUnit.setText("\u2109");
            mTvRearTpUnit.setText("\u2109");
            mTvRearRTpUnit.setText("\u2109");
        }
        // Re-renders the cached readings in the new units so the labels and values agree without
        // waiting for the next sensor update.
        if (frontLeftTyre != null) {
            mTvBarFront.setText(frontLeftTyre.formatPressure(pressureUnit));
            mTvTpFront.setText(frontLeftTyre.formatTemp(tpUnit));
        }
        if (rearLeftTyre != null) {
            mTvBarRear.setText(rearLeftTyre.formatPressure(pressureUnit));
            mTvTpRear.setText(rearLeftTyre.formatTemp(tpUnit));
        }
        if (frontRightTyre != null) {
            mTvBarFrontR.setText(frontRightTyre.formatPressure(pressureUnit));
            mTvTpFrontR.setText(frontRightTyre.formatTemp(tpUnit));
        }
        if (rearRightTyre != null) {
            mTvBarRearR.setText(rearRightTyre.formatPressure(pressureUnit));
            mTvTpRearR.setText(rearRightTyre.formatTemp(tpUnit));
        }
    }

    public final void applyScreenOn() {
        if (settingsPrefs == null) {
            return;
        }
        // The screen-on setting defaults to true when the key is missing.
        boolean screenOn = settingsPrefs.getBoolean("isScreenOn", true);
        if (screenOn) {
            // The screen stays on by default.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Clears alarmActive and every warned flag, so the next alarm reopens the dialog and restarts
     * the blinks; it stops no sounds and dismisses nothing itself.
     */
    public final void clearAlarmFlags() {
        alarmActive = false;
        frontLeftBarWarned = false;
        frontLeftTempWarned = false;
        frontLeftVoltageWarned = false;
        rearLeftBarWarned = false;
        rearLeftTempWarned = false;
        rearLeftVoltageWarned = false;
        frontRightBarWarned = false;
        frontRightTempWarned = false;
        frontRightVoltageWarned = false;
        rearRightBarWarned = false;
        rearRightTempWarned = false;
        rearRightVoltageWarned = false;
    }

    /**
     * Empty; initState calls it only in alarm mode, after hiding the icons.
     */
    public final void noOp() {
    }


}
