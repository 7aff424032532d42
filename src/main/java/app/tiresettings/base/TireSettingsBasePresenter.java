package app.tiresettings.base;

import android.content.Intent;

import app.mvp.BasePresenter;

/**
 * onActivityResult is declared abstract again, so every tire-settings presenter must implement it.
 */
public abstract class TireSettingsBasePresenter extends BasePresenter<TireSettingsBaseView,TireSettingsModel>{
    @Override
    public abstract  void onActivityResult(int requestCode, int resultCode, Intent data);
}
