/*
 * Shows live readings for a two-tyre vehicle (front and rear sensor) and raises alarms for them;
 * in swap mode it instead lets the user pick both wheels and exchange their sensor serials on the
 * device. The serials come from the selected device's URL-encoded other-data JSON. Each sensor
 * update from TyreManger is matched on its first 13 characters against those serials. A match goes
 * to showTyreValues in swap mode, or to updateTyreAlarms otherwise, which checks per-wheel
 * thresholds from the device's preferences, queues voice alarm ids in AlarmVoicePlayer, colours
 * and blinks views, and opens one shared WarnDialog. A handler task polls the pending voice queue
 * every second to retitle that dialog, so initPollTask must run before any warning is shown.
 */
package com.minerix.myapplication.mvp.twocar;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import com.minerix.myapplication.activity.TireSettingsActivity;
import com.minerix.myapplication.activity.TwoCarActivity;
import com.minerix.myapplication.bean.BLE_TPMS_SN_TWO;
import com.minerix.myapplication.bean.TwoTireBean;
import com.minerix.myapplication.dialog.TireSwapDialog;
import com.minerix.myapplication.dialog.WarnDialog;
import com.minerix.myapplication.model.TyreManger;

import app.alarm.AlarmVoicePlayer;
import app.alarm.TyreInfo;
import app.alarm.TyreInfoRepository;
import app.device.DeviceApi;
import app.device.SelectedDeviceManager;
import app.twocar.TwoCarPresenter;
import app.twocar.base.TwoCarBasePresenter;
import app.twocar.base.TwoCarBaseView;
import app.topbar.TopBar;
import app.tire.util.JsonUtils;
import app.tire.util.TireAlertHelper;
import app.tire.util.TireBlinkHelper;
import app.tire.util.TireSensorUtils;
import app.tire.util.ThreadUtils;

/**
 * The fields hold the wheel serials, unit codes, thresholds and per-wheel notify flags that the
 * alarm methods share. Work that leaves the main thread (the swap request, refresh lookups and
 * saving readings) goes through ThreadUtils.execute.
 */
public class TwoCarView extends TwoCarBaseView {
    @BindView(R.id.textViewTitle)
    public TextView mTextViewTitle;
    @BindView(R.id.tv_sn_front)
    public TextView mTvSnFront;
    @BindView(R.id.tv_bar_front)
    public TextView mTvBarFront;
    @BindView(R.id.tv_ps_front_unit)
    public TextView mTvPsFrontUnit;
    @BindView(R.id.tv_front_voltage_value)
    public TextView mTvFrontVoltageValue;
    @BindView(R.id.tv_tp_front)
    public TextView mTvTpFront;
    @BindView(R.id.tv_front_tp_unit)
    public TextView mTvFrontTpUnit;
    @BindView(R.id.view_front_grey)
    public View mViewFrontGrey;
    @BindView(R.id.img_front_voltage)
    public ImageView mImgFrontVoltage;
    @BindView(R.id.tv_sn_rear)
    public TextView mTvSnRear;
    @BindView(R.id.tv_bar_rear)
    public TextView mTvBarRear;
    @BindView(R.id.tv_ps_rear_unit)
    public TextView mTvPsRearUnit;
    @BindView(R.id.tv_rear_voltage_value)
    public TextView mTvRearVoltageValue;
    @BindView(R.id.tv_tp_rear)
    public TextView mTvTpRear;
    @BindView(R.id.tv_rear_tp_unit)
    public TextView mTvRearTpUnit;
    @BindView(R.id.view_rear_grey)
    public View mViewRearGrey;
    @BindView(R.id.view_rear)
    public View mViewRear;
    @BindView(R.id.view_front)
    public View mViewFront;
    @BindView(R.id.imageViewBack)
    public ImageView mImageViewBack;
    @BindView(R.id.ivRight)
    public ImageView mIvRight;

    @BindView(R.id.img_green_front)
    public ImageView mImgGreenFront;

    @BindView(R.id.view_shadow)
    public View mViewShadow;

    @BindView(R.id.img_green_rear)
    public ImageView mImgGreenRear;

    @BindView(R.id.view_shadow_rear)
    public View mViewShadowRear;
    /**
     * True when the screen is opened with the extra "is_tire_swap". It turns the right button into
     * the swap action, makes the wheel images selectable, and makes updates show values without
     * alarms.
     */
    public boolean mIsTireSwap;
    @BindView(R.id.ivLogo)
    public ImageView mIvLogo;
    @BindView(R.id.img_rear_voltage)
    public ImageView  mImgRearVoltage;

    /**
     * Swap-mode selection flags, toggled by tapping a wheel image or its shadow. The swap dialog
     * opens only when both are true.
     */
    public boolean mIsFrontSelected;
    public boolean mIsRearSelected;

    /**
     * 记录最后一次传感器信息
     */
    public TyreInfo frontTyre;
    /**
     * Last reading matched to the rear serial; refreshUnits reformats it whenever the units
     * change.
     */
    public TyreInfo rearTyre;
    /**
     * Created by initPollTask. Once showWarningDialog posts the runnable, it reschedules itself
     * every second and stops only through removeCallbacks in stopAlarms or in the dialog's dismiss
     * listener.
     */
    public Handler handler;
    public Runnable   runnable;

    @Override
    public void initView() {


        //添加到actvity栈
        activity.addToStack(activity);
        TopBar.create(this.activity, R.string.str_car_match);
        initClickListeners();
        initState();

        // Must run before any tyre data can open the dialog, because showWarningDialog and stopAlarms
        // use handler and runnable.
        initPollTask();

        observeTyreData();
        loadPreferences();
        AlarmVoicePlayer.getInstance().initRunnables();
        mAlarmHelper = new TyreInfoRepository(this.activity);
    }

