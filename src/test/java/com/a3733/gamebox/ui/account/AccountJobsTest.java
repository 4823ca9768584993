/*
 * Walks the account screens against the server: password and SMS-code login, logout, token
 * broadcasts to a game, a login-gated link, registration, password reset, profile edits, phone
 * bind and unbind, account closing, real-name verification and ApiClient's error codes. Each test
 * starts logged out, with Butter Knife's click guard re-enabled and the last token-error time
 * cleared. Screens are built with open and followed into with next. tap advances the looper past
 * the one-second click throttles and waits real time when the same view is tapped twice. sms reads
 * codes back from the server, and logIn saves a user with a fresh server token straight into
 * UserManager2, skipping the login screen.
 */
package com.a3733.gamebox.ui.account;

import static com.a3733.gamebox.ScreenTestSupport.server;
import static com.a3733.gamebox.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;
import com.a3733.gamebox.widget.dialog.CertificationCommitDialog;
import com.a3733.gamebox.widget.dialog.CloseAccountDialog;
import com.a3733.gamebox.widget.dialog.UnBindPhoneTipDialog;
import com.google.gson.JsonParser;
import com.xyzx.zxsq.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;
import app.service.AppSettings;
import app.service.UserManager2;
import stubserver.Store;

/**
 * The account jobs through their own screens against the replacement server: log in and out,
 * register, reset the password, edit the profile, bind/unbind a phone and close the account,
 * real-name verification; and where the error codes of the server lead.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ScreenTestSupport {

    @Before
    public void loggedOut() throws Exception {
        // Saving a null user is the logged-out starting point every test assumes.
        UserManager2.getInstance().saveUser(null, null);
        // Butter Knife's fast-click guard is static, and its re-enabling is lost when a test ends before the looper runs it
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Forcing the guard to true lets this test's first click through even if the previous test
        // left it false.
        enabled.setBoolean(null, true);
        // Zeroing the field keeps an earlier test's token-error time from carrying over.
        ApiClient.getInstance().lastTokenErrorTime = 0;
        // the device id the splash screen stores (uploads send it)
        AppSettings.getInstance().ensureUuid(RuntimeEnvironment.getApplication());
    }

    @Test
    public void logInWithWrongThenRightPasswordAndBySmsCodeThenLogOut() throws Exception {
        // The server's user is created directly, with name, phone and password in that order.
        server.getStore().createUser("player20", "13900000020", "secret20");

        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.etUsername, "player20");
        type(login, R.id.etPassword, "wrong-one");
        ((CheckBox) login.findViewById(R.id.cbCheck)).setChecked(true);
        tap(login, R.id.btnLogin);
        // String.valueOf turns a missing toast into "null", so the condition is false rather than
        // throwing.
        waitFor("用户名或密码错误", () -> "用户名或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserManager2.getInstance().isLoggedIn());

        type(login, R.id.etPassword, "secret20");
        tap(login, R.id.btnLogin);
        waitFor("login to finish", login::isFinishing);
        // RESULT_OK on the finished login screen tells its caller the login worked.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("player20", UserManager2.getInstance().getCurrentUser().getNickname());

        SettingsActivity settings = open(SettingsActivity.class, null);
        tap(settings, R.id.btnLogout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work queued by the confirm button before the logged-in check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserManager2.getInstance().isLoggedIn());

        // the SMS-code login, from the login page's link
        login = open(LoginActivity.class, null);
        tap(login, R.id.tvCodeLogin);
        LoginVerifyCodeActivity byCode = (LoginVerifyCodeActivity) next(login);
        type(byCode, R.id.etPhone, "13900000020");
        tap(byCode, R.id.btnGetCode);
        // The SMS type tags used in this class are 1 for login, 2 register, 4 reset, 5 bind, 6
        // unbind and 9 close.
        type(byCode, R.id.etSecurityCode, sms("13900000020", "1"));
        tap(byCode, R.id.btnLogin);
        waitFor("byCode to finish", byCode::isFinishing);
        assertEquals("player20", UserManager2.getInstance().getUsername());
    }

    /** A game's link gets the token for its own package only; opened without a link the page names none. */
    @Test
    public void anAuthorizationGoesOnlyToThePackageTheLinkNames() throws Exception {
        login("player27");
        java.util.List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        open(AuthorizationActivity.class, new Intent().setData(Uri.parse("game://auth?action=game.LOGIN&packageName=com.game")));
        // The broadcast goes only to the package the link names and carries the current token.
        assertEquals("com.game", sent.get(0).getPackage());
        assertEquals(UserManager2.getInstance().getToken(), sent.get(0).getStringExtra("token"));
        open(AuthorizationActivity.class, new Intent().setData(Uri.parse("game://auth?action=game.LOGIN")));
        // The size staying 1 shows that the link without a packageName broadcast nothing.
        assertEquals("sent with no package", 1, sent.size());

        // without link data, not the task's root, privacy tips off: the button sends nothing
        AppSettings.getInstance().setShowPrivacyAndPermissionTips(false);
        tap(notTaskRoot(), R.id.tvBtn);
        assertEquals(1, sent.size());
        // logged out, the same open goes on to the main page
        UserManager2.getInstance().saveUser(null, null);
        // Logged out, the page finishes as soon as it opens.
        assertTrue(notTaskRoot().isFinishing());
        AppSettings.getInstance().setShowPrivacyAndPermissionTips(true);
    }

    /** A link that waits for a login opens after a login on the screen it opened, and is dropped when that screen closes without one. */
    @Test
    public void aLinkWaitingForALoginEndsWithItsLoginScreen() throws Exception {
        Intent link = new Intent().putExtra("main_with_data", "game://auth?action=game.LOGIN");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        next(main, LoginActivity.class);
        // Logging in while the login screen is open lets main start the waiting link, whose data
        // string must equal the link.
        login("player36");
        assertEquals("game://auth?action=game.LOGIN", shadowOf(main).getNextStartedActivity().getDataString());

        UserManager2.getInstance().saveUser(null, null);
        main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        next(main, LoginActivity.class).finish(); // back: a screen over another closes
        login("player37");
        // Null means a login made after the login screen closed starts no link.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static AuthorizationActivity notTaskRoot() {
        org.robolectric.android.controller.ActivityController<AuthorizationActivity> page =
                Robolectric.buildActivity(AuthorizationActivity.class);
        // The flag is set on the activity before setup, so onCreate already sees that it is not
        // the task root.
        shadowOf(page.get()).setIsTaskRoot(false);
        return page.setup().get();
    }

    @Test
    public void registerByPhoneWithTheSmsCodeThenSetAPassword() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, null);
        type(register, R.id.etPhone, "13900000021");
        tap(register, R.id.btnGetCode);
        // a wrong code is refused and nobody is logged in
        type(register, R.id.etSecurityCode, "000000");
        ((CheckBox) register.findViewById(R.id.cbCheck)).setChecked(true);
        // The real code is fetched while the wrong one is still typed, so the first submit carries
        // "000000" and the real code waits for the retry.
        String code = sms("13900000021", "2");
        tap(register, R.id.btnOk);
        waitFor("验证码错误", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserManager2.getInstance().isLoggedIn());

        type(register, R.id.etSecurityCode, code);
        tap(register, R.id.btnOk);
        waitFor("register to finish", register::isFinishing);
        assertEquals("13900000021", UserManager2.getInstance().getMobile2());

        // The register screen started the password screen, which opens already logged in as the
        // new phone user.
        SettingPasswordActivity setPassword = (SettingPasswordActivity) next(register);
        type(setPassword, R.id.etPassword, "secret21");
        type(setPassword, R.id.etSurePassword, "secret21");
        tap(setPassword, R.id.btnOk);
        waitFor("setPassword to finish", setPassword::isFinishing);
        Store.User user = server.getStore().userByMobile("13900000021");
        // The new password is checked in the server's store, not through another login.
        assertTrue(server.getStore().checkPassword(user, "secret21"));
    }

    @Test
    public void resetPasswordBySmsCodeAndTheOldTokenIsRefused() throws Exception {
        Store.User user = server.getStore().createUser("player22", "13900000022", "secret22");
        // logIn skips the login screen, so the reset below runs on a logged-in session whose token
        // it then invalidates.
        logIn(user);

        ResetPasswordActivity reset = open(ResetPasswordActivity.class, null);
        type(reset, R.id.etPhone, "13900000022");
        tap(reset, R.id.btnGetCode);
        type(reset, R.id.etSecurityCode, sms("13900000022", "4"));
        type(reset, R.id.etPassword, "newpass22");
        tap(reset, R.id.btnOk);
        waitFor("reset to finish", reset::isFinishing);
        assertEquals("密码已重置，请重新登录", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.getStore().checkPassword(user, "newpass22"));

        // the token of before the reset: -2, the app logs out and opens the login page
        MyProfileActivity profile = open(MyProfileActivity.class, null);
        // The wait ends only once the profile's request with the old token has logged the app out.
        waitFor("the logout", () -> !UserManager2.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editProfileAvatarNicknameAndQQ() throws Exception {
        logIn(server.getStore().createUser("player23", "13900000023", "secret23"));
        MyProfileActivity profile = open(MyProfileActivity.class, null);

        tap(profile, R.id.itemNickname);
        Dialog nickname = ShadowDialog.getLatestDialog();
        ((EditText) nickname.findViewById(R.id.edtNickname)).setText("新昵称");
        nickname.findViewById(R.id.btnCommit).performClick();
        // rightText reads the setting item's right-hand text, which changes only after the commit
        // has gone through.
        waitFor("新昵称", () -> "新昵称".equals(rightText(profile, R.id.itemNickname)));

        tap(profile, R.id.itemQQNum);
        Dialog qq = ShadowDialog.getLatestDialog();
        ((EditText) qq.findViewById(R.id.edtQQNum)).setText("123456789");
        qq.findViewById(R.id.btnCommit).performClick();
        waitFor("123456789", () -> "123456789".equals(rightText(profile, R.id.itemQQNum)));

        // the avatar: a picture picked in the gallery is uploaded, then set
        tap(profile, R.id.itemAvatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.llGallery).performClick();
        // The gallery choice starts an activity for result; that request is answered with the
        // picture's file uri.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        File picture = new File(profile.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 40 PNG is written to the cache, so the upload carries real image data.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The avatar url containing "/files/" marks the server's upload path; the store's avatar
        // must then equal the app's.
        waitFor("the uploaded avatar", () -> UserManager2.getInstance().getCurrentUser().getAvatar().contains("/files/"));
        Store.User user = server.getStore().userByName("player23");
        assertEquals("新昵称", user.nickname);
        assertEquals(user.avatar, UserManager2.getInstance().getCurrentUser().getAvatar());
    }

    @Test
    public void bindAndUnbindAPhoneThenCloseTheAccount() throws Exception {
        // The user is created with no phone, so closing the account is refused first.
        Store.User user = server.getStore().createUser("player24", null, "secret24");
        logIn(user);
        AccountSafeActivity safe = open(AccountSafeActivity.class, null);

        // closing needs a bound phone: -8, the app asks to bind one
        tap(safe, R.id.itemCloseAccount);
        CloseAccountDialog close = (CloseAccountDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) close.findViewById(R.id.cbCheck)).setChecked(true);
        ((EditText) close.findViewById(R.id.etSecurityCode)).setText("123456");
        // A fixed code is entered because the missing phone decides the refusal.
        close.findViewById(R.id.tvSureClose).performClick();
        waitFor("the bind dialog", () -> ShadowDialog.getLatestDialog() instanceof BindPhoneDialog);

        tap(safe, R.id.itemBindPhone);
        BindPhoneActivity bind = (BindPhoneActivity) next(safe);
        type(bind, R.id.etPhone, "13900000024");
        tap(bind, R.id.btnGetCode);
        type(bind, R.id.etSecurityCode, sms("13900000024", "5"));
        tap(bind, R.id.btnOk);
        waitFor("bind to finish", bind::isFinishing);
        assertEquals("13900000024", UserManager2.getInstance().getMobile2());
        // resume replays the return to the account screen after the bind screen finishes, so the
        // screen shows the new phone.
        resume(safe);
        assertEquals("13900000024", ((TextView) safe.findViewById(R.id.tvPhone)).getText().toString());

        tap(safe, R.id.itemBindPhone);
        ((UnBindPhoneTipDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnUnbind).performClick();
        BindPhoneActivity unbind = (BindPhoneActivity) next(safe);
        tap(unbind, R.id.btnGetCode);
        type(unbind, R.id.etSecurityCode, sms("13900000024", "6"));
        tap(unbind, R.id.btnOk);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("unbind to finish", unbind::isFinishing);
        assertEquals("", user.mobile);
        resume(safe);
        waitFor("未绑定", () -> "未绑定".equals(((TextView) safe.findViewById(R.id.tvPhone)).getText().toString()));
        // the unbind already saved the user without a phone, so the screen's own reload is awaited here
        waitFor("the screen's reload of the user", () -> !server.isBusy(300));

        // bound again, the account is closed with the code sent to it and can't log in any more
        user.mobile = "13900000024";
        logIn(user);
        tap(safe, R.id.itemCloseAccount);
        close = (CloseAccountDialog) ShadowDialog.getLatestDialog();
        // The close dialog's own button requests the code that sms then reads.
        close.findViewById(R.id.btnGetCode).performClick();
        ((EditText) close.findViewById(R.id.etSecurityCode)).setText(sms("13900000024", "9"));
        ((CheckBox) close.findViewById(R.id.cbCheck)).setChecked(true);
        close.findViewById(R.id.tvSureClose).performClick();
        waitFor("safe to finish", safe::isFinishing);
        assertFalse(UserManager2.getInstance().isLoggedIn());
        // The closed account is gone from the server's store, so the login below must fail.
        assertNull(server.getStore().userByName("player24"));

        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.etUsername, "player24");
        type(login, R.id.etPassword, "secret24");
        ((CheckBox) login.findViewById(R.id.cbCheck)).setChecked(true);
        tap(login, R.id.btnLogin);
        waitFor("用户名或密码错误", () -> "用户名或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserManager2.getInstance().isLoggedIn());
    }

    @Test
    public void realNameVerificationCatchesAnEmptyFieldThenCertifies() throws Exception {
        logIn(server.getStore().createUser("player25", "13900000025", "secret25"));
        CertificationActivity certification = open(CertificationActivity.class, null);

        type(certification, R.id.etRealName, "");
        type(certification, R.id.etIdCard, "11010519491231002X");
        tap(certification, R.id.btnOk);
        EditText name = certification.findViewById(R.id.etRealName);
        // The error sits on the empty name field, and no dialog means the commit dialog never
        // opened.
        assertEquals(certification.getString(R.string.please_enter_your_real_name), String.valueOf(name.getError()));
        assertNull(ShadowDialog.getLatestDialog());

        type(certification, R.id.etRealName, "张三");
        tap(certification, R.id.btnOk);
        waitFor("the certification dialog", () -> ShadowDialog.getLatestDialog() instanceof CertificationCommitDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCertificationKnow).performClick();
        // Tapping the dialog's acknowledge button finishes the certification screen.
        assertTrue(certification.isFinishing());

        // the profile shows the state, and the birthday and sex the ID number gives
        MyProfileActivity profile = open(MyProfileActivity.class, null);
        waitFor("已认证", () -> profile.getString(R.string.certified).equals(rightText(profile, R.id.itemCertification)));
        // Digits 7 to 14 of 11010519491231002X are 19491231, shown as 1949-12-31; the 17th digit,
        // 2, is even, which gives female.
        assertEquals("1949-12-31", rightText(profile, R.id.itemBirthday));
        assertEquals(profile.getString(R.string.female), rightText(profile, R.id.itemSex));
    }

    @Test
    public void errorCodesLeadWhereErrorHandlerSendsThem() throws Exception {
        Store.User user = server.getStore().createUser("player26", "13900000026", "secret26");
        // A bare activity gives the error handler a context whose started screens and finishing
        // can be checked.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        logIn(user);
        // Code -3 logs the user out.
        ApiClient.getInstance().handleErrorMessage(-3, "登录已过期", activity, null);
        assertFalse(UserManager2.getInstance().isLoggedIn());

        ApiClient.getInstance().handleErrorMessage(-9, "请先实名认证", activity, null);
        // Code -9 starts the certification screen.
        assertEquals(CertificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ApiClient.getInstance().handleErrorMessage(-8, "请先绑定手机号", activity, null);
        // Code -8 shows the bind-phone dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindPhoneDialog);

        // The user logs in again because -3 logged them out, and -11 has to show its own logout.
        logIn(user);
        ApiClient.getInstance().handleErrorMessage(-11, "请验证手机号后登录", activity, null);
        assertFalse(UserManager2.getInstance().isLoggedIn());
        // Code -11 logs out, finishes the activity and starts the SMS-code login.
        assertTrue(activity.isFinishing());
        assertEquals(LoginVerifyCodeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    private static void logIn(Store.User user) {
        // The bean copies the store user's fields and gets a token newly issued by the server's
        // store, so requests made with it are accepted.
        BeanUser bean = new BeanUser();
        bean.setUserId(user.userId);
        bean.setUsername(user.username);
        bean.setNickname(user.nickname);
        bean.setMobile(user.mobile);
        bean.setToken(server.getStore().newToken(user));
        UserManager2.getInstance().saveUser(null, bean);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Setup runs the full create, start and resume sequence before the activity is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started last, created as Android would. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent, so repeated calls walk through the started
        // screens in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        // An intent without a component throws here, because the class is loaded from its
        // component's name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static void resume(Activity activity) {
        // Queued work is flushed first, then focus and onResume are replayed, as when the screen
        // comes back after the one above it closes.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onWindowFocusChanged(true);
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The view tapped last; tapping the same view again also waits real time, because the
     * throttles count wall-clock time.
     */
    private static View lastTapped;

    /** A tap as a user makes it: the screens' click throttles (one second) let it through. */
    private static void tap(Activity activity, int id) throws InterruptedException {
        // 1.1 s of looper time passes before every tap, which is past the one-second throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View view = activity.findViewById(id);
        if (view == lastTapped) {
            Thread.sleep(1100); // the throttles count real time
        }
        lastTapped = view;
        // performClick returns true only if a click listener ran, so a view without one fails
        // here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rightText(Activity activity, int id) {
        // The id must belong to a SettingItem, otherwise the cast throws.
        return ((SettingItem) activity.findViewById(id)).getTvRight().getText().toString();
    }

    /** The SMS code the server "sent", read back over its test route as a user reads the phone. */
    private static String sms(String phone, String type) throws Exception {
        // Up to 501 tries, 20 ms apart, idle the looper each time so the app's code request gets
        // sent; a reply with code 1 carries the code in data.
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            URL url = new URL(server.getBaseUrl() + "test/sms?phone=" + phone + "&type=" + type);
            try (InputStream in = url.openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
                // The \A delimiter makes the whole reply body a single token.
                com.google.gson.JsonObject reply = JsonParser.parseString(scanner.useDelimiter("\\A").next()).getAsJsonObject();
                if (reply.get("code").getAsInt() == 1) {
                    return reply.get("data").getAsString();
                }
            }
            // The failure message carries the latest toast, which may say why no code was sent.
            assertTrue("no SMS code for " + phone + ": " + ShadowToast.getTextOfLatestToast(), i < 500);
            Thread.sleep(20);
        }
    }
}
