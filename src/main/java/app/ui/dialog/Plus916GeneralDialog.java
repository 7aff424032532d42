/*
 * A full-width dialog with no state of its own: its close, confirm and cancel buttons all just
 * dismiss it through one shared listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.base.BaseBindingDialog;

import com.minerix.myapplication.databinding.DialogPlus916GeneralBinding;
import com.minerix.unitesafecar.R;

public class Plus916GeneralDialog extends BaseBindingDialog<DialogPlus916GeneralBinding> {

    public Plus916GeneralDialog(@NonNull Context context) {
        this(context, R.style.NoDimAmountDialogTheme);
    }

    public Plus916GeneralDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getWindowWidth() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    /**
     * One listener instance shared by all three buttons, and it does nothing but dismiss.
     */
    public View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    @Override
    public void initViews() {
        super.initViews();
        binding.btnClose.setOnClickListener(dismissListener);
        binding.btnConfirm.setOnClickListener(dismissListener);
        binding.btnCancel.setOnClickListener(dismissListener);
    }
}
