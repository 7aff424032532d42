/*
 * Pairs two fiterArt groups, created with the object, with one boolean flag.
 */
package com.minerix.myapplication.bean.mac;

public class XOverArt{
        public fiterArt Fiter = new fiterArt();
        public fiterArt Level = new fiterArt();
        public boolean BOOL_Hide_6DB_Fiter;
    }
