/*
 * Shows one device's general settings and handles their clicks. initView reads the mode and front
 * serial from the launching intent's extras, binds the click handlers, then loads the stored
 * screen-on flag from a preference file named by that serial. The screen-on toggle only flips the
 * in-memory field and the button background. Restore clears that preference file, closes the
 * activity stack and rebuilds the log name from the mode and the selected device. It then deletes
 * that log file and starts the car screen that matches the mode.
 */
package com.minerix.myapplication.mvp.general;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.FourCarActivity;
import com.minerix.myapplication.activity.ThreeACarActivity;
import com.minerix.myapplication.activity.ThreeBCarActivity;
import com.minerix.myapplication.activity.TwoCarActivity;
import com.minerix.myapplication.activity.WarnToneActivity;
import com.minerix.myapplication.dialog.InitTireDialog;

import app.topbar.TopBar;
import app.tire.util.LogFileWriter;
import app.device.SelectedDeviceManager;
import app.mvp.general.GeneralPresenter;
import app.mvp.general.base.GeneralPresenterBase;
import app.mvp.general.base.GeneralBaseView;

/**
 * Settings screen for one device: warning tone, the screen-on switch and factory restore. The
 * screen-on choice is held in memory and only written by saveScreenOnSetting.
 */
public class GeneralView extends GeneralBaseView {
    @BindView(R.id.view_warn_tone)
    public View mViewWarnTone;
    @BindView(R.id.img_screen_on_more)
    public ImageView mImgScreenOnMore;
    @BindView(R.id.view_restore_factory_set)
    public View mViewRestoreFactorySet;
    public String logName;
    public String tpmsMode;
    public String frontSn;
    /**
     * Starts as true, the same default initScreenState uses when nothing is stored, so the field
     * and the button agree before any click.
     */
    public Boolean screenOn = true;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @Override
    public GeneralPresenterBase createPresenter() {
        return new GeneralPresenter();
    }

    @Override
    public void saveScreenOnSetting() {
        // editor is only set at the end of initScreenState, so a save before that point, or after
        // preferences came back null, does nothing.
        if (editor == null) return;
        editor.putBoolean("isScreenOn", screenOn);
        editor.commit();
    }

    @Override
    public void initView() {
        TopBar.create(activity, R.string.str_general);
        Intent intent = activity.getIntent();
        // Both values must be present as intent extras; frontSn names the preference file and
        // tpmsMode picks the log prefix and the screen opened after restore.
        tpmsMode = intent.getExtras().getString("tpms_mode");
        frontSn = intent.getExtras().getString("mFrontSn");
        // Listeners are bound before initScreenState because it replays a click on the toggle;
        // with no listener that click would change nothing.
        bindListeners();
        initScreenState();
    }

    public final void initScreenState() {
        // One preference file per front serial, so each device keeps its own isScreenOn value.
        preferences = getActivity().getSharedPreferences(frontSn, Context.MODE_PRIVATE);
        if (preferences == null) return;
        Boolean isScreenOn = preferences.getBoolean("isScreenOn", true);
        if (!isScreenOn) {
            // Running the toggle's listener moves screenOn from its default true to false and
            // shows the grey background, matching the stored off state without writing anything.
            mImgScreenOnMore.performClick();
        }
        editor = preferences.edit();
    }

    public final void bindListeners() {
        mViewWarnTone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WarnToneActivity.start(activity);
            }
        });
        mImgScreenOnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grey means off and yellow means on. Only the field changes here, and saveScreenOnSetting
                // saves it.
                if (screenOn) {
                    mImgScreenOnMore.setBackground(activity.getDrawable(R.mipmap.icon_button_grey));
                    screenOn = false;
                } else {
                    mImgScreenOnMore.setBackground(activity.getDrawable(R.mipmap.icon_button_yellow));
                    screenOn = true;
                }
            }
        });
        mViewRestoreFactorySet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final InitTireDialog dialog = new InitTireDialog(activity);
                dialog.show();
                dialog.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no preference file the dialog stays open and nothing is reset.
                        if (preferences == null)
                            return;
                        //清空
                        editor.clear();
                        // commit writes synchronously, so the empty file is on disk before the
                        // activities are closed below.
                        editor.commit();
                        ToastUtils.showShort(R.string.str_init_tire_success);
                        dialog.dismiss();
                        activity.addToStack(activity);
                        activity.finishAll();
                        //修改log文件名
                        updateLogName();
                        //删除log内容
                        LogFileWriter.delete(Utils.getApp().getExternalCacheDir().getAbsolutePath() + "/log/" + getLogName() + ".txt");
                        //跳转到最初页面
                        if (TextUtils.equals(tpmsMode, "20")) {
                            // The four mode strings each open their own screen, so "32" opens
                            // ThreeACarActivity; any other mode opens nothing after the stack is
                            // closed.
                            TwoCarActivity.start(activity, null, false);
                        } else if (TextUtils.equals(tpmsMode, "32")) {
                            ThreeACarActivity.start(activity, null, false);
                        } else if (TextUtils.equals(tpmsMode, "34")) {
                            ThreeBCarActivity.start(activity, null, false);
                        } else if (TextUtils.equals(tpmsMode, "40")) {
                            FourCarActivity.start(activity, null, false);
                        }
                    }
                });
            }
        });
    }

    public final void updateLogName() {
        // Builds "<model>_<device name>_<device serial>". For mode "40", name A and serial B this
        // gives "4轮_A_B". For any other mode model stays null and concatenation writes the text
        // "null" in its place.
        String model = null;
        if (TextUtils.equals(tpmsMode, "20")) {
            model = "2轮";
        } else if (TextUtils.equals(tpmsMode, "32")) {
            model = "3轮A款";
        } else if (TextUtils.equals(tpmsMode, "34")) {
            model = "3轮B款";
        } else if (TextUtils.equals(tpmsMode, "40")) {
            model = "4轮";
        }
        String name = model + "_" + SelectedDeviceManager.getInstance().getDevice().getIbdr_name()
                + "_" + SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
        // logName is only set here, so the restore handler calls this before it reads getLogName
        // for the file path.
        setLogName(name);
    }

    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

}
