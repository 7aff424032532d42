package app.mvp.gesturepassword;

import app.mvp.BaseModel;

/**
 * Model base for the gesture-password screen; it adds nothing to BaseModel.
 */
public abstract class GesturePasswordModel extends BaseModel {
}
