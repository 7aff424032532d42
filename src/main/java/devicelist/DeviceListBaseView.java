/*
 * Abstract device-list view; the presenter calls refreshView after replacing its device list.
 */
package devicelist;

import app.mvp.BaseView;

public abstract class DeviceListBaseView extends BaseView<DeviceListBasePresenter> {

    public abstract void refreshView();
}
