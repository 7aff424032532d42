package app.upgrade.presenter;

import app.upgrade.presenter.contract.UpgradeBase;

/**
 * Model returned by UpgradePresenter.getModel. It adds nothing to UpgradeBase.
 */
public class UpgradePresenterBase extends UpgradeBase {

    public UpgradePresenterBase() {

    }

}
