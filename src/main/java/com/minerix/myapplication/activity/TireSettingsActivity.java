/*
 * Tire settings screen that only supplies its layout and view. start launches it with no extras,
 * getLayoutId gives the layout, and createMvpView returns the TireSettingsView that BaseActivity
 * is parameterised on.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.tiresettings.TireSettingsView;
import com.xt.common.mvp.BaseActivity;

import app.tiresettings.base.TireSettingsBaseView;

public class TireSettingsActivity extends BaseActivity<TireSettingsBaseView> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, TireSettingsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tire_settings;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Keep the super call so the base class still receives every activity result.
        super.onActivityResult(requestCode, resultCode, data);
        // BaseActivity already passes the result through the view to the presenter.
    }

    @Override
    public TireSettingsBaseView createMvpView() {
        return new TireSettingsView();
    }
}
