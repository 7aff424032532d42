package app.tiresettings.base;

import app.mvp.BaseView;

/**
 * Hooks the presenter calls: dismissView on resume, refreshView on destroy.
 */
public abstract class TireSettingsBaseView extends BaseView<TireSettingsBasePresenter> {

    public abstract void refreshView();

    public abstract void dismissView();
}
