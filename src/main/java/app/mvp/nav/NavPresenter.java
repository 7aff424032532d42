package app.mvp.nav;

import android.content.Intent;

import app.mvp.nav.base.NavModel;
import app.mvp.nav.base.NavPresenterBase;

public class NavPresenter extends NavPresenterBase {


    @Override
    public NavModel getModel() {
        return null;
    }

    /**
     * On every pause (leaving the screen), after the base handling, this forwards straight to the view's onConfirm.
     */
    @Override
    public void onPause() {
        super.onPause();
        view.onConfirm();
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
