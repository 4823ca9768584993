/*
 * Runs one account's lifecycle against the test server under Robolectric. The steps are: request
 * an SMS code, read it back over HTTP, register, fail a login with a wrong password, log in
 * properly, and load the user by the returned token. Each call gets a fresh Reply as its callback,
 * and await() runs before any field is read; its return value is used as that same Reply.
 */
package api;

import static com.a3733.gamebox.ScreenTestSupport.server;
import static com.a3733.gamebox.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUser;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.a3733.gamebox.ScreenTestSupport;

/**
 * Register with an SMS code, log in (with a wrong and with the right password) and read the user
 * back, through ApiClient as App.onCreate sets it up, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientLoginTest extends ScreenTestSupport {

    @Test
    public void registerLoginAndReadUserInfo() throws Exception {
        // App.onCreate has set ApiClient up on the base URL that the setting points at
        assertEquals(server.getBaseUrl(), ApiClient.getInstance().baseUrl);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApiClient api = ApiClient.getInstance();
        String phone = "13800138000";

        Reply<JBeanBase> sms = new Reply<>();
        api.sendSms(phone, "2", "86", false, activity, sms);
        // The message form of assertNotNull puts errorMsg into the failure, so a failed send shows
        // the server's reason.
        assertNotNull(sms.await().errorMsg, sms.result);
        // This must come after sendSms, because the code only exists once the send was handled. It
        // is looked up with the same phone and type "2".
        String code = readSmsCode(phone, "2");

        Reply<JBeanUser> registered = new Reply<>();
        api.register(phone, code, "86", "player01", "secret123", activity, registered);
        BeanUser newUser = registered.await().result.getData();
        assertEquals("player01", newUser.getUsername());
        assertEquals(phone, newUser.getMobile());

        Reply<JBeanUser> wrong = new Reply<>();
        api.login(activity, "player01", "not-my-password", null, null, null, "86", wrong);
        // A rejected login arrives as errorCode 0 plus a message, not as an exception, so both
        // fields are checked.
        assertEquals(Integer.valueOf(0), wrong.await().errorCode);
        assertEquals("用户名或密码错误", wrong.errorMsg);

        Reply<JBeanUser> login = new Reply<>();
        api.login(activity, "player01", "secret123", null, null, null, "86", login);
        String token = login.await().result.getData().getToken();
        assertNotNull(token);

        Reply<JBeanUser> info = new Reply<>();
        api.getUserInfoByToken(activity, token, info);
        BeanUser user = info.await().result.getData();
        // The id must equal the registered user's id, which proves the token belongs to the
        // account just created.
        assertEquals(newUser.getUserId(), user.getUserId());
        assertEquals("player01", user.getUsername());
    }

    /** The code the server "sent", read back over its test-only route. */
    private static String readSmsCode(String phone, String type) throws Exception {
        URL url = new URL(server.getBaseUrl() + "test/sms?phone=" + phone + "&type=" + type);
        try (InputStream in = url.openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            String json = scanner.useDelimiter("\\A").next();
            return JsonParser.parseString(json).getAsJsonObject().get("data").getAsString();
        }
    }
}
