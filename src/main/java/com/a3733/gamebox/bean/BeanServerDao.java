/*
 * Maps BeanServer to the SQLite table BEAN_SERVER through greenDAO's AbstractDao. The Properties
 * ordinals, the createTable column order, the 1-based bind indexes and the readEntity offsets
 * share one order, id first and today last, so they must change together. The key type is Void, so
 * the key methods return null or false.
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
 * DAO for table "BEAN_SERVER".
 */
public class BeanServerDao extends AbstractDao<BeanServer, Void> {

    public static final String TABLENAME = "BEAN_SERVER";

    /**
     * Properties of entity BeanServer: ordinal = column position, bind index = ordinal + 1.
     */
    public static class Properties {
        /**
         * ID is an ordinary column, not a primary key (the false argument). With no unique
         * constraint, two rows may share an ID.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Newstime = new Property(2, long.class, "newstime", false, "NEWSTIME");
        public final static Property State = new Property(3, String.class, "state", false, "STATE");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property CountdownSecond = new Property(5, long.class, "countdownSecond", false, "COUNTDOWN_SECOND");
        public final static Property Today = new Property(6, boolean.class, "today", false, "TODAY");
    }

    public BeanServerDao(DaoConfig config) {
        super(config);
    }

    public BeanServerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns backed by primitive fields are NOT NULL, because bindValues always binds them;
        // only TITLE and STATE may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_SERVER\" (" + //
                "\"ID\" INTEGER NOT NULL," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"NEWSTIME\" INTEGER NOT NULL," + // 2: newstime
                "\"STATE\" TEXT," + // 3: state
                "\"STATUS\" INTEGER NOT NULL," + // 4: status
                "\"COUNTDOWN_SECOND\" INTEGER NOT NULL," + // 5: countdownSecond
                "\"TODAY\" INTEGER NOT NULL);"); // 6: today
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_SERVER\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BeanServer entity) {
        // Clearing first makes a skipped null title or state bind NULL, rather than a value left
        // from the previous entity on a reused statement.
        stmt.clearBindings();
        // The bind index is the ordinal plus one: id, ordinal 0, binds to 1, and today, ordinal 6,
        // binds to 7.
        stmt.bindLong(1, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getNewstime());

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getCountdownSecond());
        // The boolean is written as 1 or 0, since SQLite has no boolean type.
        stmt.bindLong(7, entity.isToday() ? 1L : 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BeanServer entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getNewstime());

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getCountdownSecond());
        stmt.bindLong(7, entity.isToday() ? 1L : 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public BeanServer readEntity(Cursor cursor, int offset) {
        BeanServer entity = new BeanServer();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanServer entity, int offset) {
        // offset is the cursor index of this entity's first column; with offset 0, ID is read at 0
        // and TODAY at 6. Int and long columns are read directly with no null check, since the
        // schema makes them NOT NULL.
        entity.setId(cursor.getInt(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNewstime(cursor.getLong(offset + 2));
        entity.setState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setCountdownSecond(cursor.getLong(offset + 5));
        // Any non-zero stored value reads back as true.
        entity.setToday(cursor.getShort(offset + 6) != 0);
    }

    @Override
    public final Void updateKeyAfterInsert(BeanServer entity, long rowId) {
        // No key column: nothing to copy back.
        return null;
    }

    @Override
    public Void getKey(BeanServer entity) {
        return null;
    }

    @Override
    public boolean hasKey(BeanServer entity) {
        // false: the entity carries no key, so greenDAO has no key to look rows up by.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
