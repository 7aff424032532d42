package app.mvp.general;

import android.content.Intent;

import app.mvp.general.base.GeneralModel;
import app.mvp.general.base.GeneralPresenterBase;

public class GeneralPresenter extends GeneralPresenterBase {


    @Override
    public GeneralModel getModel() {
        return null;
    }

    /**
     * On every pause (leaving the screen), after the base handling, this forwards straight to the view's saveScreenOnSetting.
     */
    @Override
    public void onPause() {
        super.onPause();
        view.saveScreenOnSetting();
    }

    @Override
    public void init() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    public void onScreenStart() {

    }
}
