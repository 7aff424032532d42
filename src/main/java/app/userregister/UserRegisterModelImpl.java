package app.userregister;

/**
 * Adds nothing to UserRegisterModel. UserRegisterPresenterImpl.getModel creates one on each call.
 */
public class UserRegisterModelImpl extends UserRegisterModel {

}
