/*
 * Compares two strings without regard to case while accepting nulls.
 */
package com.minerix.android24gsdk;

public class MyTextUtils {

    public static boolean equalsIgnoreCase(String a, String b) {
        // Two nulls count as equal, and a null never equals a non-null string.
        if (a == null || b == null) {
            return a == b;
        }
        return a.equalsIgnoreCase(b);
    }
}
