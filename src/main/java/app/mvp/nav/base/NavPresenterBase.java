package app.mvp.nav.base;

import app.mvp.BasePresenter;

/**
 * Presenter base that ties NavView to NavModel, with no members of its own.
 */
public abstract class NavPresenterBase extends BasePresenter<NavView, NavModel> {
}
