/*
 * Runs a three-tyre pressure-monitoring screen. It reads the three sensor serials (A front-left, B
 * front-right, C rear) from the selected device's stored JSON and receives readings through an
 * observer on TyreManger. In swap mode a reading only prints its values; otherwise it is checked
 * against per-position thresholds and can raise red colours, blinking, queued AlarmVoicePlayer ids
 * and a warning dialog. initView wires listeners, state, the one-second dialog poll, the observer
 * and the stored thresholds, and reloadSettings re-reads preferences, units and the latest stored
 * readings. In swap mode two tyres are selected, and confirming sends the exchanged serial layout
 * to the device, then rebuilds the screen.
 */
package com.minerix.myapplication.mvp.threeAcar;

import android.content.Context;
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
import com.minerix.myapplication.activity.MainActivity;
import com.minerix.myapplication.activity.ThreeACarActivity;
import com.minerix.myapplication.activity.TireSettingsActivity;
import com.minerix.myapplication.bean.BLE_TPMS_SN_THREE;
import com.minerix.myapplication.bean.ThreeTireBean;
import com.minerix.myapplication.dialog.TireSwapDialog;
import com.minerix.myapplication.dialog.WarnDialog;
import com.minerix.myapplication.model.TyreManger;

import app.alarm.AlarmVoicePlayer;
import app.alarm.TyreInfo;
import app.alarm.TyreInfoRepository;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.threeacar.ThreeACarPresenter;
import app.threeacar.base.ThreeACarBasePresenter;
import app.threeacar.base.ThreeACarBaseView;
import app.tire.util.JsonUtils;
import app.tire.util.TireAlertHelper;
import app.tire.util.TireBlinkHelper;
import app.tire.util.TireSensorUtils;
import app.tire.util.ThreadUtils;
import app.topbar.TopBar;

public class ThreeACarView extends ThreeACarBaseView {


    /**
     * Butter Knife binds these from the layout. Fields with no suffix belong to front-left, those
     * ending in R to front-right and those with Rear to the rear tyre, the same positions
     * applyTyreDataInstance gives snA, snB and snC.
     */
    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;
    @BindView(R.id.ivLogo)
    public ImageView mIvLogo;
    @BindView(R.id.ivRight)
    public ImageView mIvRight;
    @BindView(R.id.imageViewBack)
    public ImageView mImageViewBack;
    @BindView(R.id.img_car)
    public ImageView mImgCar;
    @BindView(R.id.tv_bar_front)
    public TextView mTvBarFront;
    @BindView(R.id.tv_ps_front_unit)
    public TextView mTvPsFrontUnit;
    @BindView(R.id.tv_rear_voltage_value)
    public TextView mTvRearVoltageValue;
    @BindView(R.id.img_rear_voltage)
    public ImageView mImgRearVoltage;
    @BindView(R.id.tv_bar_rear)
    public TextView mTvBarRear;
    @BindView(R.id.tv_ps_rear_unit)
    public TextView mTvPsRearUnit;
    @BindView(R.id.tv_tp_rear)
    public TextView mTvTpRear;
    @BindView(R.id.tv_rear_tp_unit)
    public TextView mTvRearTpUnit;
    @BindView(R.id.tv_tp_front)
    public TextView mTvTpFront;
    @BindView(R.id.tv_front_tp_unit)
    public TextView mTvFrontTpUnit;
    @BindView(R.id.tv_front_voltage_value)
    public TextView mTvFrontVoltageValue;
    @BindView(R.id.img_front_voltage)
    public ImageView mImgFrontVoltage;
    @BindView(R.id.tv_sn_front)
    public TextView mTvSnFront;
    @BindView(R.id.tv_sn_rear)
    public TextView mTvSnRear;
    @BindView(R.id.img_green_front)
    public ImageView mImgGreenFront;
    @BindView(R.id.img_green_rear)
    public ImageView mImgGreenRear;
    @BindView(R.id.view_rear_grey)
    public View mViewRearGrey;
    @BindView(R.id.view_shadow_rear)
    public View mViewShadowRear;
    @BindView(R.id.view_front_grey)
    public View mViewFrontGrey;
    @BindView(R.id.view_front)
    public View mViewFront;
    @BindView(R.id.view_shadow)
    public View mViewShadow;
    @BindView(R.id.view_rear)
    public View mViewRear;
    @BindView(R.id.tv_bar_front_R)
    public TextView mTvBarFrontR;
    @BindView(R.id.tv_ps_front_r_unit)
    public TextView mTvPsFrontRUnit;
    @BindView(R.id.tv_sn_front_R)
    public TextView mTvSnFrontR;
    @BindView(R.id.tv_tp_front_R)
    public TextView mTvTpFrontR;
    @BindView(R.id.tv_front_r_tp_unit)
    public TextView mTvFrontRTpUnit;
    @BindView(R.id.img_green_front_r)
    public ImageView mImgGreenFrontR;
    @BindView(R.id.view_front_r_grey)
    public View mViewFrontRGrey;
    @BindView(R.id.view_shadow_r)
    public View mViewShadowR;
    @BindView(R.id.view_front_R)
    public View mViewFrontR;
    @BindView(R.id.tv_front_voltage_value_R)
    public TextView mTvFrontVoltageValueR;
    @BindView(R.id.img_front_voltage_R)
    public ImageView mImgFrontVoltageR;


    /**
     * Per-device preferences, named by the device serial and set in loadSensorSettings; loadUnits
     * and applyScreenOnSetting do nothing while it is still null.
     */
    public SharedPreferences preferences;
    /**
     * Codes read in loadUnits: tpUnit 4 is °C and 5 is ℉; psUnit 1 is Bar, 2 Psi, 3 Kpa. They are
     * handed unchanged to TyreInfo.formatTemp and formatPressure.
     */
    public int tpUnit;
    public int psUnit;
    /**
     * tpThreshold defaults to 80 and goes with one pressure pair into
     * TireSensorUtils.updateStatus: pair 01 for the snA tyre, 02 for snB and 03 for snC.
     */
    public int tpThreshold;
    public double minPressure01, maxPressure01, minPressure02, maxPressure02, minPressure03, maxPressure03;
    public WarnDialog warnDialog;
    /**
     * True when the intent's is_tire_swap extra was true; then readings only refresh values and
     * taps on the tyres select them for exchange.
     */
    public boolean tireSwapMode;
    public TyreInfoRepository alarmHelper;


    public boolean frontLeftSelected, frontRightSelected, rearSelected;//当前轮胎是否被用户选中

    /**
     * Serials from the device JSON. Incoming readings are matched on the first 13 characters of
     * their SN text. deviceSn is the device serial sent with the swap request.
     */
    public String snA, snB, snC, deviceSn;

    /**
     * Gate for showWarnDialog: while true, further alarms do not re-show the dialog; closing or
     * dismissing it sets it back to false.
     */
    public boolean alarmActive;
    /**
     * Drives the one-second poll of the alarm player's pending queue while the warning dialog is
     * up; posted in showWarnDialog, removed on dismiss and in stopAlarms.
     */
    public Handler refreshHandler;
    public Runnable blinkRunnable;
    /**
     * Last reading applied per position, kept so loadUnits can reprint values in new units; null
     * until that position's first applied reading.
     */
    public TyreInfo rearTyre, frontLeftTyre, frontRightTyre;
    public int activeTyreSlot; //当前轮胎原系统轮胎编号
    /**
     * alertQueueHead and alertQueueTail hold the order of swap-mode selections (1 front-left, 2
     * rear, 3 front-right, 0 empty). alertLevel is the top alarm of the reading being applied, and
     * alertPosition is the position of the latest battery alert.
     */
    public int alertQueueTail, alertQueueHead, alertLevel, alertPosition;
    /**
     * Per position and alarm kind, these make each show*Alert method start its blinking only once;
     * each is cleared when the matching value reads normal again.
     */
    public boolean frontPressureAlerted, frontTempAlerted, frontVoltageAlerted, rearPressureAlerted, rearTempAlerted, rearVoltageAlerted, rightFrontPressureAlerted, rightFrontTempAlerted, rightFrontVoltageAlerted;
    public int updateCount; //用于记录前后车轮数据更新时的 计数


