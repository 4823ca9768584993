package app.service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import api.ApiCallback;
import api.ApiClient;
import bus.RxBus;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import util.ToastUtil;

/**
 * The login session: the signed-in user and its token, kept in the app's preferences, and the
 * login, register and logout calls that change them. A change of account is posted on the RxBus
 * as {@link UserChangedEvent}.
 */
public class UserManager2 {

    private static final String KEY_USER = "login_user";
    private static final String KEY_TOKEN = "login_token";

    private static final UserManager2 INSTANCE = new UserManager2();

    private final Gson mGson = new Gson();
    private BeanUser mUser;
    private boolean mLoaded;
    /** oneKeyLogin's wait for a login on the screen it opened */
    private Disposable mLoginWait;

    public static UserManager2 getInstance() {
        return INSTANCE;
    }

    /** Posted when the user logs in, logs out or another account takes over. */
    public static class UserChangedEvent {
    }

    public interface LoginListener {
        void onSuccess(BeanUser user);

        void onFailure(String msg);
    }

    public interface LoginCallback {
        void onSuccess(BeanUser user);
    }

    public interface LogoutCallback {
        void onLogout();
    }

    private SharedPreferences prefs() {
        return AppSettings.getInstance().getPreferences();
    }

    private synchronized void load() {
        if (mLoaded) {
            return;
        }
        mLoaded = true;
        String json = prefs().getString(KEY_USER, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                mUser = mGson.fromJson(json, BeanUser.class);
            } catch (Exception e) {
                mUser = null;
            }
        }
        if (mUser != null && TextUtils.isEmpty(mUser.getToken())) {
            mUser.setToken(prefs().getString(KEY_TOKEN, ""));
        }
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    public String getToken() {
        BeanUser user = getCurrentUser();
        return user == null ? "" : user.getToken();
    }

    public synchronized BeanUser getCurrentUser() {
        load();
        return mUser;
    }

    public String getUserId() {
        BeanUser user = getCurrentUser();
        return user == null ? "" : user.getUserId();
    }

    public String getUsername() {
        BeanUser user = getCurrentUser();
        return user == null ? "" : user.getUsername();
    }

    /** The bound phone number, empty when none. */
    public String getMobile2() {
        BeanUser user = getCurrentUser();
        return user == null || user.getMobile() == null ? "" : user.getMobile();
    }

    public int getCountryCode() {
        BeanUser user = getCurrentUser();
        return user == null ? 0 : user.getCountryCode();
    }

    /** Official accounts; they also see the debug entry of the mine page. */
    public boolean isOfficial() {
        BeanUser user = getCurrentUser();
        return user != null && user.getIsOfficial();
    }

    /**
     * Extra rows of the old mine page. No response of the server carries them, so the list is
     * empty and the rows stay hidden.
     */
    public List<BeanAction> getActions() {
        return Collections.emptyList();
    }

    /**
     * Stores the user (null logs out). A user without a token keeps the token of the same
     * account. Posts UserChangedEvent when the account changes.
     */
    public void saveUser(Activity activity, BeanUser user) {
        String oldId;
        boolean wasLoggedIn;
        synchronized (this) {
            load();
            oldId = mUser == null ? "" : mUser.getUserId();
            wasLoggedIn = mUser != null && !TextUtils.isEmpty(mUser.getToken());
            if (user != null && TextUtils.isEmpty(user.getToken()) && mUser != null
                    && TextUtils.equals(oldId, user.getUserId())) {
                user.setToken(mUser.getToken());
            }
            mUser = user;
            SharedPreferences.Editor editor = prefs().edit();
            if (user == null) {
                editor.remove(KEY_USER).remove(KEY_TOKEN);
            } else {
                editor.putString(KEY_USER, mGson.toJson(user)).putString(KEY_TOKEN, user.getToken());
            }
            editor.apply();
        }
        boolean loggedIn = isLoggedIn();
        if (wasLoggedIn != loggedIn || !TextUtils.equals(oldId, getUserId())) {
            RxBus.getDefault().post(new UserChangedEvent());
        }
    }

