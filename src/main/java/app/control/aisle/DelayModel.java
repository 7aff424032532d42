package app.control.aisle;

import app.mvp.BaseModel;

/**
 * Adds nothing to BaseModel; it only fills DelayPresenter's model type.
 */
public class DelayModel extends BaseModel {
}
