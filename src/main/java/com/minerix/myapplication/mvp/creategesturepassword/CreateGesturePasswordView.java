/*
 * Lets the user set a gesture unlock pattern by drawing it twice. The first pattern of at least
 * four cells is kept in patternCells and shown on the indicator, and every later draw is compared
 * with it. applyStatus maps each outcome to a message, a text color and a display mode for the
 * pattern view. On a match the pattern is hashed, hex-encoded, encrypted and stored, and the
 * gesture flag is turned on. The screen then either opens DevActivity or closes.
 */
package com.minerix.myapplication.mvp.creategesturepassword;

import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.star.lockpattern.util.LockPatternUtil;
import com.star.lockpattern.widget.LockPatternIndicator;
import com.star.lockpattern.widget.LockPatternView;
import com.minerix.myapplication.R;
import com.minerix.myapplication.activity.DevActivity;
import com.minerix.myapplication.mvp.gesturepassword.GesturePasswordView;

import app.device.AppDataStore;
import app.creategesturepassword.CreateGesturePasswordBasePresenter;
import app.creategesturepassword.CreateGesturePasswordPresenterImpl;
import app.creategesturepassword.CreateGesturePasswordBaseView;
import app.topbar.TopBar;
import app.tire.util.AesCipherUtils;
import app.tire.util.ThreadUtils;
import app.common.lib.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateGesturePasswordView extends CreateGesturePasswordBaseView {
    @BindView(R.id.lockPatternView)
    public LockPatternView lockPatternView;
    @BindView(R.id.lockPatterIndicator)
    public LockPatternIndicator lockPatternIndicator;
    @BindView(R.id.messageTv)
    public TextView messageTv;

    /**
     * Null until a valid first pattern is drawn. It is never cleared here, so every later draw of
     * any length is treated as a confirmation.
     */
    public List<LockPatternView.Cell> patternCells = null;

    public LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Cancels any delayed clear still pending from a failed confirmation, so it cannot
            // wipe the pattern now being drawn.
            lockPatternView.removePostClearPatternRunnable();
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> cells) {
            // Trace: a first draw of 3 cells gives LESSERROR and patternCells stays null. A
            // following draw of 5 cells gives CORRECT. After that, a different draw gives
            // CONFIRMERROR and the same draw gives CONFIRMCORRECT.
            if (patternCells == null && cells.size() >= 4) {
                // Keeps a separate list, so the saved pattern does not depend on the list object
                // passed in.
                patternCells = new ArrayList<>(cells);
                applyStatus(Status.CORRECT, cells);
            } else if (patternCells == null && cells.size() < 4) {
                applyStatus(Status.LESSERROR, cells);
            } else if (patternCells != null) {
                if (patternCells.equals(cells)) {
                    applyStatus(Status.CONFIRMCORRECT, cells);
                } else {
                    applyStatus(Status.CONFIRMERROR, cells);
                }
            }
        }
    };

    @Override
    public void initView() {
        TopBar.create(activity, ResUtils.getString(R.string.string_set_gesture));
        lockPatternView.setOnPatternListener(patternListener);
    }

    @Override
    public CreateGesturePasswordBasePresenter createPresenter() {
        return new CreateGesturePasswordPresenterImpl();
    }

    /**
     * Hashes the cells with LockPatternUtil and turns the bytes into a hex string. It encrypts
     * that string with the stored cipher key and saves the result, so the cells themselves are
     * never stored.
     */
    public final void savePatternHash(List<LockPatternView.Cell> cells) {
        AppDataStore.setGesturePassword(
                AesCipherUtils.encryptWithIv(
                        ConvertUtils.bytes2HexString(
                                LockPatternUtil.patternToHash(cells)
                        ),
                        AppDataStore.getCipherKey()
                )
        );
    }

    public final void onPatternSetComplete() {
        // The enabled flag is written through ThreadUtils.execute, and the navigation below does
        // not wait for it.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                AppDataStore.setGesturePasswordEnabled(true);
            }
        });
        if (isAttached()) {
            if (GesturePasswordView.shouldStartDevActivity(activity))
            {
                DevActivity.startDefault(activity);
            }
            else if (isAttached())
            {
                activity.finish();
            }
        }
    }

    public final void refreshIndicator() {
        if (patternCells == null) {
            return;
        }
        lockPatternIndicator.setIndicator(patternCells);
    }

    public final void applyStatus(Status status, List<LockPatternView.Cell> cells) {
        // Every status sets the message text and color before its own display handling.
        messageTv.setTextColor(status.color);
        messageTv.setText(ResUtils.getString(status.str));
        switch (status) {
            case DEFAULT:
            case LESSERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CORRECT:
                refreshIndicator();
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // Shows the mismatch in error mode, then clears the drawing after 600 ms unless
                // the next onPatternStart cancels the clear first.
                lockPatternView.postClearPatternRunnable(600L);
                break;
            case CONFIRMCORRECT:
                // Saved before onPatternSetComplete, so the stored pattern exists before the flag
                // is set and the screen is left.
                savePatternHash(cells);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                onPatternSetComplete();
                break;

        }
    }

    /**
     * Each status pairs a prompt string with an ARGB text color. The two error statuses share one
     * color, and the other three share another.
     */
    public enum Status {
        DEFAULT(R.string.string_draw_the_unlock_pattern, 0xFF74747B),
        CORRECT(R.string.string_draw_the_unlock_pattern_again, 0xFF74747B),
        LESSERROR(R.string.string_connect_at_least_4_points, 0xFFF33232),
        CONFIRMERROR(R.string.string_inconsistent_with_last_drawing, 0xFFF33232),
        CONFIRMCORRECT(R.string.string_successfully_set, 0xFF74747B);

        @StringRes
        public int str;
        public int color;

        Status(@StringRes int str, int color) {
            this.str = str;
            this.color = color;
        }
    }
}
