package app.creategesturepassword;

/**
 * Concrete create-gesture-password model with no state, created by
 * CreateGesturePasswordPresenterImpl.getModel.
 */
public class CreateGesturePasswordModelImpl extends CreateGesturePasswordModel {
}
