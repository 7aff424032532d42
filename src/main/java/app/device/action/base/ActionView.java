package app.device.action.base;

import app.mvp.BaseView;

/**
 * Hooks the presenter calls: dismissView on resume, refreshView on destroy.
 */
public abstract class ActionView extends BaseView<ActionPresenter> {

    public abstract void refreshView();

    public abstract void dismissView();
}
