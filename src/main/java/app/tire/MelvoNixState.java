package app.tire;

import app.notify.NotificationHelper;

/**
 * State of the "notify on the phone" setting, which is the system's notification permission of
 * this app.
 */
public class MelvoNixState {

    public static boolean isSupported() {
        return NotificationHelper.areNotificationsEnabled();
    }

    /**
     * The permission can only be changed by the user in the system settings, so this opens the
     * app's notification settings and returns the state as it is now.
     */
    public static boolean changeCheckState() {
        NotificationHelper.openSettings();
        return NotificationHelper.areNotificationsEnabled();
    }
}
