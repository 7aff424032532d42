/*
 * Binds BasePresenter to UpgradeView and UpgradeBaseModel and adds the two upgrade actions the
 * screen triggers.
 */
package app.upgrade.presenter.contract;

import app.mvp.BasePresenter;

public abstract class UpgradeBasePresenter extends BasePresenter<UpgradeView, UpgradeBaseModel> {

    public abstract void installIfNewVersion();

    public abstract void startDownload();
}
