/*
 * Shows live readings for a three-tire vehicle: pressure, temperature and battery voltage for each
 * of three sensors, named by the A, B and C serials stored in the selected device's JSON. In
 * normal mode it turns each reading's status flags into a warning dialog, blinking views and
 * queued voice alarms. In swap mode it only shows values and lets the user pick two tire
 * positions, then writes the swapped serial assignment to the device. initView builds state from
 * the stored JSON and creates a one-second title-refresh Runnable. It then subscribes to
 * TyreManger, whose updates are matched on a 13-character serial prefix and sent to applyTireData
 * or refreshTire. reloadSettings re-reads preferences and re-evaluates cached readings, and
 * stopAlarms tears the alarm machinery down. Per-tire warned flags, warnPriority, activeTireIndex
 * and the two-slot selection queue are shared across these calls and persist between readings.
 */
package com.minerix.myapplication.mvp.threeBcar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.MainActivity;
import com.minerix.myapplication.activity.ThreeBCarActivity;
import com.minerix.myapplication.activity.TireSettingsActivity;
import com.minerix.myapplication.bean.BLE_TPMS_SN_THREE;
import com.minerix.myapplication.bean.ThreeTireBean;
import com.minerix.myapplication.dialog.TireSwapDialog;
import com.minerix.myapplication.dialog.WarnDialog;
import com.minerix.myapplication.model.TyreManger;
import com.xt.common.mvp.BaseActivity;

import app.alarm.AlarmVoicePlayer;
import app.alarm.TyreInfo;
import app.alarm.TyreInfoRepository;
import app.threebcar.ThreeBCarPresenter;
import app.threebcar.base.ThreeBCarBasePresenter;
import app.threebcar.base.ThreeBCarBaseView;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.tire.util.JsonUtils;
import app.tire.util.TireAlertHelper;
import app.tire.util.TireSensorUtils;
import app.tire.util.TireBlinkHelper;
import app.tire.util.ThreadUtils;
import app.topbar.TopBar;

/**
 * View layer for the three-tire screen; the bound views come in three sets (front, rear, and the
 * "R" set), and each set is driven by the tire whose serial matches snFront, snRear or snFrontR
 * respectively.
 */
public class ThreeBCarView extends ThreeBCarBaseView {


