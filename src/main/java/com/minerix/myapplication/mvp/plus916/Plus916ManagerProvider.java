package com.minerix.myapplication.mvp.plus916;

import app.alarm.Plus916DevManager;

/**
 * Gives the 916 Plus screens the device manager of the device now open: the one
 * Plus916MainActivity made through Plus916DevManager.getInstance(sn).
 */
public class Plus916ManagerProvider {

    public static Plus916DevManager getManager() {
        return Plus916DevManager.instance;
    }
}
