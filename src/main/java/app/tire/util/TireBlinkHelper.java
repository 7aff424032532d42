package app.tire.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

/**
 * Blinks the views of a tyre (wheel image, reading texts, battery icon) while an alarm is on.
 * Each view gets its own animation, so stopping one never stops another.
 */
public class TireBlinkHelper {

    public static final long BLINK_DURATION_MS = 500L;

    private static final TireBlinkHelper instance = new TireBlinkHelper();

    public static TireBlinkHelper getInstance() {
        return instance;
    }

    /**
     * Starts blinking view; a view that is already blinking keeps its running animation.
     */
    public void startBlink(View view) {
        if (view == null) {
            return;
        }
        Animation current = view.getAnimation();
        if (current != null && current.hasStarted() && !current.hasEnded()) {
            return;
        }
        AlphaAnimation blink = new AlphaAnimation(1.0f, 0.0f);
        blink.setDuration(BLINK_DURATION_MS);
        blink.setInterpolator(new LinearInterpolator());
        blink.setRepeatCount(Animation.INFINITE);
        blink.setRepeatMode(Animation.REVERSE);
        view.startAnimation(blink);
    }

    /**
     * Stops blinking view and leaves it fully shown.
     */
    public void stopBlink(View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        view.setAlpha(1.0f);
    }
}
