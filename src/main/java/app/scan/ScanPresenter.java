package app.scan;

import app.scan.base.ScanItemBase;
import app.scan.base.ScanPresenterBase;

public class ScanPresenter extends ScanPresenterBase {
    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public ScanItemBase getModel() {
        // Builds a new ScanItem on every call instead of caching one.
        return new ScanItem();
    }
}
