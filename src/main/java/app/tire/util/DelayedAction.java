/*
 * Base for actions that must wait until at least 2 seconds have passed since construction or the
 * last reset, measured on the wall clock. After that delay the callback runs on the main thread. A
 * static helper also decides whether a nanosecond sensor timestamp is stale against the time since
 * boot, with a 10-minute or 48-minute limit.
 */
package app.tire.util;

import android.os.SystemClock;

public abstract class DelayedAction {
    public long startTime;
    public DelayedAction() {
        resetStartTime();
    }

    /**
     * 返回还要再延时几毫秒
     */
    public long remainingDelay() {
        // For example, if 500 ms have passed, 1500 is returned. Once 2000 ms or more have passed,
        // 0 is returned, so the post happens immediately.
        long diff = System.currentTimeMillis() - startTime;

        // 最多延时 2 秒。
        return 2000 > diff ? 2000 - diff : 0;
    }

    /**
     * 恢复起始时间。
     */
    public void resetStartTime() {
        startTime = System.currentTimeMillis();
    }

    public static boolean isTimedOut(long timestampNsec, boolean shortTimeout) {
        // 胎压数据最多空白 10 分钟，就视为超时了。
        // 低电压数据最多空白 48 分钟，就视为超时了。
        long timeoutTick = shortTimeout ? 10 * 60 * 1000 : 48 * 60 * 1000;
        // Converts nanoseconds to milliseconds. A placeholder of -100 truncates to 0, so it counts
        // as stale once the device has been up for the limit.
        long timestamp = timestampNsec / 1000 / 1000;

        if (SystemClock.elapsedRealtime() < timestamp) {
            // 时间戳晚于当前开机时长，不视为超时。
            return false;
        } else {
            return Math.abs(SystemClock.elapsedRealtime() - timestamp) >= timeoutTick;
        }
    }

    /**
     * Call resetStartTime first to restart the 2-second window. Each call posts a separate
     * callback.
     */
    public void scheduleCallback(final Class timeoutEvent) {
        ThreadUtils.mainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onTimeout(timeoutEvent);
            }
        }, remainingDelay());
    }

    abstract public void onTimeout(Class timeoutEvent);
}
