/*
 * Shows a rhythm-light screen backed by RhythmLightViewImpl, with the layout id taken from that
 * view and entry animation enabled. After inflation, Butter Knife fills the three annotated view
 * fields through the generated binding class in this package.
 */
package com.minerix.myapplication.frament;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.skydoves.colorpickerview.ColorPickerView;
import com.minerix.myapplication.R;
import com.minerix.myapplication.mvp.plus916.light.RhythmLightViewImpl;
import com.xt.common.mvp.BaseAnimateFragment;

import app.control.point.PointView;

public class Plus916RhythmLightFragment extends BaseAnimateFragment<PointView> {

    /**
     * These fields are not private because the Butter Knife binding class assigns them directly.
     * They hold null after unbind.
     */
    @BindView(R.id.btnAnole)
    public View btnAnole;

    @BindView(R.id.colorPickerView)
    public ColorPickerView colorPickerView;

    @BindView(R.id.tvRgbValue)
    public TextView tvRgbValue;


    @Override
    public int getLayoutId() {
        return mvpView.getLayoutRes();
    }

    @Override
    public PointView createMvpView() {
        return new RhythmLightViewImpl();
    }

    @Override
    public boolean hasStatusView() {
        return false;
    }

    @Override
    public boolean isAnimationEnabled() {
        return true;
    }
}
