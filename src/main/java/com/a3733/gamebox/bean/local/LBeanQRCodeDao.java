/*
 * Maps LBeanQRCode to the LBEAN_QRCODE SQLite table for greenDAO. createTable and dropTable manage
 * the schema. bindValues writes an entity into a statement and readEntity reads a cursor row back,
 * with columns _id 0, CONTENT 1 and UPDATED_AT 2 in each place. updateKeyAfterInsert writes the
 * inserted row id back into the entity.
 */
package com.a3733.gamebox.bean.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.a3733.gamebox.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LBEAN_QRCODE".
 */
public class LBeanQRCodeDao extends AbstractDao<LBeanQRCode, Long> {

    public static final String TABLENAME = "LBEAN_QRCODE";

    /**
     * Properties of entity LBeanQRCode: ordinal = column position, bind index = ordinal + 1.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        /**
         * Typed long.class, a primitive, to match the NOT NULL column, so it is always written and
         * read without a null check.
         */
        public final static Property UpdatedAt = new Property(2, long.class, "updatedAt", false, "UPDATED_AT");
    }

    public LBeanQRCodeDao(DaoConfig config) {
        super(config);
    }

    public LBeanQRCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UPDATED_AT is INTEGER NOT NULL, which holds because bindValues always binds the
        // primitive value; CONTENT may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LBEAN_QRCODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"UPDATED_AT\" INTEGER NOT NULL);"); // 2: updatedAt
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LBEAN_QRCODE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LBeanQRCode entity) {
        // Clearing first sends a null id or content as NULL rather than as a leftover binding, and
        // a null id lets SQLite pick the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        // Bound unconditionally, so a never-set updatedAt is stored as 0, not NULL.
        stmt.bindLong(3, entity.getUpdatedAt());
    }

    /**
     * The platform SQLiteStatement overload; its bindings must stay identical to the one above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LBeanQRCode entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        stmt.bindLong(3, entity.getUpdatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LBeanQRCode readEntity(Cursor cursor, int offset) {
        LBeanQRCode entity = new LBeanQRCode();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LBeanQRCode entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No isNull check is needed because the column is NOT NULL; position 2 is read at offset +
        // 2.
        entity.setUpdatedAt(cursor.getLong(offset + 2));
    }

    @Override
    public final Long updateKeyAfterInsert(LBeanQRCode entity, long rowId) {
        // Storing the row id lets later update and delete calls on this same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LBeanQRCode entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LBeanQRCode entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
