package msgsetting.base;

import app.mvp.BaseModel;

/**
 * Model type bound by MsgSettingBasePresenter; unlike the others, not abstract.
 */
public class MsgSettingBaseModel extends BaseModel {
}
