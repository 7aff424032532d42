/*
 * Supplies a request's URL and body text; GET sends the body as the query.
 */
package app.http;

public interface RequestSpec {
    String getBody();

    String getUrl();
}
