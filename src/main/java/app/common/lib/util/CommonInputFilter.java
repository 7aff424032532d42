/*
 * Filters text one code point at a time: whitespace, space characters and anything isEmoji flags
 * are removed, and everything else is kept in order.
 */
package app.common.lib.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops whitespace and emoji from typed or pasted text.
 */
public class CommonInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        // Steps by code point so both halves of a surrogate pair are judged together.
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (Character.isWhitespace(cp) || Character.isSpaceChar(cp) || isEmoji(cp)) {
                changed = true;
            } else {
                kept.appendCodePoint(cp);
            }
            i += len;
        }
        // Null tells the editor to accept the input as typed; with a change, "a b" becomes "ab".
        return changed ? kept.toString() : null;
    }

    public static boolean isEmoji(int cp) {
        return Character.isSupplementaryCodePoint(cp)
                || Character.getType(cp) == Character.OTHER_SYMBOL
                || cp == 0xFE0F || cp == 0x200D;
    }
}
