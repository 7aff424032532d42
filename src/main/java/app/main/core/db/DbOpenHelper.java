package app.main.core.db;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

import app.database.DaoMaster;

/**
 * Open helper of the app's greenDAO database (schema DaoMaster.SCHEMA_VERSION). An upgrade keeps
 * the stored rows and creates the tables that the older schema did not have.
 */
public class DbOpenHelper extends DaoMaster.DevOpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        DaoMaster.createAllTables(db, true);
    }
}
