package app.util;

import android.app.Activity;

import androidx.annotation.StringRes;

import app.filter.DialogFilter;
import app.filter.StringFilter;
import app.widget.PolicyDialog;

/**
 * Builds the consent dialog with its button and link handlers.
 */
public class HandlerListener {

    /**
     * showLeftButton false leaves only the agree button (consent already given).
     */
    public static PolicyDialog buildPolicyDialog(Activity activity, DialogFilter doLeft, DialogFilter doRight, StringFilter linkHandler,
                                                 @StringRes int titleId, @StringRes int contentId,
                                                 @StringRes int leftBtnTxtRes, @StringRes int rightBtnTxtRes, boolean showLeftButton) {
        return new PolicyDialog(activity, doLeft, doRight, linkHandler, titleId, contentId, leftBtnTxtRes, rightBtnTxtRes, showLeftButton);
    }
}
