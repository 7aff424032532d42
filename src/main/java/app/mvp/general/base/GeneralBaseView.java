package app.mvp.general.base;

import app.mvp.BaseView;

/**
 * View base for the General screen; only saveScreenOnSetting is required.
 */
public abstract class GeneralBaseView extends BaseView<GeneralPresenterBase> {

    public abstract void saveScreenOnSetting();
}
