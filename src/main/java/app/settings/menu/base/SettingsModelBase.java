/*
 * Empty abstract model type used as SettingsPresenterBase's model parameter.
 */
package app.settings.menu.base;

import app.mvp.BaseModel;

public abstract class SettingsModelBase extends BaseModel {

}