    @BindView(R.id.img_car)
    ImageView mImgCar;
    @BindView(R.id.textViewTitle)
    TextView mTextViewTitle;
    @BindView(R.id.img_green_front)
    ImageView mImgGreenFront;
    @BindView(R.id.img_green_rear)
    ImageView mImgGreenRear;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.tv_bar_front)
    TextView mTvBarFront;
    @BindView(R.id.tv_tp_front)
    TextView mTvTpFront;
    @BindView(R.id.view_front)
    View mViewFront;
    @BindView(R.id.view_front_grey)
    View mViewFrontGrey;
    @BindView(R.id.tv_bar_rear)
    TextView mTvBarRear;
    @BindView(R.id.tv_tp_rear)
    TextView mTvTpRear;
    @BindView(R.id.view_rear)
    View mViewRear;
    @BindView(R.id.view_rear_grey)
    View mViewRearGrey;
    @BindView(R.id.imageViewBack)
    ImageView mImageViewBack;
    @BindView(R.id.tv_front_voltage_value)
    TextView mTvFrontVoltageValue;
    @BindView(R.id.img_front_voltage)
    ImageView mImgFrontVoltage;
    @BindView(R.id.tv_rear_voltage_value)
    TextView mTvRearVoltageValue;
    @BindView(R.id.img_rear_voltage)
    ImageView mImgRearVoltage;
    @BindView(R.id.ivLogo)
    ImageView mIvLogo;
    @BindView(R.id.view_shadow)
    View mViewShadow;
    @BindView(R.id.view_shadow_rear)
    View mViewShadowRear;
    @BindView(R.id.tv_sn_front)
    TextView mTvSnFront;
    @BindView(R.id.tv_sn_rear)
    TextView mTvSnRear;
    @BindView(R.id.img_green_front_r)
    ImageView mImgGreenFrontR;
    @BindView(R.id.tv_tp_front_R)
    TextView mTvTpFrontR;
    @BindView(R.id.tv_bar_front_R)
    TextView mTvBarFrontR;
    @BindView(R.id.view_front_R)
    View mViewFrontR;
    @BindView(R.id.tv_sn_front_R)
    TextView mTvSnFrontR;
    @BindView(R.id.img_front_voltage_R)
    ImageView mImgFrontVoltageR;
    @BindView(R.id.tv_front_voltage_value_R)
    TextView mTvFrontVoltageValueR;
    @BindView(R.id.view_shadow_r)
    View mViewShadowR;
    @BindView(R.id.view_rear_r_grey)
    View mViewRearRGrey;
    @BindView(R.id.tv_ps_front_unit)
    TextView mTvPsFrontUnit;
    @BindView(R.id.tv_front_tp_unit)
    TextView mTvFrontTpUnit;
    @BindView(R.id.tv_ps_rear_unit)
    TextView mTvPsRearUnit;
    @BindView(R.id.tv_ps_rear_r_unit)
    TextView mTvPsRearRUnit;
    @BindView(R.id.tv_rear_tp_unit)
    TextView mTvRearTpUnit;
    @BindView(R.id.tv_rear_r_tp_unit)
    TextView mTvRearRTpUnit;
    // 轮胎SN
    private String snFront;
    /**
     * Serial read from the B_SN slot of the device JSON; readings whose first 13 characters match
     * it drive the rear views.
     */
    private String snRear;
    /**
     * Serial read from the C_SN slot; readings matching it drive the views suffixed R, and the
     * limits ending in RearR and alarm IDs 61 to 66.
     */
    private String snFrontR;
    /**
     * Device serial sent with the swap request in updateIbdrSetting.
     */
    private String devSn;
    /**
     * Upper and lower pressure limits passed to TireSensorUtils.updateStatus for the A tire;
     * initState seeds 3.3 and 1.7 and loadSettings overwrites them from preferences.
     */
    private double maxPressureFront;
    private double minPressureFront;
    /**
     * Limits for the B tire; they get values only from loadSettings, so they stay 0.0 until it
     * runs.
     */
    private double maxPressureRear;
    private double minPressureRear;
    /**
     * Limits for the C tire, read from the "…03" preference keys.
     */
    private double maxPressureRearR;
    private double minPressureRearR;
    /**
     * Temperature threshold handed to updateStatus for every tire; the preference default is 80.
     */
    private int tpThreshold;
    /**
     * Created lazily by the first showWarningDialog call, so it is null until a warning has been
     * raised; callers check for null before use.
     */
    private WarnDialog warnDialog;
    /**
     * Pressure unit code: 1 Bar, 2 Psi, 3 Kpa, matching the labels set in loadUnits and the
     * argument to formatPressure.
     */
    private int psUnit;
    /**
     * Temperature unit code: 4 selects the Celsius label and 5 the Fahrenheit label, and it is
     * passed to formatTemp.
     */
    private int tpUnit;
    /**
     * Preferences file named after the device serial, so each device keeps its own limits and
     * units.
     */
    private SharedPreferences prefs;
    /**
     * Last full reading for each tire, kept so loadUnits can reformat the values after a unit
     * change without waiting for new data.
     */
    private TyreInfo frontTire;
    private TyreInfo rearTire;
    private TyreInfo rearRightTire;

    /**
     * Incremented on every TyreManger update, matched or not; when it equals exactly 1,
     * applyTireData and refreshTire skip saving the reading.
     */
    private int refreshCount;//观测到轮胎数据的次数


    /**
     * Main-thread handler that runs refreshRunnable; showWarningDialog starts the loop and the
     * dismiss listener and stopAlarms remove it.
     */
    private Handler handler; // 弹框文字刷新用
    private Runnable refreshRunnable;

    /**
     * Taken from the "is_tire_swap" intent extra; it decides whether updates go to refreshTire
     * (values only) or applyTireData (values plus alarms), and what the top-right and back buttons
     * do.
     */
    private boolean tireSwapMode;//调换轮胎模式
    private boolean frontLeftSelected;//绿色前轮调换图标选中标识
    private boolean frontRightSelected;//R绿色前轮调换图标选中标识
    private boolean rearSelected;//绿色后轮调换图标选中标识

    //警告弹窗标识
    private int voltageIndex;//电池告警对应的轮胎
    /**
     * Gate for showWarningDialog: once true, further warnings only recolor and blink views, while
     * the dialog title is changed by refreshRunnable; it is cleared on dismiss and close.
     */
    private boolean warningShown;//是否弹窗
    /**
     * Per-tire, per-kind flags; the show…Warning helpers start blinking only while the matching
     * flag is false, so a warning that persists across readings starts its blink once.
     */
    private boolean frontPressureWarned, frontTpWarned, frontBatteryWarned;
    private boolean rearPressureWarned, rearTpWarned, rearLeftBatteryWarned;
    private boolean rearRightPressureWarned, rearRightTempWarned, rearRightBatteryWarned;
    /**
     * Set before any warning helper runs so showWarningIcon can pick the red overlay image for the
     * right tire.
     */
    private int activeTireIndex;    // 当前处理的轮胎: 1=前轮 2=后轮 3=右侧轮
    /**
     * Reset to 0 at the start of each applyTireData call; the first alarm hit sets it, and the
     * checks run in a fixed order: leak 9, low pressure 8, high pressure 7, temperature 6, battery
     * 4.
     */
    private int warnPriority;
    /**
     * Two-slot record of selection order in swap mode, holding codes 1, 2 or 3 with 0 meaning
     * empty; the head is the older selection and is the one dropped when a third tire is picked.
     */
    private int warnQueueHead;      // 调换选中队列头部
    private int warnQueueTail;      // 调换选中队列尾部

    /**
     * Saves readings on a background thread; it is created last in initView.
     */
    private TyreInfoRepository mTyreHelper;


    @Override
    public ThreeBCarBasePresenter createPresenter() {
        // Presenter for this screen; it is created through the MVP base rather than here.
        return new ThreeBCarPresenter();
    }

    @Override
    public void initView() {
        // Registers the activity so the later finishAll after a swap closes it along with the rest
        // of the stack.
        activity.addToStack(activity);
        //顶部栏
        TopBar.create(activity, R.string.str_car_match);
        // Listeners read tireSwapMode at click time, so binding them before initState sets the
        // mode is fine.
        bindClickListeners();
        // Must run before observeTyres, because the observer compares incoming serials against the
        // fields loaded here.
        initState();
        initRefreshTimer();
        // After this call, updates that match one of the three serials are routed by the mode set
        // in initState.
        observeTyres();
        loadSettings();
        // Prepares the voice player's own runnables before any enqueueAlarm or startQueue call
        // from applyTireData.
        AlarmVoicePlayer.getInstance().initRunnables();
        // Later used from background threads in applyTireData and refreshTire to persist each
        // reading.
        mTyreHelper = new TyreInfoRepository(activity);
    }

    /**
     * Wires the top-right action, the six tire-selection targets (highlight image and shadow for
     * each tire) and the back button; every selection listener does nothing outside swap mode.
     */
    private void bindClickListeners() {

        // 右上角按钮点击事件
        mIvRight.setOnClickListener(v -> {
            // In swap mode this button submits the swap; in normal mode it opens tire settings.
            if (tireSwapMode) {
                // 调换模式: 交换轮胎逻辑
                if ((frontLeftSelected && rearSelected) || (frontRightSelected && frontLeftSelected) || (frontRightSelected && rearSelected)) {
                    // The user confirms with the dialog's right-hand button before any request is
                    // sent.
                    final TireSwapDialog dialog = new TireSwapDialog(getSwapActivity());
                    dialog.show();
                    dialog.setRightClickListener(v1 -> {
                        dialog.dismiss();
                        showProgress(getSwapActivity().getString(R.string.str_sensor_swap_ing));
                        // Both DeviceApi calls run on a background worker so the blocking requests
                        // stay off the main thread.
                        ThreadUtils.execute(() -> {
                            // 后台线程网络请求
                            String deviceName = SelectedDeviceManager.getInstance().getDevice().getIbdr_name();
                            // 改数组
                            if (DeviceApi.updateIbdrSetting(getDevSn(), "20", deviceName, getTireJson()).isSucceeded()) {
                                // The device info is re-fetched only after the write succeeds; a
                                // failure here hides the progress without a toast.
                                if (DeviceApi.getDeviceInfoByIdentity("0", "125,124,162,16101,16103,16104,16105", null).isSucceeded()) {
                                    hideProgress();
                                    ToastUtils.showShort(getToastActivity().getResources().getText(R.string.str_sensor_swap_success));
                                    // The swapped JSON is written into the local device record so
                                    // loadSnFromBean reads the new A, B and C serials.
                                    SelectedDeviceManager.getInstance().getDevice().setIbdr_other_data(getTireJson());
                                    reloadTireConfig();
                                    // Closes every stacked activity and starts the three-tire
                                    // screen again, so the new serial mapping is loaded from
                                    // scratch.
                                    getTyreActivity().finishAll();
                                    ThreeBCarActivity.start(getThreeBCarActivity(), null, false);
                                } else {
                                    hideProgress();
                                }
                            } else {
                                // A failed write shows the failure toast; the local device data
                                // and serial fields are left unchanged.
                                ToastUtils.showShort(R.string.str_sensor_swap_fail);
                                hideProgress();
                            }
                        });
                    });
                }
            } else {
                // 正常模式: 进入设置页 + 清警告状态
                getNavActivity().addToStack(getSettingsActivity());
                // Opening settings from normal mode; on return, reloadSettings re-reads the
                // changed preferences.
                TireSettingsActivity.start(getTireSettingsContext());
                // Clearing the warned flags lets every warning still active blink again from the
                // start after settings change.
                resetWarningFlags();
                if (getWarnDialog() != null) {
                    getWarnDialog().dismiss();
                }
                // Stops queued and pending voice alarms along with the dismissed dialog.
                AlarmVoicePlayer.getInstance().clearAll();
            }
        });
        // 前轮绿色图片点击事件
        mImgGreenFront.setOnClickListener(v -> {
            // Outside swap mode the highlight views are hidden by initState and taps are ignored.
            if (!tireSwapMode) {
                return;
            }
            // Toggles the front selection: alpha 0 hides the highlight background and 255 shows
            // it, together with blinking, and the queue gets 7 to remove or 1 to add.
            if (isFrontLeftSelected()) {
                mImgGreenFront.getBackground().setAlpha(0);
                TireBlinkHelper.getInstance().stopBlink(mImgGreenFront);
                setFrontLeftSelected(false);
                updateWarningQueue(7);
            } else {
                mImgGreenFront.getBackground().setAlpha(255);
                TireBlinkHelper.getInstance().startBlink(mImgGreenFront);
                setFrontLeftSelected(true);
                // Adding may evict the oldest selection when all three tires end up selected; see
                // updateWarningQueue.
                updateWarningQueue(1);
            }
        });

        // 前轮阴影图片点击事件 (功能同绿色图片)
        mViewShadow.setOnClickListener(v -> {
            // Same toggle as the front highlight image, so the larger shadow area is also a tap
            // target.
            if (!tireSwapMode) {
                return;
            }
            if (isFrontLeftSelected()) {
                mImgGreenFront.getBackground().setAlpha(0);
                TireBlinkHelper.getInstance().stopBlink(mImgGreenFront);
                setFrontLeftSelected(false);
                updateWarningQueue(7);
            } else {
                mImgGreenFront.getBackground().setAlpha(255);
                TireBlinkHelper.getInstance().startBlink(mImgGreenFront);
                setFrontLeftSelected(true);
                updateWarningQueue(1);
            }
        });
        // r 前轮绿色图片点击事件
        mImgGreenFrontR.setOnClickListener(v -> {
            if (!tireSwapMode) {
                return;
            }
            // The R tire uses codes 9 to remove and 3 to add.
            if (isFrontRightSelected()) {
                mImgGreenFrontR.getBackground().setAlpha(0);
                TireBlinkHelper.getInstance().stopBlink(mImgGreenFrontR);
                setFrontRightSelected(false);
                updateWarningQueue(9);
            } else {
                mImgGreenFrontR.getBackground().setAlpha(255);
                TireBlinkHelper.getInstance().startBlink(mImgGreenFrontR);
                setFrontRightSelected(true);
                // Selecting this as a third tire makes updateWarningQueue deselect whichever tire
                // was picked first.
                updateWarningQueue(3);
            }
        });

        // r 前轮阴影图片点击事件 (功能同绿色图片)
        mViewShadowR.setOnClickListener(v -> {
            // Duplicate of the R highlight handler for its shadow view.
            if (!tireSwapMode) {
                return;
            }
            if (isFrontRightSelected()) {
                mImgGreenFrontR.getBackground().setAlpha(0);
                TireBlinkHelper.getInstance().stopBlink(mImgGreenFrontR);
                setFrontRightSelected(false);
                updateWarningQueue(9);
            } else {
                mImgGreenFrontR.getBackground().setAlpha(255);
                TireBlinkHelper.getInstance().startBlink(mImgGreenFrontR);
                setFrontRightSelected(true);
                updateWarningQueue(3);
            }
        });

        // 后轮绿色图片点击事件
        mImgGreenRear.setOnClickListener(v -> {
            if (!tireSwapMode) {
                return;
            }
            // The rear tire uses codes 8 to remove and 2 to add.
            if (isRearSelected()) {
                mImgGreenRear.getBackground().setAlpha(0);
                TireBlinkHelper.getInstance().stopBlink(mImgGreenRear);
                setRearSelected(false);
                updateWarningQueue(8);
            } else {
                mImgGreenRear.getBackground().setAlpha(255);
                TireBlinkHelper.getInstance().startBlink(mImgGreenRear);
                setRearSelected(true);
                updateWarningQueue(2);
            }
        });

        // 后轮阴影图片点击事件 (功能同绿色图片)
        mViewShadowRear.setOnClickListener(v -> {
            // Duplicate of the rear highlight handler for its shadow view.
            if (!tireSwapMode) {
                return;
            }
            if (isRearSelected()) {
                mImgGreenRear.getBackground().setAlpha(0);
                TireBlinkHelper.getInstance().stopBlink(mImgGreenRear);
                setRearSelected(false);
                updateWarningQueue(8);
            } else {
                mImgGreenRear.getBackground().setAlpha(255);
                TireBlinkHelper.getInstance().startBlink(mImgGreenRear);
                setRearSelected(true);
                updateWarningQueue(2);
            }
        });

        // 返回按钮点击事件
        mImageViewBack.setOnClickListener(v -> {
            // Swap mode just closes this screen; normal mode opens MainActivity with a slide-left
            // transition.
            if (tireSwapMode) {
                getFinishActivity().finish();
            } else {
                MainActivity.start(getActivity());
                getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });
    }


    /**
     * Resets selection and warning state, loads serials, raises the car and highlight images above
     * the layout, and reads the mode from the launching intent.
     */
    private void initState() {
        // 重置 boolean 标志位
        tireSwapMode = false;
        frontLeftSelected = false;
        rearSelected = false;
        frontRightSelected = false;
        snFront = null;
        snRear = null;
        devSn = null;

        // 重置警告标志位
        warningShown = false;
        frontPressureWarned = false;
        frontTpWarned = false;
        frontBatteryWarned = false;
        rearPressureWarned = false;
        rearTpWarned = false;
        rearLeftBatteryWarned = false;
        rearRightPressureWarned = false;
        rearRightTempWarned = false;
        rearRightBatteryWarned = false;
        // Only the front limits get defaults here; loadSettings, called later in initView,
        // overwrites all six.
        maxPressureFront = 3.3;
        minPressureFront = 1.7;
        activeTireIndex = 0;
        // An empty selection queue is both slots at 0.
        warnQueueHead = 0;
        warnQueueTail = 0;
        voltageIndex = 0;


        // 从 bean 中加载 SN 和设备标识
        loadSnFromBean();

        // 将车辆图标和轮胎图标提到最前层
        mImgCar.bringToFront();
        // Highlight images are brought to front after the car image so they draw over it.
        mImgGreenFront.bringToFront();
        mImgGreenFrontR.bringToFront();
        mImgGreenRear.bringToFront();

        Bundle extras = activity.getIntent().getExtras();
        // getBoolean returns false when the key is absent, which gives normal mode.
        tireSwapMode = extras.getBoolean("is_tire_swap");
        refreshCount = 0;

        if (tireSwapMode) {
            // Swap mode keeps the highlight views but makes them transparent until tapped.
            showSwapTitle();
        } else {
            // Normal mode hides the highlights; warnings make them visible again through
            // showWarningIcon.
            mImgGreenFront.setVisibility(View.GONE);
            mImgGreenRear.setVisibility(View.GONE);
            mImgGreenFrontR.setVisibility(View.GONE);
        }
        // Shows the serials straight from the device JSON, independent of the fields
        // loadSnFromBean fills.
        showSnText();
    }

    /**
     * Parses the device's stored tire JSON and fills snFront from A_SN, snRear from B_SN and
     * snFrontR from C_SN; it also runs after a successful swap to pick up the rewritten data.
     */
    private void loadSnFromBean() {
        Gson gson = new Gson();
        // The stored data is URI-decoded and then every '+' is removed before Gson parses it.
        String json = Uri.decode(SelectedDeviceManager.getInstance().getDevice().getIbdr_other_data()).replace("+", "");
        ThreeTireBean threeTireBean = gson.fromJson(json, ThreeTireBean.class);

        snFront = String.valueOf(threeTireBean.getBLE_TPMS_SN().getA_SN());
        snFrontR = String.valueOf(threeTireBean.getBLE_TPMS_SN().getC_SN());
        snRear = String.valueOf(threeTireBean.getBLE_TPMS_SN().getB_SN());
        // devSn comes from the device record itself, not from the JSON.
        devSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
    }

    /**
     * Builds the JSON written to the device on swap: mode "34" plus the three serials with the
     * selected pair exchanged and the third unchanged.
     */
    private String getTireJson() {
        ThreeTireBean tireBean = new ThreeTireBean();
        BLE_TPMS_SN_THREE snThreel = new BLE_TPMS_SN_THREE();
        tireBean.setBLE_TPMS_Mode("34");
        String jsonString = null;
        // Example with A=X, B=Y, C=Z: front and R selected gives A=Z, B=Y, C=X; front and rear
        // gives A=Y, B=X, C=Z; R and rear gives A=X, B=Z, C=Y.
        if (frontLeftSelected && frontRightSelected) {

            // 交换 A、C 位置的 SN
            snThreel.setA_SN(snFrontR);
            snThreel.setB_SN(snRear);
            snThreel.setC_SN(snFront);
            tireBean.setBLE_TPMS_SN(snThreel);
            jsonString = JsonUtils.toJson(tireBean, ThreeTireBean.class);
        } else if (frontLeftSelected && rearSelected) {
            // 交换 A、B 位置的 SN
            snThreel.setA_SN(snRear);
            snThreel.setB_SN(snFront);
            snThreel.setC_SN(snFrontR);
            tireBean.setBLE_TPMS_SN(snThreel);
            jsonString = JsonUtils.toJson(tireBean, ThreeTireBean.class);
        } else if (frontRightSelected && rearSelected) {
            // 交换 B、C 位置的 SN
            snThreel.setA_SN(snFront);
            snThreel.setB_SN(snFrontR);
            snThreel.setC_SN(snRear);
            tireBean.setBLE_TPMS_SN(snThreel);
            jsonString = JsonUtils.toJson(tireBean, ThreeTireBean.class);
        }
        // Null when no handled pair is selected; the click handler only calls this after checking
        // a pair.
        return jsonString;

    }

    /**
     * Reparses the device JSON and writes A, B and C serials into the front, rear and R labels.
     */
    private void showSnText() {
        Gson gson = new Gson();
        String json = Uri.decode(SelectedDeviceManager.getInstance().getDevice().getIbdr_other_data()).replace("+", "");
        ThreeTireBean threeTireBean = gson.fromJson(json, ThreeTireBean.class);
        mTvSnFront.setText(String.valueOf(threeTireBean.getBLE_TPMS_SN().getA_SN()));
        mTvSnRear.setText(String.valueOf(threeTireBean.getBLE_TPMS_SN().getB_SN()));
        mTvSnFrontR.setText(String.valueOf(threeTireBean.getBLE_TPMS_SN().getC_SN()));
    }

    /**
     * Reads the per-device settings: the temperature threshold and three pressure ranges whose key
     * suffixes 01, 02 and 03 map to the front, rear and R tires.
     */
    private void loadSettings() {
        prefs = activity.getSharedPreferences(SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn(), Context.MODE_PRIVATE);
        if (prefs == null) {
            return;
        }
        tpThreshold = prefs.getInt("tpInt", 80);
        // Pressure limits are stored as strings; a stored value that isn't a number makes
        // Double.valueOf throw NumberFormatException.
        maxPressureFront = Double.valueOf(prefs.getString("maxPressure01", "3.3"));
        minPressureFront = Double.valueOf(prefs.getString("minPressure01", "1.7"));
        maxPressureRear = Double.valueOf(prefs.getString("maxPressure02", "3.3"));
        minPressureRear = Double.valueOf(prefs.getString("minPressure02", "1.7"));
        maxPressureRearR = Double.valueOf(prefs.getString("maxPressure03", "3.3"));
        minPressureRearR = Double.valueOf(prefs.getString("minPressure03", "1.7"));
    }

    /**
     * Builds, but does not start, the one-second loop that cycles the dialog title through the
     * voice player's pending queue.
     */
    private void initRefreshTimer() {
        handler = new Handler();
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // Reposting first keeps the loop alive even on ticks that return early because the
                // queue is empty.
                handler.postDelayed(this, 1000);
                // 待处理队列为空则跳过
                if (AlarmVoicePlayer.getInstance().getPendingQueue().size() == 0)
                    return;
                // 获取队列头部警告类型对应的警告文字
                String title = TireAlertHelper.getAlertText(AlarmVoicePlayer.getInstance().getPendingQueue().get(0), getContextActivity());
                // 更新弹框标题文字
                getWarnDialog().setTitleText(title);
                //移除队列
                AlarmVoicePlayer.getInstance().removePendingHead();
            }
        };
    }

    /**
     * Swap-mode header: a title replaces the logo, the exchange icon is placed on the right
     * button, and the three highlight backgrounds start transparent.
     */
    private void showSwapTitle() {
        mTextViewTitle.setText(R.string.str_sensor_swap);
        mTextViewTitle.setVisibility(View.VISIBLE);
        mIvLogo.setVisibility(View.INVISIBLE);
        mIvRight.setBackground(activity.getDrawable(R.mipmap.icon_exchange));
        // 隐藏所有轮胎调换选中高亮图层
        mImgGreenFront.getBackground().setAlpha(0);
        mImgGreenRear.getBackground().setAlpha(0);
        mImgGreenFrontR.getBackground().setAlpha(0);
    }

    /**
     * Routes each TyreManger update on the activity's lifecycle: only readings whose first 13
     * characters equal one of the three serials are used.
     */
    private void observeTyres() {
        TyreManger.getInstance().observe(activity, info -> {
            // Counted before the serial check, so unmatched readings also advance refreshCount.
            refreshCount++;//观测次数 +1
            // substring(0, 13) throws StringIndexOutOfBoundsException when the sensor text is
            // shorter than 13 characters.
            String sn = info.getTyreSnText().substring(0, 13);
            if (TextUtils.equals(sn, snFront) || TextUtils.equals(sn, snRear) || TextUtils.equals(sn, snFrontR))
                if (tireSwapMode)
                    refreshTire(info);
                else
                    applyTireData(info);
        });
    }

    /**
     * Applies the "isScreenOn" preference (default true) by adding or clearing FLAG_KEEP_SCREEN_ON
     * on the activity window.
     */
    private void applyKeepScreenOn() {
        if (prefs == null) {
            return;
        }
        boolean keepScreenOn = prefs.getBoolean("isScreenOn", true);
        if (keepScreenOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Re-evaluates cached readings for all three serials after settings change; swap mode only
     * refreshes values on the calling thread, while normal mode re-runs alarm logic.
     */
    private void loadTireData() {
        // Snapshots taken before the background work; they are the fallback shown when a fresh
        // lookup doesn't qualify for full processing.
        TyreInfo snFrontTyre = TyreManger.getInstance().getTyre(snFront);
        TyreInfo snRearTyre = TyreManger.getInstance().getTyre(snRear);
        TyreInfo snRearTyreR = TyreManger.getInstance().getTyre(snFrontR);
        if (tireSwapMode) {
            if (snFrontTyre != null) {
                refreshTire(snFrontTyre);
            }
            if (snRearTyre != null) {
                refreshTire(snRearTyre);
            }
            if (snRearTyreR != null) {
                refreshTire(snRearTyreR);
            }

        } else {
            // Normal mode fetches each tire again on a worker thread, updates its alarm timing
            // there and posts the UI work to the main thread.
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    TyreInfo ti = TyreManger.getInstance().getTyre(getSnFront());
                    if (ti != null) {
                        // Updates the reading's alarm state from its timestamp before
                        // applyTireData reads its flags.
                        TireSensorUtils.updateAlarm(ti.getTimestamp(), ti, getSnFront());
                    }
                    // Full alarm processing needs the whole sensor text to equal the stored
                    // serial, not just its first 13 characters; otherwise the snapshot gets a
                    // values-only refresh.
                    if (ti != null && TextUtils.equals(getSnFront(), ti.getTyreSnText())) {
                        ThreadUtils.postToMain(() -> {
                            applyTireData(ti);
                        });
                    } else {
                        if (snFrontTyre != null) {
                            ThreadUtils.postToMain(() -> refreshTire(snFrontTyre));
                        }
                    }
                    // Same steps for the B serial.
                    TyreInfo riB = TyreManger.getInstance().getTyre(getSnRear());
                    if (riB != null) {
                        TireSensorUtils.updateAlarm(riB.getTimestamp(), riB, getSnRear());
                    }
                    if (riB != null && TextUtils.equals(getSnRear(), riB.getTyreSnText())) {
                        ThreadUtils.postToMain(() -> {
                            applyTireData(riB);
                        });
                    } else {
                        if (snRearTyre != null) {
                            ThreadUtils.postToMain(() -> refreshTire(snRearTyre));
                        }
                    }

                    // Same steps for the C serial.
                    TyreInfo riC = TyreManger.getInstance().getTyre(getSnFrontR());
                    if (riC != null) {
                        TireSensorUtils.updateAlarm(riC.getTimestamp(), riC, getSnFrontR());
                    }
                    if (riC != null && TextUtils.equals(getSnFrontR(), riC.getTyreSnText())) {
                        ThreadUtils.postToMain(() -> {
                            applyTireData(riC);
                        });
                    } else {
                        if (snRearTyreR != null) {
                            ThreadUtils.postToMain(() -> refreshTire(snRearTyreR));
                        }
                    }
                }
            });
        }
    }

    /**
     * The dialog, tire highlights, voice queue and title loop are all stopped, so no stale warning
     * remains.
     */
    @Override
    public void stopAlarms() {
        // 隐藏弹框
        if (warnDialog != null) {
            warnDialog.dismiss();
        }
        // Only the three highlight images are stopped here; text, battery and grey background
        // blinks keep their state.
        TireBlinkHelper.getInstance().stopBlink(mImgGreenFront);
        TireBlinkHelper.getInstance().stopBlink(mImgGreenRear);
        TireBlinkHelper.getInstance().stopBlink(mImgGreenFrontR);
        // 清空告警
        AlarmVoicePlayer.getInstance().clearAll();
        // 停止弹框文字刷新定时器
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Order matters: preferences must be loaded before units and screen flag are applied, and
     * loadTireData runs last so readings are checked against the new limits and shown in the new
     * units.
     */
    @Override
    public void reloadSettings() {
        // 重新加载设置
        loadSettings();
        // 屏幕常亮
        applyKeepScreenOn();
        // 更新单位
        loadUnits();
        // 加载轮胎数据
        loadTireData();
    }

    /**
     * Shows the warning dialog with the given text, unless one is already up, and starts the
     * title-refresh loop.
     */
    private void showWarningDialog(String message) {
        // 已在弹窗中则跳过
        if (warningShown) return;
        if (warnDialog == null) {
            warnDialog = new WarnDialog(activity);
        }
        // Starts the title loop at once; the next tick follows one second later.
        handler.post(refreshRunnable);
        warnDialog.show();
        warnDialog.setTitleText(message);
        // Closing goes through dismiss, so the dismiss listener also runs and stops the title
        // loop.
        warnDialog.setCloseListener(v -> {
            getWarnDialog().dismiss();
            warningShown = false;
            AlarmVoicePlayer.getInstance().clearAll();
        });
        // Every dismissal path (close button, resetTireView or stopAlarms) clears the gate and the
        // voice queue and stops the loop.
        warnDialog.setOnDismissListener(dialog -> {
            warningShown = false;
            AlarmVoicePlayer.getInstance().clearAll();
            handler.removeCallbacks(refreshRunnable);
        });
    }

    /**
     * Full update for one reading: picks the tire by serial prefix, updates status flags with that
     * tire's limits, shows values, raises or clears pressure, temperature and battery warnings,
     * starts voice playback, resets views when no flag is set, and finally saves the reading.
     */
    private void applyTireData(TyreInfo tireInfo) {
        if (tireInfo == null) {
            return;
        }
        // Starting at 0 lets the first alarm hit in this call set the priority that the battery
        // helper checks.
        warnPriority = 0;

        if (TextUtils.equals(tireInfo.getTyreSnText().substring(0, 13), snFront)) {
            //---------------------------- 前轮 -------------------------------
            frontTire = tireInfo;
            // Must be set before any warning helper so showWarningIcon draws the front red
            // overlay.
            activeTireIndex = 1;

            // Evaluates the reading against the front limits and the shared temperature threshold,
            // setting the flags read below.
            TireSensorUtils.updateStatus(tireInfo, maxPressureFront, minPressureFront, tpThreshold);

            //状态未生效
            if (TireSensorUtils.isStatusPending(tireInfo))
                return;
            // --- 气压 ---
            if (tireInfo.isHighTemp() || tireInfo.isLowPressure() || tireInfo.isAlarmed()) {
                // Check order fixes warnPriority; for example, a reading that is both low and high
                // has both voices 12 and 13 queued and a priority of 8.
                if (tireInfo.isAlarmed()) {
                    // Voice IDs 11 to 16 belong to the front tire; TireAlertHelper turns the
                    // queued IDs back into dialog text.
                    AlarmVoicePlayer.getInstance().enqueueAlarm(11);
                    showFrontPressureWarning(activity.getResources().getString(R.string.str_tire_front_leak), mImgGreenFront, mTvBarFront);
                    // The warned flag is set after the helper call so the helper's blink start
                    // runs on the first alarm and is skipped on repeats.
                    warningShown = true;
                    frontPressureWarned = true;
                    if (warnPriority == 0)
                        warnPriority = 9;
                } else
                    AlarmVoicePlayer.getInstance().cancelAlarm(11);

                if (tireInfo.isLowPressure()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(12);
                    showFrontPressureWarning(activity.getResources().getString(R.string.str_tire_front_low_pressure), mImgGreenFront, mTvBarFront);
                    warningShown = true;
                    frontPressureWarned = true;
                    if (warnPriority == 0)
                        warnPriority = 8;
                } else
                    AlarmVoicePlayer.getInstance().cancelAlarm(12);

                if (tireInfo.isHighTemp()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(13);
                    showFrontPressureWarning(activity.getResources().getString(R.string.str_tire_front_high_pressure), mImgGreenFront, mTvBarFront);
                    warningShown = true;
                    frontPressureWarned = true;
                    if (warnPriority == 0)
                        warnPriority = 7;
                } else
                    AlarmVoicePlayer.getInstance().cancelAlarm(13);
            } else {
                // No pressure flag: the text color and blink are reset and all three front
                // pressure voices are withdrawn.
                frontPressureWarned = false;
                resetTextColor(mTvBarFront);
                AlarmVoicePlayer.getInstance().cancelAlarm(11);
                AlarmVoicePlayer.getInstance().cancelAlarm(12);
                AlarmVoicePlayer.getInstance().cancelAlarm(13);
            }
            // The value is written after the checks and formatted in the current pressure unit.
            mTvBarFront.setText(tireInfo.formatPressure(psUnit));
            // --- 温度 --
            if (tireInfo.isSensorError()) {
                // The sensor-error flag drives the front temperature warning with voice ID 14 and
                // priority 6.
                AlarmVoicePlayer.getInstance().enqueueAlarm(14);
                showFrontTempWarning(activity.getResources().getString(R.string.str_tire_front_high_tp), mImgGreenFront, mTvTpFront);
                warningShown = true;
                frontTpWarned = true;
                if (warnPriority == 0)
                    warnPriority = 6;
            } else {
                resetTextColor(mTvTpFront);
                frontTpWarned = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(14);
            }
            mTvTpFront.setText(tireInfo.formatTemp(tpUnit));
            mTvFrontVoltageValue.setText(tireInfo.formatBatteryVoltage());
            mImgFrontVoltage.setVisibility(View.VISIBLE);

            // --- 电量 ---
            if (tireInfo.isTempAlarm()) {
                // The temp-alarm flag drives the low-battery warning; the voltage text is shown in
                // both branches.
                mTvFrontVoltageValue.setVisibility(View.VISIBLE);
                if (warnPriority == 0)
                    warnPriority = 4;
                // While the reading's data-valid flag is set, the warning is shown without queuing
                // voice 16; the flag is then cleared and the method returns, skipping playback,
                // view resets and saving, so voice 16 is queued on a later pass.
                if (tireInfo.isDataValid()) {
                    // Set false first so showFrontBatteryWarning doesn't return early and its
                    // blink starts.
                    frontBatteryWarned = false;
                    showFrontBatteryWarning(activity.getResources().getString(R.string.str_tire_front_low_battery), mImgGreenFront);

                    warningShown = true;
                    frontBatteryWarned = true;
                    tireInfo.setDataValid(false);
                    return;
                } else {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(16);
                    showFrontBatteryWarning(activity.getResources().getString(R.string.str_tire_front_low_battery), mImgGreenFront);
                    warningShown = true;
                    frontBatteryWarned = true;
                }
            } else {
                // No battery alarm: the normal battery icon returns and voice 16 is withdrawn.
                mTvFrontVoltageValue.setVisibility(View.VISIBLE);
                showVoltageIcon(mImgFrontVoltage, mTvFrontVoltageValue);
                frontBatteryWarned = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(16);
            }


            // 播放告警

            AlarmVoicePlayer.getInstance().startQueue();
            updateWarningMessage(1);


            // --- 外层背景 ---
            if (!tireInfo.isHighTemp() && !tireInfo.isLowPressure() && !tireInfo.isSensorError() && tireInfo.isTempAlarm() && !tireInfo.isAlarmed()) {
                TireBlinkHelper.getInstance().stopBlink(mViewFrontGrey);
            }


            // --- 状态图标叠加 ---
            if (!tireInfo.isHighTemp() && !tireInfo.isLowPressure() && !tireInfo.isSensorError() && !tireInfo.isTempAlarm() && !tireInfo.isAlarmed()) {
                // All flags clear: the front overlay and background reset, and the dialog may
                // close or be retitled.
                resetTireView(mImgGreenFront, mViewFrontGrey, 1);
            }

        } else if (TextUtils.equals(tireInfo.getTyreSnText().substring(0, 13), snRear)) {

            //---------------------------- 后 -------------------------------
            rearTire = tireInfo;
            // 后轮
            activeTireIndex = 2;

            // The rear branch mirrors the front one with the rear limits, voice IDs 51 to 56, the
            // rear views and red overlay 2.
            TireSensorUtils.updateStatus(tireInfo, maxPressureRear, minPressureRear, tpThreshold);
            //状态未生效
            if (TireSensorUtils.isStatusPending(tireInfo))
                return;
            // Same leak, low and high order as the front, giving priorities 9, 8 and 7.
            if (tireInfo.isHighTemp() || tireInfo.isLowPressure() || tireInfo.isAlarmed()) {
                if (tireInfo.isAlarmed()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(51);
                    showRearLeftPressureWarning(activity.getResources().getString(R.string.str_tire_rear_left_leak), mImgGreenRear, mTvBarRear);
                    warningShown = true;
                    rearPressureWarned = true;
                    if (warnPriority == 0)
                        warnPriority = 9;
                } else
                    AlarmVoicePlayer.getInstance().cancelAlarm(51);

                if (tireInfo.isLowPressure()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(52);
                    showRearLeftPressureWarning(activity.getResources().getString(R.string.str_tire_rear_left_low_pressure), mImgGreenRear, mTvBarRear);
                    warningShown = true;
                    rearPressureWarned = true;
                    if (warnPriority == 0)
                        warnPriority = 8;
                } else
                    AlarmVoicePlayer.getInstance().cancelAlarm(52);

                if (tireInfo.isHighTemp()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(53);
                    showRearLeftPressureWarning(activity.getResources().getString(R.string.str_tire_rear_left_high_pressure), mImgGreenRear, mTvBarRear);
                    warningShown = true;
                    rearPressureWarned = true;
                    if (warnPriority == 0)
                        warnPriority = 7;
                } else
                    AlarmVoicePlayer.getInstance().cancelAlarm(53);

            } else {
                rearPressureWarned = false;
                resetTextColor(mTvBarRear);
                AlarmVoicePlayer.getInstance().cancelAlarm(51);
                AlarmVoicePlayer.getInstance().cancelAlarm(52);
                AlarmVoicePlayer.getInstance().cancelAlarm(53);
            }
            mTvBarRear.setText(tireInfo.formatPressure(psUnit));
            if (tireInfo.isSensorError()) {

                AlarmVoicePlayer.getInstance().enqueueAlarm(54);
                showRearLeftTempWarning(activity.getResources().getString(R.string.str_tire_rear_left_high_tp), mImgGreenRear, mTvTpRear);
                warningShown = true;
                rearTpWarned = true;
                if (warnPriority == 0)
                    warnPriority = 6;
            } else {
                resetTextColor(mTvTpRear);
                rearTpWarned = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(54);
            }
            mTvTpRear.setText(tireInfo.formatTemp(tpUnit));
            mTvRearVoltageValue.setText(tireInfo.formatBatteryVoltage());
            mImgRearVoltage.setVisibility(View.VISIBLE);
//        电池
            if (tireInfo.isTempAlarm()) {
                mTvRearVoltageValue.setVisibility(View.VISIBLE);
                if (warnPriority == 0)
                    warnPriority = 4;
                // Same deferred voice as the front: the first pass shows the warning and clears
                // data-valid, and voice 56 is queued on a later pass.
                if (tireInfo.isDataValid()) {
                    rearLeftBatteryWarned = false;
                    showRearLeftBatteryWarning(activity.getResources().getString(R.string.str_tire_rear_left_low_battery), mImgGreenRear);
                    warningShown = true;
                    rearLeftBatteryWarned = true;
                    tireInfo.setDataValid(false);
                    return;
                } else {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(56);
                    showRearLeftBatteryWarning(activity.getResources().getString(R.string.str_tire_rear_left_low_battery), mImgGreenRear);
                    warningShown = true;
                    rearLeftBatteryWarned = true;
                }
            } else {
                mTvRearVoltageValue.setVisibility(View.VISIBLE);
                showVoltageIcon(mImgRearVoltage, mTvRearVoltageValue);
                rearLeftBatteryWarned = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(56);
            }

            updateWarningMessage(2);
            // 播放告警
            AlarmVoicePlayer.getInstance().startQueue();

            // Low battery alone stops the rear grey background blink.
            if (!tireInfo.isHighTemp() && !tireInfo.isLowPressure() && !tireInfo.isSensorError() && tireInfo.isTempAlarm() && !tireInfo.isAlarmed()) {
                TireBlinkHelper.getInstance().stopBlink(mViewRearGrey);
            }


            // --- 状态图标叠加 ---
            if (!tireInfo.isHighTemp() && !tireInfo.isLowPressure() && !tireInfo.isSensorError() && !tireInfo.isTempAlarm() && !tireInfo.isAlarmed()) {
                // Index 2 is passed, but the reset itself depends only on the views given.
                resetTireView(mImgGreenRear, mViewRearGrey, 2);
            }
        } else if (TextUtils.equals(tireInfo.getTyreSnText().substring(0, 13), snFrontR)) {

            //---------------------------- r 后 -------------------------------
            rearRightTire = tireInfo;
            activeTireIndex = 3;
            // The third branch uses the RearR limits, voice IDs 61 to 66, the R views and red
            // overlay 3.
            TireSensorUtils.updateStatus(tireInfo, maxPressureRearR, minPressureRearR, tpThreshold);
            //状态未生效
            if (TireSensorUtils.isStatusPending(tireInfo))
                return;
            if (tireInfo.isHighTemp() || tireInfo.isLowPressure() || tireInfo.isAlarmed()) {
                if (tireInfo.isAlarmed()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(61);
                    showRearRightPressureWarning(activity.getResources().getString(R.string.str_tire_rear_right_leak), mImgGreenFrontR, mTvBarFrontR);
                    warningShown = true;
                    rearRightPressureWarned = true;
                    if (warnPriority == 0)
                        warnPriority = 9;
                } else
                    AlarmVoicePlayer.getInstance().cancelAlarm(61);

                if (tireInfo.isLowPressure()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(62);
                    showRearRightPressureWarning(activity.getResources().getString(R.string.str_tire_rear_right_low_pressure), mImgGreenFrontR, mTvBarFrontR);
                    warningShown = true;
                    rearRightPressureWarned = true;
                    if (warnPriority == 0)
                        warnPriority = 8;
                } else
                    AlarmVoicePlayer.getInstance().cancelAlarm(62);

                if (tireInfo.isHighTemp()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(63);
                    showRearRightPressureWarning(activity.getResources().getString(R.string.str_tire_rear_right_high_pressure), mImgGreenFrontR, mTvBarFrontR);
                    warningShown = true;
                    rearRightPressureWarned = true;
                    if (warnPriority == 0)
                        warnPriority = 7;
                } else
                    AlarmVoicePlayer.getInstance().cancelAlarm(63);

            } else {
                rearRightPressureWarned = false;
                resetTextColor(mTvBarFrontR);
                AlarmVoicePlayer.getInstance().cancelAlarm(61);
                AlarmVoicePlayer.getInstance().cancelAlarm(62);
                AlarmVoicePlayer.getInstance().cancelAlarm(63);
            }
            mTvBarFrontR.setText(tireInfo.formatPressure(psUnit));
            if (tireInfo.isSensorError()) {

                AlarmVoicePlayer.getInstance().enqueueAlarm(64);
                showRearRightTempWarning(activity.getResources().getString(R.string.str_tire_rear_right_high_tp), mImgGreenFrontR, mTvTpFrontR);
                warningShown = true;
                rearRightTempWarned = true;
                if (warnPriority == 0)
                    warnPriority = 6;
            } else {
                resetTextColor(mTvTpFrontR);
                rearRightTempWarned = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(64);
            }
            mTvTpFrontR.setText(tireInfo.formatTemp(tpUnit));
            mTvFrontVoltageValueR.setText(tireInfo.formatBatteryVoltage());
            mImgFrontVoltageR.setVisibility(View.VISIBLE);
//        电池
            if (tireInfo.isTempAlarm()) {
                mTvFrontVoltageValueR.setVisibility(View.VISIBLE);
                if (warnPriority == 0)
                    warnPriority = 4;
                // Deferred voice as in the other branches: voice 66 is queued only on a pass where
                // data-valid is already false.
                if (tireInfo.isDataValid()) {
                    rearRightBatteryWarned = false;
                    showRearRightBatteryWarning(activity.getResources().getString(R.string.str_tire_rear_right_low_battery), mImgGreenFrontR);
                    warningShown = true;
                    rearRightBatteryWarned = true;
                    tireInfo.setDataValid(false);
                    return;
                } else {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(66);
                    showRearRightBatteryWarning(activity.getResources().getString(R.string.str_tire_rear_right_low_battery), mImgGreenFrontR);
                    warningShown = true;
                    rearRightBatteryWarned = true;
                }
            } else {
                mTvFrontVoltageValueR.setVisibility(View.VISIBLE);
                showVoltageIcon(mImgFrontVoltageR, mTvFrontVoltageValueR);
                rearRightBatteryWarned = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(66);
            }


            // 播放告警
            AlarmVoicePlayer.getInstance().startQueue();
            updateWarningMessage(3);

            // Low battery alone stops the R grey background blink.
            if (!tireInfo.isHighTemp() && !tireInfo.isLowPressure() && !tireInfo.isSensorError() && tireInfo.isTempAlarm() && !tireInfo.isAlarmed()) {
                TireBlinkHelper.getInstance().stopBlink(mViewRearRGrey);
            }


            // --- 状态图标叠加 ---
            if (!tireInfo.isHighTemp() && !tireInfo.isLowPressure() && !tireInfo.isSensorError() && !tireInfo.isTempAlarm() && !tireInfo.isAlarmed()) {
                resetTireView(mImgGreenFrontR, mViewRearRGrey, 3);
            }
        }
        // When refreshCount is exactly 1 (the first observed update), the reading is not saved;
        // readings with no matching serial fall through to here too.
        if (refreshCount == 1) {
            return;
        }
        // Persisted off the main thread through the repository created in initView.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                mTyreHelper.saveTyreData(tireInfo);
            }
        });

    }

    /**
     * Values-only update used in swap mode and as the fallback in loadTireData: pressure,
     * temperature and voltage are written with no status check, alarm or color change.
     */
    private void refreshTire(TyreInfo tireInfo) {
        if (tireInfo == null) {
            return;
        }

        if (TextUtils.equals(tireInfo.getTyreSnText().substring(0, 13), snFront)) {
            mTvBarFront.setText(tireInfo.formatPressure(psUnit));
            mTvTpFront.setText(tireInfo.formatTemp(tpUnit));
            mTvFrontVoltageValue.setVisibility(View.VISIBLE);
            mTvFrontVoltageValue.setText(tireInfo.formatBatteryVoltage());
            mImgFrontVoltage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(tireInfo.getTyreSnText().substring(0, 13), snRear)) {
            mTvBarRear.setText(tireInfo.formatPressure(psUnit));
            mTvTpRear.setText(tireInfo.formatTemp(tpUnit));
            mTvRearVoltageValue.setVisibility(View.VISIBLE);
            mTvRearVoltageValue.setText(tireInfo.formatBatteryVoltage());
            mImgRearVoltage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(tireInfo.getTyreSnText().substring(0, 13), snFrontR)) {
            mTvBarFrontR.setText(tireInfo.formatPressure(psUnit));
            mTvTpFrontR.setText(tireInfo.formatTemp(tpUnit));
            mTvFrontVoltageValueR.setVisibility(View.VISIBLE);
            mTvFrontVoltageValueR.setText(tireInfo.formatBatteryVoltage());
            mImgFrontVoltageR.setVisibility(View.VISIBLE);
        }
        // Same save rule as applyTireData: skipped when refreshCount is exactly 1.
        if (refreshCount == 1) {
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                mTyreHelper.saveTyreData(tireInfo);
            }
        });

    }


    /**
     * Each call refreshes the dialog request, the red pressure text and the red background;
     * blinking the text and showing the overlay happen only while frontPressureWarned is still
     * false.
     */
    private void showFrontPressureWarning(String message, ImageView iv, TextView tv) {
        showWarningDialog(message);
        // Colors the front pressure field directly, while the blink targets the passed view, which
        // callers pass as that same field.
        mTvBarFront.setTextColor(Color.parseColor("#FF0000"));
        mViewFrontGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (frontPressureWarned) {
            return;
        }

        TireBlinkHelper.getInstance().startBlink(tv);
        showWarningIcon(message, iv, mViewFrontGrey, false);

    }


    /**
     * Rear counterpart of the front pressure warning, gated by rearPressureWarned.
     */
    private void showRearLeftPressureWarning(String message, ImageView iv, TextView tv) {
        showWarningDialog(message);
        mTvBarRear.setTextColor(Color.parseColor("#FF0000"));
        mViewRearGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rearPressureWarned) {
            return;
        }


        TireBlinkHelper.getInstance().startBlink(tv);
        showWarningIcon(message, iv, mViewRearGrey, false);

    }

    /**
     * Temperature counterpart for the front tire, gated by frontTpWarned.
     */
    private void showFrontTempWarning(String message, ImageView iv, TextView tv) {
        showWarningDialog(message);
        mTvTpFront.setTextColor(Color.parseColor("#FF0000"));
        mViewFrontGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (frontTpWarned) {
            return;
        }


        TireBlinkHelper.getInstance().startBlink(tv);
        showWarningIcon(message, iv, mViewFrontGrey, false);

    }


    /**
     * Rear temperature warning, gated by rearTpWarned.
     */
    private void showRearLeftTempWarning(String message, ImageView iv, TextView tv) {
        showWarningDialog(message);
        mTvTpRear.setTextColor(Color.parseColor("#FF0000"));
        mViewRearGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rearTpWarned) {
            return;
        }


        TireBlinkHelper.getInstance().startBlink(tv);
        showWarningIcon(message, iv, mViewRearGrey, false);

    }

    /**
     * Turns the front battery icon red and the background red; on first show it blinks the icon
     * and value, and draws the red overlay only when no higher alarm came first in this reading.
     */
    private void showFrontBatteryWarning(String message, ImageView iv) {
        showWarningDialog(message);
        mImgFrontVoltage.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
        mViewFrontGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (frontBatteryWarned) {
            return;
        }

        TireBlinkHelper.getInstance().startBlink(mImgFrontVoltage);
        TireBlinkHelper.getInstance().startBlink(mTvFrontVoltageValue);
        // Example: a leak plus low battery gives priority 9, so the overlay stays as drawn by the
        // leak warning; with low battery alone the priority is 4 and the steady overlay is drawn.
        if (warnPriority > 4) {
            return;
        }
        // Tells showWarningIcon this overlay comes from a battery warning on the front tire.
        voltageIndex = 1;
        showWarningIcon(message, iv, mViewFrontGrey, true);
    }

    /**
     * Rear battery counterpart, setting voltageIndex 2.
     */
    private void showRearLeftBatteryWarning(String message, ImageView iv) {
        showWarningDialog(message);
        mImgRearVoltage.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
        mViewRearGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rearLeftBatteryWarned) {
            return;
        }

        TireBlinkHelper.getInstance().startBlink(mImgRearVoltage);
        TireBlinkHelper.getInstance().startBlink(mTvRearVoltageValue);
        if (warnPriority > 4) {
            return;
        }
        voltageIndex = 2;
        showWarningIcon(message, iv, mViewRearGrey, true);
    }
    /**
     * Pressure warning for the C tire, drawn in the R views.
     */
    private void showRearRightPressureWarning(String message, ImageView iv, TextView tv) {
        showWarningDialog(message);
        mTvBarFrontR.setTextColor(Color.parseColor("#FF0000"));
        mViewRearRGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rearRightPressureWarned) {
            return;
        }


        TireBlinkHelper.getInstance().startBlink(tv);
        showWarningIcon(message, iv, mViewRearRGrey, false);

    }

    /**
     * Temperature warning for the C tire.
     */
    private void showRearRightTempWarning(String message, ImageView iv, TextView tv) {
        showWarningDialog(message);
        mTvTpFrontR.setTextColor(Color.parseColor("#FF0000"));
        mViewRearRGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rearRightTempWarned) {
            return;
        }


        TireBlinkHelper.getInstance().startBlink(tv);
        showWarningIcon(message, iv, mViewRearRGrey, false);
    }
    /**
     * Battery warning for the C tire, setting voltageIndex 3.
     */
    private void showRearRightBatteryWarning(String message, ImageView iv) {
        showWarningDialog(message);
        mImgFrontVoltageR.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full_red));
        mViewRearRGrey.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_red));
        if (rearRightBatteryWarned) {
            return;
        }

        TireBlinkHelper.getInstance().startBlink(mImgFrontVoltageR);
        TireBlinkHelper.getInstance().startBlink(mTvFrontVoltageValueR);
        if (warnPriority > 4) {
            return;
        }
        voltageIndex = 3;
        showWarningIcon(message, iv, mViewRearRGrey, true);
    }
    /**
     * Makes the highlight image a red overlay for activeTireIndex; a battery warning (vo true)
     * leaves it steady, while the other warnings blink both the overlay and the grey background.
     */
    private void showWarningIcon(String message, ImageView iv, View view, boolean vo) {
        if (vo) {
            // Each of the values 1, 2 and 3 stops the overlay blink; at 0 it is left as it is.
            if (voltageIndex == 1) {
                TireBlinkHelper.getInstance().stopBlink(iv);
            } else if (voltageIndex == 2) {
                TireBlinkHelper.getInstance().stopBlink(iv);
            } else if (voltageIndex == 3) {
                TireBlinkHelper.getInstance().stopBlink(iv);
            }
        } else {
            TireBlinkHelper.getInstance().startBlink(view);
            TireBlinkHelper.getInstance().startBlink(iv);
        }
        // At activeTireIndex 0 the background is left unchanged but the view is still made
        // visible.
        if (activeTireIndex == 1) {
            iv.setBackground(activity.getResources().getDrawable(R.mipmap.img_sanlun_max_red1));
        } else if (activeTireIndex == 2) {
            iv.setBackground(activity.getResources().getDrawable(R.mipmap.img_sanlun_max_red2));
        } else if (activeTireIndex == 3) {
            iv.setBackground(activity.getResources().getDrawable(R.mipmap.img_sanlun_max_red3));
        }
        iv.setVisibility(View.VISIBLE);
    }

    /**
     * Returns a pressure or temperature value to its normal grey and stops its blink.
     */
    private void resetTextColor(TextView tv) {//重置压力温度颜色
        tv.setTextColor(Color.parseColor("#CCCCCC"));
        TireBlinkHelper.getInstance().stopBlink(tv);
    }

    /**
     * Restores the normal battery icon and stops both battery blinks.
     */
    private void showVoltageIcon(ImageView iv, TextView tv) {//重置电池图标
        iv.setBackground(activity.getResources().getDrawable(R.mipmap.icon_dianci_full));
        TireBlinkHelper.getInstance().stopBlink(iv);
        TireBlinkHelper.getInstance().stopBlink(tv);
        tv.setVisibility(View.VISIBLE);
    }

    /**
     * Resets a tire whose flags are all clear: grey background, hidden overlay, no blinking; then
     * decides the dialog's fate from the voice player state.
     */
    private void resetTireView(ImageView iv, View view, int idx) {//重置轮胎
        view.setBackground(activity.getResources().getDrawable(R.drawable.shape_car_front_grey_new));
        iv.setVisibility(View.INVISIBLE);
        TireBlinkHelper.getInstance().stopBlink(view);
        TireBlinkHelper.getInstance().stopBlink(iv);
        // An empty voice queue dismisses the dialog, whose dismiss listener also stops the title
        // loop.
        if (AlarmVoicePlayer.getInstance().isQueueEmpty()) {
            if (warnDialog != null) {
                warnDialog.dismiss();
                warningShown = false;
            }
        } else if (warnDialog != null && AlarmVoicePlayer.getInstance().isPendingEmpty()) {
            String title = TireAlertHelper.getAlertText(AlarmVoicePlayer.getInstance().getFirstAlarmId(), activity);
            warnDialog.setTitleText(title);
        }
    }

    /**
     * Reads unit codes (defaults 1 and 4), updates the unit labels and reformats the last stored
     * readings; an unknown code leaves the labels as they were.
     */
    private void loadUnits() {
        if (prefs == null) {
            return;
        }
        psUnit = prefs.getInt("unitPs", 1);
        tpUnit = prefs.getInt("unitTp", 4);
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

        if (tpUnit == 4) {
            mTvFrontTpUnit.setText("\u00b0C");
            mTvRearTpUnit.setText("\u00b0C");
            mTvRearRTpUnit.setText("\u00b0C");
        } else if (tpUnit == 5) {
            mTvFrontTpUnit.setText("\u2109");
            mTvRearTpUnit.setText("\u2109");
            mTvRearRTpUnit.setText("\u2109");
        }

        // Tires with no full reading yet are left unchanged.
        if (frontTire != null) {
            mTvBarFront.setText(frontTire.formatPressure(psUnit));
            mTvTpFront.setText(frontTire.formatTemp(tpUnit));
        }
        if (rearTire != null) {
            mTvBarRear.setText(rearTire.formatPressure(psUnit));
            mTvTpRear.setText(rearTire.formatTemp(tpUnit));
        }
        if (rearRightTire != null) {
            mTvBarFrontR.setText(rearRightTire.formatPressure(psUnit));
            mTvTpFrontR.setText(rearRightTire.formatTemp(tpUnit));
        }
    }

    private void updateWarningMessage(int index) {
        if (warnDialog == null) {
            return;
        }
        if (warnPriority == 9) {
            if (index == 1) {
                String warningText = activity.getResources().getString(R.string.str_tire_front_leak);
            } else if (index == 2) {
                String warningText = activity.getResources().getString(R.string.str_tire_rear_left_leak);
            } else if (index == 3) {
                String warningText = activity.getResources().getString(R.string.str_tire_rear_right_leak);
            }
        } else if (warnPriority == 8) {
            if (index == 1) {
                String warningText = activity.getResources().getString(R.string.str_tire_front_low_pressure);
            } else if (index == 2) {
                String warningText = activity.getResources().getString(R.string.str_tire_rear_left_low_pressure);
            } else if (index == 3) {
                String warningText = activity.getResources().getString(R.string.str_tire_rear_right_low_pressure);
            }
        } else if (warnPriority == 7) {
            if (index == 1) {
                String warningText = activity.getResources().getString(R.string.str_tire_front_high_pressure);
            } else if (index == 2) {
                String warningText = activity.getResources().getString(R.string.str_tire_rear_left_high_pressure);
            } else if (index == 3) {
                String warningText = activity.getResources().getString(R.string.str_tire_rear_right_high_pressure);
            }
        } else if (warnPriority == 6) {
            if (index == 1) {
                String warningText = activity.getResources().getString(R.string.str_tire_front_high_tp);
            } else if (index == 2) {
                String warningText = activity.getResources().getString(R.string.str_tire_rear_left_high_tp);
            } else if (index == 3) {
                String warningText = activity.getResources().getString(R.string.str_tire_rear_right_high_tp);
            }
        } else if (warnPriority == 4) {
            if (index == 1) {
                String warningText = activity.getResources().getString(R.string.str_tire_front_low_battery);
            } else if (index == 2) {
                String warningText = activity.getResources().getString(R.string.str_tire_rear_left_low_battery);
            } else if (index == 3) {
                String warningText = activity.getResources().getString(R.string.str_tire_rear_right_low_battery);
            }
        }
    }

    /**
     * 更新轮胎调换选中队列
     * index 1/2/3 表示选中前轮/后轮/右侧轮, 7/8/9 表示取消对应的选中
     * 队列最多保存两个索引, 已满时移出最早的一个;
     * 若三个轮胎都已选中, 同时取消最早那个轮胎的选中状态
     */
    private void updateWarningQueue(int index) {
        if (index == 7) {//前轮取消选中
            // Removing the head moves the tail forward so the remaining selection stays the
            // oldest.
            if (warnQueueHead == 1) {
                warnQueueHead = warnQueueTail;
                warnQueueTail = 0;
                return;
            }
            if (warnQueueTail == 1) {
                warnQueueTail = 0;
                return;
            }
        }
        if (index == 8) {//后轮取消选中
            if (warnQueueHead == 2) {
                warnQueueHead = warnQueueTail;
                warnQueueTail = 0;
                return;
            }
            if (warnQueueTail == 2) {
                warnQueueTail = 0;
                return;
            }
        }
        if (index == 9) {//右侧轮取消选中
            if (warnQueueHead == 3) {
                warnQueueHead = warnQueueTail;
                warnQueueTail = 0;
                return;
            }
            if (warnQueueTail == 3) {
                warnQueueTail = 0;
                return;
            }
        }
        // Adding fills the head first, then the tail; a third add shifts the queue and keeps only
        // the two newest.
        if (warnQueueHead == 0 && warnQueueTail == 0) {
            warnQueueHead = index;
        } else if (warnQueueHead != 0 && warnQueueTail == 0) {
            warnQueueTail = index;
        } else {
            int currentHead = warnQueueHead;
            warnQueueHead = warnQueueTail;
            warnQueueTail = index;
            // The setter runs before this call, so a third selection already shows as all three
            // flags true here.
            if (frontLeftSelected && rearSelected && frontRightSelected) {
                // 三个轮胎都被选中时, 取消最早选中的轮胎
                if (currentHead == 1) {

                    //图标恢复
                    mImgGreenFront.getBackground().setAlpha(0);
                    TireBlinkHelper.getInstance().stopBlink(mImgGreenFront);
                    frontLeftSelected = false;
                } else if (currentHead == 2) {

                    mImgGreenRear.getBackground().setAlpha(0);
                    TireBlinkHelper.getInstance().stopBlink(mImgGreenRear);
                    rearSelected = false;
                } else if (currentHead == 3) {

                    mImgGreenFrontR.getBackground().setAlpha(0);
                    TireBlinkHelper.getInstance().stopBlink(mImgGreenFrontR);
                    frontRightSelected = false;
                }
            }


        }
    }

    /**
     * Clears the gate and every warned flag but leaves view colors and blinks as they are.
     */
    private void resetWarningFlags() {
        warningShown = false;
        frontPressureWarned = false;
        frontTpWarned = false;
        frontBatteryWarned = false;
        rearPressureWarned = false;
        rearTpWarned = false;
        rearLeftBatteryWarned = false;
        rearRightPressureWarned = false;
        rearRightTempWarned = false;
        rearRightBatteryWarned = false;
    }

    private boolean isFrontLeftSelected() {
        return frontLeftSelected;
    }

    private void setFrontLeftSelected(boolean selected) {
        this.frontLeftSelected = selected;
    }

    private boolean isFrontRightSelected() {
        return frontRightSelected;
    }

    private void setFrontRightSelected(boolean selected) {
        this.frontRightSelected = selected;
    }

    private boolean isRearSelected() {
        return rearSelected;
    }

    private void setRearSelected(boolean selected) {
        this.rearSelected = selected;
    }

    /**
     * These accessors each return the same hosting activity, used from listeners and worker
     * threads.
     */
    public BaseActivity getContextActivity() {
        return activity;
    }

    public BaseActivity getSwapActivity() {
        return activity;
    }


    public String getDevSn() {
        return devSn;
    }


    public BaseActivity getToastActivity() {
        return activity;
    }


    /**
     * Reloads only the serial fields from device data; the serial labels are not redrawn here.
     */
    public void reloadTireConfig() {
        loadSnFromBean();
    }

    public BaseActivity getTyreActivity() {
        return activity;
    }

    /**
     * Null until the first warning has been raised.
     */
    public WarnDialog getWarnDialog() {
        return warnDialog;
    }

    public BaseActivity getThreeBCarActivity() {
        return activity;
    }

    public BaseActivity getSettingsActivity() {
        return activity;
    }

    public BaseActivity getNavActivity() {
        return activity;
    }

    public BaseActivity getTireSettingsContext() {
        return activity;
    }

    public BaseActivity getFinishActivity() {
        return activity;
    }

    /**
     * Read from the loadTireData worker thread to look up and compare the front tire.
     */
    public String getSnFront() {
        return snFront;
    }

    public String getSnRear() {
        return snRear;
    }

    public String getSnFrontR() {
        return snFrontR;
    }
}
