package app.scan;

import app.scan.base.ScanItemBase;

/**
 * Concrete scan model that ScanPresenter returns; it adds no state.
 */
public class ScanItem extends ScanItemBase {
}
