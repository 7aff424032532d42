/*
 * Opens the screen in activity_bind_four_car with a BindFourCarView. The static start puts
 * diy_name and is_tire_match into the intent under keys equal to the parameter names.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.bindfourcar.BindFourCarView;
import com.xt.common.mvp.BaseActivity;

import bindfourcar.base.BindFourCarBaseView;

public class BindFourCarActivity extends BaseActivity<BindFourCarBaseView> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_four_car;
    }

    public static void start(Context context, String diy_name, Boolean is_tire_match) {
        Intent intent = new Intent(context, BindFourCarActivity.class);
        intent.putExtra("diy_name", diy_name);
        // is_tire_match is a boxed Boolean, so Java picks the Serializable overload of putExtra.
        intent.putExtra("is_tire_match", is_tire_match);
        context.startActivity(intent);
    }

    @Override
    public BindFourCarBaseView createMvpView() {
        return new BindFourCarView();
    }

    /**
     * Overrides only to call super and adds no handling of its own.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BaseActivity already passes the result through the view to the presenter.
    }
}
