/*
 * Each callback is an empty default, so any event a subclass does not override is dropped without
 * effect; Callback is a separate one-method generic interface.
 */
package app.bluetooth.scan;

import java.util.List;

/**
 * BleScanner的扫描监听，按需重写
 */
public abstract class ScanListener {

    public void onStart() {
    }

    public void onStopped(int reason) {
    }

    public void onResult(int callbackType, ScanData result) {
    }

    public void onResults(List<ScanData> results) {
    }

    public void onError(int errorCode) {
    }

    public void onTimeout() {
    }

    /**
     * 单个结果回调
     */
    public interface Callback<T> {
        void onResult(T result);
    }
}
