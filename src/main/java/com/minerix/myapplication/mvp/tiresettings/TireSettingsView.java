/*
 * Runs the tyre-pressure settings screen for the selected TPMS device. initView binds every click
 * and seek-bar handler, resets the screen flags and shows the device name and vehicle type. It
 * then opens a SharedPreferences file named after the device serial and lays out two, three or
 * four tyre rows from it. Seek bars hold pressure in bar (0.9 plus progress/10) and temperature in
 * Celsius (70 plus progress), while the unit flags only choose whether the texts show Bar, Psi,
 * Kpa, ℃ or ℉. The editor field switches between loading and saving: it stays null while stored
 * settings are replayed through performClick and setProgress, so the handlers only redraw, and
 * once it is set the same handlers write keys such as minPressure01..04, unitPs and unitTp. A
 * separate path appends device, Bluetooth and per-sensor database records to a log file and mails
 * it, falling back to the system share sheet if sending fails.
 */
package com.minerix.myapplication.mvp.tiresettings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.BindFourCarActivity;
import com.minerix.myapplication.activity.BindThreeACarActivity;
import com.minerix.myapplication.activity.BindThreeBCarActivity;
import com.minerix.myapplication.activity.BindTwoCarActivity;
import com.minerix.myapplication.activity.FourCarActivity;
import com.minerix.myapplication.activity.GeneralActivity;
import com.minerix.myapplication.activity.ThreeACarActivity;
import com.minerix.myapplication.activity.ThreeBCarActivity;
import com.minerix.myapplication.activity.TwoCarActivity;
import com.minerix.myapplication.base.MyApp;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.FourTireBean;
import com.minerix.myapplication.bean.ThreeTireBean;
import com.minerix.myapplication.bean.TwoTireBean;

import app.util.NumberFormatUtils;
import app.ble.log.BleLog;
import app.common.core.utils.widget.PopupHelper;
import app.alarm.TyreInfo;
import app.alarm.TyreInfoRepository;
import app.device.AppDataStore;
import app.device.SelectedDeviceManager;
import app.device.version.VersionProvider;
import app.helper.AppLog;
import app.helper.MailSender;
import app.tiresettings.TireSettingsPresenter;
import app.tiresettings.base.TireSettingsBasePresenter;
import app.tiresettings.base.TireSettingsBaseView;
import app.topbar.TopBar;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Screen view built on TireSettingsBaseView, whose activity field and showProgress/hideProgress
 * helpers are used throughout; the annotated fields are bound by ButterKnife to the layout ids
 * named in each annotation.
 */
public class TireSettingsView extends TireSettingsBaseView {
    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;
    @BindView(R.id.ivLogo)
    public ImageView mIvLogo;
    @BindView(R.id.tv_device_name)
    public TextView mTvDeviceName;
    @BindView(R.id.view_device_name)
    public View mViewDeviceName;
    @BindView(R.id.view_general)
    public View mViewGeneral;
    @BindView(R.id.view_sensor_pair)
    public View mViewSensorPair;
    @BindView(R.id.view_sensor_swap)
    public View mViewSensorSwap;
    @BindView(R.id.view_vehicle_type)
    public View mViewVehicleType;
    @BindView(R.id.img_vehicle_type_more)
    public ImageView mImgVehicleTypeMore;
    @BindView(R.id.view_vehicle_type_hidden)
    public View mViewVehicleTypeHidden;
    @BindView(R.id.img_car_01)
    public ImageView mImgCar01;
    @BindView(R.id.car_01_yellow)
    public ImageView mCar01Yellow;
    @BindView(R.id.view_01)
    public TextView mView01;
    @BindView(R.id.img_car_02)
    public ImageView mImgCar02;
    @BindView(R.id.car_02_yellow)
    public ImageView mCar02Yellow;
    @BindView(R.id.car_02)
    public View mCar02;
    @BindView(R.id.view_02)
    public TextView mView02;
    @BindView(R.id.view_03)
    public TextView mView03;
    @BindView(R.id.img_pressure_value_hidden)
    public ImageView mImgPressureValueHidden;
    @BindView(R.id.view_pressure_front)
    public View mViewPressureFront;
    @BindView(R.id.tv_high_pressure)
    public TextView mTvHighPressure;
    @BindView(R.id.tv_high_pressure_unit)
    public TextView mTvHighPressureUnit;
    @BindView(R.id.seekBarHigh)
    public SeekBar mSeekBarHigh;
    @BindView(R.id.tv_low_pressure)
    public TextView mTvLowPressure;
    @BindView(R.id.tv_low_pressure_unit)
    public TextView mTvLowPressureUnit;
    @BindView(R.id.seekBarLow)
    public SeekBar mSeekBarLow;
    @BindView(R.id.view_pressure_rear)
    public View mViewPressureRear;
    @BindView(R.id.tv_pressure_front)
    public TextView mTvPressureFront;
    @BindView(R.id.tv_pressure_rear)
    public TextView mTvPressureRear;
    @BindView(R.id.view_pressure_03)
    public View mViewPressure03;
    @BindView(R.id.view_pressure_04)
    public View mViewPressure04;
    @BindView(R.id.tv_pressure_03)
    public TextView mTvPressure03;
    @BindView(R.id.tv_pressure_04)
    public TextView mTvPressure04;
    @BindView(R.id.view_pressure_value)
    public View mViewPressureValue;
    @BindView(R.id.img_pressure_value_more)
    public ImageView mImgPressureValueMore;
    @BindView(R.id.view_pressure_value_hidden)
    public View mViewPressureValueHidden;
    @BindView(R.id.view_temp_value)
    public View mViewTempValue;
    @BindView(R.id.img_temp_value_more)
    public ImageView mImgTempValueMore;
    @BindView(R.id.view_temp_value_hidden)
    public View mViewTempValueHidden;
    @BindView(R.id.tv_tp)
    public TextView mTvTp;
    @BindView(R.id.tv_tp_unit)
    public TextView mTvTpUnit;
    @BindView(R.id.seekBarTemp)
    public SeekBar mSeekBarTemp;
    @BindView(R.id.view_unit)
    public View mViewUnit;
    @BindView(R.id.img_unit_more)
    public ImageView mImgUnitMore;
    @BindView(R.id.view_unit_hidden)
    public View mViewUnitHidden;
    @BindView(R.id.view_unit_bar)
    public View mViewUnitBar;
    @BindView(R.id.tv_bar)
    public TextView mTvBar;
    @BindView(R.id.view_unit_psi)
    public View mViewUnitPsi;
    @BindView(R.id.tv_psi)
    public TextView mTvPsi;
    @BindView(R.id.view_kpa)
    public View mViewKpa;
    @BindView(R.id.tv_kpa)
    public TextView mTvKpa;
    @BindView(R.id.view_unit_centigrade)
    public View mViewUnitCentigrade;
    @BindView(R.id.tv_fs_symbol)
    public TextView mTvFsSymbol;
    @BindView(R.id.view_unit_fahrenheit)
    public View mViewUnitFahrenheit;
    @BindView(R.id.tv_tp_symbol)
    public TextView mTvTpSymbol;

    /**
     * True while one min/max pair applies to all tyres; persisted as tireSetSelect with default
     * true, and while true the per-tyre row clicks return at once.
     */
    public boolean tireSetSelected;
    /**
     * Which tyre row is being edited when limits are not synced; each row click sets exactly one
     * of the four, and the seek-bar handlers save to that tyre's 01 to 04 keys.
     */
    public boolean frontTireSelected;
    public boolean rearTireSelected;

    public boolean thirdTireSelected;
    public boolean fourthTireSelected;

    /**
     * Display unit flags for pressure; values are always kept and stored in bar, and these only
     * pick Bar, Psi (times 14.5) or Kpa (times 100) for the texts.
     */
    public boolean barUnit;
    public boolean psiUnit;
    public boolean kpaUnit;
    /**
     * Display unit flags for temperature; tpInt is always stored in Celsius whatever these say.
     */
    public boolean centigradeUnit;
    public boolean fahrenheitUnit;

