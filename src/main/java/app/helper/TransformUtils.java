/*
 * Applies a Transformer to a value, giving null when the transformer is null.
 */
package app.helper;

public class TransformUtils {
    public static <R, T> R apply(Transformer<R, T> transformer, T value) {
        return transformer != null ? transformer.transform(value) : null;
    }
}
