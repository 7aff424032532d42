/*
 * Settings view contract: show the menu rows, put an account name on a given row, confirm log-off
 * and refresh.
 */
package app.settings.menu.base;

import java.util.ArrayList;

import app.mvp.BaseView;

public abstract class SettingsViewBase extends BaseView<SettingsPresenterBase> {
    public abstract void showMenu(ArrayList<int[]> menuItems);

    public abstract void showLoginAccount(String accName, int position);

    public abstract void showLogoffConfirm();

    public abstract void refresh();
}
