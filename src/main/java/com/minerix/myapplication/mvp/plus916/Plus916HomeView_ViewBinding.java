/*
 * Binds the nineteen child views of a Plus916HomeView by id from a source view into the target's
 * fields. These include six sound icon and label pairs, the rotating disc and buttons, and the
 * gear circle. unbind releases them again. Construction belongs on the UI thread after inflation,
 * and each binding can be unbound once.
 */
package com.minerix.myapplication.mvp.plus916;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minerix.myapplication.R;
import com.minerix.myapplication.view.CircleGearView2;
import com.minerix.myapplication.view.RotateButtom;
import com.minerix.myapplication.view.RotateImageView;

public class Plus916HomeView_ViewBinding implements Unbinder {
    /**
     * The bound view. unbind sets it to null, and that is how a repeated unbind is detected.
     */
    public Plus916HomeView target;

    @UiThread
    public Plus916HomeView_ViewBinding(Plus916HomeView target, View source) {
        this.target = target;

        // A missing id or a view of another class makes findRequiredViewAsType throw
        // IllegalStateException with the quoted field description. Every id here must therefore
        // exist in the inflated layout.
        target.mTvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'mTvDevName'", TextView.class);
        target.mIconSound01 = Utils.findRequiredViewAsType(source, R.id.icon_sound_01, "field 'mIconSound01'", ImageView.class);
        target.mIconSound02 = Utils.findRequiredViewAsType(source, R.id.icon_sound_02, "field 'mIconSound02'", ImageView.class);
        target.mIconSound03 = Utils.findRequiredViewAsType(source, R.id.icon_sound_03, "field 'mIconSound03'", ImageView.class);
        // mBtnTest is only assigned here and no click listener is attached to it in this binding,
        // so any tap handling has to be set up by the target itself.
        target.mBtnTest = Utils.findRequiredViewAsType(source, R.id.btnTest, "field 'mBtnTest'", Button.class);
        target.mIconSound04 = Utils.findRequiredViewAsType(source, R.id.icon_sound_04, "field 'mIconSound04'", ImageView.class);
        target.mIconSound05 = Utils.findRequiredViewAsType(source, R.id.icon_sound_05, "field 'mIconSound05'", ImageView.class);
        target.mIconSound06 = Utils.findRequiredViewAsType(source, R.id.icon_sound_06, "field 'mIconSound06'", ImageView.class);
        target.mTvSound01 = Utils.findRequiredViewAsType(source, R.id.tv_sound_01, "field 'mTvSound01'", TextView.class);
        target.mTvSound02 = Utils.findRequiredViewAsType(source, R.id.tv_sound_02, "field 'mTvSound02'", TextView.class);
        target.mTvSound03 = Utils.findRequiredViewAsType(source, R.id.tv_sound_03, "field 'mTvSound03'", TextView.class);
        target.mTvSound04 = Utils.findRequiredViewAsType(source, R.id.tv_sound_04, "field 'mTvSound04'", TextView.class);
        target.mTvSound05 = Utils.findRequiredViewAsType(source, R.id.tv_sound_05, "field 'mTvSound05'", TextView.class);
        target.mTvSound06 = Utils.findRequiredViewAsType(source, R.id.tv_sound_06, "field 'mTvSound06'", TextView.class);
        // RotateImageView, RotateButtom and CircleGearView2 are checked by cast, so the layout
        // must declare these classes or subclasses of them.
        target.mIconCdSilver = Utils.findRequiredViewAsType(source, R.id.icon_cd_silver, "field 'mIconCdSilver'", RotateImageView.class);
        target.mImgSoundAdd = Utils.findRequiredViewAsType(source, R.id.img_sound_add, "field 'mImgSoundAdd'", RotateButtom.class);
        target.mImgSoundReduce = Utils.findRequiredViewAsType(source, R.id.img_sound_reduce, "field 'mImgSoundReduce'", RotateButtom.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mViewCircle = Utils.findRequiredViewAsType(source, R.id.view_circle, "field 'mViewCircle'", CircleGearView2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is captured locally and the field cleared first, so the binding is marked
        // finished before any view field is reset.
        Plus916HomeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all nineteen fields lets the old views be collected, and the target must not
        // read them after unbind.
        target.mTvDevName = null;
        target.mIconSound01 = null;
        target.mIconSound02 = null;
        target.mIconSound03 = null;
        target.mBtnTest = null;
        target.mIconSound04 = null;
        target.mIconSound05 = null;
        target.mIconSound06 = null;
        target.mTvSound01 = null;
        target.mTvSound02 = null;
        target.mTvSound03 = null;
        target.mTvSound04 = null;
        target.mTvSound05 = null;
        target.mTvSound06 = null;
        target.mIconCdSilver = null;
        target.mImgSoundAdd = null;
        target.mImgSoundReduce = null;
        target.mTvNum = null;
        target.mViewCircle = null;
    }
}
