/*
 * Receives tyre details from a finished activity result and hands them to the view for display,
 * while init only asks the view to refresh its tyre display. The public fields keep the latest
 * values received, so each later result overwrites them.
 */
package app.bindtwocar;

import android.content.Intent;

import app.bindtwocar.base.BindTwoCarBaseModel;
import app.bindtwocar.base.BindTwoCarBasePresenter;

public class BindTwoCarPresenter extends BindTwoCarBasePresenter {

    public String deviceNum;
    public int tyreType;
    public String tirePress = null;
    public String tireTpms = null;
    public String tireVoltage = null;
    public String byte11 = null;

    @Override
    public void init() {
        view.refreshTyreView();
    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 carries the full set of extras (device number, tyre type, pressure, TPMS,
        // voltage and the byte_11 string); tyre type falls back to 0 when its extra is absent.
        if (resultCode == 1) {
            deviceNum = data.getStringExtra("device_num");
            tyreType = data.getIntExtra("tyre_type", 0);
            tirePress = data.getStringExtra("tire_press");
            tireTpms = data.getStringExtra("tire_tp");
            tireVoltage = data.getStringExtra("tire_voltage");
            byte11 = data.getStringExtra("byte_11");
            view.showTyreInfo(deviceNum, tyreType, tirePress, tireTpms, tireVoltage, byte11);
        }
        // Result code 2 carries only device number and tyre type; the other four fields keep their
        // earlier values, but the view is given nulls for them.
        if (resultCode == 2) {
            deviceNum = data.getStringExtra("device_num");
            tyreType = data.getIntExtra("tyre_type", 0);
            view.showTyreInfo(deviceNum, tyreType, null, null, null, null );
        }
    }

    @Override
    public BindTwoCarBaseModel getModel() {
        return null;
    }
}
