package app.remote.base;

import app.mvp.BaseModel;

/**
 * Model base for the remote screen, bound by RemotePresenter's type parameter.
 */
public abstract class RemoteModel extends BaseModel {
}
