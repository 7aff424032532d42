package app.mvp.gesturepassword;

import app.mvp.BaseView;

/**
 * View base for the gesture-password screen, with no members of its own.
 */
public abstract class GesturePasswordBaseView extends BaseView<GesturePasswordBasePresenter> {
}
