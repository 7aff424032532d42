/*
 * View contract for point control, adding nothing to BaseView.
 */
package app.control.point;

import app.mvp.BaseView;

public abstract class PointView extends BaseView<PointPresenter>{

}
