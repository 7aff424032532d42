package app.common.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Check-and-request of runtime permissions for the QR scanner.
 */
public class PermissionUtils {

    /** What the QR scanner needs: the camera. */
    public static final String[] permission = {Manifest.permission.CAMERA};

    /**
     * True when every permission is already granted. Otherwise asks for the missing ones with
     * requestCode and returns false; the caller acts on a later tap.
     */
    public static boolean requestPermission(Activity activity, String[] permissions, int requestCode) {
        if (activity == null) {
            return false;
        }
        java.util.ArrayList<String> missing = new java.util.ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }
}
