/*
 * Maps BeanUser objects to rows of the SQLite table BEAN_USER through greenDAO's AbstractDao,
 * which calls these methods during inserts, updates, loads and refreshes. Each Property ordinal is
 * both the cursor column index, read as offset + ordinal, and one less than the statement bind
 * index, so the schema string, the two bindValues methods and both readEntity methods must keep
 * the same 45-column order. Strings may be stored as SQL NULL, while ints, longs and booleans are
 * NOT NULL, with booleans kept as 1 or 0. Inserting lets SQLite assign _id, and
 * updateKeyAfterInsert writes that key back onto the entity.
 */
package com.a3733.gamebox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "BEAN_USER".
 */
public class BeanUserDao extends AbstractDao<BeanUser, Long> {

    /**
     * Must match the quoted table name used by createTable and dropTable, since queries built from
     * this constant address the same table.
     */
    public static final String TABLENAME = "BEAN_USER";

    /**
     * Properties of entity BeanUser.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, entity field name, primary-key flag and column name;
         * Id is the only property flagged as the key, and its column is "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        /**
         * Boolean properties are stored as INTEGER 1 or 0, so query conditions on them compare
         * against numbers rather than true or false.
         */
        public final static Property AvatarReview = new Property(7, boolean.class, "avatarReview", false, "AVATAR_REVIEW");
        public final static Property Token = new Property(8, String.class, "token", false, "TOKEN");
        public final static Property RegTime = new Property(9, String.class, "regTime", false, "REG_TIME");
        public final static Property IsOfficial = new Property(10, boolean.class, "isOfficial", false, "IS_OFFICIAL");
        public final static Property IsSvip = new Property(11, boolean.class, "isSvip", false, "IS_SVIP");
        public final static Property ClockedIn = new Property(12, boolean.class, "clockedIn", false, "CLOCKED_IN");
        /**
         * For every property, ordinal n is read from cursor column offset + n and bound at
         * statement index n + 1; for example Gold, ordinal 13, is read at offset + 13 and bound at
         * 14.
         */
        public final static Property Gold = new Property(13, int.class, "gold", false, "GOLD");
        public final static Property Ptb = new Property(14, int.class, "ptb", false, "PTB");
        public final static Property Lijin = new Property(15, int.class, "lijin", false, "LIJIN");
        public final static Property Coupon = new Property(16, int.class, "coupon", false, "COUPON");
        public final static Property ExpSum = new Property(17, int.class, "expSum", false, "EXP_SUM");
        public final static Property ExpNext = new Property(18, int.class, "expNext", false, "EXP_NEXT");
        public final static Property ExpLevel = new Property(19, int.class, "expLevel", false, "EXP_LEVEL");
        public final static Property ExpLevelName = new Property(20, String.class, "expLevelName", false, "EXP_LEVEL_NAME");
        public final static Property ExpLevelColor = new Property(21, String.class, "expLevelColor", false, "EXP_LEVEL_COLOR");
        public final static Property ExpLevelImg = new Property(22, String.class, "expLevelImg", false, "EXP_LEVEL_IMG");
        public final static Property PaySum = new Property(23, int.class, "paySum", false, "PAY_SUM");
        public final static Property PayNext = new Property(24, int.class, "payNext", false, "PAY_NEXT");
        public final static Property PayLevel = new Property(25, int.class, "payLevel", false, "PAY_LEVEL");
        public final static Property PayLevelName = new Property(26, String.class, "payLevelName", false, "PAY_LEVEL_NAME");
        public final static Property PayLevelColor = new Property(27, String.class, "payLevelColor", false, "PAY_LEVEL_COLOR");
        public final static Property PayLevelImg = new Property(28, String.class, "payLevelImg", false, "PAY_LEVEL_IMG");
        public final static Property PlayTime = new Property(29, String.class, "playTime", false, "PLAY_TIME");
        public final static Property UserFrom = new Property(30, int.class, "userFrom", false, "USER_FROM");
        public final static Property CountryCode = new Property(31, int.class, "countryCode", false, "COUNTRY_CODE");
        /**
         * The only long-typed non-key field, so it is bound and read as a long while the other
         * numeric fields are read with getInt.
         */
        public final static Property SvipTime = new Property(32, long.class, "svipTime", false, "SVIP_TIME");
        public final static Property IsVisitor = new Property(33, boolean.class, "isVisitor", false, "IS_VISITOR");
        public final static Property TotalClockDays = new Property(34, int.class, "totalClockDays", false, "TOTAL_CLOCK_DAYS");
        public final static Property ExtraGetGold = new Property(35, int.class, "extraGetGold", false, "EXTRA_GET_GOLD");
        public final static Property AuthStatus = new Property(36, int.class, "authStatus", false, "AUTH_STATUS");
        public final static Property WxNickname = new Property(37, String.class, "wxNickname", false, "WX_NICKNAME");
        public final static Property PriceInfo = new Property(38, String.class, "priceInfo", false, "PRICE_INFO");
        public final static Property AgentId = new Property(39, String.class, "agentId", false, "AGENT_ID");
        public final static Property AgentName = new Property(40, String.class, "agentName", false, "AGENT_NAME");
        public final static Property WxInfoId = new Property(41, String.class, "wxInfoId", false, "WX_INFO_ID");
        public final static Property Msg = new Property(42, String.class, "msg", false, "MSG");
        public final static Property IsCwkMember = new Property(43, int.class, "isCwkMember", false, "IS_CWK_MEMBER");
        public final static Property CwkRemainDays = new Property(44, int.class, "cwkRemainDays", false, "CWK_REMAIN_DAYS");
    }

    /**
     * Works without a DaoSession, so the entity gets no session reference from this DAO.
     */
    public BeanUserDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session on to AbstractDao so that session-wide features such as its identity
     * scope and entity attachment can use it.
     */
    public BeanUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get NOT NULL because readEntity reads them without an isNull check;
        // String columns stay nullable and are read back as null. "_id" INTEGER PRIMARY KEY
        // aliases the SQLite rowid, so a row inserted with no bound id receives the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USERNAME\" TEXT," + // 2: username
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"EMAIL\" TEXT," + // 4: email
                "\"MOBILE\" TEXT," + // 5: mobile
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"AVATAR_REVIEW\" INTEGER NOT NULL ," + // 7: avatarReview
                "\"TOKEN\" TEXT," + // 8: token
                "\"REG_TIME\" TEXT," + // 9: regTime
                "\"IS_OFFICIAL\" INTEGER NOT NULL ," + // 10: isOfficial
                "\"IS_SVIP\" INTEGER NOT NULL ," + // 11: isSvip
                "\"CLOCKED_IN\" INTEGER NOT NULL ," + // 12: clockedIn
                "\"GOLD\" INTEGER NOT NULL ," + // 13: gold
                "\"PTB\" INTEGER NOT NULL ," + // 14: ptb
                "\"LIJIN\" INTEGER NOT NULL ," + // 15: lijin
                "\"COUPON\" INTEGER NOT NULL ," + // 16: coupon
                "\"EXP_SUM\" INTEGER NOT NULL ," + // 17: expSum
                "\"EXP_NEXT\" INTEGER NOT NULL ," + // 18: expNext
                "\"EXP_LEVEL\" INTEGER NOT NULL ," + // 19: expLevel
                "\"EXP_LEVEL_NAME\" TEXT," + // 20: expLevelName
                "\"EXP_LEVEL_COLOR\" TEXT," + // 21: expLevelColor
                "\"EXP_LEVEL_IMG\" TEXT," + // 22: expLevelImg
                "\"PAY_SUM\" INTEGER NOT NULL ," + // 23: paySum
                "\"PAY_NEXT\" INTEGER NOT NULL ," + // 24: payNext
                "\"PAY_LEVEL\" INTEGER NOT NULL ," + // 25: payLevel
                "\"PAY_LEVEL_NAME\" TEXT," + // 26: payLevelName
                "\"PAY_LEVEL_COLOR\" TEXT," + // 27: payLevelColor
                "\"PAY_LEVEL_IMG\" TEXT," + // 28: payLevelImg
                "\"PLAY_TIME\" TEXT," + // 29: playTime
                "\"USER_FROM\" INTEGER NOT NULL ," + // 30: userFrom
                "\"COUNTRY_CODE\" INTEGER NOT NULL ," + // 31: countryCode
                "\"SVIP_TIME\" INTEGER NOT NULL ," + // 32: svipTime
                "\"IS_VISITOR\" INTEGER NOT NULL ," + // 33: isVisitor
                "\"TOTAL_CLOCK_DAYS\" INTEGER NOT NULL ," + // 34: totalClockDays
                "\"EXTRA_GET_GOLD\" INTEGER NOT NULL ," + // 35: extraGetGold
                "\"AUTH_STATUS\" INTEGER NOT NULL ," + // 36: authStatus
                "\"WX_NICKNAME\" TEXT," + // 37: wxNickname
                "\"PRICE_INFO\" TEXT," + // 38: priceInfo
                "\"AGENT_ID\" TEXT," + // 39: agentId
                "\"AGENT_NAME\" TEXT," + // 40: agentName
                "\"WX_INFO_ID\" TEXT," + // 41: wxInfoId
                "\"MSG\" TEXT," + // 42: msg
                "\"IS_CWK_MEMBER\" INTEGER NOT NULL ," + // 43: isCwkMember
                "\"CWK_REMAIN_DAYS\" INTEGER NOT NULL );"); // 44: cwkRemainDays
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true
        // it is skipped quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_USER\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BeanUser entity) {
        // Statements are reused for many entities, so old bindings are cleared first; afterwards
        // any parameter this method skips is NULL, which is how null fields reach the database.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so the insert stores NULL in "_id" and SQLite
        // picks the rowid that updateKeyAfterInsert later copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each String is bound only when non-null; an empty string is bound as an empty string and
        // read back as one, not as null.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
        // Booleans become 1L or 0L, matching the getShort(...) != 0 test in readEntity, so true
        // survives a round trip as 1.
        stmt.bindLong(8, entity.getAvatarReview() ? 1L : 0L);

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(9, token);
        }

        String regTime = entity.getRegTime();
        if (regTime != null) {
            stmt.bindString(10, regTime);
        }
        // Bind indices are the property ordinals plus one: IsOfficial has ordinal 10 and goes to
        // parameter 11.
        stmt.bindLong(11, entity.getIsOfficial() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsSvip() ? 1L : 0L);
        stmt.bindLong(13, entity.getClockedIn() ? 1L : 0L);
        // int getters widen to long for bindLong; since the columns are NOT NULL, these are always
        // bound, even when the value is 0.
        stmt.bindLong(14, entity.getGold());
        stmt.bindLong(15, entity.getPtb());
        stmt.bindLong(16, entity.getLijin());
        stmt.bindLong(17, entity.getCoupon());
        stmt.bindLong(18, entity.getExpSum());
        stmt.bindLong(19, entity.getExpNext());
        stmt.bindLong(20, entity.getExpLevel());

        // The index order switches back to nullable strings here; positions 21 to 23 must stay
        // aligned with cursor columns offset + 20 to offset + 22 in readEntity.
        String expLevelName = entity.getExpLevelName();
        if (expLevelName != null) {
            stmt.bindString(21, expLevelName);
        }

        String expLevelColor = entity.getExpLevelColor();
        if (expLevelColor != null) {
            stmt.bindString(22, expLevelColor);
        }

        String expLevelImg = entity.getExpLevelImg();
        if (expLevelImg != null) {
            stmt.bindString(23, expLevelImg);
        }
        stmt.bindLong(24, entity.getPaySum());
        stmt.bindLong(25, entity.getPayNext());
        stmt.bindLong(26, entity.getPayLevel());

        String payLevelName = entity.getPayLevelName();
        if (payLevelName != null) {
            stmt.bindString(27, payLevelName);
        }

        String payLevelColor = entity.getPayLevelColor();
        if (payLevelColor != null) {
            stmt.bindString(28, payLevelColor);
        }

        String payLevelImg = entity.getPayLevelImg();
        if (payLevelImg != null) {
            stmt.bindString(29, payLevelImg);
        }

        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(30, playTime);
        }
        stmt.bindLong(31, entity.getUserFrom());
        stmt.bindLong(32, entity.getCountryCode());
        // The long field is bound at full width; reading it back with getLong keeps values above
        // the int range intact.
        stmt.bindLong(33, entity.getSvipTime());
        // Same 1 or 0 encoding as the other booleans, read back in readEntity with getShort(offset
        // + 33) != 0.
        stmt.bindLong(34, entity.getIsVisitor() ? 1L : 0L);
        stmt.bindLong(35, entity.getTotalClockDays());
        stmt.bindLong(36, entity.getExtraGetGold());
        stmt.bindLong(37, entity.getAuthStatus());

        // Nullable strings from ordinals 37 to 42 fill parameters 38 to 43; a missing value leaves
        // its slot NULL after the clearBindings call above.
        String wxNickname = entity.getWxNickname();
        if (wxNickname != null) {
            stmt.bindString(38, wxNickname);
        }

        String priceInfo = entity.getPriceInfo();
        if (priceInfo != null) {
            stmt.bindString(39, priceInfo);
        }

        String agentId = entity.getAgentId();
        if (agentId != null) {
            stmt.bindString(40, agentId);
        }

        String agentName = entity.getAgentName();
        if (agentName != null) {
            stmt.bindString(41, agentName);
        }

        String wxInfoId = entity.getWxInfoId();
        if (wxInfoId != null) {
            stmt.bindString(42, wxInfoId);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(43, msg);
        }
        // The last two parameters, 44 and 45, complete the 45 placeholders the statement for this
        // table expects; a statement with fewer placeholders would fail on these binds.
        stmt.bindLong(44, entity.getIsCwkMember());
        stmt.bindLong(45, entity.getCwkRemainDays());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BeanUser entity) {
        // Same logic as the DatabaseStatement overload, but for Android's SQLiteStatement; both
        // must bind identical indices, or rows written through one path would be read back
        // shifted.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
        // Encodes the boolean as 1 or 0, just like the other overload, so both paths store the
        // same values.
        stmt.bindLong(8, entity.getAvatarReview() ? 1L : 0L);

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(9, token);
        }

        String regTime = entity.getRegTime();
        if (regTime != null) {
            stmt.bindString(10, regTime);
        }
        stmt.bindLong(11, entity.getIsOfficial() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsSvip() ? 1L : 0L);
        stmt.bindLong(13, entity.getClockedIn() ? 1L : 0L);
        stmt.bindLong(14, entity.getGold());
        stmt.bindLong(15, entity.getPtb());
        stmt.bindLong(16, entity.getLijin());
        stmt.bindLong(17, entity.getCoupon());
        stmt.bindLong(18, entity.getExpSum());
        stmt.bindLong(19, entity.getExpNext());
        stmt.bindLong(20, entity.getExpLevel());

        String expLevelName = entity.getExpLevelName();
        if (expLevelName != null) {
            stmt.bindString(21, expLevelName);
        }

        String expLevelColor = entity.getExpLevelColor();
        if (expLevelColor != null) {
            stmt.bindString(22, expLevelColor);
        }

        String expLevelImg = entity.getExpLevelImg();
        if (expLevelImg != null) {
            stmt.bindString(23, expLevelImg);
        }
        stmt.bindLong(24, entity.getPaySum());
        stmt.bindLong(25, entity.getPayNext());
        stmt.bindLong(26, entity.getPayLevel());

        String payLevelName = entity.getPayLevelName();
        if (payLevelName != null) {
            stmt.bindString(27, payLevelName);
        }

        String payLevelColor = entity.getPayLevelColor();
        if (payLevelColor != null) {
            stmt.bindString(28, payLevelColor);
        }

        String payLevelImg = entity.getPayLevelImg();
        if (payLevelImg != null) {
            stmt.bindString(29, payLevelImg);
        }

        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(30, playTime);
        }
        stmt.bindLong(31, entity.getUserFrom());
        stmt.bindLong(32, entity.getCountryCode());
        // Binds the long field at index 33, matching ordinal 32 read with getLong.
        stmt.bindLong(33, entity.getSvipTime());
        stmt.bindLong(34, entity.getIsVisitor() ? 1L : 0L);
        stmt.bindLong(35, entity.getTotalClockDays());
        stmt.bindLong(36, entity.getExtraGetGold());
        stmt.bindLong(37, entity.getAuthStatus());

        String wxNickname = entity.getWxNickname();
        if (wxNickname != null) {
            stmt.bindString(38, wxNickname);
        }

        String priceInfo = entity.getPriceInfo();
        if (priceInfo != null) {
            stmt.bindString(39, priceInfo);
        }

        String agentId = entity.getAgentId();
        if (agentId != null) {
            stmt.bindString(40, agentId);
        }

        String agentName = entity.getAgentName();
        if (agentName != null) {
            stmt.bindString(41, agentName);
        }

        String wxInfoId = entity.getWxInfoId();
        if (wxInfoId != null) {
            stmt.bindString(42, wxInfoId);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(43, msg);
        }
        // Closes the row with the two int fields at parameters 44 and 45, in the same order as the
        // other overload.
        stmt.bindLong(44, entity.getIsCwkMember());
        stmt.bindLong(45, entity.getCwkRemainDays());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which lets AbstractDao read
        // the key from rows that hold other columns first; a NULL "_id" gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BeanUser readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row using the constructor's positional order, which
        // must follow the ordinals; for example, if offset is 5, gold comes from column 18. NOT
        // NULL columns are read without an isNull check, and booleans are true for any non-zero
        // stored value.
        BeanUser entity = new BeanUser(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
                cursor.getShort(offset + 7) != 0, // avatarReview
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // token
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // regTime
                cursor.getShort(offset + 10) != 0, // isOfficial
                cursor.getShort(offset + 11) != 0, // isSvip
                cursor.getShort(offset + 12) != 0, // clockedIn
                cursor.getInt(offset + 13), // gold
                cursor.getInt(offset + 14), // ptb
                cursor.getInt(offset + 15), // lijin
                cursor.getInt(offset + 16), // coupon
                cursor.getInt(offset + 17), // expSum
                cursor.getInt(offset + 18), // expNext
                cursor.getInt(offset + 19), // expLevel
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // expLevelName
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // expLevelColor
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // expLevelImg
                cursor.getInt(offset + 23), // paySum
                cursor.getInt(offset + 24), // payNext
                cursor.getInt(offset + 25), // payLevel
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // payLevelName
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // payLevelColor
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // payLevelImg
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // playTime
                cursor.getInt(offset + 30), // userFrom
                cursor.getInt(offset + 31), // countryCode
                cursor.getLong(offset + 32), // svipTime
                cursor.getShort(offset + 33) != 0, // isVisitor
                cursor.getInt(offset + 34), // totalClockDays
                cursor.getInt(offset + 35), // extraGetGold
                cursor.getInt(offset + 36), // authStatus
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // wxNickname
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // priceInfo
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // agentId
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // agentName
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // wxInfoId
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // msg
                cursor.getInt(offset + 43), // isCwkMember
                cursor.getInt(offset + 44) // cwkRemainDays
        );
        // The caller decides what to do with the new object, such as putting it into the session's
        // identity scope; this method only maps the columns.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanUser entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, so after a refresh no
        // field keeps its old value; a NULL string column sets the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Reads the boolean column as a short and treats any non-zero value as true, so both 1 and
        // a stray 2 map to true.
        entity.setAvatarReview(cursor.getShort(offset + 7) != 0);
        entity.setToken(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRegTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsOfficial(cursor.getShort(offset + 10) != 0);
        entity.setIsSvip(cursor.getShort(offset + 11) != 0);
        entity.setClockedIn(cursor.getShort(offset + 12) != 0);
        entity.setGold(cursor.getInt(offset + 13));
        entity.setPtb(cursor.getInt(offset + 14));
        entity.setLijin(cursor.getInt(offset + 15));
        entity.setCoupon(cursor.getInt(offset + 16));
        entity.setExpSum(cursor.getInt(offset + 17));
        entity.setExpNext(cursor.getInt(offset + 18));
        entity.setExpLevel(cursor.getInt(offset + 19));
        entity.setExpLevelName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setExpLevelColor(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setExpLevelImg(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPaySum(cursor.getInt(offset + 23));
        entity.setPayNext(cursor.getInt(offset + 24));
        entity.setPayLevel(cursor.getInt(offset + 25));
        entity.setPayLevelName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPayLevelColor(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPayLevelImg(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPlayTime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUserFrom(cursor.getInt(offset + 30));
        entity.setCountryCode(cursor.getInt(offset + 31));
        // Uses getLong for the long field, so a stored value above the int range is not truncated
        // the way getInt would truncate it.
        entity.setSvipTime(cursor.getLong(offset + 32));
        entity.setIsVisitor(cursor.getShort(offset + 33) != 0);
        entity.setTotalClockDays(cursor.getInt(offset + 34));
        entity.setExtraGetGold(cursor.getInt(offset + 35));
        entity.setAuthStatus(cursor.getInt(offset + 36));
        entity.setWxNickname(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setPriceInfo(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setAgentId(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setAgentName(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setWxInfoId(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setMsg(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setIsCwkMember(cursor.getInt(offset + 43));
        // The last read is column offset + 44, so the cursor must have at least offset + 45
        // columns for this entity.
        entity.setCwkRemainDays(cursor.getInt(offset + 44));
    }

    @Override
    public final Long updateKeyAfterInsert(BeanUser entity, long rowId) {
        // rowId is the rowid SQLite returned for the insert, and since "_id" aliases the rowid,
        // the entity's id now equals its stored key; returning it lets AbstractDao register the
        // entity under that key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BeanUser entity) {
        // A null entity gives a null key instead of an exception, so callers can look up keys
        // without checking first.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanUser entity) {
        // An entity counts as keyed once its id is set, either by the caller before insert or by
        // updateKeyAfterInsert afterwards.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates and refreshes for this entity; readEntity
        // with an existing entity is the read side of that.
        return true;
    }

}
