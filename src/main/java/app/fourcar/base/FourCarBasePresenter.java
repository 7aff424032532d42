package app.fourcar.base;

import app.mvp.BasePresenter;

/**
 * Presenter base that ties FourCarBaseView to FourCarBaseModel, with no members of its own.
 */
public abstract class FourCarBasePresenter extends BasePresenter<FourCarBaseView, FourCarBaseModel> {


}
