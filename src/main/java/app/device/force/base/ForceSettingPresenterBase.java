/*
 * Binds BasePresenter to the force-setting view and model types, adding nothing else.
 */
package app.device.force.base;

import app.mvp.BasePresenter;

public abstract class ForceSettingPresenterBase extends BasePresenter<ForceSettingViewBase, ForceSettingModelBase> {
}
