/*
 * Opens the device-name edit dialog when its view is clicked and attaches a NameConfirmListener to
 * the dialog's right button, which checks and saves the entered name. settingsView is the shared
 * handle that the later steps use to reach the screen.
 */
package com.minerix.myapplication.mvp.tiresettings;

import android.view.View;

import com.minerix.myapplication.R;
import com.minerix.myapplication.dialog.EditDeviceNumDialog;

public class NameEditClickListener implements View.OnClickListener {

    public final TireSettingsView settingsView;

    public NameEditClickListener(TireSettingsView settingsView) {
        this.settingsView = settingsView;
    }

    @Override
    public void onClick(View v) {
        EditDeviceNumDialog dialog = new EditDeviceNumDialog(settingsView.activity);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setDismissOnClick(true);
        dialog.setTitle(settingsView.getActivity().getString(R.string.string_please_input_car_name));
        dialog.resetInputType();
        // A new dialog and listener are built on each click, so every confirm acts on its own
        // dialog instance.
        dialog.setRightClickListener(new NameConfirmListener(this, dialog));
    }
}
