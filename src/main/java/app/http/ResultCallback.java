/*
 * Receives the response body after a request returns status 200.
 */
package app.http;

public interface ResultCallback {
    void onSuccess(String result);
}
