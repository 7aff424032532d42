package app.mvp.welcome.base;

import app.mvp.BaseView;

public abstract class WelcomeView extends BaseView<WelcomePresenterBase> {

    public abstract void onConfirm();

    public abstract void onCancel();

    public abstract void showUpdateDialog();

    /**
     * v is a fraction that gets scaled by 100; sz is displayed verbatim.
     */
    public abstract void showProgress(double v, String sz);

    public abstract void startTargetActivity(Class targetActivity);
}
