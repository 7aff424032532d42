package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.diyname.BindDiyNameView;
import com.xt.common.mvp.BaseActivity;

import app.vehicle.base.VehicleView;

/**
 * 车辆命名
 */
public class DiyNameActivity extends BaseActivity<VehicleView> {
    /**
     * The vehicle info goes under the extra key vehicle_type.
     */
    public static void start(Context context, String vehicleInfo) {
        Intent intent = new Intent(context, DiyNameActivity.class);
        intent.putExtra("vehicle_type",vehicleInfo);
        context.startActivity(intent);
    }
    @Nullable
    @Override
    public VehicleView createMvpView() {
        return new BindDiyNameView();
    }

    /**
     * Hands every activity result to the view's presenter after the base class has
     * handled it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BaseActivity already passes the result through the view to the presenter.
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diy_name;
    }


}
