/*
 * Drives a screen that fills three tire-sensor slots (front, front-R and rear) and saves the set
 * to the server. A slot is filled in one of two ways. showTyreInfo receives a position number 1, 2
 * or 3, or the number-entry tasks in this package fill it through the static accessors below. Both
 * ways clear any other slot holding the same SN, redraw mImgCar from the three bound flags and
 * call updateSaveState. initView resets state and, in tire-match mode, preloads the saved set, and
 * the save button then runs one of three network sequences on a worker thread before opening
 * ThreeACarActivity.
 */
package com.minerix.myapplication.mvp.bindthreeAcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.ThreeACarActivity;
import com.minerix.myapplication.bean.BLE_TPMS_SN_THREE;
import com.minerix.myapplication.bean.ThreeTireBean;
import com.xt.common.mvp.BaseActivity;

import app.topbar.TopBar;
import app.tire.util.JsonUtils;
import app.tire.util.PreferenceCopier;
import app.tire.util.ThreadUtils;
import app.tire.util.TireSensorUtils;
import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.device.net.ResponseHandler;
import bindthreeacar.BindThreeACarPresenter;
import bindthreeacar.base.BindThreeACarBasePresenter;
import bindthreeacar.base.BindThreeACarBaseView;

public class BindThreeACarView extends BindThreeACarBaseView {

    /**
     * ButterKnife fills these fields from the layout ids. Each slot has its own SN, pressure,
     * temperature and voltage views, and refreshView sets the unit labels.
     */
    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;
    @BindView(R.id.tv_ps_front_unit)
    public TextView mTvPsFrontUnit;
    @BindView(R.id.tv_ps_front_r_unit)
    public TextView mTvPsFrontRUnit;
    @BindView(R.id.tv_ps_rear_unit)
    public TextView mTvPsRearUnit;
    @BindView(R.id.tv_front_tp_unit)
    public TextView mTvFrontTpUnit;
    @BindView(R.id.tv_front_r_tp_unit)
    public TextView mTvFrontRTpUnit;
    @BindView(R.id.tv_rear_tp_unit)
    public TextView mTvRearTpUnit;
    @BindView(R.id.view_front)
    public View mViewFront;
    @BindView(R.id.view_rear)
    public View mViewRear;
    @BindView(R.id.view_front_R)
    public View mViewFrontR;
    @BindView(R.id.btn_save)
    public Button mBtnSave;
    @BindView(R.id.tv_sn_front)
    public TextView mTvSnFront;
    @BindView(R.id.tv_sn_front_R)
    public TextView mTvSnFrontR;
    @BindView(R.id.tv_sn_rear)
    public TextView mTvSnRear;
    @BindView(R.id.tv_bar_front)
    public TextView mTvBarFront;
    @BindView(R.id.tv_bar_front_R)
    public TextView mTvBarFrontR;
    @BindView(R.id.tv_bar_rear)
    public TextView mTvBarRear;
    @BindView(R.id.tv_tp_front)
    public TextView mTvTpFront;
    @BindView(R.id.tv_tp_front_R)
    public TextView mTvTpFrontR;
    @BindView(R.id.tv_tp_rear)
    public TextView mTvTpRear;
    @BindView(R.id.tv_front_voltage_value)
    public TextView mTvFrontVoltageValue;
    @BindView(R.id.tv_front_voltage_value_R)
    public TextView mTvFrontVoltageValueR;
    @BindView(R.id.tv_rear_voltage_value)
    public TextView mTvRearVoltageValue;

    @BindView(R.id.img_front_voltage)
    public ImageView mImgFrontVoltage;
    @BindView(R.id.img_front_voltage_R)
    public ImageView mImgFrontVoltageR;
    @BindView(R.id.img_rear_voltage)
    public ImageView mImgRearVoltage;
    /**
     * Single car image whose background shows which slots are bound; every slot fill and
     * loadBoundDevices replace it.
     */
    @BindView(R.id.img_car)
    public ImageView mImgCar;
    /**
     * Preferences file named after the selected device's SN. Only refreshView assigns it, so it
     * stays null outside tire-match mode, and clearSnPrefs then returns at once.
     */
    public SharedPreferences devicePrefs;
    /**
     * Name sent with every bind call and passed to ThreeACarActivity. It is read from the intent,
     * then replaced by the selected device's own name when loadBoundDevices runs.
     */
    public String diyName;
    /**
     * Only loadBoundDevices assigns this, so the unbind and saveIbdrSetting calls that use it
     * belong to the tire-match save paths.
     */
    public String deviceSn;

