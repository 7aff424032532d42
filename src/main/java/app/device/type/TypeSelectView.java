/*
 * Type selection view contract with no methods beyond those of BaseView.
 */
package app.device.type;

import app.mvp.BaseView;

public abstract class TypeSelectView extends BaseView<TypeSelectPresenter> {
}
