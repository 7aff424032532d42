/*
 * Pairs an int option code with a LocalEqInfoBean item. Both are set once by the constructor and
 * can be read through the public fields or the getters.
 */
package com.minerix.myapplication.bean.events;

import com.minerix.myapplication.bean.LocalEqInfoBean;

public class LocalEffectModifyEvent {
    public int option;
    public LocalEqInfoBean item;


    public LocalEffectModifyEvent(int option, LocalEqInfoBean item) {
        this.option = option;
        this.item = item;
    }

    public LocalEqInfoBean getItem() {
        return item;
    }

    public int getOption() {
        return option;
    }
}
