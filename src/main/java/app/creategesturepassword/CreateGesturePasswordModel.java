package app.creategesturepassword;

import app.mvp.BaseModel;

/**
 * Model base for the create-gesture-password screen, bound by CreateGesturePasswordBasePresenter's
 * type parameter.
 */
public abstract class CreateGesturePasswordModel extends BaseModel {
}