    /**
     * Reads the saved unit codes (defaults 1 and 4, Bar and °C), relabels all three tyres and
     * reprints any reading already applied. A code outside the listed ones leaves the labels as
     * they were, but values are still formatted with it.
     */
    public final void loadUnits() {
        if (preferences == null) return;


        psUnit = preferences.getInt("unitPs", 1);
        tpUnit = preferences.getInt("unitTp", 4);

        // 压力单位
        if (psUnit == 1) {
            mTvPsFrontUnit.setText("Bar");
            mTvPsRearUnit.setText("Bar");
            mTvPsFrontRUnit.setText("Bar");
        } else if (psUnit == 2) {
            mTvPsFrontUnit.setText("Psi");
            mTvPsFrontRUnit.setText("Psi");
            mTvPsRearUnit.setText("Psi");
        } else if (psUnit == 3) {
            mTvPsFrontUnit.setText("Kpa");
            mTvPsFrontRUnit.setText("Kpa");
            mTvPsRearUnit.setText("Kpa");
        }


        // 温度单位
        if (tpUnit == 4) {
            mTvFrontTpUnit.setText("°C");
            mTvFrontRTpUnit.setText("°C");
            mTvRearTpUnit.setText("°C");
        } else if (tpUnit == 5) {
            mTvFrontTpUnit.setText("℉");
            mTvFrontRTpUnit.setText("℉");
            mTvRearTpUnit.setText("℉");
        }

        // Each block is skipped until a reading for that position has passed through
        // applyTyreDataInstance.
        if (frontLeftTyre != null) {
            mTvBarFront.setText(frontLeftTyre.formatPressure(psUnit));
            mTvTpFront.setText(frontLeftTyre.formatTemp(tpUnit));
        }
        if (rearTyre != null) {
            mTvBarRear.setText(rearTyre.formatPressure(psUnit));
            mTvTpRear.setText(rearTyre.formatTemp(tpUnit));
        }
        if (frontRightTyre != null) {
            mTvBarFrontR.setText(frontRightTyre.formatPressure(psUnit));
            mTvTpFrontR.setText(frontRightTyre.formatTemp(tpUnit));
        }
    }

    /**
     * Used before leaving for settings, so that after returning the next abnormal reading reopens
     * the dialog and restarts every blink instead of being suppressed by stale flags.
     */
    public final void resetFlags() {
        alarmActive = false;
        frontPressureAlerted = frontTempAlerted = frontVoltageAlerted = rearPressureAlerted = rearTempAlerted = rearVoltageAlerted = rightFrontPressureAlerted = rightFrontTempAlerted = rightFrontVoltageAlerted = false;
    }

