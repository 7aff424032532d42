package app.mvp.dev;

/**
 * Concrete DevModel with no state, returned by DevPresenter.getModel.
 */
public class DevModelImpl extends DevModel {
}
