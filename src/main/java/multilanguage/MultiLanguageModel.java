package multilanguage;

import multilanguage.base.MultiLanguageBaseModel;

/**
 * Extends MultiLanguageBaseModel; MultiLanguagePresenter.getModel returns a new one.
 */
public class MultiLanguageModel extends MultiLanguageBaseModel {

}
