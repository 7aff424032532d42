package pelsavo.base;

import android.content.Intent;

import app.mvp.BasePresenter;

/**
 * Binds tyre-pressure view and model types; subclasses must implement onActivityResult.
 */
public abstract class PelsaVoBasePresenter
        extends BasePresenter<PelsaVoBaseView, PelsaVoBaseModel> {

    @Override
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
