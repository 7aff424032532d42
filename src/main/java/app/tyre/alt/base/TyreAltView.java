package app.tyre.alt.base;

import app.mvp.BaseView;

/**
 * Declares nothing beyond binding TyreAltPresenter.
 */
public abstract class TyreAltView extends BaseView<TyreAltPresenter>{
}
