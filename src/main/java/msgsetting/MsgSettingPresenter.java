package msgsetting;

import app.notify.NotificationPermission;

import msgsetting.base.MsgSettingBaseModel;
import msgsetting.base.MsgSettingBasePresenter;

/**
 * Notification state and settings come from NotificationPermission; init refreshes the view.
 */
public class MsgSettingPresenter extends MsgSettingBasePresenter {

    @Override
    public void init() {
        view.refreshView();
    }

    @Override
    public void onScreenStart() {
        // load hook (each start): the permission may have been changed in the system settings
        view.refreshView();
    }

    @Override
    public boolean areNotificationsEnabled() {
        return NotificationPermission.isEnabled();
    }

    /**
     * The checked argument is not passed on; the result comes from
     * NotificationPermission.openSettings.
     */
    @Override
    public boolean openNotificationSettings(boolean checked) {
        return NotificationPermission.openSettings();
    }

    @Override
    public MsgSettingBaseModel getModel() {
        return null;
    }
}
