/*
 * Looks up the eighteen child views of a Plus916EqView inside an inflated source view and stores
 * them in the target's fields. unbind clears those fields again. The constructor is meant for the
 * UI thread once the layout exists. Each binding can be unbound only once, and afterwards every
 * view field it set on the target is null.
 */
package com.minerix.myapplication.mvp.plus916;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;
import com.minerix.myapplication.view.EQ_View;
import com.minerix.myapplication.view.EqViewPager;

public class Plus916EqView_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; a null value marks the bindings as already
     * cleared.
     */
    public Plus916EqView target;

    @UiThread
    public Plus916EqView_ViewBinding(Plus916EqView target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field in its message, if the
        // id is missing from source or the found view is not of the requested class. A layout that
        // lacks any of these ids therefore fails here rather than later with a null field.
        target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", EqViewPager.class);
        target.mImgPage1 = Utils.findRequiredViewAsType(source, R.id.img_page_1, "field 'mImgPage1'", ImageView.class);
        target.mImgPage2 = Utils.findRequiredViewAsType(source, R.id.img_page_2, "field 'mImgPage2'", ImageView.class);
        target.mImgPage3 = Utils.findRequiredViewAsType(source, R.id.img_page_3, "field 'mImgPage3'", ImageView.class);
        target.mImgPage4 = Utils.findRequiredViewAsType(source, R.id.img_page_4, "field 'mImgPage4'", ImageView.class);
        target.mImgPage5 = Utils.findRequiredViewAsType(source, R.id.img_page_5, "field 'mImgPage5'", ImageView.class);
        target.mImgPage6 = Utils.findRequiredViewAsType(source, R.id.img_page_6, "field 'mImgPage6'", ImageView.class);
        target.mIvBugleTop = Utils.findRequiredViewAsType(source, R.id.ivBugleTop, "field 'mIvBugleTop'", ImageView.class);
        target.mIvBugleLeft1 = Utils.findRequiredViewAsType(source, R.id.ivBugleLeft1, "field 'mIvBugleLeft1'", ImageView.class);
        target.mIvBugleLeft2 = Utils.findRequiredViewAsType(source, R.id.ivBugleLeft2, "field 'mIvBugleLeft2'", ImageView.class);
        target.mIvBugleLeft3 = Utils.findRequiredViewAsType(source, R.id.ivBugleLeft3, "field 'mIvBugleLeft3'", ImageView.class);
        target.mIvBugleBottom = Utils.findRequiredViewAsType(source, R.id.ivBugleBottom, "field 'mIvBugleBottom'", ImageView.class);
        target.mIvBugleRight1 = Utils.findRequiredViewAsType(source, R.id.ivBugleRight1, "field 'mIvBugleRight1'", ImageView.class);
        target.mIvBugleRight2 = Utils.findRequiredViewAsType(source, R.id.ivBugleRight2, "field 'mIvBugleRight2'", ImageView.class);
        target.mIvBugleRight3 = Utils.findRequiredViewAsType(source, R.id.ivBugleRight3, "field 'mIvBugleRight3'", ImageView.class);
        // The EQ_View and EqViewPager lookups check the custom class as well, so replacing these
        // layout tags with a plain view makes binding fail.
        target.mEqPage = Utils.findRequiredViewAsType(source, R.id.eq_page, "field 'mEqPage'", EQ_View.class);
        target.mEqInit = Utils.findRequiredViewAsType(source, R.id.eq_init, "field 'mEqInit'", ImageView.class);
        target.mtvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mtvRate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target to a local before nulling the field lets the rest of the method reset
        // the views while this binding already reports itself as cleared.
        Plus916EqView target = this.target;
        // A second unbind call arrives here with a null target and throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the target's references to the old view tree so it can be
        // collected. Code in the target that reads these fields after unbind gets null.
        target.mViewpage = null;
        target.mImgPage1 = null;
        target.mImgPage2 = null;
        target.mImgPage3 = null;
        target.mImgPage4 = null;
        target.mImgPage5 = null;
        target.mImgPage6 = null;
        target.mIvBugleTop = null;
        target.mIvBugleLeft1 = null;
        target.mIvBugleLeft2 = null;
        target.mIvBugleLeft3 = null;
        target.mIvBugleBottom = null;
        target.mIvBugleRight1 = null;
        target.mIvBugleRight2 = null;
        target.mIvBugleRight3 = null;
        target.mEqPage = null;
        target.mEqInit = null;
        target.mtvRate = null;
    }
}
