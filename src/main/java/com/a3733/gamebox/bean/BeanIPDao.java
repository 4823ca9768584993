/*
 * Stores BeanIP rows in the single-column BEAN_IP table through greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity's ip into a statement, and readEntity
 * rebuilds a BeanIP from a cursor row. The key type is Void, and getKey, readKey and hasKey all
 * report no key, so key-based lookups have nothing to work with.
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
 * DAO for table "BEAN_IP".
 */
public class BeanIPDao extends AbstractDao<BeanIP, Void> {

    public static final String TABLENAME = "BEAN_IP";

    /**
     * Properties of entity BeanIP: ordinal = column position, bind index = ordinal + 1.
     */
    public static class Properties {
        /**
         * Ordinal 0 means bind index 1 in bindValues and cursor column offset + 0 in readEntity. A
         * new column must take the next ordinal and match in all three places.
         */
        public final static Property Ip = new Property(0, String.class, "ip", false, "IP");
    }

    public BeanIPDao(DaoConfig config) {
        super(config);
    }

    public BeanIPDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of throwing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_IP\" (" + //
                "\"IP\" TEXT);"); // 0: ip
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_IP\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BeanIP entity) {
        // Clears values left from an earlier entity. Without it, a reused statement would write
        // the previous ip where this entity's ip is null.
        stmt.clearBindings();

        String ip = entity.getIp();
        if (ip != null) {
            // A null ip is left unbound, which SQLite stores as NULL.
            stmt.bindString(1, ip);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BeanIP entity) {
        stmt.clearBindings();

        String ip = entity.getIp();
        if (ip != null) {
            stmt.bindString(1, ip);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null because the table has no key column to read.
        return null;
    }

    @Override
    public BeanIP readEntity(Cursor cursor, int offset) {
        BeanIP entity = new BeanIP();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanIP entity, int offset) {
        // offset is where this entity's columns start in the row, for example 0 for a plain query.
        // A NULL column gives a null ip.
        entity.setIp(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    public final Void updateKeyAfterInsert(BeanIP entity, long rowId) {
        // No key column: nothing to copy back.
        return null;
    }

    @Override
    public Void getKey(BeanIP entity) {
        return null;
    }

    @Override
    public boolean hasKey(BeanIP entity) {
        // Returns false for every entity because the table has no key column.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
