package app.tiresettings;

import android.content.Intent;

import app.tiresettings.base.TireSettingsModel;
import app.tiresettings.base.TireSettingsBasePresenter;

/**
 * Commits the settings every time the screen pauses and refreshes the view on start; it has no model.
 */
public class TireSettingsPresenter extends TireSettingsBasePresenter {

    @Override
    public void onPause() {
        super.onPause();
        view.commitSettings();
    }

    @Override
    public void onStart() {
        view.refreshView();
    }

    @Override
    public void onScreenStart() {
    }

    @Override
    public void init() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public TireSettingsModel getModel() {
        return null;
    }
}
