/*
 * Country code selection screen: it binds a CountryCodeView to layout_select_country.
 */
package com.minerix.myapplication.activity;

import androidx.annotation.Nullable;

import com.minerix.myapplication.R;
import com.xt.common.mvp.BaseActivity;

import app.main.client.ui.countrycode.CountryCodeActivity;
import app.main.client.ui.countrycode.CountryCodeView;

/**
 * 选择国家区号
 */
public class SelectCountryActivity extends BaseActivity<CountryCodeView> {
    @Nullable
    @Override
    public CountryCodeView createMvpView() {
        // CountryCodeActivity is used here as the MVP view object, not launched as an activity.
        return new CountryCodeActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_select_country;
    }
}
