/*
 * Holds app-wide constants: two storage directory paths built once when the class loads, the
 * Bluetooth LE service and characteristic UUIDs used to talk to the device, and two fixed
 * frequency lists.
 */
package app.device;

import android.os.ParcelUuid;

import com.blankj.utilcode.util.Utils;
import com.minerix.myapplication.base.MyApp;

public class AppConstants {


    /**
     * Both directory paths end in a slash, so a file name can be appended directly.
     */
    public final static String updateDir = MyApp.getAppBaseDir() + "/24GUpdate/";

    public final static String eqDir = Utils.getApp().getExternalFilesDir("") + "/EqDir/";

    /**
     * The primary service carries the notify and write characteristics; the OTA service is a
     * separate service UUID.
     */
    public static class BleUuids {
        public static final ParcelUuid primaryServiceUuid = ParcelUuid.fromString("0000FFF7-0000-1000-8000-00805F9B34FB");
        public static final ParcelUuid notifyCharUuid = ParcelUuid.fromString("0000FFF5-0000-1000-8000-00805F9B34FB");
        public static final ParcelUuid writeCharUuid = ParcelUuid.fromString("0000FFF4-0000-1000-8000-00805F9B34FB");

        public static final ParcelUuid otaServiceUuid = ParcelUuid.fromString("00005AF0-0000-1000-8000-00805F9B34FB");
    }

    //1/3倍频程频点
    public static final int[] thirdOctaveFrequencies = new int[]{20, 25, 32, 40, 50, 63, 80, 100, 125, 160, 200, 250, 315, 400, 500, 630, 800, 1000, 1250, 1600, 2000, 2500, 3150, 4000, 5000, 6300, 8000, 10000, 12500, 16000, 20000};
    /**
     * Ten band frequencies, a shorter list than the 31 third-octave points above.
     */
    public static final int[] bandFrequencies = new int[]{30, 50, 100, 200, 315, 400, 500, 630, 800, 1000};
}
