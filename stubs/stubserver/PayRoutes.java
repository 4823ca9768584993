// Stand-in for the app's own HTTP server (which can't be had): the user's pay orders and payment
// records, SVIP and platform-currency top-up. The SVIP and top-up pages are plain HTML that show
// the user's state and the prices; buying makes an order whose pay page is a billing stand-in: it
// stays unpaid. Orders can be cancelled. GET test/pay?orderId=.. marks an order paid (and gives
// what it bought): for tests only. JSON names are those of the app's beans.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Request;
import stubserver.Store.User;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;
import static stubserver.UserRoutes.withUser;

public class PayRoutes {

    /** SVIP plans: days, price (yuan). */
    static final int[][] SVIP = {{30, 30}, {90, 78}, {365, 268}};
    /** Top-up amounts (yuan); 1 yuan = 10 platform coins. */
    static final int[] TOP_UP = {10, 30, 100};

    public static class Order {
        String orderId;
        String userId;
        String kind; // "svip" or "ptb"
        int count; // SVIP days or platform coins
        String title;
        String subtitle;
        int price;
        long createTime;
        long updateTime;
        long payTime;
        int status = 1; // 1 unpaid, 2 paid
        int closed; // 1 cancelled
        String payway = "";
    }

    /** Orders by user id, newest first. */
    public static class State {
        final Map<String, List<Order>> orders = new HashMap<>();
        int nextOrder = 1;

        List<Order> of(User u) {
            return orders.computeIfAbsent(u.userId, k -> new ArrayList<>());
        }

        Order find(User u, String orderId) {
            for (Order o : of(u)) {
                if (o.orderId.equals(orderId)) {
                    return o;
                }
            }
            return null;
        }
    }

