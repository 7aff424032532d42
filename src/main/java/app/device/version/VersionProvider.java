package app.device.version;

import com.blankj.utilcode.util.AppUtils;

import app.device.AppHelper;

/**
 * Version name of this app.
 */
public class VersionProvider {

    /**
     * @param display true for a version shown to the user: marked "-test" while the test server
     *                is selected; false for the plain name sent to the server
     */
    public static String getVersionName(boolean display) {
        String versionName = AppUtils.getAppVersionName();
        if (display && !AppHelper.EnvironmentConfig.isFormalEnvironment()) {
            return versionName + "-test";
        }
        return versionName;
    }
}
