package melvonix;

import app.tire.MelvoNixState;

import melvonix.base.MelvoNixBaseModel;
import melvonix.base.MelvoNixBasePresenter;

/**
 * Support and check state come from MelvoNixState; init refreshes the view.
 */
public class MelvoNixView extends MelvoNixBasePresenter {

    @Override
    public void init() {
        view.refreshView();
    }

    @Override
    public void onDestroy() {
        // load hook (each start): the permission may have been changed in the system settings
        view.refreshView();
    }

    @Override
    public boolean isSupported() {
        return MelvoNixState.isSupported();
    }

    /**
     * The checked argument is not passed on; the result comes from changeCheckState.
     */
    @Override
    public boolean setCheckState(boolean checked) {
        return MelvoNixState.changeCheckState();
    }

    @Override
    public MelvoNixBaseModel getModel() {
        return null;
    }
}
