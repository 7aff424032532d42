package settings;

import settings.base.SettingsBasePresenter;
import settings.base.SettingsBaseView;

/**
 * Settings view; each createPresenter call gives a new SettingsPresenter.
 */
public class SettingsView2 extends SettingsBaseView {

    @Override
    public void initView() {
    }

    @Override
    public SettingsBasePresenter createPresenter() {
        return new SettingsPresenter();
    }
}
