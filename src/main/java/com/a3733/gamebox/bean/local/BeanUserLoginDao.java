/*
 * Maps BeanUserLogin to the BEAN_USER_LOGIN SQLite table for greenDAO. createTable and dropTable
 * manage the schema. The two bindValues overloads copy an entity into a prepared statement, and
 * readEntity copies a cursor row back. Column positions must agree across Properties, the CREATE
 * TABLE text, the bind indexes and the cursor offsets: _id 0, USERNAME 1, PASSWORD 2, IV_AVATAR 3.
 * After an insert, updateKeyAfterInsert stores the new row id in the entity so later updates and
 * deletes find it.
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
 * DAO for table "BEAN_USER_LOGIN".
 */
public class BeanUserLoginDao extends AbstractDao<BeanUserLogin, Long> {

    public static final String TABLENAME = "BEAN_USER_LOGIN";

    /**
     * Properties of entity BeanUserLogin: ordinal = column position, bind index = ordinal + 1.
     */
    public static class Properties {
        /**
         * Id is the primary key, marked by the true flag, and maps to the column _id. The others
         * are plain columns in table order, which differs from the field order in BeanUserLogin.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property IvAvatar = new Property(3, String.class, "ivAvatar", false, "IV_AVATAR");
    }

    public BeanUserLoginDao(DaoConfig config) {
        super(config);
    }

    public BeanUserLoginDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USERNAME is UNIQUE, so inserting a second row with the same username violates the
        // constraint. AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_USER_LOGIN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"USERNAME\" TEXT UNIQUE," + // 1: username
                "\"PASSWORD\" TEXT," + // 2: password
                "\"IV_AVATAR\" TEXT);"); // 3: ivAvatar
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_USER_LOGIN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BeanUserLogin entity) {
        // Clearing first leaves each skipped parameter bound to NULL. A null field therefore
        // becomes a NULL column instead of keeping a value from the statement's previous use.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so column position 0 (_id) binds at 1. Leaving a null id
            // unbound lets SQLite assign the key on insert.
            stmt.bindLong(1, id);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }

        String ivAvatar = entity.getIvAvatar();
        if (ivAvatar != null) {
            stmt.bindString(4, ivAvatar);
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement; both overloads must be edited together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BeanUserLogin entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }

        String ivAvatar = entity.getIvAvatar();
        if (ivAvatar != null) {
            stmt.bindString(4, ivAvatar);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BeanUserLogin readEntity(Cursor cursor, int offset) {
        BeanUserLogin entity = new BeanUserLogin();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanUserLogin entity, int offset) {
        // offset is where this entity's columns start in the cursor, so position n is read at
        // offset + n. Each column is checked for NULL before it is read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIvAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public final Long updateKeyAfterInsert(BeanUserLogin entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BeanUserLogin entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanUserLogin entity) {
        // A null id marks an entity that was never stored, so there is no row to update or delete.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
