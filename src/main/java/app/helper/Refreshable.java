/*
 * One-method contract, refresh, taking no arguments and returning nothing.
 */
package app.helper;

public interface Refreshable {
    void refresh();
}
