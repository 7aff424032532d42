package app.notify;

/**
 * State of the "notify on the phone" setting, which is the system's notification permission of
 * this app.
 */
public class NotificationPermission {

    public static boolean isEnabled() {
        return NotificationHelper.areNotificationsEnabled();
    }

    /**
     * The permission can only be changed by the user in the system settings, so this opens the
     * app's notification settings and returns the state as it is now.
     */
    public static boolean openSettings() {
        NotificationHelper.openSettings();
        return NotificationHelper.areNotificationsEnabled();
    }
}
