/*
 * Buffers tagged log lines in memory and appends them to rotating text files under the app's
 * external files directory, all from one background handler thread. Callers get a per-tag instance
 * from getInstance and call postLog, or the static reportStatus for the "Default" tag. postLog
 * formats a line on the handler thread and appends it to the instance's buffer; scheduleFlush then
 * starts flushTask, which drains the buffer once a second, asks resolveLogFile for the current
 * file and appends the text there. resolveLogFile caps each tag at maxFileCount files, starts a
 * new file near 4 MiB, and keeps the current file's timestamp and per-file header flags in
 * SharedPreferences.
 */
package app.log;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

public class DeviceLog {
    /**
     * Formats the timestamp at the start of each log line; fileTimeFormat gives the
     * second-resolution stamp that is both written into file names and parsed back out of them.
     */
    public static SimpleDateFormat logTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
    public static SimpleDateFormat fileTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Computed once when the class loads, so the Utils application must already be available by
     * then.
     */
    public static final String logDir = Utils.getApp().getExternalFilesDir("").getAbsolutePath() + "/Log/";
    public static String appVersionName;
    public String logName;
    public static Application app = Utils.getApp();
    /**
     * Upper bound on files kept per tag; resolveLogFile deletes the oldest file before adding one
     * beyond this count.
     */
    public static int maxFileCount = 5;
    /**
     * Weak references let an instance be collected when no caller holds it; getInstance then
     * builds a fresh one for that tag.
     */
    public static final HashMap<String, WeakReference<DeviceLog>> instances = new HashMap<>();
    public SharedPreferences prefs;
    public ArrayList<String> logFiles;
    public StringBuilder logBuffer = new StringBuilder();

    public String logFilePath;
    /**
     * Set by the first scheduleFlush and never cleared here, so later calls leave the
     * self-reposting flushTask alone.
     */
    public boolean flushScheduled = false;
    /**
     * Removes its own pending copy, swaps the whole buffer out under the lock, writes outside the
     * lock, then re-posts itself, so it repeats every 1000 ms once started.
     */
    public Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            getLogHandler().removeCallbacks(this);
            String logText = null;
            int length = 0;
            synchronized (this) {
                logText = getLogBuffer(DeviceLog.this).toString();
                length = logText.length();
                getLogBuffer(DeviceLog.this).delete(0, length);
            }
            try {
                // An empty buffer skips resolveLogFile, so idle ticks neither touch preferences
                // nor create files.
                if (logText != null && length > 0 && isLoggable()) {
                    log(logText, resolveLogFile(DeviceLog.this, length));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            getLogHandler().postDelayed(this, 1000);
        }
    };
    public static String appChannel;

    public interface DeviceInfoProvider {
        @NonNull
        String describe();
    }

    public DeviceInfoProvider deviceInfo;

    public static DeviceInfoProvider getDeviceInfo(DeviceLog deviceLog) {
        return deviceLog.deviceInfo;
    }

    public static StringBuilder getLogBuffer(DeviceLog deviceLog) {
        return deviceLog.logBuffer;
    }

    public static long getLogTimeMillis(String fileName) {
        return parseFileTime(fileName);
    }

    public static boolean isLoggable() {
        return isLoggingEnabled();
    }

    /**
     * Returns the cached instance for a tag while it is still reachable. An empty tag throws
     * NullPointerException, and a tag containing "%s" throws IllegalArgumentException, because the
     * tag becomes part of a String.format pattern.
     */
    public static synchronized DeviceLog getInstance(String tag) {
        if (TextUtils.isEmpty(tag)) {
            throw new NullPointerException();
        } else if (tag.contains("%s")) {
            throw new IllegalArgumentException();
        } else {
            DeviceLog instance = null;
            WeakReference<DeviceLog> reference = instances.get(tag);
            if (reference != null) {
                instance = reference.get();
                if (instance != null) {
                    return instance;
                }
            }
            // setLogName repeats the same tag checks and fixes the file path pattern before the
            // instance is cached.
            instance = new DeviceLog();
            instance.setLogName(tag);
            reference = new WeakReference<>(instance);
            instances.put(tag, reference);
            return instance;
        }
    }

