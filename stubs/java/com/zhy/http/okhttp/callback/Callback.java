// Stand-in for the zhy okhttputils library (not served by Maven Central): only the members this app calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/** Result handler of a request: turns the response into T, then receives it or the error. */
public abstract class Callback<T> {
    /** Runs on the network thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** Runs on the main thread. */
    public abstract void onError(Call call, Exception e, int id);

    /** Runs on the main thread. */
    public abstract void onResponse(T response, int id);
}
