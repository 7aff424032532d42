package app.control.aisle;

import app.mvp.BaseModel;

/**
 * Adds nothing to BaseModel; it only fills MainVolumePresenter's model type.
 */
public class MainVolumeModel extends BaseModel {
}
