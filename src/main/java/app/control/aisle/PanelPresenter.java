/*
 * Presenter contract for the panel: brightness levels 0 to 19, panel mode and on state. It extends
 * DevicePresenterBase rather than ControlBasePresenter, but reaches the device manager the same
 * way, through Plus916MainActivity.
 */
package app.control.aisle;

import androidx.annotation.IntRange;

import app.alarm.Plus916DevManager;
import app.mvp.device.DevicePresenterBase;

import com.minerix.myapplication.activity.Plus916MainActivity;

public abstract class PanelPresenter extends DevicePresenterBase<PanelView, PanelModel> {

    public Plus916DevManager getDeviceModel() {
        return ((Plus916MainActivity)view.getActivity()).getDeviceManager();
    }

    public abstract void setPanelBrightness(@IntRange(from = 0, to = 19)
                                                    int level);

    public abstract int getPanelBrightness();

    public abstract int getPanelMode();

    public abstract boolean isPanelOn();
}
