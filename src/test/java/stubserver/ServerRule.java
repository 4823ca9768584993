package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.a3733.gamebox.bean.BeanUser;

import org.junit.rules.ExternalResource;

import api.AppEnvironment;
import app.service.UserManager2;

/** Test helper: the replacement server for one test, the app pointed at it, and a logged-in user. */
public class ServerRule extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Exception {
        server = StubServer.start(0);
        System.setProperty(AppEnvironment.PROP_SERVER, server.getBaseUrl());
        System.setProperty(AppEnvironment.PROP_SERVER_KEY, server.getPublicKey());
    }

    @Override
    protected void after() {
        if (UserManager2.getInstance().isLoggedIn()) {
            UserManager2.getInstance().logout(org.robolectric.RuntimeEnvironment.getApplication(), () -> { });
        }
        System.clearProperty(AppEnvironment.PROP_SERVER);
        System.clearProperty(AppEnvironment.PROP_SERVER_KEY);
        server.stop();
    }

    /** A user of the server, logged in on the app as a login would leave it. */
    public Store.User login(String name) {
        Store.User user = server.getStore().createUser(name, "", "secret1");
        BeanUser bean = new BeanUser();
        bean.setUserId(user.userId);
        bean.setUsername(user.username);
        bean.setNickname(user.nickname);
        bean.setToken(server.getStore().newToken(user));
        UserManager2.getInstance().saveUser(null, bean);
        return user;
    }

    /** Drives the main looper until the condition holds (10 s at most); returns whether it did. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }
}
