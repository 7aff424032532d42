package app.control.aisle;

import androidx.annotation.IntRange;

/**
 * Extends ControlBasePresenter, so implementations need a Plus916MainActivity host.
 */
public abstract class WheelPresenter extends ControlBasePresenter<WheelView, WheelModel> {

    public abstract void setWheelValue(@IntRange(from = 0, to = 7)
                                               int wheel, @IntRange(from = 0, to = 100)
                                               short value);

    public abstract void selectWheel(int wheel);

    public abstract int getSelectedWheel();
}
