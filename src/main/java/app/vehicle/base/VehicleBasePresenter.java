/*
 * Ties BasePresenter to VehicleView and VehicleModel and requires each subclass to supply
 * onActivityResult.
 */
package app.vehicle.base;

import android.content.Intent;

import app.mvp.BasePresenter;

public abstract class VehicleBasePresenter extends BasePresenter<VehicleView, VehicleModel> {
    @Override
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
