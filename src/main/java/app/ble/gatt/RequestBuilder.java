/*
 * Wraps a library value-changed callback so a completion callback and a data merger can be chained
 * onto it; each method returns this same builder.
 */
package app.ble.gatt;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.ValueChangedCallback;
import no.nordicsemi.android.ble.data.DataMerger;

/**
 * 封装了外部request写到内部
 */
public class RequestBuilder {
    public ValueChangedCallback request;

    public RequestBuilder(ValueChangedCallback request) {
        this.request = request;
    }

    @NonNull
    public RequestBuilder withCallback(@NonNull final CompletionCallback callback) {
        this.request.with(callback);
        return this;
    }

    public RequestBuilder withDataCallback(DataMerger dataCallback) {
        // The merger joins incoming packets into one value before the callback receives it.
        this.request.merge(dataCallback);
        return this;
    }
}
