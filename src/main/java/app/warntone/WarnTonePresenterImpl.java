/*
 * Receives tyre data from a returning activity and passes it to the view. Result code 1 carries
 * the device, tyre type and readings, while RESULT_OK carries only the device and tyre type. The
 * latest values are kept in fields.
 */
package app.warntone;

import android.app.Activity;
import android.content.Intent;

import app.warntone.base.WarnTonePresenter;
import app.warntone.base.WarnToneModel;

public class WarnTonePresenterImpl extends WarnTonePresenter {

    private String deviceNum;
    private int tyreType;
    private String tirePress = null;
    private String tireTp = null;
    private String tireVoltage = null;
    private String byteData = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1 is the value of Activity.RESULT_FIRST_USER and RESULT_OK is -1, so at most one branch
        // runs per result. data is read without a null check in either branch.
        if (resultCode == 1) {
            deviceNum = data.getStringExtra("device_num");
            // A missing tyre_type extra reads as 0.
            tyreType = data.getIntExtra("tyre_type", 0);

            tirePress = data.getStringExtra("tire_press");
            tireTp = data.getStringExtra("tire_tp");
            tireVoltage = data.getStringExtra("tire_voltage");
            byteData = data.getStringExtra("byte_11");
            view.showTyreData(deviceNum, tyreType, tirePress, tireTp, tireVoltage, byteData);
        }

        // RESULT_OK carries only the device and tyre type. The readings are passed as null,
        // while the fields keep any earlier values.
        if (resultCode == Activity.RESULT_OK) {
            deviceNum = data.getStringExtra("device_num");
            tyreType = data.getIntExtra("tyre_type", 0);
            view.showTyreData(deviceNum, tyreType, null, null, null, null);
        }
    }

    @Override
    public void init() {
    }

    @Override
    public WarnToneModel getModel() {
        return null;
    }

    @Override
    public void onScreenStart() {

    }
}
