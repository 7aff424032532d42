/*
 * Maps CodeMsgBean objects to the CODE_MSG_BEAN table through greenDAO, keyed by the text column
 * CODE rather than a row id. Each Property ordinal matches three things: the column's position in
 * createTable, the cursor offset used by readKey and readEntity, and the bindValues parameter
 * index minus one. Those three must change together. The two bindValues overloads do the same work
 * for the two statement types greenDAO can hand over.
 */
package com.minerix.carlock.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minerix.myapplication.bean.CodeMsgBean;

import app.database.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CodeMsgBeanDao extends AbstractDao<CodeMsgBean, String> {

    public static final String TABLENAME = "CODE_MSG_BEAN";


    public CodeMsgBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    public static class Properties {
        /**
         * Only Code is marked as primary key; its ordinal 0 is the column readKey reads.
         */
        public final static Property Code = new Property(0, String.class, "code", true, "CODE");
        public final static Property Cn_msg = new Property(1, String.class, "cn_msg", false, "CN_MSG");
        public final static Property En_msg = new Property(2, String.class, "en_msg", false, "EN_MSG");
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }


    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false and the table already exists, SQLite rejects the CREATE
        // statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";

        db.execSQL("CREATE TABLE " + constraint + "\"CODE_MSG_BEAN\" (" +
                "\"CODE\" TEXT PRIMARY KEY NOT NULL ," + // 0: code
                "\"CN_MSG\" TEXT," + // 1: cn_msg
                "\"EN_MSG\" TEXT);"); // 2: en_msg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CODE_MSG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CodeMsgBean entity) {
        // Clearing first matters on a reused statement: a null field is skipped below, so its
        // parameter stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String code = entity.getCode();
        if (code != null) {
            // A null code leaves parameter 1 as NULL, which the NOT NULL primary key rejects on
            // insert.
            stmt.bindString(1, code);
        }

        String cn_msg = entity.getCn_msg();
        if (cn_msg != null) {
            stmt.bindString(2, cn_msg);
        }

        String en_msg = entity.getEn_msg();
        if (en_msg != null) {
            stmt.bindString(3, en_msg);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CodeMsgBean entity) {
        stmt.clearBindings();

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }

        String cn_msg = entity.getCn_msg();
        if (cn_msg != null) {
            stmt.bindString(2, cn_msg);
        }

        String en_msg = entity.getEn_msg();
        if (en_msg != null) {
            stmt.bindString(3, en_msg);
        }
    }

    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(CodeMsgBean entity, long rowId) {
        // The key is the code the entity already carries, so the SQLite row id from the insert is
        // ignored.
        return entity.getCode();
    }

    @Override
    public CodeMsgBean readEntity(Cursor cursor, int offset) {
        // offset lets these columns start partway into a wider cursor row; with offset 2, code,
        // cn_msg and en_msg come from columns 2, 3 and 4.
        CodeMsgBean entity = new CodeMsgBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // code
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cn_msg
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // en_msg
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CodeMsgBean entity, int offset) {
        // Overwrites all three fields of an existing object, setting null wherever the column is
        // NULL.
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCn_msg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEn_msg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    public String getKey(CodeMsgBean entity) {
        if(entity != null) {
            return entity.getCode();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CodeMsgBean entity) {
        return entity.getCode() != null;
    }

}
