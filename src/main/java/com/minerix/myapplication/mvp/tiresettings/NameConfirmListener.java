/*
 * Checks the name typed in the edit dialog when its confirm button is tapped and, if it passes,
 * starts the save on a worker thread. A valid name shows progress, then hands the device serial,
 * the name and a cleaned copy of the device's other-data field to a NameSaveTask. That task and
 * NameRefreshTask reach back through this listener's two fields to close the dialog and update the
 * screen.
 */
package com.minerix.myapplication.mvp.tiresettings;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.R;
import com.minerix.myapplication.dialog.EditDeviceNumDialog;

import app.tire.util.ThreadUtils;

public class NameConfirmListener implements View.OnClickListener {

    public final NameEditClickListener editClickListener;
    public final EditDeviceNumDialog dialog;


    public NameConfirmListener(NameEditClickListener editClickListener, EditDeviceNumDialog dialog) {
        this.editClickListener = editClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final String name = dialog.getDeviceNum();
        // Null or empty input stops here with a prompt. Only names of 1 to 20 characters reach the
        // save; a 21-character name gets the too-long toast instead.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(editClickListener.settingsView.getActivity().getString(R.string.string_please_input_car_name));
        } else if (name.length() < 1) {
            ToastUtils.showShort(editClickListener.settingsView.getActivity().getString(R.string.str_text_short));
        } else if (name.length() > 20) {
            ToastUtils.showShort(editClickListener.settingsView.getActivity().getString(R.string.str_text_long));
        } else {
            editClickListener.settingsView.showProgress(null);
            // Uri.decode turns percent escapes back into characters but leaves '+' unchanged, so
            // the next line strips every plus sign rather than treating it as a space.
            String otherData = Uri.decode(editClickListener.settingsView.deviceBean.getIbdr_other_data()); //获取其他数据字段
            otherData = otherData.replace("+", "");
            final String devSn = editClickListener.settingsView.deviceBean.getIbdr_devsn();
            // Progress stays visible until NameSaveTask (on failure) or NameRefreshTask (on
            // success) hides it.
            ThreadUtils.execute(new NameSaveTask(this, devSn, name, otherData));
        }
    }
}
