/*
 * Concrete model with no members, returned by SettingsPresenter.getModel.
 */
package app.settings.menu;

import app.settings.menu.base.SettingsModelBase;

public class SettingsModel extends SettingsModelBase {

}
