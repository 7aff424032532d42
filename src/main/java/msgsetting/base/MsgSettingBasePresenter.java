package msgsetting.base;

import app.mvp.BasePresenter;

/**
 * Adds a support query and a check-state change to the presenter.
 */
public abstract class MsgSettingBasePresenter
        extends BasePresenter<MsgSettingBaseView, MsgSettingBaseModel> {

    public abstract boolean isSupported();

    public abstract boolean setCheckState(boolean checked);
}
