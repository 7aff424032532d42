package app.device.control.base;

import app.mvp.BaseView;

public abstract class ControlViewBase extends BaseView<ControlPresenterBase> {
    /**
     * Selects the button at index without sending a new mode.
     */
    public abstract void selectMode(int index);
}
