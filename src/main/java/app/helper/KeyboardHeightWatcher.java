/*
 * Detects the soft keyboard opening and closing by tracking the height of the window's visible
 * display frame on each global layout pass of the decor view. The first pass only records a
 * baseline. After that, a shrink of more than 200 pixels reports onKeyboardOpened with the
 * difference, and a growth of more than 200 reports onKeyboardClosed; each report moves the
 * baseline. The listener can be set after construction and is checked for null on each event.
 */
package app.helper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/*
 * Watch the height of the keyboard when it changes
 * 当键盘改变时监测键盘的高度
 */
public class KeyboardHeightWatcher {
    /**
     * the last recorded visible height of the window
     */
    public int lastHeight;

    public View decorView;

    /**
     * the listener for keyboard heights in different open and closed state
     */
    public KeyboardHeightListener listener;

    public KeyboardHeightWatcher(Window paramWindow) {
        decorView = paramWindow.getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                getDecorView(KeyboardHeightWatcher.this).getWindowVisibleDisplayFrame(rect);
                final int display = rect.height();
                // A zero baseline means no pass has been recorded yet, so nothing is reported on
                // the first layout.
                if (lastHeight == 0) {
                    lastHeight = display;
                    return;
                }
                if (lastHeight == display) return;
                // Changes of 200 or less are ignored and leave the baseline unchanged, so small
                // shifts can add up until one pass crosses the threshold. For example, 1800 to
                // 1000 reports onKeyboardOpened(800).
                if (lastHeight - display > 200) {
                    if (getListener(KeyboardHeightWatcher.this) != null)
                        getListener(KeyboardHeightWatcher.this).onKeyboardOpened(lastHeight - display);
                    // The baseline moves even when no listener is set, so a listener attached
                    // later compares against the current height.
                    lastHeight = display;
                } else if (display - lastHeight > 200) {
                    if (getListener(KeyboardHeightWatcher.this) != null)
                        getListener(KeyboardHeightWatcher.this).onKeyboardClosed(display - lastHeight);
                    lastHeight = display;
                }
            }
        });
    }

    public static View getDecorView(KeyboardHeightWatcher keyboardHeightWatcher) {
        return keyboardHeightWatcher.decorView;
    }

    // 1.显示键盘的高度
    // 2.隐藏键盘的高度
    public interface KeyboardHeightListener {
        void onKeyboardOpened(int keyboardHeight);

        void onKeyboardClosed(int keyboardHeight);
    }

    public static KeyboardHeightListener getListener(KeyboardHeightWatcher keyboardHeightWatcher) {
        return keyboardHeightWatcher.listener;
    }

    public void setKeyboardListener(KeyboardHeightListener listener) {
        setListener(listener);
    }

    public final void setListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }
}
