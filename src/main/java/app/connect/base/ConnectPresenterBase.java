package app.connect.base;

import app.mvp.BasePresenter;

/**
 * Presenter base that pairs ConnectView with ConnectModel for the connect screen.
 */
public abstract class ConnectPresenterBase extends BasePresenter<ConnectView, ConnectModel> {
}
