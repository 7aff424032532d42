package app.placeholder;

import app.mvp.BaseModel;

/**
 * Model type for the blank screen, with BlankModelImpl as its concrete subclass.
 */
public abstract class BlankModel extends BaseModel {

}