    public final void initClickListeners() {
        //设置胎压
        mIvRight.setOnClickListener(v -> {


            //点击交换
            if (mIsTireSwap) {
                // Both wheels must be selected; otherwise the tap does nothing.
                if (!mIsFrontSelected || !mIsRearSelected) {
                    return;
                }
                TireSwapDialog tireSwapDialog = new TireSwapDialog(activity);
                tireSwapDialog.show();
                tireSwapDialog.setRightClickListener(v1 -> {
                    tireSwapDialog.dismiss();
                    showProgress(activity.getString(R.string.str_sensor_swap_ing));
                    // The network work runs off the main thread. The bean sends the rear serial as
                    // A_SN and the front serial as B_SN, so the device stores the two sensors in
                    // exchanged positions. Mode "20" is sent both inside the JSON and as the
                    // setting argument.
                    ThreadUtils.execute(() -> {
                        TwoTireBean twoTireBean = new TwoTireBean();
                        BLE_TPMS_SN_TWO bean = new BLE_TPMS_SN_TWO();
                        twoTireBean.setBLE_TPMS_Mode("20");
                        bean.setA_SN(mSNRear);
                        bean.setB_SN(mSNFront);
                        twoTireBean.setBLE_TPMS_SN(bean);
                        String otherData = JsonUtils.toJson(twoTireBean, TwoTireBean.class);
                        String ibdrSettingApi = SelectedDeviceManager.getInstance().getDevice().getIbdr_name();

                        // Both steps must succeed: first the setting update, then a fresh
                        // device-info query with the listed ids. If the second step fails, the
                        // progress is hidden with no toast.
                        if (DeviceApi.updateIbdrSetting(mDeviceSn, "20", ibdrSettingApi, otherData).isSucceeded()) {
                            //2.再次获取传感器bin编码和序号
                            if (DeviceApi.getDeviceInfoByIdentity("0",
                                    "125,124,162,16101,16103,16104,16105", null).isSucceeded()) {
                                hideProgress();
                                // 交换成功
                                ToastUtils.showShort(activity.getResources().getText(R.string.str_sensor_swap_success));

                                // The new JSON is written into the local device object before
                                // loadDeviceIds, so mSNFront and mSNRear pick up the exchanged
                                // serials. All activities are then finished and the screen
                                // restarts in normal mode (false).
                                SelectedDeviceManager.getInstance().getDevice().setIbdr_other_data(otherData);
                                loadDeviceIds();
                                activity.finishAll();
                                TwoCarActivity.start(activity, null, false);

                            } else {
                                hideProgress();
                            }
                        } else {
                            // 交换失败
                            ToastUtils.showShort(R.string.str_sensor_swap_fail);
                            hideProgress();
                        }
                    });


                });


            } else {
                // Outside swap mode the button opens tyre settings. Warning flags are reset, and
                // the dialog and voice queue are cleared, so the next update starts with no active
                // warning.
                activity.addToStack(activity);
                TireSettingsActivity.start(activity);
                resetWarningFlags();

                if (warnDialog != null) {
                    warnDialog.dismiss();
                }

                AlarmVoicePlayer.getInstance().clearAll();
            }


        });
        //点击按钮设置交换状态
        mImgGreenFront.setOnClickListener(v -> {
            // Front selection toggle. Alpha 255 plus blinking marks the wheel as selected; alpha 0
            // with blinking stopped marks it as unselected. Taps outside swap mode are ignored.
            if (!mIsTireSwap) {
                return;
            }
            if (mIsFrontSelected) {
                mImgGreenFront.getBackground().setAlpha(0);

                TireBlinkHelper.getInstance().stopBlink(mImgGreenFront);

                mIsFrontSelected = false;
            } else {
                mImgGreenFront.getBackground().setAlpha(255);

                TireBlinkHelper.getInstance().startBlink(mImgGreenFront);
                mIsFrontSelected = true;

            }
        });

        // Same toggle as the front image, so tapping the front wheel's shadow area also selects
        // it.
        mViewShadow.setOnClickListener(v -> {
            if (!mIsTireSwap) {
                return;
            }
            if (mIsFrontSelected) {
                mImgGreenFront.getBackground().setAlpha(0);

                TireBlinkHelper.getInstance().stopBlink(mImgGreenFront);

                mIsFrontSelected = false;
            } else {
                mImgGreenFront.getBackground().setAlpha(255);

                TireBlinkHelper.getInstance().startBlink(mImgGreenFront);
                mIsFrontSelected = true;

            }
        });


        // 后轮点击

        mImgGreenRear.setOnClickListener(v -> {
            // Rear toggle. It changes only mIsRearSelected and the rear image; the rear shadow
            // below repeats it.
            if (!mIsTireSwap) {
                return;
            }
            if (mIsRearSelected) {
                mImgGreenRear.getBackground().setAlpha(0);

                TireBlinkHelper.getInstance().stopBlink(mImgGreenRear);

                mIsRearSelected = false;
            } else {
                mImgGreenRear.getBackground().setAlpha(255);
                TireBlinkHelper.getInstance().startBlink(mImgGreenRear);

                mIsRearSelected = true;

            }


        });

        mViewShadowRear.setOnClickListener(v -> {
            if (!mIsTireSwap) {
                return;
            }
            if (mIsRearSelected) {
                mImgGreenRear.getBackground().setAlpha(0);

                TireBlinkHelper.getInstance().stopBlink(mImgGreenRear);

                mIsRearSelected = false;
            } else {
                mImgGreenRear.getBackground().setAlpha(255);
                TireBlinkHelper.getInstance().startBlink(mImgGreenRear);

                mIsRearSelected = true;

            }
        });

        //返回
        mImageViewBack.setOnClickListener(v -> {

            // In swap mode, back just finishes the screen. Otherwise it opens the main screen with
            // a slide-from-left transition and does not finish this one.
            if (mIsTireSwap) {
                activity.finish();
            } else {
                MainActivity.start(getActivity());
                getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });
    }

    public final void initState() {

        // Every flag, serial, counter and unit code (Bar = 1, °C = 4) is reset before the intent
        // is read, so the fields hold known values whenever initState runs.
        mIsTireSwap = false;
        mIsFrontSelected = false;
        mIsRearSelected = false;
        mSNFront = null;
        mSNRear = null;
        mDeviceSn = null;
        warningActive = false;
        prefs = null;
        frontBarNotify = false;
        frontTpNotify = false;
        frontBatteryNotify = false;
        rearBarNotify = false;
        rearTpNotify = false;
        rearBatteryNotify = false;
        mPSUnit = 1;
        mTPUnit = 4;
        warnPosition = 0;
        mCount = 0;

        // The serials are parsed before the swap check. getExtras() must not be null, or the next
        // line throws a NullPointerException.
        loadDeviceIds();
        mIsTireSwap = activity.getIntent().getExtras().getBoolean("is_tire_swap");
        //设置标题
        if (mIsTireSwap) {
            showTireSwapTitle();
        } else {
            // In normal mode the selectable wheel images stay hidden until a warning overlay makes
            // them visible.
            mImgGreenFront.setVisibility(View.GONE);
            mImgGreenRear.setVisibility(View.GONE);
        }
        showSnNumbers();
    }

    /**
     * Clears the active-warning and per-wheel notify flags, so the next alarm reopens the dialog
     * and restarts blinking instead of only recolouring.
     */
    public final void resetWarningFlags() {
        warningActive = false;
        frontBarNotify = false;
        frontTpNotify = false;
        frontBatteryNotify = false;
        rearBarNotify = false;
        rearTpNotify = false;
        rearBatteryNotify = false;
    }

    public final void applyKeepScreenOn() {
        // Does nothing until loadPreferences has set prefs. The isScreenOn setting defaults to
        // true, so the screen stays on unless it is turned off.
        if (prefs == null) {
            return;
        }
        if (prefs.getBoolean("isScreenOn", true)) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }
    }

