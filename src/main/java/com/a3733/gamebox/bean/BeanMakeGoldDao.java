/*
 * Persists BeanMakeGold entries in the two-column BEAN_MAKE_GOLD table with greenDAO. createTable
 * and dropTable manage the schema. bindValues copies packageName and title into statement slots 1
 * and 2, and readEntity reads them back from cursor columns offset and offset + 1. The order in
 * Properties, the CREATE statement, the bind indices and the cursor offsets must stay in step. The
 * key type is Void, no key is reported, and the table has no unique constraint, so the same
 * package can be stored more than once.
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
 * DAO for table "BEAN_MAKE_GOLD".
 */
public class BeanMakeGoldDao extends AbstractDao<BeanMakeGold, Void> {

    public static final String TABLENAME = "BEAN_MAKE_GOLD";

    /**
     * Properties of entity BeanMakeGold: ordinal = column position, bind index = ordinal + 1.
     */
    public static class Properties {
        /**
         * Ordinal 0 pairs with bind index 1 and cursor offset + 0. Title, at ordinal 1, pairs with
         * bind index 2 and offset + 1.
         */
        public final static Property PackageName = new Property(0, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
    }

    public BeanMakeGoldDao(DaoConfig config) {
        super(config);
    }

    public BeanMakeGoldDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // true gives CREATE TABLE IF NOT EXISTS, so repeated setup runs do not fail on an existing
        // table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both columns are nullable TEXT, with no primary key or unique constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_MAKE_GOLD\" (" + //
                "\"PACKAGE_NAME\" TEXT," + // 0: packageName
                "\"TITLE\" TEXT);"); // 1: title
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of throwing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_MAKE_GOLD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BeanMakeGold entity) {
        // Clears values from the last entity, so a reused statement does not write the previous
        // row's value where a field is null.
        stmt.clearBindings();

        String packageName = entity.getPackageName();
        if (packageName != null) {
            // A null packageName stays unbound and is stored as NULL. The title is handled the
            // same way in slot 2.
            stmt.bindString(1, packageName);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BeanMakeGold entity) {
        stmt.clearBindings();

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(1, packageName);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null because the rows have no key to read.
        return null;
    }

    @Override
    public BeanMakeGold readEntity(Cursor cursor, int offset) {
        BeanMakeGold entity = new BeanMakeGold();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanMakeGold entity, int offset) {
        // With offset 3, for instance, packageName comes from column 3 and title from column 4.
        // NULL columns give null fields.
        entity.setPackageName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final Void updateKeyAfterInsert(BeanMakeGold entity, long rowId) {
        // No key column: nothing to copy back.
        return null;
    }

    @Override
    public Void getKey(BeanMakeGold entity) {
        return null;
    }

    @Override
    public boolean hasKey(BeanMakeGold entity) {
        // No key column exists, so every entity reports that it has no key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
