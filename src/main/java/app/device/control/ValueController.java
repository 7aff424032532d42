package app.device.control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.control.aisle.WheelModel;
import app.control.aisle.WheelPresenter;
import app.helper.Transformer;

/**
 * Forwards wheel selection and values to the device model, applying each wheel's value on the main
 * thread after a short delay.
 */
public class ValueController extends WheelPresenter {
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			int what = msg.arg1;
			// arg2 carries the short value as an int. The 0 to 100 range survives the cast back.
			short value = (short) msg.arg2;
			// Messages with arg1 of -1 carry no wheel and are ignored.
			if (what != -1) {
				getDeviceModel().setAisleDelayTime(what, value);
			}
		}
	};
	
	@Override
	public WheelModel getModel() {
		return null;
	}
	
	@Override
	public void detach() {
		getDeviceModel().setDelayTimeCallback(null);
		super.detach();
	}
	
	@Override
	public int getSelectedWheel() {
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
			view.resetWheelView();
		}
		getDeviceModel().setDelayTimeCallback(new Transformer<Boolean, Integer>() {
			
			@Override
			public Boolean transform(Integer integer) {
				if (view.isAttached()) {
					view.resetWheelView();
				}
				return Boolean.TRUE;
			}
		});
	}
	
	@Override
	public void setWheelValue(@IntRange(from = 0, to = 7) int which, @IntRange(from = 0, to = 100) short value) {
		/**
		 * update wheel data after 30 milliseconds
		 */
		handler.removeMessages(which);
		Message msg = Message.obtain();
		msg.what = which;
		msg.arg1 = which;
		msg.arg2 = value;
		handler.sendMessageDelayed(msg, 30);
	}
	
	@Override
	public void selectWheel(int which) {
		getDeviceModel().setDelayUnit(which);
	}
}
