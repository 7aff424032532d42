/*
 * Empty abstract model type used as ForceSettingPresenterBase's model parameter.
 */
package app.device.force.base;

import app.mvp.BaseModel;

public abstract class ForceSettingModelBase extends BaseModel {
}
