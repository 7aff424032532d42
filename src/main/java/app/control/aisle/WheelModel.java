package app.control.aisle;

import app.mvp.BaseModel;

/**
 * Adds nothing to BaseModel; it only fills WheelPresenter's model type.
 */
public class WheelModel extends BaseModel {
}
