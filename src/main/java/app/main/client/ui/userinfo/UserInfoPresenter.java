/*
 * Presenter contract for the user info screen: a lookup by login id or email, the loaded user, and
 * its display rows.
 */
package app.main.client.ui.userinfo;

import app.mvp.BasePresenter;
import com.minerix.myapplication.bean.UserInfoBean;

import java.util.List;

public abstract class UserInfoPresenter extends BasePresenter<UserInfoView, UserInfoModel> {
    public abstract List<String[]> getInfoRows();

    public abstract UserInfoBean getUserInfo();

    public abstract void loadUser(final String loginId, final String email);
}
