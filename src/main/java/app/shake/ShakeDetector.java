/*
 * Listens to the accelerometer and calls a ShakeListener when the change between samples is fast
 * enough, then ignores further shakes for two seconds. The shared instance is built lazily on the
 * application context and registers itself in its constructor. DoorShakeConfig picks the listener
 * and threshold for the selected device. With the app in the foreground, a shake refreshes the top
 * activity. In the background, a shake vibrates, opens the door over Bluetooth, counts the key use
 * and plays a sound.
 */
package app.shake;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.minerix.android24gsdk.BLEToothManager;
import com.minerix.myapplication.base.MyApp;
import com.minerix.unitesafecar.R;

import app.delay.DelayedFlag;
import app.device.AppDataStore;
import app.device.AppHelper;
import app.device.SelectedDeviceManager;
import app.helper.Refreshable;
import app.helper.VoicePlayer;

public class ShakeDetector implements SensorEventListener {
    public static ShakeDetector instance;
    public SensorManager sensorManager;
    public Sensor sensor;
    public Context context;
    public float lastX, lastY, lastZ;
    /**
     * Starts at 0, so the first event passes the 100 ms gate, and its huge timeDiff makes that
     * first reading near zero.
     */
    public long lastTime;
    /**
     * Compared with the scaled value computed in onSensorChanged, not with raw sensor units.
     */
    public int threshold = 3000;
    public DelayedFlag cooldown = new DelayedFlag(2000);
    public ShakeListener listener;

    public ShakeDetector(Context context) {
        this.context = context;
        // Registration happens here, so building the object starts sensor delivery.
        register();
    }

    public static ShakeDetector getInstance() {
        if (instance == null)
            instance = new ShakeDetector(Utils.getApp());
        return instance;
    }

    public void register() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Either lookup can come back null when the service or the sensor is absent; then no
        // events arrive and the detector stays idle.
        if (sensorManager != null)
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null)
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void vibrate() {
        Vibrator vibrator = (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // API 26 and later use VibrationEffect; older versions use the millisecond overload.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(300);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastTime;

        // only sample every 100 ms
        if (timeDiff < 100) {
            return;
        }
        // Updated only for events that pass the gate, so timeDiff is always at least 100 ms.
        lastTime = currentTime;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        // Length of the change vector per millisecond, times 10000. For example, a change of 3 on
        // each axis over 100 ms gives sqrt(27) ≈ 5.196, then /100 × 10000 ≈ 520, which is below
        // the default of 3000.
        double acceleration = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeDiff * 10000;
        // A shake during the cooldown is dropped, not queued.
        if (acceleration >= threshold && !cooldown.getArmed()) {
            // The cooldown starts before the listener runs, so it applies even when the listener
            // is null.
            cooldown.start();

            if (listener != null) {
                listener.onShake();
            }
        }
    }

    public void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public interface ShakeListener {
        void onShake();
    }

    public static class DoorShakeConfig {
        /**
         * A one-element array, so the final reference stays fixed while its value changes. It is
         * set true when a background shake opens the door and false after a foreground refresh.
         */
        public static final boolean[] triggered = new boolean[1];
        /**
         * Indexed by the per-device stored value that hasValidDevice checks; index 0 is the most
         * sensitive setting.
         */
        public static int[] thresholds = new int[]{3000, 6000, 9000};

        public static final ShakeListener shakeAction = new ShakeListener() {
            @Override
            public void onShake() {
                // The foreground branch does nothing unless the top activity implements
                // Refreshable.
                if (AppUtils.isAppForeground()) {
                    Activity activity = ActivityUtils.getTopActivity();
                    if (activity instanceof Refreshable) {
                        ((Refreshable) activity).refresh();
                        triggered[0] = false;
                    }
                } else {
                    // The door opens only when Bluetooth is enabled and both the device value and
                    // the secret key are non-empty; otherwise the shake does nothing.
                    if (BLEToothManager.getInstance().isEnabled() && !TextUtils.isEmpty(AppHelper.DeviceHelper.getDevsnMac(SelectedDeviceManager.getInstance().getDevice()))
                            && !TextUtils.isEmpty(MyApp.bleHelper.getSecretKey())){
                        triggered[0] = true;
                        ShakeDetector.getInstance().vibrate();
                        BLEToothManager.getInstance().openDoor();
                        AppDataStore.incrementKeyNum();
                        VoicePlayer.playRawResource(R.raw.shake);
                    }
                }
            }
        };

        // the stored value for the device is used as an index into thresholds
        public static boolean hasValidDevice() {
            boolean result;

            String devsn;
            if (SelectedDeviceManager.getInstance().getDevice() != null) {
                devsn = SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn();
            } else {
                devsn = null;
            }

            if (TextUtils.isEmpty(devsn)) {
                result = false;
            } else {
                // Any stored value outside 0 to thresholds.length - 1 makes the device invalid.
                // With three thresholds, 3 or -1 both return false.
                int index = AppDataStore.getIntValue(devsn);
                result = index >= 0 && index <= thresholds.length - 1;
            }

            return result;
        }

        public static void applyDoorConfig() {
            if (hasValidDevice()) {
                ShakeDetector.getInstance().setListener(shakeAction);
                // Reads the stored index again; hasValidDevice has just checked that it is in
                // range.
                ShakeDetector.getInstance().setThreshold(thresholds[AppDataStore.getIntValue(SelectedDeviceManager.getInstance().getDevice().getIbdr_devsn())]);
            } else {
                // The sensor stays registered, so shakes are still measured and still start the
                // cooldown, but nothing is called.
                ShakeDetector.getInstance().setListener(null);
            }
        }
    }
}
