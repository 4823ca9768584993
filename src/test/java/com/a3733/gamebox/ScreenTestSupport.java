package com.a3733.gamebox;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanUser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import api.ApiCallback;
import api.AppEnvironment;
import app.service.UserManager2;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Helpers for the screen tests: the replacement server, a logged-in user, waiting, finding and tapping views. A test
 * class that extends it has the server started for it, and each test's leftovers reset.
 */
public class ScreenTestSupport {

    /**
     * One server per test class, shared by all its tests and helpers.
     */
    public static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Earlier test classes in the same JVM may have left the last tap time and Glide's flag
        // set.
        resetStatics(); // what tests before this class left behind
        // Port 0 takes any free port. The URL is always read back from the server.
        server = StubServer.start(0);
        // The app finds the server and its key through these properties. They are cleared when the
        // class ends.
        System.setProperty(AppEnvironment.PROP_SERVER, server.getBaseUrl());
        System.setProperty(AppEnvironment.PROP_SERVER_KEY, server.getPublicKey());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(AppEnvironment.PROP_SERVER);
        System.clearProperty(AppEnvironment.PROP_SERVER_KEY);
        server.stop();
    }

    /**
     * Ends a test: what outlives a test in one JVM goes back to a fresh start: the logged-in user;
     * the last accepted tap (ClickUtils, timed on a clock each test starts again); Glide's mark of a
     * first image request (App.onCreate sets Glide's view tag id, allowed only before one).
     */
    @After
    public void tearDown() throws Exception {
        reset();
    }

    public static void reset() throws Exception {
        // Null context and listener: here logout only drops the user.
        UserManager2.getInstance().logout(null, null);
        resetStatics();
    }

    static void resetStatics() throws Exception {
        // The fields are read by name through reflection, so renaming them throws
        // NoSuchFieldException here.
        java.lang.reflect.Field lastClick = util.ClickUtils.class.getDeclaredField("mLastClickTime");
        lastClick.setAccessible(true);
        // 0 keeps the first tap of the next test from counting as too quick after the last one.
        lastClick.setLong(null, 0);
        java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class
                .getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        // Lets App.onCreate set Glide's view tag id again in the next test.
        used.setBoolean(null, false);
    }

    /** A new user of the server, logged in on the app. */
    public static Store.User login(String username) {
        Store.User user = server.getStore().createUser(username, "", "secret123");
        BeanUser bean = new BeanUser();
        bean.setUserId(user.userId);
        bean.setUsername(username);
        // The token comes from the server's store, so the app's requests are accepted as this
        // user.
        bean.setToken(server.getStore().newToken(user));
        UserManager2.getInstance().saveUser(null, bean);
        return user;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Uses the wall clock, because idle() does not move the looper's clock, and replies come
        // on the server's threads.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Leaves the server's threads time to answer between idles.
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The first shown TextView under root whose text contains the given text, or null. */
    public static TextView findText(View root, String text) {
        // Skips hidden views and everything under them.
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView waitForText(Activity activity, String text) throws InterruptedException {
        waitFor("\"" + text + "\"", () -> findText(activity.getWindow().getDecorView(), text) != null);
        // Looked up again, because the waiting lambda cannot hand the view back.
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** A tap, a second after anything before: the app drops taps that come quicker (ClickUtils, RxView throttles). */
    public static void click(View view) throws InterruptedException {
        assertNotNull(view);
        // Real time and the looper's clock both move on by a second, since a throttle may be timed
        // on either.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // performClick returns false without a click listener, so a tap with no effect fails the
        // test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row that holds the view. */
    public static View row(View view) {
        // The view must be inside a RecyclerView. Otherwise the loop climbs past the root and
        // fails on the cast.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The view that takes taps for the given one (itself or the nearest parent with a click listener). */
    public static View tappable(View view) {
        // Same rule: some ancestor must have a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Builds and shows the activity the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        // The class must match exactly; a subclass fails.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return (T) Robolectric.buildActivity((Class<Activity>) Class.forName(type.getName()), intent).setup().get();
    }

    /** Collects one callback of ApiClient, driving the main looper until it comes (10 s at most). */
    public static class Reply<T> extends ApiCallback<T> {
        public T result;
        public Integer errorCode;
        public String errorMsg;

        @Override
        public void onSuccess(T result) {
            this.result = result;
        }

        @Override
        public void onError(int code, String msg) {
            errorCode = code;
            errorMsg = msg;
        }

        public Reply<T> await() throws InterruptedException {
            // Ends on either callback. A success with a null result waits the full 10 s and fails.
            waitFor("the server's reply", () -> result != null || errorCode != null);
            return this;
        }
    }

    /** The text a URL of the server answers (a page, a file). */
    public static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
