package app.control.aisle;

import app.mvp.BaseModel;

/**
 * Adds nothing to BaseModel; it only fills EqTabPresenter's model type.
 */
public class EqTabModel extends BaseModel {
}
