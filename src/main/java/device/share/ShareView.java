/*
 * View contract for the sharing screen; init passes it the intent's source page, device and user
 * bean.
 */
package device.share;

import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.UserInfoBean;

import app.mvp.BaseView;

public abstract class ShareView extends BaseView<SharePresenter> {
    public abstract void openSharePage(String fromPage, ControlDevBean device, UserInfoBean userInfo);
}
