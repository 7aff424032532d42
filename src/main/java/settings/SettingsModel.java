package settings;

import settings.base.SettingsBaseModel;

/**
 * Concrete settings model; adds nothing to SettingsBaseModel.
 */
public class SettingsModel extends SettingsBaseModel {
}
