/*
 * Checks a drawn lock pattern against the stored gesture password. The stored value is decrypted
 * with the stored cipher key, which is passed for both further arguments, then hex-decoded to the
 * bytes LockPatternUtil compares with the drawn cells. The result goes through applyStatus, which
 * sets the message, its color and the pattern display, and on a match asks the presenter to go
 * back. The static helpers all read one boolean intent extra. forgetGesturePassword sets that
 * extra to true when it opens LoginActivity.
 */
package com.minerix.myapplication.mvp.gesturepassword;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.star.lockpattern.util.LockPatternUtil;
import com.star.lockpattern.widget.LockPatternView;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.LoginActivity;

import app.topbar.TopBar;
import app.tire.util.AesCipherUtils;
import app.common.lib.util.ResUtils;
import app.util.WindowUtils;
import app.device.AppDataStore;
import app.mvp.gesturepassword.GesturePasswordPresenter;
import app.mvp.gesturepassword.GesturePasswordBasePresenter;
import app.mvp.gesturepassword.GesturePasswordBaseView;

import java.util.List;

public class GesturePasswordView extends GesturePasswordBaseView {

    @BindView(R.id.lockPatternView)
    public LockPatternView lockPatternView;
    @BindView(R.id.textViewMsg)
    public TextView textViewMsg;
    @BindView(R.id.textViewForgetGesture)
    public TextView textViewForgetGesture;

    public LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // A new stroke cancels the delayed clear left by an earlier ERROR, so the fresh
            // drawing is not wiped while it is being drawn.
            lockPatternView.removePostClearPatternRunnable();
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> list) {
            // A null cell list leaves the status unchanged.
            if (list != null) {
                String pwPatternCipher = AppDataStore.getGesturePassword();
                String pin = AppDataStore.getCipherKey();
                String privateKey = AesCipherUtils.decryptToString(pwPatternCipher, pin, pin);//解密
                // The decrypted text is a hex string; for example "0102" becomes the two bytes 1
                // and 2 used for the comparison.
                byte[] pwPattern = ConvertUtils.hexString2Bytes(privateKey);
                if (LockPatternUtil.checkPattern(list, pwPattern)) {
                    applyStatus(Status.CORRECT);
                } else {
                    applyStatus(Status.ERROR);
                }
            }
        }
    };

    public static boolean isForgetGesture(Activity activity) {
        // Missing extra counts as false, so a normal launch is not treated as the forgot flow.
        return activity.getIntent().getBooleanExtra(getForgetExtraName(), false);
    }

    public static String getForgetExtraName() {
        return "intentExtraNameForgetGesturePassword";
    }

    /**
     * After a login reached through "forgot gesture", a new gesture is created.
     */
    public static boolean needCreateGesturePassword(Activity activity) {
        return isForgetGesture(activity);
    }

    /**
     * The creation screen carries the forgot flag of the screen that opened it.
     */
    public static String getExtraKey() {
        return getForgetExtraName();
    }

    /**
     * Paired with getExtraKey, so the flag is passed on to the next screen unchanged.
     */
    public static boolean getExtraValue(Activity activity) {
        return isForgetGesture(activity);
    }

    /**
     * A gesture created in the forgot flow goes on to the device screen; one created from settings
     * just closes.
     */
    public static boolean shouldStartDevActivity(Activity activity) {
        return isForgetGesture(activity);
    }

    @Override
    public GesturePasswordBasePresenter createPresenter() {
        return new GesturePasswordPresenter();
    }

    @Override
    public void initView() {
        WindowUtils.applyTransparentStatus(activity);
        // The top-bar back button is hidden, so this screen is left through a correct pattern or
        // the forgot link.
        TopBar.create(activity, ResUtils.getStringRes(R.string.string_gesture)).backButton.setVisibility(View.GONE);
        lockPatternView.setOnPatternListener(patternListener);
        applyStatus(Status.DEFAULT);
    }

    public final void onPatternVerified() {
        presenter.goBack();
    }

    /**
     * For ERROR the message shows the error text in its color, the pattern is drawn in error mode,
     * and it is cleared 600 ms later. CORRECT resets the display and hands off to the presenter.
     */
    public final void applyStatus(Status status) {
        textViewMsg.setText(status.str);
        textViewMsg.setTextColor(status.color);

        switch (status) {
            case DEFAULT: {
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            }
            case ERROR: {
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                lockPatternView.postClearPatternRunnable(600L);
                break;
            }
            case CORRECT: {
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                onPatternVerified();
                break;
            }
        }
    }

    //忘记手势密码
    @OnClick(R.id.textViewForgetGesture)
    public void forgetGesturePassword() {
        Intent intent = new Intent(activity, LoginActivity.class);
        // This is the extra the static helpers read, so they report the forgot flow for an
        // activity started with this intent.
        intent.putExtra(getForgetExtraName(), true);
        activity.startActivity(intent);
    }

    /**
     * Colors are opaque ARGB values. DEFAULT and CORRECT share the same color and empty text, so
     * only ERROR shows a message.
     */
    public enum Status {
        DEFAULT("", 0xff74747b),
        /**
         * The error text is resolved once, when the enum is first initialized.
         */
        ERROR(ResUtils.getStringRes(R.string.string_gesture_password_error), 0xfff33232),
        CORRECT("", 0xff74747b);

        public String str;
        public int color;

        Status(String str, int color) {
            this.str = str;
            this.color = color;
        }
    }

}
