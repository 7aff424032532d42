package app.threeacar.base;

import app.mvp.BasePresenter;

/**
 * Presenter base that pairs ThreeACarBaseView with ThreeACarBaseModel for the ThreeACar tyre monitor.
 */
public abstract class ThreeACarBasePresenter extends BasePresenter<ThreeACarBaseView, ThreeACarBaseModel> {

}
