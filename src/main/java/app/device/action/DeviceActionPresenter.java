package app.device.action;

import android.content.Intent;

import app.device.action.base.ActionModel;
import app.device.action.base.ActionPresenter;

/**
 * Dismisses the view every time the screen pauses and refreshes it on start; it has no model.
 */
public class DeviceActionPresenter extends ActionPresenter {

    @Override
    public void onPause() {
        super.onPause();
        view.dismissView();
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
    public ActionModel getModel() {
        return null;
    }
}
