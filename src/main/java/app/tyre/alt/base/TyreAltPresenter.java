package app.tyre.alt.base;

import app.mvp.BasePresenter;

/**
 * Declares nothing beyond BasePresenter's members.
 */
public abstract class TyreAltPresenter extends BasePresenter<TyreAltView, TyreAltModel> {
}
