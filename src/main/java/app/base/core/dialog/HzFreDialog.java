package app.base.core.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.minerix.myapplication.databinding.DialogHzFreBinding;
import com.minerix.unitesafecar.R;

import app.base.BaseBindingDialog;

/**
 * Full-width seek-bar dialog. Close dismisses; up / down move the bar one step and report it to
 * the bar's listener as a user change. Callers configure the bar after show().
 */
public class HzFreDialog extends BaseBindingDialog<DialogHzFreBinding> {

    public HzFreDialog(@NonNull Context context) {
        this(context, R.style.NoDimAmountDialogTheme);
    }

    public HzFreDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getWindowWidth() {
        return -1;
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.ivUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.seekBar.setProgress(binding.seekBar.getProgress() + 1, true);
            }
        });
        binding.ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.seekBar.setProgress(binding.seekBar.getProgress() - 1, true);
            }
        });
    }
}
