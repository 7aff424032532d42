/*
 * Keeps one process-wide partial wake lock shared by several holders, each tracked by the identity
 * hash of the holder object. acquireWakeLock records the holder, and the first acquire creates and
 * acquires the lock. releaseWakeLock removes the holder and releases the lock once no holder
 * remains. Static helpers check and request the system battery-optimization exemption for the
 * app's package.
 */
package app.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.util.HashSet;

public class WakeLockManager {

    /**
     * The instance is created when Holder is first loaded, which the JVM does once and
     * thread-safely.
     */
    public static class Holder {
        public static final WakeLockManager INSTANCE =
                new WakeLockManager();

        public static WakeLockManager getInstance() {
            return INSTANCE;
        }
    }

    public static WakeLockManager getInstance() {
        return Holder.getInstance();
    }

    public WakeLockManager() {
    }

    public PowerManager.WakeLock wakeLock;
    // identity hashes of the objects currently holding the wake lock
    public final HashSet<Integer> contextHashes = new HashSet<>();

    /**
     * Null holders are logged and ignored by both acquire and release.
     */
    public final boolean isValidContext(Object context) {
        if (context == null) {
            LogUtils.e(">>>>>>>>>note: context unable null");
            return false;
        }
        return true;
    }

    @SuppressLint("WakelockTimeout")
    public void releaseWakeLock(Object context) {
        if (!isValidContext(context)) return;
        synchronized (contextHashes) {
            // A holder that never acquired, or was already released, only causes a warning; the
            // lock can still be released below if the set is now empty.
            if (!contextHashes.remove(System.identityHashCode(context))) {
                LogUtils.w(">>>>>>>>>Release WakeLock fail,maybe context mismatch");
            }
        }
        // The unlocked check is a shortcut. The set is checked again under both locks because
        // another thread may acquire in between.
        if (wakeLock != null && contextHashes.size() <= 0)
            synchronized (this) {
                synchronized (contextHashes) {
                    if (!contextHashes.isEmpty()) return;
                }
                if (wakeLock != null) {
                    wakeLock.release();
                    // Clearing the field lets the next acquireWakeLock create a fresh lock.
                    wakeLock = null;
                    LogUtils.i(">>>>>释放唤醒锁");
                }
            }
    }

    public static void requestIgnoreBatteryOptimizations(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0 and above
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // Failures, such as no activity handling the intent, are printed and swallowed.
            e.printStackTrace();
        }
    }

    // The lock is shared: it is acquired on the first caller and released once every caller has released it.
    @SuppressLint("WakelockTimeout")
    public void acquireWakeLock(Object context) {
        if (!isValidContext(context)) return;

        synchronized (this) {
            synchronized (contextHashes) {
                // A holder that acquires twice is stored once, so a single release removes it.
                contextHashes.add(System.identityHashCode(context));
            }
        }

        // The null test is repeated under the lock so that two threads cannot both create a lock.
        if (wakeLock == null)
            synchronized (this) {
                if (wakeLock == null) {
                    @SuppressLint("WakelockTimeout") int flags = PowerManager.ON_AFTER_RELEASE | PowerManager.PARTIAL_WAKE_LOCK;
                    // Uses the application context from Utils rather than the caller, so the
                    // holder object can be of any type.
                    wakeLock = ((PowerManager) Utils.getApp().getSystemService(Context.POWER_SERVICE)).newWakeLock(flags, "wakelock:KeepPartial");
                    if (wakeLock != null) {
                        // Acquired without a timeout, so the CPU stays awake until releaseWakeLock
                        // drops the last holder.
                        wakeLock.acquire();
                        LogUtils.i(">>>>>获取唤醒锁");
                    }
                }
            }
    }

    public static boolean isIgnoringBatteryOptimizations(Activity activity) {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // The exemption check exists only from Android 6.0, so older versions count as
            // ignoring optimizations; a missing PowerManager yields false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isIgnoring = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
            } else {
                isIgnoring = true;
            }
        }
        return isIgnoring;
    }

}
