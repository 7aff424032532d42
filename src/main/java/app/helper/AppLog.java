/*
 * Appends timestamped lines to an app-private log file through one background HandlerThread. Each
 * log call queues a task on that thread, which writes a 17-digit timestamp, a comma, the message
 * and a newline into the in-memory pendingBytes buffer and then calls scheduleFlush. The first
 * scheduleFlush posts flushTask after 1000 ms, and from then on flushTask reposts itself every
 * 1500 ms, writing and clearing the buffer each time. Buffer writes and flushes synchronize on the
 * same interned string literal, so a flush never sees a half-written line. Nothing reaches disk
 * until init sets logPath.
 */
package app.helper;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppLog {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    public static HandlerThread logThread;
    public static Handler logHandler;
    public static String logPath;
    public static ByteArrayOutputStream pendingBytes;
    /**
     * Set by the first scheduleFlush and never cleared here, so later calls do nothing and
     * flushTask's own reposting keeps the flushes going.
     */
    public static boolean scheduled;
    public static boolean rotateEnabled;
    /**
     * When true, null or empty messages are dropped before anything is queued.
     */
    public static boolean skipEmpty;

    static {
        logThread = new HandlerThread("logThread");
        logThread.start();
        logHandler = new Handler(logThread.getLooper());
        pendingBytes = new ByteArrayOutputStream();
        scheduled = false;
        rotateEnabled = false;
        skipEmpty = true;
    }

    public static void init(Context context, String logName) {
        // Until this runs, flushTask keeps rescheduling itself and pending lines stay in memory;
        // they are written on the first flush after the log path is set.
        logPath = context.getFilesDir().getAbsolutePath() + "/Logs/" + logName;
    }

    public static synchronized void log(String log) {
        if (skipEmpty && TextUtils.isEmpty(log)) {
            return;
        }

        logHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized ("LOCK_INNER") {
                    try {
                        pendingBytes.write(dateFormat.format(new Date(System.currentTimeMillis())).getBytes());
                        pendingBytes.write(',');
                        pendingBytes.write(log.getBytes());
                        // A message that already ends in a newline gets no second one, so an entry
                        // never ends with a blank line.
                        if (!log.endsWith("\n")) {
                            pendingBytes.write('\n');
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    requestFlush();
                }
            }
        });
    }

    public static void requestFlush() {
        scheduleFlush();
    }

    public static void flushNow() {
        flushTask.run();
    }

    public static void deleteLogFile() {
        // The delete is queued on logThread behind earlier tasks, and lines still in pendingBytes
        // are written to a new file by the next flush.
        if (logHandler == null || !logThread.isAlive()) return;

        logHandler.post(new Runnable() {
            @Override
            public void run() {
                File f = new File(logPath);
                if (f.exists()) {
                    try {
                        f.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static File getLogFile() {
        // Returns null both before init and while no flush has created the file yet.
        if (TextUtils.isEmpty(logPath)) return null;

        File f = new File(logPath);
        if (!f.exists()) return null;

        return f;
    }

    // Writes pending bytes to the log file, then reschedules itself
    public static Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            // Before init, the task only re-arms itself every 1500 ms and leaves the buffer
            // untouched.
            if (TextUtils.isEmpty(logPath)) {
                logHandler.removeCallbacks(this);
                logHandler.postDelayed(this, 1500);
                return;
            }

            synchronized ("LOCK_INNER") {
                try {
                    // Clearing queued copies first leaves just one pending run of flushTask once
                    // the repost below is added.
                    logHandler.removeCallbacks(this);

                    if (pendingBytes.size() > 0) {
                        writeToFile(pendingBytes, logPath);
                        // appendToFile handles its own IO errors, so this reset runs after every
                        // write attempt.
                        pendingBytes.reset();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                logHandler.postDelayed(this, 1500);
            }
        }
    };

    public static boolean isSkipEmpty() {
        return skipEmpty;
    }

    /**
     * Cancels any queued flushTask before posting, so the first flush comes about one second after
     * the first request.
     */
    public static void scheduleFlush() {
        if (!scheduled) {
            scheduled = true;
            logHandler.removeCallbacks(flushTask);
            logHandler.postDelayed(flushTask, 1000);
        }
    }

    public static void writeToFile(ByteArrayOutputStream bytes, String pathname) {
        appendToFile(bytes, pathname);

    }

    public static void appendToFile(ByteArrayOutputStream baos, String pathname) {
        if (baos == null || baos.size() <= 0) return;

        File logFile = new File(pathname);
        if (!logFile.getParentFile().exists()) {
            logFile.getParentFile().mkdirs();
        }

        FileOutputStream fos = null;

        try {
            if (!logFile.exists()) {
                logFile.createNewFile();
            } else {
                // With rotation on, the file is replaced instead of appended to once it would pass
                // 60 MiB: a 59 MiB file receiving 2 MiB of buffered lines is deleted, and those 2
                // MiB start a new file.
                if (rotateEnabled && logFile.length() + baos.size() > 60 * 1024 * 1024) {
                    logFile.delete();
                    logFile.createNewFile();
                }
            }

            fos = new FileOutputStream(pathname, true);
            baos.writeTo(fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
