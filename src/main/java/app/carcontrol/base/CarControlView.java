/*
 * View contract that the car-control presenter drives: the result, timeout, command-done and
 * toast-hidden callbacks do nothing by default, while state display, highlighting, send enabling
 * and status text must be implemented.
 */
package app.carcontrol.base;

import app.mvp.BaseView;

public abstract class CarControlView extends BaseView<CarControlBasePresenter> {

    public void onDevNotResponse(String functionId) {}
    public void onFunctionResult(String functionCodeString) {}
    public void onTimeout() {}
    public void onCommandDone() {}
    public void onToastHidden() {}

    public abstract void showDeviceState(String devSn, String state);

    public abstract void setConnectionState(boolean connected);

    public abstract void highlightButton(int whichButton);

    public abstract void setSendingEnabled(boolean isSendingEnabled);

    public abstract void showStatusText(String text);

}//end class
