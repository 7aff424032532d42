/*
 * Symmetric AES/CBC helpers that exchange Base64 text. Encryption turns a string into bytes, pads
 * them with zero bytes to a whole block, encrypts them with the raw key and IV bytes, and
 * Base64-encodes the result. Decryption reverses this: it Base64-decodes, decrypts with the key
 * and IV zero-padded to a block multiple, and trims trailing zero bytes. Each failure is printed
 * and turned into a null result instead of an exception.
 */
package app.tire.util;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtils {

    /**
     * Returns the AES block size, which is 16 bytes. If the cipher cannot be created, it returns
     * 1, so callers never divide by zero.
     */
    public static int getBlockSize2() {
        Cipher ci;
        try {
            ci = Cipher.getInstance("AES/CBC/NoPadding");
            return ci.getBlockSize();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * The Base64 output is ASCII, so building a String from it with the default charset is
     * lossless. Null from encrypt is passed through as null.
     */
    public static String encryptToString(String inBytes, String key, String initVector) {
        byte[] encrypted = encrypt(inBytes.getBytes(), key, initVector);
        return encrypted == null ? null : new String(encrypted);
    }

    /**
     * Returns Base64-encoded ciphertext bytes rather than raw ciphertext. Because the cipher runs
     * without padding, the input length is padded here by hand.
     */
    public static byte[] encrypt(byte[] clearText, String key, String initVector) {
        Cipher ci = null;
        try {
            ci = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = ci.getBlockSize();

            byte[] paddedInByte;
            // Zero-fills up to the next block boundary. For example, 20 bytes with a block size of
            // 16 become 20 + 16 - 4 = 32 bytes. An input that is already aligned, including an
            // empty one, is used unchanged.
            if (clearText.length % blockSize != 0) {
                byte[] paddedText = new byte[clearText.length + blockSize - clearText.length % blockSize];
                System.arraycopy(clearText, 0, paddedText, 0, clearText.length);
                paddedInByte = paddedText;
            } else {
                paddedInByte = clearText;
            }

            // Unlike decrypt, the key and IV bytes are not padded here. They must already be valid
            // AES sizes (16, 24 or 32 bytes for the key, 16 for the IV), or init throws and null
            // is returned.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(initVector.getBytes());

            ci.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
            byte[] encrypted = ci.doFinal(paddedInByte);

            return Base64.encode(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the key string as the IV as well, so the key must be exactly 16 bytes for the IV to be
     * accepted.
     */
    public static String encryptWithIv(String inBytes, String key) {
        return encryptToString(inBytes, key, key);
    }

    /**
     * If decrypt returns null, stripZeroPadding throws on the null array. That exception is caught
     * here, so the method returns null.
     */
    public static String decryptToString(String inBytes, String key, String initVector) {
        String result = null;
        try {
            result = stripZeroPadding(decrypt(inBytes.getBytes(), key, initVector));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Expects inBytes to be Base64 text, as produced by encrypt. The key and IV are zero-padded to
     * a block multiple, so a 10-byte key becomes 16 bytes.
     */
    public static byte[] decrypt(byte[] inBytes, String key, String initVector) {
        try {
            Cipher ci = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = ci.getBlockSize();

            SecretKeySpec keySpec = new SecretKeySpec(padToBlock(key, blockSize), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(padToBlock(initVector, blockSize));

            ci.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
            // With no padding mode, the decoded length must be a multiple of 16, or doFinal throws
            // and null is returned.
            byte[] decoded = Base64.decode(inBytes, Base64.DEFAULT);
            return ci.doFinal(decoded);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Trims every trailing zero byte, so plaintext that really ended in zero bytes loses them too.
     * An all-zero array becomes the empty string.
     */
    private static String stripZeroPadding(byte[] data) {
        int end = data.length;
        while (end > 0 && data[end - 1] == 0) {
            end--;
        }
        return new String(data, 0, end);
    }

    /**
     * Zero-pads the default-charset bytes of x to a multiple of blockSize. For example, "abc" with
     * a block size of 16 becomes 3 bytes followed by 13 zeros. Aligned input is returned as is.
     */
    public static byte[] padToBlock(String x, int blockSize) {
        byte[] paddedInByte;

        byte[] bytesInput = x.getBytes();
        if (bytesInput.length % blockSize != 0) {
            byte[] paddedInput = new byte[bytesInput.length + blockSize - bytesInput.length % blockSize];
            System.arraycopy(bytesInput, 0, paddedInput, 0, bytesInput.length);
            paddedInByte = paddedInput;
        } else {
            paddedInByte = bytesInput;
        }

        return paddedInByte;
    }
}
