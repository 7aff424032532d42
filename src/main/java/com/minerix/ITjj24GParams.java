/*
 * Supplies the secret keys, the device serial as hex, and a send counter with a request to
 * increment it.
 */
package com.minerix;

import androidx.annotation.Keep;

/**
 * 通讯参数
 */
@Keep
public interface ITjj24GParams {
    String getSecretKey();

    String get0DSecretKey();

    String getDeviceSnHex();

    int getSendCount();

    //递增发送次数
    boolean requestAddSendCount();

}
