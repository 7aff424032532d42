/*
 * Drives the SMS-code login screen. sendCaptcha and loginWithCaptcha run the network calls on a
 * worker thread through ThreadUtils.execute, and a failed call has no visible effect. A successful
 * send starts a ticking countdown on countdownTimer, which detach cancels. A successful login hops
 * back to the main thread, and if the view is still attached it chooses between gesture-password
 * creation, gesture-password entry and the device page.
 */
package app.login;

import com.minerix.myapplication.activity.CreateGesturePasswordActivity;
import com.minerix.myapplication.activity.GesturePasswordActivity;
import com.minerix.myapplication.mvp.gesturepassword.GesturePasswordView;

import app.device.AppDataStore;
import app.device.DeviceApi;
import app.tire.util.PeriodicTask;
import app.tire.util.ThreadUtils;

public class CaptchaPresenterImpl extends CaptchaBasePresenter {
    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    /**
     * One timer per presenter, shared by startCountdown and stopCountdown.
     */
    public ThreadUtils.DelayedTimer countdownTimer = new ThreadUtils.DelayedTimer();

    @Override
    public void detach() {
        // Cancelling here stops tick and finish callbacks from reaching a view that has gone away.
        stopCountdown();
    }

    @Override
    public CaptchaModel getModel() {
        return new CaptchaModelImpl();
    }

    @Override
    public void loginWithCaptcha(String phoneNumber, String captcha) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread with login type "15". Only success continues; failure
                // is silently ignored.
                if (DeviceApi.loginWithType("15", phoneNumber, captcha).isSucceeded()) {

                    // 验证成功
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            // The login request may finish after the screen is gone, so navigation
                            // is skipped unless the view is still attached.
                            if (view.isAttached()) {
                                // Creating a password takes priority. An existing password opens
                                // entry, and otherwise the device page opens.
                                if (GesturePasswordView.needCreateGesturePassword(view.getActivity())) {
                                    CreateGesturePasswordActivity.start(view.getActivity());
                                } else {
                                    // 直接进入手势密码
                                    if (AppDataStore.hasGesturePassword()) {
                                        GesturePasswordActivity.start(view.getActivity());
                                    } else {
                                        view.openDevicePage();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        };

        ThreadUtils.execute(runnable);
    }

    @Override
    public void sendCaptcha(final String phoneNumber) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // startCountdown is called from this worker thread, not the main thread.
                if (DeviceApi.sendCaptcha(phoneNumber).isSucceeded()) {
                    // 发送验证码成功, 开始倒计时
                    startCountdown();
                }
            }
        };

        ThreadUtils.execute(runnable);
    }

    public void stopCountdown() {
        countdownTimer.cancelTask();
    }

    public void startCountdown() {
        // onTick passes curLoopIndex unchanged to showCountdown, so turning it into a displayed
        // number is left to the view.
        countdownTimer.schedule(120, 0, 1000, new PeriodicTask.TaskCallback() {
            @Override
            public void onTick(int curLoopIndex) {
                view.showCountdown(curLoopIndex);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the view offers to send the code again.
                view.onCountdownFinished();

                // 验证码过期了
            }
        });
    }
}
