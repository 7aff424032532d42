/*
 * Refreshable view for DevHostPresenter; implementers decide whether a serial, password and name
 * match.
 */
package app.carcontrol.base;

import app.helper.Refreshable;
import app.mvp.BaseView;

public abstract class DevHostView extends BaseView<DevHostPresenter>
        implements Refreshable{
    public abstract boolean matchDeviceInfo(String devSn, String devPwd, String devName);

}//end class
