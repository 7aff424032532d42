/*
 * Reads the vehicle_type extra from the launching intent in init and passes it to the view, which
 * receives null when the intent or extra is absent.
 */
package app.vehicle;

import android.content.Intent;

import app.vehicle.base.VehicleBasePresenter;
import app.vehicle.base.VehicleModel;

public class VehiclePresenter extends VehicleBasePresenter {
    private String vehicleType;

    @Override
    public void init() {
        Intent intent = view.getActivity().getIntent();
        if (intent != null) {
            vehicleType = intent.getStringExtra("vehicle_type");
        }
        view.showVehicleType(vehicleType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public VehicleModel getModel() {
        return null;
    }

    @Override
    public void onScreenStart() {

    }
}
