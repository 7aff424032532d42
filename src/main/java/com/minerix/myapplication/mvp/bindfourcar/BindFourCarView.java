/*
 * Drives a four-tire sensor pairing screen: it keeps one serial and one bound flag per wheel slot,
 * shows each slot's pressure, temperature and battery, and sends the four serials to the server
 * when the save button is pressed. initView runs initData, which reads the intent extras and, in
 * re-match mode, fills all four slots from the selected device's stored JSON; it then attaches the
 * click listeners. showTyreInfo receives a sensor for position 1 (front), 2 (rear), 3 (front R) or
 * 4 (rear R), removes that serial from any other slot, redraws the car image and updates the save
 * button. Saving serializes the slots with buildBindJson and, on success, reselects the device by
 * the front serial and restarts FourCarActivity.
 */
package com.minerix.myapplication.mvp.bindfourcar;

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
import com.minerix.myapplication.activity.FourCarActivity;
import com.minerix.myapplication.bean.BLE_TPMS_SN_FOUR;
import com.minerix.myapplication.bean.FourTireBean;

import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import bindfourcar.BindFourCarPresenter;
import bindfourcar.base.BindFourCarBasePresenter;
import bindfourcar.base.BindFourCarBaseView;
import app.topbar.TopBar;
import app.tire.util.JsonUtils;
import app.tire.util.PreferenceCopier;
import app.tire.util.ThreadUtils;
import app.tire.util.TireSensorUtils;

import java.util.ArrayList;

/**
 * Relies on BindFourCarBaseView for the activity field and for showProgress and hideProgress,
 * which every save path uses.
 */
public class BindFourCarView extends BindFourCarBaseView {
    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;//标题
    @BindView(R.id.img_front_voltage)
    public ImageView mImgFrontVoltage;//前车胎电池
    @BindView(R.id.tv_front_voltage_value)
    public TextView mTvFrontVoltageValue;//前车胎电池值
    @BindView(R.id.tv_sn_front)
    public TextView mTvSnFront;//前车胎sn
    @BindView(R.id.tv_bar_front)
    public TextView mTvBarFront;//前车胎气压
    @BindView(R.id.tv_ps_front_unit)
    public TextView mTvPsFrontUnit;//Ps单位
    @BindView(R.id.view_front)
    public View mViewFront;//前车胎
    @BindView(R.id.tv_front_tp_unit)
    public TextView mTvFrontTpUnit;//前车胎tp单位
    @BindView(R.id.tv_tp_front)
    public TextView mTvTpFront;//前车胎tp
    @BindView(R.id.img_front_voltage_R)
    public ImageView mImgFrontVoltageR;//前车胎电池
    @BindView(R.id.tv_front_voltage_value_R)
    public TextView mTvFrontVoltageValueR;//前车胎电池值
    @BindView(R.id.tv_sn_front_R)
    public TextView mTvSnFrontR;//前车胎sn
    @BindView(R.id.tv_bar_front_R)
    public TextView mTvBarFrontR;//前车胎气压值
    @BindView(R.id.tv_ps_front_r_unit)
    public TextView mTvPsFrontRUnit;//前车胎Ps单位
    @BindView(R.id.view_front_R)
    public View mViewFrontR;//前车胎
    @BindView(R.id.tv_front_r_tp_unit)
    public TextView mTvFrontRTpUnit;//前车胎tp单位
    @BindView(R.id.tv_tp_front_R)
    public TextView mTvTpFrontR;//前车胎tp值
    @BindView(R.id.img_rear_voltage)
    public ImageView mImgRearVoltage;//后车胎电池
    @BindView(R.id.tv_rear_voltage_value)
    public TextView mTvRearVoltageValue;//后车胎电池值
    @BindView(R.id.tv_sn_rear)
    public TextView mTvSnRear;//后车胎sn
    @BindView(R.id.tv_bar_rear)
    public TextView mTvBarRear;//后车胎气压值
    @BindView(R.id.tv_ps_rear_unit)
    public TextView mTvPsRearUnit;//后车胎Ps单位
    @BindView(R.id.view_rear)
    public View mViewRear;//后车胎
    @BindView(R.id.tv_rear_tp_unit)
    public TextView mTvRearTpUnit;//后车胎Tp单位
    @BindView(R.id.tv_tp_rear)
    public TextView mTvTpRear;//后车胎Tp值
    @BindView(R.id.img_rear_voltage_r)
    public ImageView mImgRearVoltageR;//后车胎电池
    @BindView(R.id.tv_rear_voltage_value_r)
    public TextView mTvRearVoltageValueR;//后车胎电池值
    @BindView(R.id.tv_sn_rear_r)
    public TextView mTvSnRearR;//后车胎SN
    @BindView(R.id.tv_bar_rear_r)
    public TextView mTvBarRearR;//后车胎气压值
    @BindView(R.id.tv_ps_rear_r_unit)
    public TextView mTvPsRearRUnit;//后车胎Ps单位
    @BindView(R.id.view_rear_r)
    public View mViewRearR;//后车胎
    @BindView(R.id.tv_rear_r_tp_unit)
    public TextView mTvRearRTpUnit;//后车胎Tp单位
    @BindView(R.id.tv_tp_rear_r)
    public TextView mTvTpRearR;//后车胎Tp值
    @BindView(R.id.btn_save)
    public Button mBtnSave;//保存
    @BindView(R.id.img_car)
    public ImageView mImgCar;//车

