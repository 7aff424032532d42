package alarm.base;

import app.mvp.BasePresenter;

/**
 * Alarm presenter base, binding AlarmBaseView to AlarmBaseModel.
 */
public abstract class AlarmBasePresenter extends BasePresenter<AlarmBaseView, AlarmBaseModel> {

}
