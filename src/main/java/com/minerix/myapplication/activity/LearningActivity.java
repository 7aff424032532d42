package com.minerix.myapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.minerix.myapplication.mvp.learnkey.LearnView;
import com.xt.common.mvp.BaseActivity;


/**
 * 设备配对学习页
 */

public class LearningActivity extends BaseActivity<LearnView> {

    /**
     * Filled from the Intent in beforeCreate. It is true when the extra is missing.
     */
    public boolean backToLastPage;

    public String deviceMode;
    public String deviceSn;
    public String secretKey;
    public String productId;

    /**
     * @param backLastPage 是否返回原页面
     */
    public static void start(Activity activity, String deviceSn, String deviceMode, String secretKey, String productId, boolean backLastPage) {
        Intent intent = new Intent(activity, LearningActivity.class);
        intent.putExtra("devMode", deviceMode);
        intent.putExtra("devSn", deviceSn);
        intent.putExtra("backLastPage", backLastPage);
        intent.putExtra("mSecretKey", secretKey);
        intent.putExtra("pdid",productId);
        // Request code 369 lets the caller tell this result apart in onActivityResult.
        activity.startActivityForResult(intent, 369);
    }

    /**
     * The fields must be read here, before createMvpView passes them to LearnView.
     */
    @Override
    public void beforeCreate(@Nullable Bundle savedInstanceState) {
        super.beforeCreate(savedInstanceState);
        Intent intent = getIntent();
        backToLastPage = intent.getBooleanExtra("backLastPage", true);
        deviceMode = intent.getStringExtra("devMode");
        deviceSn = intent.getStringExtra("devSn");
        secretKey = intent.getStringExtra("mSecretKey");
        productId = intent.getStringExtra("pdid");
    }

    /**
     * The layout comes from the view, so it must already exist.
     */
    @Override
    public int getLayoutId() {
        return mvpView.getLayoutRes();
    }

    @Override
    public void onBackPressed() {
        // The view may consume Back. Only when it returns false does the default finish run.
        if (mvpView.handleBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    public LearnView createMvpView() {
        return new LearnView(deviceSn,deviceMode,secretKey,productId,backToLastPage);
    }
}
