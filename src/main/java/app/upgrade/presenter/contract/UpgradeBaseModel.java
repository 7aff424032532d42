/*
 * Empty base model type that fixes the model parameter of UpgradeBasePresenter.
 */
package app.upgrade.presenter.contract;

import app.mvp.BaseModel;

public abstract class UpgradeBaseModel extends BaseModel {

}
