package app.devicesetting;

import app.mvp.BasePresenter;

/**
 * Pairs ControlView with ControlModel and declares no operations of its own.
 */
public abstract class ControlPresenter extends BasePresenter<ControlView, ControlModel> {
}
