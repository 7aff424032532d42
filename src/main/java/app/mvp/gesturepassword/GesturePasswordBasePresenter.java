package app.mvp.gesturepassword;

import app.mvp.device.DeviceNavPresenter;

/**
 * Gesture-password presenter base that adds device navigation to the
 * GesturePasswordBaseView/GesturePasswordModel pair.
 */
public abstract class GesturePasswordBasePresenter extends DeviceNavPresenter<GesturePasswordBaseView, GesturePasswordModel> {
}
