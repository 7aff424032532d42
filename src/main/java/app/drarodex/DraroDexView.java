package app.drarodex;

import app.mvp.BasePresenter;

/**
 * Despite the name, this is the presenter contract, driving an DraroDexPanel.
 */
public abstract class DraroDexView extends BasePresenter<DraroDexPanel, DraroDexModel> {
    public abstract void showDoorStatus(int status);
}
