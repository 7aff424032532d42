// Stand-in for the com.star lockpattern library (not served by Maven Central): only the members this app calls.
package com.star.lockpattern.util;

import com.star.lockpattern.widget.LockPatternView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/** Turns a pattern into a hash for storage, and checks a drawn pattern against a stored hash. */
public class LockPatternUtil {

    /** SHA-1 of the cells' row-major indices in drawing order; null for a null pattern. */
    public static byte[] patternToHash(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return null;
        }
        byte[] res = new byte[pattern.size()];
        for (int i = 0; i < pattern.size(); i++) {
            res[i] = (byte) pattern.get(i).getIndex();
        }
        try {
            return MessageDigest.getInstance("SHA-1").digest(res);
        } catch (NoSuchAlgorithmException e) {
            return res;
        }
    }

    /** True when the drawn pattern hashes to the stored bytes. */
    public static boolean checkPattern(List<LockPatternView.Cell> pattern, byte[] password) {
        if (pattern == null || password == null) {
            return false;
        }
        return MessageDigest.isEqual(patternToHash(pattern), password);
    }
}
