/*
 * Lets the user type a custom vehicle name and, on the next button, checks its length and opens
 * one of four binding screens picked by the stored car type. The two view fields are filled by the
 * matching binding class before initView wires the button. The car type reaches this view through
 * the showVehicleType callback, which stores it for the click handler to read later.
 */
package com.minerix.myapplication.mvp.diyname;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.BindFourCarActivity;
import com.minerix.myapplication.activity.BindThreeACarActivity;
import com.minerix.myapplication.activity.BindThreeBCarActivity;
import com.minerix.myapplication.activity.BindTwoCarActivity;

import app.vehicle.VehiclePresenter;
import app.vehicle.base.VehicleBasePresenter;
import app.vehicle.base.VehicleView;
import app.topbar.TopBar;

public class BindDiyNameView extends VehicleView {

    @BindView(R.id.ed_diy_name)
    public EditText mDiyName;

    @BindView(R.id.btn_next)
    public Button mBtnNext;

    /**
     * Stays null until showVehicleType or setCarType runs; a tap before that matches no branch and
     * does nothing.
     */
    public String carType;

    @Override
    public void initView() {
        TopBar.create(activity, R.string.str_vehicle_set);
        mBtnNext.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty is true for null or zero-length text but does not trim, so a name of
                // three spaces passes every check here.
                if (TextUtils.isEmpty(mDiyName.getText())) {
                    ToastUtils.showShort(R.string.string_please_input_car_name);
                    return;
                }

                // Length counts UTF-16 chars: a 20-char name is accepted, while a 21-char name
                // shows the too-long toast and stops.
                if (mDiyName.getText().toString().length() > 20) {
                    ToastUtils.showShort(R.string.str_text_long);
                    return;
                }
                if (mDiyName.getText().toString().length() < 1) {
                    ToastUtils.showShort(R.string.str_text_short);
                    return;
                }
                // TextUtils.equals tolerates a null car type; a value other than the four listed,
                // such as "car_05", falls through every branch and the screen stays as it is.
                if (TextUtils.equals(getCarType(), "car_01")) {
                    activity.addToStack(activity);
                    BindTwoCarActivity.start(activity, mDiyName.getText().toString(), false);
                } else if (TextUtils.equals(getCarType(), "car_02")) {
                    activity.addToStack(activity);
                    BindThreeACarActivity.start(activity, mDiyName.getText().toString(), false);
                } else if (TextUtils.equals(getCarType(), "car_03")) {
                    activity.addToStack(activity);
                    BindThreeBCarActivity.start(activity, mDiyName.getText().toString(), false);
                } else if (TextUtils.equals(getCarType(), "car_04")) {
                    activity.addToStack(activity);
                    BindFourCarActivity.start(activity, mDiyName.getText().toString(), false);
                }
            }
        });
    }

    public String getCarType() {
        return carType;
    }

    @Override
    public void showVehicleType(String carType) {
        setCarType(carType);
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    @Override
    public VehicleBasePresenter createPresenter() {
        return new VehiclePresenter();
    }
}
