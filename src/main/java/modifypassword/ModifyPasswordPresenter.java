package modifypassword;

import modifypassword.base.ModifyPasswordBaseModel;
import modifypassword.base.ModifyPasswordBasePresenter;

/**
 * Password-change presenter; init and onScreenStart do nothing.
 */
public class ModifyPasswordPresenter extends ModifyPasswordBasePresenter {
    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    /**
     * Returns a new ModifyPasswordModel on every call.
     */
    @Override
    public ModifyPasswordBaseModel getModel() {
        return new ModifyPasswordModel();
    }
}
