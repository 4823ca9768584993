package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.a3733.gamebox.bean.BeanUser;
import com.bumptech.glide.request.target.ViewTarget;

import org.junit.rules.ExternalResource;

import api.AppEnvironment;
import app.service.UserManager2;

/** Test helper (a @ClassRule, so App.onCreate already sees it): the replacement server for a test class, the app pointed at it, a logged-in user. */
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

    /**
     * Call after each test: logs the app's user out, lets the next App.onCreate set Glide's view
     * tag again and forgets the last click (all process-wide, and a test's process outlives the test).
     */
    public static void reset() throws Exception {
        if (UserManager2.getInstance().isLoggedIn()) {
            UserManager2.getInstance().logout(org.robolectric.RuntimeEnvironment.getApplication(), () -> { });
        }
        java.lang.reflect.Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.set(null, false);
        java.lang.reflect.Field click = util.ClickUtils.class.getDeclaredField("mLastClickTime");
        click.setAccessible(true);
        click.set(null, 0L);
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

    /** The first view under root that shows the text, or null. */
    public static android.view.View withText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
