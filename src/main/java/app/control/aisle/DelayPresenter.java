/*
 * Declares the delay settings a presenter handles: a delay time per aisle and a delay unit that
 * can be set and read back.
 */
package app.control.aisle;

import androidx.annotation.IntRange;

/**
 * Extends ControlBasePresenter, so implementations need a Plus916MainActivity host.
 */
public abstract class DelayPresenter extends ControlBasePresenter<DelayView, DelayModel> {

    /**
     * The ranges are annotations only; nothing here checks them at run time.
     */
    public abstract void setDelayTime(@IntRange(from = 0, to = 7)
                                               int aisle, @IntRange(from = 0, to = 100)
                                               short value);

    public abstract void setDelayUnit(int unit);

    public abstract int getDelayUnit();
}
