package app.mvp.device;

import app.mvp.BaseModel;

/**
 * Concrete empty model; DevicePresenterBase requires its models to extend this.
 */
public class DeviceModel extends BaseModel {
}
