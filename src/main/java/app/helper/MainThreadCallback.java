/*
 * Base callback that can hand errors to the Android main thread: a subclass opts in by overriding
 * needsMainThread, which the constructor reads once to decide whether mainHandler exists.
 */
package app.helper;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadCallback<T> {
    public Handler mainHandler;

    public MainThreadCallback() {
        // needsMainThread runs inside the base constructor, before subclass fields are set, so an
        // override must not depend on them.
        if (needsMainThread()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    abstract public void onSuccess(final T object);

    /**
     * default false, subclass may override.
     */
    public boolean needsMainThread() {
        return false;
    }

    /**
     * subclass may override.
     */
    public void onError(Throwable error) {
        error.printStackTrace();
    }

    /**
     * subclass may override.
     */
    public void onComplete() {

    }

    /**
     * Runs onError at once when no main thread is requested or the caller is already on it;
     * otherwise it is posted and runs later.
     */
    public final void dispatchError(final Throwable error) {
        if (!needsMainThread()) {
            onError(error);
        } else {
            if (Looper.getMainLooper().equals(Looper.myLooper())) {
                onError(error);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onError(error);
                    }
                });
            }
        }
    }

    public static <T> void notifyComplete(MainThreadCallback<T> callback) {
        if (callback != null) callback.onComplete();
    }

    public static <T> void notifySuccess(final MainThreadCallback<T> callback, final T object) {
        if (callback != null) {
            callback.onSuccess(object);
        }
    }

    public static <T> void notifyError(final MainThreadCallback<T> callback, final Throwable error, final T object) {
        if (callback == null) return;
        // Both paths fire: from a background thread with a main-thread callback, onSuccess with
        // object and then onError are each posted, in that order.
        if (callback.mainHandler == null || Looper.getMainLooper().equals(Looper.myLooper())) {
            notifySuccess(callback, object);
        } else {
            callback.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifySuccess(callback, object);
                }
            });
        }
        callback.dispatchError(error);
    }
}
