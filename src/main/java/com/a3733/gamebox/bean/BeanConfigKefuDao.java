/*
 * greenDAO mapping between BeanConfigKefu and a two-column text table, QQ and QQ_URL, with no key.
 * Writes bind qq at 1 and qqUrl at 2, and reads take the columns at offset and offset + 1. So the
 * two ordinals, the CREATE column order and both directions must stay in step. The key methods
 * return null or false, so rows are reached only through queries.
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
 * DAO for table "BEAN_CONFIG_KEFU".
 */
public class BeanConfigKefuDao extends AbstractDao<BeanConfigKefu, Void> {

    /**
     * The quoted name used by createTable and dropTable below.
     */
    public static final String TABLENAME = "BEAN_CONFIG_KEFU";

    /**
     * Properties of entity BeanConfigKefu: ordinal = column position, bind index = ordinal + 1.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps qq to QQ and ordinal 1 maps qqUrl to QQ_URL; neither is a primary key.
         */
        public final static Property Qq = new Property(0, String.class, "qq", false, "QQ");
        public final static Property QqUrl = new Property(1, String.class, "qqUrl", false, "QQ_URL");
    }

    public BeanConfigKefuDao(DaoConfig config) {
        super(config);
    }

    public BeanConfigKefuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ..." and leaves
        // an existing table alone.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_CONFIG_KEFU\" (" + //
                "\"QQ\" TEXT," + // 0: qq
                "\"QQ_URL\" TEXT);"); // 1: qqUrl
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_CONFIG_KEFU\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BeanConfigKefu entity) {
        // Clears previous bindings on this reused statement. Each null field then leaves its index
        // unbound, and SQLite writes unbound parameters as NULL.
        stmt.clearBindings();

        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(1, qq);
        }

        // Bound at 2, matching ordinal 1; swapping the index would store the link in the QQ
        // column.
        String qqUrl = entity.getQqUrl();
        if (qqUrl != null) {
            stmt.bindString(2, qqUrl);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BeanConfigKefu entity) {
        // Android SQLiteStatement overload with the same null handling and indexes as the one
        // above.
        stmt.clearBindings();

        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(1, qq);
        }

        String qqUrl = entity.getQqUrl();
        if (qqUrl != null) {
            stmt.bindString(2, qqUrl);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is no key to read.
        return null;
    }

    @Override
    public BeanConfigKefu readEntity(Cursor cursor, int offset) {
        BeanConfigKefu entity = new BeanConfigKefu();
        // Delegates to the three-argument overload, so column reading lives in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanConfigKefu entity, int offset) {
        // With offset 4, qq comes from column 4 and qqUrl from column 5; SQL NULL maps to null in
        // either field.
        entity.setQq(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQqUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final Void updateKeyAfterInsert(BeanConfigKefu entity, long rowId) {
        // No key column: nothing to copy back.
        return null;
    }

    @Override
    public Void getKey(BeanConfigKefu entity) {
        return null;
    }

    @Override
    public boolean hasKey(BeanConfigKefu entity) {
        // Always false, so no entity is ever looked up or tracked by key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Rows may still be updated through greenDAO's generic update paths.
        return true;
    }

}
