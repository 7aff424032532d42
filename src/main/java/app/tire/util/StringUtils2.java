/*
 * Null-tolerant string checks: containment, the text after the last separator, case-insensitive
 * equality and an 11-digit mobile-number pattern.
 */
package app.tire.util;

import android.text.TextUtils;

public class StringUtils2 {
    public static boolean contains(String str, CharSequence searchSeq) {
        if (!TextUtils.isEmpty(str)) {
            return str.contains(searchSeq);
        } else {
            return false;
        }
    }

    /**
     * For example, "a/b/c" with "/" gives "c". A missing separator or an empty string gives "". An
     * empty separator also gives "", because lastIndexOf("") is the string length.
     */
    public static String substringAfterLast(String str, String separator) {
        String substring = "";
        if (contains(str, separator)) {
            substring = str.substring(str.lastIndexOf(separator) + separator.length());
        }
        return substring;
    }

    public static boolean equalsIgnoreCase(String str1, String str2) {
        // Only non-empty values are uppercased. Two nulls are equal, but null and "" are not.
        return TextUtils.equals(!TextUtils.isEmpty(str1) ? str1.toUpperCase() : str1, !TextUtils.isEmpty(str2) ? str2.toUpperCase() : str2);
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        // Matches the whole string: a 1, then one of 3, 4, 5, 7 or 8, then nine digits. For
        // example, "13812345678" matches, and "12812345678" or a 12-digit number does not.
        String rule = "[1][34578]\\d{9}";
        return phoneNumber.matches(rule);
    }
}
