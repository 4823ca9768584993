/*
 * Maps LocalBeanNewsTime objects to the LOCAL_BEAN_NEWS_TIME SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable handle the schema. bindValues puts id, classId and
 * updatedAt into parameters 1 to 3, and readKey and readEntity take them back from cursor columns
 * offset+0 to offset+2, so Properties, the SQL and both methods must keep the same column order.
 * After an insert, updateKeyAfterInsert saves the generated row id into the entity, which is what
 * later updates and deletes look up.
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
 * DAO for table "LOCAL_BEAN_NEWS_TIME".
 */
public class LocalBeanNewsTimeDao extends AbstractDao<LocalBeanNewsTime, Long> {

    public static final String TABLENAME = "LOCAL_BEAN_NEWS_TIME";

    /**
     * Properties of entity LocalBeanNewsTime: ordinal = column position, bind index = ordinal + 1.
     */
    public static class Properties {
        /**
         * Each entry lists ordinal, type, field name, primary-key flag and column name; bind index
         * is ordinal plus one, e.g. ClassId binds at 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
        public final static Property UpdatedAt = new Property(2, long.class, "updatedAt", false, "UPDATED_AT");
    }

    public LocalBeanNewsTimeDao(DaoConfig config) {
        super(config);
    }

    public LocalBeanNewsTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CLASS_ID is UNIQUE, so a plain insert of a class id already stored violates the
        // constraint; NULL class ids are treated as distinct by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_BEAN_NEWS_TIME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"CLASS_ID\" TEXT UNIQUE," + // 1: classId
                "\"UPDATED_AT\" INTEGER NOT NULL);"); // 2: updatedAt
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_BEAN_NEWS_TIME\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocalBeanNewsTime entity) {
        // Clears earlier bindings so that a null id or classId is written as NULL rather than a
        // stale value on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id keeps parameter 1 NULL, letting SQLite generate the AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
        // The primitive timestamp is always bound, as its column is NOT NULL.
        stmt.bindLong(3, entity.getUpdatedAt());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LocalBeanNewsTime entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
        stmt.bindLong(3, entity.getUpdatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Yields null when _id is NULL, else the long stored at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalBeanNewsTime readEntity(Cursor cursor, int offset) {
        LocalBeanNewsTime entity = new LocalBeanNewsTime();
        // Delegates to the filling overload so both read paths set fields alike.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalBeanNewsTime entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No isNull check, since the column cannot be NULL.
        entity.setUpdatedAt(cursor.getLong(offset + 2));
    }

    @Override
    public final Long updateKeyAfterInsert(LocalBeanNewsTime entity, long rowId) {
        // For instance, a class id inserted as row 5 leaves the entity with id 5 and returns 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalBeanNewsTime entity) {
        // Tolerates a null entity by returning null; hasKey below needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalBeanNewsTime entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True lets the base class issue updates for this entity.
        return true;
    }

}
