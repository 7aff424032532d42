/*
 * Maps LocalTyreInfoBean objects to rows of the LOCAL_TYRE_INFO_BEAN SQLite table for greenDAO,
 * with at most one row per tyre serial number enforced by a unique index. createTable builds the
 * table and its index, the two bindValues overloads write an entity into 22 positional parameters,
 * and the readEntity methods rebuild it from a cursor starting at a given offset. Property
 * indexes, CREATE TABLE column order, bind positions 1 to 22 and cursor offsets 0 to 21 follow one
 * order and must change together. Booleans are stored as INTEGER 0 or 1, and byte and short fields
 * are widened to INTEGER on write and cast back on read.
 */
package com.minerix.carlock.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minerix.myapplication.bean.LocalTyreInfoBean;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_TYRE_INFO_BEAN".
*/
public class LocalTyreInfoBeanDao extends AbstractDao<LocalTyreInfoBean, Long> {

    /**
     * The same name is also written as a literal in createTable, in the index statement and in
     * dropTable.
     */
    public static final String TABLENAME = "LOCAL_TYRE_INFO_BEAN";

    /**
     * Properties of entity LocalTyreInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position and cursor offset; Id is the only
         * property flagged as primary key, mapped to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TyreSn = new Property(1, long.class, "tyreSn", false, "TYRE_SN");
        /**
         * byte, short and int fields all land in INTEGER columns; the Java type decides how far
         * readEntity narrows the stored value back.
         */
        public final static Property TyreState = new Property(2, byte.class, "tyreState", false, "TYRE_STATE");
        public final static Property TyreTakeCount = new Property(3, byte.class, "tyreTakeCount", false, "TYRE_TAKE_COUNT");
        public final static Property TyreGsensorValue = new Property(4, short.class, "tyreGsensorValue", false, "TYRE_GSENSOR_VALUE");
        public final static Property TyreBatteryValue = new Property(5, byte.class, "tyreBatteryValue", false, "TYRE_BATTERY_VALUE");
        public final static Property TyreTpValue = new Property(6, short.class, "tyreTpValue", false, "TYRE_TP_VALUE");
        public final static Property TyreApValue = new Property(7, int.class, "tyreApValue", false, "TYRE_AP_VALUE");
        public final static Property TyreRssi = new Property(8, int.class, "tyreRssi", false, "TYRE_RSSI");
        public final static Property Timestamp = new Property(9, long.class, "timestamp", false, "TIMESTAMP");
        /**
         * boolean properties are kept as INTEGER 0 or 1, written with ? 1L : 0L and read back as
         * getShort != 0.
         */
        public final static Property IsTirePressureLowWarn = new Property(10, boolean.class, "isTirePressureLowWarn", false, "IS_TIRE_PRESSURE_LOW_WARN");
        public final static Property TireRawData = new Property(11, String.class, "tireRawData", false, "TIRE_RAW_DATA");
        public final static Property TxtName = new Property(12, String.class, "txtName", false, "TXT_NAME");
        public final static Property IsTireInvalid = new Property(13, boolean.class, "isTireInvalid", false, "IS_TIRE_INVALID");
        public final static Property IsTireInvalidLong = new Property(14, boolean.class, "isTireInvalidLong", false, "IS_TIRE_INVALID_LONG");
        public final static Property IsTirePressureHigh = new Property(15, boolean.class, "isTirePressureHigh", false, "IS_TIRE_PRESSURE_HIGH");
        public final static Property IsTirePressureLow = new Property(16, boolean.class, "isTirePressureLow", false, "IS_TIRE_PRESSURE_LOW");
        public final static Property IsTpWarn = new Property(17, boolean.class, "isTpWarn", false, "IS_TP_WARN");
        public final static Property IsLowVoltage = new Property(18, boolean.class, "isLowVoltage", false, "IS_LOW_VOLTAGE");
        public final static Property LowVoltageTimes = new Property(19, int.class, "lowVoltageTimes", false, "LOW_VOLTAGE_TIMES");
        public final static Property UnLowVoltageTimes = new Property(20, int.class, "unLowVoltageTimes", false, "UN_LOW_VOLTAGE_TIMES");
        public final static Property IsLowVoltageShow = new Property(21, boolean.class, "isLowVoltageShow", false, "IS_LOW_VOLTAGE_SHOW");
    }


    public LocalTyreInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index, so with ifNotExists true a repeated call skips
        // both the table and the index instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_TYRE_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYRE_SN\" INTEGER NOT NULL ," + // 1: tyreSn
                "\"TYRE_STATE\" INTEGER NOT NULL ," + // 2: tyreState
                "\"TYRE_TAKE_COUNT\" INTEGER NOT NULL ," + // 3: tyreTakeCount
                "\"TYRE_GSENSOR_VALUE\" INTEGER NOT NULL ," + // 4: tyreGsensorValue
                "\"TYRE_BATTERY_VALUE\" INTEGER NOT NULL ," + // 5: tyreBatteryValue
                "\"TYRE_TP_VALUE\" INTEGER NOT NULL ," + // 6: tyreTpValue
                "\"TYRE_AP_VALUE\" INTEGER NOT NULL ," + // 7: tyreApValue
                "\"TYRE_RSSI\" INTEGER NOT NULL ," + // 8: tyreRssi
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 9: timestamp
                "\"IS_TIRE_PRESSURE_LOW_WARN\" INTEGER NOT NULL ," + // 10: isTirePressureLowWarn
                "\"TIRE_RAW_DATA\" TEXT," + // 11: tireRawData
                "\"TXT_NAME\" TEXT," + // 12: txtName
                "\"IS_TIRE_INVALID\" INTEGER NOT NULL ," + // 13: isTireInvalid
                "\"IS_TIRE_INVALID_LONG\" INTEGER NOT NULL ," + // 14: isTireInvalidLong
                "\"IS_TIRE_PRESSURE_HIGH\" INTEGER NOT NULL ," + // 15: isTirePressureHigh
                "\"IS_TIRE_PRESSURE_LOW\" INTEGER NOT NULL ," + // 16: isTirePressureLow
                "\"IS_TP_WARN\" INTEGER NOT NULL ," + // 17: isTpWarn
                "\"IS_LOW_VOLTAGE\" INTEGER NOT NULL ," + // 18: isLowVoltage
                "\"LOW_VOLTAGE_TIMES\" INTEGER NOT NULL ," + // 19: lowVoltageTimes
                "\"UN_LOW_VOLTAGE_TIMES\" INTEGER NOT NULL ," + // 20: unLowVoltageTimes
                "\"IS_LOW_VOLTAGE_SHOW\" INTEGER NOT NULL );"); // 21: isLowVoltageShow
        // With this unique index on TYRE_SN, a second row with the same tyreSn makes a plain
        // insert fail, so one serial maps to at most one row; greenDAO's insertOrReplace replaces
        // the existing row instead.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_TYRE_INFO_BEAN_TYRE_SN" +
                " ON \"LOCAL_TYRE_INFO_BEAN\"" +
                " (\"TYRE_SN\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes along with it, so the TYRE_SN index goes too; with
        // ifExists false a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_TYRE_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocalTyreInfoBean entity) {
        // The statement is reused, so without clearing, a null tireRawData or txtName would keep
        // the previous entity's string.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, that is NULL, so the AUTOINCREMENT key assigns a fresh row
        // id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTyreSn());
        // Narrow values are widened to long: a tyreState byte of -3 is bound as -3L and a
        // tyreTpValue short of 250 as 250L.
        stmt.bindLong(3, entity.getTyreState());
        stmt.bindLong(4, entity.getTyreTakeCount());
        stmt.bindLong(5, entity.getTyreGsensorValue());
        stmt.bindLong(6, entity.getTyreBatteryValue());
        stmt.bindLong(7, entity.getTyreTpValue());
        stmt.bindLong(8, entity.getTyreApValue());
        stmt.bindLong(9, entity.getTyreRssi());
        stmt.bindLong(10, entity.getTimestamp());
        // Booleans are bound as 1 or 0 because SQLite has no boolean type; the same mapping is
        // used at positions 14 to 19 and 22.
        stmt.bindLong(11, entity.getIsTirePressureLowWarn() ? 1L: 0L);
 
        String tireRawData = entity.getTireRawData();
        // _id and these two TEXT columns are the only nullable ones; every other column is bound
        // unconditionally to satisfy NOT NULL.
        if (tireRawData != null) {
            stmt.bindString(12, tireRawData);
        }
 
        String txtName = entity.getTxtName();
        if (txtName != null) {
            stmt.bindString(13, txtName);
        }
        stmt.bindLong(14, entity.getIsTireInvalid() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsTireInvalidLong() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsTirePressureHigh() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsTirePressureLow() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsTpWarn() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsLowVoltage() ? 1L: 0L);
        stmt.bindLong(20, entity.getLowVoltageTimes());
        stmt.bindLong(21, entity.getUnLowVoltageTimes());
        stmt.bindLong(22, entity.getIsLowVoltageShow() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LocalTyreInfoBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; its bind positions
        // must stay in the same order as there.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTyreSn());
        stmt.bindLong(3, entity.getTyreState());
        stmt.bindLong(4, entity.getTyreTakeCount());
        stmt.bindLong(5, entity.getTyreGsensorValue());
        stmt.bindLong(6, entity.getTyreBatteryValue());
        stmt.bindLong(7, entity.getTyreTpValue());
        stmt.bindLong(8, entity.getTyreApValue());
        stmt.bindLong(9, entity.getTyreRssi());
        stmt.bindLong(10, entity.getTimestamp());
        stmt.bindLong(11, entity.getIsTirePressureLowWarn() ? 1L: 0L);
 
        String tireRawData = entity.getTireRawData();
        if (tireRawData != null) {
            stmt.bindString(12, tireRawData);
        }
 
        String txtName = entity.getTxtName();
        if (txtName != null) {
            stmt.bindString(13, txtName);
        }
        stmt.bindLong(14, entity.getIsTireInvalid() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsTireInvalidLong() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsTirePressureHigh() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsTirePressureLow() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsTpWarn() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsLowVoltage() ? 1L: 0L);
        stmt.bindLong(20, entity.getLowVoltageTimes());
        stmt.bindLong(21, entity.getUnLowVoltageTimes());
        stmt.bindLong(22, entity.getIsLowVoltageShow() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is the first column of this entity's block, at offset+0; a NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalTyreInfoBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments are given in column order, so a new column has to be inserted at
        // the matching position in this call.
        LocalTyreInfoBean entity = new LocalTyreInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // tyreSn
            (byte) cursor.getShort(offset + 2), // tyreState
            (byte) cursor.getShort(offset + 3), // tyreTakeCount
            cursor.getShort(offset + 4), // tyreGsensorValue
            (byte) cursor.getShort(offset + 5), // tyreBatteryValue
            cursor.getShort(offset + 6), // tyreTpValue
            cursor.getInt(offset + 7), // tyreApValue
            cursor.getInt(offset + 8), // tyreRssi
            cursor.getLong(offset + 9), // timestamp
            cursor.getShort(offset + 10) != 0, // isTirePressureLowWarn
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tireRawData
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // txtName
            cursor.getShort(offset + 13) != 0, // isTireInvalid
            cursor.getShort(offset + 14) != 0, // isTireInvalidLong
            cursor.getShort(offset + 15) != 0, // isTirePressureHigh
            cursor.getShort(offset + 16) != 0, // isTirePressureLow
            cursor.getShort(offset + 17) != 0, // isTpWarn
            cursor.getShort(offset + 18) != 0, // isLowVoltage
            cursor.getInt(offset + 19), // lowVoltageTimes
            cursor.getInt(offset + 20), // unLowVoltageTimes
            cursor.getShort(offset + 21) != 0 // isLowVoltageShow
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalTyreInfoBean entity, int offset) {
        // Overwrites each field of an existing bean from the row, in the same column order as the
        // constructor call in the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTyreSn(cursor.getLong(offset + 1));
        // Byte fields are read as short and cast, which returns a value written from a byte
        // unchanged: a stored -3 reads as short -3 and then byte -3.
        entity.setTyreState((byte) cursor.getShort(offset + 2));
        entity.setTyreTakeCount((byte) cursor.getShort(offset + 3));
        // Short fields need no cast, so tyreGsensorValue and tyreTpValue come straight from
        // getShort.
        entity.setTyreGsensorValue(cursor.getShort(offset + 4));
        entity.setTyreBatteryValue((byte) cursor.getShort(offset + 5));
        entity.setTyreTpValue(cursor.getShort(offset + 6));
        // int and long fields are read with getInt and getLong, matching their Java types.
        entity.setTyreApValue(cursor.getInt(offset + 7));
        entity.setTyreRssi(cursor.getInt(offset + 8));
        entity.setTimestamp(cursor.getLong(offset + 9));
        // Any nonzero stored value reads as true, so both 1 and 2 give true and only 0 gives
        // false.
        entity.setIsTirePressureLowWarn(cursor.getShort(offset + 10) != 0);
        // Nullable columns are checked with isNull so that a NULL comes back as a Java null.
        entity.setTireRawData(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTxtName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsTireInvalid(cursor.getShort(offset + 13) != 0);
        entity.setIsTireInvalidLong(cursor.getShort(offset + 14) != 0);
        entity.setIsTirePressureHigh(cursor.getShort(offset + 15) != 0);
        entity.setIsTirePressureLow(cursor.getShort(offset + 16) != 0);
        entity.setIsTpWarn(cursor.getShort(offset + 17) != 0);
        entity.setIsLowVoltage(cursor.getShort(offset + 18) != 0);
        entity.setLowVoltageTimes(cursor.getInt(offset + 19));
        entity.setUnLowVoltageTimes(cursor.getInt(offset + 20));
        entity.setIsLowVoltageShow(cursor.getShort(offset + 21) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(LocalTyreInfoBean entity, long rowId) {
        // Stores the row id SQLite chose on insert into the bean, e.g. 7, so later updates and
        // deletes by key address row 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalTyreInfoBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
     }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO the bean's fields may be set after construction, as the
        // three-argument readEntity does.
        return true;
    }
    
    @Override
    public boolean hasKey(LocalTyreInfoBean entity) {
        // greenDAO's save() inserts when this is false and updates when it is true; this method
        // needs a non-null entity.
        return entity.getId() != null;
    }

}
