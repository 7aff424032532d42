/*
 * Finds and connects to one BLE device, then guards the link with the stored device password. init
 * must run first, because it creates the connection (shared with the device manager), the scanner
 * and the connect callback. A scan result whose name ends in the device serial sets the device and
 * calls getPanelBrightness, which decides between reporting ready, rescanning and connecting. On
 * ready the callback shows the password dialog and, after 1200 ms, queries status and powers on.
 * The connecting flag, shared by these paths, keeps connect from being started twice.
 */
package app.device.control;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.minerix.myapplication.activity.Plus916MainActivity;
import com.minerix.myapplication.bean.ControlDevBean;
import com.minerix.unitesafecar.R;

import app.ble.listener.DeviceCallback;
import app.ble.listener.DeviceEvents;
import app.alarm.Plus916DevManager;
import dps.frame.DpsController;
import app.control.aisle.PanelModel;
import app.control.aisle.PanelPresenter;
import app.core.device.dialog.SetPwdDialog;
import app.device.AppHelper.DeviceHelper;
import app.bluetooth.scan.BleScanner;
import app.bluetooth.scan.ScanData;
import app.bluetooth.scan.ScanListener;
import app.ble.log.BleLog;

import java.util.List;

public class PanelPresenterImpl extends PanelPresenter {
	/**
	 * Created in init; isPanelOn is true only while it exists and reports ready.
	 */
	private DpsController connection;
	private Handler handler = new Handler(Looper.getMainLooper());
	private BleScanner scanner;
	private DeviceCallback connectCallback;
	/**
	 * SystemClock.elapsedRealtime in ms at the last scan start, used to allow a rescan at most
	 * every 5000 ms.
	 */
	private long lastScanTime = 0;
	private boolean connecting = false;
	/**
	 * Set true when the password dialog ends in a disconnect (close, exit or wrong password).
	 * While true, onDeviceBonded does not restart scanning. showSetPwdDialog resets it to false.
	 */
	private boolean pwdVerified = false;
	/**
	 * Serial from the device manager, compared against the last 13 characters of advertised names.
	 */
	private String deviceMac;
	
	@Override
	public boolean isPanelOn() {
		return connection != null && connection.isReady();
	}
	
