/*
 * Names a Fragment class and its argument Bundle; the constructor leaves menuId at 0 until it is
 * assigned directly.
 */
package com.minerix.myapplication.bean;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

public class FramentMenuBean {
    @IdRes
    public int menuId;

    public Class<? extends Fragment> fragmentClass;

    public Bundle args;

    public FramentMenuBean( Class<? extends Fragment> fragmentClass, Bundle args) {
        this.fragmentClass = fragmentClass;
        this.args = args;
    }
}
