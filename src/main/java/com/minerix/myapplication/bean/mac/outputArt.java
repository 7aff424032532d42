/*
 * Holds 16 names beside 16 int entries, four int limits and two boolean flags, with no behaviour
 * beyond defaults.
 */
package com.minerix.myapplication.bean.mac;

public class outputArt{
        public String[] Name = new String[16];
        public int[] SPK_TYPE = new int[16];
        public int StepOutVol;
        public int MaxOutVol;
        public int OUT_CH_MAX;
        public int OUT_CH_MAX_USE;
        public boolean LinkMute;
        public boolean LinkPolor;
    }
