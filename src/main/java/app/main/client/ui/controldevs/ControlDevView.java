package app.main.client.ui.controldevs;

import app.mvp.BaseView;

/**
 * View for the control device screen; refresh redraws the device list.
 */
public abstract class ControlDevView extends BaseView<ControlDevPresenter> {
    public abstract void refresh();
}
