package app.tyre2;

import com.minerix.unitesafecar.R;

import app.topbar.TopBar;
import app.tyre.base2.PelsaVoBasePresenter;
import app.tyre.base2.PelsaVoView;

public class PelsaVoActivity extends PelsaVoView {

    @Override
    public void initView() {
        // Only the top bar is set up here, titled with the warning tone string.
        TopBar.create(activity,
                R.string.str_warning_tone);

    }

    @Override
    public void showTyreData(String deviceNum, int tyreNum, String tirePressBtn, String tireTpBtn, String tireVoltageBtn, String byteData) {

    }

    @Override
    public PelsaVoBasePresenter createPresenter() {

        // Each call builds a new PelsaVoPresenter, which feeds activity results into
        // showTyreData.
        return new PelsaVoPresenter();
    }
}