    /**
     * Slot filled by position 1 in showTyreInfo and sent as A_SN. It is also the key used to look
     * up the device after saving and the name of the file copyPreferences writes.
     */
    public String frontSn;//前车胎sn
    /**
     * Position 3 slot, sent as B_SN.
     */
    public String frontRSn;//前车胎sn
    /**
     * Position 2 slot, sent as C_SN.
     */
    public String rearSn;//后车胎sn
    /**
     * Position 4 slot, sent as D_SN.
     */
    public String rearRSn;//后车胎sn
    /**
     * Front serial as loaded by loadTireData; it stays null in first-bind mode. isFrontSnChanged
     * compares it with frontSn to choose the unbind-and-rebind save path.
     */
    public String savedFrontSn;//前轮sn
    /**
     * Set only in loadTireData, so it is only filled in re-match mode, where it is the target of
     * unbindDevice and saveIbdrSetting.
     */
    public String devSn;
    /**
     * One flag per slot, true once a serial is assigned and reset by the clear methods.
     * updateSaveButton needs all four to be true, and showTyreInfo picks the car image from the
     * other three.
     */
    public boolean frontBound;
    public boolean rearBound;
    public boolean frontRBound;
    public boolean rearRBound;
    /**
     * Passed to the server calls and to FourCarActivity.start. It comes from the diy_name extra
     * and, in re-match mode, is replaced by the selected device's name.
     */
    public String diyName;
    /**
     * From the is_tire_match extra. It switches initData, refreshView and the save button between
     * re-match and first-bind behavior.
     */
    public boolean isTireMatch;
    /**
     * Pressure unit code, mapped in refreshView as 1 Bar, 2 Psi, 3 Kpa, and passed to
     * TireSensorUtils.parseReading.
     */
    public int unitPs;
    /**
     * Temperature unit code, mapped as 4 °C and 5 ℉, and passed to parseTemperatureBy.
     */
    public int unitTp;
    /**
     * Settings file named after the selected device's serial, opened only in refreshView.
     * copyPreferences moves its contents and does nothing while it is null.
     */
    public SharedPreferences preferences;
    /**
     * Destination file and the two editors below are used only inside copyPreferences.
     */
    public SharedPreferences usedPreferences;
    public SharedPreferences.Editor editor;
    public SharedPreferences.Editor usedEditor;

    public BindFourCarView() {
        new ArrayList<>();
    }

    @Override
    public BindFourCarBasePresenter createPresenter() {
        return new BindFourCarPresenter();
    }

    @Override
    public void initView() {
        TopBar.create(activity, R.string.str_car_match);
        initData();
        setupListeners();
    }

