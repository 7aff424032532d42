package modifypassword.base;

import app.mvp.BasePresenter;

/**
 * Password-change presenter base, binding ModifyPasswordBaseView to ModifyPasswordBaseModel.
 */
public abstract class ModifyPasswordBasePresenter extends BasePresenter<ModifyPasswordBaseView, ModifyPasswordBaseModel> {

}
