/*
 * Shows a color picker whose user selections go to a point presenter as a selected position, and
 * displays the chosen color as R, G and B values. Two buttons send either zero or the current
 * color to the presenter's aisle flags. initView restores a saved selector position from the
 * presenter after the current UI work. It also registers a callback so the button states follow
 * the presenter's aisle count.
 */
package com.minerix.myapplication.mvp.plus916.light;

import android.graphics.Point;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.OnClick;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;
import com.minerix.myapplication.R;

import app.control.point.PointView;
import app.control.point.PointPresenter;
import app.control.point.PointPresenterImpl;
import app.helper.Transformer;

import java.util.Locale;

public class RhythmLightViewImpl extends PointView {
    @BindView(R.id.colorPickerView)
    public ColorPickerView colorPickerView;

    @BindView(R.id.tvRgbValue)
    public TextView tvRgbValue;

    @BindView(R.id.btnAnole)
    public Button btnAnole;
    /**
     * Packed RGB in the low 24 bits. The initial 0xff0000 has no alpha byte while picker colors
     * carry one, and showRgbValue masks the alpha away.
     */
    public int color = 0xff0000;

    @BindView(R.id.btnConfirm)
    public Button btnConfirm;
    @Override
    public int getLayoutRes() {
        return R.layout.layout_pulse_modulation;
    }

    @Override
    public PointPresenter createPresenter() {
        return new PointPresenterImpl();
    }

    @Override
    public void initView() {
        updateButtons();
        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                // Changes not flagged fromUser are ignored, so they never update color or reach
                // setPosition.
                if (fromUser){
                    RhythmLightViewImpl.this.color = color;
                    Point point = colorPickerView.getSelectedPoint();
                    showRgbValue();
                    presenter.setPosition(point);
                }
            }
        });
        colorPickerView.setInitialColor(0xffff0000);

        Pair<Integer, Integer> pair = presenter.getSize();
        if (pair != null) {
            // Posted to the picker so the selector is placed later on the UI thread rather than
            // during initView. The presenter.view check skips the work if the presenter has let go
            // of the view by then.
            colorPickerView.post(new Runnable() {
                @Override
                public void run() {
                    if (presenter.view != null) {
                        colorPickerView.setSelectorPoint(pair.first, pair.second);
                        // color is read back from the picker here because the listener above
                        // ignores non-user changes.
                        color=colorPickerView.getColor();
                        showRgbValue();
                    }
                }
            });
        }

        presenter.setAisleCallback(new Transformer<Boolean, Boolean>() {
            @Override
            public Boolean transform(Boolean value) {
                // The callback's input is ignored: every call just refreshes the two buttons and
                // returns true.
                updateButtons();
                return true;
            }
        });
    }
    public final void updateButtons() {
        // Exactly one of the two buttons is selected: btnAnole when the aisle count is 0,
        // btnConfirm otherwise.
        btnAnole.setSelected(this.presenter.getAisleCount() == 0);
        btnConfirm.setSelected(this.presenter.getAisleCount() != 0);
    }
    public final void showRgbValue() {
        // Example: color 0xff336699 shows R:51, G:102, B:153. Locale.ENGLISH keeps the digits
        // ASCII whatever the device locale.
        tvRgbValue.setText(String.format(Locale.ENGLISH, "R:%d\nG:%d\nB:%d", (color >> 16) & 0xff, (color >> 8) & 0xff, color & 0xff));
    }
    @OnClick({R.id.btnAnole, R.id.btnConfirm})
    public void viewClick(View view) {
        // btnAnole sends color 0 and btnConfirm sends the current color, and each is followed by a
        // button refresh.
        if (view.getId() == R.id.btnAnole) {
            this.presenter.setAisleFlags(0, true, true);
            updateButtons();
        } else if (view.getId() == R.id.btnConfirm) {
            this.presenter.setAisleFlags(color, true, true);
            updateButtons();
        }
    }
}
