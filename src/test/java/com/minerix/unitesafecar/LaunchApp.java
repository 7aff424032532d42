package com.minerix.unitesafecar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the program": resolves the LAUNCHER activity from the manifest like a home screen would,
 * with the backend stand-in running, starts it, prints the view tree with its texts and writes target/screenshots/launch.png (and
 * launch-dialog.png for a dialog on top).
 * Not matched by surefire's default includes; run with: mvn test -Dtest=LaunchApp
 */
@RunWith(AppStartRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // the backend stand-in (stubs/server); the app's client goes to it through this setting
        stubs.server.BackendServer server = stubs.server.BackendServer.start();
        System.setProperty("unitesafecar.server", server.origin());
        System.setProperty("unitesafecar.wechat.api", server.origin());
        System.out.println("backend stand-in at " + server.origin());
        // a key fob fresh from the box in range (stubs/devices), announcing its serial, with the phone's Bluetooth on
        stubs.devices.KeyFob fob = stubs.devices.KeyFob.unpaired("124000012345");
        stubs.devices.KeyFob.switchOnPhoneBluetooth();
        System.out.println("key fob stand-in " + fob.sn + " in range");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        System.out.println("started " + cls.getName());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        dump(activity.getWindow().getDecorView(), "");
        System.out.println("screenshot: " + Screenshots.write(activity.getWindow().getDecorView(), "launch").getAbsolutePath());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog on top:");
            dump(dialog.getWindow().getDecorView(), "");
            System.out.println("screenshot: " + Screenshots.write(dialog.getWindow().getDecorView(), "launch-dialog").getAbsolutePath());
        }
    }

    private static void dump(View v, String indent) {
        String id = v.getId() == View.NO_ID ? "" : " #" + safeName(v);
        String text = v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getLeft() + "," + v.getTop() + "," + v.getRight() + "," + v.getBottom() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
