package app.license;

import app.license.base.LicenseModelBase;
import app.license.base.LicensePresenterBase;

public class LicensePresenter extends LicensePresenterBase {
    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public LicenseModelBase getModel() {
        // Builds a new LicenseModel on every call instead of caching one.
        return new LicenseModel();
    }
}
