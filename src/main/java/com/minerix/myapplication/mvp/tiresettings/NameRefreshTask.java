/*
 * Runs on the main thread after a successful save, where NameSaveTask posts it. It shows the new
 * name on the settings screen, closes the edit dialog and hides the progress indicator.
 */
package com.minerix.myapplication.mvp.tiresettings;

public class NameRefreshTask implements Runnable {

    public final NameSaveTask saveTask;


    public NameRefreshTask(NameSaveTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public void run() {
        //刷新ui
        saveTask.listener.editClickListener.settingsView.mTvDeviceName.setText(saveTask.name);
        //关闭弹窗
        saveTask.listener.dialog.dismiss();
        saveTask.listener.editClickListener.settingsView.hideProgress();
    }
}
