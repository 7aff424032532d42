/*
 * Tells ResponseHandler whether a reply's data field is encrypted and which key decrypts it.
 */
package app.device.net;

public interface CryptoConfig {
    boolean isEncrypted();

    String getKey();
}
