package app.deviceselect.base;

import app.mvp.BaseView;

/**
 * View base for the upgrade screen; subclasses handle confirm and cancel.
 */
public abstract class UpgradeView extends BaseView<UpgradePresenter> {

    public abstract void onConfirm();

    public abstract void onCancel();
}
