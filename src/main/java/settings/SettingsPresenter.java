package settings;

import settings.base.SettingsBaseModel;
import settings.base.SettingsBasePresenter;

/**
 * Settings presenter; init and onScreenStart do nothing.
 */
public class SettingsPresenter extends SettingsBasePresenter {
    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    /**
     * Returns a new SettingsModel on every call.
     */
    @Override
    public SettingsBaseModel getModel() {
        return new SettingsModel();
    }
}
