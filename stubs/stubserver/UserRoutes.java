// Stand-in for the app's own HTTP server (which can't be had): accounts. SMS codes, registration,
// login, passwords and the user's own info; JSON names are those of the app's beans (BeanUser,
// JBeanBalance, ...).
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer.Request;
import stubserver.Store.User;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;

public class UserRoutes {

    // api/sms/send "type" values the app uses
    public static final String SMS_LOGIN = "1";
    public static final String SMS_REGISTER = "2";
    public static final String SMS_RESET_PASSWORD = "4";
    public static final String SMS_BIND_PHONE = "5";
    public static final String SMS_UNBIND_PHONE = "6";
    public static final String SMS_CANCEL_ACCOUNT = "9";

    public static final int NOT_LOGGED_IN = -2;
    public static final int NEED_PHONE = -8; // the app asks the user to bind a phone first

    public static void register(StubServer server) {
        server.route("api/sms/send", r -> sendSms(r));
        server.route("api/user/register", r -> register(r));
        server.route("api/user/login", r -> login(r));
        server.route("api/user/info", r -> info(r));
        server.route("api/user/infoEx", r -> withUser(r, user -> {
            Map<String, Object> ex = userEx(user);
            String cardImg = r.store.part(CardImages.class).byUser.get(user.userId);
            ex.put("cardImgList", cardImg == null ? new ArrayList<String>() : Arrays.asList(cardImg));
            if ("1".equals(r.get("hint"))) { // the texts of the verification page
                ex.put("hint1", user.authStatus == 2 ? "您已完成实名认证" : "根据国家相关规定，游戏用户须完成实名认证");
                ex.put("hint2", "实名信息仅用于身份核验和防沉迷，不会提供给第三方");
            }
            return ok(ex);
        }));
        server.route("api/user/submitUserInfo", r -> withUser(r, user -> {
            user.device.put("deviceid", r.get("deviceid", ""));
            user.device.put("imei", r.get("imei", ""));
            user.device.put("androidid", r.get("androidid", ""));
            return ok(null);
        }));
        server.route("api/user/resetPassword", r -> resetPassword(r));
        server.route("api/user/changePassword", r -> withUser(r, user -> {
            if (user.passwordHash != null && !r.store.checkPassword(user, r.get("password"))) {
                return fail(0, "原密码错误");
            }
            String error = checkPassword(r.get("newPassword"));
            if (error != null) {
                return fail(0, error);
            }
            r.store.setPassword(user, r.get("newPassword"));
            return reply(1, "密码修改成功", null);
        }));
        server.route("api/user/setPassword", r -> withUser(r, user -> {
            String error = checkPassword(r.get("password"));
            if (error != null) {
                return fail(0, error);
            }
            r.store.setPassword(user, r.get("password"));
            return reply(1, "密码设置成功", null);
        }));
        server.route("api/user/hasPwd", r -> withUser(r, user ->
                user.passwordHash != null ? ok(null) : fail(0, "未设置密码")));
        server.route("api/user/balance", r -> withUser(r, user -> ok(balance(user))));

        // profile
        server.route("api/user/changeAvatar", r -> withUser(r, user -> {
            user.avatar = r.get("avatar", "");
            return reply(1, "头像已更新", beanUser(user, r.get("token")));
        }));
        server.route("api/user/changeInfo", r -> withUser(r, user -> {
            String nickname = r.get("nickname", "").trim();
            if (nickname.length() < 2 || nickname.length() > 16) {
                return fail(0, "昵称须为2-16个字");
            }
            user.nickname = nickname;
            return reply(1, "昵称已修改", beanUser(user, r.get("token")));
        }));
        // the app sends all three fields; sex 0 and an empty birthday or QQ leave them as they are
        server.route("api/user/changeInfoEx", r -> withUser(r, user -> {
            String birthday = r.get("birthday", "");
            String qq = r.get("qq", "");
            if (!birthday.isEmpty() && toDay(birthday) == null) {
                return fail(0, "生日格式不正确");
            }
            if (!qq.isEmpty() && !qq.matches("[1-9]\\d{3,11}")) {
                return fail(0, "请输入正确的QQ号");
            }
            int sex = r.getInt("sex", 0);
            if (sex == 1 || sex == 2 || sex == 3) {
                user.sex = sex;
            }
            if (!birthday.isEmpty()) {
                user.birthday = toDay(birthday);
            }
            if (!qq.isEmpty()) {
                user.qq = qq;
            }
            return reply(1, "资料已保存", userEx(user));
        }));

        // account security
        server.route("api/user/bindPhone", r -> withUser(r, user -> {
            String phone = r.get("phone", "");
            Store.User owner = r.store.userByMobile(phone);
            if (owner != null && owner != user) {
                return fail(0, "该手机号已绑定其他账号");
            }
            if (!r.store.useSmsCode(phone, SMS_BIND_PHONE, r.get("code"))) {
                return fail(0, "验证码错误");
            }
            user.mobile = phone;
            user.countryCode = r.get("countryCode", "86");
            return reply(1, "绑定成功", null);
        }));
        server.route("api/user/unbindPhone", r -> withUser(r, user -> {
            String phone = r.get("phone", "");
            if (user.mobile.isEmpty() || !user.mobile.equals(phone)) {
                return fail(0, "该手机号不是当前绑定的手机号");
            }
            if (!r.store.useSmsCode(phone, SMS_UNBIND_PHONE, r.get("code"))) {
                return fail(0, "验证码错误");
            }
            user.mobile = "";
            return reply(1, "解绑成功", null);
        }));
        server.route("api/user/cancelUser", r -> withUser(r, user -> {
            if (user.mobile.isEmpty()) {
                return fail(NEED_PHONE, "请先绑定手机号");
            }
            if (!r.store.useSmsCode(user.mobile, SMS_CANCEL_ACCOUNT, r.get("code"))) {
                return fail(0, "验证码错误");
            }
            r.store.deleteUser(user);
            return reply(1, "账号已注销", null);
        }));
        server.route("api/user/certification", r -> withUser(r, user -> {
            String realName = r.get("realName", "").trim();
            String idCard = r.get("idCard", "").trim().toUpperCase();
            if (realName.length() < 2 || !isIdCard(idCard)) {
                return fail(0, "姓名或身份证号不正确");
            }
            certify(user, realName, idCard);
            user.authStatus = 2; // certified
            return reply(1, "认证成功", "");
        }));
        // with a photo of the card: kept for review (status 1), which no one here carries out
        server.route("api/user/imgCertification", r -> withUser(r, user -> {
            String realName = r.get("realName", "").trim();
            String idCard = r.get("idCard", "").trim().toUpperCase();
            if (r.get("cardImg", "").isEmpty()) {
                return fail(0, "请上传身份证照片");
            }
            if (realName.length() < 2 || !isIdCard(idCard)) {
                return fail(0, "姓名或身份证号不正确");
            }
            certify(user, realName, idCard);
            user.authStatus = 1;
            r.store.part(CardImages.class).byUser.put(user.userId, r.get("cardImg"));
            return reply(1, "已提交，请等待审核", "");
        }));
    }

