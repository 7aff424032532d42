package app.control.aisle;

import app.mvp.BaseModel;

/**
 * Adds nothing to BaseModel; it only fills PairPresenter's model type.
 */
public class PairModel extends BaseModel {
}
