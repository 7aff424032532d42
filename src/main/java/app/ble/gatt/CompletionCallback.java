package app.ble.gatt;

/**
 * RequestBuilder.withCallback passes an instance of this to the request.
 */
public interface CompletionCallback extends j.a.a.a.r0.c_2 {
    void onComplete();
}