    /**
     * Current SN of each slot, null when the slot is empty. buildBindJson writes them as A_SN for
     * front, B_SN for front-R and C_SN for rear, the same mapping loadBoundDevices reads back.
     */
    public String frontSn;
    public String rearSn;
    public String frontRSn;


    public String originalFrontSn; // 加载时的前轮SN,用于对比是否变更

    /**
     * These three are used only inside clearSnPrefs.
     */
    public SharedPreferences snPrefs;
    public SharedPreferences.Editor snPrefsEditor;
    public SharedPreferences.Editor devicePrefsEditor;

    /**
     * Per-slot bound flags. The save button and the title need all three to be true, and the
     * picture on mImgCar depends on which combination is set.
     */
    public boolean frontBound;
    public boolean rearBound;
    public boolean frontRBound;
    /**
     * True when the is_tire_match extra is set. It enables loadBoundDevices and refreshView and
     * chooses between the two tire-match save paths and startBind.
     */
    public boolean tireMatch;
    /**
     * Unit codes as refreshView maps them: pressure 1 Bar, 2 Psi, 3 Kpa; temperature 4 °C, 5 ℉.
     * initFromIntent resets them to 1 and 4, and those values stay in effect outside tire-match
     * mode.
     */
    public int pressureUnit;
    public int tempUnit;

