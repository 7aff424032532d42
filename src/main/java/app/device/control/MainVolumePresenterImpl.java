package app.device.control;

import app.control.aisle.MainVolumeModel;
import app.control.aisle.MainVolumePresenter;
import app.helper.Transformer;

/**
 * Pushes main volume values from the device model to the view.
 */
public class MainVolumePresenterImpl extends MainVolumePresenter {
	@Override
	public MainVolumeModel getModel() {
		return null;
	}
	
	
	@Override
	public void onScreenStart() {
		
	}
	
	@Override
	public void init() {
		// Without a device model no transformer is set, so the view never gets main volume values.
		if (getDeviceModel() != null) {
			getDeviceModel().setMainVolumeCallback(new Transformer<Boolean, Short>() {
				@Override
				public Boolean transform(Short aShort) {
					if (view.isAttached()) {
						// Values that arrive while the view is detached are dropped.
						view.showMainVolume(aShort);
					}
					return null;
				}
			});
		}
	}
	
	
}
