/*
 * Holds one greenDAO session for the app's database file; init creates it, and getDaoSession
 * returns null until init has run.
 */
package app.service;

import android.content.Context;

import com.a3733.gamebox.bean.DaoMaster;
import com.a3733.gamebox.bean.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's greenDAO database once (App.onCreate) and hands out its session.
 */
public class DaoManager {

    public static final String DB_NAME = "gamebox.db";

    private static final DaoManager INSTANCE = new DaoManager();

    private DaoSession mDaoSession;

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized together with the null check means repeated or concurrent calls open the
     * database only once.
     */
    public synchronized void init(Context context) {
        if (mDaoSession != null) {
            return;
        }
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version changes,
        // so rows stored before an upgrade are lost.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        Database db = helper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
