/*
 * Confirms an account logoff by making the user type text that matches the tip label, ignoring
 * case, before confirming. createView inflates the binding that every listener and check reads, so
 * it must run before bindListeners. Close dismisses, the one-key button copies the tip into the
 * edit field, and confirm runs verifyInput, which shows a toast for empty or mismatched text and
 * otherwise calls onConfirm.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.minerix.common.R;
import com.minerix.common.databinding.DialogLogoffAccountBinding;

import app.widget.ViewDialog;

/**
 * Account logoff dialog: the user has to retype the shown tip text before confirming.
 */
public class LogoffDialog extends ViewDialog {
    /**
     * Null until createView runs.
     */
    public DialogLogoffAccountBinding binding;

    public LogoffDialog(@NonNull Context context, boolean fullScreen) {
        super(context, fullScreen);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        binding = DialogLogoffAccountBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public int getThemeResId() {
        return 0;
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnOneKeyInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the tip text verbatim, so the comparison in verifyInput then passes.
                binding.editContent.setText(binding.logoffTip.getText());
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyInput();
            }
        });
    }

    public final void verifyInput() {
        // A null editable is turned into a null string instead of calling toString on it.
        String inputTxt = binding.editContent.getText() != null ? binding.editContent.getText().toString() : null;
        // Whitespace-only input counts as empty: "   " trims to "" and gets the hint toast; the
        // comparison below still uses the untrimmed text, so " abc" does not match "abc".
        if (inputTxt != null && !TextUtils.isEmpty(inputTxt.trim())) {
            // Case is ignored: typing "abc" against a tip of "ABC" passes.
            if (!inputTxt.equalsIgnoreCase(binding.logoffTip.getText().toString())) {
                showMessage(R.string.str_transcription_error);
                return;
            } else {
                onConfirm(this);
            }
        } else {
            showMessage(R.string.str_logoff_content_hint);
        }
    }

    public final void showMessage(@StringRes int id) {
        showToast(getContext().getString(id));
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The base version throws NullPointerException, so a subclass or anonymous instance overrides
     * this to carry out the logoff.
     */
    public void onConfirm(Dialog dialog) {
        throw new NullPointerException();
    }
}
