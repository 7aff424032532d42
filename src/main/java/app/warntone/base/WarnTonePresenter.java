package app.warntone.base;

import app.mvp.BasePresenter;

/**
 * Ties the warning tone presenter to WarnToneView and WarnToneModel through generics.
 */
public abstract class WarnTonePresenter extends BasePresenter<WarnToneView, WarnToneModel> {
}
