package app.bindtwocar.base;

import app.mvp.BaseView;

public abstract class BindTwoCarBaseView extends BaseView<BindTwoCarBasePresenter>{
    /**
     * BindTwoCarPresenter passes pressure, TPMS, voltage and byte11 as data2 to data5.
     */
    public abstract void showTyreInfo(String deviceNum, int tyreType, String data2, String data3, String data4, String data5);

    public abstract void refreshTyreView();
}
