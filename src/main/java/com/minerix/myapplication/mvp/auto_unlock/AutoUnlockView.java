/*
 * Shows an auto-unlock sensitivity screen with a seek bar, four scale marks and a text label.
 * Every progress change redraws the marks and the label. The level goes to the presenter only on
 * user drags or the confirm button. showPanelStatus sets the bar from presenter data. That fires
 * the same listener with fromUser false, so the level is not sent back.
 */
package com.minerix.myapplication.mvp.auto_unlock;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.minerix.myapplication.R;

import app.autounlock.AutoUnlockBaseView;
import app.autounlock.AutoUnlockPresenter;
import app.autounlock.AutoUnlockBasePresenter;
import app.device.AppHelper;
import app.topbar.TopBar;

public class AutoUnlockView extends AutoUnlockBaseView {

    @BindView(R.id.textViewSenseSensitivityValue)
    public TextView textViewSenseSensitivityValue;
    @BindViews({R.id.viewScale, R.id.viewScale1, R.id.viewScale2, R.id.viewScale3})
    public View[] viewScales;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_auto_unlocak;
    }

    @Override
    public void initView() {
        TopBar.create(activity, R.string.str_auto_unlock);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Marks below the level are dark, the mark at the level is hidden, and marks above
                // are light. Example, progress 2: marks 0 and 1 are dark, mark 2 is hidden, mark 3
                // is light. At progress 4 or more, all four are dark.
                for (int i = 0; i < viewScales.length; i++) {
                    View scale = viewScales[i];
                    if (i < progress) {
                        scale.setVisibility(View.VISIBLE);
                        scale.setBackgroundColor(getActivity().getResources().getColor(R.color.colorGray333333));
                    } else if (i == progress) {
                        scale.setVisibility(View.INVISIBLE);
                    } else {
                        scale.setVisibility(View.VISIBLE);
                        scale.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhiteCCCCCC));
                    }
                }
                textViewSenseSensitivityValue.setText(AppHelper.DeviceHelper.getSignalDescriptionRes(progress));
                // Programmatic changes, such as those from showPanelStatus, only update the
                // display and do not call the presenter.
                if (fromUser) {
                    applySensitivity(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public AutoUnlockBasePresenter createPresenter() {
        return new AutoUnlockPresenter();
    }

    @Override
    public void showPanelStatus(int status) {
        seekBar.setProgress(status);
    }

    @OnClick({R.id.btnConfirm})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                applySensitivity(seekBar.getProgress());
                break;
        }
    }

    /**
     * Every route that sends the level to the presenter goes through this method: user drags and
     * the confirm button.
     */
    public final void applySensitivity(int status){
        presenter.showDoorStatus(status);
    }
}
