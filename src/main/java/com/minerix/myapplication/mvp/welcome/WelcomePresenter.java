/*
 * Runs the welcome screen's startup sequence and picks the first screen to open. init either
 * proceeds at once or shows the policy dialog, whose confirm filter leads to requestPermissions.
 * requestPermissions creates the navigator and asks for a permission list that depends on the SDK
 * level, then calls routeByLoginState. routeByLoginState works on a background thread and either
 * offers an update or calls onCancelUpdate. onCancelUpdate checks the stored login, and navigateTo
 * hands the chosen activity to the navigator. startUpdate downloads and installs the update, and a
 * failed download falls back to onCancelUpdate, so every path ends by scheduling navigation.
 */
package com.minerix.myapplication.mvp.welcome;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.myapplication.activity.GesturePasswordActivity;
import com.minerix.myapplication.activity.LoginActivity;
import com.minerix.myapplication.activity.MainActivity;
import com.minerix.myapplication.bean.LoginDataBean;

import app.helper.PolicyConfigs;
import app.device.AppDataStore;
import app.device.AppHelper;
import app.device.DeviceApi;
import app.mvp.welcome.WelcomeModelImpl;
import app.mvp.welcome.base.WelcomeModel;
import app.mvp.welcome.base.WelcomePresenterBase;
import app.mvp.welcome.base.WelcomeView;
import app.policy.PolicyHelper;
import app.download.DownloadTask;
import app.update.UpdateManager;
import app.tire.util.DelayedAction;
import app.tire.util.ThreadUtils;
import app.filter.DialogFilter;

import java.io.File;
import java.util.ArrayList;

public class WelcomePresenter extends WelcomePresenterBase {
    /**
     * Created only by setupNavigator. navigateTo dereferences it, so setupNavigator must run
     * before any routing path reaches navigateTo.
     */
    public DelayedAction navigator;

