package app.control.aisle;

import app.mvp.BaseView;

public abstract class LightView extends BaseView<LightPresenter> {
    /**
     * Takes a boxed Short, so null is a possible argument.
     */
    public abstract void setLightValue(Short lightValue);
}
