/*
 * Settings view contract; the presenter calls refreshList after changing a row's value.
 */
package app.device.setting;

import app.mvp.BaseView;

public abstract class SettingView extends BaseView<SettingPresenter> {
    public abstract void refreshList();
}
