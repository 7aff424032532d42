package melvonix.base;

import app.mvp.BaseView;

/**
 * View base; MelvoNixView calls refreshView from init.
 */
public abstract class MelvoNixBaseView extends BaseView<MelvoNixBasePresenter> {

    public abstract void refreshView();
}
