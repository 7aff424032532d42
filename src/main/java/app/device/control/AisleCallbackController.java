package app.device.control;

import com.minerix.myapplication.model.AisleInfoBean;

import app.control.aisle.PairModel;
import app.control.aisle.PairPresenter;
import app.helper.Transformer;

/**
 * Pushes pair updates from the device model to the view as wheel info.
 */
public class AisleCallbackController extends PairPresenter {
	@Override
	public PairModel getModel() {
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
		view.resetPairView();
	}
	
	@Override
	public void init() {
		if (getDeviceModel() != null) {
			getDeviceModel().setSecondaryEqCallback(new Transformer<Boolean, AisleInfoBean>() {
				@Override
				public Boolean transform(AisleInfoBean aisleInfoBean) {
					if (view.isAttached()) {
						view.showWheelInfo(aisleInfoBean);
					}
					return null;
				}
			});
		}
	}
}
