/*
 * Bundles two values of independent types into one pair; neither field can be reassigned after
 * construction, and no argument is checked.
 */
package app.helper;

/**
 * Two values returned together.
 */
public class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }
}
