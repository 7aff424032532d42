package app.emaillogin;

import app.mvp.BaseModel;

/**
 * Model type for the email login screen, with EmailLoginModelImpl as its concrete subclass.
 */
public abstract class EmailLoginModel extends BaseModel {

}
