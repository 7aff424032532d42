package app.ble.base.kit.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only printable ASCII characters (letters, digits, punctuation) into a password or code
 * field.
 */
public class PasswordInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c > 0x20 && c < 0x7F) {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        return changed ? kept.toString() : null;
    }
}
