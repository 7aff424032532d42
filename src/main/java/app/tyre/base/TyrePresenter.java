package app.tyre.base;

import android.content.Intent;

import app.mvp.BasePresenter;

public abstract class TyrePresenter extends BasePresenter<TyreView, TyreModel> {
    /**
     * Redeclared abstract so that every tyre presenter must handle activity results.
     */
    @Override
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
