package com.minerix.myapplication.bean.mac;

/**
 * Capabilities of one device mode; EQ is created with the object.
 */
public class MacModeArt {
    public EQArt EQ = new EQArt();
    public int LinkMOde;
}
