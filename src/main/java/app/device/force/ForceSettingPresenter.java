/*
 * Supplies a new ForceSettingModel from getModel; init, detach and onScreenStart are empty because
 * ForceSettingView reads and stores the selection itself.
 */
package app.device.force;

import app.device.force.base.ForceSettingModelBase;
import app.device.force.base.ForceSettingPresenterBase;

public class ForceSettingPresenter extends ForceSettingPresenterBase {
    @Override
    public ForceSettingModelBase getModel() {
        return new ForceSettingModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void onScreenStart() {

    }
}
