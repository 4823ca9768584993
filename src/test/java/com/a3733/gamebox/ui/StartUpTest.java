/*
 * Starts SplashActivity against the server and follows each start-up path. Agreeing to consent
 * leads through the permission rationale and request to MainActivity, and disagreeing finishes the
 * splash with no next screen. A failed start-up request shows the server's message with a retry,
 * and a link opens a web page only for the server's own url. await drives the main looper for up
 * to ten seconds while a condition is polled. After each test, restoreIndex registers the server's
 * routes again, so a failing route set by one test doesn't outlast it.
 */
package com.a3733.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.xyzx.zxsq.R;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.ui.etc.FullScreenWebViewActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import stubserver.AppRoutes;
import stubserver.StubServer;

/** Job 1: the consent dialog, the start-up request and the way on to the main screen, against the server. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ScreenTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ScreenTestSupport.stopServer();
    }

    @After
    public void restoreIndex() {
        AppRoutes.register(ScreenTestSupport.server);
    }

    /** Drives the main looper (and its clock) until the condition holds, 10 s at most. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Each pass advances the looper clock by 50 ms and sleeps 10 ms of real time so network
        // replies can arrive; returning the final check means a condition met just at the deadline
        // still counts.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static void tap(Dialog dialog, int id) {
        // If the dialog lacks the id, findViewById returns null and performClick throws a
        // NullPointerException.
        dialog.findViewById(id).performClick();
    }

    @Test
    public void agreeingGoesOnToTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = shownDialog();
        assertNotNull("the consent dialog shows", consent);

        tap(consent, R.id.tvAgree);
        // the rationale for the phone-state permission comes once the server's start-up config is in
        assertTrue(await(() -> shownDialog() != null && shownDialog() != consent));
        tap(shownDialog(), android.R.id.button1);
        // the user allows the request
        assertTrue(await(() -> shadowOf(splash).peekNextStartedActivityForResult() != null));
        // The request's own names are granted and echoed in the result with code 0, the granted
        // value, so the splash sees every permission allowed.
        Intent request = shadowOf(splash).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // READ_PHONE_STATE must be the first permission asked for.
        assertEquals(android.Manifest.permission.READ_PHONE_STATE, names[0]);
        shadowOf(splash.getApplication()).grantPermissions(names);
        shadowOf(splash).receiveResult(request, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0}));

        // the splash ad slot has no ad, so the countdown ends the splash
        assertTrue(await(splash::isFinishing));
        // The started intent is checked by class name alone, so extras don't matter.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disagreeingEndsTheApp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(shownDialog(), R.id.tvDisAgree);
        assertTrue(await(splash::isFinishing));
        // Null here means disagreeing started no screen at all.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aFailedStartUpRequestOffersARetry() throws Exception {
        // The start-up route is replaced by a failure whose message the retry dialog must show
        // verbatim.
        ScreenTestSupport.server.route("api/index/extra", r -> StubServer.fail(0, "服务维护中"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = shownDialog();
        tap(consent, R.id.tvAgree);
        assertTrue(await(() -> shownDialog() != null && shownDialog() != consent));
        Dialog retry = shownDialog();
        assertEquals("服务维护中", ((TextView) retry.findViewById(android.R.id.message)).getText().toString());

        // The routes are restored before the retry tap, so the second request succeeds.
        restoreIndex();
        tap(retry, android.R.id.button1);
        // the second request succeeds and start-up goes on to the permission rationale
        assertTrue(await(() -> shownDialog() != null && shownDialog() != retry));
        View allow = shownDialog().findViewById(android.R.id.button1);
        // The allow button's text identifies the permission rationale dialog.
        assertEquals("去允许", ((TextView) allow).getText().toString());
    }

    /** A link's page (the url of its data, or of the extra a home-screen shortcut gives) opens when the server serves it. */
    @Test
    public void aLinkOpensOnlyTheServersPages() throws Exception {
        // Phone state is granted up front, so startedFrom has no permission steps to go through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        String own = ScreenTestSupport.server.getBaseUrl() + "page/#/welfare";
        String outside = "http://outside.example/page";
        // The link's data names the server's page while its url extra names an outside one; the
        // expected screen is the plain WebViewActivity, not the full-screen one.
        Set<String> started = startedFrom(new Intent(Intent.ACTION_VIEW,
                Uri.parse("gamebox://open?url=" + Uri.encode(own))).putExtra("url", outside));
        assertTrue(started.contains(WebViewActivity.class.getName()));
        assertTrue(!started.contains(FullScreenWebViewActivity.class.getName()));
        // A link naming only an outside page must lead to MainActivity and no web view.
        started = startedFrom(new Intent(Intent.ACTION_VIEW, Uri.parse("gamebox://open?url=" + Uri.encode(outside))));
        assertTrue(started.contains(MainActivity.class.getName()));
        assertTrue(!started.contains(WebViewActivity.class.getName()));
    }

    private static Set<String> startedFrom(Intent link) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // Consent is tapped only when a dialog is showing.
        if (shownDialog() != null) {
            tap(shownDialog(), R.id.tvAgree);
        }
        assertTrue(await(splash::isFinishing));
        Set<String> started = new HashSet<>();
        // Every started intent is drained into a set of class names, so their order and any
        // duplicates don't matter.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        return started;
    }
}
