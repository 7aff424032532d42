package app.creategesturepassword;

import app.mvp.BasePresenter;

/**
 * Presenter base that pairs CreateGesturePasswordBaseView with CreateGesturePasswordModel for the
 * create-gesture-password screen.
 */
public abstract class CreateGesturePasswordBasePresenter extends BasePresenter<CreateGesturePasswordBaseView, CreateGesturePasswordModel> {
}
