package app.bindtwocar.base;

import android.content.Intent;

import app.mvp.BasePresenter;

public abstract class BindTwoCarBasePresenter extends BasePresenter<BindTwoCarBaseView, BindTwoCarBaseModel> {
    /**
     * Redeclared abstract so that every BindTwoCar presenter must handle activity results.
     */
    @Override
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