    public final void initData() {
        // Every slot and both units are reset to defaults (unitPs 1 = Bar, unitTp 4 = °C) before
        // the extras are read, so each call starts from empty slots.
        frontBound = false;
        rearBound = false;
        frontRBound = false;
        rearRBound = false;
        isTireMatch = false;
        frontSn = null;
        rearSn = null;
        frontRSn = null;
        rearRSn = null;
        savedFrontSn = null;
        diyName = null;
        unitPs = 1;
        unitTp = 4;
        Intent intent = activity.getIntent();
        // getExtras() is dereferenced directly, so the intent must carry extras. A missing
        // diy_name gives null, and a missing is_tire_match gives false.
        diyName = intent.getExtras().getString("diy_name");
        isTireMatch = intent.getExtras().getBoolean("is_tire_match");
        //让车显示在最上层
        mImgCar.bringToFront();
        // Only re-match mode pre-fills the slots. In first-bind mode updateSaveButton is not
        // called here, and all four flags stay false until sensors arrive.
        if (isTireMatch) {
            loadTireData();
        }
    }

    @Override
    public void refreshView() {
        // Units are read only in re-match mode. Otherwise the unit labels keep their layout text,
        // and unitPs and unitTp keep the defaults from initData.
        if (!isTireMatch) {
            return;
        }
        // The same object later serves as the source for copyPreferences when the front serial
        // changes.
        preferences = activity.getSharedPreferences(
                SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn(),
                Context.MODE_PRIVATE);
        if (preferences == null)
            return;
        // Defaults 1 and 4 match initData. A stored code outside the handled values leaves that
        // group of labels unchanged but is still passed to TireSensorUtils.
        unitPs = preferences.getInt("unitPs", 1);
        unitTp = preferences.getInt("unitTp", 4);
        //气压单位
        if (unitPs == 1) {
            mTvPsFrontUnit.setText("Bar");
            mTvPsRearUnit.setText("Bar");
            mTvPsFrontRUnit.setText("Bar");
            mTvPsRearRUnit.setText("Bar");
        } else if (unitPs == 2) {
            mTvPsFrontUnit.setText("Psi");
            mTvPsFrontRUnit.setText("Psi");
            mTvPsRearUnit.setText("Psi");
            mTvPsRearRUnit.setText("Psi");
        } else if (unitPs == 3) {
            mTvPsFrontUnit.setText("Kpa");
            mTvPsFrontRUnit.setText("Kpa");
            mTvPsRearUnit.setText("Kpa");
            mTvPsRearRUnit.setText("Kpa");
        }
        //温度单位
        if (unitTp == 4) {
            mTvFrontTpUnit.setText("°C");
            mTvFrontRTpUnit.setText("°C");
            mTvRearTpUnit.setText("°C");
            mTvRearRTpUnit.setText("°C");
        } else if (unitTp == 5) {
            mTvFrontTpUnit.setText("℉");
            mTvFrontRTpUnit.setText("℉");
            mTvRearTpUnit.setText("℉");
            mTvRearRTpUnit.setText("℉");
        }
    }

    /**
     * 显示车胎数据
     */
    public final void loadTireData() {
        // The device's other-data field is percent-decoded, every "+" is stripped, and the result
        // is parsed as a FourTireBean. A missing field or malformed JSON fails here, before any
        // slot is filled.
        String data = Uri.decode(
                SelectedDeviceManager.getInstance().getDevice().getIbdr_other_data());
        Gson gsonTireData = new Gson();
        FourTireBean fourCarBean = gsonTireData.fromJson(data.replace("+", ""), FourTireBean.class);

        // Slots map as A_SN to front, B_SN to front R, C_SN to rear and D_SN to rear R, the same
        // order buildBindJson writes back.
        frontSn = String.valueOf(fourCarBean.getBLE_TPMS_SN().getA_SN());
        // Snapshot of the loaded front serial, kept for isFrontSnChanged.
        savedFrontSn = frontSn;
        devSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
        mTvSnFront.setText(frontSn);

        frontRSn = String.valueOf(fourCarBean.getBLE_TPMS_SN().getB_SN());
        mTvSnFrontR.setText(frontRSn);
        rearSn = String.valueOf(fourCarBean.getBLE_TPMS_SN().getC_SN());
        mTvSnRear.setText(rearSn);
        rearRSn = String.valueOf(fourCarBean.getBLE_TPMS_SN().getD_SN());
        mTvSnRearR.setText(rearRSn);
        // All four slots are treated as bound, so the full-car image and the save button appear at
        // once.
        mImgCar.setBackground(activity.getDrawable(R.mipmap.car_taiya4));
        frontBound = true;
        rearBound = true;
        frontRBound = true;
        rearRBound = true;
        // The device's stored name overrides the diy_name extra read in initData.
        diyName = SelectedDeviceManager.getInstance().getDevice().getIbdr_name();
        updateSaveButton();
    }

