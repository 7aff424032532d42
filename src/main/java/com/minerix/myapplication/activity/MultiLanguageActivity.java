/*
 * Language selection screen: it binds MultiLanguageView, typed as MultiLanguageBaseView, to the
 * activity_multi_language layout.
 */
package com.minerix.myapplication.activity;

import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.multilanguage.MultiLanguageView;
import com.xt.common.mvp.BaseActivity;

import multilanguage.base.MultiLanguageBaseView;

public class MultiLanguageActivity extends BaseActivity<MultiLanguageBaseView> {
    @Override
    public MultiLanguageBaseView createMvpView() {
        return new MultiLanguageView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_multi_language;
    }
}
