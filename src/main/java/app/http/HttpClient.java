/*
 * Opens HttpURLConnection requests, sends them and gathers the outcome in one HttpResponse.
 * execute picks get or postBody by method name, then reads the status code; only a 200 status is
 * stored, and only then does readResponse pull the body and disconnect. requestWithCallback posts
 * through execute, hands a successful body to the callback, or shows a toast for a stored
 * exception. I/O failures are caught and kept on the response instead of being thrown, so callers
 * check isSuccess and getException.
 */
package app.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.minerix.unitesafecar.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.UnknownHostException;

public class HttpClient {
    public static final String TAG = "a";

    public static class RequestConfig {
        public Long timeout;
    }

    /**
     * Returns a response with a null connection and the exception set when the URL is malformed or
     * opening fails. openConnection does not connect yet, so the method, timeouts and headers can
     * still be set here. With no config or no timeout, both the connect and the read timeout are
     * 5000 ms.
     */
    public static HttpResponse createConnection(String url, String method, RequestConfig config) {
        HttpResponse responseStruct = new HttpResponse();
        URL serverURL = null;
        try {
            serverURL = new URL(url);
        } catch (MalformedURLException e) {
            responseStruct.setException(e);
            return responseStruct;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) serverURL.openConnection();
        } catch (IOException e) {
            responseStruct.setException(e);
            return responseStruct;
        }
        if (conn != null) {
            try {
                conn.setRequestMethod(method);
            } catch (ProtocolException e) {
                conn.disconnect();
                responseStruct.setException(e);
                return responseStruct;
            }
            long timeout = 5000;
            if (config != null && config.timeout != null) timeout = config.timeout;
            // The cast keeps only the low 32 bits, so a timeout above Integer.MAX_VALUE does not
            // become a longer int timeout.
            int intTimeout = (int) timeout;
            conn.setConnectTimeout(intTimeout);
            conn.setReadTimeout(intTimeout);
            // Asks the server to close the socket after the reply, so each call uses its own
            // connection.
            conn.setRequestProperty("Connection", "close");
        }
        responseStruct.setConnection(conn);
        return responseStruct;
    }

    /**
     * Sending the body makes the connection connect; the status is read later by execute.
     * writeBytes sends only the low eight bits of each char, one byte per character.
     */
    public static HttpResponse postBody(RequestSpec requestSpec, RequestConfig config) {
        String url = requestSpec.getUrl();
        String json = requestSpec.getBody();
        HttpResponse response = createConnection(url, "POST", config);
        // A failed createConnection already carries its exception, so it is returned untouched.
        if (response.getConnection() == null) return response;
        DataOutputStream outputStream = null;
        try {
            response.getConnection().setDoOutput(true);
            outputStream = new DataOutputStream(response.getConnection().getOutputStream());
            outputStream.writeBytes(json);
            outputStream.close();
        } catch (IOException e) {
            response.getConnection().disconnect();
            response.setException(e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils.d(TAG, e.toString());
                }
            }
        }
        return response;
    }

    /**
     * Goes through execute, so the status check and body read happen here too.
     */
    public static HttpResponse post(RequestSpec requestSpec, RequestConfig config) {
        return execute(requestSpec, "POST", config);
    }

    // Opens a GET connection with the spec's body appended as the query string.
    public static HttpResponse get(RequestSpec requestSpec, RequestConfig config) {
        String url = requestSpec.getUrl() + '?' + requestSpec.getBody();
        return createConnection(url, "GET", config);
    }

    /**
     * Runs only after a 200 status. Lines are joined with no separator, so a body "a\nb" is stored
     * as "ab".
     */
    public static HttpResponse readResponse(HttpResponse response) {
        if (!response.isSuccess()) return response;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(response.getConnection().getInputStream()));
            StringBuilder responseSB = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) responseSB.append(line);
            response.setBody(responseSB.toString());
        } catch (IOException e) {
            // Resetting the status to 0 makes isSuccess false, so a failed read is not reported as
            // success.
            response.setStatusCode(0);
            response.setException(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Disconnects on every path, including after a successful read.
            if (response.getConnection() != null) response.getConnection().disconnect();
        }
        return response;
    }

    /**
     * method must be exactly "GET" or "POST"; any other value leaves response null.
     */
    public static HttpResponse execute(RequestSpec requestSpec, String method, RequestConfig config) {
        HttpResponse response = null;
        if (TextUtils.equals(method, "GET")) {
            response = get(requestSpec, config);
        }
        if (TextUtils.equals(method, "POST")) {
            response = postBody(requestSpec, config);
        }
        if (response.getConnection() != null) {
            try {
                int statusCode = response.getConnection().getResponseCode();
                // Any other code, such as 201 or 404, leaves statusCode at 0 with no exception and
                // drops the connection.
                if (statusCode == HttpURLConnection.HTTP_OK) response.setStatusCode(statusCode);
                else response.getConnection().disconnect();
            } catch (IOException e) {
                response.getConnection().disconnect();
                response.setException(e);
            }
        }
        if (response.isSuccess()) readResponse(response);
        return response;
    }

    /**
     * Always sends a POST. A non-200 reply without an exception calls nothing and shows nothing;
     * the returned response still lets the caller look at it. The callback runs on the calling
     * thread.
     */
    public static HttpResponse requestWithCallback(RequestSpec requestSpec, ResultCallback callback, RequestConfig config) {
        HttpResponse response = post(requestSpec, config);
        if (response.isSuccess()) {
            callback.onSuccess(response.getBody());
        } else if (response.getException() instanceof UnknownHostException) {
            // An unknown host gets a fixed network-disconnected message instead of the raw
            // exception text.
            ToastUtils.showShort(Utils.getApp().getString(R.string.str_network_disconnect));
        } else if (response.getException() != null) {
            String exceptionMsg = response.getException().getMessage();
            if (exceptionMsg != null) ToastUtils.showShort(exceptionMsg);
        }
        return response;
    }
}
