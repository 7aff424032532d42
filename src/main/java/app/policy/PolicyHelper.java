/*
 * Builds the startup policy dialog and records whether the user agreed, as a boolean in
 * SharedPreferences. Link clicks in the dialog text go first to an optional caller filter, then to
 * a lookup that maps "userAgreement" and "privacyPolicy" to a config, passes it to the details
 * activity through a static setConfig found by reflection, and starts that activity. The left
 * button clears the flag and, unless the caller's filter returns true, dismisses and closes the
 * app's tasks. The right button sets the flag and dismisses unless the caller's filter returns
 * true. isAgreed reads the same preference.
 */
package app.policy;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import androidx.annotation.StringRes;

import com.minerix.common.bean.policy.AgreementPolicyDetailsConfig;
import com.minerix.common.bean.policy.PolicyDialogConfig;
import com.minerix.common.policy.PolicyContentActivity;

import app.filter.DialogFilter;
import app.filter.StringFilter;

import app.widget.PolicyDialog;
import app.util.HandlerListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class PolicyHelper {

    /**
     * A null config yields a null dialog, so callers must check the result.
     */
    public static PolicyDialog showPolicyDialog(Activity activity, PolicyDialogConfig config, AgreementPolicyDetailsConfig userAgreementConfig, AgreementPolicyDetailsConfig privacyConfig) {
        if (config == null)
            return null;

        return showPolicyDialog(activity, config.mContentOnSpanClickListenter
                , config.leftBtnClickListenter, config.rightBtnClickListenter
                , userAgreementConfig, privacyConfig
                , config.titleStrId, config.contentStrId, config.leftStrId, config.rightStrId);
    }

    public static PolicyDialog showPolicyDialog(Activity activity, StringFilter stringFilterListener
            , DialogFilter doLeft, DialogFilter doRight
            , AgreementPolicyDetailsConfig userAgreementConfig, AgreementPolicyDetailsConfig privacyConfig
            , @StringRes int titleId, @StringRes int contentId, @StringRes int leftBtnTxtRes, @StringRes int rightBtnTxtRes) {
        // The link handler is built first so the dialog receives it at construction.
        StringFilter linkHandler = createLinkHandler(activity, stringFilterListener, userAgreementConfig, privacyConfig);
        return createPolicyDialog(activity, doLeft, doRight, linkHandler, titleId, contentId, leftBtnTxtRes, rightBtnTxtRes);
    }

    public static StringFilter createLinkHandler(Context context, StringFilter mStringFilterListener, AgreementPolicyDetailsConfig userAgreementConfig, AgreementPolicyDetailsConfig privacyConfig) {
        return new StringFilter() {

            @Override
            public boolean accept(String url) {
                // A caller filter that returns true claims the link, and the built-in lookup below
                // is skipped.
                if (mStringFilterListener != null
                        && mStringFilterListener.accept(url)) {
                    return false;
                } else {
                    AgreementPolicyDetailsConfig config = null;
                    // Only these two exact strings map to a config; any other link leaves config
                    // null and returns without opening anything.
                    if ("userAgreement".equals(url)) {
                        config = userAgreementConfig;
                    } else if ("privacyPolicy".equals(url)) {
                        config = privacyConfig;
                    }

                    if (config == null)
                        return false;

                    // A config without a detailsActivity opens nothing.
                    if (config != null && config.detailsActivity != null) {
                        // The config is stored through the static setter before the activity is
                        // started.
                        pushConfig(config.detailsActivity, config);
                        context.startActivity(new Intent(context, config.detailsActivity));
                    }
                }

                // Every path returns false.
                return false;
            }
        };
    }

    public static void pushConfig(Class<? extends Activity> detailsActivity, AgreementPolicyDetailsConfig config) {
        if (detailsActivity == null)
            return;

        try {
            // getDeclaredMethod only sees methods declared on this exact class, not inherited
            // ones, and invoke with a null target requires the method to be static.
            Method method = detailsActivity.getDeclaredMethod("setConfig", AgreementPolicyDetailsConfig.class);
            if (method != null) {
                method.setAccessible(true);
                method.invoke(null, config);
            }
        } catch (NoSuchMethodException e) {
            // Records whether the fallback succeeded, so the first exception is printed only when
            // both lookups fail.
            boolean set = false;
            // fall back to the static setter of the common base activity
            if (PolicyContentActivity.class.isAssignableFrom(detailsActivity)) {
                try {
                    Method method = PolicyContentActivity.class.getDeclaredMethod("setConfig", AgreementPolicyDetailsConfig.class);
                    if (method != null) {
                        method.setAccessible(true);
                        method.invoke(null, config);
                    }
                    set = true;
                } catch (NoSuchMethodException e1) {
                    e1.printStackTrace();
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (InvocationTargetException e1) {
                    e1.printStackTrace();
                }
            }
            if (!set) {
                e.printStackTrace();
            }
        } catch (IllegalAccessException e) {
            // Failures are only printed, not rethrown, so the caller still starts the activity
            // without the config having been set.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public static PolicyDialog createPolicyDialog(Activity activity, DialogFilter doLeft, DialogFilter doRight
            , StringFilter linkHandler
            , @StringRes int titleId, @StringRes int contentId, @StringRes int leftBtnTxtRes, @StringRes int rightBtnTxtRes) {
        // Uses the same preference file and key as isAgreed; the two must be changed together.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("", Context.MODE_PRIVATE);
        // Read once when the dialog is built; later clicks do not refresh it.
        boolean isAgreed = sharedPreferences.getBoolean("isArgee", false);
        PolicyDialog dialog = HandlerListener.buildPolicyDialog(activity, new DialogFilter() {
            @Override
            public boolean matches(View view, Dialog dialog) {
                // The flag is cleared and committed synchronously before the caller's filter runs,
                // so declining revokes an earlier agreement.
                sharedPreferences.edit().putBoolean("isArgee", false).commit();
                // A caller filter returning true means it handled the click, and the
                // dismiss-and-close steps are skipped.
                if (doLeft == null || !doLeft.matches(view, dialog)) {
                    dialog.dismiss();

                    ActivityManager mActivityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                    // From API 21 every app task is finished and removed; on older versions the
                    // process exits instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        List<ActivityManager.AppTask> appTaskList = mActivityManager.getAppTasks();
                        for (int i = 0; i < appTaskList.size(); i++) {
                            ActivityManager.AppTask appTask = appTaskList.get(i);
                            appTask.finishAndRemoveTask();
                        }
                    } else {
                        System.exit(0);
                    }
                }

                return false;
            }
        }, new DialogFilter() {
            @Override
            public boolean matches(View view, Dialog dialog) {
                // Agreement is committed before doRight runs, so the caller's filter already sees
                // isAgreed return true.
                sharedPreferences.edit().putBoolean("isArgee", true).commit();
                if (doRight == null || !doRight.matches(view, dialog)) {
                    dialog.dismiss();
                }
                return false;
            }
        }, linkHandler, titleId, contentId, leftBtnTxtRes, rightBtnTxtRes, !isAgreed);
        // Neither the back key nor a touch outside can close the dialog, so the user must press a
        // button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        return dialog;
    }

    public static boolean isAgreed(Context context) {
        // Returns false when the user has never pressed either button.
        return context.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("isArgee", false);
    }
}
