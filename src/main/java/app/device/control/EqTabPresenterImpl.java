package app.device.control;

import com.minerix.myapplication.model.AisleInfoBean;

import app.control.aisle.EqTabModel;
import app.control.aisle.EqTabPresenter;
import app.helper.Transformer;

/**
 * Pushes secondary EQ updates from the device model to the view as EQ info.
 */
public class EqTabPresenterImpl extends EqTabPresenter {
	@Override
	public EqTabModel getModel() {
		return null;
	}
	
	@Override
	public void detach() {
		// Same null guard as init, so nothing is cleared when no model exists.
		if (getDeviceModel() != null) {
			getDeviceModel().setSecondaryEqCallback(null);
		}
		super.detach();
	}
	
	@Override
	public void onScreenStart() {
		// Leaves the view in its reset state each time the screen starts.
		view.resetEqView();
	}
	
	@Override
	public void init() {
		if (getDeviceModel() != null) {
			getDeviceModel().setSecondaryEqCallback(new Transformer<Boolean, AisleInfoBean>() {
				@Override
				public Boolean transform(AisleInfoBean aisleInfoBean) {
					if (view.isAttached()) {
						view.showEqInfo(aisleInfoBean);
					}
					return null;
				}
			});
		}
	}
}
