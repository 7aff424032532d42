package com.valratix.lib.utils;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own.
 */
public class DevUtils {
    private static Context context;

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        return context;
    }
}
