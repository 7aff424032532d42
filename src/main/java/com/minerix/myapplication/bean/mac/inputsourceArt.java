/*
 * Holds 16 names beside 16 int entries, plus two int limits.
 */
package com.minerix.myapplication.bean.mac;

public class inputsourceArt{
    public String[] Name = new String[16];
    public int[] inputsource = new int[16];
    public int Max ;
    public int MaxVol;
}
