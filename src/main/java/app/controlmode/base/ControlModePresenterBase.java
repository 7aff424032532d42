/*
 * Binds BasePresenter to the control-mode view and model types and requires setControlMode.
 */
package app.controlmode.base;

import app.mvp.BasePresenter;

public abstract class ControlModePresenterBase extends BasePresenter<ControlModeViewBase, ControlModeModelBase> {
    public abstract void setControlMode(int index, String controlMode);
}
