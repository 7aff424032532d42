/*
 * Collects BLE log entries in memory and appends them to size-limited, rotating text files on one
 * background thread. logMessage, logData and logStatus post work to logHandler, which formats a
 * line with buildLogLine and appends it to buffer. The first scheduleFlush arms flushTask, which
 * then drains buffer each second into the file chosen by getLogFile. init must run first, because
 * the file name pattern, the app version and the preferences holding the current file's stamp all
 * come from the context it stores.
 */
package app.ble.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class BleLogger {

    public static SharedPreferences prefs;

    public static Context appContext;

    public static String appVersion; // app版本号

    /**
     * The file being written counts toward this limit; a size roll with this many files listed
     * deletes the oldest before adding the new one, so five stay five.
     */
    public static int maxLogFiles = 5; // 最大5个log文件

    public static SimpleDateFormat lineTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
    public static final SimpleDateFormat fileStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    public static String logFilePattern; // 日志文件格式
    /**
     * Bare file names, oldest first; filled by a directory scan on the first getLogFile call, then
     * kept in step as files are added at the end and deleted from the front.
     */
    public static ArrayList<String> logFileNames;

    public static HandlerThread logThread = new HandlerThread("BlelogThread");

    public static Handler logHandler;

    public static StringBuilder buffer = new StringBuilder();
    /**
     * Set when scheduleFlush first arms flushTask and not cleared here; after that flushTask keeps
     * itself alive by reposting, and later scheduleFlush calls return at once.
     */
    public static boolean flushScheduled = false;

    static {
        logThread.start();
        logHandler = new Handler(logThread.getLooper());
    }

    /**
     * Supplies the text after DevInfo: in each line; the log methods here pass null, leaving that
     * field empty.
     */
    public interface DeviceInfoProvider {
        @NonNull
        String getDeviceInfo();
    }


    /**
     * Runs on logThread once per second: writes whatever buffer holds, then reposts itself even
     * when the write throws.
     */
    public static Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            synchronized ("LOCK_INNER") {
                try {
                    getHandler().removeCallbacks(this);
                    String s = getBuffer().toString();
                    if (s.length() > 0) {
                        // Deletes only the snapshot's length from the front and passes that length
                        // on, so getLogFile can roll over before this write pushes a file past 4
                        // MiB.
                        getBuffer().delete(0, s.length());
                        String targetFile = getLogFilePath(s.length());
                        writeLogLine(s, targetFile, 3600);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getHandler().postDelayed(this, 1000);
            }
        }
    };

    /**
     * 初始化日志记录器
     * @param context 应用上下文
     */
    public static void init(Context context) {
        // getLogFile reads preferences through this context and scheduleFlush does nothing while
        // it is null, so nothing reaches disk before this call.
        appContext = context;
        try {
            appVersion = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String appName = appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()).toString();

        // Gives <external files dir>/Log/Ble/BleDevicelog-%s.txt, whose %s is later filled with a
        // fourteen-digit fileStampFormat stamp.
        final String logFileDir = context.getExternalFilesDir("").getAbsolutePath() + "/Log/Ble";

        if (logFileDir.endsWith("/"))
            logFilePattern = logFileDir + "BleDevicelog-%s.txt";
        else
            logFilePattern = logFileDir + "/BleDevicelog-%s.txt";

    }

    /**
     * Appends message, creating missing parent directories and the file first; errors are printed
     * and swallowed, and the stream is closed in finally.
     */
    public static void appendToFile(String message, String fileName, int backupSeconds) {


        if (TextUtils.isEmpty(message)) return;
        File file = new File(fileName);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            long beforeSize = file.length();
            // 追加写入
            fos = new FileOutputStream(fileName, true);

                fos.write(message.getBytes());

                if (!message.endsWith("\r\n") && !message.endsWith("\n")) {
                    fos.write("\r\n".getBytes());
                }

                fos.flush();


        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(fos != null) {
                try{
                    fos.close();
                }catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 记录内容 如果未初始化 则不记录
     *
     * @param type    日志类型
     * @param message 日志内容
     */
    public static synchronized void logMessage(@NonNull final String type, final String message){
        // Formatting and buffering happen later on logThread, so callers only pay for a post.
        // Before init the line is still buffered, but requestFlush schedules nothing.
        if (TextUtils.isEmpty(message) && appContext != null) {
            return;
        }
        logHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized ("LOCK_INNER") {
                    String line = formatEntry(type, message, null);
                    if (!TextUtils.isEmpty(line)) {
                        getBuffer().append(line);
                        requestFlush();
                    }
                }
            }
        });
    }

    /**
     * Types the entry dataW when upload is true, else dataR, with the bytes as spaced upper-case
     * hex: tag "rx" and bytes {0x01, 0xAB} give "rx data = 01 AB". An empty array yields a null
     * hex string, written as "null".
     */
    public static void logData(boolean upload, String tag, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        try {
            if (tag == null) {
                tag = "data = ";
            } else {
                tag += " data = ";
            }
            logMessage(upload ? "dataW" : "dataR", tag + HexUtils.toHex(bytes, true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 记录状态日志
    public static void logStatus(String status) {
        logMessage("status", status);
    }


    public static String formatEntry(String type, String message, DeviceInfoProvider provider) {
        return buildLogLine(type, message, provider);
    }

    public static void requestFlush() {
        scheduleFlush();
    }


    /**
     * Builds time | DevInfo:<info>,AppVersion(<version>) | TYPE:<kind> | <message> plus CRLF, or
     * null for an empty message; before init sets appVersion it prints AppVersion(null).
     */
    public static String buildLogLine(String kind, String message, DeviceInfoProvider provider) {

        if (TextUtils.isEmpty(message)) {
            return null;
        }

        StringBuilder str = new StringBuilder();
        str.append(lineTimeFormat.format(new Date(System.currentTimeMillis())));
        str.append(" | ");
        str.append("DevInfo:");
        if (provider != null) {
            str.append(provider.getDeviceInfo());
        } else {
            str.append("");
        }
        str.append(",");
        str.append("AppVersion(" + appVersion + ")");
        str.append(" | ");
        str.append("TYPE:" + kind);
        str.append(" | ");
        // The regex matches space, pipe, space, so "a | b" becomes "a{1=1}b" and a " | " inside a
        // message is not taken for a field separator.
        str.append(message.replaceAll(" \\| ", "{1=1}"));
        str.append("\r\n");

        return str.toString();
    }

    public static void scheduleFlush() {
        if (flushScheduled || appContext == null) return;
        flushScheduled = true;
        logHandler.removeCallbacks(flushTask);
        logHandler.postDelayed(flushTask, 1000);
    }

    /**
     * Turns a file name's fourteen-digit stamp into epoch milliseconds, or the current time when
     * there is none or it fails to parse; getLogFile's sort relies on it.
     */
    public static long parseFileTime(String path) {
        long lastModified = System.currentTimeMillis();
        String fileTime = null;

        try {
            fileTime = extractTimestamp(path);
            if (fileTime != null) {
                Date date = fileStampFormat.parse(fileTime);
                lastModified = date.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lastModified;
    }

    /**
     * 从文件名中取出时间戳（最后一个“-”与最后一个“.”之间的部分），失败时返回 null
     */
    public static String extractTimestamp(String file) {
        // With no '.' the end index is -1, substring throws and null is returned; with no '-' the
        // start is 0, so everything before the last '.' is returned.
        String filename = null;
        try {
            filename = file.substring(file.lastIndexOf("-") + 1, file.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return filename;
    }

    /**
     * Chooses the file for the next write and remembers its stamp in preferences under
     * LastCreateLogFileTime. It reuses that file while it exists and the pending text keeps it
     * under 4 MiB; otherwise it picks a new file stamped with the current time, and a size roll
     * first deletes the oldest file once maxLogFiles are listed.
     */
    public static String getLogFile(int contentLen) {
        String str = null;
        if (prefs == null) {
            prefs = appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        }

        if (logFileNames == null) {
            logFileNames = new ArrayList<>();
            final File firstFile = new File(logFilePattern);
            File dir = firstFile.getParentFile();
            if (dir != null && dir.exists()) {
                // 过滤所有日志文件名并存入列表
                String[] stringArray = dir.list(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                     if (name.matches("(?i)^.*?devicelog-[\\d]+?\\.txt$")) {
                            return true;
                        }
                        return false;
                    }
                });
                if (stringArray != null && stringArray.length > 0) {
                    for (int i = 0; i < stringArray.length; i++) {
                        logFileNames.add(stringArray[i]);
                    }
                    // Ascending by parsed stamp: index 0 is the oldest file, which rotation
                    // deletes, and the last is the newest.
                    Collections.sort(logFileNames, new Comparator<String>() {
                        @Override
                        public int compare(String o1, String o2) {
                            if (getFileTime(o1) > getFileTime(o2)) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    });
                }
            }
        }

        String lastFileTime = prefs.getString("LastCreateLogFileTime", null);
        // With no stored stamp, as after preferences are cleared, the newest file on disk is
        // resumed rather than a new one started.
        if (TextUtils.isEmpty(lastFileTime) && logFileNames.size() > 0) {
            lastFileTime = extractTimestamp(logFileNames.get(logFileNames.size() - 1));
            prefs.edit().putString("LastCreateLogFileTime", lastFileTime).apply();
        }

        boolean createNewFile = TextUtils.isEmpty(lastFileTime);

        if (!TextUtils.isEmpty(lastFileTime)) {
            str = String.format(logFilePattern, lastFileTime);
            File targetFile = new File(str);

            // 4 * 1024 * 1024 is 4,194,304: a 4,194,000-byte file with 500 pending chars reaches
            // 4,194,500 and rolls over, while 300 pending chars give 4,194,300 and the text is
            // still appended.
            if (targetFile.exists() && targetFile.length() + contentLen >= 4 * 1024 * 1024) {
                createNewFile = true;
                try {
                    if (logFileNames.size() >= maxLogFiles) {
                        File file = new File(targetFile.getParent(), logFileNames.remove(0));
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!targetFile.exists()) {
                createNewFile = true;
            }
        }

        //创建新文件
        if (createNewFile) {
            lastFileTime = fileStampFormat.format(new Date(System.currentTimeMillis()));
            prefs.edit().putString("LastCreateLogFileTime", lastFileTime).apply();
        }

        str = String.format(logFilePattern, lastFileTime);

        if(createNewFile) {
            logFileNames.add(new File(str).getName());
        }

        return str;
    }

    public static String getLogFilePath(int contentLen) {
        return getLogFile(contentLen);
    }


    public static long getFileTime(String file) {
        return parseFileTime(file);
    }

    public static void appendLog(String message, String fileName, int backupSeconds){
        if (message == null || message.length() <= 0 || fileName == null || fileName.length() <= 0) {
            return;
        }
        appendToFile(message, fileName, backupSeconds);
    }

    public static void writeLogLine(String text, String fileName, int backupSeconds) {
        appendLog(text, fileName,  backupSeconds);
    }

    public static   Handler getHandler() {
        return logHandler;
    }

    public static   StringBuilder getBuffer() {
        return buffer;
    }
}
