package bindthreeacar.base;

import android.content.Intent;

import app.mvp.BasePresenter;

/**
 * Binds bind-three-A-car view and model types; subclasses must implement onActivityResult.
 */
public abstract class BindThreeACarBasePresenter extends BasePresenter<BindThreeACarBaseView, BindThreeACarBaseModel> {

    @Override
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
