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

    @Test
    public void serviceCentreFeedbackIsSentWithACategory() throws Exception {
        ScreenTestSupport.login("asker");
        ServiceCenterActivity centre = Robolectric.buildActivity(ServiceCenterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = centre.findViewById(R.id.webView);
        String url = ((MainServiceCenterFragment) centre.getSupportFragmentManager().findFragmentById(R.id.flContent)).url;
        assertEquals(server.getBaseUrl() + "page/#/kefu", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("意见反馈"));
        }

        // the page's 意见反馈 link
        ((WebAppBridge) shadowOf(webView).getJavascriptInterface("BOX"))
                .showActivity("com.a3733.gamebox.ui.user.UserFeedbackActivity");
        Intent started = shadowOf(centre).getNextStartedActivity();
        UserFeedbackActivity feedback = Robolectric.buildActivity(UserFeedbackActivity.class, started).setup().get();
        waitFor("the report categories", () -> feedback.reportCateAdapter.getItems().size() == 6);
        List<Map<String, Object>> reports = server.getStore().part(MineRoutes.State.class).reports;

        ((EditText) feedback.findViewById(R.id.etProblemDesc)).setText("游戏打不开");
        feedback.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button takes one tap a second
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        assertTrue(reports.isEmpty());

        RecyclerView cates = feedback.findViewById(R.id.rvReportCate);
        cates.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        cates.layout(0, 0, 720, cates.getMeasuredHeight());
        ((CheckBox) cates.getLayoutManager().findViewByPosition(0).findViewById(R.id.checkBox)).setChecked(true);
        feedback.findViewById(R.id.btnOk).performClick();
        waitFor("the report", () -> reports.size() == 1);
        assertEquals("游戏打不开", reports.get(0).get("content"));
        assertEquals(List.of("1"), reports.get(0).get("cates"));
        waitFor("the form to close", feedback::isFinishing);
    }
}
