package bindtpms;

import android.content.Intent;

import bindtpms.base.BindTpmsBaseModel;
import bindtpms.base.BindTpmsBasePresenter;

/**
 * BindTpms (vehicle-type picker) presenter; all hooks are empty and activity results are ignored.
 */
public class BindTpmsPresenter extends BindTpmsBasePresenter {
    @Override
    public void init() {

    }

    @Override
    public void onScreenStart() {

    }

    /**
     * Returns a new BindTpmsModel on every call.
     */
    @Override
    public BindTpmsBaseModel getModel() {
        return new BindTpmsModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
