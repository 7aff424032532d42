/*
 * Drives a screen that puts three tire sensor serials into the front, rear and frontR slots of a
 * three-wheel vehicle and saves them to the server through DeviceApi. Tapping a wheel area opens a
 * three-option chooser: a typed 13-character number, checked locally and then against the server;
 * a BLE match screen; or a QR scan. The last two are started with the wheel's index 1, 2 or 3, and
 * showTyreInfo takes sensor results by that same index. Every path that puts a serial on a wheel
 * first clears it from any other wheel that held it, marks the wheel matched, redraws the car
 * image from the three matched flags and calls updateSaveButton. initView must run first:
 * resetState reads the launching intent and, in edit mode, loadTireInfo fills all three slots from
 * the selected device. Save binds a new device, re-registers under a changed front serial, or
 * updates the existing device's settings, and on success selects the device by its front serial
 * and starts ThreeBCarActivity.
 */
package com.minerix.myapplication.mvp.bindthreeBcar;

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
import com.minerix.myapplication.activity.BleMatchActivity;
import com.minerix.myapplication.activity.QRCodeScanActivity;
import com.minerix.myapplication.activity.ThreeBCarActivity;
import com.minerix.myapplication.bean.BLE_TPMS_SN_THREE;
import com.minerix.myapplication.bean.DeviceImformationBean;
import com.minerix.myapplication.bean.ThreeTireBean;
import com.minerix.myapplication.dialog.EditDeviceNumDialog;

import app.topbar.TopBar;
import app.tire.util.JsonUtils;
import app.common.base.util.PermissionUtils;
import app.tire.util.PreferenceCopier;
import app.tire.util.ThreadUtils;
import app.tire.util.TireSensorUtils;
import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.device.net.ResponseHandler;
import app.ui.dialog.SelectDialog;
import bindthreebcar.BindThreeBCarPresenter;
import bindthreebcar.base.BindThreeBCarBasePresenter;
import bindthreebcar.base.BindThreeBCarBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared state for the three wheel slots lives in the public fields below. The static nested
 * listeners, dialogs and runnables reach it through their host field, so every write they make
 * goes straight to these fields.
 */
public class BindThreeBCarView extends BindThreeBCarBaseView {
    /**
     * Set true once a serial is placed on the wheel, and false by that wheel's reset method.
     * updateSaveButton needs all three true, and the car image is picked from whichever of the
     * three are true.
     */
    public boolean frontMatched;
    public boolean rearMatched;
    public boolean frontRMatched;
    /**
     * Serial on the front slot. buildBindJson writes it as A_SN, the bind and re-register calls
     * pass it to getDeviceInfoList, the device is looked up by it after saving, and
     * clearPrefsAndCommit uses it as the preference file name.
     */
    public String frontSn;
    public String rearSn;
    public String frontRSn;
    /**
     * Front serial as loaded by loadTireInfo, and null otherwise. isSnChanged compares it with
     * frontSn to choose, on save, between unbind-and-re-register and a settings update.
     */
    public String originalSn;
    /**
     * ButterKnife fills the views below from the matching layout ids. Each wheel has a serial
     * label, pressure and temperature values, a voltage value and icon, and a tappable area; there
     * are three pressure unit labels and three temperature unit labels.
     */
    @BindView(R.id.btn_save)
    public Button mBtnSave;
    @BindView(R.id.img_car)
    public ImageView mImgCar;
    @BindView(R.id.img_front_voltage)
    public ImageView mImgFrontVoltage;
    @BindView(R.id.img_front_voltage_R)
    public ImageView mImgFrontVoltageR;
    @BindView(R.id.img_rear_voltage)
    public ImageView mImgRearVoltage;
    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;
    @BindView(R.id.tv_bar_front)
    public TextView mTvBarFront;
    @BindView(R.id.tv_bar_front_R)
    public TextView mTvBarFrontR;
    @BindView(R.id.tv_bar_rear)
    public TextView mTvBarRear;
    @BindView(R.id.tv_front_tp_unit)
    public TextView mTvFrontTpUnit;
    @BindView(R.id.tv_front_voltage_value)
    public TextView mTvFrontVoltageValue;
    @BindView(R.id.tv_front_voltage_value_R)
    public TextView mTvFrontVoltageValueR;
    @BindView(R.id.tv_ps_front_unit)
    public TextView mTvPsFrontUnit;
    @BindView(R.id.tv_ps_rear_r_unit)
    public TextView mTvPsRearRUnit;
    @BindView(R.id.tv_ps_rear_unit)
    public TextView mTvPsRearUnit;
    @BindView(R.id.tv_rear_r_tp_unit)
    public TextView mTvRearRTpUnit;
    @BindView(R.id.tv_rear_tp_unit)
    public TextView mTvRearTpUnit;
    @BindView(R.id.tv_rear_voltage_value)
    public TextView mTvRearVoltageValue;
    @BindView(R.id.tv_sn_front)
    public TextView mTvSnFront;
    @BindView(R.id.tv_sn_front_R)
    public TextView mTvSnFrontR;
    @BindView(R.id.tv_sn_rear)
    public TextView mTvSnRear;
    @BindView(R.id.tv_tp_front)
    public TextView mTvTpFront;
    @BindView(R.id.tv_tp_front_R)
    public TextView mTvTpFrontR;
    @BindView(R.id.tv_tp_rear)
    public TextView mTvTpRear;
    @BindView(R.id.view_front)
    public View mViewFront;
    @BindView(R.id.view_front_R)
    public View mViewFrontR;
    @BindView(R.id.view_rear)
    public View mViewRear;
    /**
     * Name sent with every save call and handed to ThreeBCarActivity. resetState takes it from the
     * intent extra, and loadTireInfo replaces it with the selected device's own name.
     */
    public String diyName;
    /**
     * Taken from the intent extra. When true, the three serials are loaded from the selected
     * device, and save updates that device instead of binding a new one.
     */
    public boolean isTireMatch;
    /**
     * Preferences named after the selected device's serial, set only by refreshView in edit mode.
     * clearPrefsAndCommit does nothing while this is null.
     */
    public SharedPreferences devicePrefs;
    /**
     * Target file and editors used only by clearPrefsAndCommit.
     */
    public SharedPreferences deviceSnPrefs;
    public SharedPreferences.Editor devicePrefsEditor;
    public SharedPreferences.Editor snPrefsEditor;
    /**
     * Unit codes read in refreshView and passed to TireSensorUtils when readings arrive. Pressure:
     * 1 Bar, 2 Psi, 3 Kpa. Temperature: 4 °C, 5 °F. resetState sets the defaults 1 and 4.
     */
    public int psUnit;
    public int tpUnit;
    /**
     * Serial of the already-bound device, set in loadTireInfo. The two edit-mode save paths pass
     * it to unbindDevice or to saveIbdrSetting.
     */
    public String deviceSn;

