/*
 * Holds a boolean that start sets to true and a background handler clears after delayMillis, which
 * makes a timed cooldown.
 */
package app.delay;

import android.os.Handler;

import app.tire.util.ThreadUtils;

public class DelayedFlag {

    public boolean armed = false;
    public Handler handler = ThreadUtils.newBackgroundHandler();
    public long delayMillis = 1000;

    public DelayedFlag(long delay) {
        delayMillis = delay;
    }

    /**
     * Sets the flag directly and returns the given value, without posting any clear.
     */
    public static boolean setArmed(DelayedFlag flag, boolean armed) {
        flag.armed = armed;
        return armed;
    }

    public void start() {
        // A second start before the delay ends posts another clear, and the first clear still
        // fires on its own schedule.
        armed = true;
        // the flag clears itself once the delay has passed
        handler.postDelayed(() -> armed = false, delayMillis);
    }

    public boolean getArmed() {
        return armed;
    }
}
