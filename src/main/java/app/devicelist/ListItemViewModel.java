package app.devicelist;

import app.mvp.BaseModel;

/**
 * Model type bound to ListPresenter; it adds nothing to BaseModel.
 */
public class ListItemViewModel extends BaseModel {
}
