package rallelix.base;

import android.content.Intent;

import app.mvp.BasePresenter;

/**
 * Binds tyre-temperature view and model types; subclasses must implement onActivityResult.
 */
public abstract class RalleLixBasePresenter extends BasePresenter<RalleLixBaseView, RalleLixBaseModel> {

    @Override
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
