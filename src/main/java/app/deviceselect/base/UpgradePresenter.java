package app.deviceselect.base;

import app.mvp.BasePresenter;

/**
 * Presenter base that ties UpgradeView to UpgradeModel, with no members of its own.
 */
public abstract class UpgradePresenter extends BasePresenter<UpgradeView, UpgradeModel> {


}
