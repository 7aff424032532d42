package app.device.control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.control.aisle.DelayModel;
import app.control.aisle.DelayPresenter;
import app.helper.Transformer;

/**
 * Forwards unit selection and delay values to the device model, applying each aisle's value on the main
 * thread after a short delay.
 */
public class DelayPresenterImpl extends DelayPresenter {
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			int what = msg.arg1;
			// arg2 carries the short value as an int. The 0 to 100 range survives the cast back.
			short value = (short) msg.arg2;
			// Messages with arg1 of -1 carry no aisle and are ignored.
			if (what != -1) {
				getDeviceModel().setAisleDelayTime(what, value);
			}
		}
	};
	
	@Override
	public DelayModel getModel() {
		return null;
	}
	
	@Override
	public void detach() {
		getDeviceModel().setDelayTimeCallback(null);
		super.detach();
	}
	
	@Override
	public int getDelayUnit() {
		return getDeviceModel().getDelayUnit();
	}
	
	
	@Override
	public void onScreenStart() {
		
	}
	
	@Override
	public void init() {
		// Resets at once if device data is already loaded. Later loads reach the view through the
		// transformer.
		if (getControlDevBean() != null) {
			view.resetDelayView();
		}
		getDeviceModel().setDelayTimeCallback(new Transformer<Boolean, Integer>() {
			
			@Override
			public Boolean transform(Integer integer) {
				if (view.isAttached()) {
					view.resetDelayView();
				}
				return Boolean.TRUE;
			}
		});
	}
	
	@Override
	public void setDelayTime(@IntRange(from = 0, to = 7) int which, @IntRange(from = 0, to = 100) short value) {
		/**
		 * update delay data after 30 milliseconds
		 */
		handler.removeMessages(which);
		Message msg = Message.obtain();
		msg.what = which;
		msg.arg1 = which;
		msg.arg2 = value;
		handler.sendMessageDelayed(msg, 30);
	}
	
	@Override
	public void setDelayUnit(int which) {
		getDeviceModel().setDelayUnit(which);
	}
}
