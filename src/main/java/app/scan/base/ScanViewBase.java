package app.scan.base;

import app.mvp.BaseView;

/**
 * View side of the scan pairing, typed to ScanPresenterBase.
 */
public abstract class ScanViewBase extends BaseView<ScanPresenterBase> {
}
