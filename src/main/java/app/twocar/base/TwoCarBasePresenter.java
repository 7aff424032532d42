package app.twocar.base;

import app.mvp.BasePresenter;

/**
 * Ties the TwoCar tyre-monitor presenter to TwoCarBaseView and TwoCarBaseModel through generics.
 */
public abstract class TwoCarBasePresenter  extends BasePresenter<TwoCarBaseView,TwoCarBaseModel>{
}
