package app.autounlock;

import app.mvp.BasePresenter;

/**
 * The auto-unlock presenter contract, driving an AutoUnlockBaseView.
 */
public abstract class AutoUnlockBasePresenter extends BasePresenter<AutoUnlockBaseView, AutoUnlockModel> {
    public abstract void showDoorStatus(int status);
}
