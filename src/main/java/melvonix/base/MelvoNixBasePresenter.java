package melvonix.base;

import app.mvp.BasePresenter;

/**
 * Adds a support query and a check-state change to the presenter.
 */
public abstract class MelvoNixBasePresenter
        extends BasePresenter<MelvoNixBaseView, MelvoNixBaseModel> {

    public abstract boolean isSupported();

    public abstract boolean setCheckState(boolean checked);
}
