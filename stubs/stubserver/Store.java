// Stand-in for the app's own HTTP server (which can't be had): its state, kept in memory for as
// long as the server runs. Only the server's single thread touches it.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Store {

    public static class User {
        public String userId;
        public String username;
        public String nickname;
        public String mobile = "";
        public String countryCode = "86";
        public String passwordHash; // null: no password set
        public String salt;
        public String avatar = "";
        public String regTime;
        public boolean newUser = true;
        public int gold;
        public int ptb;
        public int coupon;
        public int lijin;
        public int sex;
        public String birthday = "";
        public String qq = "";
        public int authStatus; // 0 none, 1 in review, 2 certified, 3 refused
        public String realName = "";
        public String idCard = "";
        public boolean isSvip;
        public long svipTime;
        public boolean clockedIn;
        public int totalClockDays;
        public String birthdayClosed; // MM-dd the birthday greeting was closed on
        public long lastLoginTime;
        public boolean regression; // back after 30 days or more away
        public int awayDays;
        public final Map<String, String> device = new HashMap<>();
    }

    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, User> mUsers = new LinkedHashMap<>(); // by user id
    private final Map<String, String> mTokens = new HashMap<>(); // token -> user id
    private final Map<String, String> mSmsCodes = new HashMap<>(); // phone|type -> code
    private final Map<String, Integer> mActivityViews = new HashMap<>(); // shared activity -> views
    private final Map<String, StubServer.Upload> mFiles = new HashMap<>(); // "id/name" -> file
    private int mNextUserId = 10001;
    private int mNextFileId = 1;
    private final Map<Class<?>, Object> mParts = new HashMap<>(); // each area's own state

    /** The state of one area of the server (catalogue, trades, ...): one object per class, made on first use. */
    public <T> T part(Class<T> type) {
        return type.cast(mParts.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    // ---- users ----

    public User createUser(String username, String mobile, String password) {
        User user = new User();
        user.userId = String.valueOf(mNextUserId++);
        user.username = username;
        user.nickname = username;
        user.mobile = mobile == null ? "" : mobile;
        user.regTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        setPassword(user, password);
        mUsers.put(user.userId, user);
        return user;
    }

    public User userById(String userId) {
        return userId == null ? null : mUsers.get(userId);
    }

    public User userByName(String username) {
        if (username == null || username.isEmpty()) {
            return null;
        }
        for (User user : mUsers.values()) {
            if (username.equals(user.username)) {
                return user;
            }
        }
        return null;
    }

    public User userByMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return null;
        }
        for (User user : mUsers.values()) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    public void deleteUser(User user) {
        dropTokens(user);
        mUsers.remove(user.userId);
    }

    public void setPassword(User user, String password) {
        if (password == null || password.isEmpty()) {
            user.passwordHash = null;
            return;
        }
        user.salt = randomHex(8);
        user.passwordHash = hash(user.salt + password);
    }

    public boolean checkPassword(User user, String password) {
        return user.passwordHash != null && password != null
                && user.passwordHash.equals(hash(user.salt + password));
    }

    // ---- tokens ----

    public String newToken(User user) {
        String token = randomHex(16);
        mTokens.put(token, user.userId);
        return token;
    }

    public User userByToken(String token) {
        return token == null ? null : userById(mTokens.get(token));
    }

    public void dropTokens(User user) {
        mTokens.values().removeIf(id -> id.equals(user.userId));
    }

    // ---- SMS codes (kept, never sent) ----

    public String newSmsCode(String phone, String type) {
        String code = String.valueOf(100000 + mRandom.nextInt(900000));
        mSmsCodes.put(phone + "|" + type, code);
        return code;
    }

    public String getSmsCode(String phone, String type) {
        return mSmsCodes.get(phone + "|" + type);
    }

    /** True if the code is the one sent; a code is good for one use. */
    public boolean useSmsCode(String phone, String type, String code) {
        String key = phone + "|" + type;
        if (code == null || code.isEmpty() || !code.equals(mSmsCodes.get(key))) {
            return false;
        }
        mSmsCodes.remove(key);
        return true;
    }

    // ---- uploaded files, served back under files/ ----

    /** Keeps the file and returns its path below the server root, e.g. "files/3/a.jpg". */
    public String saveFile(StubServer.Upload upload) {
        String name = upload.fileName == null ? "file" : upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = (mNextFileId++) + "/" + name;
        mFiles.put(key, upload);
        return "files/" + key;
    }

    public StubServer.Upload getFile(String key) {
        return mFiles.get(key);
    }

    // ---- statistics ----

    public void logActivity(String activity) {
        mActivityViews.merge(activity, 1, Integer::sum);
    }

    public int getActivityViews(String activity) {
        return mActivityViews.getOrDefault(activity, 0);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        mRandom.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : digest) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
