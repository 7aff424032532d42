package app.carcontrol.base;

import app.mvp.BasePresenter;

/**
 * Binds the presenter type to DevHostView and DevHostModel; declares nothing else.
 */
public abstract class DevHostPresenter extends BasePresenter<DevHostView, DevHostModel> {
}//end class
