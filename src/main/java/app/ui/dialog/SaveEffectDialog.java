/*
 * A full-width dialog that saves the current effect under a user-entered name, either as a single
 * effect or as all effects, with an optional note. initViews wires the close and cancel buttons to
 * dismiss and the save button to saveEffect. It also resizes the radio labels for non-Chinese
 * locales. saveEffect checks the name and, for a single effect, the device connection. It then
 * builds a LocalEqInfoBean and hands it to the device manager of the top activity.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.minerix.myapplication.activity.Plus916MainActivity;
import com.minerix.myapplication.bean.LocalEqInfoBean;
import com.minerix.myapplication.databinding.DialogSaveEffectBinding;
import com.minerix.unitesafecar.R;

import app.base.BaseBindingDialog;
import app.tire.util.LanguageUtils;

public class SaveEffectDialog extends BaseBindingDialog<DialogSaveEffectBinding> {

    public SaveEffectDialog(@NonNull Context context) {
        this(context, R.style.NoDimAmountDialogTheme);
    }

    public SaveEffectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getWindowWidth() {
        return -1;
    }

    /**
     * One listener shared by the close and cancel buttons, and it only dismisses.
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
        binding.btnCancel.setOnClickListener(dismissListener);

        // Non-Chinese locales get smaller radio text. English uses 21 dp. Other languages use 18
        // dp and also get a 20 dp left margin on radioAll.
        if(!LanguageUtils.isChinese(getContext())){
            int size = 18;
            if(LanguageUtils.isEnglish(getContext())){
                size = 21;
            }else {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)binding.radioAll.getLayoutParams();
                layoutParams.leftMargin = ConvertUtils.dp2px(20);
                binding.radioAll.setLayoutParams(layoutParams);
            }

            binding.radioSingle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
            binding.radioAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        }

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEffect();
            }
        });
    }

    public final void saveEffect() {
        String effectName = this.binding.editFileName.getText().toString();
        // An empty name shows a toast and returns, leaving the dialog open for correction.
        if (TextUtils.isEmpty(effectName)) {
            ToastUtils.showShort(getContext().getString(R.string.str_input_file_name));
            return;
        }

        // Saving a single effect needs a connected device. This requires the top activity to be a
        // Plus916MainActivity, or the cast throws.
        if (binding.radioSingle.isChecked()
                && !((Plus916MainActivity) ActivityUtils.getTopActivity()).getDeviceManager().isConnected()) {
            ToastUtils.showShort(Utils.getApp().getString(R.string.str_dev_unconnect));
            return;
        }

        LocalEqInfoBean data = new LocalEqInfoBean();

        data.setEffectName(effectName);

        // Type 0 is the single-effect choice and 1 is the all-effects choice.
        data.setEffectType(binding.radioSingle.isChecked() ? 0 : 1);
        data.setNotesStr(binding.editMark.getText().toString());

        boolean isSuccess = ((Plus916MainActivity) ActivityUtils.getTopActivity()).getDeviceManager().saveEffectLocal(data, true);

        // The result is reported by toast, and the dialog closes whether the save succeeded or
        // not.
        ToastUtils.showShort(getContext().getString(isSuccess ? R.string.str_save_success : R.string.str_save_fail));
        dismiss();
    }
}
