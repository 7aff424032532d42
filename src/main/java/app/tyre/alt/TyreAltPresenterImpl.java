package app.tyre.alt;

import android.content.Intent;

import app.tyre.alt.base.TyreAltModel;
import app.tyre.alt.base.TyreAltPresenter;

/**
 * Every hook is empty and getModel returns null, so this presenter holds no state.
 */
public class TyreAltPresenterImpl extends TyreAltPresenter{
    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public TyreAltModel getModel() {
        return null;
    }
}
