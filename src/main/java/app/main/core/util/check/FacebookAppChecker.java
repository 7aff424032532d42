package app.main.core.util.check;

import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

/**
 * Tells whether a Facebook client other than the main app is installed to sign in with.
 */
public class FacebookAppChecker {

    public static final String[] PACKAGES = {"com.facebook.lite", "com.facebook.orca"};

    public static boolean isAvailable(FragmentActivity activity) {
        if (activity == null) return false;
        PackageManager pm = activity.getPackageManager();
        for (String pkg : PACKAGES) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
