package msgsetting.base;

import app.mvp.BaseView;

/**
 * View base; MsgSettingPresenter calls refreshView from init.
 */
public abstract class MsgSettingBaseView extends BaseView<MsgSettingBasePresenter> {

    public abstract void refreshView();
}
