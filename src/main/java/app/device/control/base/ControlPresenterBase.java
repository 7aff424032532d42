package app.device.control.base;

import app.mvp.BasePresenter;

public abstract class ControlPresenterBase extends BasePresenter<ControlViewBase, ControlModelBase> {
    /**
     * index is the selection to restore if the device refuses the change.
     */
    public abstract void setControlMode(int index, String controlMode);
}