    /** Merges a balance answer into the stored user and returns it (null when logged out). */
    public BeanUser updateBalance(JBeanBalance.DataBean balance) {
        BeanUser user = getCurrentUser();
        if (user == null || balance == null) {
            return user;
        }
        user.setGold(balance.getGold());
        user.setPtb(balance.getPtb());
        user.setCoupon(balance.getCoupon());
        user.setClockedIn(balance.isClockedIn());
        user.setIsSvip(balance.isSvip());
        user.setSvipTime(balance.getSvipTime());
        saveUser(null, user);
        return user;
    }

    /** Records today's clock-in and the gold it earned. */
    public void clockIn(int gold) {
        BeanUser user = getCurrentUser();
        if (user == null) {
            return;
        }
        user.setGold(user.getGold() + gold);
        user.setClockedIn(true);
        user.setTotalClockDays(user.getTotalClockDays() + 1);
        saveUser(null, user);
    }

    /** Forgets the user and token on this device; the callback runs afterwards. */
    public void logout(Context context, LogoutCallback callback) {
        saveUser(null, null);
        if (callback != null) {
            callback.onLogout();
        }
    }

    /** Fetches the user behind a token; the caller decides whether to keep it. */
    public void loginWithToken(Activity activity, final String token, final LoginListener listener) {
        ApiClient.getInstance().getUserInfoByToken(activity, token, new ApiCallback<JBeanUser>() {
            @Override
            public void onSuccess(JBeanUser result) {
                BeanUser user = result.getData();
                if (user != null && TextUtils.isEmpty(user.getToken())) {
                    user.setToken(token);
                }
                listener.onSuccess(user);
            }

            @Override
            public void onError(int code, String msg) {
                listener.onFailure(msg);
            }
        });
    }

    public void registerWithPhone(Activity activity, String phone, String code, String countryCode,
                                  String password, boolean save, LoginListener listener) {
        ApiClient.getInstance().registerByPhone(phone, code, countryCode, password, activity,
                new SessionCallback(activity, save, listener));
    }

    public void registerWithUsername(Activity activity, String username, String password, boolean save,
                                     LoginListener listener) {
        ApiClient.getInstance().registerByUsername(username, password, activity,
                new SessionCallback(activity, save, listener));
    }

    /** Login of a WeChat account (wxInfoId) that binds the phone checked by the sms code. */
    public void loginWithThirdParty(Activity activity, String phone, String code, String countryCode,
                                    String wxInfoId, LoginListener listener) {
        ApiClient.getInstance().loginAccount(activity, null, null, phone, code, null, countryCode,
                null, wxInfoId, new SessionCallback(activity, true, listener));
    }

    /**
     * Ensures a login: calls back at once when logged in, else opens the login screen and calls
     * back when a login succeeds there. With forceNew the login screen opens anyway.
     */
    public void oneKeyLogin(Activity activity, boolean forceNew, final LoginCallback callback) {
        if (isLoggedIn() && !forceNew) {
            callback.onSuccess(getCurrentUser());
            return;
        }
        final Disposable[] holder = new Disposable[1];
        holder[0] = RxBus.getDefault().toObservable(UserChangedEvent.class)
                .subscribe(new Consumer<UserChangedEvent>() {
                    @Override
                    public void accept(UserChangedEvent event) {
                        if (isLoggedIn()) {
                            RxBus.dispose(holder[0]);
                            callback.onSuccess(getCurrentUser());
                        }
                    }
                });
        mLoginWait = holder[0];
        LoginActivity.startForResult(activity);
    }

    /** The login screen closed: a oneKeyLogin still waiting there ends without a login. */
    public void endLoginWait() {
        RxBus.dispose(mLoginWait);
    }

    /** Keeps the user of a register/login answer and passes it on. */
    private class SessionCallback extends ApiCallback<JBeanUser> {

        private final Activity mActivity;
        private final boolean mSave;
        private final LoginListener mListener;

        SessionCallback(Activity activity, boolean save, LoginListener listener) {
            mActivity = activity;
            mSave = save;
            mListener = listener;
        }

        @Override
        public void onSuccess(JBeanUser result) {
            BeanUser user = result.getData();
            if (mSave && user != null) {
                saveUser(mActivity, user);
            }
            mListener.onSuccess(user);
        }

        @Override
        public void onError(int code, String msg) {
            if (mActivity != null && !TextUtils.isEmpty(msg)) {
                ToastUtil.show(mActivity, msg);
            }
            mListener.onFailure(msg);
        }
    }
}
