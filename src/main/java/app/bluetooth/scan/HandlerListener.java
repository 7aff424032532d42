package app.bluetooth.scan;

import android.os.Handler;

/**
 * A scan listener that wants the scanner's main-thread handler; BleScanner.addListener hands it
 * over.
 */
public interface HandlerListener {
    void setHandler(Handler handler);
}
