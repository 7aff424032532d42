/*
 * View contract for the upgrade screen. UpgradePresenter calls these methods for version text,
 * status, progress, errors and install, and it calls the progress, error and install-start ones
 * from main-thread posts.
 */
package app.upgrade.presenter.contract;

import app.mvp.BaseView;

public abstract class UpgradeView extends BaseView<UpgradeBasePresenter> {
    public abstract void showVersion(String version);

    public abstract void showUpdateStatus(int id);

    public abstract void showProgress(double progress, String progressText);

    public abstract void showDownloadError();

    public abstract void showInstallStart();

    public abstract void installUpdate();
}
