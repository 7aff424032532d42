/*
 * Shows the user-agreement screen. initView lights the status bar, builds a top bar titled with
 * the agreement string, and loads a bundled HTML page into the bound WebView, picking the asset by
 * the activity's language; createPresenter pairs the view with a LicensePresenter.
 */
package com.minerix.myapplication.mvp.license;

import android.webkit.WebView;

import butterknife.BindView;

import com.minerix.myapplication.R;

import app.license.LicensePresenter;
import app.license.base.LicensePresenterBase;
import app.license.base.LicenseViewBase;
import com.blankj.utilcode.util.ColorUtils;
import app.tire.util.LanguageUtils;
import app.topbar.TopBar;
import app.statusbar.StatusBarUtils;

public class LicenseView extends LicenseViewBase {

    @BindView(R.id.licenseWv)
    public WebView mWebView;

    @Override
    public void initView() {
        //设置状态栏
        StatusBarUtils.setLightStatusBar(activity.getWindow(), true);
        TopBar topBar = TopBar.create(activity,R.string.string_user_agreement);
        topBar.backButton.setBackgroundResource(R.mipmap.icon_back_black);
        topBar.titleView.setTextColor(ColorUtils.getColor(R.color.colorBlack000000));
        topBar.titleView.setText(R.string.string_user_agreement);

        // JavaScript is enabled before loading, so scripts inside the asset page can run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        String url;
        // Only a Chinese language result selects the values-zh-rCN page; every other language
        // falls back to the default values page.
        if (LanguageUtils.isChineseLanguage(activity)){
            url = "file:///android_asset/multi_language/values-zh-rCN/license.html";
        }else {
            url = "file:///android_asset/multi_language/values/license.html";
        }
        mWebView.loadUrl(url);
        // A color of 0 is fully transparent, so the layout behind the page shows through.
        mWebView.setBackgroundColor(0);
    }

    @Override
    public LicensePresenterBase createPresenter() {
        return new LicensePresenter();
    }
}
