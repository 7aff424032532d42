/*
 * Looks up a user by login id or email and turns the result into label and value rows for the user
 * info view. loadUser sends the request on a worker thread. On success, showUserInfo moves to the
 * main thread, keeps the bean, rebuilds the rows with masked phone and email, and refreshes the
 * view. init refreshes the view with whatever rows exist, which are empty before any load.
 */
package app.main.client.ui.userinfo;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.minerix.myapplication.bean.UserInfoBean;
import com.minerix.unitesafecar.R;

import app.tire.util.ThreadUtils;
import app.device.DeviceApi;
import app.device.AppHelper.UserInfoHelper;
import app.device.net.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPresenterImpl extends UserInfoPresenter {
    /**
     * Each entry is a two-element array, label first and value second; getInfoRows returns this
     * same list, which is rebuilt in place.
     */
    private List<String[]> infoRows = new ArrayList<>();
    private UserInfoBean userInfo;

    @Override
    public UserInfoModel getModel() {
        return new UserInfoModelImpl();
    }

    @Override
    public void init() {
        view.refresh();
    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public List<String[]> getInfoRows() {
        return infoRows;
    }

    @Override
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    @Override
    public void loadUser(final String loginId, final String email) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // A non-empty login id wins even when an email is also given; when both are empty,
                // no request is made and the view is not refreshed.
                if (TextUtils.isEmpty(loginId)) {
                    if (!TextUtils.isEmpty(email)) {
                        // The email goes in the aui_email argument with code "20". The login id
                        // branch below uses the aui_login_id argument with "30".
                        ResponseHandler<UserInfoBean> response = DeviceApi.getUserInfo("20",
                                "",
                                "",
                                email,
                                "5");
                        // A failed response leaves the earlier rows and userInfo untouched and
                        // skips the refresh.
                        if (response.isSucceeded()) {
                            showUserInfo(response.getData());
                        }
                    }
                } else {
                    ResponseHandler<UserInfoBean> response = DeviceApi.getUserInfo("30",
                            "",
                            loginId,
                            "",
                            "5");
                    if (response.isSucceeded()) {
                        showUserInfo(response.getData());
                    }
                }
            }
        });
    }

    private void showUserInfo(final UserInfoBean userInfo) {
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
        // Null data keeps the previous bean and rows, yet the view is still refreshed below.
        if (userInfo != null) {

            UserInfoPresenterImpl.this.userInfo = userInfo;
            // Cleared before rebuilding so that a second load does not stack rows. A user with a
            // name and an email but no phone gets two rows, nickname then email.
            infoRows.clear();

            String userName = UserInfoHelper.getUserName(userInfo);
            if (!TextUtils.isEmpty(userName)) {
                infoRows.add(new String[] {StringUtils.getString(R.string.string_nickname), userName});
            }
            String phone = UserInfoHelper.getUserLoginId(userInfo);
            if (!TextUtils.isEmpty(phone)) {
                infoRows.add(new String[] {StringUtils.getString(R.string.string_phone_number), UserInfoHelper.maskPhone(phone)});
            }
            String email = UserInfoHelper.getUserEmail(userInfo);
            if (!TextUtils.isEmpty(email)) {
                infoRows.add(new String[] {StringUtils.getString(R.string.string_email), UserInfoHelper.maskEmail(email)});
            }
        }
        view.refresh();
            }
        });
    }

}
