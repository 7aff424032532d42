/*
 * Control-mode view contract: a BaseView of its presenter that can reselect a mode by index.
 */
package app.controlmode.base;

import app.mvp.BaseView;

public abstract class ControlModeViewBase extends BaseView<ControlModePresenterBase> {
    public abstract void selectMode(int index);
}
