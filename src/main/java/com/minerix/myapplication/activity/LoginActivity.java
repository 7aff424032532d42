/*
 * Login screen whose view and layout both depend on the int unitareacode stored in the phonecode
 * shared preferences. createMvpView opens those preferences and picks LoginNewViewCN or
 * LoginNewView. getLayoutId then reads the same key to pick the matching layout, so it relies on
 * createMvpView having run first. A result code of 1 from a child activity starts LoginActivity
 * again.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.LoginNewView;
import com.minerix.myapplication.mvp.LoginNewViewCN;
import com.xt.common.mvp.BaseActivity;

import app.login.LoginBaseView;

public class LoginActivity extends BaseActivity<LoginBaseView> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Assigned only in createMvpView; it is null until that has run.
     */
    public SharedPreferences preferences;

    @Override
    public int getLayoutId() {
        // An area code of 0 (unset) or 86 picks the CN layout, and any other value picks the
        // general one. This must match createMvpView.
        if (preferences.getInt("unitareacode", 0) == 0) {
            return R.layout.activity_login_new_cn;
        } else if (preferences.getInt("unitareacode", 0) == 86) {
            return R.layout.activity_login_new_cn;
        } else {
            return R.layout.activity_login_new;
        }
    }

    @Override
    public int getBackgroundColor() {
        return R.color.colorBlack000000;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is acted on. It starts a new LoginActivity from the view's activity,
        // and this instance is not finished here.
        if (resultCode == 1) {
            start(mvpView.getActivity());
        }
    }

    @Override
    public LoginBaseView createMvpView() {
        // Read from the application context, so the choice is the same whichever activity wrote
        // the area code. For example, code 44 gives LoginNewView with activity_login_new.
        preferences = Utils.getApp().getSharedPreferences("phonecode", Context.MODE_PRIVATE);
        // The same three-way split as getLayoutId. Changing one without the other would pair a
        // view with the wrong layout.
        if (preferences.getInt("unitareacode", 0) == 0) {
            return new LoginNewViewCN();
        } else if (preferences.getInt("unitareacode", 0) == 86) {
            return new LoginNewViewCN();
        } else {
            return new LoginNewView();
        }

    }

}
