/*
 * Static helpers around the system notification service, each using the application context from
 * Utils.getApp(). areNotificationsEnabled reads the app-wide switch, openSettings sends the user
 * to the screen that controls it, and show builds and posts one notification, creating its channel
 * first on Android 8 and later. No state is kept between calls, and the notification id also
 * serves as the PendingIntent request code.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.Utils;

/**
 * System notifications of the app: permission state, the app's notification settings page and
 * posting one notification on a channel.
 */
public class NotificationHelper {

    /**
     * Channel id used when show receives a null channelId; show creates this channel on demand.
     */
    public static final String DEFAULT_CHANNEL_ID = "app_notify";

    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled();
    }

    /**
     * Opens the notification settings of this app (the app details page before Android 8).
     */
    public static void openSettings() {
        Context context = Utils.getApp();
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // The application context is not an activity, so starting an activity from it needs a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Posts a notification. intent (may be null) is started when the notification is tapped;
     * largeIcon wins over largeIconRes; a null channel id uses the app's default channel.
     */
    public static void show(Intent intent, CharSequence title, CharSequence content, CharSequence ticker,
                            int smallIcon, Bitmap largeIcon, Integer largeIconRes, int id,
                            String channelId, String channelName) {
        Context context = Utils.getApp();
        if (channelId == null) {
            channelId = DEFAULT_CHANNEL_ID;
        }
        if (channelName == null) {
            // A null channel name falls back to the app's label, the name shown in the launcher.
            channelName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an existing id on every post does not add a duplicate, and
            // the system keeps the importance the user has already chosen.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        } else if (largeIconRes != null) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconRes));
        }
        if (intent != null) {
            // FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent with the same
            // id. Android 12 and later require a mutability flag for apps that target them, and
            // FLAG_IMMUTABLE exists from Android 6.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Using id as the request code gives notifications with different ids separate pending
            // intents.
            builder.setContentIntent(PendingIntent.getActivity(context, id, intent, flags));
        }
        // Posting again with an id that is still showing replaces that notification.
        manager.notify(id, builder.build());
    }
}
