/*
 * Public license screen: it binds LicenseView to activity_license on a white background and is
 * launched with no extras.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.license.LicenseView;
import com.xt.common.mvp.BaseActivity;

import app.license.base.LicenseViewBase;

/**
 * 公开许可页
 */

public class LicenseActivity extends BaseActivity<LicenseViewBase> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LicenseActivity.class));
    }

    @Override
    public LicenseViewBase createMvpView() {
        return new LicenseView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_license;
    }

    @Override
    public int getBackgroundColor() {
        // This returns a color resource id, not a resolved color value. The base class is expected
        // to resolve it.
        return R.color.colorWhiteFFFFFF;
    }

}
