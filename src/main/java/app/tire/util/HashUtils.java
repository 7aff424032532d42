/*
 * Computes message digests and renders MD5 as a hex string. A null input string or an unavailable
 * algorithm gives null.
 */
package app.tire.util;

import com.blankj.utilcode.util.ConvertUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    public static byte[] digest(byte[] data, String algorithm) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(data);
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Null is returned only when the algorithm name is unknown to MessageDigest.
            return null;
        }
    }

    public static String md5Hex(String str) {
        if (str == null) {
            return null;
        }
        // Hashes the string's default-charset bytes, so the same text can hash differently under
        // another charset.
        return ConvertUtils.bytes2HexString(digest(str.getBytes(), "MD5"));
    }
}
