/*
 * Registers five greenDAO DAO classes against one database at schema version 4, creates or drops
 * all their tables as a group, and hands out DaoSession objects built from the registered configs.
 * OpenHelper creates every table when the database file is first created, and DevOpenHelper is a
 * concrete subclass with no further behaviour. The usual order is to open a database through a
 * helper, wrap it in a DaoMaster, then call newSession.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.minerix.carlock.database.greenDao.db.CodeMsgBeanDao;
import com.minerix.carlock.database.greenDao.db.DelaySaveBeanDao;
import com.minerix.carlock.database.greenDao.db.LastDeviceBeanDao;
import com.minerix.carlock.database.greenDao.db.LocalEqInfoBeanDao;
import com.minerix.carlock.database.greenDao.db.LocalTyreInfoBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * master of DAO (schema version 4): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Used both as the helper's open version and as the master's version; none of the helpers in
     * this file override upgrade handling.
     */
    public static final int SCHEMA_VERSION = 4;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Tables are created one by one; with ifNotExists false, a table that already exists makes
        // its CREATE TABLE statement fail.
        CodeMsgBeanDao.createTable(db, ifNotExists);
        DelaySaveBeanDao.createTable(db, ifNotExists);
        LastDeviceBeanDao.createTable(db, ifNotExists);
        LocalEqInfoBeanDao.createTable(db, ifNotExists);
        LocalTyreInfoBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirror of createAllTables; with ifExists false, dropping a table that is not there
        // fails.
        CodeMsgBeanDao.dropTable(db, ifExists);
        DelaySaveBeanDao.dropTable(db, ifExists);
        LastDeviceBeanDao.dropTable(db, ifExists);
        LocalEqInfoBeanDao.dropTable(db, ifExists);
        LocalTyreInfoBeanDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The helper always opens at SCHEMA_VERSION, so subclasses cannot pick a different
            // version.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a brand-new database, where none
            // of these tables exist yet.
            createAllTables(db, false);
        }
    }

    /**
     * Concrete {@link OpenHelper} without further overrides.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig that DaoSession later looks up and clones; a DAO
        // left out here would make that lookup return null.
        registerDaoClass(CodeMsgBeanDao.class);
        registerDaoClass(DelaySaveBeanDao.class);
        registerDaoClass(LastDeviceBeanDao.class);
        registerDaoClass(LocalEqInfoBeanDao.class);
        registerDaoClass(LocalTyreInfoBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities for the lifetime of the returned session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the cache policy, for example IdentityScopeType.None to skip
        // entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }

}
