/*
 * Base for control presenters that reach the control device bean and the Plus916DevManager through
 * their host activity. Both getters cast view.getActivity() to Plus916MainActivity, so the view
 * must be hosted there or the cast throws.
 */
package app.control.aisle;

import app.alarm.Plus916DevManager;
import app.mvp.BaseModel;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.minerix.myapplication.activity.Plus916MainActivity;
import com.minerix.myapplication.bean.ControlDevBean;

public abstract class ControlBasePresenter<MvpView extends BaseView, MvpModel extends BaseModel> extends BasePresenter<MvpView, MvpModel> {

    public ControlDevBean getControlDevBean() {
        return ((Plus916MainActivity) view.getActivity()).getControlDevBean();
    }

    public Plus916DevManager getDeviceModel() {
        return ((Plus916MainActivity)view.getActivity()).getDeviceManager();
    }
}
