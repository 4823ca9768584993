/*
 * Drives real screens under Robolectric against the test server from ScreenTestSupport. A settings
 * link opens the agreement page in WebViewActivity, whose "BOX" JavaScript object is called
 * directly as a page would. A news item's share menu copies its link, and a web page reloads after
 * login. Started activities are read off the shadow of the starting screen and built from that
 * intent. The main looper is idled so queued work, such as loading the url, has run before the
 * checks.
 */
package app.webbridge;

import static com.a3733.gamebox.ScreenTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.a3733.gamebox.ui.MainWebAppActivity;
import com.a3733.gamebox.ui.game.NewsDetailActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.index.BtnMakeGoldActivity;
import com.a3733.gamebox.ui.trial_play.TrialPlayActivity;
import com.a3733.gamebox.widget.dialog.ShareCopyLinkDialog;
import com.xyzx.zxsq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.a3733.gamebox.ScreenTestSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;


import app.service.UserManager2;

/**
 * Job 39: a settings link opens the server's page in WebViewActivity with the BOX bridge, which the
 * page calls (token, showActivity, share); the web app screen registers the same bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends ScreenTestSupport {

    @Test
    public void agreementPageLoadsWithBridgeThatPagesCall() throws Exception {
        // Logged in first, so the bridge token can be compared with the one UserManager2 holds.
        ScreenTestSupport.login("webuser");
        String token = UserManager2.getInstance().getToken();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.itemUserAgreement).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        // Built from the exact intent the click produced, so the page sees the extras that
        // settings put in.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = page.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        String url = shadow.getLastLoadedUrl();
        assertEquals(server.getBaseUrl() + "html/agreement/c/agg03", url);
        // The url is also fetched from the test server, and its body must carry the agreement
        // title.
        assertTrue(read(url).contains("<title>用户协议</title>"));

        WebAppBridge box = (WebAppBridge) shadow.getJavascriptInterface("BOX");
        assertNotNull(box);
        assertEquals(token, box.getToken());

        // The short name "yxsw" must start TrialPlayActivity.
        box.showActivity("yxsw");
        assertEquals(TrialPlayActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // a page opens the app's own screens by name (ServiceCenterTest), and nothing else
        box.showActivity("app.service.AppSettings");
        // A full class name is refused, and no activity is started.
        assertNull(shadowOf(page).getNextStartedActivity());

        // The first argument is JSON holding a title and a url. The second is passed empty.
        box.share("{\"title\":\"好游戏\",\"url\":\"http://share.example/g/1\"}", "");
        // Confirming the share dialog copies the url from that JSON to the clipboard.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.example/g/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the full-screen web app: the same bridge; logged out, the token call answers nothing
        ScreenTestSupport.reset();
        MainWebAppActivity.start(page, server.getBaseUrl() + "page/#/kefu");
        MainWebAppActivity app = Robolectric.buildActivity(MainWebAppActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        WebView appView = app.findViewById(R.id.webView);
        // The url given to start arrives unchanged in the screen's url field.
        assertEquals(server.getBaseUrl() + "page/#/kefu", app.url);
        assertEquals("", ((WebAppBridge) shadowOf(appView).getJavascriptInterface("BOX")).getToken());
    }

    /** A news item's 分享 (as a comment on it opens the item) copies the link the server gives for it, a page of the item. */
    @Test
    public void newsShareCopiesTheItemsLink() throws Exception {
        // The id extra picks the item the server returns.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", "1001-1");
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        // The item loads asynchronously, so the test waits until the news field is filled before
        // opening the menu.
        ScreenTestSupport.waitFor("the news item", () -> news.news != null);
        shadowOf(news).clickMenuItem(R.id.action_share);
        ScreenTestSupport.waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareCopyLinkDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) news.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(server.getBaseUrl() + "share?type=2&id=1001-1", link);
        // The copied link is fetched back and must serve a page containing the item's title.
        assertTrue(read(link).contains(news.news.getTitle()));
    }

    /** A page a guest opened loads again when the user comes back to it logged in. */
    @Test
    public void aPageReloadsWhenTheUserComesBackLoggedIn() throws Exception {
        ActivityController<BtnMakeGoldActivity> controller = Robolectric.buildActivity(BtnMakeGoldActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView shadow = shadowOf((WebView) controller.get().findViewById(R.id.webView));
        // Counted before login, so the check is relative to any reloads during setup.
        int reloads = shadow.getReloadInvocations();
        ScreenTestSupport.login("webuser2");
        // Pause then resume stands for coming back to the screen, and exactly one reload must
        // follow.
        controller.pause().resume();
        assertEquals(reloads + 1, shadow.getReloadInvocations());
    }
}
