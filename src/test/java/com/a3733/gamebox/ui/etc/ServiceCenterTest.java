/*
 * Drives the service-centre screen and a game's report page against the shared stub server, and
 * checks what the server keeps. The first test reads the URL held by the centre's fragment and
 * fetches that page over HTTP. It then plays the page's feedback link by calling the BOX bridge
 * directly and builds the recorded intent into the feedback form. The second test follows a game's
 * detail into a web report page and posts that page's form by hand. Both tests read the server's
 * report list, which the @Before step empties first.
 */
package com.a3733.gamebox.ui.etc;

import static com.a3733.gamebox.ScreenTestSupport.server;
import static com.a3733.gamebox.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.ui.MainServiceCenterFragment;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.user.UserFeedbackActivity;
import com.xyzx.zxsq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.a3733.gamebox.ScreenTestSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.webbridge.WebAppBridge;
import stubserver.MineRoutes;

/**
 * Job 36: the service centre shows the server's service page; its feedback link (a BOX call) opens
 * the feedback form, which wants a category before it sends anything, then sends the report.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCenterTest extends ScreenTestSupport {

    /** Each test starts with no report on the server (it lives as long as the class's server). */
    @org.junit.Before
    public void noReports() {
        // The list belongs to the server shared by every test in the class. A report left by the
        // other test would make the isEmpty checks fail, so it is cleared here.
        server.getStore().part(MineRoutes.State.class).reports.clear();
    }

    @Test
    public void serviceCentreFeedbackIsSentWithACategory() throws Exception {
        ScreenTestSupport.login("asker");
        // setup() takes the activity to resumed; idling the main looper then runs queued work
        // before the fragment's URL and the WebView are read.
        ServiceCenterActivity centre = Robolectric.buildActivity(ServiceCenterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = centre.findViewById(R.id.webView);
        // The URL is taken from the fragment hosted in flContent rather than from the WebView. It
        // must be the server base plus the kefu route.
        String url = ((MainServiceCenterFragment) centre.getSupportFragmentManager().findFragmentById(R.id.flContent)).url;
        assertEquals(server.getBaseUrl() + "page/#/kefu", url);
        // read fetches the page over HTTP, so this check is on the server's HTML and not on what
        // the WebView shows.
        assertTrue(read(url).contains("意见反馈"));

        // the page's 意见反馈 link
        ((WebAppBridge) shadowOf(webView).getJavascriptInterface("BOX"))
                .showActivity("com.a3733.gamebox.ui.user.UserFeedbackActivity");
        // Calling showActivity on the bridge registered as BOX does what the page's link would do.
        // The started activity is only recorded, so its intent is taken and built into the form
        // here.
        Intent started = shadowOf(centre).getNextStartedActivity();
        UserFeedbackActivity feedback = Robolectric.buildActivity(UserFeedbackActivity.class, started).setup().get();
        // Six adapter items mean the categories have arrived. The later check of the row at
        // position 0 depends on them being there.
        waitFor("the report categories", () -> feedback.reportCateAdapter.getItems().size() == 6);
        // This keeps a reference to the server's list. The later waits and size checks read it as
        // reports arrive.
        List<Map<String, Object>> reports = server.getStore().part(MineRoutes.State.class).reports;

        ((EditText) feedback.findViewById(R.id.etProblemDesc)).setText("游戏打不开");
        // The first tap has a description but no category, so the form must show the type-required
        // toast and send nothing.
        feedback.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button takes one tap a second
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        assertTrue(reports.isEmpty());

        // The RecyclerView is measured at exactly 720 wide and at most 1280 tall, then laid out.
        // This gives the layout manager a row view at position 0 to find.
        RecyclerView cates = feedback.findViewById(R.id.rvReportCate);
        cates.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        cates.layout(0, 0, 720, cates.getMeasuredHeight());
        ((CheckBox) cates.getLayoutManager().findViewByPosition(0).findViewById(R.id.checkBox)).setChecked(true);
        // With the first row's box checked, the server records the typed content and the category
        // list ["1"].
        feedback.findViewById(R.id.btnOk).performClick();
        waitFor("the report", () -> reports.size() == 1);
        assertEquals("游戏打不开", reports.get(0).get("content"));
        assertEquals(List.of("1"), reports.get(0).get("cates"));
        // The form finishes itself once the report is accepted.
        waitFor("the form to close", feedback::isFinishing);
    }

    /**
     * Job 36: a game's 问题反馈 opens the server's report page for that game; its form, sent with the token the
     * page asks the BOX bridge for, is refused without a category and kept with one.
     */
    @Test
    public void aGamesReportPageSendsAReportOnlyWithACategory() throws Exception {
        ScreenTestSupport.login("reporter");
        com.a3733.gamebox.bean.BeanGame game = new com.a3733.gamebox.bean.BeanGame();
        game.setId("1002");
        // The detail is opened for game 1002 from a BeanGame with only its id set.
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), game)).setup().get();
        ScreenTestSupport.click(ScreenTestSupport.waitForText(detail, "问题反馈"));
        WebViewActivity page = ScreenTestSupport.next(detail, WebViewActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = page.findViewById(R.id.webView);
        // The report page URL must start with the feedback route for gameId=1002; startsWith
        // allows further query parameters.
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.getBaseUrl() + "h5/html/feedback?gameId=1002"));
        // The token comes from the same BOX bridge the page would ask. It is appended so the page
        // is fetched as the logged-in reporter.
        String token = ((WebAppBridge) shadowOf(webView).getJavascriptInterface("BOX")).getToken();
        String html = read(url + "&token=" + token);
        assertTrue(html.contains("剑影江湖") && html.contains("充值问题") && html.contains("<form method=\"post\">"));
        List<Map<String, Object>> reports = server.getStore().part(MineRoutes.State.class).reports;
        // The body mirrors the page's post fields with reportCate left empty, and the server
        // refuses it. Appending "3" gives reportCate=3, which the server keeps as the list ["3"]
        // for game 1002.
        String form = "token=" + token + "&gameId=1002&gameTitle=&content=&contact=&reportCate=";
        assertTrue(post(url, form).contains("请选择反馈类型"));
        assertTrue(reports.isEmpty());
        assertTrue(post(url, form + "3").contains("反馈已提交"));
        assertEquals("1002", reports.get(0).get("gameId"));
        assertEquals(List.of("3"), reports.get(0).get("cates"));
    }

    /**
     * setDoOutput(true) makes HttpURLConnection send the UTF-8 body as a POST. Reading the input
     * stream completes the request and returns the reply as a UTF-8 string; an error status makes
     * getInputStream throw.
     */
    private static String post(String url, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
