/*
 * Data-received callback from the BLE library, plus a no-argument completion hook, accepted by
 * RequestBuilder.withCallback.
 */
package app.ble.gatt;

public interface CompletionCallback extends no.nordicsemi.android.ble.callback.DataReceivedCallback {
    void onComplete();
}
