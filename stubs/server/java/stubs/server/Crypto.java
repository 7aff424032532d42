// Stand-in for the app's backend, which can't be had here: the ciphers and hashes of its protocol.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/NoPadding with zero padding and key = IV, Base64 with %2B/%3D/%2F, and the MD5 chains of
 * the CheckKey signature (upper-case hex).
 */
final class Crypto {
    /** Word keys of the formal and the test environment. */
    static final String[] WORD_KEYS = {"PLACEHOLDER_KEY1", "PLACEHOLDER_KEY2"};

    private Crypto() {
    }

    static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** MD5HEX(MD5HEX(x)[0:15]): the client's SignBuilder.doubleMd5 signature and appendDoubleMd5. */
    static String shortHash(String text) {
        return md5Hex(md5Hex(text).substring(0, 15));
    }

    /** MD5HEX of shortHash: the client's SignBuilder.tripleMd5 signature. */
    static String longHash(String text) {
        return md5Hex(shortHash(text));
    }

    static String encrypt(String text, String key) {
        try {
            byte[] clear = text.getBytes(StandardCharsets.UTF_8);
            byte[] padded = Arrays.copyOf(clear, (clear.length + 15) / 16 * 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            byte[] k = key.getBytes(StandardCharsets.US_ASCII);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            String b64 = Base64.getEncoder().encodeToString(cipher.doFinal(padded));
            return b64.replace("+", "%2B").replace("=", "%3D").replace("/", "%2F");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Null when the text is no valid cipher text for this key. */
    static String decrypt(String base64, String key) {
        try {
            String b64 = base64.replace("%2B", "+").replace("%3D", "=").replace("%2F", "/").replace(' ', '+');
            byte[] data = Base64.getMimeDecoder().decode(b64);
            if (data.length == 0 || data.length % 16 != 0) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            byte[] k = key.getBytes(StandardCharsets.US_ASCII);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            byte[] clear = cipher.doFinal(data);
            int end = clear.length;
            while (end > 0 && clear[end - 1] == 0) {
                end--;
            }
            return new String(clear, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
