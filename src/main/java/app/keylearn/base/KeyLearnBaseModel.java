package app.keylearn.base;

import app.mvp.BaseModel;

/**
 * Model type bound to KeyLearnBasePresenter; it adds nothing to BaseModel.
 */
public class KeyLearnBaseModel extends BaseModel {
}