    public final boolean isFrontSnChanged() {
        // TextUtils.equals treats two nulls as equal. In re-match mode this is false until
        // showTyreInfo puts a different serial in position 1.
        return !TextUtils.equals(savedFrontSn, frontSn);
    }

    /**
     * 显示保存按钮
     */
    public final void updateSaveButton() {
        // The title switches to the finished text under the same all-four condition; otherwise the
        // button is removed from layout with GONE.
        if (rearBound && frontBound && frontRBound && rearRBound) {
            mBtnSave.setVisibility(View.VISIBLE);
            mTextViewTitle.setText(R.string.str_match_finish);
        } else {
            mBtnSave.setVisibility(View.GONE);
            mTextViewTitle.setText(R.string.str_car_match);
        }
    }

    public final String buildBindJson() {
        // Builds the payload with mode "40" and the four current serials. A slot cleared to null
        // is handed to the bean as null.
        FourTireBean fourTireBean = new FourTireBean();
        BLE_TPMS_SN_FOUR bleTpmsSnFour = new BLE_TPMS_SN_FOUR();
        fourTireBean.setBLE_TPMS_Mode("40");
        bleTpmsSnFour.setA_SN(frontSn);
        bleTpmsSnFour.setB_SN(frontRSn);
        bleTpmsSnFour.setC_SN(rearSn);
        bleTpmsSnFour.setD_SN(rearRSn);
        fourTireBean.setBLE_TPMS_SN(bleTpmsSnFour);
        return JsonUtils.toJson(fourTireBean, FourTireBean.class);
    }

