/*
 * Checks whether the stored app info offers a newer version, downloads its APK and installs it.
 * hasNewVersion compares the stored version with the installed one. download keeps the caller's
 * listeners and the URL in static fields, and its observer reads them at callback time. release
 * cancels a running download and clears those fields, so a later callback reaches no listener.
 * download reads the stored info without a null check, so that info must already be present.
 */
package app.update;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.minerix.myapplication.bean.AppBaseInfoBean;

import app.device.AppDataStore;
import app.download.DownloadManager;
import app.download.DownloadObserver;
import app.download.DownloadTask;

import java.io.File;
import java.util.Locale;

/**
 * App update: whether the server (request 15, android_version) offers a newer version, download of
 * its APK with app.download.DownloadManager, and install.
 */
public class UpdateManager {

    public interface ProgressListener {
        void onProgress(DownloadTask task);
    }

    public interface CompleteListener {
        void onComplete(String file);
    }

    public interface ErrorListener {
        void onError(Throwable error);
    }

    /**
     * Set only while a download runs. Completion, error or release clear it, so release cancels
     * only a live download.
     */
    public static String downloadingUrl;
    /**
     * The listeners are static, so each download call replaces the ones from the call before.
     */
    public static ProgressListener progressListener;
    public static CompleteListener completeListener;
    public static ErrorListener errorListener;

    /**
     * True when the stored app info names a download URL and a version above the installed one.
     */
    public static boolean hasNewVersion() {
        AppBaseInfoBean info = AppDataStore.getAppBaseInfo();
        // Without a URL there is nothing to fetch, so the version is not checked.
        if (info == null || TextUtils.isEmpty(info.getAndroidAppurl())) {
            return false;
        }
        // This is true only when the stored version is strictly higher; equal versions give 0,
        // which means no update.
        return compareVersions(info.getAppversionAndroid(), AppUtils.getAppVersionName()) > 0;
    }

    /**
     * Compares dotted version names number by number; a missing or non-numeric part counts as 0.
     */
    public static int compareVersions(String a, String b) {
        // Characters other than digits and dots are dropped first, for example "v1.2.10" becomes
        // parts 1, 2, 10. A null name gives no parts, so every part counts as 0.
        String[] partsA = a == null ? new String[0] : a.replaceAll("[^0-9.]", "").split("\\.");
        String[] partsB = b == null ? new String[0] : b.replaceAll("[^0-9.]", "").split("\\.");
        // A shorter list is padded with 0, so "1.2" equals "1.2.0". Numbers are compared as
        // numbers: "1.2.10" against "1.2.9" gives 10 > 9, so the result is 1.
        int count = Math.max(partsA.length, partsB.length);
        for (int i = 0; i < count; i++) {
            long va = i < partsA.length ? parse(partsA[i]) : 0;
            long vb = i < partsB.length ? parse(partsB[i]) : 0;
            if (va != vb) {
                return va > vb ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * An empty part such as the one from "1..2", or a number too big for a long, counts as 0.
     */
    static long parse(String part) {
        try {
            return Long.parseLong(part);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Downloads the APK named by the stored app info into the cache directory "apk". Callbacks
     * arrive on the main thread.
     */
    public static void download(ProgressListener progress, CompleteListener complete, ErrorListener error) {
        progressListener = progress;
        completeListener = complete;
        errorListener = error;
        final String url = AppDataStore.getAppBaseInfo().getAndroidAppurl();
        if (TextUtils.isEmpty(url)) {
            if (errorListener != null) {
                // This error comes at once on the calling thread, not through the observer.
                errorListener.onError(new IllegalStateException("no update url"));
            }
            return;
        }
        downloadingUrl = url;
        // If the external cache is unavailable, the download goes to the internal cache.
        File dir = Utils.getApp().getExternalCacheDir();
        if (dir == null) {
            dir = Utils.getApp().getCacheDir();
        }
        File apkDir = new File(dir, "apk");
        apkDir.mkdirs();
        DownloadManager.getInstance().download(url, apkDir.getAbsolutePath(), null, new DownloadObserver() {
            public DownloadTask lastTask;

            @Override
            public void onNext(DownloadTask task) {
                // The latest task is kept because onComplete gets no task and needs it to build
                // the file path.
                lastTask = task;
                if (progressListener != null) {
                    progressListener.onProgress(task);
                }
            }

            @Override
            public void onError(Throwable e) {
                downloadingUrl = null;
                if (errorListener != null) {
                    errorListener.onError(e);
                }
            }

            @Override
            public void onComplete() {
                downloadingUrl = null;
                // If no progress event ever arrived, no completion is reported.
                if (lastTask != null && completeListener != null) {
                    completeListener.onComplete(new File(lastTask.getDirectory(), lastTask.getFileName()).getAbsolutePath());
                }
            }
        });
    }

    /**
     * Fraction done, 0..1; 0 while the size is unknown.
     */
    public static double getProgress(DownloadTask task) {
        // A total of zero or less means the size is unknown, and this check also avoids dividing
        // by zero.
        if (task == null || task.getTotalSize() <= 0) {
            return 0;
        }
        // For example, offset 750 of 1000 gives 0.75; an offset beyond the total is capped at 1.
        return Math.min(1d, (double) task.getOffset() / task.getTotalSize());
    }

    public static String formatProgress(double progress) {
        // The cast truncates, so 0.999 shows "99%". Locale.ENGLISH keeps ASCII digits under any
        // app language.
        return String.format(Locale.ENGLISH, "%d%%", (int) (progress * 100));
    }

    public static void install(Context context, File file) {
        AppUtils.installApp(file);
    }

    /**
     * Stops a running download and drops the listeners.
     */
    public static void release() {
        if (downloadingUrl != null) {
            DownloadManager.getInstance().cancel(downloadingUrl);
            downloadingUrl = null;
        }
        progressListener = null;
        completeListener = null;
        errorListener = null;
    }
}
