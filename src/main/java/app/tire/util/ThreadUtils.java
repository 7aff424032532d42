/*
 * Threading helpers: a lazily created shared cached thread pool for background work, per-call
 * handlers for the main and new background loopers, and Timer-based repeating tasks. executeNamed
 * swaps the pool's thread factory and also renames the running thread, because a reused pool
 * thread keeps the name it was created with.
 */
package app.tire.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    public static void execute(Runnable command) {
        String threadName = "app background work thread";
        executeNamed(command, threadName);
    }

    /**
     * Each call replaces the shared pool's thread factory, so threads created later take the name
     * from the most recent call.
     */
    public static void executeNamed(Runnable command, String threadName) {
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                return new Thread(r, threadName);
            }
        };

        ThreadPoolExecutor executor = getExecutor();
        executor.setThreadFactory(threadFactory);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Renaming is needed because an idle thread reused from the pool would otherwise
                // carry an older name.
                Thread.currentThread().setName(threadName);
                command.run();
            }
        });
    }

    /**
     * Lazily created by getExecutor. Read it through that method rather than directly, since it is
     * null until then.
     */
    public static ThreadPoolExecutor executor;
    public static ThreadPoolExecutor getExecutor() {
        if (null == executor) {
            ThreadFactory threadFactory = new ThreadFactory() {

                @Override

                public Thread newThread(@NonNull Runnable r) {
                    return new Thread(r, "");
                }

            };
            // 0 core threads, an unbounded maximum and a SynchronousQueue mean each task goes to
            // an idle thread or a new one, never into a queue. Idle threads end after 60 seconds.
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                    60L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    threadFactory);
        }
        return executor;
    }

    /**
     * Each call starts a new HandlerThread and returns a handler bound to its looper.
     */
    public static Handler newBackgroundHandler() {
        HandlerThread handlerThread = new HandlerThread("");
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    public static void postToMain(Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    public static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Keeps one repeating task at a time. schedule cancels the previous task before starting the
     * new one with the stored type, delay, period and callback.
     */
    public static class DelayedTimer {
        public PeriodicTask task;
        public volatile int type;
        public long delay;
        public long period;
        public PeriodicTask.TaskCallback callback;

        public void schedule(int type, long delay, long period, PeriodicTask.TaskCallback callback) {
            this.type = type;
            this.delay = delay;
            this.period = period;
            this.callback = callback;

            // Runs before the new task is created, so only the old task is cancelled.
            cancelTask();

            task = new PeriodicTask(this.type, this.callback);
            scheduleTask(task, this.delay, this.period);
        }

        public void cancelTask() {
            if (task != null) {
                task.cancel();
            }
        }
    }

    /**
     * Each call creates its own Timer, and so its own timer thread. The Timer rejects a period of
     * zero or less.
     */
    public static void scheduleTask(TimerTask task, long delay, long period) {
        new Timer().schedule(task, delay, period);
    }
}
