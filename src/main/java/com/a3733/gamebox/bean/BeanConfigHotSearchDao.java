/*
 * greenDAO mapping between BeanConfigHotSearch and a table with a single TITLE text column and no
 * key. Writes bind the title at index 1, and reads take the column at the cursor offset. The key
 * methods return null or false, so rows are only reached through queries, never by key.
 */
package com.a3733.gamebox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BEAN_CONFIG_HOT_SEARCH".
 */
public class BeanConfigHotSearchDao extends AbstractDao<BeanConfigHotSearch, Void> {

    /**
     * The quoted name used by createTable and dropTable below.
     */
    public static final String TABLENAME = "BEAN_CONFIG_HOT_SEARCH";

    /**
     * Properties of entity BeanConfigHotSearch: ordinal = column position, bind index = ordinal + 1.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the title's column position in a row. The false flag marks it as not a
         * primary key.
         */
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
    }

    public BeanConfigHotSearchDao(DaoConfig config) {
        super(config);
    }

    public BeanConfigHotSearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this is "CREATE TABLE IF NOT EXISTS ..." and does nothing if the
        // table exists; otherwise a second call fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_CONFIG_HOT_SEARCH\" (" + //
                "\"TITLE\" TEXT);"); // 0: title
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_CONFIG_HOT_SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BeanConfigHotSearch entity) {
        // Clears old values first, since statements are reused. A null title then leaves index 1
        // unbound, and SQLite stores unbound parameters as NULL.
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement type, kept in step with the overload above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BeanConfigHotSearch entity) {
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is never a key to read.
        return null;
    }

    @Override
    public BeanConfigHotSearch readEntity(Cursor cursor, int offset) {
        BeanConfigHotSearch entity = new BeanConfigHotSearch();
        // Builds an empty bean and fills it with the overload below, so both read paths share one
        // column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanConfigHotSearch entity, int offset) {
        // offset is where this entity's columns begin in the row. With offset 2 the title comes
        // from column 2, and SQL NULL becomes null.
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    public final Void updateKeyAfterInsert(BeanConfigHotSearch entity, long rowId) {
        // No key column: nothing to copy back.
        return null;
    }

    /**
     * Always null: entities of this type carry no key.
     */
    @Override
    public Void getKey(BeanConfigHotSearch entity) {
        return null;
    }

    @Override
    public boolean hasKey(BeanConfigHotSearch entity) {
        // Always false, so greenDAO never treats an entity as already stored under a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Rows may be updated in place by the generic DAO update paths.
        return true;
    }

}