    @Override
    public void reloadSettings() {
        // Order matters: the preferences are reread first, so the thresholds and unit codes are
        // current before the labels change and the cached readings are redrawn with them.
        loadPreferences();
        applyKeepScreenOn();


        refreshUnits();

        refreshTyreData();
    }


    public final void refreshTyreData() {
        // These cached readings are taken on the calling thread and later serve as fallbacks to
        // redraw.
        TyreInfo cacheSnTpFro = TyreManger.getInstance().getTyre(mSNFront);
        TyreInfo cacheSnTpRear = TyreManger.getInstance().getTyre(mSNRear);
        // Swap mode only redraws values and never evaluates alarms.
        if (mIsTireSwap) {
            if (cacheSnTpFro != null) {
                showTyreValues(cacheSnTpFro);
            }
            if (cacheSnTpRear != null) {
                showTyreValues(cacheSnTpRear);
            }
        } else {
            // On a worker thread, each wheel is read again and updateAlarm refreshes its timing,
            // then the UI work is posted to the main thread. Alarms rerun only when the stored
            // serial equals the full serial text; otherwise the cached reading is just redrawn.
            // This is a full comparison, unlike the 13-character prefix used in observeTyreData.
            ThreadUtils.execute(() -> {
                TyreInfo snTpFront = TyreManger.getInstance().getTyre(mSNFront);

                if (snTpFront != null) {
                TireSensorUtils.updateAlarm(snTpFront.getTimestamp(), snTpFront, mSNFront);


                if (TextUtils.equals(mSNFront, snTpFront.getTyreSnText())) {
                    ThreadUtils.postToMain(() -> updateTyreAlarms(snTpFront));
                } else {

                    if (cacheSnTpFro != null) {
                        ThreadUtils.postToMain(() -> showTyreValues(cacheSnTpFro));
                    }
                }
                }


                // Rear wheel, handled the same way as the front one above.
                TyreInfo snTpRear = TyreManger.getInstance().getTyre(mSNRear);

                if (snTpRear != null) {
                TireSensorUtils.updateAlarm(snTpRear.getTimestamp(), snTpRear, mSNRear);
                if (TextUtils.equals(mSNRear, snTpRear.getTyreSnText())) {
                    ThreadUtils.postToMain(() -> updateTyreAlarms(snTpRear));
                } else {
                    if (cacheSnTpRear != null) {
                        ThreadUtils.postToMain(() -> showTyreValues(cacheSnTpRear));
                    }

                }
                }

            });
        }

    }

    /**
     * Requires handler and runnable from initPollTask; initView creates them before any tyre data
     * arrives. Only the selection images' blinking is stopped here.
     */
    @Override
    public void stopAlarms() {

        //停止闪烁和蜂鸣
        if (warnDialog != null) {
            warnDialog.dismiss();
        }
        TireBlinkHelper.getInstance().stopBlink(mImgGreenFront);

        TireBlinkHelper.getInstance().stopBlink(mImgGreenRear);
        AlarmVoicePlayer.getInstance().clearAll();
        handler.removeCallbacks(runnable);

    }

    public final void refreshUnits() {
        if (prefs == null) {
            return;
        }
        // Pressure codes are 1–3 and temperature codes 4–5. Any other stored code leaves the
        // labels unchanged but is still passed to the formatters below.
        mPSUnit = prefs.getInt("unitPs", 1);
        mTPUnit = prefs.getInt("unitTp", 4);

        if (mPSUnit == 1) {
            mTvPsFrontUnit.setText("Bar");
            mTvPsRearUnit.setText("Bar");
        } else if (mPSUnit == 2) {
            mTvPsFrontUnit.setText("Psi");
            mTvPsRearUnit.setText("Psi");
        } else if (mPSUnit == 3) {
            mTvPsFrontUnit.setText("Kpa");
            mTvPsRearUnit.setText("Kpa");
        }

        if (mTPUnit == 4) {
            mTvFrontTpUnit.setText("°C");
            mTvRearTpUnit.setText("°C");
        } else if (mTPUnit == 5) {
            mTvFrontTpUnit.setText("℉");
            mTvRearTpUnit.setText("℉");
        }

        // The last readings are re-rendered so the numbers match the new labels.
        if (frontTyre != null) {
            mTvBarFront.setText(frontTyre.formatPressure(mPSUnit));
            mTvTpFront.setText(frontTyre.formatTemp(mTPUnit));
        }

        if (rearTyre != null) {
            mTvBarRear.setText(rearTyre.formatPressure(mPSUnit));
            mTvTpRear.setText(rearTyre.formatTemp(mTPUnit));
        }
    }

