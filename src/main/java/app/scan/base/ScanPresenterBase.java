package app.scan.base;

import app.mvp.BasePresenter;

/**
 * Ties the scan view base to the scan model base.
 */
public abstract class ScanPresenterBase extends BasePresenter<ScanViewBase, ScanItemBase> {
}
