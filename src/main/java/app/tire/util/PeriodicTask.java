package app.tire.util;

import java.util.TimerTask;

/**
 * A countdown run by a Timer: each period reports the count still left (count, count-1 ... 1),
 * then reports the end once and cancels itself. Callbacks run on the timer thread.
 */
public class PeriodicTask extends TimerTask {

    public interface TaskCallback {
        void onTick(int left);

        void onFinish();
    }

    public final TaskCallback callback;
    public volatile int left;

    public PeriodicTask(int count, TaskCallback callback) {
        this.left = count;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (left <= 0) {
            cancel();
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        if (callback != null) {
            callback.onTick(left);
        }
        left--;
    }
}
