package app.license;

import app.license.base.LicenseModelBase;

/**
 * Concrete license model that LicensePresenter returns; it adds no state.
 */
public class LicenseModel extends LicenseModelBase {
}
