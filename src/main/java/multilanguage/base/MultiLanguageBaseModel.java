package multilanguage.base;

import app.mvp.BaseModel;

/**
 * Base type for language-selection models, bound by MultiLanguageBasePresenter.
 */
public abstract class MultiLanguageBaseModel extends BaseModel {
}
