/*
 * Concrete empty model returned by the control device presenter's getModel.
 */
package app.main.client.ui.controldevs;

public class ControlDevModelImpl extends ControlDevModel {
}
