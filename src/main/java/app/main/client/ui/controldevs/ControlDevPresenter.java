/*
 * Presenter contract for the control device list: the list to show, plus whether the screen runs
 * in borrow or lend mode.
 */
package app.main.client.ui.controldevs;

import app.mvp.BasePresenter;
import com.minerix.myapplication.bean.ControlDevBean;

import java.util.List;

public abstract class ControlDevPresenter extends BasePresenter<ControlDevView, ControlDevModel> {
    public abstract List<ControlDevBean> getControlDevs();
    public abstract boolean isBorrow();
    public abstract boolean isLend();
}
