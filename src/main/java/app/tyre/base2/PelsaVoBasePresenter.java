package app.tyre.base2;

import app.mvp.BasePresenter;

/**
 * Ties the tyre pressure presenter to PelsaVoView and PelsaVoModel through generics.
 */
public abstract class PelsaVoBasePresenter extends BasePresenter<PelsaVoView, PelsaVoModel> {
}
