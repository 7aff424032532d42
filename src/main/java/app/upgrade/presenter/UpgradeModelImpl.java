package app.upgrade.presenter;

import app.upgrade.presenter.contract.UpgradeBaseModel;

/**
 * Model returned by UpgradePresenter.getModel. It adds nothing to UpgradeBaseModel.
 */
public class UpgradeModelImpl extends UpgradeBaseModel {

    public UpgradeModelImpl() {

    }

}
