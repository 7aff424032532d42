package libs.ui.kit.graphics;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints drawables without touching other users of the same drawable state.
 */
public class TintUtils {

    /**
     * Returns a mutated, wrapped copy of the drawable tinted with the given ARGB colour, or null
     * for a null drawable.
     */
    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
