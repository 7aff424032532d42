/*
 * Small EditText and TextView helpers: reading trimmed text, switching a password field between
 * hidden and visible while keeping the cursor, and forcing a numeric keypad.
 */
package app.tire.util;

import android.graphics.Typeface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

public class TextViewUtils {
    public static String getTextTrimmed(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static void setPasswordVisible(boolean shown, EditText editText) {
        // The selection is read before the input type changes and restored afterwards, so the
        // cursor or highlighted range stays where the user left it.
        int endSelection = editText.getSelectionEnd();
        int startSelection = editText.getSelectionStart();

        if (shown) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Password input types switch the field to a monospace font. Resetting to the default
        // typeface keeps the look the same in both states.
        editText.setTypeface(Typeface.DEFAULT);
        editText.setSelection(startSelection, endSelection);
    }

    public static void setNumericKeypad(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
