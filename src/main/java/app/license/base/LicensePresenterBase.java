package app.license.base;

import app.mvp.BasePresenter;

/**
 * Ties the license view base to the license model base.
 */
public abstract class LicensePresenterBase extends BasePresenter<LicenseViewBase, LicenseModelBase> {
}