    /** The photo of the ID card each user sent for review (imgCertification), by user id. */
    public static class CardImages {
        final Map<String, String> byUser = new HashMap<>();
    }

    /** Name and number of a verified user; the number gives the birthday and the sex (1 female, 2 male). */
    static void certify(User user, String realName, String idCard) {
        user.realName = realName;
        user.idCard = idCard;
        user.birthday = idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
        user.sex = (idCard.charAt(16) - '0') % 2 == 1 ? 2 : 1;
    }

    /** "2000-3-7" as "2000-03-07", or null if it is no past date. */
    static String toDay(String date) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("y-M-d");
            in.setLenient(false);
            Date day = in.parse(date);
            return day.after(new Date()) ? null : new SimpleDateFormat("yyyy-MM-dd").format(day);
        } catch (ParseException e) {
            return null;
        }
    }

    /** An 18-digit resident ID number with a valid check character. */
    static boolean isIdCard(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    interface UserRoute {
        Map<String, Object> handle(User user) throws Exception;
    }

    /** Runs the route for the logged-in user, or answers -2 when the token is missing or unknown. */
    static Map<String, Object> withUser(Request r, UserRoute route) throws Exception {
        User user = r.user();
        if (user == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        return route.handle(user);
    }

    static Map<String, Object> sendSms(Request r) {
        String phone = r.get("phone", "");
        String type = r.get("type", "");
        if (!phone.matches("\\d{5,15}")) {
            return fail(0, "请输入正确的手机号");
        }
        if (SMS_REGISTER.equals(type) && r.store.userByMobile(phone) != null) {
            return fail(0, "该手机号已注册");
        }
        if (SMS_RESET_PASSWORD.equals(type) && r.store.userByMobile(phone) == null) {
            return fail(0, "该手机号未注册");
        }
        r.store.newSmsCode(phone, type);
        return reply(1, "验证码已发送", null);
    }

    static Map<String, Object> register(Request r) {
        String phone = r.get("phone", "");
        String username = r.get("username", "");
        String password = r.get("password", "");
        if (!phone.isEmpty()) {
            // by phone: the code proves the number; the password may come later
            if (r.store.userByMobile(phone) != null) {
                return fail(0, "该手机号已注册");
            }
            if (!r.store.useSmsCode(phone, SMS_REGISTER, r.get("code"))) {
                return fail(0, "验证码错误");
            }
            if (username.isEmpty()) {
                username = phone;
            }
        } else {
            if (!username.matches("[A-Za-z0-9_]{4,20}")) {
                return fail(0, "用户名须为4-20位字母、数字或下划线");
            }
            String error = checkPassword(password);
            if (error != null) {
                return fail(0, error);
            }
        }
        if (r.store.userByName(username) != null) {
            return fail(0, "用户名已存在");
        }
        User user = r.store.createUser(username, phone, password);
        user.countryCode = r.get("countryCode", "86");
        user.lastLoginTime = System.currentTimeMillis();
        Map<String, Object> data = beanUser(user, r.store.newToken(user));
        user.newUser = false;
        return reply(1, "注册成功", data);
    }

    static Map<String, Object> login(Request r) {
        String username = r.get("username", "");
        String phone = r.get("phone", "");
        User user;
        if (!username.isEmpty()) {
            user = r.store.userByName(username);
            if (user == null) {
                user = r.store.userByMobile(username);
            }
            if (user == null || !r.store.checkPassword(user, r.get("password"))) {
                return fail(0, "用户名或密码错误");
            }
        } else if (!phone.isEmpty()) {
            if (!r.store.useSmsCode(phone, SMS_LOGIN, r.get("code"))) {
                return fail(0, "验证码错误");
            }
            user = r.store.userByMobile(phone);
            if (user == null) {
                // a verified number that has no account yet gets one
                user = r.store.createUser(phone, phone, null);
                user.countryCode = r.get("countryCode", "86");
            }
        } else if (!r.get("wxCode", "").isEmpty()) {
            return fail(0, "暂不支持微信登录");
        } else if (!r.get("phoneToken", "").isEmpty()) {
            return fail(0, "暂不支持本机号码一键登录");
        } else {
            return fail(0, "请输入用户名和密码");
        }
        long now = System.currentTimeMillis();
        user.awayDays = user.lastLoginTime > 0 ? (int) ((now - user.lastLoginTime) / (24L * 3600 * 1000)) : 0;
        user.regression = user.awayDays >= 30;
        user.lastLoginTime = now;
        Map<String, Object> data = beanUser(user, r.store.newToken(user));
        user.newUser = false;
        return reply(1, "登录成功", data);
    }

    static Map<String, Object> info(Request r) {
        String token = r.get("token");
        User user = r.user();
        if (user == null) {
            // returnErr=0: a plain "nobody" so the app quietly clears its stored user
            return "1".equals(r.get("returnErr")) ? fail(NOT_LOGGED_IN, "登录已失效，请重新登录") : ok(null);
        }
        return ok(beanUser(user, token));
    }

    static Map<String, Object> resetPassword(Request r) {
        String phone = r.get("phone", "");
        User user = r.store.userByMobile(phone);
        if (user == null) {
            return fail(0, "该手机号未注册");
        }
        if (!r.store.useSmsCode(phone, SMS_RESET_PASSWORD, r.get("code"))) {
            return fail(0, "验证码错误");
        }
        String error = checkPassword(r.get("password"));
        if (error != null) {
            return fail(0, error);
        }
        r.store.setPassword(user, r.get("password"));
        r.store.dropTokens(user);
        return reply(1, "密码已重置，请重新登录", null);
    }

    static String checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            return "密码须为6-20位";
        }
        return null;
    }

    /** BeanUser */
    public static Map<String, Object> beanUser(User user, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", user.userId);
        m.put("username", user.username);
        m.put("nickname", user.nickname);
        m.put("email", "");
        m.put("mobile", user.mobile);
        m.put("avatar", user.avatar);
        m.put("avatar_review", false);
        m.put("token", token);
        m.put("new_user", user.newUser);
        m.put("reg_time", user.regTime);
        m.put("is_official", false);
        m.put("is_svip", user.isSvip);
        m.put("clocked_in", user.clockedIn);
        m.put("gold", user.gold);
        m.put("ptb", user.ptb);
        m.put("lijin", user.lijin);
        m.put("coupon", user.coupon);
        m.put("user_from", 1);
        m.put("country_code", parseInt(user.countryCode, 86));
        m.put("sviptime", user.svipTime);
        m.put("is_visitor", false);
        m.put("total_clock_days", user.totalClockDays);
        m.put("auth_status", user.authStatus);
        return m;
    }

    /** BeanUserEx; the birthday in epoch milliseconds, "0" when unset */
    public static Map<String, Object> userEx(User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sex", user.sex);
        m.put("birthday", birthdayMillis(user.birthday));
        m.put("qq", user.qq);
        m.put("auth_status", user.authStatus);
        m.put("realName", user.realName);
        m.put("idCard", user.idCard);
        return m;
    }

    static String birthdayMillis(String day) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime());
        } catch (Exception e) {
            return "0";
        }
    }

    /** JBeanBalance.DataBean */
    public static Map<String, Object> balance(User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coupon", user.coupon);
        m.put("gold", user.gold);
        m.put("ptb", user.ptb);
        m.put("clocked_in", user.clockedIn);
        m.put("is_svip", user.isSvip);
        m.put("sviptime", user.svipTime);
        return m;
    }

    static int parseInt(String s, int defaultValue) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
