package app.bluetooth.connect;

import androidx.annotation.NonNull;

import j.a.a.a.r0.c_2;

/**
 * Set on DeviceDataHandler.responseHandler. It is consulted only when a packet arrives with null
 * data.
 */
public class ResponseHandler {
    public @NonNull
    ResponseHandler withPayload(@NonNull c_2 data) {
        throw null;
    }
}
