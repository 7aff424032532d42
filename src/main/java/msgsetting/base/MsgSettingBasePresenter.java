package msgsetting.base;

import app.mvp.BasePresenter;

/**
 * Adds the notification permission query and the opening of the notification settings to the
 * presenter.
 */
public abstract class MsgSettingBasePresenter
        extends BasePresenter<MsgSettingBaseView, MsgSettingBaseModel> {

    public abstract boolean areNotificationsEnabled();

    public abstract boolean openNotificationSettings(boolean checked);
}
