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
     * @param account  the account whose password changed (a user name or phone, as typed at login)
     * @param password the new password
     * @param username the account's user name, null for the logged-in one
     */
    public void updatePassword(String account, String password, String username) {
        if (TextUtils.isEmpty(password)) {
            return;
        }
        if (username == null) {
            username = UserManager2.getInstance().getUsername();
        }
        AppSettings settings = AppSettings.getInstance();
        String lastLogin = settings.getLastLoginName();
        if (!TextUtils.isEmpty(lastLogin) && (lastLogin.equals(account) || lastLogin.equals(username))
                && settings.isSavePassword()) {
            settings.saveLastLogin(lastLogin, password);
        }
    }
}
