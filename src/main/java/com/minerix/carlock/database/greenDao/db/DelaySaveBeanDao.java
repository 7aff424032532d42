/*
 * Maps DelaySaveBean objects to the DELAY_SAVE_BEAN table through greenDAO: a Long key in column
 * _id followed by seven nullable text columns, DATA01 to DATA07. Writing goes through bindValues,
 * which binds the key as parameter 1 and dataNN as parameter NN+1. Reading goes through
 * readEntity, which takes the key from offset + 0 and dataNN from offset + NN. When an entity is
 * inserted without an id, SQLite assigns one and updateKeyAfterInsert copies it back into the
 * entity, so the object and its row share the key from then on.
 */
package com.minerix.carlock.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minerix.myapplication.bean.DelaySaveBean;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DelaySaveBeanDao extends AbstractDao<DelaySaveBean, Long> {

    public static final String TABLENAME = "DELAY_SAVE_BEAN";

    public DelaySaveBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    public static class Properties {
        /**
         * Ordinal 0 and column _id mark the key; ordinals 1 to 7 follow the same order as the
         * CREATE TABLE columns and the cursor offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Data01 = new Property(1, String.class, "data01", false, "DATA01");
        public final static Property Data02 = new Property(2, String.class, "data02", false, "DATA02");
        public final static Property Data03 = new Property(3, String.class, "data03", false, "DATA03");
        public final static Property Data04 = new Property(4, String.class, "data04", false, "DATA04");
        public final static Property Data05 = new Property(5, String.class, "data05", false, "DATA05");
        public final static Property Data06 = new Property(6, String.class, "data06", false, "DATA06");
        public final static Property Data07 = new Property(7, String.class, "data07", false, "DATA07");
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }


    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";

        // INTEGER PRIMARY KEY without AUTOINCREMENT makes _id the SQLite row id. A NULL id on
        // insert gets the next free row id, and the id of a deleted last row can be handed out
        // again.
        db.execSQL("CREATE TABLE " + constraint + "\"DELAY_SAVE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATA01\" TEXT," + // 1: data01
                "\"DATA02\" TEXT," + // 2: data02
                "\"DATA03\" TEXT," + // 3: data03
                "\"DATA04\" TEXT," + // 4: data04
                "\"DATA05\" TEXT," + // 5: data05
                "\"DATA06\" TEXT," + // 6: data06
                "\"DATA07\" TEXT);"); // 7: data07
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite reject the statement.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DELAY_SAVE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DelaySaveBean entity) {
        // Reset all eight parameters so that fields skipped as null below bind as NULL instead of
        // carrying over from a previous entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite choose the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String data01 = entity.getData01();
        if (data01 != null) {
            // Parameter index is the Property ordinal plus one: data01 has ordinal 1 and binds to
            // 2, and data07 has ordinal 7 and binds to 8.
            stmt.bindString(2, data01);
        }

        String data02 = entity.getData02();
        if (data02 != null) {
            stmt.bindString(3, data02);
        }

        String data03 = entity.getData03();
        if (data03 != null) {
            stmt.bindString(4, data03);
        }

        String data04 = entity.getData04();
        if (data04 != null) {
            stmt.bindString(5, data04);
        }

        String data05 = entity.getData05();
        if (data05 != null) {
            stmt.bindString(6, data05);
        }

        String data06 = entity.getData06();
        if (data06 != null) {
            stmt.bindString(7, data06);
        }

        String data07 = entity.getData07();
        if (data07 != null) {
            stmt.bindString(8, data07);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DelaySaveBean entity) {
        // Same binding as the DatabaseStatement overload above; greenDAO calls whichever matches
        // the statement it holds, so both must be edited together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String data01 = entity.getData01();
        if (data01 != null) {
            stmt.bindString(2, data01);
        }

        String data02 = entity.getData02();
        if (data02 != null) {
            stmt.bindString(3, data02);
        }

        String data03 = entity.getData03();
        if (data03 != null) {
            stmt.bindString(4, data03);
        }

        String data04 = entity.getData04();
        if (data04 != null) {
            stmt.bindString(5, data04);
        }

        String data05 = entity.getData05();
        if (data05 != null) {
            stmt.bindString(6, data05);
        }

        String data06 = entity.getData06();
        if (data06 != null) {
            stmt.bindString(7, data06);
        }

        String data07 = entity.getData07();
        if (data07 != null) {
            stmt.bindString(8, data07);
        }
    }

    @Override
    public final Long updateKeyAfterInsert(DelaySaveBean entity, long rowId) {
        // Stores the row id SQLite assigned, e.g. 5, in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public DelaySaveBean readEntity(Cursor cursor, int offset) {
        // Arguments must follow the constructor's order: id, then data01 to data07, each read at
        // offset plus its ordinal.
        DelaySaveBean entity = new DelaySaveBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // data01
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // data02
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // data03
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // data04
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // data05
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // data06
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // data07
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DelaySaveBean entity, int offset) {
        // Refills an existing object in place, e.g. with offset 0 data04 comes from column 4, and
        // NULL columns set the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setData01(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData02(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData03(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setData04(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setData05(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setData06(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setData07(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DelaySaveBean entity) {
        if(entity != null) {
            // Returns null both for a null entity and for one that has no id yet.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DelaySaveBean entity) {
        // An entity counts as keyed once its id is non-null, whether set by hand, by
        // updateKeyAfterInsert or by readEntity.
        return entity.getId() != null;
    }

}
