package app.upgrade.presenter.contract;

import app.mvp.BasePresenter;

/**
 * Adds the upgrade install and download entry points to BasePresenter.
 */
public abstract class UpgradePresenterContract extends BasePresenter<UpgradeView, UpgradeBase> {

    public abstract void hideProgress();

    public abstract void getActivity2();
}
