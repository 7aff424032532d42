package app.mvp.general.base;

import app.mvp.BasePresenter;

/**
 * Presenter base that ties GeneralBaseView to GeneralModel, with no members of its own.
 */
public abstract class GeneralPresenterBase extends BasePresenter<GeneralBaseView, GeneralModel> {
}
