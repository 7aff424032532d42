package app.remote.base;

import app.mvp.BaseView;

/**
 * View contract for the remote screen; subclasses show and hide the scanning indicator.
 */
public abstract class RemoteView extends BaseView<RemotePresenter> {
    public abstract void showScanning();

    public abstract void hideScanning();
}
