/*
 * A plain holder of public int and boolean settings with no logic; each field is zero or false
 * until something assigns it.
 */
package com.minerix.myapplication.bean.mac;

public class EQArt{
        public int group;
        public int start1,end1,start2,end2;
        public int EQ_Max1,EQ_Max2;
        public int Max_EQ;
        public boolean GPEQ_Mode;
        public int EQ_Gain_MAX;
        public int EQ_LEVEL_MIN  ;
        public int EQ_LEVEL_MAX  ;
        public int EQ_LEVEL_ZERO ;
    }
