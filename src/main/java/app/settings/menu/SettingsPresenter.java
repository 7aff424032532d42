/*
 * Drives the settings menu. init fills menuItems with pairs of icon and title resources, hands the
 * list to the view, then puts the login account name on its row. A row is identified by its title
 * resource. checkLoginAccount uses it to find the account row, and getTargetActivity maps it to
 * the activity to open or to the log-off confirmation. Logging out replaces the stored login data
 * with an empty bean.
 */
package app.settings.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.minerix.myapplication.activity.AppVersionActivity;
import com.minerix.myapplication.activity.CarManagementActivity;
import com.minerix.myapplication.activity.MsgSettingAcitivity;
import com.minerix.myapplication.activity.MultiLanguageActivity;
import com.minerix.myapplication.bean.LoginDataBean;
import com.minerix.unitesafecar.R;

import app.device.AppDataStore;
import app.settings.menu.base.SettingsModelBase;
import app.settings.menu.base.SettingsPresenterBase;

import java.util.ArrayList;

public class SettingsPresenter extends SettingsPresenterBase {

    public SharedPreferences phoneCodePrefs;

    /**
     * Each entry is {icon resource, title resource}; the list position is the menu row position.
     */
    public ArrayList<int[]> menuItems = new ArrayList<>();

    @Override
    public SettingsModelBase getModel() {
        return new SettingsModel();
    }

    @Override
    public void init() {
        // Each call appends, so running init twice would list every row twice.
        menuItems.add(new int[]{R.mipmap.icon_login_account_blue, R.string.string_login_account});
        menuItems.add(new int[]{R.mipmap.icon_gesture_password, R.string.string_gesture_password});
        menuItems.add(new int[]{R.mipmap.icon_connect_car_green, R.string.string_car_manage});
        menuItems.add(new int[]{R.mipmap.icon_msg_green, R.string.string_msg_setting});
        menuItems.add(new int[]{R.mipmap.icon_language_green, R.string.multi_language});
        menuItems.add(new int[]{R.mipmap.icon_version_purple, R.string.string_app_version});
        menuItems.add(new int[]{R.mipmap.icon_security_center, com.minerix.common.R.string.str_logoff_account});

        // The view gets the list before checkLoginAccount, which addresses rows by their index in
        // it.
        view.showMenu(menuItems);
        checkLoginAccount();
    }

    @Override
    public void onScreenStart() {
        view.refresh();
    }

    @Override
    public void onLogout() {
        AppDataStore.setLoginData(new LoginDataBean());
    }

    /**
     * Puts the login id or the e-mail on the account row, and leaves the row untouched when that
     * value is empty. An unset area code (0) is the CN login, as in LoginActivity.
     */
    public final void checkLoginAccount() {
        // Searches by title so the account row is found wherever it sits; its index goes to the
        // view as the row position.
        for (int i = 0; i < menuItems.size(); i++) {
            int titleRes = getItemTitleRes(i);
            if (titleRes == R.string.string_login_account) {
                // The prefs are opened and read again each time the row matches; the default of 0
                // for a missing key is what makes an unset code fall into the login-id case.
                phoneCodePrefs = Utils.getApp().getSharedPreferences("phonecode", Context.MODE_PRIVATE);
                int phoneCode = phoneCodePrefs.getInt("unitareacode", 0);
                // area code 86 (or unset) shows the login id, any other area code the e-mail
                if (phoneCode != 86 && phoneCode != 0) {
                    if (TextUtils.isEmpty(AppDataStore.getLoginData().getAui_email())) {
                        return;
                    }
                    view.showLoginAccount(AppDataStore.getLoginData().getAui_email(), i);
                } else {
                    if (TextUtils.isEmpty(AppDataStore.getLoginData().getLoginId())) {
                        return;
                    }
                    view.showLoginAccount(AppDataStore.getLoginData().getLoginId(), i);
                }
            }
        }
    }

    /**
     * Returns a row's title resource; a position outside the list throws from ArrayList.get.
     */
    public final int getItemTitleRes(int position) {
        return menuItems.get(position)[1];
    }

    @Override
    public Class getTargetActivity(int position) {
        // Rows with no case here, such as the login account and gesture password rows, return
        // null, so callers must handle a null class.
        switch (getItemTitleRes(position)) {
            case R.string.string_car_manage: {
                return CarManagementActivity.class;
            }
            case R.string.string_msg_setting: {
                return MsgSettingAcitivity.class;
            }
            case R.string.string_app_version: {
                return AppVersionActivity.class;
            }
            case R.string.multi_language: {
                return MultiLanguageActivity.class;
            }
            case com.minerix.common.R.string.str_logoff_account: {
                // Log-off opens no activity: it asks the view to confirm and then returns null
                // like the unmatched rows.
                view.showLogoffConfirm();
            }
            break;
        }
        return null;
    }
}
