package app.spare;

import app.mvp.BaseView;

/**
 * View contract for the spare screen, declaring nothing beyond BaseView.
 */
public abstract class SpareView extends BaseView<SpareBasePresenter> {

}
