/*
 * Maps LocalEqInfoBean objects to rows of the LOCAL_EQ_INFO_BEAN SQLite table for the greenDAO
 * framework. createTable and dropTable manage the schema, the two bindValues overloads write an
 * entity's fields into ten positional statement parameters, and readEntity and readKey rebuild it
 * from a cursor. One column order is shared by the Properties indexes, the CREATE TABLE text, the
 * bind positions 1 to 10 and the cursor offsets offset+0 to offset+9, so a new column must be
 * added at the same place in all four. The Long _id is the key: updateKeyAfterInsert writes the
 * new row id back, and getKey and hasKey read it.
 */
package com.minerix.carlock.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minerix.myapplication.bean.LocalEqInfoBean;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_EQ_INFO_BEAN".
*/
public class LocalEqInfoBeanDao extends AbstractDao<LocalEqInfoBean, Long> {

    /**
     * The same name is also written out as a literal inside createTable and dropTable, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "LOCAL_EQ_INFO_BEAN";

    /**
     * Properties of entity LocalEqInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column position, which equals the cursor
         * offset used in readEntity; the true flag marks Ids as the primary key, mapped to
         * SQLite's _id column.
         */
        public final static Property Ids = new Property(0, Long.class, "ids", true, "_id");
        public final static Property EffectName = new Property(1, String.class, "effectName", false, "EFFECT_NAME");
        public final static Property EffectPosition = new Property(2, int.class, "effectPosition", false, "EFFECT_POSITION");
        public final static Property DevSn = new Property(3, String.class, "devSn", false, "DEV_SN");
        public final static Property EffectType = new Property(4, int.class, "effectType", false, "EFFECT_TYPE");
        public final static Property LocalFilePath = new Property(5, String.class, "localFilePath", false, "LOCAL_FILE_PATH");
        public final static Property LastModifyTimestamp = new Property(6, long.class, "lastModifyTimestamp", false, "LAST_MODIFY_TIMESTAMP");
        /**
         * The field is a byte kept in an INTEGER column, so a value written from it fits in
         * -128..127 when read back.
         */
        public final static Property Preference = new Property(7, byte.class, "preference", false, "PREFERENCE");
        public final static Property NotesStr = new Property(8, String.class, "notesStr", false, "NOTES_STR");
        public final static Property ExtraValue = new Property(9, String.class, "extraValue", false, "EXTRA_VALUE");
    }


    public LocalEqInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_EQ_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ids
                "\"EFFECT_NAME\" TEXT NOT NULL ," + // 1: effectName
                "\"EFFECT_POSITION\" INTEGER NOT NULL ," + // 2: effectPosition
                "\"DEV_SN\" TEXT," + // 3: devSn
                "\"EFFECT_TYPE\" INTEGER NOT NULL ," + // 4: effectType
                "\"LOCAL_FILE_PATH\" TEXT," + // 5: localFilePath
                "\"LAST_MODIFY_TIMESTAMP\" INTEGER NOT NULL ," + // 6: lastModifyTimestamp
                "\"PREFERENCE\" INTEGER NOT NULL ," + // 7: preference
                "\"NOTES_STR\" TEXT," + // 8: notesStr
                "\"EXTRA_VALUE\" TEXT);"); // 9: extraValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_EQ_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocalEqInfoBean entity) {
        // The statement is reused between entities, so clearing first makes every field skipped
        // below bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long ids = entity.getIds();
        // When ids is null the _id parameter stays NULL, and the AUTOINCREMENT primary key then
        // has SQLite assign a new row id on insert.
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
        // effectName is bound without a null check to fill its NOT NULL column; Android's
        // bindString rejects null, so the bean must carry a name.
        stmt.bindString(2, entity.getEffectName());
        stmt.bindLong(3, entity.getEffectPosition());
 
        String devSn = entity.getDevSn();
        if (devSn != null) {
            stmt.bindString(4, devSn);
        }
        stmt.bindLong(5, entity.getEffectType());
 
        String localFilePath = entity.getLocalFilePath();
        if (localFilePath != null) {
            stmt.bindString(6, localFilePath);
        }
        stmt.bindLong(7, entity.getLastModifyTimestamp());
        stmt.bindLong(8, entity.getPreference());
 
        String notesStr = entity.getNotesStr();
        if (notesStr != null) {
            stmt.bindString(9, notesStr);
        }
 
        String extraValue = entity.getExtraValue();
        if (extraValue != null) {
            stmt.bindString(10, extraValue);
        }
    }

    /**
     * Holds the same bindings as the DatabaseStatement overload, for Android's own statement type;
     * both must keep the same positions.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LocalEqInfoBean entity) {
        stmt.clearBindings();
 
        Long ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
        stmt.bindString(2, entity.getEffectName());
        stmt.bindLong(3, entity.getEffectPosition());
 
        String devSn = entity.getDevSn();
        if (devSn != null) {
            stmt.bindString(4, devSn);
        }
        stmt.bindLong(5, entity.getEffectType());
 
        String localFilePath = entity.getLocalFilePath();
        if (localFilePath != null) {
            stmt.bindString(6, localFilePath);
        }
        stmt.bindLong(7, entity.getLastModifyTimestamp());
        stmt.bindLong(8, entity.getPreference());
 
        String notesStr = entity.getNotesStr();
        if (notesStr != null) {
            stmt.bindString(9, notesStr);
        }
 
        String extraValue = entity.getExtraValue();
        if (extraValue != null) {
            stmt.bindString(10, extraValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row, so _id is at offset+0; a
        // NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalEqInfoBean readEntity(Cursor cursor, int offset) {
        // NOT NULL columns are read directly, while nullable TEXT columns are checked with isNull
        // first; preference is read as a short and narrowed, so a stored -5 reads back as short -5
        // and then byte -5.
        LocalEqInfoBean entity = new LocalEqInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ids
            cursor.getString(offset + 1), // effectName
            cursor.getInt(offset + 2), // effectPosition
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // devSn
            cursor.getInt(offset + 4), // effectType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // localFilePath
            cursor.getLong(offset + 6), // lastModifyTimestamp
            (byte) cursor.getShort(offset + 7), // preference
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // notesStr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // extraValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalEqInfoBean entity, int offset) {
        // Overwrites each field of an existing bean from the row, in the same column order as the
        // constructor call above.
        entity.setIds(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEffectName(cursor.getString(offset + 1));
        entity.setEffectPosition(cursor.getInt(offset + 2));
        entity.setDevSn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEffectType(cursor.getInt(offset + 4));
        entity.setLocalFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastModifyTimestamp(cursor.getLong(offset + 6));
        entity.setPreference((byte) cursor.getShort(offset + 7));
        entity.setNotesStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExtraValue(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(LocalEqInfoBean entity, long rowId) {
        // Receives the row id SQLite assigned on insert, so a bean bound with a null id comes back
        // holding its new key, e.g. 42, and can later be updated or deleted by it.
        entity.setIds(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalEqInfoBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getIds();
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
    public boolean hasKey(LocalEqInfoBean entity) {
        // greenDAO's save() inserts when this is false and updates when it is true; this method
        // needs a non-null entity.
        return entity.getIds() != null;
    }

}
