/*
 * View contract that the user info presenter calls refresh on after its rows change.
 */
package app.main.client.ui.userinfo;

import app.mvp.BaseView;

public abstract class UserInfoView extends BaseView<UserInfoPresenter> {
    public abstract void refresh();
}
