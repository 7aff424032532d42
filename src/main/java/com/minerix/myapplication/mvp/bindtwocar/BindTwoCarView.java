/*
 * Pairs a front and a rear tire sensor with a two-wheel vehicle, either as a new binding or, when
 * the "is_tire_match" extra is set, as a rematch of the currently selected device. Each slot keeps
 * a serial, a bound flag and its widgets. The popup listeners and bind tasks in this package write
 * those package-private fields directly and then call refreshButtons, which shows the save button
 * only once both slots are bound. Sensor readings arrive through showTyreInfo with slot number 1
 * or 2. Saving runs on a worker thread, stores the pair on the server, selects the resulting
 * device and restarts TwoCarActivity.
 */
package com.minerix.myapplication.mvp.bindtwocar;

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
import com.minerix.myapplication.activity.TwoCarActivity;
import com.minerix.myapplication.bean.BLE_TPMS_SN_TWO;
import com.minerix.myapplication.bean.TwoTireBean;
import com.xt.common.mvp.BaseActivity;

import app.topbar.TopBar;
import app.tire.util.JsonUtils;
import app.tire.util.PreferenceCopier;
import app.tire.util.ThreadUtils;
import app.tire.util.TireSensorUtils;
import app.device.AppDataStore;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.bindtwocar.BindTwoCarPresenter;
import app.bindtwocar.base.BindTwoCarBasePresenter;
import app.bindtwocar.base.BindTwoCarBaseView;

