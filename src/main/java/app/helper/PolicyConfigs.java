/*
 * Builds the configuration objects for the privacy consent dialog and for the user agreement and
 * privacy policy detail pages. Each starts from the library defaults and has fields overwritten
 * with this app's strings, colors and PolicyActivity. Both detail configs go through
 * applyDetailsStyle, which applies one dark theme and then picks the title from isPolicy. The
 * dialog config carries only resource ids and the two button listeners.
 */
package app.helper;

import android.graphics.Color;

import com.minerix.common.bean.policy.AgreementPolicyDetailsConfig;
import com.minerix.common.bean.policy.PolicyDialogConfig;
import com.minerix.myapplication.activity.PolicyActivity;
import com.minerix.unitesafecar.R;

import app.filter.DialogFilter;

public class PolicyConfigs {
    public static PolicyDialogConfig createPolicyConfig(DialogFilter onClickListener) {
        // With this overload the left button gets no listener.
        return createPolicyConfig(null, onClickListener);
    }

    public static AgreementPolicyDetailsConfig createUserAgreementConfig() {
        final AgreementPolicyDetailsConfig agreementPolicyDetailsConfig = AgreementPolicyDetailsConfig.getDefaultUserAgreementConfig();
        return applyDetailsStyle(agreementPolicyDetailsConfig, false);
    }

    /**
     * mListenter goes to the left button and onClickListener to the right; the text fields set
     * below take resource ids, not literal strings.
     */
    public static PolicyDialogConfig createPolicyConfig(DialogFilter mListenter, DialogFilter onClickListener) {
        final PolicyDialogConfig policyDialogConfig = PolicyDialogConfig.getDefaultConfig();
        policyDialogConfig.titleStrId = R.string.string_policy;
        policyDialogConfig.contentStrId = R.string.string_policy_content;
        policyDialogConfig.leftStrId = R.string.string_policy1;
        policyDialogConfig.rightStrId = R.string.string_policy2;
        setButtonListeners(policyDialogConfig, mListenter, onClickListener);
        return policyDialogConfig;
    }

    /**
     * Mutates the passed config and returns the same object, so callers can chain it onto a fresh
     * default.
     */
    public static AgreementPolicyDetailsConfig applyDetailsStyle(AgreementPolicyDetailsConfig agreementPolicyDetailsConfig, boolean isPolicy) {
        agreementPolicyDetailsConfig.detailsActivity = PolicyActivity.class;
        agreementPolicyDetailsConfig.backImageSrc = R.mipmap.icon_back_white;
        // Status bar text is kept light to match the black title bar and content background set
        // below.
        agreementPolicyDetailsConfig.isStatusBarTextBlack = false;
        agreementPolicyDetailsConfig.titleBarBgColor = Color.BLACK;
        agreementPolicyDetailsConfig.titleColor = Color.WHITE;
        agreementPolicyDetailsConfig.contentBgColor = Color.BLACK;
        agreementPolicyDetailsConfig.contentColor = Color.WHITE;
        agreementPolicyDetailsConfig.isStatusBarImmerSion = true;
        agreementPolicyDetailsConfig.fakeStatusBarBgColor = Color.TRANSPARENT;
        agreementPolicyDetailsConfig.enableElevation = false;
        agreementPolicyDetailsConfig.currentMulitDirId = R.string.assetMultiLanguageDir;
        // The title is set last, so it replaces whatever title id the default config carried.
        setAgreementTitle(agreementPolicyDetailsConfig, isPolicy);
        return agreementPolicyDetailsConfig;
    }

    public static void setButtonListeners(
            PolicyDialogConfig dialogConfig,
            DialogFilter mListenter,
            DialogFilter onClickListener
    ) {
        // A null config is ignored rather than raising.
        if (dialogConfig == null) return;
        dialogConfig.leftBtnClickListenter = mListenter;
        dialogConfig.rightBtnClickListenter = onClickListener;
    }

    /**
     * Unlike the overloads that return a PolicyDialogConfig, this one returns the privacy policy
     * details page config.
     */
    public static AgreementPolicyDetailsConfig createPolicyConfig() {
        final AgreementPolicyDetailsConfig agreementPolicyDetailsConfig = AgreementPolicyDetailsConfig.getDefaultPolicyConfig();
        return applyDetailsStyle(agreementPolicyDetailsConfig, true);
    }

    public static void setAgreementTitle(AgreementPolicyDetailsConfig agreementPolicyDetailsConfig, boolean isPolicy) {
        if (isPolicy) {
            agreementPolicyDetailsConfig.titleId = R.string.string_policy;
        } else {
            agreementPolicyDetailsConfig.titleId = R.string.string_user_agreement;
        }
    }
}
