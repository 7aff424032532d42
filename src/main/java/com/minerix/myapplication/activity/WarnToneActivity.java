package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.xt.common.mvp.BaseActivity;

import app.tyre2.PelsaVoActivity;
import app.tyre.base2.PelsaVoView;

public class WarnToneActivity extends BaseActivity<PelsaVoView> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_warn_tone;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WarnToneActivity.class));
    }

    @Override
    public PelsaVoView createPresenter() {
        // The warning tone screen reuses PelsaVoActivity as its presenter rather than a view
        // of its own.
        return new PelsaVoActivity();
    }
}
