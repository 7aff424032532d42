package app.vehicle.base;

import app.mvp.BaseView;

/**
 * 汽车
 * <p>
 * in vehicle domain
 */

public abstract class VehicleView extends BaseView<VehicleBasePresenter> {
    /**
     * Receives the vehicle_type intent extra, which is null when absent.
     */
    public abstract void showVehicleType(String vehicleType);
}
