/*
 * Adds animation and back-handling hooks to BaseFragment for subclasses to override; by default
 * both animations are anim_no and both flags are false.
 */
package com.xt.common.mvp;

import androidx.annotation.AnimRes;

import com.minerix.unitesafecar.R;

import app.mvp.BaseView;

public abstract class BaseAnimateFragment<MvpView extends BaseView> extends BaseFragment<MvpView> {

    @AnimRes
    public int getEnterAnim() {
        return R.anim.anim_no;
    }

    @AnimRes
    public int getExitAnim() {
        return R.anim.anim_no;
    }

    public boolean isAnimationEnabled() {
        return false;
    }

    public boolean isBackEnabled() {
        return false;
    }
}
