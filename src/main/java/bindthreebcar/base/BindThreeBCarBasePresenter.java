package bindthreebcar.base;

import android.content.Intent;

import app.mvp.BasePresenter;

/**
 * Binds bind-three-B-car view and model types; subclasses must implement onActivityResult.
 */
public abstract class BindThreeBCarBasePresenter extends BasePresenter<BindThreeBCarBaseView, BindThreeBCarBaseModel> {

    @Override
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
