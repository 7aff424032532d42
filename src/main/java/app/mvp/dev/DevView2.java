package app.mvp.dev;

import app.mvp.BaseView;

/**
 * View base for the dev screen, with no members of its own.
 */
public abstract class DevView2 extends BaseView<DevPresenterBase> {
}
