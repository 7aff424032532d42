package app.spare;

import app.mvp.BasePresenter;

/**
 * Ties the spare presenter to SpareView and SpareModel through generics.
 */
public abstract class SpareBasePresenter extends BasePresenter<SpareView, SpareModel> {

}
