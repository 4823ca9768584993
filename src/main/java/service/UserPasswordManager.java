package service;

import android.text.TextUtils;

import app.service.AppSettings;
import app.service.UserManager2;

/**
 * Keeps a password the server has just accepted where this device remembers it: the last login
 * of the login screen, when that is the account and passwords are kept.
 */
public class UserPasswordManager {

    private static final UserPasswordManager INSTANCE = new UserPasswordManager();

    public static UserPasswordManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param password the new password
     * @param confirm  the password typed again; nothing is stored when they differ
     * @param username the account, null for the logged-in one
     */
    public void updatePassword(String password, String confirm, String username) {
        if (TextUtils.isEmpty(password) || !password.equals(confirm)) {
            return;
        }
        if (username == null) {
            username = UserManager2.getInstance().getUsername();
        }
        AppSettings settings = AppSettings.getInstance();
        if (!TextUtils.isEmpty(username) && username.equals(settings.getLastLoginName())
                && settings.isSavePassword()) {
            settings.saveLastLogin(username, password);
        }
    }
}
