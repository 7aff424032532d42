/*
 * Runs the 916 Plus search screen against a simulated amplifier under Robolectric. setUp grants
 * the location and Bluetooth permissions, turns the shadow adapter on and creates the device.
 * bluetooth() changes the adapter state and broadcasts the change, which the screen reacts to. The
 * test advertises once with Bluetooth off and expects an empty list, then again after turning it
 * back on and expects one row showing the serial.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minerix.myapplication.activity.Scan916PlusActivity;
import com.minerix.unitesafecar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.devices.Plus916Device;

/** The BLE scanner as the 916 Plus search screen uses it (restart when Bluetooth comes back). */
@RunWith(RobolectricTestRunner.class)
public class BleLinkPartsTest {
    /**
     * Serial the simulated amplifier advertises; the found row's first text must equal it exactly.
     */
    static final String SN = "1610100000002";
    private Application app;
    private Plus916Device amp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(Plus916Device.adapter()).setEnabled(true);
        amp = new Plus916Device(SN);
    }

    private void bluetooth(boolean on) {
        shadowOf(Plus916Device.adapter()).setEnabled(on);
        // setEnabled alone only changes what the adapter reports, so the ACTION_STATE_CHANGED
        // broadcast is what notifies the screen.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
        // Advancing the main looper clock by 200 ms runs the broadcast handling and any restart
        // posted with a short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Bluetooth off stops the search; when it comes back the search restarts by itself and finds the amplifier. */
    @Test
    public void searchRestartsWhenBluetoothComesBack() {
        Scan916PlusActivity activity = Robolectric.buildActivity(Scan916PlusActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        bluetooth(false);
        amp.advertise();
        shadowOf(Looper.getMainLooper()).idle();
        // While Bluetooth is off, the advertisement must not reach the list.
        assertEquals(0, list.getAdapter().getItemCount());

        bluetooth(true);
        amp.advertise();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getItemCount());
        // RecyclerView creates its child rows only when laid out, so getChildAt(0) needs this
        // measure and layout first.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1000);
        assertEquals(SN, ((TextView) list.getChildAt(0).findViewById(R.id.textView1)).getText().toString());
    }
}
