/*
 * Presenter contract for granting, renewing or extending a device's access time window from start
 * and end time strings.
 */
package device.share;

import app.mvp.BasePresenter;

public abstract class SharePresenter extends BasePresenter<ShareView, ShareModel> {
    public abstract void grantTimeWindowForUser(String startTime, String endTime);

    public abstract void grantTimeWindowForDevice(String startTime, String endTime);

    public abstract void renewTimeWindow(String startTime, String endTime);

    public abstract void extendTimeWindow(String startTime, String endTime);
}
