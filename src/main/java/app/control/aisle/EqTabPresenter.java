/*
 * Presenter contract for the Eq tab, with ControlBasePresenter device access.
 */
package app.control.aisle;

public abstract class EqTabPresenter extends ControlBasePresenter<EqTabView, EqTabModel> {
}
