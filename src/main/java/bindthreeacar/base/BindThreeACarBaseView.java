/*
 * Abstract view contract for this car-binding screen: showTyreInfo displays a single tyre reading,
 * and refreshView redraws the screen.
 */
package bindthreeacar.base;

import app.mvp.BaseView;

public abstract class BindThreeACarBaseView extends BaseView<BindThreeACarBasePresenter> {

    public abstract void showTyreInfo(String deviceNum, int tyreType, String tirePressure,
            String tireTemperature, String tireVoltage,
            String rawData);

    public abstract void refreshView();
}
