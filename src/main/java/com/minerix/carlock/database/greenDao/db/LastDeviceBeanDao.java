/*
 * Maps LastDeviceBean objects to the LAST_DEVICE_BEAN table through greenDAO. The table has an
 * auto-increment Long key, a text SN kept unique by an index, a required integer MAIN_VOLUME and a
 * nullable DELAY_SAVE_BEAN_ID. The DaoSession passed to the constructor is kept and handed to each
 * entity in attachEntity. Property ordinals, cursor offsets and bind indexes minus one must stay
 * aligned.
 */
package com.minerix.carlock.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minerix.myapplication.bean.LastDeviceBean;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LAST_DEVICE_BEAN".
 */
public class LastDeviceBeanDao extends AbstractDao<LastDeviceBean, Long> {

    public static final String TABLENAME = "LAST_DEVICE_BEAN";

    /**
     * Properties of entity LastDeviceBean.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sn = new Property(1, String.class, "Sn", false, "SN");
        /**
         * Declared as primitive int, so it has no null case: bindValues always binds it and
         * readEntity reads it without an isNull check.
         */
        public final static Property MainVolume = new Property(2, int.class, "mainVolume", false, "MAIN_VOLUME");
        public final static Property DelaySaveBeanId = new Property(3, Long.class, "delaySaveBeanId", false, "DELAY_SAVE_BEAN_ID");
    };

    /**
     * Set once in the constructor and given to every entity passed through attachEntity.
     */
    public DaoSession daoSession;


    public LastDeviceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(LastDeviceBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT means SQLite never reuses an id, even one from a deleted last row, so a
        // new row gets a larger id than any used before. MAIN_VOLUME is NOT NULL to match the
        // primitive int field, which can never bind NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LAST_DEVICE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SN\" TEXT," + // 1: Sn
                "\"MAIN_VOLUME\" INTEGER NOT NULL ," + // 2: mainVolume
                "\"DELAY_SAVE_BEAN_ID\" INTEGER);"); // 3: delaySaveBeanId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LAST_DEVICE_BEAN_SN ON \"LAST_DEVICE_BEAN\"" +
                " (\"SN\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAST_DEVICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LastDeviceBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Sn = entity.getSn();
        if (Sn != null) {
            stmt.bindString(2, Sn);
        }
        // Bound unconditionally, unlike the nullable columns around it.
        stmt.bindLong(3, entity.getMainVolume());

        Long delaySaveBeanId = entity.getDelaySaveBeanId();
        if (delaySaveBeanId != null) {
            stmt.bindLong(4, delaySaveBeanId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LastDeviceBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Sn = entity.getSn();
        if (Sn != null) {
            stmt.bindString(2, Sn);
        }
        stmt.bindLong(3, entity.getMainVolume());

        Long delaySaveBeanId = entity.getDelaySaveBeanId();
        if (delaySaveBeanId != null) {
            stmt.bindLong(4, delaySaveBeanId);
        }
    }

    @Override
    public final void attachEntity(LastDeviceBean entity) {
        super.attachEntity(entity);
        // Runs after the base attach so every entity this DAO attaches carries the session the DAO
        // was built with.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public final Long updateKeyAfterInsert(LastDeviceBean entity, long rowId) {
        // AUTOINCREMENT has just chosen the id, e.g. 12; storing it makes later updates and
        // deletes of this object reach the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public LastDeviceBean readEntity(Cursor cursor, int offset) {
        // DELAY_SAVE_BEAN_ID may be NULL, and the isNull check gives the entity null there rather
        // than the 0 that getLong returns for NULL.
        LastDeviceBean entity = new LastDeviceBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Sn
                cursor.getInt(offset + 2), // mainVolume
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // delaySaveBeanId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LastDeviceBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMainVolume(cursor.getInt(offset + 2));
        entity.setDelaySaveBeanId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    public boolean hasKey(LastDeviceBean entity) {
        return entity.getId() != null;
    }

}
