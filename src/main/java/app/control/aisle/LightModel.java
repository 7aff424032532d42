package app.control.aisle;

import app.mvp.BaseModel;

/**
 * Adds nothing to BaseModel; it only fills LightPresenter's model type.
 */
public class LightModel extends BaseModel {
}