    /**
     * Each getActivityFor... accessor returns the same view.activity; the suffix only names the
     * call site, so any of them yields the activity the listener, dialog and task classes need.
     */
    public static BaseActivity getActivityForFrontNumItem(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontBleItem(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontQrItem(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontDialog(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontDeviceDialog(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontBleMatch(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontPermission(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontQrScan(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontGreenBoth(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontGreenFrontOnly(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontGreenRearOnly(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontGreenNone(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForRearNumItem(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForRearBleItem(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForRearQrItem(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForRearMatchDialog(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForRearDeviceDialog(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForRearBleMatch(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForRearPermission(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForRearQrScan(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForRearGreenBoth(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForRearGreenFront(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForRearGreenOnly(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForRearGreenNone(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontRList(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontRBleItem(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontRQrItem(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontRMatchDialog(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontRDeviceDialog(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontRBleMatch(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontRPermission(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontRQrScan(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontRGreenBoth(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontRGreenFront(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontRGreenRear(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForFrontRGreenNone(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForTireMatchingText(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForTireSuccessToast(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForTireBindTarget(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForTireBindPresenter(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForTireBindFinish(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForTireCarActivity(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForMatchingText(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForNonTireSuccessToast(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForNonTireBindTarget(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForNonTireBindPresenter(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForNonTireBindFinish(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForNonTireCarActivity(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForBindingText(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForBindSuccessToast(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForBindTarget(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForBindPresenter(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForBindFinish(BindThreeACarView view) {
        return view.activity;
    }

    public static BaseActivity getActivityForBindCarActivity(BindThreeACarView view) {
        return view.activity;
    }

    /**
     * Static read accessors for slot state, called by the tasks in this package and by the save
     * handler's runnables.
     */
    public static String getDeviceSn(BindThreeACarView view) {
        return view.deviceSn;
    }

    public static String getRearSn(BindThreeACarView view) {
        return view.rearSn;
    }

    public static String getDiyName(BindThreeACarView view) {
        return view.diyName;
    }

    /**
     * Builds a fresh JSON from the slot fields as they are at call time.
     */
    public static String getBindJson(BindThreeACarView view) {
        return view.buildBindJson();
    }

    public static String getOriginalFrontSn(BindThreeACarView view) {
        return view.originalFrontSn;
    }

    public static String getFrontSn(BindThreeACarView view) {
        return view.frontSn;
    }

    public static boolean isFrontBound(BindThreeACarView view) {
        return view.frontBound;
    }

    public static boolean isRearBound(BindThreeACarView view) {
        return view.rearBound;
    }

    public static boolean isFrontRBound(BindThreeACarView view) {
        return view.frontRBound;
    }

    public static String getFrontRSn(BindThreeACarView view) {
        return view.frontRSn;
    }

    /**
     * Lets the bind-result tasks reuse the slot-reset methods; invokeRefreshBindState runs
     * updateSaveState.
     */
    public static void invokeClearRearState(BindThreeACarView view) {
        view.clearRearState();
    }

    public static void invokeRefreshBindState(BindThreeACarView view) {
        view.updateSaveState();
    }

    public static void invokeClearFrontRState(BindThreeACarView view) {
        view.clearFrontRState();
    }

    public static void invokeClearFrontState(BindThreeACarView view) {
        view.clearFrontState();
    }

    /**
     * The setters return the value they stored; the callers shown here ignore it.
     */
    public static String setFrontSn(BindThreeACarView view, String sn) {
        view.frontSn = sn;
        return sn;
    }

    public static boolean setRearBound(BindThreeACarView view, boolean bound) {
        view.rearBound = bound;
        return bound;
    }

    public static boolean setFrontRBound(BindThreeACarView view, boolean bound) {
        view.frontRBound = bound;
        return bound;
    }

    public static boolean setFrontBound(BindThreeACarView view, boolean bound) {
        view.frontBound = bound;
        return bound;
    }

    public static String setRearSn(BindThreeACarView view, String sn) {
        view.rearSn = sn;
        return sn;
    }

    public static String setFrontRSn(BindThreeACarView view, String sn) {
        view.frontRSn = sn;
        return sn;
    }

    @Override
    public void initView() {
        // Setup runs in order: top bar with the str_car_match title, then state reset and optional
        // preload from the intent, then the click handlers.
        TopBar.create(activity, R.string.str_car_match);
        initFromIntent();
        setupClickListeners();
    }

    @Override
    public BindThreeACarBasePresenter createPresenter() {
        return new BindThreeACarPresenter();
    }

    @Override
    public void showTyreInfo(String sn, int positionTwo, String isPressureTooHigh, String ps, String front_voltage, String front_voltage_flag) {
        if (positionTwo == 1) {
            // A sensor may sit in one slot only: if the incoming sn already fills the rear or
            // front-R slot, that slot is emptied first, so its flag is already false when the
            // image is chosen.
            if (!TextUtils.isEmpty(rearSn) && TextUtils.equals(rearSn, sn)) {
                clearRearState();
            } else if (!TextUtils.isEmpty(frontRSn) && TextUtils.equals(frontRSn, sn)) {
                clearFrontRState();
            }
            // With no readings at all, the slot's old pressure, temperature and voltage go back to
            // placeholders. clearFrontState also drops the flag and SN, but both are set again
            // just below, so the slot ends bound with only its SN shown.
            if (isPressureTooHigh == null && ps == null && front_voltage == null) {
                clearFrontState();
            }
            frontBound = true;

            // The image is picked from the other two flags after any duplicate slot was cleared.
            // Example: rear bound and front-R empty gives img_daosanlun_max_green2; neither bound
            // gives img_daosanlun_max_green1_2.
            if (rearBound && frontRBound) {
                //都有值
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_daosanlun_max_green3));
            } else if (frontRBound) {
                //前轮有值
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_daosanlun_max_green2_2));
            } else if (rearBound) {
                //后轮有值
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_daosanlun_max_green2));
            } else {
                //都没值
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_daosanlun_max_green1_2));
            }

            frontSn = sn;
            mTvSnFront.setText(sn);
            // Pressure and temperature change only when ps is present, so a reading with a voltage
            // but no ps keeps whatever these labels showed before.
            if (!TextUtils.equals(ps, null))
                mTvBarFront.setText(TireSensorUtils.parseReading(ps, pressureUnit));
            if (!TextUtils.equals(ps, null))
                mTvTpFront.setText(TireSensorUtils.parseTemperatureBy(ps, tempUnit));
            // Voltage is shown only when both flag and value are present. Flag FE or FF returns at
            // once and leaves the voltage views as they were. Flag 00 shows 0 with the red icon.
            // Any other flag shows the value as given.
            if (!TextUtils.equals(front_voltage_flag, null) && !TextUtils.equals(front_voltage, null)) {
                if (TextUtils.equals(front_voltage_flag, "FE") || TextUtils.equals(front_voltage_flag, "FF")) {
                    // The early return skips the updateSaveState at the end of the method, so each
                    // return path calls it itself.
                    updateSaveState();
                    return;
                }

                if (TextUtils.equals(front_voltage_flag, "00")) {
                    mTvFrontVoltageValue.setText(0 + "");
                    mTvFrontVoltageValue.setVisibility(View.VISIBLE);
                    mImgFrontVoltage.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
                    mImgFrontVoltage.setVisibility(View.VISIBLE);
                    updateSaveState();
                    return;
                } else{
                    mImgFrontVoltage.setVisibility(View.VISIBLE);
                    mTvFrontVoltageValue.setVisibility(View.VISIBLE);
                    mTvFrontVoltageValue.setText(front_voltage);
                }
            }
        }

        // Rear slot, with the same steps as the front one; the front and front-R slots are the
        // ones checked for a duplicate SN.
        if (positionTwo == 2) {
            if (!TextUtils.isEmpty(frontSn) && TextUtils.equals(frontSn, sn)) {
                clearFrontState();
            } else if (!TextUtils.isEmpty(frontRSn) && TextUtils.equals(frontRSn, sn)) {
                clearFrontRState();
            }
            if (isPressureTooHigh == null && ps == null && front_voltage == null) {
                clearRearState();
            }

            rearBound = true;

            // Rear-slot mapping: front and front-R bound gives green3, only front-R gives
            // green2_1, only front gives green2, none gives green1_3.
            if (frontBound && frontRBound) {
                //都有值
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_daosanlun_max_green3));
            } else if (frontRBound) {
                //前轮有值
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_daosanlun_max_green2_1));
            } else if (frontBound) {
                //前轮有值
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_daosanlun_max_green2));
            } else {
                //都没值
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_daosanlun_max_green1_3));
            }

            rearSn = sn;
            mTvSnRear.setText(sn);
            if (!TextUtils.equals(ps, null))
                mTvBarRear.setText(TireSensorUtils.parseReading(ps, pressureUnit));
            if (!TextUtils.equals(ps, null))
                mTvTpRear.setText(TireSensorUtils.parseTemperatureBy(ps, tempUnit));
            if (!TextUtils.equals(front_voltage_flag, null) && !TextUtils.equals(front_voltage, null)) {
                if (TextUtils.equals(front_voltage_flag, "FE") || TextUtils.equals(front_voltage_flag, "FF")) {
                    updateSaveState();
                    return;
                }

                if (TextUtils.equals(front_voltage_flag, "00")) {
                    mTvRearVoltageValue.setText(0 + "");
                    mTvRearVoltageValue.setVisibility(View.VISIBLE);
                    mImgRearVoltage.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
                    mImgRearVoltage.setVisibility(View.VISIBLE);
                    updateSaveState();
                    return;
                } else{
                    mImgRearVoltage.setVisibility(View.VISIBLE);
                    mTvRearVoltageValue.setVisibility(View.VISIBLE);
                    mTvRearVoltageValue.setText(front_voltage);
                }
            }

        }
        // Front-R slot, with the same steps; the front slot is checked for a duplicate first, then
        // the rear.
        if (positionTwo == 3) {
            if (!TextUtils.isEmpty(frontSn) && TextUtils.equals(frontSn, sn)) {
                clearFrontState();
            } else if (!TextUtils.isEmpty(rearSn) && TextUtils.equals(rearSn, sn)) {
                clearRearState();
            }
            if (isPressureTooHigh == null && ps == null && front_voltage == null) {
                clearFrontRState();
            }

            frontRBound = true;

            // Front-R mapping: front and rear bound gives green3, only rear gives green2_1, only
            // front gives green2_2, none gives green1_1.
            if (frontBound && rearBound) {

                //都有值
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_daosanlun_max_green3));
            } else if (rearBound) {
                //后轮有值
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_daosanlun_max_green2_1));
            } else if (frontBound) {
                //前轮有值
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_daosanlun_max_green2_2));
            } else {
                //都没值
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_daosanlun_max_green1_1));
            }

            frontRSn = sn;
            mTvSnFrontR.setText(sn);
            if (!TextUtils.equals(ps, null))
                mTvBarFrontR.setText(TireSensorUtils.parseReading(ps, pressureUnit));
            if (!TextUtils.equals(ps, null))
                mTvTpFrontR.setText(TireSensorUtils.parseTemperatureBy(ps, tempUnit));
            if (!TextUtils.equals(front_voltage_flag, null) && !TextUtils.equals(front_voltage, null)) {
                if (TextUtils.equals(front_voltage_flag, "FE") || TextUtils.equals(front_voltage_flag, "FF")) {
                    updateSaveState();
                    return;
                }

                if (TextUtils.equals(front_voltage_flag, "00")) {
                    mTvFrontVoltageValueR.setText(0 + "");
                    mTvFrontVoltageValueR.setVisibility(View.VISIBLE);
                    mImgFrontVoltageR.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
                    mImgFrontVoltageR.setVisibility(View.VISIBLE);
                    updateSaveState();
                    return;
                } else{
                    mImgFrontVoltageR.setVisibility(View.VISIBLE);
                    mTvFrontVoltageValueR.setVisibility(View.VISIBLE);
                    mTvFrontVoltageValueR.setText(front_voltage);
                }

            }

        }
        // Reached when no voltage branch returned, including a positionTwo outside 1 to 3.
        updateSaveState();
    }

    public final void initFromIntent() {
        // Every slot field is cleared before the extras are read, so nothing from an earlier run
        // remains. The slot views themselves are not reset here.
        frontBound = false;
        rearBound = false;
        frontRBound = false;
        tireMatch = false;
        diyName = null;
        originalFrontSn = null;
        frontSn = null;
        rearSn = null;
        frontRSn = null;


        pressureUnit = 1;
        tempUnit = 4;
        Intent intent = activity.getIntent();
        diyName = intent.getExtras().getString("diy_name");
        // Bundle.getBoolean gives false when is_tire_match is absent, which leads to the
        // first-bind save path.
        tireMatch = intent.getExtras().getBoolean("is_tire_match");
        // Raises mImgCar above its siblings in the parent's drawing order.
        mImgCar.bringToFront();
        // Only tire-match mode preloads the saved set; a first bind starts with all three slots
        // empty.
        if (tireMatch) {
            loadBoundDevices();
        }
    }


    @Override
    public void refreshView() {
        // Does nothing unless tireMatch is set. The unit fields it reads are also what
        // showTyreInfo uses to format later readings, so readings that arrive before this runs use
        // the defaults 1 and 4.
        if (!tireMatch) {
            return;
        } else {
            devicePrefs =
                    activity.getSharedPreferences(
                            SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn(),
                            Activity.MODE_PRIVATE);
            if (devicePrefs == null) return;
            // Missing keys give the defaults 1 and 4. Codes outside 1 to 3 or 4 to 5 leave the
            // unit labels as they were.
            pressureUnit = devicePrefs.getInt("unitPs", 1);
            tempUnit = devicePrefs.getInt("unitTp", 4);

            if (pressureUnit == 1) {
                mTvPsFrontUnit.setText("Bar");
                mTvPsRearUnit.setText("Bar");
                mTvPsFrontRUnit.setText("Bar");
            } else if (pressureUnit == 2) {
                mTvPsFrontUnit.setText("Psi");
                mTvPsFrontRUnit.setText("Psi");
                mTvPsRearUnit.setText("Psi");
            } else if (pressureUnit == 3) {
                mTvPsFrontUnit.setText("Kpa");
                mTvPsFrontRUnit.setText("Kpa");
                mTvPsRearUnit.setText("Kpa");
            }

            if (tempUnit == 4) {
                mTvFrontTpUnit.setText("°C");
                mTvFrontRTpUnit.setText("°C");
                mTvRearTpUnit.setText("°C");
            } else if (tempUnit == 5) {
                mTvFrontTpUnit.setText("℉");
                mTvFrontRTpUnit.setText("℉");
                mTvRearTpUnit.setText("℉");
            }

        }
    }

    public final void sendUnbindFront() {
        // Makes the device that AppDataStore finds for the current front SN the selected device.
        // In the save handlers this runs only after the server calls succeed.
        SelectedDeviceManager.getInstance().setDevice(AppDataStore.findControlDevByAnySn(frontSn));
    }


    public final void clearSnPrefs() {
        // Returns when refreshView never assigned devicePrefs, which happens outside tire-match
        // mode.
        if (devicePrefs == null) {
            return;
        }

        snPrefs = activity.getSharedPreferences(frontSn, Context.MODE_PRIVATE);
        // PreferenceCopier receives the device-SN file and the file named after frontSn and
        // returns the editor that is committed last. devicePrefs is cleared and committed in
        // between, and commit writes synchronously.
        snPrefsEditor = PreferenceCopier.copyPreferences(devicePrefs, snPrefs);
        devicePrefsEditor = devicePrefs.edit();

        devicePrefsEditor.clear();
        devicePrefsEditor.commit();
        snPrefsEditor.commit();
    }

    /**
     * Empties the front slot: flag false, SN null, placeholder texts and hidden voltage views. It
     * leaves mImgCar and the save button alone, so every caller shown here redraws the image and
     * calls updateSaveState afterwards.
     */
    public final void clearFrontState() {
        frontBound = false;
        frontSn = null;
        mTvSnFront.setText("--------------------------");
        mTvBarFront.setText("--");
        mImgFrontVoltage.setVisibility(View.INVISIBLE);
        mTvTpFront.setText("--");
        mTvFrontVoltageValue.setText(null);
        mTvFrontVoltageValue.setVisibility(View.INVISIBLE);
    }
    /**
     * The same reset, for the front-R slot.
     */
    public final void clearFrontRState() {
        frontRBound = false;
        frontRSn = null;
        mTvSnFrontR.setText("--------------------------");
        mTvBarFrontR.setText("--");
        mImgFrontVoltageR.setVisibility(View.INVISIBLE);
        mTvTpFrontR.setText("--");
        mTvFrontVoltageValueR.setText(null);
        mTvFrontVoltageValueR.setVisibility(View.INVISIBLE);;
    }
    /**
     * The same reset, for the rear slot.
     */
    public final void clearRearState() {
        rearBound = false;
        rearSn = null;
        mTvSnRear.setText("--------------------------");
        mTvBarRear.setText("--");
        mImgRearVoltage.setVisibility(View.INVISIBLE);
        mTvTpRear.setText("--");
        mTvRearVoltageValue.setText(null);
        mTvRearVoltageValue.setVisibility(View.INVISIBLE);
    }
    public final void loadBoundDevices() {
        // Restores a saved set from the selected device's ibdr_other_data. The text is URL-decoded
        // with Uri.decode, every '+' is stripped, and Gson parses the result into ThreeTireBean.
        String other_data = SelectedDeviceManager.getInstance().getDevice().getIbdr_other_data();
        other_data = Uri.decode(other_data);
        other_data = other_data.replace("+", "");
        Gson gson = new Gson();
        ThreeTireBean tireBean = gson.fromJson(other_data, ThreeTireBean.class);

        // Only here does originalFrontSn get a value, so hasSnChanged always compares against the
        // front SN loaded from the device.
        originalFrontSn = frontSn= String.valueOf(tireBean.getBLE_TPMS_SN().getA_SN());
        deviceSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
        mTvSnFront.setText(frontSn);

        frontRSn= String.valueOf(tireBean.getBLE_TPMS_SN().getB_SN());
        mTvSnFrontR.setText(frontRSn);
        rearSn = String.valueOf(tireBean.getBLE_TPMS_SN().getC_SN());
        mTvSnRear.setText(rearSn);
        // All three flags are set below, so the save button shows at once. Pressure, temperature
        // and voltage stay empty until readings arrive.
        mImgCar.setBackground(activity.getDrawable(R.mipmap.img_daosanlun_max_green3));
        frontBound = true;
        rearBound = true;
        frontRBound = true;

        // The device's stored name replaces the diy_name extra read earlier in initFromIntent.
        diyName = SelectedDeviceManager.getInstance().getDevice().getIbdr_name();
        updateSaveState();
    }

    public final boolean hasSnChanged() {
        // TextUtils.equals accepts nulls. Example: loaded "A" with the slot still "A" gives false;
        // after sensor "B" is placed in the front slot it gives true, which sends the save through
        // unbind plus bind.
        return !TextUtils.equals(originalFrontSn, frontSn);
    }

    public final void updateSaveState() {
        // This is the only place that shows the save button and sets the title to
        // str_match_finish. If any flag is false the button is set to GONE and the title goes back
        // to str_car_match.
        if (rearBound && frontBound && frontRBound) {
            mBtnSave.setVisibility(View.VISIBLE);
            mTextViewTitle.setText(R.string.str_match_finish);
        } else {
            mBtnSave.setVisibility(View.GONE);
            mTextViewTitle.setText(R.string.str_car_match);
        }
    }

    public final String buildBindJson() {
        // Builds the JSON sent by every save path from the current slot fields, with BLE_TPMS_Mode
        // fixed at "32"; an empty slot passes a null SN. The A/B/C mapping must stay in step with
        // loadBoundDevices, which reads the same keys.
        ThreeTireBean tireBean = new ThreeTireBean();
        BLE_TPMS_SN_THREE sn = new BLE_TPMS_SN_THREE();
        tireBean.setBLE_TPMS_Mode("32");
        sn.setA_SN(frontSn);
        sn.setB_SN(frontRSn);
        sn.setC_SN(rearSn);
        tireBean.setBLE_TPMS_SN(sn);
        return JsonUtils.toJson(tireBean, ThreeTireBean.class);
    }

    public final void setupClickListeners() {
        // 前轮
        mViewFront.setOnClickListener(new FrontMatchClickListener(this));
        mViewRear.setOnClickListener(new RearMatchClickListener(this));
        mViewFrontR.setOnClickListener(new FrontRMatchClickListener(this));
        mBtnSave.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Three save sequences: tire match with a changed front SN, tire match
                        // with the same SN, and first bind. Each shows progress first and leaves
                        // the screen only when every call succeeds.
                        if (tireMatch) {
                            // 胎位匹配
                            if (hasSnChanged()) {
                                // 解绑+绑定
                                showProgress(getActivityForTireMatchingText(BindThreeACarView.this).getString(R.string.str_match_ing));
                                // Front sensor replaced: the device is unbound by its SN first,
                                // then bound again under the new front SN with the full three-slot
                                // JSON. Both calls run on a worker thread; a failed unbind only
                                // hides the progress, a failed bind also says the match failed.
                                ThreadUtils.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        ResponseHandler responseHandler =
                                                DeviceApi.unbindDevice(getDeviceSn(BindThreeACarView.this));
                                        if (responseHandler.isSucceeded()) {
                                            ResponseHandler r =
                                                    DeviceApi.getDeviceInfoList(
                                                            "10", getDiyName(BindThreeACarView.this), getFrontSn(BindThreeACarView.this), getBindJson(BindThreeACarView.this));
                                            if (r.isSucceeded()) {
                                                hideProgress();
                                                ToastUtils.showShort(
                                                        getActivityForTireSuccessToast(BindThreeACarView.this).getResources().getText(R.string.str_match_success));
                                                // The selected device is switched to the one found
                                                // for the new front SN before the screens are
                                                // closed.
                                                sendUnbindFront();
                                                if (getOriginalFrontSn(BindThreeACarView.this) != getFrontSn(BindThreeACarView.this)) {
                                                    clearSnPrefs();
                                                }
                                                // addToStack runs before finishAll, then
                                                // ThreeACarActivity starts with diyName and false;
                                                // all three save paths end with these same steps.
                                                getActivityForTireBindPresenter(BindThreeACarView.this).addToStack(getActivityForTireBindTarget(BindThreeACarView.this));
                                                getActivityForTireBindFinish(BindThreeACarView.this).finishAll();
                                                ThreeACarActivity.start(getActivityForTireCarActivity(BindThreeACarView.this), getDiyName(BindThreeACarView.this), false);
                                            } else {
                                                ToastUtils.showShort(R.string.str_match_fail);
                                                hideProgress();
                                            }
                                        } else {
                                            hideProgress();
                                        }
                                    }
                                });
                            } else {
                                showProgress(getActivityForMatchingText(BindThreeACarView.this).getString(R.string.str_match_ing));
                                // 仅绑定
                                ThreadUtils.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Same front SN: settings are saved on deviceSn with "20"
                                        // and the bind JSON, then getDeviceInfoByIdentity is
                                        // called with the fixed id list. A failed save shows
                                        // str_match_fail; a failure of the second call only hides
                                        // the progress.
                                        ResponseHandler r =
                                                DeviceApi.saveIbdrSetting(
                                                        getDeviceSn(BindThreeACarView.this), "20", getDiyName(BindThreeACarView.this), getBindJson(BindThreeACarView.this));
                                        if (r.isSucceeded()) {
                                            ResponseHandler responseHandler =
                                                    DeviceApi.getDeviceInfoByIdentity(
                                                            "0", "125,124,162,16101,16103,16104,16105", null);
                                            if (responseHandler.isSucceeded()) {
                                                hideProgress();
                                                ToastUtils.showShort(
                                                        getActivityForNonTireSuccessToast(BindThreeACarView.this).getResources().getText(R.string.str_match_success));
                                                sendUnbindFront();
                                                getActivityForNonTireBindPresenter(BindThreeACarView.this).addToStack(getActivityForNonTireBindTarget(BindThreeACarView.this));
                                                getActivityForNonTireBindFinish(BindThreeACarView.this).finishAll();
                                                ThreeACarActivity.start(getActivityForNonTireCarActivity(BindThreeACarView.this), getDiyName(BindThreeACarView.this), false);
                                            } else {
                                                hideProgress();
                                            }
                                        } else {
                                            ToastUtils.showShort(R.string.str_match_fail);
                                            hideProgress();
                                        }
                                    }
                                });
                            }
                        } else {
                            // First bind: progress is shown here, and startBind's runnable hides
                            // it on both outcomes.
                            showProgress(getActivityForBindingText(BindThreeACarView.this).getString(R.string.str_binding));
                            // 首次绑定
                            startBind();
                        }
                    }
                });
    }

    public final void startBind() {
        // Sends getDeviceInfoList("10", name, front SN, JSON) on a worker thread, the same call
        // the changed-SN path makes after unbinding. Success shows str_tire_bind_success,
        // reselects the device by front SN and reopens ThreeACarActivity. Failure only hides the
        // progress and gives no message.
        ThreadUtils.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        ResponseHandler responseHandler =
                                DeviceApi.getDeviceInfoList(
                                        "10", getDiyName(BindThreeACarView.this), getFrontSn(BindThreeACarView.this), getBindJson(BindThreeACarView.this));
                        if (responseHandler.isSucceeded()) {
                            hideProgress();
                            ToastUtils.showShort(getActivityForBindSuccessToast(BindThreeACarView.this).getResources().getText(R.string.str_tire_bind_success));
                            sendUnbindFrontAfterBind();
                            getActivityForBindPresenter(BindThreeACarView.this).addToStack(getActivityForBindTarget(BindThreeACarView.this));
                            getActivityForBindFinish(BindThreeACarView.this).finishAll();
                            ThreeACarActivity.start(getActivityForBindCarActivity(BindThreeACarView.this), getDiyName(BindThreeACarView.this), false);
                        } else {
                            hideProgress();
                        }
                    }
                });
    }

    public final void sendUnbindFrontAfterBind() {
        // Does the same as sendUnbindFront; startBind uses this one.
        SelectedDeviceManager.getInstance().setDevice(AppDataStore.findControlDevByAnySn(frontSn));
    }
}