    /**
     * Preferences file named by the device serial, opened in applyDeviceType and read by the
     * layout and load methods.
     */
    public SharedPreferences prefs;
    /**
     * Editor for prefs, created only after the layout is applied and cleared by resetState; while
     * it is null the handlers redraw without storing anything.
     */
    public SharedPreferences.Editor editor;
    /**
     * Expanded states of the four collapsible sections, each flipped by its header click and reset
     * to collapsed by resetState.
     */
    public boolean vehicleTypeExpanded;
    public boolean pressureValueExpanded;
    public boolean tempValueExpanded;
    public boolean unitExpanded;

    /**
     * Bar value at seek-bar progress 0; each progress step adds 0.1 bar, so progress 24 is 3.3
     * bar.
     */
    public double pressureOffset = 0.9;
    /**
     * Celsius value at temperature progress 0; each step adds one degree, so progress 10 is 80 ℃.
     */
    public int tempOffset = 70;
    /**
     * Top bar created in initView; its title view is the target of the multi-click log upload.
     */
    public TopBar dialog;
    /**
     * Selected device read in refreshDeviceInfo; createLogFile takes the sensor serials from it.
     */
    public ControlDevBean deviceBean;

    /**
     * Current limits as bar strings, set by loadPressureRange and by the seek-bar handlers once
     * editor exists; each handler reads the other's string to keep low below high and returns
     * early while that string is null.
     */
    public String lowPressureText;
    public String highPressureText;
    /**
     * Vehicle mode from the device data; the values 20, 32, 34 and 40 select the layout and the
     * pairing and swap screens, any other value selects nothing.
     */
    public String tireCode;
    public PopupHelper popupHelper = new PopupHelper();
    /**
     * Serial of the selected device, set by initTireMode for known modes; names the preferences
     * file and is passed to GeneralActivity.
     */
    public String deviceSn;

    /**
     * Four-tyre layout: all rows stay visible and rows 1 and 2 are relabelled front left and front
     * right. The Celsius limit tpInt (default 80) is shown first so the text exists before
     * applyUnitSettings may convert it, and a stored tireSetSelect of false is replayed by
     * clicking the sync toggle, which switches to per-tyre mode with tyre 01 selected. Must run
     * while editor is null, as applyDeviceType ensures, so the triggered clicks and setProgress
     * calls only redraw.
     */
    public final void applyFourTireLayout() {
        int tpInt = prefs.getInt("tpInt", 80);
        mTvTp.setText(String.valueOf(tpInt));
        if (!prefs.getBoolean("tireSetSelect", true)) { // 默认 true
            mImgPressureValueHidden.performClick();
        }
        mTvPressureFront.setText(activity.getResources().getText(R.string.str_front_tire_left));
        mTvPressureRear.setText(activity.getResources().getText(R.string.str_front_tire_right));

        loadPressureSettings();
        applyUnitSettings();
    }

    /**
     * Three-tyre B layout: hides row 4 and labels rows 2 and 3 rear left and rear right, leaving
     * row 1 with the label from the layout; the load order matches applyFourTireLayout.
     */
    public final void applyThreeBTireLayout() {
        int tpInt = prefs.getInt("tpInt", 80);
        mTvTp.setText(String.valueOf(tpInt));
        if (!prefs.getBoolean("tireSetSelect", true)) { // 默认 true
            mImgPressureValueHidden.performClick();
        }

        mViewPressure04.setVisibility(View.GONE);
        mTvPressure04.setVisibility(View.GONE);

        mTvPressureRear.setText(activity.getResources().getText(R.string.str_rear_tire_left));
        mTvPressure03.setText(activity.getResources().getText(R.string.str_rear_tire_right));

        loadPressureSettings();
        applyUnitSettings();
    }

    /**
     * Three-tyre A layout: hides row 4 and labels rows 1 to 3 front left, front right and rear,
     * then loads pressures and units in the same order as the other layout methods.
     */
    public final void applyThreeATireLayout() {
        int tpInt = prefs.getInt("tpInt", 80);
        mTvTp.setText(String.valueOf(tpInt));
        if (!prefs.getBoolean("tireSetSelect", true)) { // 默认 true
            mImgPressureValueHidden.performClick();
        }


        mViewPressure04.setVisibility(View.GONE);
        mTvPressure04.setVisibility(View.GONE);

        mTvPressureFront.setText(activity.getResources().getText(R.string.str_front_tire_left));
        mTvPressureRear.setText(activity.getResources().getText(R.string.str_front_tire_right));
        mTvPressure03.setText(activity.getResources().getText(R.string.str_rear_tire));

        loadPressureSettings();
        applyUnitSettings();
    }

    /**
     * Two-tyre layout: hides rows 3 and 4 and keeps the layout's labels for rows 1 and 2, then
     * loads pressures and units like the other layout methods.
     */
    public final void applyTwoTireLayout() {
        int tpInt = prefs.getInt("tpInt", 80);
        mTvTp.setText(String.valueOf(tpInt));
        if (!prefs.getBoolean("tireSetSelect", true)) { // 默认 true
            mImgPressureValueHidden.performClick();
        }

        mViewPressure03.setVisibility(View.GONE);
        mTvPressure03.setVisibility(View.GONE);
        mViewPressure04.setVisibility(View.GONE);
        mTvPressure04.setVisibility(View.GONE);

        loadPressureSettings();
        applyUnitSettings();
    }

    /**
     * Converts the texts that loadPressureSettings left in bar and Celsius into the stored units.
     * unitPs 1, 2 and 3 mean Bar, Psi and Kpa, and unitTp 4 and 5 mean ℃ and ℉; the default 0, or
     * any other value, changes nothing and leaves the Bar and ℃ flags set by resetState. Each
     * branch sets the flags itself and converts the text once, because while editor is null the
     * performClick on a unit button only recolours it and skips its flag and label updates.
     */
    public final void applyUnitSettings() {
        int unitPs = prefs.getInt("unitPs", 0); // 默认 Bar

        if (unitPs == 1) {
            // Bar
            barUnit = true;
            psiUnit = false;
            kpaUnit = false;

            // Only highlights the Bar button; the texts are already in bar.
            mViewUnitBar.performClick();
        } else if (unitPs == 2) { // Psi
            mTvLowPressureUnit.setText("Psi");
            mTvHighPressureUnit.setText("Psi");

            barUnit = false;
            psiUnit = true;
            kpaUnit = false;

            mViewUnitPsi.performClick();
            // Example: a low text of 2.5 bar becomes floor(2.5*14.5*10)/10 = floor(362.5)/10 =
            // 36.2 Psi.
            double lowDouble = Double.valueOf(mTvLowPressure.getText().toString()).doubleValue();
            double highDouble = Double.valueOf(mTvHighPressure.getText().toString()).doubleValue();

            String lowStr = String.valueOf(Math.floor(lowDouble * 14.5 * 10.0) / 10.0);
            String highStr = String.valueOf(Math.floor(highDouble * 14.5 * 10.0) / 10.0);

            mTvLowPressure.setText(lowStr);
            mTvHighPressure.setText(highStr);

        } else if (unitPs == 3) { // Kpa
            mTvLowPressureUnit.setText("Kpa");
            mTvHighPressureUnit.setText("Kpa");

            barUnit = false;
            psiUnit = false;
            kpaUnit = true;

            mViewKpa.performClick();
            double lowDouble = Double.valueOf(mTvLowPressure.getText().toString()).doubleValue();
            double highDouble = Double.valueOf(mTvHighPressure.getText().toString()).doubleValue();

            // Whole kPa, but String.valueOf on a double keeps a trailing .0, so 2.5 bar shows as
            // 250.0.
            String lowStr = String.valueOf(Math.floor(lowDouble * 100.0));
            String highStr = String.valueOf(Math.floor(highDouble * 100.0));

            mTvLowPressure.setText(lowStr);
            mTvHighPressure.setText(highStr);
        }

        int sTpUnit = prefs.getInt("unitTp", 0); // 默认为摄氏
        if (sTpUnit == 4) {
            centigradeUnit = true;
            fahrenheitUnit = false;
            mTvTpUnit.setText("℃");
            mViewUnitCentigrade.performClick();
        } else if (sTpUnit == 5) {
            fahrenheitUnit = true;
            centigradeUnit = false;
            // Only the text is converted: 80 ℃ becomes ceil(1.8*80)+32 = 176 ℉, while tpInt in
            // storage stays 80.
            int centigradeInt = Integer.valueOf(mTvTp.getText().toString());
            //转换公式  c * 1.8 + 32
            centigradeInt = (int) Math.ceil(1.8 * centigradeInt) + 32;
            mTvTp.setText(String.valueOf(centigradeInt));
            mTvTpUnit.setText("℉");
            mViewUnitFahrenheit.performClick();
        }
    }