	private void scheduleAutoConnect() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Rechecked after the delay because the link may have dropped during the 1200 ms.
				if (isPanelOn()) {
					connection.sendQueryStatus();
					connection.setPowerState(true);
				}
			}
		}, 1200);
	}
	
	public void disconnect() {
		if (connection != null) {
			connection.disconnect(true);
		}
	}
	
	private void initConnectCallback() {
		connectCallback = new DeviceCallback() {
			// Reset when connecting and set on ready, so onDeviceBonded can tell whether this
			// attempt ever reached ready.
			boolean deviceReady = false;
			
			@Override
			public void onDeviceConnecting(BluetoothDevice device) {
				deviceReady = false;
			}
			
			@Override
			public void onDeviceConnected(BluetoothDevice device) {
				connecting = false;
			}
			
			@Override
			public void onDeviceReady(BluetoothDevice device) {
				DeviceEvents.dispatchDeviceEvent(this, device);
				view.hideProgress();
				deviceReady = true;
				view.showPanelLevel(1);
				ToastUtils.showShort(getString(R.string.str_connected));
				scanner.restartScan();
				// Kept true after ready so that later scan results calling getPanelBrightness do
				// not start another connect.
				connecting = true;
				scheduleAutoConnect();
				//连接成功后校验设备密码
				showSetPwdDialog();
			}
			
			@Override
			public void onDisconnectWithState(BluetoothDevice device, boolean b) {
			
			}
			
			@SuppressLint("MissingPermission")
			@Override
			public void onDeviceBonded(BluetoothDevice device) {
				if (!view.isAttached()) {
					return;
				}
				connecting = false;
				// Reaching bonded without ready is reported as a failed connection.
				if (!deviceReady) {
					ToastUtils.showShort(getString(R.string.str_connect_fail));
				}
				view.hideProgress();
				view.showPanelLevel(1);
				if (!pwdVerified) {
					scanner.startScan();
				}
			}
			
			@Override
			public void onDeviceError(BluetoothDevice device, int error) {
				if (!view.isAttached()) {
					return;
				}
				ToastUtils.showShort(getString(R.string.str_connect_fail));
				view.hideProgress();
				connecting = false;
			}
		};
	}
	
	public final Plus916DevManager getDeviceManager() {
		// Throws ClassCastException unless the view's activity is a Plus916MainActivity.
		return ((Plus916MainActivity) view.getActivity()).getDeviceManager();
	}
	
	private void showSetPwdDialog() {
		String pwd = getDeviceManager().getPassword();
		// An empty stored password means no dialog, and the link stays up unchecked. The dialog
		// cannot be cancelled, so the user must confirm, close or exit.
		pwdVerified = false;
		//如果旧密码为空说明之前没有设置过密码，不显示登陆
		if (!TextUtils.isEmpty(pwd)) {
			//先设置主面板，再显示密码弹窗
			view.refreshPanel();
			final SetPwdDialog dialog = new SetPwdDialog(view.getActivity());
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			dialog.binding.tvTitle.setText(R.string.str_dev_pwd);
			
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					pwdVerified = true;
					disconnect();
					dialog.dismiss();
				}
			};
			dialog.binding.btnClose.setOnClickListener(listener);
			dialog.binding.btnExit.setOnClickListener(listener);
			
			dialog.binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String text = dialog.binding.editPwd.getText().toString();
					if (TextUtils.isEmpty(text)) {
						ToastUtils.showShort(getString(R.string.str_input_pwd));
						return;
					}
					// A correct password only dismisses the dialog and keeps the link. A wrong one
					// shows a toast and disconnects.
					if (getDeviceManager().checkPassword(text)) {
						dialog.dismiss();
					}
					else {
						pwdVerified = true;
						ToastUtils.showShort(getString(R.string.str_pwd_error));
						disconnect();
						dialog.dismiss();
					}
				}
			});
		}
	}
	
	@SuppressLint("MissingPermission")
	@Override
	public int getPanelBrightness() {
		// Return codes: 0 ready, -1 Bluetooth off, 1 no address yet (scanning), 2 connect in
		// progress or just started. Example: a scan starts at 10000 ms and is still running at
		// 13000 ms; 3000 is not above 5000, so there is no rescan and the result is 1.
		if (isPanelOn()) {
			return 0;
		}
		else if (!scanner.isBluetoothEnabled()) {
			ToastUtils.showShort(getString(R.string.string_ble_not_open));
			return -1;
		}
		else if (TextUtils.isEmpty(connection.getAddress())) {
			if (!scanner.isScanning() || SystemClock.elapsedRealtime() - lastScanTime > 5000) {
				scanner.restartScan();
				scanner.startScan();
				lastScanTime = SystemClock.elapsedRealtime();
			}
			return 1;
		}
		else {
			// connect is skipped while connecting is true. It is set here and in onDeviceReady; the
			// connected, bonded and error callbacks clear it.
			if (!connecting) {
				connecting = true;
				connection.connect(connectCallback, null, null, 0, 0);
			}
		}
		return 2;
	}
	
	@Override
	public int getPanelMode() {
		return getDeviceManager().getSoundSource();
	}
	
	@Override
	public void detach() {
		// Releases the shared connection in the device manager so it does not keep this one after
		// detach.
		super.detach();
		scanner.restartScan();
		disconnect();
		getDeviceManager().setConnection(null);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@SuppressLint("MissingPermission")
	@Override
	public void init() {
		super.init();
		connection = new DpsController(null, view.getActivity());
		getDeviceManager().setConnection(connection);
		deviceMac = getDeviceManager().getDevSn();
		//scan devices
		scanner = new BleScanner(view.getActivity(), true);
		scanner.addServiceUuid("ab00-0000-1000-8000-00805F9B34FB");
		scanner.startScan();
		lastScanTime = SystemClock.elapsedRealtime();
		scanner.addListener(new ScanListener() {
			@Override
			public void onStart() {
				super.onStart();
			}
			
			@Override
			public void onStopped(int reason) {
				super.onStopped(reason);
			}
			
			@Override
			public void onResult(int callbackType, ScanData result) {
				super.onResult(callbackType, result);
				String name = result.getRecord().getName();
				// Skips empty names, names under 13 characters and names
				// DeviceHelper.isNotRestrictedHanma accepts. For a 17-character name, substring(4,
				// 17) is compared with deviceMac.
				if (TextUtils.isEmpty(name) || name.length() < 13 || DeviceHelper.isNotRestrictedHanma(name)) {
					return;
				}
				else {
					String str = name.substring(name.length() - 13, name.length());
					if (!TextUtils.equals(str, deviceMac)) {
						return;
					}
				}
				BluetoothDevice device = result.getDevice();
				BleLog.debug("onScanResult: " + device.getName() + ",MAC = " + device.getAddress());
				// Results without manufacturer data are ignored even when the name matches.
				if (result.getRecord().getManufacturerData() == null) {
					return;
				}
				connection.setDevice(result.getDevice());
				// Runs the same decision logic as a user request; the return code is ignored here.
				getPanelBrightness();
			}
			
			@Override
			public void onResults(List<ScanData> results) {
				super.onResults(results);
			}
			
			@Override
			public void onError(int errorCode) {
				super.onError(errorCode);
			}
		});
		initConnectCallback();
	}
	
	@Override
	public void onScreenStart() {
	}
	
	@Override
	public void onDeviceLoaded(ControlDevBean devBean) {
		BleLog.info(">>>>>>>设备信息：" + getDeviceModel());
	}
	
	@Override
	public void setPanelBrightness(int brightness) {
		// The int is cast to byte, so only its low 8 bits reach setSoundSource, the same value
		// getPanelMode reads back.
		getDeviceManager().setSoundSource((byte) brightness);
	}
	
	@Override
	public PanelModel getModel() {
		return null;
	}
}