    @Override
    public void startUpdate() {
        // Each of the three listeners passes its view work through ThreadUtils.postToMain instead
        // of touching the view inside the callback.
        UpdateManager.download(new UpdateManager.ProgressListener() {
            @Override
            public void onProgress(DownloadTask task) {
                // percent and s are effectively final locals, which lets the anonymous Runnable
                // below capture them for the progress display.
                double percent = UpdateManager.getProgress(task);
                String s = UpdateManager.formatProgress(percent);
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ((WelcomeView) view).showProgress(percent, s);
                    }
                });
            }
        }, new UpdateManager.CompleteListener() {
            @Override
            public void onComplete(String filePath) {
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ((WelcomeView) view).onConfirm();
                        // Installs the file at the path reported by the completed download, right
                        // after the view is told to close its update UI.
                        UpdateManager.install(Utils.getApp(), new File(filePath));
                    }
                });
            }
        }, new UpdateManager.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ((WelcomeView) view).onCancel();
                        // After a failed download the normal login routing continues, so the
                        // welcome screen still moves on.
                        onCancelUpdate();
                    }
                });
            }
        });
    }


    public final void routeByLoginState() {
        // The network and storage calls below block, so they run off the main thread via
        // ThreadUtils.execute.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Called with 5; its return value is ignored, and only the base-info result below
                // decides the branch.
                AppHelper.retrieveStringWithRetry(5);
                if (DeviceApi.getAppBaseInfo().isSucceeded()) {
                    // The update dialog is offered only when the app info was fetched and names a
                    // newer version. Every other case goes straight on to navigation.
                    if (UpdateManager.hasNewVersion()) {
                        ((WelcomeView) view).showUpdateDialog();
                    } else {
                        onCancelUpdate();
                    }
                } else {
                    onCancelUpdate();
                }
            }
        });
    }

    public final void requestPermissions() {
        // Runs before any routing can start, because every route ends in navigateTo, which needs
        // navigator.
        setupNavigator();
        // Double-brace initialisation: an anonymous ArrayList subclass adds entries in its
        // instance initialiser, then toArray copies them out. On API 33 and up this gives 10
        // permissions (media images, two location, camera, phone state, three Bluetooth,
        // notifications). On API 31–32 it gives 9, with two storage entries and no notifications.
        // Below 31 it gives 6.
        String[] permissions = new ArrayList<String>() {{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                add(Manifest.permission.READ_EXTERNAL_STORAGE);
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            add(Manifest.permission.ACCESS_COARSE_LOCATION);
            add(Manifest.permission.ACCESS_FINE_LOCATION);
            add(Manifest.permission.CAMERA);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(Manifest.permission.READ_PHONE_STATE);
                add(Manifest.permission.BLUETOOTH_SCAN);
                add(Manifest.permission.BLUETOOTH_CONNECT);
                add(Manifest.permission.BLUETOOTH_ADVERTISE);
            } else {
                // READ_PHONE_STATE is requested on every SDK level; only the Bluetooth runtime
                // permissions depend on API 31 (S).
                add(Manifest.permission.READ_PHONE_STATE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS);
            }
        }}.toArray(new String[0]);

        if (PermissionUtils.isGranted(permissions)) {
            // When everything is already granted, routing starts without the BLE scan that both
            // request callbacks trigger.
            routeByLoginState();
        } else {
            PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    routeByLoginState();
                    BLEToothManager.getInstance().scan();
                }

                @Override
                public void onDenied() {
                    // A denial still continues to routing and scanning, but only while the view is
                    // still attached.
                    if (!(((WelcomeView) view).isAttached())) return;
                    routeByLoginState();
                    BLEToothManager.getInstance().scan();
                }
            }).request();
        }
    }

    public void setupNavigator() {
        navigator = new DelayedAction() {
            @Override
            public void onTimeout(Class target) {
                ((WelcomeView) view).startTargetActivity(target);
            }
        };
        // Resets the start time of the new DelayedAction straight after it is created.
        navigator.resetStartTime();
    }

    @Override
    public void init() {
        if (PolicyHelper.isAgreed(view.getActivity())) {
            requestPermissions();
        } else {
            // Only the first config carries the filter; matching it dismisses the dialog and
            // continues with requestPermissions.
            PolicyHelper.showPolicyDialog(view.getActivity(), PolicyConfigs.createPolicyConfig(new DialogFilter() {
                        @Override
                        public boolean matches(View view, Dialog dialog) {
                            dialog.dismiss();
                            requestPermissions();
                            return true;
                        }
                    }),
                    PolicyConfigs.createUserAgreementConfig(),
                    PolicyConfigs.createPolicyConfig()).show();
        }
    }

    @Override
    public void onCancelUpdate() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                LoginDataBean loginDataBean = AppDataStore.getLoginData();
                String powerKey = loginDataBean.getPowerKey();
                // TextUtils.isEmpty is true for both null and "", so a missing key goes straight
                // to the login screen.
                if (TextUtils.isEmpty(powerKey)) {
                    navigateTo(LoginActivity.class);
                } else {
                    // Not renewed while the network is up: the login is dropped; offline it is kept.
                    if (!DeviceApi.loginWithType("50", loginDataBean.getLoginId(), powerKey).isSucceeded() && NetworkUtils.isConnected()) {
                        // Clearing first means the next launch also finds an empty key and goes to
                        // login. If the network is down, the failed login makes the condition
                        // false and the stored login is kept.
                        AppDataStore.clearLoginData();
                        navigateTo(LoginActivity.class);
                    } else {
                        // A valid or offline-kept login opens the gesture screen when a gesture
                        // password is stored, and otherwise opens the main screen.
                        if (AppDataStore.hasGesturePassword()) {
                            navigateTo(GesturePasswordActivity.class);
                        } else {
                            navigateToMain();
                        }
                    }
                }
            }
        });
    }

    public final void navigateTo(Class target) {
        // Does not open the activity directly; the navigator later calls onTimeout, which asks the
        // view to start target.
        navigator.scheduleCallback(target);
    }

    public final void navigateToMain() {
        navigateTo(MainActivity.class);
    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public WelcomeModel getModel() {
        // Returns a new model on every call.
        return new WelcomeModelImpl();
    }
}
