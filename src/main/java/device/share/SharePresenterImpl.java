/*
 * Drives the device sharing screen. init reads the source page, device and user beans from the
 * intent and passes them to the view to build its page. The four public actions differ only in
 * authorization type and target id, and all call submitTimeWindow. That method validates the
 * times, sends the request on a worker thread and handles the reply on the main thread. On success
 * it posts AuthorizationChangedEvent, which the device detail presenter listens for, then finishes
 * with RESULT_OK.
 */
package device.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.myapplication.bean.UserInfoBean;
import com.minerix.unitesafecar.R;

import app.tire.util.ThreadUtils;
import app.device.DeviceApi;
import app.device.AppHelper.DeviceHelper;
import app.device.AppHelper.UserInfoHelper;
import app.device.net.ResponseHandler;
import app.util.box.AuthorizationChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class SharePresenterImpl extends SharePresenter {
    public String fromPage;
    public ControlDevBean device;
    public UserInfoBean userInfo;

    @Override
    public void init() {
        Intent intent = view.getActivity().getIntent();
        fromPage = intent.getStringExtra("fromPage");
        device = intent.getParcelableExtra("deviceInfoBean");
        userInfo = intent.getParcelableExtra("userInfoBean");
        view.openSharePage(fromPage, device, userInfo);
    }

    @Override
    public ShareModel getModel() {
        return new ShareModelImpl();
    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public void grantTimeWindowForDevice(final String startTime, final String endTime) {
        // Type "10" aimed at the device's lend id; renewTimeWindow sends this identical request.
        submitTimeWindow("10", DeviceHelper.getLendAuiId(device), startTime, endTime);
    }

    @Override
    public void grantTimeWindowForUser(final String startTime, final String endTime) {
        // Same type "10", but aimed at the user id from the intent's user bean.
        submitTimeWindow("10", UserInfoHelper.getUserId(userInfo), startTime, endTime);
    }

    @Override
    public void renewTimeWindow(final String startTime, final String endTime) {
        submitTimeWindow("10", DeviceHelper.getLendAuiId(device), startTime, endTime);
    }

    @Override
    public void extendTimeWindow(final String startTime, final String endTime) {
        // Only extend uses type "20", still aimed at the device's lend id.
        submitTimeWindow("20", DeviceHelper.getLendAuiId(device), startTime, endTime);
    }

    public final void submitTimeWindow(final String authType, final String targetId, final String startTime, final String endTime) {
        // 先检查时间合法性
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showShort(R.string.string_please_choose_start_time);
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showShort(R.string.string_please_choose_end_time);
            return;
        }
        // Equal times are rejected, as is a start after the end; each failed check shows a toast
        // and sends nothing.
        if (TimeUtils.string2Millis(startTime) >= TimeUtils.string2Millis(endTime)) {
            ToastUtils.showShort(R.string.string_end_time_must_exceed_start_time);
            return;
        }

        view.showProgress(StringUtils.getString(R.string.string_modifying));
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Blocking network call, so it runs on the ThreadUtils worker, not the main
                // thread.
                final ResponseHandler response = DeviceApi.setAuthorization(DeviceHelper.getDevsn(device), authType, targetId, startTime, endTime, DeviceHelper.getDeviceId(device));
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may detach during the request, so progress is hidden only
                        // while it is still attached.
                        if (view.isAttached()) {
                            view.hideProgress();
                        }
                        if (response.isSucceeded()) {
                            // Posting before finish lets a registered detail presenter refresh its
                            // view.
                            EventBus.getDefault().post(new AuthorizationChangedEvent());
                            view.getActivity().setResult(Activity.RESULT_OK);
                            view.getActivity().finish();
                        }
                    }
                });
            }
        });
    }
}
