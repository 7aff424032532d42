/*
 * Bundles the settings a policy dialog reads: string resource ids for the title, body and both
 * buttons, preset to the policy strings, and optional callbacks for the two buttons and for
 * clickable spans in the body.
 */
package com.minerix.common.bean.policy;

import androidx.annotation.StringRes;

import com.minerix.common.R;

import app.filter.DialogFilter;
import app.filter.StringFilter;

public class PolicyDialogConfig {

    @StringRes
    public int titleStrId = R.string.strPolicyTitle;
    @StringRes
    public int contentStrId = R.string.strPolicyContent;
    @StringRes
    public int leftStrId = R.string.strPolicyUnAgree;
    @StringRes
    public int rightStrId = R.string.strPolicyAgree;

    public DialogFilter leftBtnClickListenter;
    public DialogFilter rightBtnClickListenter;

    public StringFilter mContentOnSpanClickListenter;

    /**
     * Returns a new instance on each call, so callers can change its fields without touching other
     * configs.
     */
    public static PolicyDialogConfig getDefaultConfig(){
        return new PolicyDialogConfig();
    }

}
