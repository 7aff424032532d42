package app.device.control;

import app.control.aisle.LightModel;
import app.control.aisle.LightPresenter;
import app.helper.Transformer;

/**
 * Pushes light values from the device model to the view.
 */
public class ShortValueController extends LightPresenter {
	@Override
	public LightModel getModel() {
		return null;
	}
	
	
	@Override
	public void onScreenStart() {
		
	}
	
	@Override
	public void init() {
		// Without a device model no transformer is set, so the view never gets light values.
		if (getDeviceModel() != null) {
			getDeviceModel().setMainVolumeCallback(new Transformer<Boolean, Short>() {
				@Override
				public Boolean transform(Short aShort) {
					if (view.isAttached()) {
						// Values that arrive while the view is detached are dropped.
						view.setLightValue(aShort);
					}
					return null;
				}
			});
		}
	}
	
	
}
