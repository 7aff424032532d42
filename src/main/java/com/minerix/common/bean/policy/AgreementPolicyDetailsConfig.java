package com.minerix.common.bean.policy;

import android.app.Activity;
import android.graphics.Color;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.minerix.common.R;
import com.minerix.common.policy.PolicyContentActivity;

import java.util.Locale;

/**
 * What a user-agreement or privacy-policy page shows and how. The text is the HTML file
 * contentFileName in assets/multiLanguageRootPath/&lt;string currentMulitDirId&gt;/ (falling back to
 * .../values/), unless onlineUrlContent names a page to load instead.
 */
public class AgreementPolicyDetailsConfig {
    public static final String ASSET_ROOT = "multi_language";
    public static final String USER_AGREEMENT_FILE = "license.html";
    public static final String PRIVACY_POLICY_FILE = "privacy_policy.html";

    /**
     * Page that shows this config; null makes the link do nothing.
     */
    public Class<? extends Activity> detailsActivity = PolicyContentActivity.class;

    @StringRes
    public int titleId = -1;
    public int titleColor = Color.WHITE;
    public int titleBarBgColor = PolicyContentActivity.defaultColor;
    @DrawableRes
    public int titleBarBgResId = -1;
    @DrawableRes
    public int backImageSrc = R.mipmap.icon_back_white;
    public Integer backBtnTintColor;
    public boolean enableElevation = true;

    public int contentBgColor = Color.WHITE;
    public int contentColor = 0xFF333333;
    public boolean forceApplyContentColor;

    /**
     * Null chooses dark or light status bar text by the other switches.
     */
    public Boolean isStatusBarTextBlack;
    public boolean enableStatusBarTextColorDynamic = true;
    public boolean enableDynamicStatusBarColor = true;
    public boolean isStatusBarImmerSion = true;
    public Integer fakeStatusBarBgColor;

    /**
     * Language of the page; null keeps the application's.
     */
    public Locale mLocale;

    public CharSequence onlineUrlContent;
    public String multiLanguageRootPath = ASSET_ROOT;
    @StringRes
    public int currentMulitDirId = R.string.assetMultiLanguageDir;
    public String contentFileName;
    public boolean useWebViewShow = true;
    /**
     * Run in the page once loaded; a full "javascript:" URL.
     */
    public String javascript;

    public static AgreementPolicyDetailsConfig getDefaultUserAgreementConfig() {
        AgreementPolicyDetailsConfig config = new AgreementPolicyDetailsConfig();
        config.contentFileName = USER_AGREEMENT_FILE;
        return config;
    }

    public static AgreementPolicyDetailsConfig getDefaultPolicyConfig() {
        AgreementPolicyDetailsConfig config = new AgreementPolicyDetailsConfig();
        config.contentFileName = PRIVACY_POLICY_FILE;
        return config;
    }

    /**
     * Called when the page has set up its views; override to adjust them.
     */
    public void onInitPolicyContentActivity(PolicyContentActivity activity) {
    }
}
