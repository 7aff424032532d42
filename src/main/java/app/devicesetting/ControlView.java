package app.devicesetting;

import app.mvp.BaseView;

/**
 * View side of the control screen, driven by ControlPresenter.
 */
public abstract class ControlView extends BaseView<ControlPresenter> {
}
