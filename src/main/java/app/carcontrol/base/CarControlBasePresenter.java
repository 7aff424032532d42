package app.carcontrol.base;

import app.mvp.BasePresenter;

/**
 * Presenter contract of the car-control pages (CarControlView): commands, shake, trunk and the
 * command lock while a result toast is up.
 */
public abstract class CarControlBasePresenter extends BasePresenter<CarControlView, CarControlModel> {

    public abstract void onCommand(int which);

    public abstract void onConnectionChanged(boolean isConnected);

    public abstract void openTrunk();

    public abstract void onShake();

    public abstract boolean isShakeTriggered();

    public abstract boolean isToastShowing();

    public abstract CarControlModel createModel();

    public abstract void onViewReady();

    public void onStop() {
    }

    @Override
    public void init() {
        onViewReady();
    }

    @Override
    public CarControlModel getModel() {
        return createModel();
    }

    @Override
    public void detach() {
        onStop();
    }

    @Override
    public void onScreenStart() {
    }
}
