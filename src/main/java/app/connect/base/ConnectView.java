package app.connect.base;

import app.mvp.BaseView;

/**
 * View contract for the connect screen; subclasses show and hide the connecting indicator.
 */
public abstract class ConnectView extends BaseView<ConnectPresenterBase> {

    public abstract void showConnecting();

    public abstract void hideConnecting();
}
