package app.placeholder;

import app.mvp.BasePresenter;

/**
 * Ties the blank presenter to BlankView and BlankModel through generics.
 */
public abstract class BlankBasePresenter extends BasePresenter<BlankView,BlankModel> {

}
