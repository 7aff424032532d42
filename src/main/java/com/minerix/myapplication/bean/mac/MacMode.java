/*
 * Groups fixed-size arrays of 100 slots each, plus one int count, with no logic beyond the
 * constructor.
 */
package com.minerix.myapplication.bean.mac;

public class MacMode{
    public int[] HEAD_DATA = new int[100];
    public String[] MCU_Versions = new String[100];
    public int[] MacMode = new int[100];
    public MacModeArt[] MacModeArt = new MacModeArt[100];
    public int MacModeMax;
    public String[] MacType = new String[100];
    public String[] MacTypeDisplay = new String[100];

    /**
     * Only MacModeArt slots 0 to 99 are pre-filled; String slots stay null and int slots stay
     * zero.
     */
    public MacMode(){
        for(int i=0;i<100;i++){
            MacModeArt[i] = new MacModeArt();
        }
    }

}
