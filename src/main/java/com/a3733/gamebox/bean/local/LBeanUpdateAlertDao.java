/*
 * Maps LBeanUpdateAlert objects to the LBEAN_UPDATE_ALERT SQLite table through greenDAO's
 * AbstractDao. The static createTable and dropTable methods set up and remove the schema.
 * bindValues fills statement parameters 1 to 3 from the entity, and readKey and readEntity read
 * cursor columns offset+0 to offset+2 back into it, so the order in Properties, the SQL and both
 * directions must stay aligned. updateKeyAfterInsert writes the row id into the entity after an
 * insert, so later updates and deletes can find its row.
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
 * DAO for table "LBEAN_UPDATE_ALERT".
 */
public class LBeanUpdateAlertDao extends AbstractDao<LBeanUpdateAlert, Long> {

    public static final String TABLENAME = "LBEAN_UPDATE_ALERT";

    /**
     * Properties of entity LBeanUpdateAlert: ordinal = column position, bind index = ordinal + 1.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, type, field name, primary-key flag and column name; the
         * ordinal plus one is the bind index used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property UpdatedAt = new Property(2, long.class, "updatedAt", false, "UPDATED_AT");
    }

    public LBeanUpdateAlertDao(DaoConfig config) {
        super(config);
    }

    public LBeanUpdateAlertDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PACKAGE_NAME is UNIQUE, so storing a second row for the same package through a plain
        // insert violates the constraint; NULL package names are not counted as duplicates by
        // SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"LBEAN_UPDATE_ALERT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"PACKAGE_NAME\" TEXT UNIQUE," + // 1: packageName
                "\"UPDATED_AT\" INTEGER NOT NULL);"); // 2: updatedAt
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LBEAN_UPDATE_ALERT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LBeanUpdateAlert entity) {
        // Clearing first keeps a null packageName or id from inheriting a value bound for an
        // earlier entity on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // With a null id parameter 1 stays NULL, and SQLite picks the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
        // Always bound, since updatedAt is a primitive and its column is NOT NULL.
        stmt.bindLong(3, entity.getUpdatedAt());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LBeanUpdateAlert entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
        stmt.bindLong(3, entity.getUpdatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL, otherwise its long value at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LBeanUpdateAlert readEntity(Cursor cursor, int offset) {
        LBeanUpdateAlert entity = new LBeanUpdateAlert();
        // Fills the new object through the three-argument overload so both read paths stay
        // identical.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LBeanUpdateAlert entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No null check here, matching the NOT NULL column; a NULL would be read by the cursor as
        // a number rather than as null.
        entity.setUpdatedAt(cursor.getLong(offset + 2));
    }

    @Override
    public final Long updateKeyAfterInsert(LBeanUpdateAlert entity, long rowId) {
        // For example, an insert assigned row 12 sets the entity's id to 12 and returns 12 as its
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LBeanUpdateAlert entity) {
        // Null-safe for the entity; hasKey below calls getId directly and so needs a non-null
        // entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LBeanUpdateAlert entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True means the base class allows updates of existing rows of this entity.
        return true;
    }

}
