/*
 * Progress dialog with a seek bar and a percentage label, both left for callers to drive.
 */
package com.minerix.myapplication.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.minerix.myapplication.R;

import app.dialog.BaseDialog;

public class UpdatingDialog extends BaseDialog {
    @BindView(R.id.seekBar)
    public SeekBar mSeekBar;
    @BindView(R.id.textViewProgress)
    public TextView mTextViewProgress;

    /**
     * Protected, so only this package and subclasses can create one.
     */
    protected UpdatingDialog() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_updating;
    }

    @Override
    public void onViewInflated(View view) {
    }
}
