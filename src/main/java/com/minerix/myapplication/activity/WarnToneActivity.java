/*
 * Warning-tone screen that starts with no extras, inflates its own layout, and hands BaseActivity
 * a WarnToneViewImpl as the WarnToneView.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.xt.common.mvp.BaseActivity;

import app.warntone.WarnToneViewImpl;
import app.warntone.base.WarnToneView;

public class WarnToneActivity extends BaseActivity<WarnToneView> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_warn_tone;
    }

    /**
     * A non-activity Context needs FLAG_ACTIVITY_NEW_TASK, which this method does not add.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WarnToneActivity.class));
    }

    @Override
    public WarnToneView createMvpView() {
        // The warning tone screen's view is WarnToneViewImpl, which creates its own presenter.
        return new WarnToneViewImpl();
    }
}
