package modifypassword;

import modifypassword.base.ModifyPasswordBasePresenter;
import modifypassword.base.ModifyPasswordBaseView;

/**
 * Password-change view; each createPresenter call gives a new ModifyPasswordPresenter.
 */
public class ModifyPasswordView extends ModifyPasswordBaseView {

    @Override
    public void initView() {
    }

    @Override
    public ModifyPasswordBasePresenter createPresenter() {
        return new ModifyPasswordPresenter();
    }
}
