package app.mvp.gesturepassword;

/**
 * Concrete GesturePasswordModel with no state, returned by GesturePasswordPresenter.getModel.
 */
public class GesturePasswordModelImpl extends GesturePasswordModel {
}
