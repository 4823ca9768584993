/*
 * greenDAO mapping between BeanConfigRankingTab and a two-column text table, TITLE then ORDER,
 * with no key. Its column order differs from the bean's field order: title is ordinal 0 and order
 * is ordinal 1. Writes bind title at 1 and order at 2, and reads take offset then offset + 1, so
 * all three places must agree. The key methods return null or false, so rows are only reached
 * through queries.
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
 * DAO for table "BEAN_CONFIG_RANKING_TAB".
 */
public class BeanConfigRankingTabDao extends AbstractDao<BeanConfigRankingTab, Void> {

    /**
     * The quoted name used by createTable and dropTable below.
     */
    public static final String TABLENAME = "BEAN_CONFIG_RANKING_TAB";

    /**
     * Properties of entity BeanConfigRankingTab: ordinal = column position, bind index = ordinal + 1.
     */
    public static class Properties {
        /**
         * Ordinal 0 puts title first even though the bean declares order first; the bind and read
         * code follow these ordinals.
         */
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        /**
         * The column name ORDER is an SQL keyword, so it only works when quoted, as createTable
         * does.
         */
        public final static Property Order = new Property(1, String.class, "order", false, "ORDER");
    }

    public BeanConfigRankingTabDao(DaoConfig config) {
        super(config);
    }

    public BeanConfigRankingTabDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this becomes "CREATE TABLE IF NOT EXISTS ..."; otherwise creating
        // an existing table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_CONFIG_RANKING_TAB\" (" + //
                "\"TITLE\" TEXT," + // 0: title
                "\"ORDER\" TEXT);"); // 1: order
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_CONFIG_RANKING_TAB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BeanConfigRankingTab entity) {
        // Resets bindings on this reused statement. A null title or order leaves its index
        // unbound, which SQLite stores as NULL.
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        // Order goes to index 2, matching ordinal 1. Binding it at 1 would swap the two columns in
        // storage.
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(2, order);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BeanConfigRankingTab entity) {
        // Android SQLiteStatement overload, with the same indexes and null handling as above.
        stmt.clearBindings();

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }

        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(2, order);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so this returns null.
        return null;
    }

    @Override
    public BeanConfigRankingTab readEntity(Cursor cursor, int offset) {
        BeanConfigRankingTab entity = new BeanConfigRankingTab();
        // Fills a fresh bean through the overload below, keeping one column mapping for both read
        // paths.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanConfigRankingTab entity, int offset) {
        // Title is read from offset + 0 and order from offset + 1. With offset 0 that is columns 0
        // and 1, and SQL NULL becomes null.
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final Void updateKeyAfterInsert(BeanConfigRankingTab entity, long rowId) {
        // No key column: nothing to copy back.
        return null;
    }

    @Override
    public Void getKey(BeanConfigRankingTab entity) {
        return null;
    }

    @Override
    public boolean hasKey(BeanConfigRankingTab entity) {
        // Always false, so greenDAO never treats an entity as stored under a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows in-place updates through greenDAO's generic update paths.
        return true;
    }

}
