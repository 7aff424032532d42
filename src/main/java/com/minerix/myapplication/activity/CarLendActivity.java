/*
 * Starts the lending screen from either a Fragment or an Activity. Both starters build their
 * intent with createIntent, so the three extras always use the same keys. Both request a result
 * with code 1. When a Fragment starts it, the result arrives in that fragment's onActivityResult,
 * not the hosting activity's.
 */
package com.minerix.myapplication.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.minerix.myapplication.R;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.UserInfoBean;
import com.minerix.myapplication.mvp.carlend.CarLendView;
import com.xt.common.mvp.BaseActivity;

import device.share.ShareView;

public class CarLendActivity extends BaseActivity<ShareView> {

    public static void startFromFragment(Fragment fragment, String fromPage, ControlDevBean deviceInfoBean, UserInfoBean userInfoBean) {
        // fragment.getContext() returns null when the fragment is not attached, so call this only
        // while it is attached.
        Intent intent = createIntent(fragment.getContext(), fromPage, deviceInfoBean, userInfoBean);
        fragment.startActivityForResult(intent, 1);
    }

    public static void startFromActivity(Activity activity, String fromPage, ControlDevBean deviceInfoBean, UserInfoBean userInfoBean) {
        Intent intent = createIntent(activity, fromPage, deviceInfoBean, userInfoBean);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public ShareView createMvpView() {
        return new CarLendView();
    }

    /**
     * Puts fromPage, deviceInfoBean and userInfoBean into the intent under keys equal to their
     * parameter names.
     */
    public static Intent createIntent(Context context, String fromPage, ControlDevBean deviceInfoBean, UserInfoBean userInfoBean) {
        Intent intent = new Intent(context, CarLendActivity.class);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("deviceInfoBean", deviceInfoBean);
        intent.putExtra("userInfoBean", userInfoBean);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_lend;
    }
}
