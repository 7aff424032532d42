/*
 * Policy content screen: it wraps the base context and applies configuration changes through
 * LanguageUtils, so the app's chosen language is used.
 */
package com.minerix.myapplication.activity;

import android.content.Context;
import android.content.res.Configuration;

import com.minerix.common.policy.PolicyContentActivity;

import app.tire.util.LanguageUtils;

public class PolicyActivity extends PolicyContentActivity {
    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping here, before the base attaches the context, makes every resource lookup use the
        // wrapped context.
        super.attachBaseContext(LanguageUtils.wrapContext(newBase));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageUtils.applyConfiguration(this, newConfig);
    }

    @Override
    public boolean shouldSkipLocale() {
        // Returning true tells PolicyContentActivity to skip its own locale handling, leaving that
        // to LanguageUtils.
        return true;
    }
}
