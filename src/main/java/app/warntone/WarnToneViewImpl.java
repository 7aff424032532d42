/*
 * Sets up the warning-tone screen's top bar and creates its presenter. showTyreData receives the
 * presenter's tyre data but leaves the screen unchanged.
 */
package app.warntone;

import com.minerix.unitesafecar.R;

import app.topbar.TopBar;
import app.warntone.base.WarnTonePresenter;
import app.warntone.base.WarnToneView;

public class WarnToneViewImpl extends WarnToneView {

    @Override
    public void initView() {
        // The top bar is built on the hosting activity and titled with the warning-tone string
        // resource.
        TopBar.create(activity,
                R.string.str_warning_tone);

    }

    @Override
    public void showTyreData(String deviceNum, int tyreNum, String tirePressBtn, String tireTpBtn, String tireVoltageBtn, String byteData) {

    }

    @Override
    public WarnTonePresenter createPresenter() {

        // Each call builds a new WarnTonePresenterImpl, which feeds activity results into
        // showTyreData.
        return new WarnTonePresenterImpl();
    }
}
