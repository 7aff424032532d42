/*
 * Force-setting view type: a BaseView of ForceSettingPresenterBase with no extra members.
 */
package app.device.force.base;

import app.mvp.BaseView;

public abstract class ForceSettingViewBase extends BaseView<ForceSettingPresenterBase> {
}
