/*
 * Bundles an EQArt and an XOverArt, both created with the object, with 16 names and four int
 * channel limits.
 */
package com.minerix.myapplication.bean.mac;

public class intputsArt{
        public EQArt EQ = new EQArt();
        public String[] Name = new String[16];
        public XOverArt XOver = new XOverArt();
        public int INS_CH_MAX;
        public int INS_CH_MAX_USE;
        public int INS_CH_MAX_EQ;
        public int INS_CH_MAX_EQ_USE;
    }
