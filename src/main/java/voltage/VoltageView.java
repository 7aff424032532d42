package voltage;

import voltage.base.VoltageBaseModel;

/**
 * Extends VoltageBaseModel; VoltagePresenter.getModel returns a new one.
 */
public class VoltageView extends VoltageBaseModel {

}
