package multilanguage.base;

import app.mvp.BaseView;

/**
 * Language-selection view base, typed to MultiLanguageBasePresenter.
 */
public abstract class MultiLanguageBaseView extends BaseView<MultiLanguageBasePresenter> {

}
