/*
 * Accepts a Boolean and discards it; the body does nothing.
 */
package app.delay;

public class Sink {
    public static void accept(Boolean b) {
        // ignore
    }
}
