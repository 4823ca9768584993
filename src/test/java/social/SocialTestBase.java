package social;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.bean.BeanUser;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.junit.BeforeClass;

import app.common.GameBoxHelper;
import app.service.UserManager2;
import stubserver.Store;
import stubserver.StubServer;

/** The social tests' base on ScreenTestSupport: the server per test class, users logged in by name, waiting on the main looper. */
public abstract class SocialTestBase {

    /**
     * This base does not extend ScreenTestSupport, so it keeps its own reference to the same
     * server.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        ScreenTestSupport.startServer();
        // Read only after start, when the server field is set.
        server = ScreenTestSupport.server;
    }

    /** The device ids the splash saves at start (uploads send the uuid). */
    @Before
    public void deviceIds() {
        GameBoxHelper.refreshUserData(RuntimeEnvironment.getApplication());
    }

    @After
    public void logout() throws Exception {
        ScreenTestSupport.reset();
    }

    @AfterClass
    public static void stopServer() {
        ScreenTestSupport.stopServer();
    }

    /** The server's user of that name (made the first time), logged in on the app as a login answer would leave it. */
    protected Store.User login(String name) {
        Store.User user = server.getStore().userByName(name);
        // A new name goes through ScreenTestSupport.login, which makes the user. A known name gets
        // a fresh token for the same user, so switching back keeps its userId and data.
        if (user == null) {
            return ScreenTestSupport.login(name);
        }
        BeanUser bean = new BeanUser();
        bean.setUserId(user.userId);
        bean.setUsername(user.username);
        bean.setToken(server.getStore().newToken(user));
        // Saved as a login answer would save it, with no context.
        UserManager2.getInstance().saveUser(null, bean);
        return user;
    }

    /** Drives the main looper until the condition holds (10 s at most). */
    protected static void await(String what, BooleanSupplier condition) throws InterruptedException {
        ScreenTestSupport.waitFor(what, condition);
    }

    /** Lets a view's one-second click throttle pass (Rx timers run on real time, the app's click guards on the looper's clock). */
    protected static void pause() throws InterruptedException {
        // 1100 ms is just over the one-second throttle. Both clocks advance: the sleep for Rx's
        // real-time timers, the idle for guards on the looper's clock.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }
}