    /**
     * Wires the header buttons and six tyre tap targets. Outside swap mode the tyre targets ignore
     * taps. In swap mode each tap toggles a selection flag, the icon's background alpha and its
     * blink, and records the change through updateAlertQueue, where 1, 2 and 3 select and 7, 8 and
     * 9 deselect.
     */
    public final void setupClickListeners() {
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击进入设置
                if (!tireSwapMode) {
                    // Outside swap mode the right button opens settings and silences the screen:
                    // flags reset, dialog dismissed, alarm player emptied.
                    activity.addToStack(activity);
                    TireSettingsActivity.start(activity);
                    resetFlags();
                    if (warnDialog != null) {
                        warnDialog.dismiss();
                    }
                    AlarmVoicePlayer.getInstance().clearAll();
                } else {
                    // Any two selected tyres allow a swap, and with fewer the tap does nothing.
                    // Selecting a third tyre already deselects the earliest one in
                    // updateAlertQueue.
                    if ((frontLeftSelected && rearSelected) || (frontRightSelected && frontLeftSelected) || (frontRightSelected && rearSelected)) {
                        TireSwapDialog tireSwapDialog = new TireSwapDialog(activity);
                        tireSwapDialog.show();
                        tireSwapDialog.setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tireSwapDialog.dismiss();
                                showProgress(activity.getString(R.string.str_sensor_swap_ing));
                                // The device requests run on ThreadUtils' worker, not on the main
                                // thread.
                                ThreadUtils.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        String ibdr_name = SelectedDeviceManager.getInstance().getDevice().getIbdr_name();
                                        // Sends the exchanged layout; if this fails, a fail toast
                                        // is shown. Only when the follow-up device-info request
                                        // also succeeds is the new layout stored locally and the
                                        // screen rebuilt.
                                        if (DeviceApi.updateIbdrSetting(deviceSn, "20", ibdr_name, buildTireSwapPayload()).isSucceeded()) {
                                            if (DeviceApi.getDeviceInfoByIdentity("0", "125,124,162,16101,16103,16104,16105", null).isSucceeded()) {
                                                hideProgress();
                                                ToastUtils.showShort(activity.getResources().getText(R.string.str_sensor_swap_success));
                                                // buildTireSwapPayload runs again here and must come
                                                // before loadSerialNumbers. It reads snA, snB and
                                                // snC, which still hold the old layout, so it yields
                                                // the same JSON that was sent. Only after the stored
                                                // data is replaced does loadSerialNumbers pick up
                                                // the exchanged serials.
                                                SelectedDeviceManager.getInstance().getDevice().setIbdr_other_data(buildTireSwapPayload());
                                                loadSerialNumbers();
                                                // All stacked activities close and ThreeACarActivity
                                                // starts again, so the screen is rebuilt from the
                                                // updated device data.
                                                activity.finishAll();
                                                ThreeACarActivity.start(activity, null, false);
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
                }
            }
        });
        // Toggles the front-left selection; codes 1 and 7 go to updateAlertQueue.
        mImgGreenFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tireSwapMode) {
                    return;
                }
                if (!frontLeftSelected) {
                    mImgGreenFront.getBackground().setAlpha(255);//不透明
                    TireBlinkHelper.getInstance().startBlink(mImgGreenFront);//闪烁过程
                    frontLeftSelected = true;//前左处于被选中状态
                    updateAlertQueue(1);
                } else {
                    mImgGreenFront.getBackground().setAlpha(0);//透明
                    TireBlinkHelper.getInstance().stopBlink(mImgGreenFront);//停止闪烁
                    frontLeftSelected = false;//前左处于未选中状态
                    updateAlertQueue(7);
                }
            }
        });
        // Tapping the rear shadow toggles the same rear selection and icon as the mImgGreenRear
        // listener.
        mViewShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tireSwapMode) {
                    return;
                }
                if (!rearSelected) {
                    mImgGreenRear.getBackground().setAlpha(255);//不透明
                    TireBlinkHelper.getInstance().startBlink(mImgGreenRear);//闪烁过程
                    rearSelected = true;//后轮处于被选中状态
                    updateAlertQueue(2);
                } else {
                    mImgGreenRear.getBackground().setAlpha(0);//透明
                    TireBlinkHelper.getInstance().stopBlink(mImgGreenRear);//停止闪烁
                    rearSelected = false;//后轮处于未选中状态
                    updateAlertQueue(8);
                }
            }
        });
        mImgGreenFrontR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tireSwapMode) {
                    return;
                }
                if (!frontRightSelected) {
                    mImgGreenFrontR.getBackground().setAlpha(255);//不透明
                    TireBlinkHelper.getInstance().startBlink(mImgGreenFrontR);//闪烁过程
                    frontRightSelected = true;//前右处于被选中状态
                    updateAlertQueue(3);
                } else {
                    mImgGreenFrontR.getBackground().setAlpha(0);//透明
                    TireBlinkHelper.getInstance().stopBlink(mImgGreenFrontR);//停止闪烁
                    frontRightSelected = false;//前右处于未选中状态
                    updateAlertQueue(9);
                }
            }
        });
        // This target toggles the front-left selection and mImgGreenFront, exactly like the
        // mImgGreenFront listener.
        mViewShadowR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tireSwapMode) {
                    return;
                }
                if (!frontLeftSelected) {
                    mImgGreenFront.getBackground().setAlpha(255);//不透明
                    TireBlinkHelper.getInstance().startBlink(mImgGreenFront);//闪烁过程
                    frontLeftSelected = true;//前左处于被选中状态
                    updateAlertQueue(1);
                } else {
                    mImgGreenFront.getBackground().setAlpha(0);//透明
                    TireBlinkHelper.getInstance().stopBlink(mImgGreenFront);//停止闪烁
                    frontLeftSelected = false;//前左处于未选中状态
                    updateAlertQueue(7);
                }
            }
        });
        // Toggles the rear selection; codes 2 and 8.
        mImgGreenRear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tireSwapMode) {
                    return;
                }
                if (!rearSelected) {
                    mImgGreenRear.getBackground().setAlpha(255);//不透明
                    TireBlinkHelper.getInstance().startBlink(mImgGreenRear);//闪烁过程
                    rearSelected = true;//后轮处于被选中状态
                    updateAlertQueue(2);
                } else {
                    mImgGreenRear.getBackground().setAlpha(0);//透明
                    TireBlinkHelper.getInstance().stopBlink(mImgGreenRear);//停止闪烁
                    rearSelected = false;//后轮处于未选中状态
                    updateAlertQueue(8);
                }
            }
        });
        // This target toggles the front-right selection and mImgGreenFrontR, exactly like the
        // mImgGreenFrontR listener.
        mViewShadowRear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tireSwapMode) {
                    return;
                }
                if (!frontRightSelected) {
                    mImgGreenFrontR.getBackground().setAlpha(255);//不透明
                    TireBlinkHelper.getInstance().startBlink(mImgGreenFrontR);//闪烁过程
                    frontRightSelected = true;//前右处于被选中状态
                    updateAlertQueue(3);
                } else {
                    mImgGreenFrontR.getBackground().setAlpha(0);//透明
                    TireBlinkHelper.getInstance().stopBlink(mImgGreenFrontR);//停止闪烁
                    frontRightSelected = false;//前右处于未选中状态
                    updateAlertQueue(9);

                }
            }
        });
        // In swap mode back just closes this screen; otherwise MainActivity opens with a
        // slide-in-from-left transition.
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

    /**
     * Resets selection, serials, alarm flags and counters, then loads and shows the serials and
     * applies the swap-mode layout. The intent must carry extras: getExtras() returns null
     * otherwise, and the is_tire_swap lookup would throw.
     */
    public final void initState() {
        tireSwapMode = false;
        frontLeftSelected = false;
        rearSelected = false;
        frontRightSelected = false;
        snA = null;
        snC = null;
        deviceSn = null;
        alarmActive = false;
        // Front-left bounds before preferences are read; loadSensorSettings, called later in
        // initView, overwrites them with saved values or the same defaults.
        maxPressure01 = 3.3;
        minPressure01 = 1.7;

        activeTyreSlot = 0;
        alertQueueHead = alertQueueTail = alertPosition = 0;
        frontPressureAlerted = frontTempAlerted = frontVoltageAlerted = rearPressureAlerted = rearTempAlerted = rearVoltageAlerted = rightFrontPressureAlerted = rightFrontTempAlerted = rightFrontVoltageAlerted = false;

        updateCount = 0;


        // Fills snA, snB, snC and deviceSn before the observer begins matching readings against
        // them.
        loadSerialNumbers();

        // The car image is raised first and the three tyre icons after it, so the icons end up
        // drawn above the car.
        mImgCar.bringToFront();
        mImgGreenFrontR.bringToFront();
        mImgGreenFront.bringToFront();
        mImgGreenRear.bringToFront();

        //换位模式
        if (tireSwapMode = activity.getIntent().getExtras().getBoolean("is_tire_swap")) {
            // Reached when the is_tire_swap extra, assigned to tireSwapMode inside the condition,
            // is true.
            showTireSwapHeader();
        } else {
            // Outside swap mode the selection icons are GONE, so they take no space and get no
            // taps.
            mImgGreenFront.setVisibility(View.GONE);
            mImgGreenRear.setVisibility(View.GONE);
            mImgGreenFrontR.setVisibility(View.GONE);
        }
        //显示底部SN
        showSerialNumbers();
    }

    /**
     * Parses the device's ibdr_other_data: URL-decoded, any remaining '+' removed, then read by
     * Gson as ThreeTireBean. The stored data must contain the BLE_TPMS_SN object, or the getter
     * chain throws.
     */
    public final void loadSerialNumbers() {
        String device_state = SelectedDeviceManager.getInstance().getDevice().getIbdr_other_data();
        String state = Uri.decode(device_state).replace("+", "");
        Gson gson = new Gson();
        ThreeTireBean threeTireBean = gson.fromJson(state, ThreeTireBean.class);
        snA = String.valueOf(threeTireBean.getBLE_TPMS_SN().getA_SN());
        snB = String.valueOf(threeTireBean.getBLE_TPMS_SN().getB_SN());
        snC = String.valueOf(threeTireBean.getBLE_TPMS_SN().getC_SN());
        deviceSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
    }

    /**
     * Builds mode "32" JSON with the serials of the selected pair exchanged, tested in this order.
     * Front-left with rear exchanges snA and snB; front-right with rear exchanges snA and snC;
     * front-right with front-left exchanges snB and snC. With fewer than two selected it returns
     * null. Example: A=a1, B=b2, C=c3 with front-left and rear selected gives A=b2, B=a1, C=c3.
     */
    public final String buildTireSwapPayload() {
        ThreeTireBean threeTireBean = new ThreeTireBean();
        BLE_TPMS_SN_THREE ble_tpms_sn = new BLE_TPMS_SN_THREE();
        String json = null;
        threeTireBean.setBLE_TPMS_Mode("32");
        if (frontLeftSelected && rearSelected) {
            ble_tpms_sn.setA_SN(snB);
            ble_tpms_sn.setB_SN(snA);
            ble_tpms_sn.setC_SN(snC);
            threeTireBean.setBLE_TPMS_SN(ble_tpms_sn);
            json = JsonUtils.toJson(threeTireBean, ThreeTireBean.class);
        } else if (frontRightSelected && rearSelected) {
            ble_tpms_sn.setA_SN(snC);
            ble_tpms_sn.setB_SN(snB);
            ble_tpms_sn.setC_SN(snA);
            threeTireBean.setBLE_TPMS_SN(ble_tpms_sn);
            json = JsonUtils.toJson(threeTireBean, ThreeTireBean.class);
        } else if (frontRightSelected && frontLeftSelected) {
            ble_tpms_sn.setA_SN(snA);
            ble_tpms_sn.setB_SN(snC);
            ble_tpms_sn.setC_SN(snB);
            threeTireBean.setBLE_TPMS_SN(ble_tpms_sn);
            json = JsonUtils.toJson(threeTireBean, ThreeTireBean.class);
        }
        return json;
    }

    /**
     * Parses the stored data again rather than reading snA to snC. It shows A on the front-left
     * label, B on front-right and C on rear.
     */
    public final void showSerialNumbers() {
        String device_state = SelectedDeviceManager.getInstance().getDevice().getIbdr_other_data();
        String state = Uri.decode(device_state).replace("+", "");
        Gson gson = new Gson();
        ThreeTireBean threeTireBean = gson.fromJson(state, ThreeTireBean.class);

        mTvSnFront.setText(String.valueOf(threeTireBean.getBLE_TPMS_SN().getA_SN()));
        mTvSnFrontR.setText(String.valueOf(threeTireBean.getBLE_TPMS_SN().getB_SN()));
        mTvSnRear.setText(String.valueOf(threeTireBean.getBLE_TPMS_SN().getC_SN()));
    }


    /**
     * Reads this device's thresholds. The pressure bounds are stored as strings, so a saved value
     * that is not a number makes Double.valueOf throw NumberFormatException. The defaults are 80
     * for tpInt, and 3.3 max and 1.7 min for every pair.
     */
    public final void loadSensorSettings() {
        preferences = activity.getSharedPreferences(SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn(), Context.MODE_PRIVATE); // 根据设备SN获取相应的SharedPreferences对象
        if (preferences == null) return;

        tpThreshold = preferences.getInt("tpInt", 80);
        maxPressure01 = Double.valueOf(preferences.getString("maxPressure01", "3.3"));
        minPressure01 = Double.valueOf(preferences.getString("minPressure01", "1.7"));
        maxPressure02 = Double.valueOf(preferences.getString("maxPressure02", "3.3"));
        minPressure02 = Double.valueOf(preferences.getString("minPressure02", "1.7"));
        maxPressure03 = Double.valueOf(preferences.getString("maxPressure03", "3.3"));
        minPressure03 = Double.valueOf(preferences.getString("minPressure03", "1.7"));
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must run on the main thread for
     * the dialog updates it posts to be legal.
     */
    public final void initRefreshHandler() {
        refreshHandler = new Handler();
        blinkRunnable = new Runnable() {
            @Override
            public void run() {
                // Rescheduling first keeps the poll alive through the early return when nothing is
                // pending. Each tick moves at most one pending alarm's text into the dialog, so
                // three pending ids take three seconds to pass through.
                refreshHandler.postDelayed(this, 1000);
                if (AlarmVoicePlayer.getInstance().getPendingQueue().size() == 0) {
                    return;
                }
                // Show the first pending alarm in the dialog
                int alarmId = AlarmVoicePlayer.getInstance().getPendingQueue().get(0);
                String text = TireAlertHelper.getAlertText(alarmId, activity);
                // warnDialog is non-null here, because only showWarnDialog posts this runnable,
                // after creating the dialog.
                warnDialog.setTitleText(text);
                AlarmVoicePlayer.getInstance().removePendingHead();
            }
        };
    }

    /**
     * Replaces the logo with the swap title and turns the right button into the exchange icon. All
     * three selection backgrounds start transparent, matching the unselected flags.
     */
    public final void showTireSwapHeader() {
        mTextViewTitle.setText(R.string.str_sensor_swap);
        mTextViewTitle.setVisibility(View.VISIBLE);
        mIvLogo.setVisibility(View.INVISIBLE);
        mIvRight.setBackground(activity.getDrawable(R.mipmap.icon_exchange));
        mImgGreenFront.getBackground().setAlpha(0);//透明
        mImgGreenRear.getBackground().setAlpha(0);//透明
        mImgGreenFrontR.getBackground().setAlpha(0);//透明
    }

    /**
     * Bound to the activity's lifecycle. Every delivery raises updateCount, even one from an
     * unknown sensor. Only readings whose first 13 SN characters equal one of the three serials
     * are used, and an SN text shorter than 13 characters makes substring throw.
     */
    public final void observeTyreChanges() {
        TyreManger.getInstance().observe(activity, new Observer<TyreInfo>() {
            @Override
            public void onChanged(TyreInfo tyreInfo) {
                updateCount++;
                String dataSN13 = tyreInfo.getTyreSnText().substring(0, 13);
                if (TextUtils.equals(dataSN13, snA) || TextUtils.equals(dataSN13, snC) || TextUtils.equals(dataSN13, snB)) {
                    if (tireSwapMode) {
                        refreshTyreDataInstance(tyreInfo);
                    } else {
                        applyTyreDataInstance(tyreInfo);
                    }
                }
            }
        });

    }

    /**
     * isScreenOn defaults to true, which keeps the screen awake while this window shows.
     */
    public final void applyScreenOnSetting() {
        if (preferences == null) {
            return;
        }
        boolean screenOn = preferences.getBoolean("isScreenOn", true);
        if (screenOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Shows the latest stored reading of each tyre when the settings are reloaded. In swap mode
     * only the values are refreshed.
     */
    public final void loadTyreFromManager() {
        // These first lookups are the fallbacks that the worker below refreshes, values only, when
        // its own lookup does not match.
        TyreInfo frontLeft = TyreManger.getInstance().getTyre(snA); //前车轮类
        TyreInfo rear = TyreManger.getInstance().getTyre(snC);//后车轮类
        TyreInfo frontRight = TyreManger.getInstance().getTyre(snB);//右前车轮类
        if (tireSwapMode) {
            if (frontLeft != null) {
                refreshTyreDataInstance(frontLeft);
            }
            if (rear != null) {
                refreshTyreDataInstance(rear);
            }
            if (frontRight != null) {
                refreshTyreDataInstance(frontRight);
            }
        } else {
            // Off the main thread, each stored tyre goes through updateAlarm first. A tyre whose SN
            // starts with the stored SN is handed to applyTyreDataInstance on the main thread. A
            // position with no stored tyre is skipped.
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    // Second lookup of the same serial, done on the worker. If it is missing or
                    // its SN does not start with snA, the frontLeft object captured above is
                    // refreshed without alarm checks, when present.
                    TyreInfo tyreInfo = TyreManger.getInstance().getTyre(snA);
                    if (tyreInfo != null) TireSensorUtils.updateAlarm(tyreInfo.getTimestamp(), tyreInfo, snA);
                    if (tyreInfo != null && tyreInfo.getTyreSnText().startsWith(snA)) {
                        ThreadUtils.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                applyTyreDataInstance(tyreInfo);
                            }
                        });
                    } else if (frontLeft != null) {
                        ThreadUtils.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                refreshTyreDataInstance(frontLeft);
                            }
                        });
                    }
                    TyreInfo tyreInfoC = TyreManger.getInstance().getTyre(snC);
                    if (tyreInfoC != null) TireSensorUtils.updateAlarm(tyreInfoC.getTimestamp(), tyreInfoC, snC);
                    if (tyreInfoC != null && tyreInfoC.getTyreSnText().startsWith(snC)) {
                        ThreadUtils.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                applyTyreDataInstance(tyreInfoC);
                            }
                        });
                    } else if (rear != null) {
                        ThreadUtils.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                refreshTyreDataInstance(rear);
                            }
                        });
                    }
                    TyreInfo tyreInfoB = TyreManger.getInstance().getTyre(snB);
                    if (tyreInfoB != null) TireSensorUtils.updateAlarm(tyreInfoB.getTimestamp(), tyreInfoB, snB);
                    if (tyreInfoB != null && tyreInfoB.getTyreSnText().startsWith(snB)) {
                        ThreadUtils.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                applyTyreDataInstance(tyreInfoB);
                            }
                        });
                    } else if (frontRight != null) {
                        ThreadUtils.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                refreshTyreDataInstance(frontRight);
                            }
                        });
                    }

                }
            });

        }
    }

    /**
     * Fully handles one reading for its position. updateStatus compares it with that position's
     * bounds and tpThreshold, then each alarm kind is raised (red colour, blink, queued id,
     * dialog) or cancelled and values are printed. The voice queue starts and the reading is saved
     * off the main thread. A reading matching none of the serials skips to the save step.
     */
    public final void applyTyreDataInstance(TyreInfo tyreInfo) {
        if (tyreInfo == null) {
            return;
        }
        // alertLevel is rebuilt for every reading. The checks run leak, low pressure, isHighTemp,
        // isSensorError, battery, and each sets the level only while it is still 0, so the first
        // raised wins: 9, 8, 7, 6 or 4. Example: low pressure plus battery alarm ends at 8.
        alertLevel = 0;
        if (TextUtils.equals(tyreInfo.getTyreSnText().substring(0, 13), snA)) { //前左车轮
            frontLeftTyre = tyreInfo;
            // activeTyreSlot selects the icon drawable in showAlertOnCar.
            activeTyreSlot = 1;
            TireSensorUtils.updateStatus(tyreInfo, maxPressure01, minPressure01, tpThreshold);

            // While updateStatus leaves the reading pending, nothing is shown, queued or saved for
            // it.
            if (TireSensorUtils.isStatusPending(tyreInfo)) return;

            // Pressure alarms
            if (tyreInfo.isHighTemp() || tyreInfo.isLowPressure() || tyreInfo.isAlarmed()) {
                if (tyreInfo.isAlarmed()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(21);
                    // The show method runs before frontPressureAlerted is set, so its blink starts
                    // only on the first raising, and later readings with the flag still true only
                    // recolour. Front-left alerts pass mImgGreenRear as their icon.
                    showFrontPressureAlert(activity.getResources().getString(R.string.str_tire_front_left_leak), mImgGreenRear, mTvBarFront);
                    alarmActive = true;
                    frontPressureAlerted = true;
                    if (alertLevel == 0) {
                        alertLevel = 9;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(21);
                }

                if (tyreInfo.isLowPressure()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(22);
                    showFrontPressureAlert(activity.getResources().getString(R.string.str_tire_front_left_low_pressure), mImgGreenRear, mTvBarFront);
                    alarmActive = true;
                    frontPressureAlerted = true;
                    if (alertLevel == 0) {
                        alertLevel = 8;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(22);
                }

                if (tyreInfo.isHighTemp()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(23);
                    showFrontPressureAlert(activity.getResources().getString(R.string.str_tire_front_left_high_pressure), mImgGreenRear, mTvBarFront);
                    alarmActive = true;
                    frontPressureAlerted = true;
                    if (alertLevel == 0) {
                        alertLevel = 7;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(23);
                }
            } else {
                // Clearing the flag lets the next abnormal reading start the blink again.
                frontPressureAlerted = false;
                setGreyTextColor(mTvBarFront);
                AlarmVoicePlayer.getInstance().cancelAlarm(21);
                AlarmVoicePlayer.getInstance().cancelAlarm(22);
                AlarmVoicePlayer.getInstance().cancelAlarm(23);
            }
            mTvBarFront.setText(tyreInfo.formatPressure(psUnit));

            // Temperature alarm (enqueue)
            if (tyreInfo.isSensorError()) {
                // Id 24 is front-left's temperature alarm; it follows the same show-then-flag
                // order as the pressure alarms.
                AlarmVoicePlayer.getInstance().enqueueAlarm(24);
                showFrontTempAlert(activity.getResources().getString(R.string.str_tire_front_left_high_tp), mImgGreenRear, mTvTpFront);
                alarmActive = true;
                frontTempAlerted = true;
                if (alertLevel == 0) {
                    alertLevel = 6;
                }
            } else {
                setGreyTextColor(mTvTpFront);
                frontTempAlerted = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(24);
            }
            mTvTpFront.setText(tyreInfo.formatTemp(tpUnit));

            // 左前轮电量
            mTvFrontVoltageValue.setText(tyreInfo.formatBatteryVoltage());
            // The battery block is driven by isTempAlarm and uses id 26; its value and icon are
            // shown in both branches.
            mImgFrontVoltage.setVisibility(View.VISIBLE);
            if (tyreInfo.isTempAlarm()) {
                mTvFrontVoltageValue.setVisibility(View.VISIBLE);
                if (alertLevel == 0) {
                    alertLevel = 4;
                }

                // When isDataValid is set, the alert is drawn without queuing 26, the flag is
                // cleared and the method returns. That skips startQueue, the cleanup below and the
                // save. A later battery-alarm reading with isDataValid false takes the path below
                // and queues 26.
                if(tyreInfo.isDataValid()) {
                    // Forcing the flag false first makes showFrontVoltageAlert start its blinks
                    // even if an earlier alert had set it.
                    frontVoltageAlerted = false;
                    showFrontVoltageAlert(activity.getResources().getString(R.string.str_tire_front_left_low_battery), mImgGreenRear);
                    alarmActive = true;
                    frontVoltageAlerted = true;
                    tyreInfo.setDataValid(false);
                    return;
                }
                AlarmVoicePlayer.getInstance().enqueueAlarm(26);
                showFrontVoltageAlert(activity.getResources().getString(R.string.str_tire_front_left_low_battery), mImgGreenRear);
                alarmActive = true;
                frontVoltageAlerted = true;

            } else {
                mTvFrontVoltageValue.setVisibility(View.VISIBLE);
                showVoltageNormal(mImgFrontVoltage, mTvFrontVoltageValue);
                frontVoltageAlerted = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(26);
            }
            // startQueue runs only when the battery block did not return early.
            AlarmVoicePlayer.getInstance().startQueue();
            showAlertText(1);

            // Only the battery alarm is left: stop blinking the tyre background
            if (!(tyreInfo.isHighTemp() || tyreInfo.isLowPressure() || tyreInfo.isSensorError()) && tyreInfo.isTempAlarm() && !tyreInfo.isAlarmed()) {
                TireBlinkHelper.getInstance().stopBlink(mViewFrontGrey);
            }

            // With no alarm of any kind, the position turns grey again, its icon hides and the
            // dialog may close (see showNormalTire).
            if (!(tyreInfo.isHighTemp() || tyreInfo.isLowPressure() || tyreInfo.isSensorError() || tyreInfo.isTempAlarm() || tyreInfo.isAlarmed())) {
                showNormalTire(mImgGreenRear, mViewFrontGrey, 1);
            }
        } else if (TextUtils.equals(tyreInfo.getTyreSnText().substring(0, 13), snC)) {//后车轮
            // Rear branch: the same steps as front-left, with bounds 03, ids 41 to 46,
            // mImgGreenFrontR as the icon and mViewRearGrey as the background.
            rearTyre = tyreInfo;
            activeTyreSlot = 2;

            TireSensorUtils.updateStatus(tyreInfo, maxPressure03, minPressure03, tpThreshold);
            if (TireSensorUtils.isStatusPending(tyreInfo)) return;

            // Pressure alarms
            if (tyreInfo.isHighTemp() || tyreInfo.isLowPressure() || tyreInfo.isAlarmed()) {
                if (tyreInfo.isAlarmed()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(41);
                    showRearPressureAlert(activity.getResources().getString(R.string.str_tire_rear_leak), mImgGreenFrontR, mTvBarRear);
                    alarmActive = true;
                    rearPressureAlerted = true;
                    if (alertLevel == 0) {
                        alertLevel = 9;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(41);
                }

                if (tyreInfo.isLowPressure()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(42);
                    showRearPressureAlert(activity.getResources().getString(R.string.str_tire_rear_low_pressure), mImgGreenFrontR, mTvBarRear);
                    alarmActive = true;
                    rearPressureAlerted = true;
                    if (alertLevel == 0) {
                        alertLevel = 8;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(42);
                }

                if (tyreInfo.isHighTemp()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(43);
                    showRearPressureAlert(activity.getResources().getString(R.string.str_tire_rear_high_pressure), mImgGreenFrontR, mTvBarRear);
                    alarmActive = true;
                    rearPressureAlerted = true;
                    if (alertLevel == 0) {
                        alertLevel = 7;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(43);
                }
            } else {
                rearPressureAlerted = false;
                setGreyTextColor(mTvBarRear);
                AlarmVoicePlayer.getInstance().cancelAlarm(41);
                AlarmVoicePlayer.getInstance().cancelAlarm(42);
                AlarmVoicePlayer.getInstance().cancelAlarm(43);
            }

            mTvBarRear.setText(tyreInfo.formatPressure(psUnit));

            // Temperature alarm
            if (tyreInfo.isSensorError()) {
                AlarmVoicePlayer.getInstance().enqueueAlarm(44);
                showRearTempAlert(activity.getResources().getString(R.string.str_tire_rear_high_tp), mImgGreenFrontR, mTvTpRear);
                alarmActive = true;
                rearTempAlerted = true;
                if (alertLevel == 0) {
                    alertLevel = 6;
                }
            } else {
                setGreyTextColor(mTvTpRear);
                rearTempAlerted = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(44);
            }
            mTvTpRear.setText(tyreInfo.formatTemp(tpUnit));

            // 后轮电量
            mTvRearVoltageValue.setText(tyreInfo.formatBatteryVoltage());
            mImgRearVoltage.setVisibility(View.VISIBLE);
            if (tyreInfo.isTempAlarm()) {//电量异常
                mTvRearVoltageValue.setVisibility(View.VISIBLE);
                if (alertLevel == 0) {
                    alertLevel = 4;
                }

                // The same early return as front-left: the first flagged battery reading draws the
                // alert without queuing 46.
                if(tyreInfo.isDataValid()){
                    rearVoltageAlerted = false;
                    showRearVoltageAlert(activity.getResources().getString(R.string.str_tire_rear_low_battery), mImgGreenFrontR);
                    alarmActive = true;
                    rearVoltageAlerted = true;
                    tyreInfo.setDataValid(false);
                    return;
                }

                AlarmVoicePlayer.getInstance().enqueueAlarm(46);
                showRearVoltageAlert(activity.getResources().getString(R.string.str_tire_rear_low_battery), mImgGreenFrontR);
                alarmActive = true;
                rearVoltageAlerted = true;
            } else {
                mTvRearVoltageValue.setVisibility(View.VISIBLE);
                showVoltageNormal(mImgRearVoltage, mTvRearVoltageValue);
                rearVoltageAlerted = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(46);
            }

            AlarmVoicePlayer.getInstance().startQueue();
            showAlertText(2);

            if (!(tyreInfo.isHighTemp() || tyreInfo.isLowPressure() || tyreInfo.isSensorError()) && tyreInfo.isTempAlarm() && !tyreInfo.isAlarmed()) {
                TireBlinkHelper.getInstance().stopBlink(mViewRearGrey);
            }
            if (!(tyreInfo.isHighTemp() || tyreInfo.isLowPressure() || tyreInfo.isSensorError() || tyreInfo.isTempAlarm() || tyreInfo.isAlarmed())) {
                showNormalTire(mImgGreenFrontR, mViewRearGrey, 2);
            }
        } else if (TextUtils.equals(tyreInfo.getTyreSnText().substring(0, 13), snB)) {//右前车轮
            // Front-right branch: bounds 02, ids 31 to 36, icon mImgGreenFront and background
            // mViewFrontRGrey.
            frontRightTyre = tyreInfo;
            activeTyreSlot = 3;
            TireSensorUtils.updateStatus(tyreInfo, maxPressure02, minPressure02, tpThreshold);
            if (TireSensorUtils.isStatusPending(tyreInfo)) return;

            //右前传感器数据的气压异常
            if (tyreInfo.isHighTemp() || tyreInfo.isLowPressure() || tyreInfo.isAlarmed()) {
                if (tyreInfo.isAlarmed()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(31);
                    showRightFrontPressureAlert(activity.getResources().getString(R.string.str_tire_front_right_leak), mImgGreenFront, mTvBarFrontR);
                    alarmActive = true;
                    rightFrontPressureAlerted = true;
                    if (alertLevel == 0) {
                        alertLevel = 9;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(31);
                }

                if (tyreInfo.isLowPressure()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(32);
                    showRightFrontPressureAlert(activity.getResources().getString(R.string.str_tire_front_right_low_pressure), mImgGreenFront, mTvBarFrontR);
                    alarmActive = true;
                    rightFrontPressureAlerted = true;
                    if (alertLevel == 0) {
                        alertLevel = 8;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(32);
                }

                if (tyreInfo.isHighTemp()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(33);
                    showRightFrontPressureAlert(activity.getResources().getString(R.string.str_tire_front_right_high_pressure), mImgGreenFront, mTvBarFrontR);
                    alarmActive = true;
                    rightFrontPressureAlerted = true;
                    if (alertLevel == 0) {
                        alertLevel = 7;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(33);
                }
            } else {
                rightFrontPressureAlerted = false;
                setGreyTextColor(mTvBarFrontR);
                AlarmVoicePlayer.getInstance().cancelAlarm(31);
                AlarmVoicePlayer.getInstance().cancelAlarm(32);
                AlarmVoicePlayer.getInstance().cancelAlarm(33);
            }

            mTvBarFrontR.setText(tyreInfo.formatPressure(psUnit));

            // 右前传感器数据的温度异常
            if (tyreInfo.isSensorError()) {
                AlarmVoicePlayer.getInstance().enqueueAlarm(34);
                showRightFrontTempAlert(activity.getResources().getString(R.string.str_tire_front_right_high_tp), mImgGreenFront, mTvTpFrontR);
                alarmActive = true;
                rightFrontTempAlerted = true;
                if (alertLevel == 0) {
                    alertLevel = 6;
                }
            } else {
                setGreyTextColor(mTvTpFrontR);
                rightFrontTempAlerted = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(34);
            }
            mTvTpFrontR.setText(tyreInfo.formatTemp(tpUnit));


            //右前传感器数据的电量异常
            mTvFrontVoltageValueR.setText(tyreInfo.formatBatteryVoltage());
            mImgFrontVoltageR.setVisibility(View.VISIBLE);
            if (tyreInfo.isTempAlarm()) {//电量异常

                mTvFrontVoltageValueR.setVisibility(View.VISIBLE);
                if (alertLevel == 0) {
                    alertLevel = 4;
                }

                // The same early return as front-left: the first flagged battery reading draws the
                // alert without queuing 36.
                if(tyreInfo.isDataValid()) {
                    rightFrontVoltageAlerted = false;
                    showRightFrontVoltageAlert(activity.getResources().getString(R.string.str_tire_front_right_low_battery), mImgGreenFront);
                    alarmActive = true;
                    rightFrontVoltageAlerted = true;
                    tyreInfo.setDataValid(false);
                    return;
                }

                AlarmVoicePlayer.getInstance().enqueueAlarm(36);
                showRightFrontVoltageAlert(activity.getResources().getString(R.string.str_tire_front_right_low_battery), mImgGreenFront);
                alarmActive = true;
                rightFrontVoltageAlerted = true;
            } else {
                mTvFrontVoltageValueR.setVisibility(View.VISIBLE);
                showVoltageNormal(mImgFrontVoltageR, mTvFrontVoltageValueR);
                rightFrontVoltageAlerted = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(36);
            }
            AlarmVoicePlayer.getInstance().startQueue();
            showAlertText(3);

            if (!(tyreInfo.isHighTemp() || tyreInfo.isLowPressure() || tyreInfo.isSensorError()) && tyreInfo.isTempAlarm() && !tyreInfo.isAlarmed()) {
                TireBlinkHelper.getInstance().stopBlink(mViewFrontRGrey);
            }
            if (!(tyreInfo.isHighTemp() || tyreInfo.isLowPressure() || tyreInfo.isSensorError() || tyreInfo.isTempAlarm() || tyreInfo.isAlarmed())) {
                showNormalTire(mImgGreenFront, mViewFrontRGrey, 3);
            }
        }
        // Nothing is saved while updateCount is exactly 1, from the observer's first delivery
        // until its second. Otherwise the reading goes to alarmHelper on a worker, and alarmHelper
        // is created at the end of initView.
        if (updateCount == 1) {
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                alarmHelper.saveTyreData(tyreInfo);
            }
        });
    }

    /**
     * Keeps the swap selection order in two slots, head oldest. A deselect code (7, 8, 9 for
     * positions 1, 2, 3) removes that position, moving tail to head if it was the head. A select
     * code fills head, then tail. When both are full, the head is evicted, and if all three tyres
     * are now selected the evicted one is unselected on screen. Example: select 1 gives head 1;
     * select 2 gives tail 2; select 3 gives head 2, tail 3, front-left unselected.
     */
    public final void updateAlertQueue(int n) {
        if (n == 7) {
            if (alertQueueHead == 1) {
                alertQueueHead = alertQueueTail;
                alertQueueTail = 0;
                return;
            }
            if (alertQueueTail == 1) {
                alertQueueTail = 0;
                return;
            }
        }
        if (n == 8) {
            if (alertQueueHead == 2) {
                alertQueueHead = alertQueueTail;
                alertQueueTail = 0;
                return;
            }
            if (alertQueueTail == 2) {
                alertQueueTail = 0;
                return;
            }
        }
        if (n == 9) {
            if (alertQueueHead == 3) {
                alertQueueHead = alertQueueTail;
                alertQueueTail = 0;
                return;
            }
            if (alertQueueTail == 3) {
                alertQueueTail = 0;
                return;
            }
        }
        if (alertQueueHead == 0 && alertQueueTail == 0) {
            alertQueueHead = n;
        } else if (alertQueueHead != 0 && alertQueueTail == 0) {
            alertQueueTail = n;
        } else {
            int queueHead = alertQueueHead;
            alertQueueHead = alertQueueTail;
            alertQueueTail = n;
            // This guard limits the on-screen deselect to the case where a third tyre was just
            // added.
            if (frontLeftSelected && rearSelected && frontRightSelected) {
                if (queueHead == 1) {
                    mImgGreenFront.getBackground().setAlpha(0);
                    TireBlinkHelper.getInstance().stopBlink(mImgGreenFront);
                    frontLeftSelected = false;//前左处于未选中状态
                } else if (queueHead == 2) {
                    mImgGreenRear.getBackground().setAlpha(0);
                    TireBlinkHelper.getInstance().stopBlink(mImgGreenRear);
                    rearSelected = false;//后车轮处于未选中状态
                } else if (queueHead == 3) {
                    mImgGreenFrontR.getBackground().setAlpha(0);
                    TireBlinkHelper.getInstance().stopBlink(mImgGreenFrontR);
                    frontRightSelected = false;//右前车轮处于未选中状态
                }
            }
        }
    }


    /**
     * Opens the shared warning dialog once per alarm episode. Callers set alarmActive right after
     * their first call, so later alarms return at once and only the pending poll changes the text.
     * The dialog is created on first use and reused. Posting blinkRunnable starts the one-second
     * poll; dismissing clears alarmActive, empties the alarm player and stops the poll.
     */
    public final void showWarnDialog(String text) {
        if (alarmActive) return;
        if (warnDialog == null) {
            warnDialog = new WarnDialog(activity);
        }

        refreshHandler.post(blinkRunnable);
        warnDialog.show();
        warnDialog.setTitleText(text);
        // The close button also resets alarmActive and the alarm player itself, besides
        // dismissing.
        warnDialog.setCloseListener(v -> {
            warnDialog.dismiss();
            alarmActive = false;
            AlarmVoicePlayer.getInstance().clearAll();
        });
        warnDialog.setOnDismissListener(dialog -> {
            alarmActive = false;
            AlarmVoicePlayer.getInstance().clearAll();
            refreshHandler.removeCallbacks(blinkRunnable);
        });
    }

    /**
     * Always paints the pressure text and front-left background red. The blink and on-car icon
     * start only while frontPressureAlerted is false, so repeated abnormal readings do not restart
     * them.
     */
    public final void showFrontPressureAlert(String text, ImageView alertIcon, TextView valueText) {
        showWarnDialog(text);
        mTvBarFront.setTextColor(Color.parseColor("#FF0000"));
        mViewFrontGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (frontPressureAlerted) return;
        TireBlinkHelper.getInstance().startBlink(valueText);
        showAlertOnCar(text, alertIcon, mViewFrontGrey, false);
    }

    /**
     * Same pattern for front-left temperature, gated by frontTempAlerted.
     */
    public final void showFrontTempAlert(String text, ImageView alertIcon, TextView valueText) {
        showWarnDialog(text);
        mTvTpFront.setTextColor(Color.parseColor("#FF0000"));
        mViewFrontGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (frontTempAlerted) return;
        TireBlinkHelper.getInstance().startBlink(valueText);
        showAlertOnCar(text, alertIcon, mViewFrontGrey, false);
    }

    /**
     * Paints the battery icon red and blinks it and its value as the other alerts do. The on-car
     * icon is added only when no higher alarm (alertLevel above 4) was raised in this reading.
     * alertPosition is set first because showAlertOnCar's battery path blinks the icon only for
     * positions 1 to 3.
     */
    public final void showFrontVoltageAlert(String text, ImageView alertIcon) {
        showWarnDialog(text);
        mImgFrontVoltage.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
        mViewFrontGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (frontVoltageAlerted) return;
        TireBlinkHelper.getInstance().startBlink(mImgFrontVoltage);
        TireBlinkHelper.getInstance().startBlink(mTvFrontVoltageValue);
        if (alertLevel > 4) return;
        alertPosition = 1;
        showAlertOnCar(text, alertIcon, mViewFrontGrey, true);
    }

    /**
     * Rear counterpart of showFrontVoltageAlert, using alertPosition 2 and rearVoltageAlerted.
     */
    public final void showRearVoltageAlert(String text, ImageView alertIcon) {
        showWarnDialog(text);
        mImgRearVoltage.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
        mViewRearGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rearVoltageAlerted) return;
        TireBlinkHelper.getInstance().startBlink(mImgRearVoltage);
        TireBlinkHelper.getInstance().startBlink(mTvRearVoltageValue);
        if (alertLevel > 4) return;
        alertPosition = 2;
        showAlertOnCar(text, alertIcon, mViewRearGrey, true);
    }

    /**
     * Rear pressure: red text and background always; blink and icon gated by rearPressureAlerted.
     */
    public final void showRearPressureAlert(String text, ImageView alertIcon, TextView valueText) {
        showWarnDialog(text);
        mTvBarRear.setTextColor(Color.parseColor("#FF0000"));
        mViewRearGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rearPressureAlerted) return;
        TireBlinkHelper.getInstance().startBlink(valueText);
        showAlertOnCar(text, alertIcon, mViewRearGrey, false);
    }

    /**
     * Rear temperature, gated by rearTempAlerted.
     */
    public final void showRearTempAlert(String text, ImageView alertIcon, TextView valueText) {
        showWarnDialog(text);
        mTvTpRear.setTextColor(Color.parseColor("#FF0000"));
        mViewRearGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rearTempAlerted) return;
        TireBlinkHelper.getInstance().startBlink(valueText);
        showAlertOnCar(text, alertIcon, mViewRearGrey, false);
    }

    /**
     * Front-right pressure, gated by rightFrontPressureAlerted.
     */
    public final void showRightFrontPressureAlert(String text, ImageView alertIcon, TextView valueText) {
        showWarnDialog(text);
        mTvBarFrontR.setTextColor(Color.parseColor("#FF0000"));
        mViewFrontRGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rightFrontPressureAlerted) return;
        TireBlinkHelper.getInstance().startBlink(valueText);
        showAlertOnCar(text, alertIcon, mViewFrontRGrey, false);
    }

    /**
     * Front-right temperature, gated by rightFrontTempAlerted.
     */
    public final void showRightFrontTempAlert(String text, ImageView alertIcon, TextView valueText) {
        showWarnDialog(text);
        mTvTpFrontR.setTextColor(Color.parseColor("#FF0000"));
        mViewFrontRGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rightFrontTempAlerted) return;
        TireBlinkHelper.getInstance().startBlink(valueText);
        showAlertOnCar(text, alertIcon, mViewFrontRGrey, false);
    }

    /**
     * Front-right counterpart of showFrontVoltageAlert, using alertPosition 3.
     */
    public final void showRightFrontVoltageAlert(String text, ImageView alertIcon) {
        showWarnDialog(text);
        mImgFrontVoltageR.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
        mViewFrontRGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rightFrontVoltageAlerted) return;
        TireBlinkHelper.getInstance().startBlink(mImgFrontVoltageR);
        TireBlinkHelper.getInstance().startBlink(mTvFrontVoltageValueR);
        if (alertLevel > 4) return;
        alertPosition = 3;
        showAlertOnCar(text, alertIcon, mViewFrontRGrey, true);
    }



    /**
     * Prints pressure, temperature and battery for the matching position without evaluating alarms
     * or changing colours. It is used in swap mode and as the fallback in loadTyreFromManager, and
     * it saves under the same updateCount rule as applyTyreDataInstance.
     */
    public final void refreshTyreDataInstance(TyreInfo tyreInfo) {

        if (tyreInfo == null) {
            return;
        }
        if (TextUtils.equals(tyreInfo.getTyreSnText().substring(0, 13), snA)) {
            mTvBarFront.setText(tyreInfo.formatPressure(psUnit));
            mTvTpFront.setText(tyreInfo.formatTemp(tpUnit));

            mTvFrontVoltageValue.setVisibility(View.VISIBLE);
            mTvFrontVoltageValue.setText(tyreInfo.formatBatteryVoltage());
            mImgFrontVoltage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(tyreInfo.getTyreSnText().substring(0, 13), snC)) {

            mTvBarRear.setText(tyreInfo.formatPressure(psUnit));
            mTvTpRear.setText(tyreInfo.formatTemp(tpUnit));

            mTvRearVoltageValue.setVisibility(View.VISIBLE);
            mTvRearVoltageValue.setText(tyreInfo.formatBatteryVoltage());
            mImgRearVoltage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(tyreInfo.getTyreSnText().substring(0, 13), snB)) {
            mTvBarFrontR.setText(tyreInfo.formatPressure(psUnit));
            mTvTpFrontR.setText(tyreInfo.formatTemp(tpUnit));

            mTvFrontVoltageValueR.setVisibility(View.VISIBLE);
            mTvFrontVoltageValueR.setText(tyreInfo.formatBatteryVoltage());
            mImgFrontVoltageR.setVisibility(View.VISIBLE);
        }
        if (updateCount == 1) {
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                alarmHelper.saveTyreData(tyreInfo);
            }
        });
    }

    /**
     * Normal look for a value: light grey text with its blink stopped.
     */
    public final void setGreyTextColor(TextView textView) {
        textView.setTextColor((Color.parseColor("#CCCCCC")));
        TireBlinkHelper.getInstance().stopBlink(textView);
    }

    /**
     * Blinks the icon, and for non-battery alerts the background too. The icon image is chosen by
     * activeTyreSlot, the slot of the reading being applied: 1 and 2 use red1, 3 uses red3, and 0
     * keeps the current background. The icon is then made visible.
     */
    public final void showAlertOnCar(String text, ImageView alertIcon, View alertBackground, boolean isVoltageAlert) {
        if (isVoltageAlert) {
            if (alertPosition == 1) {
                TireBlinkHelper.getInstance().startBlink(alertIcon);
            } else if (alertPosition == 2) {
                TireBlinkHelper.getInstance().startBlink(alertIcon);
            } else if (alertPosition == 3) {
                TireBlinkHelper.getInstance().startBlink(alertIcon);
            }
        } else {
            TireBlinkHelper.getInstance().startBlink(alertIcon);
            TireBlinkHelper.getInstance().startBlink(alertBackground);
        }
        if (activeTyreSlot == 1) {
            alertIcon.setBackground(activity.getResources().getDrawable(R.mipmap.img_daosanlun_max_red1));
        } else if (activeTyreSlot == 2) {
            alertIcon.setBackground(activity.getResources().getDrawable(R.mipmap.img_daosanlun_max_red1));
        } else if (activeTyreSlot == 3) {
            alertIcon.setBackground(activity.getResources().getDrawable(R.mipmap.img_daosanlun_max_red3));
        }
        alertIcon.setVisibility(View.VISIBLE);
    }


    /**
     * Restores the grey background, hides the icon and stops both blinks. If the alarm player's
     * queue is empty, the dialog closes and alarmActive resets. Otherwise, when nothing is
     * pending, the title shows the first remaining alarm's text.
     */
    public final void showNormalTire(ImageView alertIcon, View background, int queueHead) {
        background.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_grey_new));
        alertIcon.setVisibility(View.INVISIBLE);
        TireBlinkHelper.getInstance().stopBlink(background);
        TireBlinkHelper.getInstance().stopBlink(alertIcon);

        // No alarms left: dismiss dialog
        if (AlarmVoicePlayer.getInstance().isQueueEmpty()) {
            if (warnDialog != null) {
                warnDialog.dismiss();
                alarmActive = false;
            }
        } else {
            // If dialog present but pending empty, update dialog title
            if (warnDialog != null && AlarmVoicePlayer.getInstance().isPendingEmpty()) {
                warnDialog.setTitleText(TireAlertHelper.getAlertText(AlarmVoicePlayer.getInstance().getFirstAlarmId(), activity));
            }
        }
    }

    /**
     * Normal battery look: full icon, blinks stopped, value visible.
     */
    public final void showVoltageNormal(ImageView voltageIcon, TextView voltageValue) {
        voltageIcon.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full));
        TireBlinkHelper.getInstance().stopBlink(voltageIcon);
        TireBlinkHelper.getInstance().stopBlink(voltageValue);
        voltageValue.setVisibility(View.VISIBLE);
    }

    /**
     * Picks a message resource by alertLevel (9, 8, 7, 6 or 4) and position (1 front-left, 2 rear,
     * 3 front-right); nothing is looked up without a dialog or with level 0.
     */
    public final void showAlertText(int queueHead) {
        if (warnDialog != null && alertLevel != 0) {
            if (alertLevel == 9) {
                if (queueHead == 1) {

                    activity.getResources().getString(R.string.str_tire_front_left_leak);
                } else if (queueHead == 2) {

                    activity.getResources().getString(R.string.str_tire_rear_left_leak);
                } else if (queueHead == 3) {

                    activity.getResources().getString(R.string.str_tire_front_right_leak);
                }
            } else if (alertLevel == 8) {
                if (queueHead == 1) {

                    activity.getResources().getString(R.string.str_tire_front_left_low_pressure);
                } else if (queueHead == 2) {

                    activity.getResources().getString(R.string.str_tire_rear_low_pressure);
                } else if (queueHead == 3) {

                    activity.getResources().getString(R.string.str_tire_front_right_low_pressure);
                }
            } else if (alertLevel == 7) {
                if (queueHead == 1) {

                    activity.getResources().getString(R.string.str_tire_front_left_high_pressure);
                } else if (queueHead == 2) {

                    activity.getResources().getString(R.string.str_tire_rear_high_pressure);
                } else if (queueHead == 3) {

                    activity.getResources().getString(R.string.str_tire_front_right_high_pressure);
                }
            } else if (alertLevel == 6) {
                if (queueHead == 1) {

                    activity.getResources().getString(R.string.str_tire_front_left_high_tp);
                } else if (queueHead == 2) {

                    activity.getResources().getString(R.string.str_tire_rear_high_tp);
                } else if (queueHead == 3) {

                    activity.getResources().getString(R.string.str_tire_front_right_high_tp);
                }
            } else if (alertLevel == 4) {
                if (queueHead == 1) {

                    activity.getResources().getString(R.string.str_tire_front_left_low_battery);
                } else if (queueHead == 2) {

                    activity.getResources().getString(R.string.str_tire_rear_low_battery);
                } else if (queueHead == 3) {

                    activity.getResources().getString(R.string.str_tire_front_right_low_battery);
                }
            }
        }
    }

    @Override
    public ThreeACarBasePresenter createPresenter() {
        return new ThreeACarPresenter();
    }


    /**
     * Stops all alerts. removeCallbacks also covers the case where the dialog
     * was never created.
     */
    @Override
    public void stopAlarms() {
        // refreshHandler must already exist, so this depends on initView having run. Only the
        // three tyre icons' blinks stop here; value texts and backgrounds keep their current
        // state.
        if (warnDialog != null) {
            warnDialog.dismiss();
        }
        TireBlinkHelper.getInstance().stopBlink(mImgGreenRear);
        TireBlinkHelper.getInstance().stopBlink(mImgGreenFrontR);
        TireBlinkHelper.getInstance().stopBlink(mImgGreenFront);
        AlarmVoicePlayer.getInstance().clearAll();
        refreshHandler.removeCallbacks(blinkRunnable);
    }

    @Override
    public void reloadSettings() {
        // Order matters. Preferences and thresholds load first, because applyScreenOnSetting and
        // loadUnits return early without them and applyTyreDataInstance compares against them.
        // Units come before the tyre reload, so values print in the new units.
        loadSensorSettings();
        applyScreenOnSetting();
        loadUnits();
        loadTyreFromManager();
    }

    @Override
    public void initView() {

        activity.addToStack(activity);


        TopBar.create(activity, R.string.str_car_match);
        // setupClickListeners and initState need the bound views, and initState also needs the
        // intent. initRefreshHandler must run before any alert reaches showWarnDialog, and
        // loadSensorSettings then replaces the bounds initState set.
        setupClickListeners();
        initState();
        initRefreshHandler();
        observeTyreChanges();
        loadSensorSettings();
        // Initialize the AlarmVoicePlayer
        AlarmVoicePlayer.getInstance().initRunnables();

        // Used by the worker-thread save step of applyTyreDataInstance and
        // refreshTyreDataInstance.
        alarmHelper = new TyreInfoRepository(activity);

    }

}
