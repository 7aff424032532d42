package app.mvp.nav.base;

import app.mvp.BaseView;

/**
 * View base for the nav screen; only onConfirm is required.
 */
public abstract class NavView extends BaseView<NavPresenterBase> {

    public abstract void onConfirm();
}
