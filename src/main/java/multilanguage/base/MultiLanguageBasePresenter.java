package multilanguage.base;

import app.mvp.BasePresenter;

/**
 * Language-selection presenter base, binding MultiLanguageBaseView to MultiLanguageBaseModel.
 */
public abstract class MultiLanguageBasePresenter extends BasePresenter<MultiLanguageBaseView, MultiLanguageBaseModel> {

}
