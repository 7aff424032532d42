/*
 * Binds GeneralView to activity_general. A static start method passes a serial and a type as
 * extras.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.general.GeneralView;
import com.xt.common.mvp.BaseActivity;

import app.mvp.general.base.GeneralBaseView;

public class GeneralActivity extends BaseActivity<GeneralBaseView> {

    public static void start(Context context, String mDevSn, String mDevType) {
        Intent intent = new Intent(context, GeneralActivity.class);
        // The serial argument is stored under tpms_mode and the type argument under mFrontSn.
        // Readers must use exactly these keys.
        intent.putExtra("tpms_mode", mDevSn);
        intent.putExtra("mFrontSn", mDevType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_general;
    }

    @Override
    public GeneralBaseView createMvpView() {
        return new GeneralView();
    }

}
