/*
 * Concrete model with no members, returned by ForceSettingPresenter.getModel.
 */
package app.device.force;

import app.device.force.base.ForceSettingModelBase;

public class ForceSettingModel extends ForceSettingModelBase {

}
