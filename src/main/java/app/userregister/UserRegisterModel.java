package app.userregister;

import app.mvp.BaseModel;

/**
 * Model type for the user register screen, with UserRegisterModelImpl as its concrete subclass.
 */
public abstract class UserRegisterModel extends BaseModel {

}
