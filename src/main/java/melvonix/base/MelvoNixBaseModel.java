package melvonix.base;

import app.mvp.BaseModel;

/**
 * Model type bound by MelvoNixBasePresenter; unlike the others, not abstract.
 */
public class MelvoNixBaseModel extends BaseModel {
}
