package app.ble.gatt;

import androidx.annotation.NonNull;

import j.a.a.a.o0;

/**
 * 封装了外部request写到内部
 */
public class RequestBuilder {
    public o0 request;

    /**
     * newRequestBuilder creates one only when the characteristic was found.
     */
    public RequestBuilder(o0 request) {
        this.request = request;
    }

    @NonNull
    public RequestBuilder withCallback(@NonNull final CompletionCallback callback) {
        if (callback!=null){
            callback.onComplete();
        }

        this.request.a(callback);
        return this;
    }

    /**
     * Returns this builder so calls can be chained.
     */
    public RequestBuilder withDataCallback(j.a.a.a.s0.b dataCallback) {
        this.request.a(dataCallback);
        return this;
    }
}
