// Stand-in for SnappyDB (com.snappydb; its native library is an Android build that cannot load on the JVM): only the members this app calls.
package com.snappydb;

import android.content.Context;

import java.io.File;

/** Opens the app's store, kept as the directory "snappydb" in the context's files dir. */
public class DBFactory {
    private static final String DEFAULT_DBNAME = "snappydb";

    public static DB open(Context ctx) throws SnappydbException {
        return new FileDB(new File(ctx.getFilesDir(), DEFAULT_DBNAME));
    }
}
