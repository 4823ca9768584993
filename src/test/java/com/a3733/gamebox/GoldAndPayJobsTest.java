/*
 * Drives the clock-in, gold-task, turntable and SVIP payment screens under Robolectric against the
 * server that ScreenTestSupport starts. Each test checks what the screens show and the server-side
 * Store.User fields they change. logIn gives each test a new logged-in user, and its token is also
 * sent in direct HTTP calls through get and post, which read or set server state the screens don't
 * show. Replies are awaited with ScreenTestSupport.waitFor, wrapped in inTime where the app needs
 * its main-looper clock to move. visibleList, lists and findByText walk view trees to reach rows
 * and dialog buttons by their text.
 */
package com.a3733.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.order.MyPayRecordActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.MyOrderDetailActivity;
import com.a3733.gamebox.ui.user.MyOrderTabActivity;
import com.xyzx.zxsq.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.service.UserManager2;
import app.webbridge.WebAppBridge;
import stubserver.Store;

/**
 * Clock-in, gold (task reward, turntable) and payment records with SVIP, through the app's screens
 * against the replacement server, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldAndPayJobsTest extends ScreenTestSupport {

    /**
     * Counts users made across this class's tests so each logIn asks the server, which runs for
     * the whole class, for a new name: the first test gets player1, the second player2.
     */
    private static int users;
    private Store.User user;
    private String token;

    /** A new user on the server, logged in on the app. */
    @Before
    public void logIn() {
        user = ScreenTestSupport.login("player" + (++users));
        // The token the app saved at login; the direct HTTP calls pass it so they act as the same
        // user.
        token = UserManager2.getInstance().getToken();
    }

    /** The condition, checked while the app's clock runs on (the wheel spins, throttles pass). */
    private static BooleanSupplier inTime(BooleanSupplier condition) {
        return () -> {
            // Each poll moves the looper's clock on by 100 ms as well as running due tasks, so
            // delayed work can finish; plain waitFor only idles, without moving time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        };
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        // With no toast yet this gives an empty string, so a contains check just fails and waitFor
        // keeps polling instead of hitting a null.
        return text == null ? "" : text.toString();
    }

    @Test
    public void clockInOnceADay() throws Exception {
        ClockInActivity activity = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        // The month summary appears only once the clock-in state has loaded, so the boxes are
        // counted after it.
        ScreenTestSupport.waitFor("the clock-in state", () -> text(activity, R.id.tvDays).startsWith("本月已签到"));
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rvBox)).getAdapter().getItemCount());

        // A direct performClick is accepted here because the last-tap time was reset after the
        // previous test; the second tap below goes through click, which waits a second so the
        // app's throttle takes it.
        activity.findViewById(R.id.btnClockIn).performClick();
        ScreenTestSupport.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg);
        assertTrue(msg.getText().toString(), msg.getText().toString().contains("10"));
        assertEquals("已连续签到 1 天，累计 1 天", text(activity, R.id.tvClockDays));
        assertEquals("今日已签到", text(activity, R.id.btnClockIn));
        // user is the server's own record, so this reads the balance the server keeps, not
        // anything the screen shows.
        assertEquals(10, user.gold);

        // the same day again: the server refuses and gives nothing
        ScreenTestSupport.click(activity.findViewById(R.id.btnClockIn));
        ScreenTestSupport.waitFor("the refusal", () -> toast().contains("今天已经签到过了"));
        assertEquals(10, user.gold);
        assertEquals(1, user.totalClockDays);
    }

    @Test
    public void taskRewardIsClaimedOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebAppBridge bridge = new WebAppBridge(activity);
        // the gold centre's "了解返利" task, as its page calls the bridge
        bridge.showActivity("fl");
        // The reward arrives asynchronously, so the test waits for the balance to reach 10; after
        // the second call it must still be 10.
        ScreenTestSupport.waitFor("the reward", () -> user.gold == 10);
        bridge.showActivity("fl");
        ScreenTestSupport.waitFor("the refusal", () -> toast().contains("奖励已领取"));
        assertEquals(10, user.gold);
    }

    @Test
    public void turntableDrawTakesGoldAndRefusesWithoutEnough() throws Exception {
        // Five gold is set before the screen opens, below the draw's cost; the later assert shows
        // that a draw takes 10.
        user.gold = 5;
        GoldTurnTableActivity activity = Robolectric.buildActivity(GoldTurnTableActivity.class).setup().get();
        // The wheel object exists only after the screen's data loads and its clock moves, hence
        // inTime; dialogs from opening are then cleared so getLatestDialog below sees the prize
        // dialog.
        ScreenTestSupport.waitFor("the wheel", inTime(() -> activity.dial != null));
        ShadowDialog.reset();

        activity.findViewById(R.id.flGoodLuckDraw).performClick();
        ScreenTestSupport.waitFor("the refusal", () -> toast().contains("金币不足"));
        assertEquals(5, user.gold);
        assertEquals(0, myPrizes());

        user.gold = 100;
        ScreenTestSupport.click(activity.findViewById(R.id.flGoodLuckDraw));
        ScreenTestSupport.waitFor("the prize dialog", inTime(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvGoldOneText) != null));
        String prize = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvGoldOneText)).getText().toString();
        // A prize ending in 金币 is an amount added back, and anything else wins nothing: 20金币 gives
        // won = 20 and an expected balance of 100 - 10 + 20 = 110.
        int won = prize.endsWith("金币") ? Integer.parseInt(prize.replace("金币", "")) : 0;
        assertEquals(100 - 10 + won, user.gold);
        // 90 + won is summed as int before the string is appended, so with won = 20 the screen
        // must read "110 个".
        assertEquals(90 + won + " 个", text(activity, R.id.tvGoldNum));
        // Only a prize other than 谢谢参与 adds a row to the server's won list.
        assertEquals("谢谢参与".equals(prize) ? 0 : 1, myPrizes());
    }

    private int myPrizes() throws Exception {
        // Counts prizes by occurrences of showGoodsName in the server's reply: two rows split into
        // three pieces, giving 2.
        return get("api/gold_dial/myWonList?token=" + token).split("showGoodsName").length - 1;
    }

    @Test
    public void ordersStayUnpaidUntilTheTestRouteAndCanBeCancelled() throws Exception {
        // two SVIP orders from the SVIP page's buttons; the pay page is a stand-in: unpaid
        String page = post("float.php/float/box/svip.html", "token=" + token + "&days=30");
        assertTrue(page, page.contains("未支付"));
        post("float.php/float/box/svip.html", "token=" + token + "&days=90");
        // Neither order has been paid, so the user is not SVIP yet.
        assertFalse(user.isSvip);

        // payment records, the unpaid tab: cancel the newest order
        MyPayRecordActivity records = Robolectric.buildActivity(MyPayRecordActivity.class).setup().get();
        // Tab 1 is the unpaid tab; visibleList waits for the shown list whose first row is the
        // 90-day order, because the window holds more than one list.
        records.tabLayout.getTabAt(1).select();
        RecyclerView unpaid = visibleList(records.getWindow().getDecorView(), "SVIP会员90天");
        View cancel = findByText(unpaid.getChildAt(0), "取消订单");
        cancel.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The button is matched by the app's own confirm string, so the test follows whatever text
        // that resource holds.
        findByText(confirm.getWindow().getDecorView(), records.getString(R.string.confirm)).performClick();
        ScreenTestSupport.waitFor("the cancel", () -> toast().contains("订单已取消"));
        // The record list fetched with status=1 must now carry the cancelled order with closed set
        // to 1.
        assertTrue(get("pay/api/payRecordList?status=1&token=" + token).contains("\"closed\":1"));

        // my orders → the other order's detail → cancel it
        MyOrderTabActivity orders = Robolectric.buildActivity(MyOrderTabActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rvOrder);
        // Both orders must be listed before the second row is tapped.
        ScreenTestSupport.waitFor("the orders", () -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        // Built without the tap's intent, so the screen shows the order held in
        // MyOrderDetailActivity.currentOrder, the same static field the orderId is read from
        // below.
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class).setup().get();
        assertEquals(detail.getString(R.string.order_to_be_paid), text(detail, R.id.tvStatus));
        detail.findViewById(R.id.tvCancel).performClick();
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.yse)).performClick();
        ScreenTestSupport.waitFor("the cancel", () -> text(detail, R.id.tvStatus).equals(detail.getString(R.string.transaction_closure)));

        // a cancelled order can't be paid; only the test route pays an open one
        String orderId = MyOrderDetailActivity.currentOrder.getOrderId();
        // The closed order and a freshly opened one get different codes from the test route, and
        // isSvip turns true only after the second.
        assertTrue(get("test/pay?orderId=" + orderId).contains("\"code\":0"));
        post("float.php/float/box/svip.html", "token=" + token + "&days=30");
        // Takes the first orderId by splitting on its JSON key and then on the closing quote: from
        // …"orderId":"42",… the second piece starts with 42" and the inner split leaves 42.
        String open = get("api/order/index?status=1&token=" + token).split("\"orderId\":\"")[1].split("\"")[0];
        assertTrue(get("test/pay?orderId=" + open).contains("\"code\":1"));
        assertTrue(user.isSvip);
        assertTrue(get("float.php/float/box/svip.html?token=" + token).contains("SVIP有效期至"));
    }

    /** The shown list whose first row holds the text, once the server's rows are in. */
    private static RecyclerView visibleList(View root, String text) throws InterruptedException {
        // A one-element array lets the lambda store its match, since a lambda can capture only
        // effectively final locals.
        RecyclerView[] found = {null};
        ScreenTestSupport.waitFor("a list with " + text, () -> {
            // Cleared on each poll so a list that is no longer shown can't count; when several
            // shown lists match, the last one found wins.
            found[0] = null;
            for (RecyclerView rv : lists(root, new ArrayList<>())) {
                // getChildAt(0) is the first laid-out row, so the list must be shown and already
                // have rows bound.
                if (rv.isShown() && rv.getChildCount() > 0 && findByText(rv.getChildAt(0), text) != null) {
                    found[0] = rv;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> into) {
        // Stops at a RecyclerView without looking inside it, so lists nested in a list's rows are
        // never collected.
        if (view instanceof RecyclerView) {
            into.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static View findByText(View view, String text) {
        // Needs the whole text to be equal, unlike ScreenTestSupport.findText, which takes a
        // substring and skips views that aren't shown; the search is depth-first and returns the
        // first match in child order.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String get(String path) throws Exception {
        try (InputStream in = new URL(ScreenTestSupport.server.getBaseUrl() + path).openStream();
             Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter makes next() return the whole body as one token; an empty body
            // would make next() throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ScreenTestSupport.server.getBaseUrl() + path).openConnection();
        // setDoOutput lets the connection send a body, and HttpURLConnection then sends the
        // request as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The form is written and its stream closed before getInputStream reads the reply.
        try (InputStream in = c.getInputStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
