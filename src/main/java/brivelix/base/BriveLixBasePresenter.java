package brivelix.base;

import android.content.Intent;

import app.mvp.BasePresenter;

/**
 * Binds tyre-voltage view and model types; subclasses must implement onActivityResult.
 */
public abstract class BriveLixBasePresenter extends BasePresenter<BriveLixBaseView, BriveLixBaseModel> {

    @Override
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
