package modifypassword.base;

import app.mvp.BaseView;

/**
 * Password-change view base, typed to ModifyPasswordBasePresenter.
 */
public abstract class ModifyPasswordBaseView extends BaseView<ModifyPasswordBasePresenter> {

}
