package app.remote.base;

import app.mvp.BasePresenter;

/**
 * Presenter base that pairs RemoteView with RemoteModel for the remote screen.
 */
public abstract class RemotePresenter extends BasePresenter<RemoteView, RemoteModel> {

}
