/*
 * Turns a value of type V into a result of type R; TransformUtils.apply calls it.
 */
package app.helper;

public interface Transformer<R, V> {
    R transform(V value);
}
