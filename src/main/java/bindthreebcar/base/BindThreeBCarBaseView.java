/*
 * Abstract view contract for this car-binding screen: showTyreInfo displays one tyre reading, and
 * refreshView redraws the whole screen.
 */
package bindthreebcar.base;

import app.mvp.BaseView;

public abstract class BindThreeBCarBaseView extends BaseView<BindThreeBCarBasePresenter> {

    public abstract void showTyreInfo(String deviceNum, int tyreType, String tirePressure,
            String tireTemperature, String tireVoltage,
            String rawData);

    public abstract void refreshView();
}
