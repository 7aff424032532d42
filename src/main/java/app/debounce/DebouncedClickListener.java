/*
 * Forwards a click to onDebouncedClick only if no click reached any listener of this type in the
 * last 500 ms.
 */
package app.debounce;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * Static, so one 500 ms window is shared by every instance.
     */
    public static long lastClickTime = 0;

    public abstract void onDebouncedClick(View v);

    public boolean isDebounced() {
        boolean result = System.currentTimeMillis() - lastClickTime < 500;
        // Updated even for a dropped click, so with clicks 400 ms apart only the first one passes.
        lastClickTime = System.currentTimeMillis();
        return result;
    }

    @Override
    public void onClick(View v) {
        if (isDebounced()) {
            return;
        }
        onDebouncedClick(v);
    }
}
