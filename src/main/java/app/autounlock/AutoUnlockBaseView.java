package app.autounlock;

import app.mvp.BaseView;

/**
 * The auto-unlock view contract that AutoUnlockBasePresenter drives.
 */
public abstract class AutoUnlockBaseView extends BaseView<AutoUnlockBasePresenter> {
    public abstract void showPanelStatus(int status);
}
