/*
 * Maps LBeanXiaoHaoGameSearch objects to the LBEAN_XIAO_HAO_GAME_SEARCH SQLite table via
 * greenDAO's AbstractDao. createTable and dropTable build and remove the table. bindValues copies
 * the three fields into statement parameters 1 to 3, and readKey and readEntity copy cursor
 * columns offset+0 to offset+2 back, so the Properties ordinals, the SQL column list and both
 * methods share one fixed column order. An insert is followed by updateKeyAfterInsert, which
 * stores the new row id in the entity so that hasKey turns true.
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
 * DAO for table "LBEAN_XIAO_HAO_GAME_SEARCH".
 */
public class LBeanXiaoHaoGameSearchDao extends AbstractDao<LBeanXiaoHaoGameSearch, Long> {

    public static final String TABLENAME = "LBEAN_XIAO_HAO_GAME_SEARCH";

    /**
     * Properties of entity LBeanXiaoHaoGameSearch: ordinal = column position, bind index = ordinal + 1.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, type, field name, primary-key flag and column name; Id is the
         * only key property and uses the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SearchKey = new Property(1, String.class, "searchKey", false, "SEARCH_KEY");
        public final static Property UpdatedAt = new Property(2, long.class, "updatedAt", false, "UPDATED_AT");
    }

    public LBeanXiaoHaoGameSearchDao(DaoConfig config) {
        super(config);
    }

    public LBeanXiaoHaoGameSearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SEARCH_KEY is UNIQUE, so the same key cannot be stored in two rows through a plain
        // insert; rows with a NULL key do not collide with one another.
        db.execSQL("CREATE TABLE " + constraint + "\"LBEAN_XIAO_HAO_GAME_SEARCH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"SEARCH_KEY\" TEXT UNIQUE," + // 1: searchKey
                "\"UPDATED_AT\" INTEGER NOT NULL);"); // 2: updatedAt
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LBEAN_XIAO_HAO_GAME_SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LBeanXiaoHaoGameSearch entity) {
        // Resets all parameters so a field skipped as null is bound as NULL instead of a value
        // left from a previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving parameter 1 NULL for a new entity makes SQLite assign the next AUTOINCREMENT id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(2, searchKey);
        }
        // Bound unconditionally because the field is a primitive and the column is NOT NULL.
        stmt.bindLong(3, entity.getUpdatedAt());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LBeanXiaoHaoGameSearch entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String searchKey = entity.getSearchKey();
        if (searchKey != null) {
            stmt.bindString(2, searchKey);
        }
        stmt.bindLong(3, entity.getUpdatedAt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is at offset+0; the offset allows reading when the entity's columns are
        // not the first in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LBeanXiaoHaoGameSearch readEntity(Cursor cursor, int offset) {
        LBeanXiaoHaoGameSearch entity = new LBeanXiaoHaoGameSearch();
        // Uses the three-argument readEntity so creation and refresh fill fields the same way.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LBeanXiaoHaoGameSearch entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearchKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Read directly without isNull, matching the NOT NULL column.
        entity.setUpdatedAt(cursor.getLong(offset + 2));
    }

    @Override
    public final Long updateKeyAfterInsert(LBeanXiaoHaoGameSearch entity, long rowId) {
        // Stores the row id SQLite assigned; e.g. a new search key stored in row 3 ends up with
        // getId() equal to 3.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LBeanXiaoHaoGameSearch entity) {
        // Gives null for a null entity rather than throwing; hasKey below assumes a non-null
        // entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LBeanXiaoHaoGameSearch entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class update rows of this entity.
        return true;
    }

}
