/*
 * Holds three public int fields with no behaviour; each defaults to zero.
 */
package com.minerix.myapplication.bean.mac;

public class DataMT {
    public int Type;
    public int MAX;
    public int DATA_TRANSFER;

}
