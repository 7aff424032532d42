/*
 * Shows a settings list dialog and, for the chosen item, a sub-dialog: save effect, local effect,
 * set password or about. mDialog always tracks the dialog most recently shown, so dismissDialog
 * and release close whichever is open. The shared dismissListener closes a sub-dialog and reopens
 * the menu without changing its selection. The first showMenu call sets mActivity and builds the
 * menu. release clears both, so the next showMenu builds a new one.
 */
package app.device.control;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.activity.Plus916MainActivity;
import com.minerix.myapplication.bean.ListItemBean;
import com.minerix.myapplication.dialog.LocalEffectDialog;
import com.minerix.unitesafecar.R;

import app.core.device.dialog.AboutDialog;
import app.ui.dialog.Plus916ListDialog;
import app.ui.dialog.SaveEffectDialog;
import app.core.device.dialog.SetPwdDialog;

public class SettingsDialogManager {
	private FragmentActivity mActivity;
	private Plus916ListDialog mSettingDialog;
	/**
	 * Holds either a plain dialog or the LocalEffectDialog fragment; dismissDialog handles each
	 * case differently.
	 */
	private DialogInterface mDialog;
	/**
	 * Passes target false, so the menu keeps the item the user had selected.
	 */
	private final View.OnClickListener dismissListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mDialog != null) {
				mDialog.dismiss();
				mDialog = null;
			}
			showMenu(mActivity, false);
		}
	};
	
	public void dismissDialog() {
		// The effect library is a DialogFragment; when the activity is destroyed after its state
		// was saved, a plain dismiss would commit too late and throw.
		if (mDialog instanceof DialogFragment) {
			((DialogFragment) mDialog).dismissAllowingStateLoss();
		}
		else if (mDialog != null) {
			mDialog.dismiss();
		}
	}
	
	private void showAboutDialog() {
		AboutDialog dialog = new AboutDialog(mActivity);
		mDialog = dialog;
		dialog.show();
	}
	
	private void showLocalEffectDialog() {
		LocalEffectDialog dialog = new LocalEffectDialog();
		mDialog = dialog;
		dialog.show(mActivity.getSupportFragmentManager(), "settingDialogFragment");
	}
	
	private void showSaveEffectDialog() {
		SaveEffectDialog dialog = new SaveEffectDialog(mActivity);
		mDialog = dialog;
		dialog.show();
		dialog.binding.btnCancel.setOnClickListener(dismissListener);
	}
	
	private void showSetPwdDialog() {
		final SetPwdDialog dialog = new SetPwdDialog(mActivity);
		mDialog = dialog;
		dialog.show();
		// Reads the stored password through the top activity, which must be a Plus916MainActivity.
		String oldPwd = ((Plus916MainActivity) ActivityUtils.getTopActivity()).getDeviceManager().getPassword();
		// An empty stored password opens the dialog directly in set mode; otherwise the old
		// password must be checked first.
		if (TextUtils.isEmpty(oldPwd)) {
			dialog.binding.tvTitle.setText(mActivity.getString(R.string.str_set_pwd));
		}
		else {
			dialog.binding.tvTitle.setText(mActivity.getString(R.string.str_old_pwd));
		}
		
		dialog.binding.btnExit.setOnClickListener(dismissListener);
		dialog.binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String newPwd = dialog.binding.editPwd.getText().toString();
				// The mode is read back from the title text. Example: with a stored password,
				// entering it correctly switches the title to set mode and clears the field; the
				// next confirm stores the new text.
				if (dialog.binding.tvTitle.getText().equals(mActivity.getString(R.string.str_old_pwd))) {
					//如果是旧密码,需要进行校验
					if (TextUtils.isEmpty(dialog.binding.editPwd.getText().toString())) {

						ToastUtils.showShort(dialog.getContext().getString(R.string.str_input_pwd));
						return;
					}
					boolean verifyPwd = ((Plus916MainActivity) (ActivityUtils.getTopActivity())).getDeviceManager().checkPassword(newPwd);
					if (verifyPwd) {
						dialog.binding.tvTitle.setText(mActivity.getString(R.string.str_set_pwd));
						dialog.binding.editPwd.setText(null);
					}
					else {
						ToastUtils.showShort(dialog.getContext().getString(R.string.str_pwd_error));
					}
				}
				else {
					((Plus916MainActivity) ActivityUtils.getTopActivity()).getDeviceManager().setPassword(newPwd);
					dismissDialog();
					showMenu(mActivity, false);
				}
			}
		});
	}
	
	public void showMenu(FragmentActivity activity) {
		showMenu(activity, true);
	}
	
	/**
	 * target true selects item 0 when reopening. A newly built menu always selects item 0.
	 */
	private void showMenu(FragmentActivity activity, boolean target) {
		if (mSettingDialog == null) {
			mActivity = activity;
			mSettingDialog = new Plus916ListDialog(activity) {
				@Override
				public void onItemSelected(Dialog dialog, ListItemBean item, int pos) {
					super.onItemSelected(dialog, item, pos);
					// Closes the menu before showing the sub-dialog, which then becomes mDialog.
					dialog.dismiss();
					if (item.getTitleRes() == R.string.str_save_effect) {
						showSaveEffectDialog();
					}
					else if (item.getTitleRes() == R.string.str_loacl_effect) {
						showLocalEffectDialog();
					}
					else if (item.getTitleRes() == R.string.str_set_pwd) {
						showSetPwdDialog();
					}
					else if (item.getTitleRes() == R.string.str_about) {
						showAboutDialog();
					}
				}
			};
			mSettingDialog.setTitleRes(R.string.string_settings);
			// onItemSelected has no branch for str_exit, so choosing it here only dismisses the
			// menu beyond whatever the base class does.
			mSettingDialog.addItems(new int[]{R.string.str_save_effect, R.string.str_loacl_effect, R.string.str_set_pwd, R.string.str_about
					, R.string.str_exit});
			mSettingDialog.show();
			mSettingDialog.selectItem(0);
		}
		else {
			mSettingDialog.show();
			if (target){
				mSettingDialog.selectItem(0);
			}
		}
		// Set after every show, so dismissDialog targets the menu until a sub-dialog replaces it.
		mDialog = mSettingDialog;
	}
	
	/**
	 * Dismisses first, because the dialogs still hold mActivity.
	 */
	public void release() {
		dismissDialog();
		mActivity = null;
		mSettingDialog = null;
	}
}
