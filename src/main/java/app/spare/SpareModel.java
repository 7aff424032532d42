package app.spare;

import app.mvp.BaseModel;

/**
 * Model type for the spare screen, with SpareModelImpl as its concrete subclass.
 */
public abstract class SpareModel extends BaseModel {

}
