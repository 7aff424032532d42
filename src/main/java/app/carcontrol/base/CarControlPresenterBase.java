package app.carcontrol.base;

import app.mvp.BasePresenter;

/**
 * Binds the presenter type to CarControlBaseView and BaseCarModel; declares nothing else.
 */
public abstract class CarControlPresenterBase extends BasePresenter<CarControlBaseView, BaseCarModel> {
}//end class