    public static void register(StubServer server) {
        State st = server.getStore().part(State.class);
        server.route("pay/api/payRecordList", r -> withUser(r, u -> ok(payRecords(st, u, r))));
        server.route("pay/api/cancelOrder", r -> withUser(r, u -> cancel(st.find(u, r.get("orderId", "")))));
        server.route("api/order/close", r -> withUser(r, u -> cancel(st.find(u, r.get("orderId", "")))));
        server.route("api/user/payRecord", r -> withUser(r, u -> ok(userPayRecords(st, u, r))));
        server.route("api/order/index", r -> withUser(r, u -> ok(orderList(server, st, u, r))));
        server.route("test/pay", r -> {
            for (List<Order> list : st.orders.values()) {
                for (Order o : list) {
                    if (o.orderId.equals(r.get("orderId")) && o.status == 1 && o.closed == 0) {
                        paid(r.store.userById(o.userId), o);
                        return reply(1, "已支付", null);
                    }
                }
            }
            return fail(0, "订单不存在或不能支付");
        });
        server.page("float.php/float/box/svip.html", r -> svipPage(st, r));
        server.page("float.php/float/box/platcoin.html", r -> topUpPage(st, r));
        server.page("float.php/float/box/platcoin_detail.html", r -> coinDetailPage(st, r.user()));
        server.page("float.php/float/box/pay.html", r -> payPage(st, r));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String yuan(int price) {
        return price + ".00";
    }

    static Map<String, Object> cancel(Order o) {
        if (o == null) {
            return fail(0, "订单不存在");
        }
        if (o.status == 2) {
            return fail(0, "订单已支付，不能取消");
        }
        if (o.closed == 1) {
            return fail(0, "订单已取消");
        }
        o.closed = 1;
        o.updateTime = now();
        return reply(1, "订单已取消", null);
    }

    /** The billing stand-in's only way to "pay": gives the user what the order bought. */
    static void paid(User u, Order o) {
        o.status = 2;
        o.payTime = now();
        o.updateTime = o.payTime;
        o.payway = "测试支付";
        if ("svip".equals(o.kind)) {
            addSvipDays(u, o.count);
        } else {
            u.ptb += o.count;
        }
    }

    /** SVIP from now, or from its current end, for some more days. */
    static void addSvipDays(User u, int days) {
        long from = Math.max(now(), u.isSvip ? u.svipTime : 0);
        u.isSvip = true;
        u.svipTime = from + days * 24L * 3600;
    }

    /** BeanPayRecord list: status 2 paid, 1 unpaid (cancelled ones included), 20 a page. */
    static List<Map<String, Object>> payRecords(State st, User u, Request r) {
        int status = r.getInt("status", 2);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Order o : st.of(u)) {
            if (o.status == status) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("closed", o.closed);
                m.put("createTime", o.createTime);
                m.put("gameName", o.title);
                m.put("orderId", o.orderId);
                m.put("payAmount", yuan(o.price));
                m.put("pw", o.payway);
                m.put("status", o.status);
                all.add(m);
            }
        }
        return GoldRoutes.page(all, r.getInt("page", 1), 20);
    }

    /** com.a3733.gamebox.bean.JBeanPayRecord list: every order with its state in words. */
    static List<Map<String, Object>> userPayRecords(State st, User u, Request r) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Order o : st.of(u)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("amount", yuan(o.price));
            m.put("createTime", o.createTime);
            m.put("orderId", o.orderId);
            m.put("payway", o.payway);
            m.put("statusStr", o.status == 2 ? "支付成功" : o.closed == 1 ? "已取消" : "未支付");
            all.add(m);
        }
        return GoldRoutes.page(all, r.getInt("page", 1), 20);
    }

    /** JBeanMyOrder list: status 0 all, 1 waiting for payment, 2 paid; keyword in the title. */
    static List<Map<String, Object>> orderList(StubServer server, State st, User u, Request r) {
        int status = r.getInt("status", 0);
        String keyword = r.get("keyword", "");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Order o : st.of(u)) {
            boolean waiting = o.status == 1 && o.closed == 0;
            if ((status == 1 && !waiting) || (status == 2 && o.status != 2) || !o.title.contains(keyword)) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("amount", yuan(o.price));
            m.put("closed", o.closed);
            m.put("createTime", o.createTime);
            m.put("discountPrice", yuan(0)); // the amount saved: no discounts here
            m.put("game_id", "");
            m.put("orderId", o.orderId);
            m.put("originalPrice", yuan(o.price));
            m.put("payTime", o.payTime);
            m.put("payUrl", server.getBaseUrl() + "float.php/float/box/pay.html?orderId=" + o.orderId);
            m.put("payway", o.payway);
            m.put("refundAmount", "");
            m.put("refundStatus", 0);
            m.put("status", o.status);
            m.put("subtitle", o.subtitle);
            m.put("title", o.title);
            m.put("titlepic", "");
            m.put("update_time", o.updateTime);
            all.add(m);
        }
        return GoldRoutes.page(all, r.getInt("page", 1), 20);
    }

    static Order newOrder(State st, User u, String kind, int count, int price, String title, String subtitle) {
        Order o = new Order();
        o.orderId = "P" + (100000 + st.nextOrder++);
        o.userId = u.userId;
        o.kind = kind;
        o.count = count;
        o.price = price;
        o.title = title;
        o.subtitle = subtitle;
        o.createTime = now();
        o.updateTime = o.createTime;
        st.of(u).add(0, o);
        return o;
    }

    // ---- pages ----

    static String page(String title, String body) {
        return GoldRoutes.html(title, body);
    }

    static String buyForm(String token, String name, int value, String text) {
        return "<form method=\"post\"><input type=\"hidden\" name=\"token\" value=\"" + token + "\">"
                + "<button name=\"" + name + "\" value=\"" + value + "\">" + text + "</button></form>";
    }

    static String svipPage(State st, Request r) {
        User u = r.user();
        if (u == null) {
            return page("SVIP会员", "<p>登录后开通SVIP</p>");
        }
        int days = r.getInt("days", 0);
        for (int[] plan : SVIP) {
            if ("POST".equals(r.method) && plan[0] == days) {
                Order o = newOrder(st, u, "svip", plan[0], plan[1], "SVIP会员" + plan[0] + "天", "开通SVIP");
                return payPage(o);
            }
        }
        StringBuilder b = new StringBuilder("<p>");
        b.append(u.isSvip ? "SVIP有效期至 " + new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date(u.svipTime * 1000)) : "您还不是SVIP").append("</p>");
        b.append("<p>SVIP特权：签到金币翻倍</p>");
        for (int[] plan : SVIP) {
            b.append(buyForm(r.get("token"), "days", plan[0], plan[0] + "天 ¥" + plan[1] + " 立即开通"));
        }
        return page("SVIP会员", b.toString());
    }

    static String topUpPage(State st, Request r) {
        User u = r.user();
        if (u == null) {
            return page("平台币充值", "<p>登录后充值</p>");
        }
        int amount = r.getInt("amount", 0);
        for (int yuan : TOP_UP) {
            if ("POST".equals(r.method) && yuan == amount) {
                Order o = newOrder(st, u, "ptb", yuan * 10, yuan, "平台币" + yuan * 10, "充值平台币");
                return payPage(o);
            }
        }
        StringBuilder b = new StringBuilder("<p>我的平台币：" + u.ptb + "</p>");
        for (int yuan : TOP_UP) {
            b.append(buyForm(r.get("token"), "amount", yuan, "¥" + yuan + " 充值" + yuan * 10 + "平台币"));
        }
        return page("平台币充值", b.toString());
    }

    static String coinDetailPage(State st, User u) {
        if (u == null) {
            return page("平台币明细", "<p>登录后查看</p>");
        }
        StringBuilder b = new StringBuilder("<p>我的平台币：" + u.ptb + "</p><ul>");
        for (Order o : st.of(u)) {
            if ("ptb".equals(o.kind) && o.status == 2) {
                b.append("<li>").append(o.title).append(" +").append(o.count).append("</li>");
            }
        }
        return page("平台币明细", b.append("</ul>").toString());
    }

    /** The pay page of an order (payUrl): shows it; paying is not available here. */
    static String payPage(State st, Request r) {
        User u = r.user();
        Order o = u == null ? null : st.find(u, r.get("orderId", ""));
        return o == null ? page("支付", "<p>订单不存在</p>") : payPage(o);
    }

    static String payPage(Order o) {
        String state = o.status == 2 ? "已支付" : o.closed == 1 ? "已取消" : "未支付";
        return page("支付", "<p>订单号：" + o.orderId + "</p><p>" + o.title + "</p><p>金额：¥" + yuan(o.price)
                + "</p><p>状态：" + state + "</p>"
                + (o.status == 1 && o.closed == 0 ? "<p>支付通道暂未开通，订单保持未支付</p>" : ""));
    }
}
