/*
 * Drives the app-upgrade screen. init shows the current version and whether UpdateManager reports
 * a newer one. startDownload hands three listeners to UpdateManager, and each one reposts its work
 * to the main thread before touching the view. A finished download shows the install state and
 * then installs the downloaded file. detach releases UpdateManager.
 */
package app.upgrade.presenter;

import com.blankj.utilcode.util.Utils;
import com.minerix.unitesafecar.R;

import app.device.version.VersionProvider;
import app.download.DownloadTask;
import app.tire.util.ThreadUtils;
import app.update.UpdateManager;
import app.upgrade.presenter.contract.UpgradeBaseModel;
import app.upgrade.presenter.contract.UpgradeBasePresenter;

import java.io.File;

public class UpgradePresenter extends UpgradeBasePresenter {

    @Override
    public void init() {
        // The label is a string resource followed by ": " and
        // VersionProvider.getVersionName(true).
        String versionText = Utils.getApp().getString(R.string.string_version_code) + ": " + VersionProvider.getVersionName(true);
        view.showVersion(versionText);

        int textId = hasNewVersion() ? R.string.string_new_version_found : R.string.string_already_latest_version;

        view.showUpdateStatus(textId);
    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public void detach() {
        // Releases UpdateManager's state when the screen detaches.
        UpdateManager.release();
    }

    @Override
    public void installIfNewVersion() {

        // When no newer version is reported, the call does nothing.
        if (hasNewVersion()) {
            // 执行安装
            view.installUpdate();
        }
    }

    @Override
    public UpgradeBaseModel getModel() {
        return new UpgradeModelImpl();
    }


    @Override
    public void startDownload() {
        UpdateManager.download(new UpdateManager.ProgressListener() {
            @Override
            public void onProgress(DownloadTask task) {
                // The progress value and its text are computed on the listener's thread, and only
                // the view update is posted to the main thread.
                double progress = UpdateManager.getProgress(task);
                String progressText = UpdateManager.formatProgress(progress);

                // 回调在主线程
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        view.showProgress(progress, progressText);
                    }
                });

            }
        }, new UpdateManager.CompleteListener() {
            @Override
            public void onComplete(String file) {
                // 回调在主线程
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // 下载完毕, 进行安装
                        view.showInstallStart();
                        // showInstallStart runs before install so the view changes state first.
                        // The path string from the listener is wrapped in a File.
                        UpdateManager.install(Utils.getApp(), new File(file));
                    }
                });
            }
        }, new UpdateManager.ErrorListener() {
            @Override
            public void onError(Throwable error) {
                // 回调在主线程
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        view.showDownloadError();
                    }
                });
            }
        });
    }

    private boolean hasNewVersion() {
        return UpdateManager.hasNewVersion();
    }

}
