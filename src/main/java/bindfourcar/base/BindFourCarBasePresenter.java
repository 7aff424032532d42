package bindfourcar.base;

import android.content.Intent;

import app.mvp.BasePresenter;

/**
 * Binds bind-four-car view and model types; subclasses must implement onActivityResult.
 */
public abstract class BindFourCarBasePresenter
        extends BasePresenter<BindFourCarBaseView, BindFourCarBaseModel> {

    @Override
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
