/*
 * Maps BeanPushAd to the SQLite table BEAN_PUSH_AD through greenDAO's AbstractDao. The Properties
 * ordinals, the column order in createTable, the 1-based bind indexes in bindValues and the cursor
 * offsets in readEntity all follow the same order, id first and isFullScreen last, so any column
 * change must be made in all four places. The entity has no key (the key type is Void), so the key
 * methods return null or false, and rows are told apart only by their content.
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
 * DAO for table "BEAN_PUSH_AD".
 */
public class BeanPushAdDao extends AbstractDao<BeanPushAd, Void> {

    /**
     * Table name for the SQL below; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "BEAN_PUSH_AD";

    /**
     * Properties of entity BeanPushAd: ordinal = column position, bind index = ordinal + 1.
     */
    public static class Properties {
        /**
         * The fourth argument, false, marks the property as not a primary key; none of these nine
         * properties is one.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "IMG_URL");
        public final static Property TuiType = new Property(5, String.class, "tuiType", false, "TUI_TYPE");
        public final static Property TuiTypeId = new Property(6, String.class, "tuiTypeId", false, "TUI_TYPE_ID");
        public final static Property DisplayTime = new Property(7, long.class, "displayTime", false, "DISPLAY_TIME");
        public final static Property IsFullScreen = new Property(8, boolean.class, "isFullScreen", false, "IS_FULL_SCREEN");
    }

    public BeanPushAdDao(DaoConfig config) {
        super(config);
    }

    public BeanPushAdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BEAN_PUSH_AD"
        // (...), so an existing table is left as it is.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Names are double-quoted, which lets DESC, an SQL keyword, serve as a column name.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_PUSH_AD\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"DESC\" TEXT," + // 2: desc
                "\"URL\" TEXT," + // 3: url
                "\"IMG_URL\" TEXT," + // 4: imgUrl
                "\"TUI_TYPE\" TEXT," + // 5: tuiType
                "\"TUI_TYPE_ID\" TEXT," + // 6: tuiTypeId
                "\"DISPLAY_TIME\" INTEGER NOT NULL," + // 7: displayTime
                "\"IS_FULL_SCREEN\" INTEGER NOT NULL);"); // 8: isFullScreen
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_PUSH_AD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BeanPushAd entity) {
        // Clearing first matters because a statement may be reused: a skipped null string then
        // binds NULL instead of the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the property ordinal: id, ordinal 0, binds to 1.
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }

        String tuiType = entity.getTuiType();
        if (tuiType != null) {
            stmt.bindString(6, tuiType);
        }

        String tuiTypeId = entity.getTuiTypeId();
        if (tuiTypeId != null) {
            stmt.bindString(7, tuiTypeId);
        }
        stmt.bindLong(8, entity.getDisplayTime());
        // SQLite has no boolean type, so the flag is written as 1 or 0; readEntity turns it back
        // with a non-zero test.
        stmt.bindLong(9, entity.getIsFullScreen() ? 1L : 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BeanPushAd entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }

        String tuiType = entity.getTuiType();
        if (tuiType != null) {
            stmt.bindString(6, tuiType);
        }

        String tuiTypeId = entity.getTuiTypeId();
        if (tuiTypeId != null) {
            stmt.bindString(7, tuiTypeId);
        }
        stmt.bindLong(8, entity.getDisplayTime());
        stmt.bindLong(9, entity.getIsFullScreen() ? 1L : 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is no key to read.
        return null;
    }

    @Override
    public BeanPushAd readEntity(Cursor cursor, int offset) {
        BeanPushAd entity = new BeanPushAd();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanPushAd entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTuiType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTuiTypeId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDisplayTime(cursor.getLong(offset + 7));
        // Any non-zero stored value reads back as true.
        entity.setIsFullScreen(cursor.getShort(offset + 8) != 0);
    }

    @Override
    public final Void updateKeyAfterInsert(BeanPushAd entity, long rowId) {
        // No key column: nothing to copy back.
        return null;
    }

    @Override
    public Void getKey(BeanPushAd entity) {
        return null;
    }

    @Override
    public boolean hasKey(BeanPushAd entity) {
        // Returning false tells greenDAO that the entity carries no key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
