package app.connect.base;

import app.mvp.BaseModel;

/**
 * Model base for the connect screen, bound by ConnectPresenterBase's type parameter.
 */
public abstract class ConnectModel extends BaseModel {
}
