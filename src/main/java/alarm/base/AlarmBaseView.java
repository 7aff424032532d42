package alarm.base;

import app.mvp.BaseView;

/**
 * Alarm view base, typed to AlarmBasePresenter.
 */
public abstract class AlarmBaseView extends BaseView<AlarmBasePresenter> {

}
