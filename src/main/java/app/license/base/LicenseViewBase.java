package app.license.base;

import app.mvp.BaseView;

/**
 * View side of the license pairing, typed to LicensePresenterBase.
 */
public abstract class LicenseViewBase extends BaseView<LicensePresenterBase> {
}
