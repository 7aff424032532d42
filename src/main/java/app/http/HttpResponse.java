/*
 * Holds one request's outcome: connection, status, caught I/O exception and body text. statusCode
 * starts at 0, so a response counts as unsuccessful until HttpClient stores a 200.
 */
package app.http;

import java.io.IOException;
import java.net.HttpURLConnection;

public class HttpResponse {
    public int statusCode;
    public HttpURLConnection connection;
    public IOException exception;
    public String body;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public IOException getException() {
        return exception;
    }

    public String getBody() {
        return body;
    }

    /**
     * Only exactly 200 counts; other 2xx codes do not.
     */
    public boolean isSuccess() {
        return (statusCode == HttpURLConnection.HTTP_OK);
    }

    public void setException(IOException exception) {
        this.exception = exception;
    }

    public HttpURLConnection getConnection() {
        return connection;
    }

    public void setConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