    /**
     * Returns the file under the external cache log folder named by logName, and appends a report
     * to it only when the file already exists and MyApp.getDeviceInfo() is not null. The report is
     * the device info, the first value of the Bluetooth status pair, and then, between start and
     * end marker lines, the TyreInfo of each sensor serial in deviceBean that the repository
     * finds; serials with no record are skipped. Any exception is printed and the file is still
     * returned, so callers check exists() themselves.
     */
    public final File createLogFile() {
        File tpmsFile = new File(Utils.getApp().getExternalCacheDir().getAbsolutePath() + "/log/" + getLogName() + ".txt");
        try {
            if (tpmsFile.exists()) {
                String deviceInfo = MyApp.getDeviceInfo();
                if (deviceInfo != null) {
                    // Opened in append mode so whatever the file already holds is kept ahead of
                    // this report.
                    FileOutputStream fosTpms = new FileOutputStream(tpmsFile, true);
                    fosTpms.write(deviceInfo.getBytes());
                    fosTpms.write(MyApp.getBluetoothStatus().first.getBytes());

                    Collection<String> stringCollection = deviceBean.getTpmsSn().values();

                    // The repository is created per call and queried once for each sensor serial
                    // of the device.
                    TyreInfoRepository tyreInfoRepository = new TyreInfoRepository(getActivity());

                    fosTpms.write("数据库日志开始:\n".getBytes());
                    for (String sn : stringCollection) {
                        TyreInfo tyreInfo = tyreInfoRepository.getTyreDataBySn(sn);
                        if (tyreInfo != null) {
                            fosTpms.write(tyreInfo.toString().getBytes());
                        }
                    }
                    fosTpms.write("数据库日志结束:\n".getBytes());
                    fosTpms.write("\r\n".getBytes());
                    fosTpms.flush();
                    fosTpms.close();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return tpmsFile;
    }

    /**
     * Supplies the presenter paired with this view.
     */
    @Override
    public TireSettingsBasePresenter createPresenter() {
        return new TireSettingsPresenter();
    }

    /**
     * Reads isScreenOn from the per-device preferences (default true) and sets or clears
     * keep-screen-on on the window. Returns without change while prefs is null, which is the case
     * until applyDeviceType has opened a file.
     */
    public final void applyScreenOn() {
        if (prefs == null) {
            return;
        }
        boolean isScreenOn = prefs.getBoolean("isScreenOn", true);
        if (isScreenOn) {
            // 保持亮屏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            // 恢复默认状态，屏幕会在一定时间后熄灭
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Mail upload started by uploadLog; kept so cancelUpload can dispose it before a newer upload
     * starts.
     */
    public Disposable uploadDisposable;

    /**
     * Installs every handler once from initView, before resetState and the layout methods run.
     * Section headers only flip a flag and the section's visibility; the tyre, unit and seek-bar
     * handlers always redraw but write to editor only when it is non-null, which lets the layout
     * methods reuse them to display stored values without saving them again.
     */
    public final void bindClickListeners() {

        // 更多汽车类型
        mViewVehicleType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsed and expanded states swap the arrow icon; the same toggle pattern is
                // used by the pressure, temperature and unit headers below.
                if (vehicleTypeExpanded) {
                    mViewVehicleTypeHidden.setVisibility(View.GONE);
                    mImgVehicleTypeMore.setBackground(getActivity().getDrawable(R.mipmap.icon_more_lightgray));
                    vehicleTypeExpanded = false;
                } else {
                    mViewVehicleTypeHidden.setVisibility(View.VISIBLE);
                    mImgVehicleTypeMore.setBackground(getActivity().getDrawable(R.mipmap.icon_more_down));
                    vehicleTypeExpanded = true;
                }
            }
        });

        // 胎压隐藏确认框
        mImgPressureValueHidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sync toggle. Turning it off selects tyre 01 through its row click and puts
                // tireSetSelect=false without committing, so it is written by a later commit such
                // as commitSettings or the next seek-bar change.
                if (tireSetSelected) {

                    mImgPressureValueHidden.setBackground(activity.getDrawable(R.mipmap.icon_button_grey));
                    tireSetSelected = false;

                    // Must follow the flag change, because the row handler returns immediately
                    // while tireSetSelected is true.
                    mViewPressureFront.performClick();

                    if (editor == null) return;
                    editor.putBoolean("tireSetSelect", false);

                } else {

                    // Turning sync on highlights all rows, since from now on one pair of limits
                    // applies to every tyre.
                    mImgPressureValueHidden.setBackground(activity.getDrawable(R.mipmap.icon_button_yellow));
                    tireSetSelected = true;
                    mViewPressureFront.setBackgroundColor(activity.getResources().getColor(R.color.colorGreenF2C81F));
                    mViewPressureRear.setBackgroundColor(activity.getResources().getColor(R.color.colorGreenF2C81F));

                    mViewPressure03.setBackgroundColor(activity.getResources().getColor(R.color.colorGreenF2C81F));
                    mViewPressure04.setBackgroundColor(activity.getResources().getColor(R.color.colorGreenF2C81F));

                    mTvPressureFront.setTextColor(activity.getResources().getColor(R.color.colorGray333333));
                    mTvPressureRear.setTextColor(activity.getResources().getColor(R.color.colorGray333333));

                    mTvPressure03.setTextColor(activity.getResources().getColor(R.color.colorGray333333));
                    mTvPressure04.setTextColor(activity.getResources().getColor(R.color.colorGray333333));

                    if (editor == null) return;
                    editor.putBoolean("tireSetSelect", true);
                    // Copies the bar values now on the seek bars to all four tyres and commits,
                    // which also writes the pending tireSetSelect=true.
                    savePressureSettings();
                }
            }
        });

