package multilanguage;

import multilanguage.base.MultiLanguageBaseModel;
import multilanguage.base.MultiLanguageBasePresenter;

/**
 * Language-selection presenter; lifecycle hooks do nothing.
 */
public class MultiLanguagePresenter extends MultiLanguageBasePresenter {
    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    /**
     * Returns a new MultiLanguageModel, a MultiLanguageBaseModel, on every call.
     */
    @Override
    public MultiLanguageBaseModel getModel() {
        return new MultiLanguageModel();
    }
}
