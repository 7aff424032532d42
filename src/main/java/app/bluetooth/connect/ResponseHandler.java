/*
 * Fluent handler whose withPayload returns the handler. DeviceDataHandler.merge calls it with null
 * when a merge receives no data.
 */
package app.bluetooth.connect;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.callback.DataReceivedCallback;

public class ResponseHandler {
    public @NonNull
    ResponseHandler withPayload(@NonNull DataReceivedCallback data) {
        throw null;
    }
}
