/*
 * Presenter that takes a tyre reading from an activity result, keeps it in public fields and
 * forwards it to the view's showTyreInfo. init only asks the view to refresh, and onScreenStart
 * does nothing.
 */
package bindfourcar;

import android.content.Intent;

import bindfourcar.base.BindFourCarBaseModel;
import bindfourcar.base.BindFourCarBasePresenter;

public class BindFourCarPresenter extends BindFourCarBasePresenter {
    public String deviceNum;
    public int tyreType;
    public String tirePressure = null;
    public String tireTemperature = null;
    public String tireVoltage = null;
    public String rawData = null;

    @Override
    public void init() {
        view.refreshView();
    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 carries a full reading: device number, tyre type (0 when absent),
        // pressure, temperature, voltage and raw strings. All of these are stored before display.
        // Other codes are ignored.
        if (resultCode == 1) {
            deviceNum = data.getStringExtra("device_num");
            tyreType = data.getIntExtra("tyre_type", 0);
            tirePressure = data.getStringExtra("tire_press");
            tireTemperature = data.getStringExtra("tire_tp");
            tireVoltage = data.getStringExtra("tire_voltage");
            rawData = data.getStringExtra("byte_11");
            view.showTyreInfo(deviceNum, tyreType, tirePressure, tireTemperature, tireVoltage,
                    rawData);
        }
        // Code 2 carries only the device number and tyre type. The view gets nulls for the
        // readings, but the fields keep any values from an earlier code-1 result.
        if (resultCode == 2) {
            deviceNum = data.getStringExtra("device_num");
            tyreType = data.getIntExtra("tyre_type", 0);

            view.showTyreInfo(deviceNum, tyreType, null, null, null, null);
        }
    }

    @Override
    public BindFourCarBaseModel getModel() {
        // No model is built; getModel returns null.
        return null;
    }
}
