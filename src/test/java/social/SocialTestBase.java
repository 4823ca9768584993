package social;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.a3733.gamebox.bean.BeanUser;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.junit.BeforeClass;

import api.AppEnvironment;
import app.common.GameBoxHelper;
import app.service.UserManager2;
import stubserver.Store;
import stubserver.StubServer;

/** Starts the replacement server before the app (one per test class), logs users in and waits on the main looper. */
public abstract class SocialTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(AppEnvironment.PROP_SERVER, server.getBaseUrl());
        System.setProperty(AppEnvironment.PROP_SERVER_KEY, server.getPublicKey());
    }

    /** The device ids the splash saves at start (uploads send the uuid). */
    @Before
    public void deviceIds() {
        GameBoxHelper.refreshUserData(RuntimeEnvironment.getApplication());
    }

    @After
    public void logout() {
        UserManager2.getInstance().saveUser(null, null);
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(AppEnvironment.PROP_SERVER);
        System.clearProperty(AppEnvironment.PROP_SERVER_KEY);
        server.stop();
    }

    /** A user of the server, logged in on the app as a login answer would leave it. */
    protected Store.User login(String name) {
        Store store = server.getStore();
        Store.User user = store.userByName(name) != null ? store.userByName(name) : store.createUser(name, "", "secret123");
        BeanUser bean = new BeanUser();
        bean.setUserId(user.userId);
        bean.setUsername(user.username);
        bean.setNickname(user.nickname);
        bean.setToken(store.newToken(user));
        UserManager2.getInstance().saveUser(null, bean);
        return user;
    }

    /** Drives the main looper until the condition holds (10 s at most). */
    protected static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Lets a view's one-second click throttle pass (Rx timers run on real time, the app's click guards on the looper's clock). */
    protected static void pause() throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }
}