public class BindTwoCarView extends BindTwoCarBaseView {
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.textViewTitle)
    TextView mTextViewTitle;
    @BindView(R.id.img_car)
    ImageView mImgCar;
    @BindView(R.id.view_front)
    View mViewFront;
    @BindView(R.id.tv_sn_front)
    TextView mTvSnFront;
    @BindView(R.id.tv_bar_front)
    TextView mTvBarFront;
    @BindView(R.id.tv_tp_front)
    TextView mTvTpFront;
    @BindView(R.id.tv_ps_front_unit)
    TextView mTvPsFrontUnit;
    @BindView(R.id.tv_ps_rear_unit)
    TextView mTvPsRearUnit;
    @BindView(R.id.img_front_voltage)
    ImageView mImgFrontVoltage;
    @BindView(R.id.tv_front_tp_unit)
    TextView mTvFrontTpUnit;
    @BindView(R.id.tv_rear_tp_unit)
    TextView mTvRearTpUnit;
    @BindView(R.id.tv_front_voltage_value)
    TextView mTvFrontVoltageValue;
    @BindView(R.id.tv_rear_voltage_value)
    TextView mTvRearVoltageValue;
    @BindView(R.id.img_rear_voltage)
    ImageView mImgRearVoltage;
    @BindView(R.id.view_rear)
    View mViewRear;
    @BindView(R.id.tv_sn_rear)
    TextView mTvSnRear;
    @BindView(R.id.tv_bar_rear)
    TextView mTvBarRear;
    @BindView(R.id.tv_tp_rear)
    TextView mTvTpRear;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    /**
     * Front serial loaded from the device when a rematch starts; snChanged compares the current
     * front serial against it to choose between rebinding and a settings update. It stays null
     * outside rematch mode.
     */
    private String boundSn;
    /**
     * Serials currently shown in each slot, null after a slot is cleared; the bind tasks assign
     * frontSn and rearSn directly. devSn is set only in getData, so it is null unless this is a
     * rematch.
     */
    String frontSn,rearSn,devSn;
    /**
     * The two bound flags drive refreshButtons and the car image; tireMatch is fixed from the
     * intent and selects the save path.
     */
    boolean frontBound,rearBound,tireMatch;
    private String diyName;
    /**
     * Start as 1 and 4 and are reloaded in refreshTyreView; showTyreInfo passes them to
     * TireSensorUtils when formatting readings.
     */
    private int psUnit, tpUnit;//轮胎气压、温度单位：1->Bar，2->psi，3->Kpa，4->摄氏度(°C)，5->华氏度(℉)
    /**
     * Preference file named after the selected device's serial, assigned only by refreshTyreView
     * in rematch mode; clearPreferences does nothing while it is null.
     */
    private SharedPreferences prefs;//本地文件
    /**
     * Destination file named after the new front serial, into which clearPreferences copies the
     * old device's settings.
     */
    private SharedPreferences devicePrefs;//本地文件
    private SharedPreferences.Editor devicePrefsEditor;
    private SharedPreferences.Editor prefsEditor;

    @Override
    public void initView() {
        // The top bar is created first, then the data is loaded so getData can fill the slot views
        // before the click listeners are attached.
        TopBar.create(activity, R.string.str_car_match);
        initData();
        initListener();
    }

    // Gives the listeners and tasks of this package access to the host activity
    BaseActivity getHostActivity() {
        return activity;
    }

    /**
     * Resets every slot field before reading the intent, so a reused view starts with both slots
     * unbound.
     */
    private void initData() {
        frontBound = false;
        rearBound = false;
        tireMatch = false;

        frontSn = null;
        rearSn = null;
        diyName = null;
        boundSn = null;

        psUnit = 1;
        tpUnit = 4;

        Intent mIntent = activity.getIntent();
        // The starting intent must carry extras; a missing "diy_name" yields null and a missing
        // "is_tire_match" yields false, which means a new binding.
        diyName = mIntent.getExtras().getString("diy_name");
        tireMatch = mIntent.getExtras().getBoolean("is_tire_match");
        // Only a rematch pre-fills both slots from the selected device.
        if (tireMatch)
            getData();
    }

    /**
     * Reads the selected device's extra data string, percent-decodes it and strips every '+', then
     * parses the result as TwoTireBean JSON holding the A and B serials.
     */
    private void getData() {
        String tireDevStr = SelectedDeviceManager.getInstance().getDevice().getIbdr_other_data();
        String newStr = Uri.decode(tireDevStr).replace("+", "");

        TwoTireBean tireBean = new Gson().fromJson(newStr, TwoTireBean.class);

        frontSn = String.valueOf(tireBean.getBLE_TPMS_SN().getA_SN());
        // Records the front serial the device was bound with, so a later replacement of the front
        // sensor can be detected.
        boundSn = frontSn;
        devSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();

        mTvSnFront.setText(frontSn);

        rearSn = String.valueOf(tireBean.getBLE_TPMS_SN().getB_SN());
        mTvSnRear.setText(rearSn);
        mImgCar.setBackground(activity.getDrawable(R.mipmap.img_motuoche_max_green2));
        // Both slots count as bound straight away, so refreshButtons shows the save button without
        // any new pairing.
        frontBound = true;
        rearBound = true;
        // Replaces the name taken from the intent with the device's stored name.
        diyName = SelectedDeviceManager.getInstance().getDevice().getIbdr_name();
        refreshButtons();
    }

    private void initListener() {
        mViewFront.setOnClickListener(new FrontClickListener(this));
        mViewRear.setOnClickListener(new RearClickListener(this));
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rematch mode: if the front serial changed, the device is unbound and bound again
                // under the new front serial; otherwise only its settings are updated.
                if (tireMatch){
                    if (snChanged()){
                        showProgress(activity.getString(R.string.str_match_ing));
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                // When the unbind fails, only the progress is hidden and the
                                // screen stays as it was.
                                boolean unbindResult = DeviceApi.unbindDevice(devSn).isSucceeded();
                                if (unbindResult) {
                                    boolean result = DeviceApi.getDeviceInfoList("10", diyName,
                                            frontSn, buildBindRequest()).isSucceeded();
                                    if (result) {
                                        hideProgress();
                                        ToastUtils.showShort(activity.getResources().getText(R.string.str_match_success));
                                        // The selected device is switched to the one found by the
                                        // new front serial, and the old settings file is moved to
                                        // the new serial's name.
                                        saveCurrentSn();
                                        if (boundSn != frontSn)
                                            clearPreferences();
                                        // Adds this activity to the stack before finishAll so it
                                        // is closed as well, then a fresh TwoCarActivity is
                                        // started.
                                        activity.addToStack(activity);
                                        activity.finishAll();
                                        TwoCarActivity.start(activity, null, false);
                                    } else {
                                        ToastUtils.showShort(R.string.str_match_fail);
                                        hideProgress();
                                    }
                                } else {
                                    hideProgress();
                                }
                            }
                        });
                    }else {
                        showProgress(activity.getString(R.string.str_match_ing));
                        ThreadUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Front serial unchanged: the existing device keeps its serial and
                                // only the new pair request is saved, followed by a device info
                                // request that must also succeed before the match is reported.
                                boolean result = DeviceApi.saveIbdrSetting(devSn, "20", diyName,
                                        buildBindRequest()).isSucceeded();
                                if (result){
                                    result = DeviceApi.getDeviceInfoByIdentity("0",
                                            "125,124,162,16101,16103,16104,16105",null).isSucceeded();
                                    if (result){
                                        hideProgress();
                                        ToastUtils.showShort(activity.getResources().getText(R.string.str_match_success));
                                        saveCurrentSn();
                                        activity.addToStack(activity);
                                        activity.finishAll();
                                        TwoCarActivity.start(activity, null, false);
                                    } else {
                                        ToastUtils.showShort(R.string.str_match_fail);
                                        hideProgress();
                                    }
                                }
                                else {
                                    ToastUtils.showShort(R.string.str_match_fail);
                                    hideProgress();
                                }
                            }
                        });
                    }
                }else {
                    // Not a rematch, so the pair is bound as a new device.
                    showProgress(activity.getString(R.string.str_binding));
                    bindTire();
                }
            }
        });
    }

    @Override
    public void refreshTyreView() {
        if (!tireMatch)
            return;
        prefs = activity.getSharedPreferences(SelectedDeviceManager.getInstance().getDevice()
                .getIbdr_devsn(), Context.MODE_PRIVATE);
        if (prefs == null)
            return;
        psUnit = prefs.getInt("unitPs", 1);
        tpUnit = prefs.getInt("unitTp", 4);

        // Unit values outside 1 to 3 for pressure or 4 to 5 for temperature leave the labels
        // unchanged.
        if (psUnit == 1) {
            mTvPsFrontUnit.setText("Bar");
            mTvPsRearUnit.setText("Bar");
        } else if (psUnit == 2) {
            mTvPsFrontUnit.setText("Psi");
            mTvPsRearUnit.setText("Psi");
        } else if (psUnit == 3) {
            mTvPsFrontUnit.setText("Kpa");
            mTvPsRearUnit.setText("Kpa");
        }

        if (tpUnit == 4) {
            mTvFrontTpUnit.setText("°C");
            mTvRearTpUnit.setText("°C");
        } else if (tpUnit == 5) {
            mTvFrontTpUnit.setText("℉");
            mTvRearTpUnit.setText("℉");
        }
    }

    private void saveCurrentSn(){
        // Makes the device found by the new front serial the selected one, so the restarted screen
        // shows the rebound vehicle.
        SelectedDeviceManager.getInstance().setDevice(AppDataStore.findControlDevByAnySn(frontSn));
    }

    private void saveFrontSn(){
        SelectedDeviceManager.getInstance().setDevice(AppDataStore.findControlDevByAnySn(frontSn));
    }

    /**
     * Builds the JSON sent with both save paths: mode "20" with the front serial as A_SN and the
     * rear serial as B_SN, taken from the fields at the moment of the call.
     */
    private String buildBindRequest() {
        TwoTireBean tiretwo = new TwoTireBean();
        BLE_TPMS_SN_TWO twosn = new BLE_TPMS_SN_TWO();
        tiretwo.setBLE_TPMS_Mode("20");
        twosn.setA_SN(frontSn);
        twosn.setB_SN(rearSn);
        tiretwo.setBLE_TPMS_SN(twosn);
        return JsonUtils.toJson(tiretwo, TwoTireBean.class);
    }

    /**
     * Registers the pair under the front serial on a worker thread; on success it selects that
     * device and restarts TwoCarActivity, and on failure it only hides the progress.
     */
    private void bindTire() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                boolean result = DeviceApi.getDeviceInfoList("10", diyName,
                        frontSn, buildBindRequest()).isSucceeded();
                if (result) {
                    hideProgress();
                    ToastUtils.showShort(activity.getResources().getText(R.string.str_tire_bind_success));
                    saveFrontSn();
                    activity.addToStack(activity);
                    activity.finishAll();
                    TwoCarActivity.start(activity, null, false);
                } else {
                    hideProgress();
                }
            }
        });
    }

    /**
     * Copies the old device's settings into a file named after the new front serial, then clears
     * and commits the old file before committing the editor returned by PreferenceCopier.
     */
    private void clearPreferences() {
        if (prefs == null)
            return;
        devicePrefs = activity.getSharedPreferences(frontSn, Context.MODE_PRIVATE);
        devicePrefsEditor = PreferenceCopier.copyPreferences(prefs, devicePrefs);
        prefsEditor = prefs.edit();
        prefsEditor.clear();
        prefsEditor.commit();
        devicePrefsEditor.commit();
    }

    /**
     * Leaves frontSn null and frontBound false but does not refresh the button; callers that
     * rebind the slot set those fields afterwards and then call refreshButtons.
     */
    void clearFrontView() {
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
     * Same reset for the rear slot; callers set rearSn and rearBound after it and refresh the
     * button themselves.
     */
    void clearRearView() {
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
     * Null-safe comparison: with boundSn "A", the result is false while the front slot still holds
     * "A", and true once a new front serial "B" is bound.
     */
    private boolean snChanged(){
        return !TextUtils.equals(boundSn,frontSn);
    }

    /**
     * The save button is visible only while both slots are bound, and the title switches with it.
     */
    void refreshButtons(){
        if (frontBound && rearBound){
            mBtnSave.setVisibility(View.VISIBLE);
            mTextViewTitle.setText(R.string.str_match_finish);
        }else {
            mBtnSave.setVisibility(View.GONE);
            mTextViewTitle.setText(R.string.str_car_match);
        }
    }

    @Override
    public BindTwoCarBasePresenter createPresenter() {
        return new BindTwoCarPresenter();
    }


    /**
     * Slot 1 is the front and slot 2 the rear; any other number only refreshes the button.
     */
    @Override
    public void showTyreInfo(String sn, int no, String state, String bat, String psi, String tp) {

        if (no == 1) {

            // A serial shown in the rear slot is moved to the front, so the same sensor never
            // stays in both slots.
            if (!TextUtils.isEmpty(rearSn) && TextUtils.equals(rearSn, sn)) {
                clearRearView();
            }
            // A report with no state, bat or psi clears the slot's old readings before the new
            // serial is shown.
            if (state == null && bat == null && psi == null)
                clearFrontView();

            frontBound = true;
            if (rearBound){
                // The car image shows which slots are bound: green2 for both, green1 for the front
                // alone.
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_motuoche_max_green2));
            }else {
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_motuoche_max_green1));
            }
            frontSn = sn;
            mTvSnFront.setText(sn);

            // The bat string feeds both the pressure and the temperature labels, each formatted
            // with the current unit.
            if (!TextUtils.equals(bat, null)) {
                mTvBarFront.setText(TireSensorUtils.parseReading(bat, psUnit));
            }
            if (!TextUtils.equals(bat, null)){
                mTvTpFront.setText(TireSensorUtils.parseTemperatureBy(bat,tpUnit));
            }
            // The voltage widgets change only when both tp and psi are present; "FE" or "FF"
            // leaves them as they were, "00" shows 0 with the red icon, and any other code shows
            // psi.
            if (!TextUtils.equals(tp, null) && !TextUtils.equals(psi,null)) {
                if (TextUtils.equals(tp, "FE") || TextUtils.equals(tp, "FF")) {
                    refreshButtons();
                    return;
                } else if (TextUtils.equals(tp, "00")) {
                    mTvFrontVoltageValue.setText(0 + "");
                    mTvFrontVoltageValue.setVisibility(View.VISIBLE);
                    mImgFrontVoltage.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
                    mImgFrontVoltage.setVisibility(View.VISIBLE);
                    refreshButtons();
                    return;
                } else {
                    mImgFrontVoltage.setVisibility(View.VISIBLE);
                    mTvFrontVoltageValue.setVisibility(View.VISIBLE);
                    mTvFrontVoltageValue.setText(psi);
                }
            }
        }

        if (no == 2) {

            // A serial shown in the front slot is moved to the rear, mirroring the front branch.
            if (!TextUtils.isEmpty(frontSn) && TextUtils.equals(frontSn, sn)) {
                clearFrontView();
            }
            if (state == null && bat == null && psi == null)
                clearRearView();

            rearBound = true;

            if (frontBound){
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_motuoche_max_green2));
            }else {
                // Only the rear is bound, so the rear-only image green1_1 is shown.
                mImgCar.setBackground(activity.getDrawable(R.mipmap.img_motuoche_max_green1_1));
            }

            rearSn = sn;
            mTvSnRear.setText(sn);

            if (!TextUtils.equals(bat, null)) {
                mTvBarRear.setText(TireSensorUtils.parseReading(bat, psUnit));
            }
            if (!TextUtils.equals(bat, null)){
                mTvTpRear.setText(TireSensorUtils.parseTemperatureBy(bat,tpUnit));
            }
            // Same tp codes as the front: "FE" or "FF" leaves the voltage widgets unchanged, "00"
            // shows 0 with the red icon, otherwise psi is shown.
            if (!TextUtils.equals(tp, null) && !TextUtils.equals(psi,null)) {
                if (TextUtils.equals(tp, "FE") || TextUtils.equals(tp, "FF")) {
                    refreshButtons();
                    return;
                } else if (TextUtils.equals(tp, "00")) {
                    mTvRearVoltageValue.setText(0 + "");
                    mTvRearVoltageValue.setVisibility(View.VISIBLE);
                    mImgRearVoltage.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
                    mImgRearVoltage.setVisibility(View.VISIBLE);
                    refreshButtons();
                    return;
                } else {
                    mImgRearVoltage.setVisibility(View.VISIBLE);
                    mTvRearVoltageValue.setVisibility(View.VISIBLE);
                    mTvRearVoltageValue.setText(psi);
                }
            }
        }

        // Reached when the slot number matched neither branch or no tp code returned early.
        refreshButtons();

    }
}
