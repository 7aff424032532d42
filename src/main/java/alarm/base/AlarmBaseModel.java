package alarm.base;

import app.mvp.BaseModel;

/**
 * Base type for alarm models, bound by AlarmBasePresenter.
 */
public abstract class AlarmBaseModel extends BaseModel {

}
