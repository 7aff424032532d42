package app.filter;

/**
 * Handler of a clicked link key in a text; returns true when it handled the link.
 */
public abstract class StringFilter {

    public abstract boolean accept(String url);
}