    //按前轮编号选中设备
    public final void selectFrontDevice() {
        // Looks up the device in AppDataStore by the current front serial and makes it the
        // selected one. The edit-mode save paths call this after the server accepts the change and
        // before the screens are closed.
        SelectedDeviceManager.getInstance().setDevice(AppDataStore.findControlDevByAnySn(frontSn));
    }

    /**
     * Clears all slots and flags and restores the unit defaults before reading the intent.
     * Intent.getExtras() must be non-null here, or the two extra reads throw.
     */
    public final void resetState() {
        frontMatched = false;
        rearMatched = false;
        frontRMatched = false;
        isTireMatch = false;
        diyName = null;

        frontSn = null;
        rearSn = null;
        frontRSn = null;
        originalSn = null;

        psUnit = 1;
        tpUnit = 4;

        Intent intent = activity.getIntent();
        diyName = intent.getExtras().getString("diy_name");
        isTireMatch = intent.getExtras().getBoolean("is_tire_match");

        // Raises the car image above overlapping siblings in its parent.
        mImgCar.bringToFront();

        // The three serials are filled from the selected device only in edit mode. Otherwise every
        // slot starts empty and must be matched one by one.
        if (isTireMatch) {
            loadTireInfo();
        }
    }

    /**
     * New-device bind on a worker thread. On success the device is selected by its front serial,
     * the activity stack is closed and ThreeBCarActivity is started for diyName. On failure only
     * the progress is hidden, so the user stays on this screen with the slots intact and no
     * message.
     */
    public final void startBindAll() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // buildBindJson runs here on the worker thread, so it reads the slot fields as
                // they are at the moment the call is made.
                if (DeviceApi.getDeviceInfoList("10", diyName, frontSn, buildBindJson()).isSucceeded()) {
                    hideProgress();
                    ToastUtils.showShort(activity.getResources().getText(R.string.str_tire_bind_success));
                    selectBoundDevice();
                    activity.addToStack(activity);
                    activity.finishAll();
                    ThreeBCarActivity.start(activity, diyName, false);
                } else {
                    hideProgress();
                }
            }
        });
    }

    /**
     * Order matters: resetState reads the intent and may call loadTireInfo, which writes to the
     * views, and the click listeners are attached only after the slots hold their starting values.
     */
    @Override
    public void initView() {
        TopBar.create(activity, R.string.str_car_match);
        resetState();
        bindClickListeners();
    }

    //刷新单位
    @Override
    public void refreshView() {
        // Units are read only in edit mode. In new-bind mode psUnit and tpUnit keep the defaults 1
        // and 4 from resetState, and the unit labels keep their layout text.
        if (!isTireMatch) {
            return;
        }

        // The handle is also stored in devicePrefs, whose contents clearPrefsAndCommit later moves
        // to the new front serial's file.
        SharedPreferences sharedPreferences = activity.getSharedPreferences(SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn(), Context.MODE_PRIVATE);
        devicePrefs = sharedPreferences;
        if (sharedPreferences == null) {
            return;
        }
        //设置单位
        psUnit = sharedPreferences.getInt("unitPs", 1);
        tpUnit = devicePrefs.getInt("unitTp", 4);
        // A stored code outside 1-3 leaves the three pressure labels as they are, while psUnit
        // still holds that code for TireSensorUtils.
        if (psUnit == 1) {
            mTvPsFrontUnit.setText("Bar");
            mTvPsRearUnit.setText("Bar");
            mTvPsRearRUnit.setText("Bar");
        } else if (psUnit == 2) {
            mTvPsFrontUnit.setText("Psi");
            mTvPsRearUnit.setText("Psi");
            mTvPsRearRUnit.setText("Psi");
        } else if (psUnit == 3) {
            mTvPsFrontUnit.setText("Kpa");
            mTvPsRearUnit.setText("Kpa");
            mTvPsRearRUnit.setText("Kpa");
        }

        // The same holds for temperature: only codes 4 and 5 change the labels.
        if (tpUnit == 4) {
            mTvFrontTpUnit.setText("\u00b0C");
            mTvRearTpUnit.setText("\u00b0C");
            mTvRearRTpUnit.setText("\u00b0C");
        } else if (tpUnit == 5) {
            mTvFrontTpUnit.setText("\u2109");
            mTvRearTpUnit.setText("\u2109");
            mTvRearRTpUnit.setText("\u2109");
        }
    }

    //把设备的配置转存到新前轮编号下，并清空原配置
    public final void clearPrefsAndCommit() {
        // Without the handle that refreshView sets, there is nothing to move.
        if (devicePrefs == null) {
            return;
        }

        // PreferenceCopier copies from the old file into one named after the new front serial, and
        // returns the editor that is committed last.
        deviceSnPrefs = activity.getSharedPreferences(frontSn, Context.MODE_PRIVATE);
        snPrefsEditor = PreferenceCopier.copyPreferences(devicePrefs, deviceSnPrefs);
        // The old file is cleared and committed first, then the copy's editor is committed. commit
        // writes synchronously, and this method runs on the save worker thread.
        devicePrefsEditor = devicePrefs.edit();
        devicePrefsEditor.clear();
        devicePrefsEditor.commit();
        snPrefsEditor.commit();
    }

    //重置前轮
    public final void resetFrontView() {
        // Clears the front slot and its readings. The car image and Save button are not touched
        // here, so every caller redraws them afterwards.
        frontMatched = false;
        frontSn = null;
        mTvSnFront.setText("--------------------------");
        mTvBarFront.setText("--");
        mImgFrontVoltage.setVisibility(View.INVISIBLE);
        mTvTpFront.setText("--");
        mTvFrontVoltageValue.setText(null);
        mTvFrontVoltageValue.setVisibility(View.INVISIBLE);
    }

    //重置后轮
    public final void resetRearView() {
        // Same steps as resetFrontView, for the rear slot.
        rearMatched = false;
        rearSn = null;
        mTvSnRear.setText("--------------------------");
        mTvBarRear.setText("--");
        mImgRearVoltage.setVisibility(View.INVISIBLE);
        mTvTpRear.setText("--");
        mTvRearVoltageValue.setText(null);
        mTvRearVoltageValue.setVisibility(View.INVISIBLE);
    }

    //重置右前轮
    public final void resetFrontRView() {
        // Same steps as resetFrontView, for the frontR slot.
        frontRMatched = false;
        frontRSn = null;
        mTvSnFrontR.setText("--------------------------");
        mTvBarFrontR.setText("--");
        mImgFrontVoltageR.setVisibility(View.INVISIBLE);
        mTvTpFrontR.setText("--");
        mTvFrontVoltageValueR.setText(null);
        mTvFrontVoltageValueR.setVisibility(View.INVISIBLE);
    }

    //载入已绑定的传感器编号
    public final void loadTireInfo() {
        // The selected device's stored extra data is URL-decoded, stripped of plus signs and
        // parsed as a ThreeTireBean. Slots A, B and C map to front, rear and frontR, the same
        // mapping buildBindJson writes.
        String s = Uri.decode(SelectedDeviceManager.getInstance().getDevice().getIbdr_other_data()).replace("+", "");
        ThreeTireBean threeTireBean = new Gson().fromJson(s, ThreeTireBean.class);
        frontSn = String.valueOf(threeTireBean.getBLE_TPMS_SN().getA_SN());
        // Kept so that save can tell whether the front serial was replaced.
        originalSn = frontSn;
        deviceSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();

        mTvSnFront.setText(frontSn);
        rearSn = String.valueOf(threeTireBean.getBLE_TPMS_SN().getB_SN());
        mTvSnRear.setText(rearSn);
        frontRSn = String.valueOf(threeTireBean.getBLE_TPMS_SN().getC_SN());
        mTvSnFrontR.setText(frontRSn);
        mImgCar.setBackground(activity.getDrawable(R.mipmap.img_sanlun_max_green3));
        // All three wheels are marked matched without any sensor reading, so the full-car image,
        // Save and the finished title appear at once. Readings are not filled here.
        frontMatched = true;
        rearMatched = true;
        frontRMatched = true;
        // Overrides the name taken from the intent extra with the device's own name.
        diyName = SelectedDeviceManager.getInstance().getDevice().getIbdr_name();
        updateSaveButton();
    }

    public final boolean isSnChanged() {
        // TextUtils.equals is null-safe and treats two nulls as equal. Replacing the loaded front
        // serial through any match path makes this true.
        return !TextUtils.equals(originalSn, frontSn);
    }

    public final void updateSaveButton() {
        // Save and the finished title appear only when all three slots are matched. A slot reset
        // followed by this call hides Save again.
        if (rearMatched && frontMatched && frontRMatched) {
            mBtnSave.setVisibility(View.VISIBLE);
            mTextViewTitle.setText(R.string.str_match_finish);
        } else {
            mBtnSave.setVisibility(View.GONE);
            mTextViewTitle.setText(R.string.str_car_match);
        }
    }

    //生成绑定json
    public final String buildBindJson() {
        // Builds the device extra data: mode "34" plus the serials in slot A front, B rear and C
        // frontR. loadTireInfo reads the same slots back, so the mapping must stay in step in both
        // places.
        ThreeTireBean deviceOtherData = new ThreeTireBean();

        BLE_TPMS_SN_THREE bleTpmsSn = new BLE_TPMS_SN_THREE();
        deviceOtherData.setBLE_TPMS_Mode("34");
        bleTpmsSn.setA_SN(frontSn);
        bleTpmsSn.setB_SN(rearSn);
        bleTpmsSn.setC_SN(frontRSn);
        deviceOtherData.setBLE_TPMS_SN(bleTpmsSn);
        return JsonUtils.toJson(deviceOtherData, ThreeTireBean.class);
    }

    public final void bindClickListeners() {
        //点击前轮
        mViewFront.setOnClickListener(new FrontMatchClickListener(this));
        // Each wheel area gets its own listener chain. The chains differ only in the wheel index
        // (1 front, 2 rear, 3 frontR) passed to the match screens and in which slot a typed number
        // lands.
        mViewRear.setOnClickListener(new RearMatchClickListener(this));
        mViewFrontR.setOnClickListener(new FrontRMatchClickListener(this));
        // Save takes one of three paths: a new bind when not in edit mode; unbind and re-register
        // when the front serial changed; otherwise a settings update on the existing device.
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTireMatch) {
                    // A changed front serial first unbinds with deviceSn, the loaded device's
                    // serial, then makes the same getDeviceInfoList call as the new-device bind.
                    if (isSnChanged()) {
                        showProgress(activity.getString(R.string.str_match_ing));
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Unbind and re-register run in order on a worker thread. If
                                // either call fails the screen stays open; a failed re-register
                                // also says the match failed.
                                if (DeviceApi.unbindDevice(deviceSn).isSucceeded()) {
                                    if (DeviceApi.getDeviceInfoList("10", diyName, frontSn, buildBindJson()).isSucceeded()) {
                                        hideProgress();
                                        ToastUtils.showShort(activity.getResources().getText(R.string.str_match_success));
                                        // The device is selected by the front serial before the
                                        // preference move and before the screens close.
                                        selectFrontDevice();
                                        if (originalSn != frontSn) {
                                            // Moves the loaded device's settings file to one named
                                            // after the new front serial and clears the old file.
                                            // This does nothing if refreshView never set
                                            // devicePrefs.
                                            clearPrefsAndCommit();
                                        }
                                        activity.addToStack(activity);
                                        activity.finishAll();
                                        ThreeBCarActivity.start(activity, diyName, false);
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
                        // Front serial unchanged: the extra data, which may carry new rear or
                        // frontR serials, is saved to the loaded device with "20". A follow-up
                        // query must also succeed before the screens close, and only a failed save
                        // shows the failure toast.
                        showProgress(activity.getString(R.string.str_match_ing));
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceApi.saveIbdrSetting(deviceSn, "20", diyName, buildBindJson()).isSucceeded()) {
                                    if (DeviceApi.getDeviceInfoByIdentity("0", "125,124,162,16101,16103,16104,16105", null).isSucceeded()) {
                                        hideProgress();
                                        ToastUtils.showShort(activity.getResources().getText(R.string.str_match_success));
                                        selectFrontDevice();
                                        activity.addToStack(activity);
                                        activity.finishAll();
                                        ThreeBCarActivity.start(activity, diyName, false);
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
                    // New-device path: the progress shows the binding text, and startBindAll does
                    // the work.
                    showProgress(activity.getString(R.string.str_binding));
                    startBindAll();
                }
            }
        });
    }

    //绑定成功后按前轮编号选中设备
    public final void selectBoundDevice() {
        SelectedDeviceManager.getInstance().setDevice(AppDataStore.findControlDevByAnySn(frontSn));
    }

    @Override
    public BindThreeBCarBasePresenter createPresenter() {
        return new BindThreeBCarPresenter();
    }

    /**
     * Takes a sensor result for one wheel: index 1 front, 2 rear or 3 frontR, the same codes this
     * view passes to the BLE and QR screens. Any other index changes nothing but the Save check at
     * the end.
     */
    @Override
    public void showTyreInfo(String sn, int index, String mode, String barbcv, String voltage, String highLowLevel) {
        // The three blocks share one pattern. A serial already on another wheel is cleared from it
        // first, so this path never leaves one serial on two wheels. Then this wheel is marked,
        // the car image is redrawn from the flags, and the readings are shown.
        if (index == 1) {
            if (!TextUtils.isEmpty(rearSn) && TextUtils.equals(rearSn, sn)) {
                resetRearView();
            } else if (!TextUtils.isEmpty(frontRSn) && TextUtils.equals(frontRSn, sn)) {
                resetFrontRView();
            }

            // When mode, barbcv and voltage are all null, the old front readings are cleared.
            // Otherwise earlier values stay until replaced; for example, a result with barbcv but
            // no voltage leaves the last voltage on screen.
            if (mode == null && barbcv == null && voltage == null) {
                resetFrontView();
            }
            frontMatched = true;

            // The image is picked from the other two flags after any duplicate was cleared. For
            // example, if rear held this serial and frontR is matched, rear was just reset, so
            // max_green2_2 is shown, the same choice as for front plus frontR.
            if (rearMatched && frontRMatched) {
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_sanlun_max_green3));
            } else if (frontRMatched) {
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_sanlun_max_green2_2));
            } else if (rearMatched) {
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_sanlun_green2));
            } else {
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_sanlun_green1));
            }
            // 更新界面
            frontSn = sn;
            mTvSnFront.setText(sn);

            // Pressure and temperature both come from barbcv, converted by TireSensorUtils with
            // psUnit and tpUnit. A null barbcv leaves both labels unchanged.
            if (!TextUtils.equals(barbcv, null)) {
                String pressValue = TireSensorUtils.parseReading(barbcv, psUnit);
                mTvBarFront.setText(pressValue);
            }
            if (!TextUtils.equals(barbcv, null)) {
                String tpValue = TireSensorUtils.parseTemperatureBy(barbcv, tpUnit);
                mTvTpFront.setText(tpValue);
            }
            updateSaveButton();

            // Voltage is shown only when both highLowLevel and voltage are present. FE or FF
            // returns at once and leaves the voltage views as they were. 00 shows "0" with the red
            // icon. Any other level shows the voltage text and makes the icon visible without
            // changing its drawable.
            if (!TextUtils.equals(highLowLevel, null) && !TextUtils.equals(voltage, null)) {
                if (TextUtils.equals(highLowLevel, "FE") || TextUtils.equals(highLowLevel, "FF")) {
                    return;
                }
                if (TextUtils.equals(highLowLevel, "00")) {
                    // 电压不足
                    mTvFrontVoltageValue.setText("0");
                    mTvFrontVoltageValue.setVisibility(View.VISIBLE);
                    mImgFrontVoltage.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
                    mImgFrontVoltage.setVisibility(View.VISIBLE);
                    return;
                }
                mImgFrontVoltage.setVisibility(View.VISIBLE);
                mTvFrontVoltageValue.setVisibility(View.VISIBLE);
                mTvFrontVoltageValue.setText(voltage);
            }
        }

        // Rear result: same steps as the front block, with front and frontR as the wheels checked
        // for a duplicate.
        if (index == 2) {
            if (!TextUtils.isEmpty(frontSn) && TextUtils.equals(frontSn, sn)) {
                resetFrontView();
            } else if (!TextUtils.isEmpty(frontRSn) && TextUtils.equals(frontRSn, sn)) {
                resetFrontRView();
            }

            if (mode == null && barbcv == null && voltage == null) {
                resetRearView();
            }
            rearMatched = true;

            // Rear image table: front plus frontR gives max_green3, frontR only gives
            // max_green2_3, front only gives green2, and none gives max_green1_2.
            // RearApplyBindRunnable uses the same table.
            if (frontMatched && frontRMatched) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.img_sanlun_max_green3));
            } else if (frontRMatched) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.img_sanlun_max_green2_3));
            } else if (frontMatched) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.img_sanlun_green2));
            } else {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.img_sanlun_max_green1_2));
            }

            rearSn = sn;
            mTvSnRear.setText(sn);

            if (!TextUtils.equals(barbcv, null)) {
                String pressValue = TireSensorUtils.parseReading(barbcv, psUnit);
                mTvBarRear.setText(pressValue);
            }
            if (!TextUtils.equals(barbcv, null)) {
                String tpValue = TireSensorUtils.parseTemperatureBy(barbcv, tpUnit);
                mTvTpRear.setText(tpValue);
            }
            updateSaveButton();

            if (!TextUtils.equals(highLowLevel, null) && !TextUtils.equals(voltage, null)) {
                if (TextUtils.equals(highLowLevel, "FE") || TextUtils.equals(highLowLevel, "FF")) {
                    return;
                }
                if (TextUtils.equals(highLowLevel, "00")) {
                    // 电压不足
                    mTvRearVoltageValue.setText("0");
                    mTvRearVoltageValue.setVisibility(View.VISIBLE);
                    mImgRearVoltage.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
                    mImgRearVoltage.setVisibility(View.VISIBLE);
                    return;
                }
                mImgRearVoltage.setVisibility(View.VISIBLE);
                mTvRearVoltageValue.setVisibility(View.VISIBLE);
                mTvRearVoltageValue.setText(voltage);
            }
        }

        // frontR result: front and rear are the wheels checked for a duplicate, and the image
        // table matches FrontRApplyBindRunnable.
        if (index == 3) {
            if (!TextUtils.isEmpty(frontSn) && TextUtils.equals(frontSn, sn)) {
                resetFrontView();
            } else if (!TextUtils.isEmpty(rearSn) && TextUtils.equals(rearSn, sn)) {
                resetRearView();
            }

            if (mode == null && barbcv == null && voltage == null) {
                resetFrontRView();
            }
            frontRMatched = true;
            if (frontMatched && rearMatched) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.img_sanlun_max_green3));
            } else if (rearMatched) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.img_sanlun_max_green2_3));
            } else if (frontMatched) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.img_sanlun_max_green2_2));
            } else {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.img_sanlun_max_green1_3));
            }
            // 更新界面
            frontRSn = sn;
            mTvSnFrontR.setText(sn);

            if (!TextUtils.equals(barbcv, null)) {
                String pressValue = TireSensorUtils.parseReading(barbcv, psUnit);
                mTvBarFrontR.setText(pressValue);
            }
            if (!TextUtils.equals(barbcv, null)) {
                String tpValue = TireSensorUtils.parseTemperatureBy(barbcv, tpUnit);
                mTvTpFrontR.setText(tpValue);
            }
            updateSaveButton();

            if (!TextUtils.equals(highLowLevel, null) && !TextUtils.equals(voltage, null)) {
                if (TextUtils.equals(highLowLevel, "FE") || TextUtils.equals(highLowLevel, "FF")) {
                    return;
                }
                if (TextUtils.equals(highLowLevel, "00")) {
                    // 电压不足
                    mTvFrontVoltageValueR.setText("0");
                    mTvFrontVoltageValueR.setVisibility(View.VISIBLE);
                    mImgFrontVoltageR.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
                    mImgFrontVoltageR.setVisibility(View.VISIBLE);
                    return;
                }
                mImgFrontVoltageR.setVisibility(View.VISIBLE);
                mTvFrontVoltageValueR.setVisibility(View.VISIBLE);
                mTvFrontVoltageValueR.setText(voltage);
            }
        }
        // Runs for every index, including values outside 1-3. The voltage early returns skip it,
        // but each block has already called it once.
        updateSaveButton();
    }

    //点击前轮
    public static class FrontMatchClickListener implements View.OnClickListener {
        public final BindThreeBCarView host;

        public FrontMatchClickListener(BindThreeBCarView host) {
            this.host = host;
        }

        @Override
        public void onClick(View v) {
            // The list order fixes the positions onItemSelected uses: 0 number entry, 1 BLE, 2 QR.
            List<String> list = new ArrayList<>();
            list.add(host.activity.getResources().getString(R.string.str_device_num));
            list.add(host.activity.getResources().getString(R.string.str_ble_match));
            list.add(host.activity.getResources().getString(R.string.str_qrcode_match));
            new MatchMethodDialog(this, host.activity, list).showDialog(true);
        }
    }

    // 选择对话框
    public static class MatchMethodDialog extends SelectDialog {
        /**
         * Front chain: the listener is kept to reach the host view.
         */
        public final FrontMatchClickListener matchListener;

        public MatchMethodDialog(FrontMatchClickListener frontMatchClickListener, Context context, List<String> list) {
            super(context, list);
            this.matchListener = frontMatchClickListener;
        }

        @Override
        public void onItemSelected(int position, String text) {
            // The chooser closes first in every branch. Position 0 opens a numeric entry dialog
            // whose confirm button validates the typed number and checks it with the server.
            if (position == 0) {
                dismiss();
                EditDeviceNumDialog dialog = new EditDeviceNumDialog(matchListener.host.activity);
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.setNumericInput(true);
                dialog.setRightClickListener(new DeviceNumConfirmListener(this, dialog));
            }

            if (position == 1) {
                dismiss();
                // Request code 1 marks the front wheel for the BLE match.
                BleMatchActivity.startForResult(matchListener.host.activity, 1);
            }

            if (position == 2) {
                dismiss();
                // The QR scan starts only if requestPermission returns true; otherwise nothing
                // more happens here. The 5 is the request code passed with the permission request.
                if (PermissionUtils.requestPermission(matchListener.host.activity, PermissionUtils.permission, 5)) {
                    QRCodeScanActivity.start(matchListener.host.activity, 1);
                }
            }
        }
    }

    // 编辑对话框确定按钮
    public static class DeviceNumConfirmListener implements View.OnClickListener {
        public final MatchMethodDialog methodDialog;
        public final EditDeviceNumDialog dialog;

        public DeviceNumConfirmListener(MatchMethodDialog methodDialog, EditDeviceNumDialog dialog) {
            this.methodDialog = methodDialog;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            String deviceNum = dialog.getDeviceNum();
            // The checks run in order, each with a toast and an early return: empty, length not
            // exactly 13, first three characters not "162", or already known to TireSensorUtils.
            // The length check comes first, so substring(0, 3) is always in range. For example,
            // "1621234567890" passes the length and prefix checks, while "1631234567890" fails the
            // prefix.
            if (TextUtils.isEmpty(deviceNum)) {
                ToastUtils.showShort(R.string.str_input_tips);
                return;
            }

            if (deviceNum.length() != 13) {
                ToastUtils.showShort(R.string.str_input_tips);
                return;
            }
            if (!deviceNum.substring(0, 3).equals("162")) {
                ToastUtils.showShort(R.string.str_input_tips);
                return;
            }
            if (TireSensorUtils.isDeviceKnown(deviceNum)) {
                ToastUtils.showShort(R.string.str_tire_isbind);
                return;
            }
            // The progress shown here is hidden by the check runnable on both the success and
            // failure responses. This code closes the entry dialog only after the check succeeds.
            methodDialog.matchListener.host.showProgress(null);
            ThreadUtils.execute(new DeviceNumCheckRunnable(this, deviceNum));
        }
    }

    // 校验设备
    public static class DeviceNumCheckRunnable implements Runnable {
        public final DeviceNumConfirmListener confirmListener;
        public final String deviceNum;

        public DeviceNumCheckRunnable(DeviceNumConfirmListener confirmListener, String deviceNum) {
            this.confirmListener = confirmListener;
            this.deviceNum = deviceNum;
        }

        @Override
        public void run() {
            // Runs on a worker thread. The number is accepted only if the serial the server
            // returns equals it exactly, and the slot update is posted to the main thread because
            // it changes views.
            ResponseHandler<DeviceImformationBean> deviceInformation = DeviceApi.getDeviceInformation(deviceNum, "10");
            if (deviceInformation.isSucceeded()) {
                confirmListener.methodDialog.matchListener.host.hideProgress();
                if (TextUtils.equals(deviceInformation.getData().getDevice_info().getIhdb_sn(), deviceNum)) {
                    ThreadUtils.postToMain(new ApplyBindRunnable(this));
                } else {
                    // A mismatch only shows a toast, and the entry dialog stays open for another
                    // try. A failed request hides the progress without a message.
                    ToastUtils.showShort(R.string.str_device_dismiss);
                }
            } else {
                confirmListener.methodDialog.matchListener.host.hideProgress();
            }
        }
    }

    // 把输入的编号设为前轮
    public static class ApplyBindRunnable implements Runnable {
        public final DeviceNumCheckRunnable checkRunnable;

        public ApplyBindRunnable(DeviceNumCheckRunnable checkRunnable) {
            this.checkRunnable = checkRunnable;
        }

        @Override
        public void run() {
            // Closes the entry dialog and clears the typed serial from rear or frontR if it was
            // there. The front slot is then reset so no readings from the previous sensor remain,
            // and the number is placed without readings.
            checkRunnable.confirmListener.dialog.dismiss();

            if (!TextUtils.isEmpty(checkRunnable.confirmListener.methodDialog.matchListener.host.rearSn) && TextUtils.equals(checkRunnable.confirmListener.methodDialog.matchListener.host.rearSn, checkRunnable.deviceNum)) {
                checkRunnable.confirmListener.methodDialog.matchListener.host.resetRearView();
            } else if (!TextUtils.isEmpty(checkRunnable.confirmListener.methodDialog.matchListener.host.frontRSn) && TextUtils.equals(checkRunnable.confirmListener.methodDialog.matchListener.host.frontRSn, checkRunnable.deviceNum)) {
                checkRunnable.confirmListener.methodDialog.matchListener.host.resetFrontRView();
            }

            checkRunnable.confirmListener.methodDialog.matchListener.host.resetFrontView();

            checkRunnable.confirmListener.methodDialog.matchListener.host.frontSn = checkRunnable.deviceNum;
            checkRunnable.confirmListener.methodDialog.matchListener.host.mTvSnFront.setText(checkRunnable.deviceNum);
            checkRunnable.confirmListener.methodDialog.matchListener.host.frontMatched = true;

            // Same front image table as showTyreInfo index 1, so a typed number and a sensor
            // result give the same picture.
            if (checkRunnable.confirmListener.methodDialog.matchListener.host.rearMatched && checkRunnable.confirmListener.methodDialog.matchListener.host.frontRMatched) {
                checkRunnable.confirmListener.methodDialog.matchListener.host.mImgCar.setBackground(checkRunnable.confirmListener.methodDialog.matchListener.host.activity.getDrawable(R.mipmap.img_sanlun_max_green3));
            } else if (checkRunnable.confirmListener.methodDialog.matchListener.host.frontRMatched) {
                checkRunnable.confirmListener.methodDialog.matchListener.host.mImgCar.setBackground(checkRunnable.confirmListener.methodDialog.matchListener.host.activity.getDrawable(R.mipmap.img_sanlun_max_green2_2));
            } else if (checkRunnable.confirmListener.methodDialog.matchListener.host.rearMatched) {
                checkRunnable.confirmListener.methodDialog.matchListener.host.mImgCar.setBackground(checkRunnable.confirmListener.methodDialog.matchListener.host.activity.getDrawable(R.mipmap.img_sanlun_green2));
            } else {
                checkRunnable.confirmListener.methodDialog.matchListener.host.mImgCar.setBackground(checkRunnable.confirmListener.methodDialog.matchListener.host.activity.getDrawable(R.mipmap.img_sanlun_green1));
            }

            // Checks Save again now that the front slot is matched.
            checkRunnable.confirmListener.methodDialog.matchListener.host.updateSaveButton();
        }
    }

    //点击后轮
    public static class RearMatchClickListener implements View.OnClickListener {
        /**
         * Rear chain: the same as the front chain, except that it passes 2 to the match screens
         * and writes the rear slot.
         */
        public final BindThreeBCarView host;

        public RearMatchClickListener(BindThreeBCarView host) {
            this.host = host;
        }

        @Override
        public void onClick(View v) {
            List<String> list = new ArrayList<>();
            list.add(host.activity.getResources().getString(R.string.str_device_num));
            list.add(host.activity.getResources().getString(R.string.str_ble_match));
            list.add(host.activity.getResources().getString(R.string.str_qrcode_match));
            new RearMatchMethodDialog(this, host.activity, list).showDialog(true);
        }
    }

    // 选择对话框
    public static class RearMatchMethodDialog extends SelectDialog {
        public final RearMatchClickListener matchListener;

        public RearMatchMethodDialog(RearMatchClickListener rearMatchClickListener, Context context, List<String> list) {
            super(context, list);
            this.matchListener = rearMatchClickListener;
        }

        @Override
        public void onItemSelected(int position, String text) {
            if (position == 0) {
                dismiss();
                EditDeviceNumDialog dialog = new EditDeviceNumDialog(matchListener.host.activity);
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.setNumericInput(true);
                dialog.setRightClickListener(new RearDeviceNumConfirmListener(this, dialog));
            }

            if (position == 1) {
                dismiss();
                // Request code 2 marks the rear wheel for the BLE match.
                BleMatchActivity.startForResult(matchListener.host.activity, 2);
            }

            if (position == 2) {
                dismiss();
                if (PermissionUtils.requestPermission(matchListener.host.activity, PermissionUtils.permission, 5)) {
                    QRCodeScanActivity.start(matchListener.host.activity, 2);
                }
            }
        }
    }

    // 编辑对话框确定按钮
    public static class RearDeviceNumConfirmListener implements View.OnClickListener {
        public final RearMatchMethodDialog methodDialog;
        public final EditDeviceNumDialog dialog;

        public RearDeviceNumConfirmListener(RearMatchMethodDialog methodDialog, EditDeviceNumDialog dialog) {
            this.methodDialog = methodDialog;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            String deviceNum = dialog.getDeviceNum();
            if (TextUtils.isEmpty(deviceNum)) {
                ToastUtils.showShort(R.string.str_input_tips);
                return;
            }

            // Same validation as the front entry: exactly 13 characters, the "162" prefix, and not
            // already known.
            if (deviceNum.length() != 13) {
                ToastUtils.showShort(R.string.str_input_tips);
                return;
            }
            if (!deviceNum.substring(0, 3).equals("162")) {
                ToastUtils.showShort(R.string.str_input_tips);
                return;
            }

            if (TireSensorUtils.isDeviceKnown(deviceNum)) {
                ToastUtils.showShort(R.string.str_tire_isbind);
                return;
            }
            methodDialog.matchListener.host.showProgress(null);
            ThreadUtils.execute(new RearDeviceNumCheckRunnable(this, deviceNum));
        }
    }

    // 校验设备
    public static class RearDeviceNumCheckRunnable implements Runnable {
        public final RearDeviceNumConfirmListener confirmListener;
        public final String deviceNum;

        public RearDeviceNumCheckRunnable(RearDeviceNumConfirmListener confirmListener, String deviceNum) {
            this.confirmListener = confirmListener;
            this.deviceNum = deviceNum;
        }

        @Override
        public void run() {
            ResponseHandler<DeviceImformationBean> deviceInformation = DeviceApi.getDeviceInformation(deviceNum, "10");
            if (deviceInformation.isSucceeded()) {
                confirmListener.methodDialog.matchListener.host.hideProgress();
                if (TextUtils.equals(deviceInformation.getData().getDevice_info().getIhdb_sn(), deviceNum)) {
                    // Posts the rear slot update to the main thread once the serial matches.
                    ThreadUtils.postToMain(new RearApplyBindRunnable(this));
                } else {
                    ToastUtils.showShort(R.string.str_device_dismiss);
                }
            } else {
                confirmListener.methodDialog.matchListener.host.hideProgress();
            }
        }
    }

    // 把输入的编号设为后轮
    public static class RearApplyBindRunnable implements Runnable {
        public final RearDeviceNumCheckRunnable checkRunnable;

        public RearApplyBindRunnable(RearDeviceNumCheckRunnable checkRunnable) {
            this.checkRunnable = checkRunnable;
        }

        @Override
        public void run() {
            checkRunnable.confirmListener.dialog.dismiss();

            if (!TextUtils.isEmpty(checkRunnable.confirmListener.methodDialog.matchListener.host.frontSn) && TextUtils.equals(checkRunnable.confirmListener.methodDialog.matchListener.host.frontSn, checkRunnable.deviceNum)) {
                checkRunnable.confirmListener.methodDialog.matchListener.host.resetFrontView();
            } else if (!TextUtils.isEmpty(checkRunnable.confirmListener.methodDialog.matchListener.host.frontRSn) && TextUtils.equals(checkRunnable.confirmListener.methodDialog.matchListener.host.frontRSn, checkRunnable.deviceNum)) {
                checkRunnable.confirmListener.methodDialog.matchListener.host.resetFrontRView();
            }

            // The rear slot is reset before the typed number is placed. Here the label is set
            // before the field, with the same result as in the other two wheels' runnables.
            checkRunnable.confirmListener.methodDialog.matchListener.host.resetRearView();

            checkRunnable.confirmListener.methodDialog.matchListener.host.mTvSnRear.setText(checkRunnable.deviceNum);
            checkRunnable.confirmListener.methodDialog.matchListener.host.rearSn = checkRunnable.deviceNum;
            checkRunnable.confirmListener.methodDialog.matchListener.host.rearMatched = true;

            // Rear image table, the same as showTyreInfo index 2.
            if (checkRunnable.confirmListener.methodDialog.matchListener.host.frontMatched && checkRunnable.confirmListener.methodDialog.matchListener.host.frontRMatched) {
                checkRunnable.confirmListener.methodDialog.matchListener.host.mImgCar.setBackground(checkRunnable.confirmListener.methodDialog.matchListener.host.activity.getResources().getDrawable(R.mipmap.img_sanlun_max_green3));
            } else if (checkRunnable.confirmListener.methodDialog.matchListener.host.frontRMatched) {
                checkRunnable.confirmListener.methodDialog.matchListener.host.mImgCar.setBackground(checkRunnable.confirmListener.methodDialog.matchListener.host.activity.getResources().getDrawable(R.mipmap.img_sanlun_max_green2_3));
            } else if (checkRunnable.confirmListener.methodDialog.matchListener.host.frontMatched) {
                checkRunnable.confirmListener.methodDialog.matchListener.host.mImgCar.setBackground(checkRunnable.confirmListener.methodDialog.matchListener.host.activity.getResources().getDrawable(R.mipmap.img_sanlun_green2));
            } else {
                checkRunnable.confirmListener.methodDialog.matchListener.host.mImgCar.setBackground(checkRunnable.confirmListener.methodDialog.matchListener.host.activity.getResources().getDrawable(R.mipmap.img_sanlun_max_green1_2));
            }

            checkRunnable.confirmListener.methodDialog.matchListener.host.updateSaveButton();
        }
    }

    //点击右前轮
    public static class FrontRMatchClickListener implements View.OnClickListener {
        /**
         * frontR chain: passes 3 to the match screens and writes the frontR slot.
         */
        public final BindThreeBCarView host;

        public FrontRMatchClickListener(BindThreeBCarView host) {
            this.host = host;
        }

        @Override
        public void onClick(View v) {
            List<String> list = new ArrayList<>();
            list.add(host.activity.getResources().getString(R.string.str_device_num));
            list.add(host.activity.getResources().getString(R.string.str_ble_match));
            list.add(host.activity.getResources().getString(R.string.str_qrcode_match));
            new FrontRMatchMethodDialog(this, host.activity, list).showDialog(true);
        }
    }

    // 选择对话框
    public static class FrontRMatchMethodDialog extends SelectDialog {
        public final FrontRMatchClickListener matchListener;

        public FrontRMatchMethodDialog(FrontRMatchClickListener frontRMatchClickListener, Context context, List<String> list) {
            super(context, list);
            this.matchListener = frontRMatchClickListener;
        }

        @Override
        public void onItemSelected(int position, String text) {
            if (position == 0) {
                dismiss();
                EditDeviceNumDialog dialog = new EditDeviceNumDialog(matchListener.host.activity);
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.setNumericInput(true);
                dialog.setRightClickListener(new FrontRDeviceNumConfirmListener(this, dialog));
            }

            if (position == 1) {
                dismiss();
                // Request code 3 marks the frontR wheel for the BLE match.
                BleMatchActivity.startForResult(matchListener.host.activity, 3);
            }

            if (position == 2) {
                dismiss();
                if (PermissionUtils.requestPermission(matchListener.host.activity, PermissionUtils.permission, 5)) {
                    QRCodeScanActivity.start(matchListener.host.activity, 3);
                }
            }
        }
    }

    // 编辑对话框确定按钮
    public static class FrontRDeviceNumConfirmListener implements View.OnClickListener {
        public final FrontRMatchMethodDialog methodDialog;
        public final EditDeviceNumDialog dialog;

        public FrontRDeviceNumConfirmListener(FrontRMatchMethodDialog methodDialog, EditDeviceNumDialog dialog) {
            this.methodDialog = methodDialog;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            String deviceNum = dialog.getDeviceNum();
            if (TextUtils.isEmpty(deviceNum)) {
                ToastUtils.showShort(R.string.str_input_tips);
                return;
            }

            if (deviceNum.length() != 13) {
                ToastUtils.showShort(R.string.str_input_tips);
                return;
            }
            // Same 13-character, "162"-prefix and known-device checks as for the other two wheels.
            if (!deviceNum.substring(0, 3).equals("162")) {
                ToastUtils.showShort(R.string.str_input_tips);
                return;
            }
            if (TireSensorUtils.isDeviceKnown(deviceNum)) {
                ToastUtils.showShort(R.string.str_tire_isbind);
                return;
            }
            methodDialog.matchListener.host.showProgress(null);
            ThreadUtils.execute(new FrontRDeviceNumCheckRunnable(this, deviceNum));
        }
    }

    // 校验设备
    public static class FrontRDeviceNumCheckRunnable implements Runnable {
        public final FrontRDeviceNumConfirmListener confirmListener;
        public final String deviceNum;

        public FrontRDeviceNumCheckRunnable(FrontRDeviceNumConfirmListener confirmListener, String deviceNum) {
            this.confirmListener = confirmListener;
            this.deviceNum = deviceNum;
        }

        @Override
        public void run() {
            ResponseHandler<DeviceImformationBean> deviceInformation = DeviceApi.getDeviceInformation(deviceNum, "10");
            if (deviceInformation.isSucceeded()) {
                confirmListener.methodDialog.matchListener.host.hideProgress();
                if (TextUtils.equals(deviceInformation.getData().getDevice_info().getIhdb_sn(), deviceNum)) {
                    // Posts the frontR slot update to the main thread once the serial matches.
                    ThreadUtils.postToMain(new FrontRApplyBindRunnable(this));
                } else {
                    ToastUtils.showShort(R.string.str_device_dismiss);
                }
            } else {
                confirmListener.methodDialog.matchListener.host.hideProgress();
            }
        }
    }

    // 把输入的编号设为右前轮
    public static class FrontRApplyBindRunnable implements Runnable {
        public final FrontRDeviceNumCheckRunnable checkRunnable;

        public FrontRApplyBindRunnable(FrontRDeviceNumCheckRunnable checkRunnable) {
            this.checkRunnable = checkRunnable;
        }

        @Override
        public void run() {
            checkRunnable.confirmListener.dialog.dismiss();

            if (!TextUtils.isEmpty(checkRunnable.confirmListener.methodDialog.matchListener.host.frontSn) && TextUtils.equals(checkRunnable.confirmListener.methodDialog.matchListener.host.frontSn, checkRunnable.deviceNum)) {
                checkRunnable.confirmListener.methodDialog.matchListener.host.resetFrontView();
            } else if (!TextUtils.isEmpty(checkRunnable.confirmListener.methodDialog.matchListener.host.rearSn) && TextUtils.equals(checkRunnable.confirmListener.methodDialog.matchListener.host.rearSn, checkRunnable.deviceNum)) {
                checkRunnable.confirmListener.methodDialog.matchListener.host.resetRearView();
            }

            // The frontR slot is reset after the number has been removed from front or rear.
            checkRunnable.confirmListener.methodDialog.matchListener.host.resetFrontRView();

            checkRunnable.confirmListener.methodDialog.matchListener.host.frontRSn = checkRunnable.deviceNum;
            checkRunnable.confirmListener.methodDialog.matchListener.host.mTvSnFrontR.setText(checkRunnable.deviceNum);
            checkRunnable.confirmListener.methodDialog.matchListener.host.frontRMatched = true;

            // frontR image table, the same as showTyreInfo index 3: front plus rear gives
            // max_green3, rear only gives max_green2_3, front only gives max_green2_2, and none
            // gives max_green1_3.
            if (checkRunnable.confirmListener.methodDialog.matchListener.host.frontMatched && checkRunnable.confirmListener.methodDialog.matchListener.host.rearMatched) {
                checkRunnable.confirmListener.methodDialog.matchListener.host.mImgCar.setBackground(checkRunnable.confirmListener.methodDialog.matchListener.host.activity.getResources().getDrawable(R.mipmap.img_sanlun_max_green3));
            } else if (checkRunnable.confirmListener.methodDialog.matchListener.host.rearMatched) {
                checkRunnable.confirmListener.methodDialog.matchListener.host.mImgCar.setBackground(checkRunnable.confirmListener.methodDialog.matchListener.host.activity.getResources().getDrawable(R.mipmap.img_sanlun_max_green2_3));
            } else if (checkRunnable.confirmListener.methodDialog.matchListener.host.frontMatched) {
                checkRunnable.confirmListener.methodDialog.matchListener.host.mImgCar.setBackground(checkRunnable.confirmListener.methodDialog.matchListener.host.activity.getResources().getDrawable(R.mipmap.img_sanlun_max_green2_2));
            } else {
                checkRunnable.confirmListener.methodDialog.matchListener.host.mImgCar.setBackground(checkRunnable.confirmListener.methodDialog.matchListener.host.activity.getResources().getDrawable(R.mipmap.img_sanlun_max_green1_3));
            }

            // Checks Save again now that the frontR slot is matched.
            checkRunnable.confirmListener.methodDialog.matchListener.host.updateSaveButton();
        }
    }
}