    /**
     * Every postLog runnable and flushTask runs on this single thread, so buffer appends and file
     * writes for all tags happen in posting order.
     */
    public static HandlerThread logThread = new HandlerThread("logThread");
    public static Handler logHandler;

    static {
        logThread.start();
        logHandler = new Handler(logThread.getLooper());
    }

    public static final DeviceLog defaultInstance;

    static {
        // Runs after the instances map and the handler thread above are initialised, which
        // getInstance and later postLog rely on.
        synchronized (DeviceLog.class) {
            defaultInstance = getInstance("Default");
        }
        // appVersionName is read when each line is formatted; if the lookup fails it stays null
        // and lines show "AppVersion(null)".
        try {
            PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            appVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appName = app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString();
    }

    public static void reportStatus(String status) {
        defaultInstance.logStatus(status);
    }

    public void logStatus(String status) {
        postLog("status", status);
    }

    public static String buildLogLine(String type, String content, DeviceInfoProvider deviceInfo) {
        return formatLog(type, content, deviceInfo);
    }

    /**
     * Builds "<time> | DevInfo:<describe>,AppVersion(<version>) | TYPE:<type> | <content>\r\n".
     * Empty or null content yields null, which postLog treats as nothing to log.
     */
    public static String formatLog(String type, String content, DeviceInfoProvider deviceInfo) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(content)) {
            sb.append(logTimeFormat.format(new Date(System.currentTimeMillis()))).append(" | ");
            sb.append("DevInfo:");
            if (deviceInfo != null) {
                sb.append(deviceInfo.describe());
            } else {
                sb.append("");
            }
            sb.append(",");
            sb.append("AppVersion");
            sb.append("(");
            sb.append(appVersionName);
            sb.append(")");
            sb.append(" | ");
            sb.append("TYPE:");
            sb.append(type);
            sb.append(" | ");
            // " | " is the field separator, so it is masked inside the content
            sb.append(content.replaceAll(" \\| ", "{1=1}"));
            sb.append("\r\n");
            return sb.toString();
        }
        return null;
    }

    public static void log(String content, String filePath) {
        logIfEnabled(content, filePath);
    }

    /**
     * Only queues work and returns at once; empty content is dropped before anything is posted.
     */
    public synchronized void postLog(final @NonNull String type, final String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        logHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    // The line is formatted when the runnable runs on the log thread, so its
                    // timestamp is the time of processing, not the time of the call.
                    final String logMessage = buildLogLine(type, content, getDeviceInfo(DeviceLog.this));
                    if (TextUtils.isEmpty(logMessage)) {
                        return;
                    }
                    getLogBuffer(DeviceLog.this).append(logMessage);
                    flushLog(DeviceLog.this);
                }
            }
        });
    }

    public static void flushLog(DeviceLog deviceLog) {
        deviceLog.scheduleFlush();
    }

    public static String getTag(DeviceLog deviceLog) {
        return deviceLog.logName;
    }

    public static String resolveLogFile(DeviceLog deviceLog, int length) {
        return deviceLog.resolveLogFile(length);
    }

    /**
     * Falls back to the current time when no stamp can be extracted or parsed, so such files sort
     * as the newest.
     */
    public static long parseFileTime(String fileName) {
        long timeMillis = System.currentTimeMillis();
        try {
            String ftime = extractTimestamp(fileName);
            if (ftime != null) {
                timeMillis = fileTimeFormat.parse(ftime).getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    public static Handler getLogHandler() {
        return logHandler;
    }

    public static String extractTimestamp(String fileName) {
        String ftime = null;
        try {
            // Takes the text between the last '-' and the last '.'; for
            // "Default-devicelog-<stamp>.txt" that is <stamp>. A name without '.' makes substring
            // throw, and the method returns null.
            ftime = fileName.substring(fileName.lastIndexOf("-") + 1, fileName.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ftime;
    }

    public static boolean isLoggingEnabled() {
        return true;
    }

    /**
     * Null or empty text or path is ignored silently rather than creating an empty file.
     */
    public static void logIfEnabled(String content, String logFilePath) {
        if (content == null || logFilePath == null || content.length() <= 0 || logFilePath.length() <= 0) {
            return;
        } else if (!isLoggingEnabled()) {
            return;
        } else {
            appendToFile(content, logFilePath);
        }
    }

    /**
     * Failures are printed and swallowed, so a logging error never reaches the caller; null or
     * empty content, for example from getDeviceInfoText, writes nothing.
     */
    public static void appendToFile(String content, String targetFileName) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        FileOutputStream out = null;
        File targetFile = new File(targetFileName);
        // Creates the per-tag subdirectory on first write, since resolveLogFile may have found no
        // directory to list.
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }
        try {
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            } else {
                targetFile.length();
                content.length();
            }
            // Opened in append mode, so each flush adds to the end of the file; bytes use the
            // platform default charset.
            out = new FileOutputStream(targetFileName, true);
            out.write(content.getBytes());
            // Guarantees each write ends with a line break even for raw text that lacks one.
            if (!content.endsWith("\r\n") && !content.endsWith("\n")) {
                out.write("\r\n".getBytes());
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void scheduleFlush() {
        if (!flushScheduled) {
            flushScheduled = true;
            logHandler.removeCallbacks(flushTask);
            logHandler.postDelayed(flushTask, 1000);
        }
    }

    /**
     * Returns the path to append to and may rotate files on the way. The directory listing is read
     * once per instance, and later rotations update the logFiles list in memory.
     */
    public final String resolveLogFile(int length) {
        if (prefs == null) {
            prefs = app.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        }
        if (logFiles == null) {
            logFiles = new ArrayList<>();
            File dir = new File(logFilePath).getParentFile();
            if (dir != null && dir.exists()) {
                // Matches this tag's files case-insensitively, such as
                // "BleLog-devicelog-<digits>.txt", so other tags in the same directory are
                // ignored.
                final String filePattern = "(?i)^" + getTag(DeviceLog.this) + "-devicelog-[\\d]+?\\.txt$";
                String[] files = dir.list(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String filename) {
                        if (filename.matches(filePattern)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        logFiles.add(files[i]);
                    }
                    // Sorts oldest first by the parsed stamp, which makes index 0 the next file to
                    // delete and the last index the newest.
                    Collections.sort(logFiles, new Comparator<String>() {
                        @Override
                        public int compare(String a, String b) {
                            long timeA = getLogTimeMillis(a);
                            long timeB = getLogTimeMillis(b);
                            return timeA > timeB ? 1 : -1;
                        }
                    });
                }
            }
        }
        boolean createNewFile = false;
        String fileTime = prefs.getString("LastCreateLogFileTime" + logName, null);
        // With no stored stamp, the newest existing file is reused and its stamp saved, so logging
        // resumes in that file instead of starting a new one.
        if (TextUtils.isEmpty(fileTime) && logFiles.size() > 0) {
            fileTime = extractTimestamp(logFiles.get(logFiles.size() - 1));
            prefs.edit().putString("LastCreateLogFileTime" + logName, fileTime).apply();
        }
        if (TextUtils.isEmpty(fileTime)) {
            createNewFile = true;
        } else {
            String logFile = String.format(logFilePath, fileTime);
            File file = new File(logFile);
            // Rotates when the file is missing or would reach 4 MiB. For example, 4,194,000 bytes
            // plus 500 pending characters gives 4,194,500, which is at least 4,194,304, so a new
            // file is started. length counts characters, not encoded bytes.
            createNewFile = (file.exists() && (file.length() + length) >= 1024 * 1024 * 4) || !file.exists();
            try {
                if (createNewFile && logFiles.size() >= maxFileCount) {
                    //删除一个文件
                    File oldFile = new File(file.getParent(), logFiles.remove(0));
                    oldFile.delete();
                    // Clears the deleted file's header flag, whose key is the file name.
                    prefs.edit().remove((oldFile.getName())).apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (createNewFile) {
            // Two rotations within the same second would produce the same stamp and so the same
            // file name.
            fileTime = fileTimeFormat.format(new Date(System.currentTimeMillis()));
            prefs.edit().putString("LastCreateLogFileTime" + logName, fileTime).apply();
        }
        String logFile = String.format(logFilePath, fileTime);
        File file = new File(logFile);
        // the device info header is written once per file, tracked by a flag under the file name
        boolean writeDeviceInfo = createNewFile || !prefs.getBoolean(file.getName(), false);
        // Appended last, so the list stays in oldest-to-newest order without sorting again.
        if (createNewFile) {
            logFiles.add(file.getName());
        }
        if (writeDeviceInfo) {
            try {
                appendToFile(getDeviceInfoText(), logFile);
                prefs.edit().putBoolean(file.getName(), true).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return logFile;
    }

    /**
     * Pattern example: tag "BleLog" gives logDir + "BleDirLog/BleLog-devicelog-%s.txt", and
     * String.format fills %s with the file stamp.
     */
    public final void setLogName(String name) {
        if (TextUtils.isEmpty(name)) {
            throw new NullPointerException();
        } else if (name.contains("%s")) {
            throw new IllegalArgumentException();
        }
        logName = name;
        String typeDir = "";
        // Tags are matched case-insensitively; every tag other than "Default" and "BleLog" goes
        // into the shared "OtherDirLog/" directory.
        if ("Default".equalsIgnoreCase(name)) {
            typeDir = "DefaultDirLog/";
        } else if ("BleLog".equalsIgnoreCase(name)) {
            typeDir = "BleDirLog/";
        } else {
            typeDir = "OtherDirLog/";
        }
        if (logDir.endsWith("/")) {
            logFilePath = logDir + typeDir + name + "-devicelog-%s.txt";
        } else {
            logFilePath = logDir + "/" + typeDir + name + "-devicelog-%s.txt";
        }
    }

    @NonNull
    public static String getAppVersionName(Context context) {
        return getVersionName(context, context.getPackageName());
    }

    /**
     * Returns "" for an empty package name or a package that is not found, so callers can append
     * the result without a null check.
     */
    @NonNull
    public static String getVersionName(Context context, String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return "";
        }
        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(pkg, 0);
            return pkgInfo != null ? pkgInfo.versionName : "";
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
            return "";
        }
    }

    /**
     * Written as a header at the top of each new file; any exception makes it return null, and
     * appendToFile then writes nothing.
     */
    public final String getDeviceInfoText() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("\n************* Android设备信息 ****************\n");
            sb.append("     Device Manufacturer: ").append(android.os.Build.MANUFACTURER).append("\n");
            sb.append("     Device Model       : ").append(android.os.Build.MODEL).append("\n");
            sb.append("     Android Version    : ").append(android.os.Build.VERSION.RELEASE).append("\n");
            sb.append("     Android SDK        : ").append(android.os.Build.VERSION.SDK_INT).append("\n");
            sb.append("     App VersionName    : ").append(getAppVersionName(app)).append("\n");
            sb.append("     App VersionCode    : ").append(getVersionCode(app)).append("\n");
            sb.append("     App Channel    : ").append(appChannel).append("\n");
            sb.append("************* Android设备信息 ****************\n\n");
            return sb.toString();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return null;
    }

    public static int getVersionCode(Context context) {
        return getVersionCodeFor(context, context.getPackageName());
    }

    /**
     * Returns -1 for an empty package name or a package that is not found.
     */
    public static int getVersionCodeFor(Context context, String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return -1;
        }
        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(pkg, 0);
            return pkgInfo != null ? pkgInfo.versionCode : -1;
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
            return -1;
        }
    }
}
