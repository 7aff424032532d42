/*
 * Holds two parallel groups, each of 16 int members and 16 names, with start, end and max values
 * for each group.
 */
package com.minerix.myapplication.bean.mac;

public class fiterArt{
        public int group;
        public int[] member1 = new int[16];
        public int[] member2 = new int[16];
        public int start1,end1,start2,end2;
        public int max1,max2;
        public String[] memberName1 = new String[16];
        public String[] memberName2 = new String[16];
    }
