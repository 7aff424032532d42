/*
 * Abstract view for the warning-tone screen. Its presenter calls showTyreData with the device
 * number, tyre type and optional readings.
 */
package app.warntone.base;

import app.mvp.BaseView;

public abstract class WarnToneView extends BaseView<WarnTonePresenter> {
    public abstract void showTyreData(String deviceNum, int tyreNum, String tirePressBtn,
                                      String tireTpBtn, String tireVoltageBtn, String byteData);
}