    @Override
    public TwoCarBasePresenter createPresenter() {
        return new TwoCarPresenter();
    }

    /**
     * Preferences file named after the device serial. It is null until loadPreferences runs, and
     * the methods that read it return early while it is null.
     */
    public SharedPreferences prefs = null;

    /**
     * Temperature threshold passed to updateStatus for both wheels; default 80.
     */
    public int tpInt;
    /**
     * The 01 thresholds apply to the front serial and the 02 thresholds to the rear serial in
     * updateTyreAlarms.
     */
    public double maxPressure01;
    public double minPressure01;
    public double maxPressure02;
    public double minPressure02;

    public final void loadPreferences() {
        // The file is named after the device serial and opened with mode 0 (private), so each
        // device keeps its own thresholds and units.
        prefs = activity.getSharedPreferences(SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn(), 0);

        if (prefs == null) {
            return;
        }
        tpInt = prefs.getInt("tpInt", 80);
        // Limits are stored as strings and parsed here, with defaults 3.3 (max) and 1.7 (min). A
        // non-numeric stored value throws NumberFormatException.
        maxPressure01 = Double.valueOf(prefs.getString("maxPressure01", "3.3"));
        minPressure01 = Double.valueOf(prefs.getString("minPressure01", "1.7"));
        maxPressure02 = Double.valueOf(prefs.getString("maxPressure02", "3.3"));
        minPressure02 = Double.valueOf(prefs.getString("minPressure02", "1.7"));
    }

    /**
     * Saves readings on worker threads in updateTyreAlarms and showTyreValues.
     */
    public TyreInfoRepository mAlarmHelper;

    /**
     * Counts every update the observer receives, matched or not. The save steps skip persisting
     * while it equals 1.
     */
    public int mCount;
    /**
     * 标记报警已叠加
     */
    public boolean frontBarNotify;
    /**
     * Each flag records that this wheel's bar, tp or battery warning is already showing. Repeated
     * show calls then only recolour, and skip restarting the blinking and the overlay.
     */
    public boolean frontTpNotify;
    public boolean frontBatteryNotify;
    public boolean rearBarNotify;
    public boolean rearTpNotify;
    public boolean rearBatteryNotify;

    //是否展示报警信息
    public boolean warningActive;
    /**
     * One dialog is reused for all warnings. It is created lazily in showWarningDialog and
     * retitled by the poll task.
     */
    public WarnDialog warnDialog;
    public int warnType;//报警类型9漏气8低压7高压6高温4低电量
    public int warnPosition;//报警位置1前轮2后轮


    /**
     * Front serial (A_SN), compared with the first 13 characters of incoming serials. mDeviceSn is
     * the device serial sent with the swap request.
     */
    public String mSNFront;
    public String mDeviceSn;
    public String mSNRear;

    public int mPSUnit;//BAR(1)	Psi(2)	Kpa(3)
    public int mTPUnit;//摄氏度(℃)(4)	华氏度(℉)(5)

    public final void loadDeviceIds() {
        // The other-data string is URL-decoded and every '+' is removed before Gson parses it into
        // TwoTireBean. A_SN becomes the front serial and B_SN the rear serial; this runs again
        // after a successful swap.
        String ibdr_other_data = SelectedDeviceManager.getInstance().getDevice().getIbdr_other_data();
        String decode = Uri.decode(ibdr_other_data);
        String replace = decode.replace("+", "");
        TwoTireBean twoTireBean1 = new Gson().fromJson(replace, TwoTireBean.class);

        mSNFront = String.valueOf(twoTireBean1.getBLE_TPMS_SN().getA_SN());
        mDeviceSn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
        mSNRear = String.valueOf(twoTireBean1.getBLE_TPMS_SN().getB_SN());


    }

    /**
     * Same parse as loadDeviceIds, but the serials go to the labels instead of the fields.
     */
    public final void showSnNumbers() {
        String ibdr_other_data = SelectedDeviceManager.getInstance().getDevice().getIbdr_other_data();
        String decode = Uri.decode(ibdr_other_data);
        String replace = decode.replace("+", "");
        TwoTireBean twoTireBean1 = new Gson().fromJson(replace, TwoTireBean.class);
        mTvSnFront.setText(String.valueOf(twoTireBean1.getBLE_TPMS_SN().getA_SN()));
        mTvSnRear.setText(String.valueOf(twoTireBean1.getBLE_TPMS_SN().getB_SN()));


    }

