package com.minerix.myapplication.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.minerix.myapplication.R;

/**
 * Implementation of App Widget functionality.
 */
public class TjjGuardAppWidget extends AppWidgetProvider {

    public static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                                    int appWidgetId) {

        // Construct the RemoteViews object
        String widgetText = context.getString(R.string.appwidget_text);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.tjj_guard_app_widget);
        views.setTextViewText(R.id.appwidget_text, widgetText);
        // Explicit broadcast to this provider. onReceive matches the same action string, so the
        // two must change together.
        Intent intent = new Intent("com.minerix.myapplication.appwidget.MyAppWidgetService.START");
        intent.setClass(context,TjjGuardAppWidget.class);
        // FLAG_IMMUTABLE is added from O. Request code 0 means every widget shares one
        // PendingIntent, which is updated in place.
        views.setOnClickPendingIntent(R.id.appwidget_text,PendingIntent.getBroadcast(context,0,intent,Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT));
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onReceive(Context context, Intent intent){
        // super handles the standard widget broadcasts, such as updates that reach onUpdate.
        super.onReceive(context,intent);
        String action = intent.getAction();
        //点击widget后启动service

            if (TextUtils.equals(action,"com.minerix.myapplication.appwidget.MyAppWidgetService.START")){
                // From O the service must be started with startForegroundService. It then calls
                // startForeground in onCreate.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    Intent appServiceIntent = new Intent(context, MyAppWidgetService.class);
                    context.startForegroundService(appServiceIntent);
                }else{
                    context.startService(new Intent(context,MyAppWidgetService.class));
                }
            }
    }
    /**
     * Every widget id in the array gets the same views and click intent.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
