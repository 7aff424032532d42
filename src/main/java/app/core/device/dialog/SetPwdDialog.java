package app.core.device.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.minerix.myapplication.databinding.DialogSetPwdBinding;
import com.minerix.unitesafecar.R;

import app.base.BaseBindingDialog;

/**
 * Full-width password dialog: title, password field, close / confirm / exit. The close button
 * dismisses; callers set the title and wire confirm and exit (and may replace close).
 */
public class SetPwdDialog extends BaseBindingDialog<DialogSetPwdBinding> {

    public SetPwdDialog(@NonNull Context context) {
        this(context, R.style.NoDimAmountDialogTheme);
    }

    public SetPwdDialog(@NonNull Context context, int themeResId) {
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
    }
}