    /**
     *设置车胎和保存按钮的点击监听
     */
    public final void setupListeners() {
        // Each wheel area gets its own listener object holding this view. The save button below
        // chooses among three save paths.
        mViewFront.setOnClickListener(new FrontBindClickListener(this));
        mViewRear.setOnClickListener(new RearBindClickListener(this));
        mViewFrontR.setOnClickListener(new ShowMatchOptionsListener(this));
        mViewRearR.setOnClickListener(new RearShowMatchOptionsListener(this));

        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-match mode splits on whether the front serial changed. First-bind mode goes
                // straight to bindSensors.
                if (isTireMatch) {
                    if (isFrontSnChanged()) {
                        showProgress(activity.getString(R.string.str_match_ing));
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                //先删除一条关联同时发送配对指令
                                if (DeviceApi.unbindDevice(devSn).isSucceeded()) {
                                    // Runs only after the old association for devSn is removed.
                                    // The rebind is keyed by the new front serial and carries the
                                    // same payload bindSensors sends. If unbindDevice fails, only
                                    // the progress is hidden, with no toast.
                                    if (DeviceApi.getDeviceInfoList("10", diyName, frontSn, buildBindJson()).isSucceeded()) {
                                        hideProgress();
                                        ToastUtils.showShort(activity.getResources().getText(R.string.str_match_success));
                                        // Reselects the device returned for the new front serial
                                        // before the settings are moved and the screen is
                                        // restarted.
                                        updateSelectedDeviceOnSave();
                                        //之前的正常sn和新的sn不一样则将之前的设置复制到当前的设备
                                        if(savedFrontSn!=frontSn) {
                                            // Moves the settings read in refreshView into a file
                                            // named after the new front serial. copyPreferences
                                            // returns early if refreshView never opened them.
                                            copyPreferences();
                                        }
                                        activity.addToStack(activity);
                                        activity.finishAll();
                                        FourCarActivity.start(activity, diyName, false);
                                    } else {
                                        // On failure the page stays open with its slots unchanged.
                                        ToastUtils.showShort(R.string.str_match_fail);
                                        hideProgress();
                                    }
                                }else{
                                    hideProgress();
                                }
                            }
                        });
                    } else {
                        // With the front serial unchanged, the existing record is updated in place
                        // by devSn rather than unbound and recreated, and no settings are copied.
                        showProgress(activity.getString(R.string.str_match_ing));
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                //不删除发送配对指令
                                if (DeviceApi.saveIbdrSetting(devSn, "20"
                                        , diyName, buildBindJson()).isSucceeded()) {
                                    // Saving the setting alone is not treated as success; this
                                    // follow-up call must also succeed. If it fails, the progress
                                    // is hidden without a toast and the screen stays open.
                                    if(DeviceApi.getDeviceInfoByIdentity("0"
                                            , "125,124,162,16101,16103,16104,16105",
                                            null).isSucceeded()){
                                        hideProgress();
                                        ToastUtils.showShort(activity.getResources().getText(R.string.str_match_success));
                                        // frontSn matches savedFrontSn on this path, so the lookup
                                        // uses the same serial the screen was loaded with.
                                        updateSelectedDeviceOnSave();
                                        activity.addToStack(activity);
                                        activity.finishAll();
                                        FourCarActivity.start(activity, diyName, false);
                                    }else{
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
                    // Progress is shown here because bindSensors does not show its own;
                    // bindSensors hides it on both outcomes.
                    showProgress(activity.getString(R.string.str_binding));
                    bindSensors();
                }
            }
        });
    }

    //配对保存成功后更新当前选中的设备
    public final void updateSelectedDeviceOnSave(){
        // Makes whatever AppDataStore.findControlDevByAnySn returns for frontSn the selected
        // device. updateSelectedDevice below does the same lookup for the first-bind path.
        SelectedDeviceManager.getInstance().setDevice(AppDataStore.findControlDevByAnySn(frontSn));
    }

    public final void updateSelectedDevice(){
        SelectedDeviceManager.getInstance().setDevice(AppDataStore.findControlDevByAnySn(frontSn));
    }

    /**
     * First-bind save makes one server call with the four-slot payload, keyed by the front serial.
     * On failure only the progress from the save button is hidden, and the slots keep their
     * values.
     */
    public final void bindSensors(){
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                if(DeviceApi.getDeviceInfoList("10", diyName, frontSn, buildBindJson()).isSucceeded()){
                    hideProgress();
                    ToastUtils.showShort(activity.getResources().getText(R.string.str_tire_bind_success));
                    updateSelectedDevice();
                    activity.addToStack(activity);
                    activity.finishAll();
                    FourCarActivity.start(activity, diyName, false);
                }else{
                    hideProgress();
                }
            }
        });
    }

    /**
     * 显示指定位置车胎的sn、气压、温度和电池信息
     */
    @Override
    public void showTyreInfo(final String sn, int position, String barUnit, String reading, final String v02, final String v03) {
        // Positions map to slots as 1 front, 2 rear, 3 front R, 4 rear R. Any other position only
        // reaches the final updateSaveButton.
        if (position == 1) {
            //新的sn已被其他车胎使用时，清空那个车胎
            if (!TextUtils.isEmpty(rearSn) && TextUtils.equals(rearSn, sn)) {
                clearRearTire();
            }
            else if (!TextUtils.isEmpty(frontRSn) && TextUtils.equals(frontRSn, sn)) {
                clearFrontRTire();
            }
            else if (!TextUtils.isEmpty(rearRSn) && TextUtils.equals(rearRSn, sn)) {
                clearRearRTire();
            }
            // When reading, unit and battery are all null, this slot's readings are first reset to
            // placeholders. clearFrontTire also drops frontBound, which the next line sets back,
            // so only the displayed values are wiped.
            if(reading==null&&barUnit==null&&v02==null) {
                clearFrontTire();
            }
            frontBound = true;
            // The image reflects which other slots are bound. For example, front R and rear bound
            // with rear R not bound gives car_taiya3; none of them bound gives car_taiya_green.
            if (rearBound && frontRBound && rearRBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya4));
            } else if (frontRBound & rearBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya3));
            } else if (frontRBound && rearRBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green3_1));
            } else if (rearBound && rearRBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green3_3));
            } else if (frontRBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green2));
            } else if (rearBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green2_4));
            } else if (rearRBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green2_1));
            } else {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green));
            }
            // Runs before frontSn is assigned. It reads only the bound flags, so this order does
            // not change the result.
            updateSaveButton();
            frontSn = sn;
            mTvSnFront.setText(sn);
            // Pressure and temperature are both parsed from the same reading string with the
            // current unit codes. A null reading keeps the previous text.
            if (!TextUtils.equals(reading, null)) {
                mTvBarFront.setText(TireSensorUtils.parseReading(reading, unitPs));//气压值
            }
            if (!TextUtils.equals(reading, null)) {
                mTvTpFront.setText(TireSensorUtils.parseTemperatureBy(reading, unitTp));//温度值
            }
            // The battery needs both v02 and v03. If either is null the method returns here and
            // skips the final updateSaveButton, which has already run above.
            if (TextUtils.equals(v03, null) || TextUtils.equals(v02, null)) {
                return;
            }
            // v03 codes: FE or FF leave the battery views as they were, 00 shows 0 with the red
            // icon, and anything else shows v02 as text without changing the icon.
            if (TextUtils.equals(v03, "FE") || TextUtils.equals(v03, "FF")) {
                //拿不到电池信息不显示
            } else if (TextUtils.equals(v03, "00")) {
                mTvFrontVoltageValue.setText(0 + "");
                mTvFrontVoltageValue.setVisibility(View.VISIBLE);
                mImgFrontVoltage.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
                mImgFrontVoltage.setVisibility(View.VISIBLE);
            } else {
                mImgFrontVoltage.setVisibility(View.VISIBLE);
                mTvFrontVoltageValue.setVisibility(View.VISIBLE);
                mTvFrontVoltageValue.setText(v02);
            }
        }
        if (position == 2) {
            //新的sn已被其他车胎使用时，清空那个车胎
            if (!TextUtils.isEmpty(frontSn) && TextUtils.equals(frontSn, sn)) {
                clearFrontTire();
            }
            else if (!TextUtils.isEmpty(frontRSn) && TextUtils.equals(frontRSn, sn)) {
                clearFrontRTire();
            }
            else if (!TextUtils.isEmpty(rearRSn) && TextUtils.equals(rearRSn, sn)) {
                clearRearRTire();
            }
            // Same reset as position 1, applied to the rear slot.
            if(reading==null&&barUnit==null&&v02==null) {
                clearRearTire();
            }
            rearBound = true;
            // For example, front R and rear R bound with front not bound gives car_taiya_green3_2.
            if (frontBound && frontRBound && rearRBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya4));
            } else if (frontRBound & frontBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya3));
            } else if (frontRBound && rearRBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green3_2));
            } else if (frontBound && rearRBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green3_3));
            } else if (frontRBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green2_2));
            } else if (frontBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green2_4));
            } else if (rearRBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green2_3));
            } else {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green1_2));
            }
            updateSaveButton();
            rearSn = sn;
            mTvSnRear.setText(sn);
            if (!TextUtils.equals(reading, null)) {
                mTvBarRear.setText(TireSensorUtils.parseReading(reading, unitPs));//气压值
            }
            if (!TextUtils.equals(reading, null)) {
                mTvTpRear.setText(TireSensorUtils.parseTemperatureBy(reading, unitTp));//温度值
            }
            if (TextUtils.equals(v03, null) || TextUtils.equals(v02, null)) {
                return;
            }
            if (TextUtils.equals(v03, "FE") || TextUtils.equals(v03, "FF")) {
                //拿不到电池信息不显示
            } else if (TextUtils.equals(v03, "00")) {
                mTvRearVoltageValue.setText(0 + "");
                mTvRearVoltageValue.setVisibility(View.VISIBLE);
                mImgRearVoltage.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
                mImgRearVoltage.setVisibility(View.VISIBLE);
            } else {
                mImgRearVoltage.setVisibility(View.VISIBLE);
                mTvRearVoltageValue.setVisibility(View.VISIBLE);
                mTvRearVoltageValue.setText(v02);
            }
        }
        if (position == 3) {
            //新的sn已被其他车胎使用时，清空那个车胎
            if (!TextUtils.isEmpty(frontSn) && TextUtils.equals(frontSn, sn)) {
                clearFrontTire();
            }
            else if (!TextUtils.isEmpty(rearSn) && TextUtils.equals(rearSn, sn)) {
                clearRearTire();
            }
            else if (!TextUtils.isEmpty(rearRSn) && TextUtils.equals(rearRSn, sn)) {
                clearRearRTire();
            }
            // Same reset as position 1, applied to the front R slot.
            if(reading==null&&barUnit==null&&v02==null) {
                clearFrontRTire();
            }
            frontRBound = true;
            // For example, only rear bound gives car_taiya_green2_2, because every earlier test
            // needs a second flag.
            if (rearBound && frontBound && rearRBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya4));
            } else if (rearRBound & frontBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green3_1));
            } else if (rearBound & rearRBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green3_2));
            } else if (frontBound & rearBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya3));
            } else if (rearBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green2_2));
            } else if (frontBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green2));
            } else if (rearRBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green2_5));
            } else {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green1_1));
            }
            updateSaveButton();
            frontRSn = sn;
            mTvSnFrontR.setText(sn);
            if (!TextUtils.equals(reading, null)) {
                mTvBarFrontR.setText(TireSensorUtils.parseReading(reading, unitPs));//气压值
            }
            if (!TextUtils.equals(reading, null)) {
                mTvTpFrontR.setText(TireSensorUtils.parseTemperatureBy(reading, unitTp));//温度值
            }
            if (TextUtils.equals(v03, null) || TextUtils.equals(v02, null)) {
                return;
            }
            if (TextUtils.equals(v03, "FE") || TextUtils.equals(v03, "FF")) {
                //拿不到电池信息不显示
            } else if (TextUtils.equals(v03, "00")) {
                mTvFrontVoltageValueR.setText(0 + "");
                mTvFrontVoltageValueR.setVisibility(View.VISIBLE);
                mImgFrontVoltageR.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
                mImgFrontVoltageR.setVisibility(View.VISIBLE);
            } else {
                mImgFrontVoltageR.setVisibility(View.VISIBLE);
                mTvFrontVoltageValueR.setVisibility(View.VISIBLE);
                mTvFrontVoltageValueR.setText(v02);
            }
        }
        if (position == 4) {
            //新的sn已被其他车胎使用时，清空那个车胎
            if (!TextUtils.isEmpty(frontSn) && TextUtils.equals(frontSn, sn)) {
                clearFrontTire();
            }
            else if (!TextUtils.isEmpty(rearSn) && TextUtils.equals(rearSn, sn)) {
                clearRearTire();
            }
            else if (!TextUtils.isEmpty(frontRSn) && TextUtils.equals(frontRSn, sn)) {
                clearFrontRTire();
            }
            // Same reset as position 1, applied to the rear R slot.
            if(reading==null&&barUnit==null&&v02==null) {
                clearRearRTire();
            }
            rearRBound = true;
            // For example, front and rear bound with front R not bound gives car_taiya_green3_3.
            if (rearBound && frontRBound && frontBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya4));
            } else if (frontRBound & frontBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green3_1));
            } else if (rearBound & frontRBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green3_2));
            } else if (frontBound & rearBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green3_3));
            } else if (frontRBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green2_5));
            } else if (frontBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green2_1));
            } else if (rearBound) {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green2_3));
            } else {
                mImgCar.setBackground(activity.getResources().getDrawable(R.mipmap.car_taiya_green1_3));
            }
            updateSaveButton();
            rearRSn = sn;
            mTvSnRearR.setText(sn);
            if (!TextUtils.equals(reading, null)) {
                mTvBarRearR.setText(TireSensorUtils.parseReading(reading, unitPs));//气压值
            }
            if (!TextUtils.equals(reading, null)) {
                mTvTpRearR.setText(TireSensorUtils.parseTemperatureBy(reading, unitTp));//温度值
            }
            if (TextUtils.equals(v03, null) || TextUtils.equals(v02, null)) {
                return;
            }
            if (TextUtils.equals(v03, "FE") || TextUtils.equals(v03, "FF")) {
                //拿不到电池信息不显示
            } else if (TextUtils.equals(v03, "00")) {
                mTvRearVoltageValueR.setText(0 + "");
                mTvRearVoltageValueR.setVisibility(View.VISIBLE);
                mImgRearVoltageR.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
                mImgRearVoltageR.setVisibility(View.VISIBLE);
            } else {
                mImgRearVoltageR.setVisibility(View.VISIBLE);
                mTvRearVoltageValueR.setVisibility(View.VISIBLE);
                mTvRearVoltageValueR.setText(v02);
            }
        }
        // Reached for every position that did not return early above, including positions outside
        // 1 to 4.
        updateSaveButton();
    }

    //将当前设置复制到新sn的设置文件，并清空当前设置
    public final void copyPreferences(){
        // preferences is set only by refreshView in re-match mode; without it nothing is copied.
        if(preferences==null)
            return;
        //目标文件
        usedPreferences = activity.getSharedPreferences(frontSn, Context.MODE_PRIVATE);
        // PreferenceCopier returns an editor for the destination. The source is cleared and
        // committed first, and the destination is committed last; both commits are synchronous.
        usedEditor = PreferenceCopier.copyPreferences(preferences, usedPreferences);
        editor = preferences.edit();
        editor.clear();
        editor.commit();
        usedEditor.commit();
    }

    /**
     * Resets the front slot to unbound, with a null serial, dashed placeholders and hidden battery
     * views. It is called when positions 2 to 4 take this serial or when position 1 gets an
     * all-null reading; the caller updates the car image and save button.
     */
    public final void clearFrontTire() {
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
     * Front R counterpart, called when positions 1, 2 or 4 take this serial or when position 3
     * gets an all-null reading.
     */
    public final void clearFrontRTire() {
        frontRBound = false;
        frontRSn = null;
        mTvSnFrontR.setText("--------------------------");
        mTvBarFrontR.setText("--");
        mImgFrontVoltageR.setVisibility(View.INVISIBLE);
        mTvTpFrontR.setText("--");
        mTvFrontVoltageValueR.setText(null);
        mTvFrontVoltageValueR.setVisibility(View.INVISIBLE);
    }

    /**
     * Rear counterpart, called when positions 1, 3 or 4 take this serial or when position 2 gets
     * an all-null reading.
     */
    public final void clearRearTire() {
        rearBound = false;
        rearSn = null;
        mTvSnRear.setText("--------------------------");
        mTvBarRear.setText("--");
        mImgRearVoltage.setVisibility(View.INVISIBLE);
        mTvTpRear.setText("--");
        mTvRearVoltageValue.setText(null);
        mTvRearVoltageValue.setVisibility(View.INVISIBLE);
    }

    /**
     * Rear R counterpart, called when positions 1 to 3 take this serial or when position 4 gets an
     * all-null reading.
     */
    public final void clearRearRTire() {
        rearRBound = false;
        rearRSn = null;
        mTvSnRearR.setText("--------------------------");
        mTvBarRearR.setText("--");
        mImgRearVoltageR.setVisibility(View.INVISIBLE);
        mTvTpRearR.setText("--");
        mTvRearVoltageValueR.setText(null);
        mTvRearVoltageValueR.setVisibility(View.INVISIBLE);
    }

}
