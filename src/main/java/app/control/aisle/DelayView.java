package app.control.aisle;

import app.device.control.FrontBackBaseView;

/**
 * Pairs with DelayPresenter through the FrontBackBaseView type parameter.
 */
public abstract class DelayView extends FrontBackBaseView<DelayPresenter> {

    public abstract void resetDelayView();
}
