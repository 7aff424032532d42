package app.device.net.word;

import android.text.TextUtils;

import app.device.net.CryptoConfig;

/**
 * Key for the response data of one request. DeviceApi builds it from ApiRequest.getWord(), the
 * first 16 characters of that request's CheckKey; an empty key means the data comes in clear.
 */
public class WordRequest implements CryptoConfig {
    public String key;

    public WordRequest(String key) {
        this.key = key;
    }

    @Override
    public boolean isEncrypted() {
        return !TextUtils.isEmpty(key);
    }

    @Override
    public String getKey() {
        return key;
    }
}
