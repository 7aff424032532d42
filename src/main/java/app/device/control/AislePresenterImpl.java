/*
 * Connects an aisle view to the device model. init registers a volume callback that hands each
 * AisleInfoBean to the view while the view is attached, and detach clears that callback before the
 * base detach. The other methods pass mute, volume and phase requests for one aisle to the device
 * model and return the bean it gives back.
 */
package app.device.control;

import androidx.annotation.IntRange;

import app.control.aisle.AisleModel;
import app.control.aisle.AislePresenter;
import app.helper.Transformer;

import com.minerix.myapplication.model.AisleInfoBean;

public class AislePresenterImpl extends AislePresenter {
	
	@Override
	public AisleModel getModel() {
		return null;
	}
	
	@Override
	public void onScreenStart() {
		
	}
	
	
	@Override
	public void detach() {
		if (getDeviceModel() != null) {
			getDeviceModel().setVolumeCallback(null);
		}
		super.detach();
	}
	
	@Override
	public void init() {
		if (getDeviceModel() != null) {
			getDeviceModel().setVolumeCallback(new Transformer<Boolean, AisleInfoBean>() {
				@Override
				public Boolean transform(AisleInfoBean aisleInfoBean) {
					if (view.isAttached()) {
						view.showAisleInfo(aisleInfoBean);
					}
					return null;
				}
			});
		}
	}
	
	@Override
	public AisleInfoBean getAisleInfo(int which, boolean isClick) {
		return getDeviceModel().setAisleMute(which, isClick);
	}
	
	/**
	 * The value is annotated to the range -600 to 60 and goes unchanged to setAisleVolume.
	 */
	@Override
	public AisleInfoBean getAisleInfoByValue(int which, @IntRange(from = -600, to = 60) short value) {
		return getDeviceModel().setAisleVolume(which, value);
	}
	
	@Override
	public AisleInfoBean setAisleEnabled(int which, boolean yes) {
		return getDeviceModel().setAislePhase(which, yes);
	}
}
