package app.threebcar.base;

import app.mvp.BasePresenter;

/**
 * Presenter base that pairs ThreeBCarBaseView with ThreeBCarBaseModel for the ThreeBCar tyre monitor.
 */
public abstract class ThreeBCarBasePresenter extends BasePresenter<ThreeBCarBaseView, ThreeBCarBaseModel> {
}
