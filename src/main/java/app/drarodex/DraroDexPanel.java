package app.drarodex;

import app.mvp.BaseView;

/**
 * Despite the name, this is the view contract that DraroDexView drives.
 */
public abstract class DraroDexPanel extends BaseView<DraroDexView> {
    public abstract void showPanelStatus(int status);
}
