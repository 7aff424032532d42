package app.creategesturepassword;

import app.mvp.BaseView;

/**
 * View base for the create-gesture-password screen, bound to a CreateGesturePasswordBasePresenter.
 */
public abstract class CreateGesturePasswordBaseView extends BaseView<CreateGesturePasswordBasePresenter> {
}
