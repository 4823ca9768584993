package app.service;

import android.text.TextUtils;

import com.a3733.gamebox.bean.DaoSession;
import com.a3733.gamebox.bean.local.BeanUserLogin;
import com.a3733.gamebox.bean.local.BeanUserLoginDao;

/**
 * The accounts used on this device: the login history of the login screen (name and avatar, in
 * the database) and the last login with its password (in the settings, when passwords are kept).
 */
public class AccountStore {

    private static final AccountStore INSTANCE = new AccountStore();

    public static AccountStore getInstance() {
        return INSTANCE;
    }

    /**
     * Remembers an account as the last login; its history entry is added or updated (a null
     * avatar keeps the one stored). A null password is kept as none.
     */
    public void saveAccount(String username, String password, String avatar) {
        // An empty name saves nothing, in the settings or the history.
        if (TextUtils.isEmpty(username)) {
            return;
        }
        AppSettings settings = AppSettings.getInstance();
        // Saved before the database is checked, so the last login is kept even without a session.
        settings.saveLastLogin(username, settings.isSavePassword() ? password : null);

        DaoSession session = DaoManager.getInstance().getDaoSession();
        if (session == null) {
            return;
        }
        BeanUserLoginDao dao = session.getBeanUserLoginDao();
        BeanUserLogin entry = null;
        // The first entry with exactly this name is the one updated.
        for (BeanUserLogin login : dao.loadAll()) {
            if (username.equals(login.getUsername())) {
                entry = login;
                break;
            }
        }
        if (entry == null) {
            entry = new BeanUserLogin();
            entry.setUsername(username);
        }
        if (avatar != null) {
            entry.setIvAvatar(avatar);
        }
        // A found entry is written back over itself; a new one is added.
        dao.insertOrReplace(entry);
    }
}
