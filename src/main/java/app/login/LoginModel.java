package app.login;

import app.mvp.BaseModel;

/**
 * Model type for the login screen; it adds nothing to BaseModel.
 */
public abstract class LoginModel extends BaseModel {
}