    public final void initPollTask() {
        // new Handler() binds to the looper of the thread that calls initView, so the poll runs on
        // that thread.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Rescheduling first keeps the one-second poll alive even when the queue is empty
                // and the method returns early.
                handler.postDelayed(this, 1000);

                if (AlarmVoicePlayer.getInstance().getPendingQueue().size() == 0) {
                    return;
                }
                // Shows the oldest pending alarm id as the dialog title, then removes it, so one
                // id is consumed per tick. Example: pending [12, 16] shows the text for 12, then
                // the text for 16 a second later, and after that the poll idles. The runnable is
                // posted only after showWarningDialog has created warnDialog.
                Integer integer = AlarmVoicePlayer.getInstance().getPendingQueue().get(0);
                Log.d("啦啦啦", "长度" + AlarmVoicePlayer.getInstance().getPendingQueue().size());

                String alertText = TireAlertHelper.getAlertText(integer, activity);
                warnDialog.setTitleText(alertText);
                AlarmVoicePlayer.getInstance().removePendingHead();
            }
        };
    }

    /**
     * Swap-mode look: the title is shown, the logo is hidden, the right button gets the exchange
     * icon, and both wheel images start transparent (unselected).
     */
    public final void showTireSwapTitle() {

        mTextViewTitle.setText(R.string.str_sensor_swap);
        mTextViewTitle.setVisibility(View.VISIBLE);
        mIvLogo.setVisibility(View.INVISIBLE);
        mIvRight.setBackground(activity.getDrawable(R.mipmap.icon_exchange));
        mImgGreenFront.getBackground().setAlpha(0);
        mImgGreenRear.getBackground().setAlpha(0);
    }

    public final void observeTyreData() {
        // Every emission bumps mCount before matching. The serial text must have at least 13
        // characters, or substring throws StringIndexOutOfBoundsException. Updates for other
        // sensors are ignored.
        TyreManger.getInstance().observe(activity, (Observer<TyreInfo>) tyreInfo -> {
            mCount++;
            String substring = tyreInfo.getTyreSnText().substring(0, 13);
            if (TextUtils.equals(substring, mSNFront) || TextUtils.equals(substring, mSNRear)) {

                if (mIsTireSwap) {
                    showTyreValues(tyreInfo);
                } else {
                    updateTyreAlarms(tyreInfo);

                }


            }
        });
    }

    /**
     * Restores the grey body shape, hides the arrow and stops both from blinking. If the voice
     * queue is empty, the dialog closes; otherwise, when nothing is pending, it is retitled with
     * the first remaining alarm id.
     */
    public final void resetWarningView(ImageView arrowGreen, View view, int position) {
        view.setBackground(activity.getResources()
                .getDrawable(R.drawable.shape_car_front_grey_new));
        arrowGreen.setVisibility(View.INVISIBLE);
        TireBlinkHelper.getInstance().stopBlink(view);
        TireBlinkHelper.getInstance().stopBlink(arrowGreen);

        if (AlarmVoicePlayer.getInstance().isQueueEmpty()) {
            if (warnDialog != null) {

                // warningActive is cleared only when a dialog exists.
                warnDialog.dismiss();
                warningActive = false;
            }
        } else {

            if (warnDialog != null && AlarmVoicePlayer.getInstance().isPendingEmpty()) {
            warnDialog.setTitleText(TireAlertHelper.getAlertText(AlarmVoicePlayer.getInstance().getFirstAlarmId(),activity));
            }

        }
    }

    /**
     * The front and rear branches mirror each other: front voice ids are 11–16, rear ids are
     * 41–46. A reading is matched by the first 13 characters of its serial; one that matches
     * neither serial still reaches the save step at the end.
     */
    public final void updateTyreAlarms(TyreInfo info) {
        if (info == null) {
            return;
        }

        // warnType is reset on each call, and the first check that sets it wins. Checks run in
        // this order: isAlarmed (9), isLowPressure (8), isHighTemp (7), isSensorError (6),
        // isTempAlarm (4). Example: a reading with both isAlarmed and isLowPressure ends with
        // warnType 9.
        warnType = 0;

        if (TextUtils.equals(info.getTyreSnText().substring(0, 13), mSNFront)) {
            frontTyre = info;
            // updateStatus derives the flags from the front thresholds. While the status is
            // pending, the method returns with no UI or voice change and no save.
            TireSensorUtils.updateStatus(info, maxPressure01, minPressure01, tpInt);



            if (TireSensorUtils.isStatusPending(info)) {
                return;
            }

            // Each of the three checks queues its id and warns when its flag is true, and cancels
            // its id when it is false. frontBarNotify is set right after the first warning, so
            // only that one starts blinking. Example: leak plus low pressure means the leak call
            // blinks, and the low-pressure call only recolours and returns.
            if (info.isHighTemp() || info.isLowPressure() || info.isAlarmed()) {
                if (info.isAlarmed()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(11);

                    showFrontBarWarning(activity.getResources()
                            .getString(R.string.str_tire_front_leak), mImgGreenFront, mTvBarFront);


                    warningActive = true;
                    frontBarNotify = true;
                    if (warnType == 0) {
                        warnType = 9;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(11);

                }

                if (info.isLowPressure()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(12);

                    showFrontBarWarning(activity.getResources()
                            .getString(R.string.str_tire_front_low_pressure), mImgGreenFront, mTvBarFront);


                    warningActive = true;
                    frontBarNotify = true;
                    if (warnType == 0) {
                        warnType = 8;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(12);
                }


                if (info.isHighTemp()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(13);

                    showFrontBarWarning(activity.getResources()
                            .getString(R.string.str_tire_front_high_pressure), mImgGreenFront, mTvBarFront);


                    warningActive = true;
                    frontBarNotify = true;
                    if (warnType == 0) {
                        warnType = 7;
                    }
                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(13);
                }


            } else {
                // With all three flags clear, ids 11–13 are cancelled and the text turns grey
                // again. The body overlay is reset further down, only if no flag at all remains.
                frontBarNotify = false;

                resetTextColor(mTvBarFront);
                AlarmVoicePlayer.getInstance().cancelAlarm(11);
                AlarmVoicePlayer.getInstance().cancelAlarm(12);
                AlarmVoicePlayer.getInstance().cancelAlarm(13);
            }


            // The pressure is redrawn in the current unit whether or not a warning fired.
            mTvBarFront.setText(frontTyre.formatPressure(mPSUnit));

            // isSensorError drives voice id 14 and the high-tp message for the temperature field.
            if (info.isSensorError()) {

                //轮胎温度高温报警
                AlarmVoicePlayer.getInstance().enqueueAlarm(14);


                showFrontTpWarning(activity.getResources()
                        .getString(R.string.str_tire_front_high_tp), mImgGreenFront, mTvTpFront);


                warningActive = true;
                frontTpNotify = true;
                if (warnType == 0) {
                    warnType = 6;
                }


            } else {
                //取消标记
                resetTextColor(mTvTpFront);
                frontTpNotify = false;
                //停止报警
                AlarmVoicePlayer.getInstance().cancelAlarm(14);

            }

            mTvTpFront.setText(frontTyre.formatTemp(mTPUnit));

            // The voltage text and icon are shown on every non-pending update.
            mTvFrontVoltageValue.setText(frontTyre.formatBatteryVoltage());
            mImgFrontVoltage.setVisibility(View.VISIBLE);
            if (info.isTempAlarm()) {//低电量报警

                mTvFrontVoltageValue.setVisibility(View.VISIBLE);

                if (warnType == 0) {
                    warnType = 4;
                }
                // Valid-data battery path. The notify flag is cleared first so the overlay and
                // blinking start, then it is set again. The method then clears dataValid and
                // returns at once, skipping startQueue, updateWarningText, the body reset and the
                // save. Id 16 is enqueued only by a battery reading without the valid flag.
                if (info.isDataValid()) { //有效数据的低电量报警
                    frontBatteryNotify = false;
                    showFrontVoltageWarning(activity.getResources()
                            .getString(R.string.str_tire_front_low_battery), mImgGreenFront);


                    warningActive = true;
                    frontBatteryNotify = true;
                    info.setDataValid(false);
                    return;
                } else {

                    AlarmVoicePlayer.getInstance().enqueueAlarm(16);

                    showFrontVoltageWarning(activity.getResources()
                            .getString(R.string.str_tire_front_low_battery), mImgGreenFront);


                    warningActive = true;
                    frontBatteryNotify = true;
                }

            } else {
                // Battery normal: the regular icon is restored, blinking stops, and id 16 is
                // cancelled.
                mTvFrontVoltageValue.setVisibility(View.VISIBLE);

                showBatteryIcon(mImgFrontVoltage, mTvFrontVoltageValue);
                frontBatteryNotify = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(16);
            }


            // Starts the voice queue after all enqueue and cancel calls for this wheel are done.
            AlarmVoicePlayer.getInstance().startQueue();

            updateWarningText(1);

            // Only a battery warning remains, so the grey body stops blinking while the arrow
            // overlay stays.
            if (!(info.isHighTemp()) && !(info.isLowPressure()) && !(info.isSensorError()) && (info.isTempAlarm()) && !(info.isAlarmed())) {
                TireBlinkHelper.getInstance().stopBlink(mViewFrontGrey);
            }
            // No flag at all: full reset of the wheel's overlay, which may also close or retitle
            // the dialog.
            if (!(info.isHighTemp()) && !(info.isLowPressure()) && !(info.isSensorError()) && !(info.isTempAlarm()) && !(info.isAlarmed())) {
                resetWarningView(mImgGreenFront, mViewFrontGrey, 1);
            }

        } else if (TextUtils.equals(info.getTyreSnText().substring(0, 13), mSNRear)) {
            rearTyre = info;
            // Rear wheel uses the 02 thresholds and voice ids 41–46; otherwise it follows the
            // front logic step for step.
            TireSensorUtils.updateStatus(info, maxPressure02, minPressure02, tpInt);

            if (TireSensorUtils.isStatusPending(info)) {

                return;
            }


            if (info.isHighTemp() || info.isLowPressure() || info.isAlarmed()) {
                if (info.isAlarmed()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(41);

                    showRearBarWarning(activity.getResources()
                            .getString(R.string.str_tire_rear_leak), mImgGreenRear, mTvBarRear);


                    warningActive = true;
                    rearBarNotify = true;
                    if (warnType == 0) {
                        warnType = 9;
                    }

                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(41);

                }


                if (info.isLowPressure()) {
                    AlarmVoicePlayer.getInstance().enqueueAlarm(42);

                    showRearBarWarning(activity.getResources()
                            .getString(R.string.str_tire_rear_low_pressure), mImgGreenRear, mTvBarRear);


                    warningActive = true;
                    rearBarNotify = true;
                    if (warnType == 0) {
                        warnType = 8;
                    }

                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(42);
                }


                if (info.isHighTemp()) {

                    AlarmVoicePlayer.getInstance().enqueueAlarm(43);

                    showRearBarWarning(activity.getResources()
                            .getString(R.string.str_tire_rear_high_pressure), mImgGreenRear, mTvBarRear);


                    warningActive = true;
                    rearBarNotify = true;
                    if (warnType == 0) {
                        warnType = 7;
                    }

                } else {
                    AlarmVoicePlayer.getInstance().cancelAlarm(43);

                }


            } else {
                //取消标记
                rearBarNotify = false;
                resetTextColor(mTvBarRear);

                AlarmVoicePlayer.getInstance().cancelAlarm(41);
                AlarmVoicePlayer.getInstance().cancelAlarm(42);
                AlarmVoicePlayer.getInstance().cancelAlarm(43);


            }
            mTvBarRear.setText(rearTyre.formatPressure(mPSUnit));
            if (info.isSensorError()) {
                AlarmVoicePlayer.getInstance().enqueueAlarm(44);


                showRearTpWarning(activity.getResources()
                        .getString(R.string.str_tire_rear_high_tp), mImgGreenRear, mTvTpRear);


                warningActive = true;
                rearTpNotify = true;
                if (warnType == 0) {
                    warnType = 6;
                }

            } else {
                //取消标记
                resetTextColor(mTvTpRear);
                rearTpNotify = false;
                //停止报警
                AlarmVoicePlayer.getInstance().cancelAlarm(44);

            }
            mTvTpRear.setText(rearTyre.formatTemp(mTPUnit));

            mTvRearVoltageValue.setText(rearTyre.formatBatteryVoltage());
            mImgRearVoltage.setVisibility(View.VISIBLE);
            if (info.isTempAlarm()) { //低电量报警
                mTvRearVoltageValue.setVisibility(View.VISIBLE);

                if (warnType == 0) {
                    warnType = 4;
                }
                // Same early return as the front valid-data battery path: no voice id, no queue
                // start and no save.
                if (info.isDataValid()) {
                    rearBatteryNotify = false;
                    showRearVoltageWarning(activity.getResources()
                            .getString(R.string.str_tire_rear_low_battery), mImgGreenRear);


                    warningActive = true;
                    rearBatteryNotify = true;
                    info.setDataValid(false);
                    return;
                } else {

                    AlarmVoicePlayer.getInstance().enqueueAlarm(46);

                    showRearVoltageWarning(activity.getResources()
                            .getString(R.string.str_tire_rear_low_battery), mImgGreenRear);


                    warningActive = true;
                    rearBatteryNotify = true;


                }

            } else {
                mTvRearVoltageValue.setVisibility(View.VISIBLE);

                showBatteryIcon(mImgRearVoltage, mTvRearVoltageValue);
                //取消
                rearBatteryNotify = false;
                AlarmVoicePlayer.getInstance().cancelAlarm(46);


            }


            AlarmVoicePlayer.getInstance().startQueue();


            updateWarningText(2);

            if (!(info.isHighTemp()) && !(info.isLowPressure()) && !(info.isSensorError()) && (info.isTempAlarm()) && !(info.isAlarmed())) {
                TireBlinkHelper.getInstance().stopBlink(mViewRearGrey);
            }
            if (!(info.isHighTemp()) && !(info.isLowPressure()) && !(info.isSensorError()) && !(info.isTempAlarm()) && !(info.isAlarmed())) {
                resetWarningView(mImgGreenRear, mViewRearGrey, 2);
            }


        }


        // Persisting runs on a worker thread and is skipped when exactly one observer update has
        // been counted. Calls made before any update (mCount 0) still save.
        if (mCount == 1) {
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                mAlarmHelper.saveTyreData(info);
            }
        });
    }

    /**
     * Grey is the normal text colour; blinking is stopped so the reset colour stays visible.
     */
    public final void resetTextColor(TextView tv) {

        tv.setTextColor(Color.parseColor("#CCCCCC"));
        TireBlinkHelper.getInstance().stopBlink(tv);
    }

    /**
     * Returns at once when no dialog exists or no warning type was set in this update. The
     * branches pick a string by warnType and position (1 front, any other value rear).
     */
    public final void updateWarningText(int position) {
        if (warnDialog == null || warnType == 0) {
            return;
        }
        if (warnType == 9) {
            if (position == 1) {
                //前轮
                activity.getResources()
                        .getString(R.string.str_tire_front_leak);

            } else {
                //后轮
                activity.getResources()
                        .getString(R.string.str_tire_rear_leak);

            }


        } else if (warnType == 8) {
            if (position == 1) {
                //前轮
                activity.getResources()
                        .getString(R.string.str_tire_front_low_pressure);

            } else {
                //后轮
                activity.getResources()
                        .getString(R.string.str_tire_rear_low_pressure);

            }
        } else if (warnType == 7) {
            if (position == 1) {
                //前轮
                activity.getResources()
                        .getString(R.string.str_tire_front_high_pressure);


            } else {
                //后轮
                activity.getResources()
                        .getString(R.string.str_tire_rear_high_pressure);


            }
        } else if (warnType == 6) {
            //高温升高
            if (position == 1) {
                //前轮
                activity.getResources()
                        .getString(R.string.str_tire_front_high_tp);


            } else {
                //后轮
                activity.getResources()
                        .getString(R.string.str_tire_rear_high_tp);


            }
        } else if (warnType == 4) {
            if (position == 1) {
                //前轮
                activity.getResources()
                        .getString(R.string.str_tire_front_low_battery);


            } else {
                //后轮
                activity.getResources()
                        .getString(R.string.str_tire_rear_low_battery);


            }

        }


    }

    /**
     * Plain display with no threshold checks or voice; used in swap mode and as the refresh
     * fallback. Unlike updateTyreAlarms it is not skipped by a pending status.
     */
    public final void showTyreValues(TyreInfo info) {
        if (info == null) {
            return;
        }
        if (TextUtils.equals(info.getTyreSnText().substring(0, 13), mSNFront)) {
            frontTyre = info;
            mTvBarFront.setText(info.formatPressure(mPSUnit));
            mTvTpFront.setText(info.formatTemp(mTPUnit));
            mTvFrontVoltageValue.setVisibility(View.VISIBLE);
            mTvFrontVoltageValue.setText(info.formatBatteryVoltage());
            mImgFrontVoltage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(info.getTyreSnText().substring(0, 13), mSNRear)) {
            rearTyre = info;
            mTvBarRear.setText(info.formatPressure(mPSUnit));
            mTvTpRear.setText(info.formatTemp(mTPUnit));
            mTvRearVoltageValue.setVisibility(View.VISIBLE);
            mTvRearVoltageValue.setText(info.formatBatteryVoltage());
            mImgRearVoltage.setVisibility(View.VISIBLE);
        }
        // Same save rule as updateTyreAlarms: skipped only while mCount is 1.
        if (mCount == 1) {
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                mAlarmHelper.saveTyreData(info);
            }
        });
    }

    /**
     * The parameters shadow the front fields by name, but the method works on whatever views are
     * passed, so the rear wheel calls it too.
     */
    public final void showBatteryIcon(ImageView mImgFrontVoltage, TextView mTvFrontVoltageValue) {
        mImgFrontVoltage.setBackground(activity.getResources()
                .getDrawable(R.mipmap.icon_dianci_full));
        TireBlinkHelper.getInstance().stopBlink(mImgFrontVoltage);
        TireBlinkHelper.getInstance().stopBlink(mTvFrontVoltageValue);

        mTvFrontVoltageValue.setVisibility(View.VISIBLE);
    }

    /**
     * The parameter mTvTpFront shadows the field: the colour goes to the field through this, while
     * blinking uses the parameter. Callers pass the same view. The dialog is requested first, and
     * the notify flag stops the blinking and overlay from restarting.
     */
    public final void showFrontTpWarning(String resources, ImageView mImgGreenFront, TextView mTvTpFront) {
        showWarningDialog(resources);
        this.mTvTpFront.setTextColor(Color.parseColor("#FF0000"));

        mViewFrontGrey.setBackground(activity.getResources()
                .getDrawable(R.drawable.shape_car_front_red));
        //防止重复显示
        if (frontTpNotify) {
            return;
        }

        TireBlinkHelper.getInstance().startBlink(mTvTpFront);
        showWarningOverlay(resources, mImgGreenFront, mViewFrontGrey, false);
    }

    /**
     * For voltage warnings only the arrow blinks, and only when warnPosition is 1 or 2. Other
     * warnings blink both the arrow and the body. In both cases the red image is set and the arrow
     * is made visible.
     */
    public final void showWarningOverlay(String resources,
                                    ImageView greenImage,
                                    View redView,
                                    boolean isVoltage) {
        if (isVoltage) {
            if (warnPosition == 1) {

                TireBlinkHelper.getInstance().startBlink(greenImage);

            } else if (warnPosition == 2) {

                TireBlinkHelper.getInstance().startBlink(greenImage);
            }
        } else {

            TireBlinkHelper.getInstance().startBlink(greenImage);
            TireBlinkHelper.getInstance().startBlink(redView);
        }

        greenImage.setBackground(activity.getResources()
                .getDrawable(R.mipmap.img_motuoche_max_red1));
        greenImage.setVisibility(View.VISIBLE);


    }

    /**
     * The icon and body turn red every time. Blinking starts only when the flag is clear, and the
     * overlay is skipped when a higher warning already set warnType above 4 in this update.
     * Example: low pressure set warnType 8, so the battery icon blinks but the overlay stays as
     * the pressure warning left it.
     */
    public final void showFrontVoltageWarning(String resources, ImageView mImgGreenFront) {
        showWarningDialog(resources);
        mImgFrontVoltage.setBackground(activity.getResources()
                .getDrawable(R.mipmap.icon_dianci_full_red));


        mViewFrontGrey.setBackground(activity.getResources()
                .getDrawable(R.drawable.shape_car_front_red));
        //防止重复显示
        if (frontBatteryNotify) {
            return;
        }

        TireBlinkHelper.getInstance().startBlink(mImgFrontVoltage);
        TireBlinkHelper.getInstance().startBlink(mTvFrontVoltageValue);
        //已有更高级别的报警时不再覆盖
        if (warnType > 4) {
            return;
        }
        warnPosition = 1;
        showWarningOverlay(resources, mImgGreenFront, mViewFrontGrey, true);
    }

    /**
     * Rear version of the battery warning; it sets warnPosition 2 before the overlay.
     */
    public final void showRearVoltageWarning(String resources, ImageView mImgGreenRear) {
        showWarningDialog(resources);
        mImgRearVoltage.setBackground(activity.getResources()
                .getDrawable(R.mipmap.icon_dianci_full_red));

        mViewRearGrey.setBackground(activity.getResources()
                .getDrawable(R.drawable.shape_car_front_red));
        //防止重复显示
        if (rearBatteryNotify) {
            return;
        }

        TireBlinkHelper.getInstance().startBlink(mImgRearVoltage);
        TireBlinkHelper.getInstance().startBlink(mTvRearVoltageValue);
        //已有更高级别的报警时不再覆盖
        if (warnType > 4) {
            return;
        }
        warnPosition = 2;
        showWarningOverlay(resources, mImgGreenRear, mViewRearGrey, true);
    }

    /**
     * Rear temperature warning. The colour goes to the field, blinking to the parameter, and the
     * flag stops repeats.
     */
    public final void showRearTpWarning(String resources, ImageView mImgGreenRear, TextView mTvTpRear) {
        showWarningDialog(resources);
        this.mTvTpRear.setTextColor(Color.parseColor("#FF0000"));
        mViewRearGrey.setBackground(activity.getResources()
                .getDrawable(R.drawable.shape_car_front_red));
        //防止重复显示
        if (rearTpNotify) {
            return;
        }

        TireBlinkHelper.getInstance().startBlink(mTvTpRear);
        showWarningOverlay(resources, mImgGreenRear, mViewRearGrey, false);
    }

    /**
     * Rear bar warning: always recolours and reddens the body, but blinks and overlays only while
     * rearBarNotify is still false.
     */
    public final void showRearBarWarning(String resources, ImageView mImgGreenRear, TextView mTvBarRear) {
        showWarningDialog(resources);
        this.mTvBarRear.setTextColor(Color.parseColor("#FF0000"));
        mViewRearGrey.setBackground(activity.getResources()
                .getDrawable(R.drawable.shape_car_front_red));
        //防止重复显示
        if (rearBarNotify) {
            return;
        }

        TireBlinkHelper.getInstance().startBlink(mTvBarRear);
        showWarningOverlay(resources, mImgGreenRear, mViewRearGrey, false);
    }


    /**
     * The first bar warning in a call starts blinking, because updateTyreAlarms sets
     * frontBarNotify only after this returns.
     */
    public final void showFrontBarWarning(String resources, ImageView mImgGreenFront, TextView mTvBarFront) {

        showWarningDialog(resources);

        this.mTvBarFront.setTextColor(Color.parseColor("#FF0000"));

        mViewFrontGrey.setBackground(activity.getResources()
                .getDrawable(R.drawable.shape_car_front_red));
        //防止重复显示
        if (frontBarNotify) {
            return;
        }

        TireBlinkHelper.getInstance().startBlink(mTvBarFront);
        showWarningOverlay(resources, mImgGreenFront, mViewFrontGrey, false);

    }

    /**
     * Callers set warningActive right after this returns, so only the first warning in an active
     * period opens the dialog and sets its title. Later titles come from the poll task.
     */
    public final void showWarningDialog(String resources) {
        if (warningActive) {
            return;
        }

        if (warnDialog == null) {
            warnDialog = new WarnDialog(activity);
        }
        // Posting starts the one-second poll; the dismiss listener removes it.
        handler.post(runnable);
        warnDialog.show();

        warnDialog.setTitleText(resources);
        // The listeners are attached again on each open and replace the earlier ones on the same
        // dialog.
        warnDialog.setCloseListener(new View.OnClickListener() { //取消并且暂停蜂鸣
            @Override
            public void onClick(View v) {
                warnDialog.dismiss();
                warningActive = false;
                AlarmVoicePlayer.getInstance().clearAll();
            }
        });

        //点击dialog之外的也取消
        warnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Any dismissal, from the close button, stopAlarms or a tap outside, clears the flag,
            // empties the voice queue and stops the poll.
            @Override
            public void onDismiss(DialogInterface dialog) {
                warningActive = false;
                AlarmVoicePlayer.getInstance().clearAll();
                handler.removeCallbacks(runnable);
            }
        });
    }
}