        // 更多胎压值
        mViewPressureValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pressureValueExpanded) {
                    mViewPressureValueHidden.setVisibility(View.GONE);
                    mImgPressureValueMore.setBackground(getActivity().getDrawable(R.mipmap.icon_more_lightgray));
                    pressureValueExpanded = false;
                } else {
                    mViewPressureValueHidden.setVisibility(View.VISIBLE);
                    mImgPressureValueMore.setBackground(getActivity().getDrawable(R.mipmap.icon_more_down));
                    pressureValueExpanded = true;
                }
            }
        });

        // 更多温度值
        mViewTempValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tempValueExpanded) {
                    mViewTempValueHidden.setVisibility(View.GONE);
                    mImgTempValueMore.setBackground(getActivity().getDrawable(R.mipmap.icon_more_lightgray));
                    tempValueExpanded = false;
                } else {
                    mViewTempValueHidden.setVisibility(View.VISIBLE);
                    mImgTempValueMore.setBackground(getActivity().getDrawable(R.mipmap.icon_more_down));
                    tempValueExpanded = true;
                }
            }
        });

        // 更多单位
        mViewUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (unitExpanded) {
                    mViewUnitHidden.setVisibility(View.GONE);
                    mImgUnitMore.setBackground(getActivity().getDrawable(R.mipmap.icon_more_lightgray));
                    unitExpanded = false;
                } else {
                    mViewUnitHidden.setVisibility(View.VISIBLE);
                    mImgUnitMore.setBackground(getActivity().getDrawable(R.mipmap.icon_more_down));
                    unitExpanded = true;
                }
            }
        });

        // 设备名称
        mViewDeviceName.setOnClickListener(new NameEditClickListener(this));

        // 配置
        mViewGeneral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the general settings with the current mode and serial; both are still null
                // when the device data carried no known mode.
                GeneralActivity.start(activity, tireCode, deviceSn);

            }
        });

        // 配对传感器
        mViewSensorPair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the pairing screen for the current mode; for any other tireCode, including
                // null, the click does nothing.
                if (TextUtils.equals(tireCode, "20")) {// 2轮
                    BindTwoCarActivity.start(activity, null, true);

                } else if (TextUtils.equals(tireCode, "32")) {// 3轮A
                    BindThreeACarActivity.start(activity, null, true);

                } else if (TextUtils.equals(tireCode, "34")) {// 3轮B
                    BindThreeBCarActivity.start(activity, null, true);

                } else if (TextUtils.equals(tireCode, "40")) {// 4轮
                    BindFourCarActivity.start(activity, null, true);
                }

            }
        });

        // 交换传感器
        mViewSensorSwap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same mode mapping as pairing, leading to the matching sensor-swap screens.
                if (TextUtils.equals(tireCode, "20")) {// 2轮
                    TwoCarActivity.start(activity, null, true);
                } else if (TextUtils.equals(tireCode, "32")) {// 3轮A
                    ThreeACarActivity.start(activity, null, true);
                } else if (TextUtils.equals(tireCode, "34")) {// 3轮B
                    ThreeBCarActivity.start(activity, null, true);
                } else if (TextUtils.equals(tireCode, "40")) {// 4轮
                    FourCarActivity.start(activity, null, true);
                }
            }
        });


        // 选择轮胎01
        mViewPressureFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row selection only applies in per-tyre mode; the clicked row is highlighted and
                // the other three darkened.
                if (tireSetSelected) return;

                mViewPressureFront.setBackgroundColor(activity.getResources().getColor(R.color.colorGreenF2C81F));

                mViewPressureRear.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));
                mViewPressure03.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));
                mViewPressure04.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));

                mTvPressureFront.setTextColor(activity.getResources().getColor(R.color.colorGray333333));
                mTvPressureRear.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));

                mTvPressure03.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                mTvPressure04.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));

                // The flags are set before loadPressureRange because its setProgress calls fire
                // the seek-bar handlers, which save to the key of whichever tyre is selected at
                // that moment.
                frontTireSelected = true;
                rearTireSelected = false;
                thirdTireSelected = false;
                fourthTireSelected = false;

                // Shows tyre 01's stored pair, defaulting to 3.3 and 1.7 bar when none is stored.
                loadPressureRange("maxPressure01", "minPressure01");
            }
        });

        // 选择轮胎02
        mViewPressureRear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tireSetSelected) return;

                mViewPressureRear.setBackgroundColor(activity.getResources().getColor(R.color.colorGreenF2C81F));

                mViewPressureFront.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));
                mViewPressure03.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));
                mViewPressure04.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));

                mTvPressureRear.setTextColor(activity.getResources().getColor(R.color.colorGray333333));
                mTvPressureFront.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));

                mTvPressure03.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                mTvPressure04.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));

                frontTireSelected = false;
                rearTireSelected = true;
                thirdTireSelected = false;
                fourthTireSelected = false;

                // Loads tyre 02's pair; the seek-bar handlers fired during the load save it back
                // under the 02 keys.
                loadPressureRange("maxPressure02", "minPressure02");
            }
        });

        // 选择轮胎03
        mViewPressure03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tireSetSelected) return;

                mViewPressure03.setBackgroundColor(activity.getResources().getColor(R.color.colorGreenF2C81F));

                mViewPressureFront.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));
                mViewPressureRear.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));
                mViewPressure04.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));

                mTvPressure03.setTextColor(activity.getResources().getColor(R.color.colorGray333333));

                mTvPressureRear.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                mTvPressureFront.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                mTvPressure04.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                frontTireSelected = false;
                rearTireSelected = false;
                thirdTireSelected = true;
                fourthTireSelected = false;

                // Loads tyre 03's pair, which the fired seek-bar handlers save back under the 03
                // keys.
                loadPressureRange("maxPressure03", "minPressure03");
            }
        });

        // 选择轮胎04
        mViewPressure04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tireSetSelected) return;

                mViewPressure03.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));
                mViewPressureFront.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));
                mViewPressureRear.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));
                mViewPressure04.setBackgroundColor(activity.getResources().getColor(R.color.colorGreenF2C81F));

                mTvPressure03.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                mTvPressureRear.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                mTvPressureFront.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                mTvPressure04.setTextColor(activity.getResources().getColor(R.color.colorGray333333));

                frontTireSelected = false;
                rearTireSelected = false;
                thirdTireSelected = false;
                fourthTireSelected = true;

                // Loads tyre 04's pair, which the fired seek-bar handlers save back under the 04
                // keys.
                loadPressureRange("maxPressure04", "minPressure04");
            }
        });

        // 胎压 低

        mSeekBarLow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // With no upper limit known yet, as during the first load before loadPressureRange
                // sets highPressureText, nothing is shown or saved.
                if (highPressureText == null) {
                    return;
                }
                Double highDouble = Double.valueOf(highPressureText);

                // Progress to bar: (0.9*10 + progress)/10, so progress 8 gives 1.7 bar.
                double lowDouble = Double.valueOf(pressureOffset * 10 + seekBar.getProgress()).doubleValue() / 10;

                // Keeps low strictly below high: with high at 3.3, dragging low to 3.4 sets
                // progress to (3.3-0.9-0.1)*10 = 23, which is 3.2 bar. That setProgress calls this
                // handler again with the allowed value, so the return drops the rejected one.
                String pressureAmount = NumberFormatUtils.format(lowDouble, false, 1, true);
                //胎压最低值大于胎压最高值
                if (Double.valueOf(pressureAmount) >= highDouble) {
                    //胎压最低值大于胎压最高值 按照胎压最高值 显示
                    seekBar.setProgress((int) ((highDouble - pressureOffset - 0.1) * 10));
                    return;
                }

                double pressureValue = Double.valueOf(pressureAmount);

                // The texts follow the display unit, but the value remembered and stored below is
                // always the bar string pressureAmount.
                if (barUnit) {
                    mTvLowPressure.setText(pressureAmount);
                }

                if (kpaUnit) {
                    double kpaValue = pressureValue * 100;
                    String strValue = String.valueOf(Math.floor(kpaValue));
                    if (Math.floor(kpaValue) < 90) {
                        mTvHighPressure.setText("90");
                    } else {
                        mTvLowPressure.setText(strValue);
                    }

                }

                // Psi is floored to one decimal, so 2.0 bar shows as 29.0.
                if (psiUnit) {
                    double psiValue = pressureValue * 14.5;
                    psiValue *= 10;
                    psiValue = Math.floor(psiValue) / 10;
                    String strValue = String.valueOf(psiValue);
                    mTvLowPressure.setText(strValue);
                }
                // While editor is null, as during layout, the value is neither remembered nor
                // stored, so lowPressureText keeps what loadPressureRange set.
                if (editor == null) return;

                lowPressureText = pressureAmount;

                if (tireSetSelected) { // 前后轮胎保持一致
                    editor.putString("minPressure01", pressureAmount);
                    editor.putString("minPressure02", pressureAmount);
                    editor.putString("minPressure03", pressureAmount);
                    editor.putString("minPressure04", pressureAmount);
                    editor.commit();
                } else { // 前后轮胎独立设置
                    // In per-tyre mode only the selected tyre's key changes, and if no tyre flag
                    // is set nothing is written; every branch commits, so a drag stores each
                    // progress step.
                    if (frontTireSelected) {
                        editor.putString("minPressure01", pressureAmount);
                        editor.commit();
                    } else if (rearTireSelected) {
                        editor.putString("minPressure02", pressureAmount);
                        editor.commit();
                    } else if (thirdTireSelected) {
                        editor.putString("minPressure03", pressureAmount);
                        editor.commit();
                    } else if (fourthTireSelected) {
                        editor.putString("minPressure04", pressureAmount);
                        editor.commit();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // 胎压 高

        mSeekBarHigh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Mirror of the low handler: needs lowPressureText and computes the bar value from
                // progress the same way.
                if (lowPressureText == null) {
                    return;
                }
                Double lowDouble = Double.valueOf(lowPressureText);
                double highDouble = Double.valueOf(pressureOffset * 10 + seekBar.getProgress()).doubleValue() / 10;
                String pressureAmount = NumberFormatUtils.format(highDouble, false, 1, true);


                // Keeps high strictly above low by moving the bar back to one 0.1 bar step above
                // the low value; the re-fired handler then shows and saves that value.
                if (Double.valueOf(pressureAmount) <= lowDouble) {
                    seekBar.setProgress((int) ((lowDouble - pressureOffset + 0.1) * 10));
                    return;
                }

                double pressureValue = Double.valueOf(pressureAmount);
                if (barUnit) {
                    mTvHighPressure.setText(pressureAmount);
                }

                if (kpaUnit) {
                    double kpaValue = pressureValue * 100;
                    String strValue = String.valueOf(Math.floor(kpaValue));

                    if (Math.floor(kpaValue) < 90) {
                        mTvHighPressure.setText("90");
                    } else {
                        mTvHighPressure.setText(strValue);
                    }
                }

                if (psiUnit) {
                    double psiValue = pressureValue * 14.5;
                    psiValue *= 10;
                    psiValue = Math.floor(psiValue) / 10;
                    String pressureStr = String.valueOf(psiValue);
                    mTvHighPressure.setText(pressureStr);
                }

                if (editor == null) return;

                highPressureText = pressureAmount;

                // Synced mode writes the same maximum to all four tyres; otherwise only the
                // selected tyre's key is written.
                if (tireSetSelected) {
                    editor.putString("maxPressure01", pressureAmount);
                    editor.putString("maxPressure02", pressureAmount);
                    editor.putString("maxPressure03", pressureAmount);
                    editor.putString("maxPressure04", pressureAmount);
                    editor.commit();
                } else {
                    if (frontTireSelected) {
                        editor.putString("maxPressure01", pressureAmount);
                        editor.commit();
                    } else if (rearTireSelected) {
                        editor.putString("maxPressure02", pressureAmount);
                        editor.commit();
                    } else if (thirdTireSelected) {
                        editor.putString("maxPressure03", pressureAmount);
                        editor.commit();
                    } else if (fourthTireSelected) {
                        editor.putString("maxPressure04", pressureAmount);
                        editor.commit();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // 温度

        mSeekBarTemp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is 70 ℃, shown as ceil(1.8*70)+32 = 158 when Fahrenheit is active.
                String tempDegree = String.valueOf(tempOffset + seekBar.getProgress());
                int degreeAmount = Integer.valueOf(tempDegree);

                if (centigradeUnit) {
                    mTvTp.setText(tempDegree);
                } else if (fahrenheitUnit) {
                    String fellDegree = String.valueOf((int) Math.ceil(1.8 * degreeAmount) + 32);
                    mTvTp.setText(fellDegree);
                }

                if (editor == null) return;
                // Stored in Celsius and not committed here. The pending edit is written by a later
                // commit, such as the one in commitSettings.
                editor.putInt("tpInt", tempOffset + seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Bar
        mViewUnitBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewUnitBar.setBackgroundColor(activity.getResources().getColor(R.color.colorGreenF2C81F));
                mViewUnitPsi.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));
                mViewKpa.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));

                mTvBar.setTextColor(activity.getResources().getColor(R.color.colorGray333333));
                mTvPsi.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                mTvKpa.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));

                // Recolouring happens even while editor is null, which is how applyUnitSettings
                // highlights the stored unit; flags, storage and labels change only after this
                // check.
                if (editor == null) return;
                // unitPs codes are 1 Bar, 2 Psi and 3 Kpa; the put is not committed here, so a
                // later commit stores it.
                editor.putInt("unitPs", 1);
                barUnit = true;
                psiUnit = false;
                kpaUnit = false;
                // Flags are set before the label updates because those pick the conversion from
                // the flags; the argument only picks the unit suffix.
                updateLowPressureLabel(1);
                updateHighPressureLabel(1);
            }
        });

        // Psi
        mViewUnitPsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewUnitBar.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));
                mViewUnitPsi.setBackgroundColor(activity.getResources().getColor(R.color.colorGreenF2C81F));
                mViewKpa.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));

                mTvBar.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                mTvPsi.setTextColor(activity.getResources().getColor(R.color.colorGray333333));
                mTvKpa.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));

                if (editor == null) return;
                editor.putInt("unitPs", 2);
                barUnit = false;
                psiUnit = true;
                kpaUnit = false;
                updateLowPressureLabel(2);
                updateHighPressureLabel(2);
            }
        });

        // kpa
        mViewKpa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewUnitBar.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));
                mViewUnitPsi.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));
                mViewKpa.setBackgroundColor(activity.getResources().getColor(R.color.colorGreenF2C81F));

                mTvBar.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                mTvPsi.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                mTvKpa.setTextColor(activity.getResources().getColor(R.color.colorGray333333));

                if (editor == null) return;
                editor.putInt("unitPs", 3);
                barUnit = false;
                psiUnit = false;
                kpaUnit = true;
                updateLowPressureLabel(3);
                updateHighPressureLabel(3);

            }
        });

        // 摄氏
        mViewUnitCentigrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewUnitCentigrade.setBackgroundColor(activity.getResources().getColor(R.color.colorGreenF2C81F));
                mViewUnitFahrenheit.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));

                mTvTpSymbol.setTextColor(activity.getResources().getColor(R.color.colorGray333333));
                mTvFsSymbol.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));

                if (editor == null) return;
                // unitTp codes are 4 ℃ and 5 ℉, also left for a later commit.
                editor.putInt("unitTp", 4);
                // Called before the flags change so updateTempUnit sees the previous unit: a
                // Fahrenheit text such as 176 is converted back to floor((176-32)/1.8) = 80, a
                // Celsius text is left as is.
                updateTempUnit(1);
                centigradeUnit = true;
                fahrenheitUnit = false;
            }
        });

        // 华氏
        mViewUnitFahrenheit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewUnitCentigrade.setBackgroundColor(activity.getResources().getColor(R.color.colorFF333333));
                mViewUnitFahrenheit.setBackgroundColor(activity.getResources().getColor(R.color.colorGreenF2C81F));

                mTvTpSymbol.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                mTvFsSymbol.setTextColor(activity.getResources().getColor(R.color.colorGray333333));

                if (editor == null) return;
                editor.putInt("unitTp", 5);
                // Likewise called before the flags flip, so a Celsius text such as 80 is converted
                // once to 176 and a text already in Fahrenheit is left alone.
                updateTempUnit(2);
                centigradeUnit = false;
                fahrenheitUnit = true;
            }
        });

        // 连续点击标题 5 次上传日志
        if (AppLog.isSkipEmpty()) {
            // Wired only when AppLog.isSkipEmpty() is true, and needs dialog to have been created
            // in initView before bindClickListeners runs.
            popupHelper.bindMultiClick(dialog.titleView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uploadLog();
                }
            }, 5, true);
        }

    }

    /**
     * Stops the previous mail upload if one exists and is still running; otherwise does nothing.
     */
    public final void cancelUpload() {
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
    }

    /**
     * Rebuilds the log file and mails it with a header of account id, power key, phone maker and
     * model, Android release and app version. The listener shows progress on start; on the result
     * it shows a toast and hides progress, then deletes the log file on success or hands it to
     * shareFiles on failure. When createLogFile returns no existing file, only the no-logs toast
     * is shown.
     */
    public final void uploadLog() {
        //取消上一次的上传任务，这样只会上传最新一次的
        cancelUpload();
        File logFile = createLogFile();
        if (logFile != null && logFile.exists()) {

            // Account fields for the header come from AppDataStore's login data; the attachment
            // list holds only this log file.
            String userId = AppDataStore.getLoginData().getUserId();
            String powerKey = AppDataStore.getLoginData().getPowerKey();

            final List<File> files = new ArrayList<>();
            files.add(logFile);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("\n");
            stringBuilder.append("************* 信息 ****************\n");
            stringBuilder.append("     账号USERID: " + userId + "\n");
            stringBuilder.append("     账号POWERKEY: " + powerKey + "\n");
            stringBuilder.append("     手机型号: " + Build.MANUFACTURER + " " + Build.MODEL + "\n");
            stringBuilder.append("     系统版本: Android " + Build.VERSION.RELEASE + "\n");
            stringBuilder.append("     APP版本: " + VersionProvider.getVersionName(true) + "\n");
            stringBuilder.append("************* 信息 ****************\n\n");

            // The returned Disposable is kept so the next uploadLog can cancel this send;
            // getLogName() is passed along with the subject, body and attachments.
            uploadDisposable = MailSender.getInstance().send("日志反馈：log_国外统一APP_Acme Gauge_胎压",
                    stringBuilder.toString(), files, true, getLogName(), new MailSender.SendListener() {
                        @Override
                        public void onResult(boolean success) {
                            LogUtils.i(">>>>>>>>>>>>上传结果：" + success);
                            ToastUtils.showShort(success ? "upload success" : "upload fail");
                            hideProgress();
                            if (success) {
                                // Deletes by the path built from logName at callback time, which
                                // matches the file createLogFile used as long as logName has not
                                // changed meanwhile.
                                FileUtils.delete(Utils.getApp().getExternalCacheDir().getAbsolutePath() + "/log/" + getLogName() + ".txt");
                            } else {
                                // Utils.getApp() is the application context, which is why
                                // shareFiles adds FLAG_ACTIVITY_NEW_TASK to its intent.
                                shareFiles(Utils.getApp(), files.toArray(new File[]{}));
                            }

                        }

                        @Override
                        public void onStart() {
                            LogUtils.i(">>>>>>>>>>>>开始执行上传");

                            showProgress("upload...");
                        }
                    });
        } else {
            ToastUtils.showShort(R.string.strNoLogs);
        }

    }

    /**
     * File name stem for the log, set by buildDeviceName to the mode label, device name and serial
     * joined by underscores; null until then.
     */
    public String logName;

    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    /**
     * Order matters: the top bar must exist before bindClickListeners wires its title; resetState
     * clears editor and the flags before anything is loaded; refreshDeviceInfo sets deviceBean,
     * tireCode and logName; initTireMode runs last to open the preferences and lay out the rows.
     */
    @Override
    public void initView() {
        dialog = TopBar.create(activity, R.string.string_settings);
        mIvLogo.setVisibility(View.INVISIBLE);
        mTextViewTitle.setVisibility(View.VISIBLE);

        bindClickListeners();
        resetState();
        refreshDeviceInfo();
        initTireMode();
    }

    /**
     * Re-applies the keep-screen-on preference each time the view is refreshed and passes the
     * activity to its own addToStack.
     */
    @Override
    public void refreshView() {
        applyScreenOn();
        activity.addToStack(activity);

    }

    /**
     * Writes edits that the handlers only put, such as tpInt, unitPs, unitTp and
     * tireSetSelect=false; does nothing before applyDeviceType has created editor.
     */
    @Override
    public void commitSettings() {
        if (editor == null) return;
        editor.commit();
    }

    /**
     * Puts the screen into its starting state: sections collapsed, limits synced with tyre 01 as
     * the nominal selection, and Bar and ℃ units. Clearing editor is what makes the later layout
     * methods load without saving; deviceSn and logName stay null until initTireMode and
     * buildDeviceName set them.
     */
    public final void resetState() {

        vehicleTypeExpanded = false;
        pressureValueExpanded = false;
        tempValueExpanded = false;
        unitExpanded = false;
        tireSetSelected = true;
        frontTireSelected = true;
        rearTireSelected = false;
        thirdTireSelected = false;
        fourthTireSelected = false;

        barUnit = true;
        psiUnit = false;
        kpaUnit = false;
        centigradeUnit = true;

        deviceSn = null;
        logName = null;
        editor = null;
    }

    /**
     * Shows the selected device's name and seeds the three texts from the seek bars' current
     * progress in bar and ℃. The device's other data is URL-decoded and, only if it mentions
     * BLE_TPMS_Mode, parsed as JSON for tireCode, which also sets logName through buildDeviceName
     * and highlights the matching vehicle-type choice and image.
     */
    public final void refreshDeviceInfo() {
        deviceBean = SelectedDeviceManager.getInstance().getDevice();
        mTvDeviceName.setText(deviceBean.getIbdr_name());
        mTvLowPressure.setText(NumberFormatUtils.format(Double.valueOf(pressureOffset * 10 + mSeekBarLow.getProgress()).doubleValue() / 10, false, 1, true));
        mTvHighPressure.setText(NumberFormatUtils.format(Double.valueOf(pressureOffset * 10 + mSeekBarHigh.getProgress()).doubleValue() / 10, false, 1, true));
        mTvTp.setText(String.valueOf(tempOffset + mSeekBarTemp.getProgress()));


        String other = Uri.decode(deviceBean.getIbdr_other_data());
        // Without this key tireCode is left unchanged and the vehicle-type views keep their layout
        // defaults.
        if (other.contains("BLE_TPMS_Mode")) {
            // Every '+' is removed from the text before Gson parses it.
            other = other.replace("+", "");
            Gson gson = new Gson();
            TwoTireBean twoTireBean = gson.fromJson(other, TwoTireBean.class);
            tireCode = twoTireBean.getBLE_TPMS_Mode();
            buildDeviceName(tireCode);

            // Mode 20 keeps the layout's default highlighting, so the method returns here.
            if (TextUtils.equals(tireCode, "20")) {// 2轮
                return;
            } else if (TextUtils.equals(tireCode, "32")) {// 3轮A
                // Modes 32 and 34 both move the highlight from the first choice to the second and
                // use the three-wheel image; they differ only in which yellow overlay is hidden.
                mView01.setBackground(activity.getDrawable(R.color.colorGray333333));
                mView02.setBackground(activity.getDrawable(R.color.colorGreenF2C81F));

                mView01.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                mView02.setTextColor(activity.getResources().getColor(R.color.colorGray333333));

                mImgCar01.setBackground(activity.getDrawable(R.mipmap.img_daosanlun_3));
                mCar02Yellow.setVisibility(View.INVISIBLE);
                mCar02.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(tireCode, "34")) {// 3轮B
                mView01.setBackground(activity.getDrawable(R.color.colorGray333333));
                mView02.setBackground(activity.getDrawable(R.color.colorGreenF2C81F));

                mView01.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                mView02.setTextColor(activity.getResources().getColor(R.color.colorGray333333));

                mImgCar01.setBackground(activity.getDrawable(R.mipmap.img_daosanlun_3));
                mCar01Yellow.setVisibility(View.INVISIBLE);
                mCar02.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(tireCode, "40")) {// 4轮
                // Mode 40 highlights the third choice and shows the four-wheel image.
                mView01.setBackground(activity.getDrawable(R.color.colorGray333333));
                mView03.setBackground(activity.getDrawable(R.color.colorGreenF2C81F));

                mView01.setTextColor(activity.getResources().getColor(R.color.colorWhiteCCCCCC));
                mView03.setTextColor(activity.getResources().getColor(R.color.colorGray333333));

                mImgCar01.setBackground(activity.getDrawable(R.mipmap.img_car_4));
            }
        }


    }

    /**
     * Maps a mode code to its label and joins it with the device name and serial, e.g. code 40,
     * name N and serial S give 4轮_N_S; an unknown code puts the word null in place of the label.
     * The same string becomes logName and is returned.
     */
    public final String buildDeviceName(String pintCode) {
        String deviceCode = null;
        if (TextUtils.equals(pintCode, "20")) {// 2轮
            deviceCode = "2轮";
        } else if (TextUtils.equals(pintCode, "32")) {// 3轮A
            deviceCode = "3轮A款";
        } else if (TextUtils.equals(pintCode, "34")) {// 3轮B
            deviceCode = "3轮B款";
        } else if (TextUtils.equals(pintCode, "40")) {// 4轮
            deviceCode = "4轮";
        }
        setLogName(deviceCode + "_" + SelectedDeviceManager.getInstance().getDevice().getIbdr_name() + "_" + SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn());
        return deviceCode + "_" + SelectedDeviceManager.getInstance().getDevice().getIbdr_name() + "_" + SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
    }

    /**
     * Parses the selected device's data again and, for a known mode, records the device serial and
     * calls applyDeviceType with the mode as a number. Data without BLE_TPMS_Mode, or with another
     * mode, skips applyDeviceType, so editor stays null and no stored settings are loaded.
     */
    public void initTireMode() {

        String other = Uri.decode(SelectedDeviceManager.getInstance().getDevice().getIbdr_other_data());
        String json = other.replace("+", "");
        Gson gson = new Gson();

        // The key test uses the decoded text, while Gson parses the copy with '+' removed.
        if (other.contains("BLE_TPMS_Mode")) {
            TwoTireBean twoTireBean = gson.fromJson(json, TwoTireBean.class);
            tireCode = twoTireBean.getBLE_TPMS_Mode();

            if (TextUtils.equals(tireCode, "20")) {// 2轮

                TwoTireBean twoTireBeanOne = gson.fromJson(json, TwoTireBean.class);
                deviceSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
                applyDeviceType(20);
            } else if (TextUtils.equals(tireCode, "32")) {// 3轮A

                ThreeTireBean threeTireBean = gson.fromJson(json, ThreeTireBean.class);
                deviceSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
                applyDeviceType(32);
            } else if (TextUtils.equals(tireCode, "34")) {// 3轮B

                ThreeTireBean threeTireBean = gson.fromJson(json, ThreeTireBean.class);
                deviceSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
                applyDeviceType(34);
            } else if (TextUtils.equals(tireCode, "40")) {// 4轮

                FourTireBean fourTireBean = gson.fromJson(json, FourTireBean.class);
                deviceSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
                applyDeviceType(40);
            }
        }
    }

    /**
     * Sets both pressure bars from tyre 01's stored bar values (defaults 3.3 and 1.7) and the
     * temperature bar from tpInt minus 70, so the default 80 ℃ is progress 10. On a first load the
     * pressure handlers return early here because the limit strings are still null;
     * loadPressureRange then sets tyre 01's pair and the same bars again, and its values are the
     * ones left on screen.
     */
    public final void loadPressureSettings() {
        // 最高气压
        double dblHighProgress = Double.valueOf(prefs.getString("maxPressure01", "3.3")) - 0.9;
        // The default 3.3 bar gives (3.3-0.9)*10 = progress 24.
        mSeekBarHigh.setProgress((int) (dblHighProgress * 10));

        double dblLowProgress = Double.valueOf(prefs.getString("minPressure01", "1.7")) - 0.9;
        mSeekBarLow.setProgress((int) (dblLowProgress * 10));

        mSeekBarTemp.setProgress(prefs.getInt("tpInt", 80) - tempOffset);

        loadPressureRange("maxPressure01", "minPressure01");
    }

    /**
     * Writes the current bar readings of both seek bars to all four tyres, low first then high,
     * committing after each group. Progress 8 and 24 give 1.7 and 3.3, formatted to one decimal by
     * NumberFormatUtils.format. Returns before writing anything while editor is null.
     */
    public final void savePressureSettings() {
        // Step1: 获取最小胎压（应压）
        int progress = mSeekBarLow.getProgress();
        double minPressure = pressureOffset + progress / 10.0;
        String minPressureStr = NumberFormatUtils.format(minPressure, false, 1, true);
        if (editor == null) return;
        editor.putString("minPressure01", minPressureStr);
        editor.putString("minPressure02", minPressureStr);
        editor.putString("minPressure03", minPressureStr);
        editor.putString("minPressure04", minPressureStr);
        editor.commit();

        //Step2: 获取最大胎压（应压）
        int progress2 = mSeekBarHigh.getProgress();
        double maxPressure = pressureOffset + progress2 / 10.0;
        String maxPressureStr = NumberFormatUtils.format(maxPressure, false, 1, true);
        editor.putString("maxPressure01", maxPressureStr);
        editor.putString("maxPressure02", maxPressureStr);
        editor.putString("maxPressure03", maxPressureStr);
        editor.putString("maxPressure04", maxPressureStr);
        editor.commit();
    }

    /**
     * Shows the high seek bar's bar value in the unit chosen by the flags, with anything under 90
     * kPa shown as 90; the argument 1, 2 or 3 only sets the suffix to Bar, Psi or Kpa, so callers
     * set the flags first. Example: progress 16 is 2.5 bar, shown as 250.0 kPa or 36.2 Psi.
     */
    public final void updateHighPressureLabel(int i) {
        double seekBarValue = Double.valueOf(pressureOffset * 10 + mSeekBarHigh.getProgress()).doubleValue() / 10;
        String highStr = NumberFormatUtils.format(seekBarValue, false, 1, true);
        double highValue = Double.valueOf(highStr).doubleValue();

        if (barUnit) {
            mTvHighPressure.setText(highStr);
        } else if (kpaUnit) { // KPa
            highValue *= 100;
            String strKPa = String.valueOf(Math.floor(highValue));
            if (Math.floor(highValue) < 90) {
                mTvHighPressure.setText("90");
            } else {
                mTvHighPressure.setText(strKPa);
            }
        } else if (psiUnit) {
            highValue *= 14.5;
            highValue *= 10;

            highValue = Math.floor(highValue) / 10;
            String highStrPsi = String.valueOf(highValue);
            mTvHighPressure.setText(highStrPsi);
        }

        if (i == 1) {
            mTvHighPressureUnit.setText("Bar");
        } else if (i == 2) {
            mTvHighPressureUnit.setText("Psi");
        } else if (i == 3) {
            mTvHighPressureUnit.setText("Kpa");
        }
    }

    /**
     * Low counterpart of updateHighPressureLabel, with the same progress-to-bar step, conversions
     * and suffix argument.
     */
    public final void updateLowPressureLabel(int i) {
        double seekBarValue = Double.valueOf(pressureOffset * 10 + mSeekBarLow.getProgress()).doubleValue() / 10;
        String lowStr = NumberFormatUtils.format(seekBarValue, false, 1, true);
        double lowValue = Double.valueOf(lowStr).doubleValue();

        if (barUnit) {
            mTvLowPressure.setText(lowStr);
        } else if (kpaUnit) { // KPa
            lowValue *= 100;
            String strKPa = String.valueOf(Math.floor(lowValue));
            if (Math.floor(lowValue) < 90) {
                mTvHighPressure.setText("90");
            } else {
                mTvLowPressure.setText(strKPa);
            }
        } else if (psiUnit) {
            lowValue *= 14.5;
            lowValue *= 10;

            lowValue = Math.floor(lowValue) / 10;
            String strPsi = String.valueOf(lowValue);
            mTvLowPressure.setText(strPsi);
        }

        if (i == 1) {
            mTvLowPressureUnit.setText("Bar");
        } else if (i == 2) {
            mTvLowPressureUnit.setText("Psi");
        } else if (i == 3) {
            mTvLowPressureUnit.setText("Kpa");
        }
    }

    /**
     * Converts the temperature text for a unit switch, judging from the flags as they were before
     * the click: 1 shows ℃ and converts only from Fahrenheit, 2 shows ℉ and converts only from
     * Celsius. The text must hold an integer, since it is parsed with Integer.valueOf.
     */
    public final void updateTempUnit(int i) {
        if (i == 1) {
            mTvTpUnit.setText("℃");
            int tpValue = Integer.valueOf(mTvTp.getText().toString());
            if (centigradeUnit) {
                return;
            }
            if (fahrenheitUnit) {
                //转换公式  (f - 32) / 1.8
                tpValue -= 32;
                // Floors after dividing: 176 ℉ gives (176-32)/1.8 = 80 ℃.
                mTvTp.setText(String.valueOf((int) Math.floor(tpValue / 1.8)));
            }
        } else if (i == 2) {
            mTvTpUnit.setText("℉");
            int tpValue = Integer.valueOf(mTvTp.getText().toString());
            if (centigradeUnit) {
                mTvTp.setText(String.valueOf((int) Math.ceil(tpValue * 1.8) + 32));
            } else if (fahrenheitUnit) {
                // 已是华氏，无需转换
            }
        }
    }

    /**
     * Shows and remembers the stored bar pair under the two keys (defaults 3.3 and 1.7), then
     * moves the seek bars to match: 3.3 gives 33-9 = progress 24 and 1.7 gives 8. Both strings are
     * set before the bars so the handlers fired by setProgress compare against the new pair rather
     * than the previous tyre's; once editor exists those handlers also save the values back under
     * the selected tyre's key. Psi and kPa texts are then recomputed from the bar strings.
     */
    public final void loadPressureRange(String strMax, String strMin) {
        mTvHighPressure.setText(prefs.getString(strMax, "3.3"));
        mTvLowPressure.setText(prefs.getString(strMin, "1.7"));

        highPressureText = prefs.getString(strMax, "3.3");
        lowPressureText = prefs.getString(strMin, "1.7");

        // max
        double highDouble = Double.valueOf(prefs.getString(strMax, "3.3")) * 10 - 9.0;
        mSeekBarHigh.setProgress((int) (highDouble));

        // min
        double lowDouble = Double.valueOf(prefs.getString(strMin, "1.7")) * 10 - 9.0;
        mSeekBarLow.setProgress((int) (lowDouble));


        if (barUnit) {

        } else if (psiUnit) { // Psi

            // Psi floored to one decimal, e.g. 2.5 bar shows as 36.2.
            double lowPsiDouble = Double.valueOf(lowPressureText).doubleValue();
            lowPsiDouble *= 14.5;
            lowPsiDouble *= 10;
            lowPsiDouble = Math.floor(lowPsiDouble) / 10;
            String lowStrPsi = String.valueOf(lowPsiDouble);
            mTvLowPressure.setText(lowStrPsi);

            double highPsiDouble = Double.valueOf(highPressureText).doubleValue();
            highPsiDouble *= 14.5;
            highPsiDouble *= 10;
            highPsiDouble = Math.floor(highPsiDouble) / 10;
            String highStrPsi = String.valueOf(highPsiDouble);
            mTvHighPressure.setText(highStrPsi);

        } else if (kpaUnit) { // KPa

            // kPa is floored to one decimal here, e.g. 2.5 bar gives 250.0, and the 90 kPa floor
            // used by the handlers is not applied.
            double lowKPaDouble = Double.valueOf(lowPressureText).doubleValue();
            lowKPaDouble *= 100;
            lowKPaDouble *= 10;
            lowKPaDouble = Math.floor(lowKPaDouble) / 10;
            String lowStrKPa = String.valueOf(lowKPaDouble);
            mTvLowPressure.setText(lowStrKPa);

            double highKPaDouble = Double.valueOf(highPressureText).doubleValue();
            highKPaDouble *= 100;
            highKPaDouble *= 10;
            highKPaDouble = Math.floor(highKPaDouble) / 10;
            String highStrKPa = String.valueOf(highKPaDouble);
            mTvHighPressure.setText(highStrKPa);
        }
    }

    /**
     * Opens the private SharedPreferences file named after deviceSn, so each device keeps its own
     * limits and units, and applies the layout for mode 20, 32, 34 or 40; any other code does
     * nothing. editor is assigned only after the layout, so every click and setProgress fired
     * while loading finds it null and saves nothing.
     */
    public final void applyDeviceType(int deviceCode) {
        if (deviceCode == 20) {

            prefs = getActivity().getSharedPreferences(deviceSn,
                    Context.MODE_PRIVATE);
            if (prefs != null) {
                applyTwoTireLayout();
            }
            editor = prefs.edit();
        } else if (deviceCode == 32) {

            prefs = getActivity().getSharedPreferences(deviceSn,
                    Context.MODE_PRIVATE);
            if (prefs != null) {
                applyThreeATireLayout();
            }
            editor = prefs.edit();
        } else if (deviceCode == 34) {

            prefs = getActivity().getSharedPreferences(deviceSn,
                    Context.MODE_PRIVATE);
            if (prefs != null) {
                applyThreeBTireLayout();
            }
            editor = prefs.edit();
        } else if (deviceCode == 40) {

            prefs = getActivity().getSharedPreferences(deviceSn,
                    Context.MODE_PRIVATE);
            if (prefs != null) {
                applyFourTireLayout();
            }
            editor = prefs.edit();
        }

    }

    // 通过系统分享发送文件
    public static void shareFiles(Context context, File... files) {
        // Builds a send intent for the given files; null or no files only logs an error.
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context such
        // as the application context used by uploadLog.
        if (files != null && files.length != 0) {
            Intent intent = new Intent();
            intent.setType("*/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A null context is checked only after the intent is built, and just logs and returns.
            if (context == null) {
                BleLog.error(">>>>>>>>>>>>上下文为空");
                return;
            }
            // Several files go out as SEND_MULTIPLE with content URIs from the FileProvider
            // authority formed by the package name plus .fileProvider on Android N and later, and
            // with file URIs before that; missing or non-regular files are skipped, and if none
            // remain nothing is sent.
            if (files.length > 1) {
                intent.setAction("android.intent.action.SEND_MULTIPLE");
                ArrayList<Uri> uris = new ArrayList<>();
                for (File file : files) {
                    if (file != null && file.exists() && file.isFile()) {
                        Uri uriForFile;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uriForFile = FileProvider.getUriForFile(context,
                                    context.getApplicationContext().getPackageName() + ".fileProvider", file);
                            // Read and write grants let the receiving app open the content URIs.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        } else {
                            uriForFile = Uri.fromFile(file);
                        }
                        uris.add(uriForFile);
                    }
                }
                if (uris.isEmpty()) {
                    BleLog.error(">>>>>>>>>>>>文件不存在");
                    return;
                }
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
            } else {
                // A single file uses SEND; the FileProvider URI is used only when both the target
                // SDK and the running device are at least 24. If building the URI throws, the
                // error is printed and the intent is still started, without a stream.
                intent.setAction("android.intent.action.SEND");
                try {
                    intent.putExtra("android.intent.extra.STREAM",
                            context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                    ? FileProvider.getUriForFile(context,
                                    context.getApplicationContext().getPackageName() + ".fileProvider", files[0])
                                    : Uri.fromFile(files[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            context.startActivity(intent);
            return;
        }
        BleLog.error(">>>>>>>>>>>>文件不存在");
    }
}
