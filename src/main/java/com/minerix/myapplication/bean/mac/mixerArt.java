/*
 * Holds 16 names, three int limits and one boolean flag, with no logic.
 */
package com.minerix.myapplication.bean.mac;

public class mixerArt{
        public String[] Name = new String[16];
        public int Max_Mixer_Vol;
        public int MIXER_CH_MAX;
        public int MIXER_CH_MAX_USE;
        public boolean BOOL_Polar;
    }
