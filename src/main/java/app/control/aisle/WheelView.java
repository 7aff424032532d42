package app.control.aisle;

import app.device.control.FrontBackBaseView;

/**
 * Pairs with WheelPresenter through the FrontBackBaseView type parameter.
 */
public abstract class WheelView extends FrontBackBaseView<WheelPresenter> {

    public abstract void resetWheelView();
}
