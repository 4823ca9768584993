// Stand-in for the app's own HTTP server (which can't be had): sub-account (xiaohao) trading. The
// market (listings, orders, bargains), the user's own sub-accounts (manage, rename, recycle,
// redeem), the pick-up list and the game-transfer coupons, all computed from TradeState with the
// catalogue's games. JSON names are those of the app's beans (BeanXiaoHaoTrade, BeanXiaoHaoOrder...).
// Payment is a billing stand-in: the pay page shows the order and stays unpaid; only the test-only
// route test/payXiaohaoOrder marks an order paid (as test/sms reads codes back).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Request;
import stubserver.Store.User;
import stubserver.TradeState.Bargain;
import stubserver.TradeState.Order;
import stubserver.TradeState.Recycle;
import stubserver.TradeState.Trade;
import stubserver.TradeState.TransferCoupon;
import stubserver.TradeState.Xiaohao;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;
import static stubserver.UserRoutes.withUser;

public class TradeRoutes {

    static final int PAGE_SIZE = 10;
    static final String[] TRADE_STATUS = {"审核中", "审核未通过", "审核通过", "出售中", "已下架", "已取消", "交易中", "已出售"};
    static final String[] TRADE_COLOR = {"#FF9205", "#FF2424", "#47A83A", "#FF9000", "#A0A0A0", "#A0A0A0", "#1E90FF", "#47A83A"};
    static final String[] ORDER_STATUS = {"待付款", "已购买", "已取消"};
    static final String[] ORDER_COLOR = {"#FF9000", "#47A83A", "#A0A0A0"};
    static final String[] BARGAIN_STATUS = {"待卖家回应", "卖家已指定出售给你", "已结束"};
    // transfer coupons of every transfer game: {coupon yuan, spend at least, transfer points, days}
    static final int[][] TRANSFER_TIERS = {{10, 0, 100, 7}, {30, 98, 300, 15}, {100, 328, 1000, 30}};
    // pick-up price ranges (priceId -> yuan from, to)
    static final int[][] PRICE_RANGES = {{0, Integer.MAX_VALUE}, {0, 50}, {50, 200}, {200, Integer.MAX_VALUE}};

    public static void register(StubServer server) {
        TradeState market = server.getStore().part(TradeState.class);
        market.server = server;
        seed(market, server.getStore());
        // ---- the market ----
        server.route("api/xiaohao/tradeIndex", r -> ok(tradeIndex()));
        server.route("api/game/cateForTrade", r -> ok(categories(r)));
        server.route("api/xiaohao/tradeList", r -> ok(tradeList(r)));
        server.route("api/xiaohao/tradeItem", r -> {
            Trade t = state(r).trades.get(r.getInt("tradeId", 0));
            return t == null ? fail(0, "商品不存在") : ok(trade(r, t, r.user()));
        });
        server.route("api/xiaohao/tradeStatus", r -> {
            Trade t = state(r).trades.get(r.getInt("tradeId", 0));
            if (t == null) {
                return fail(0, "商品不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("statusInfo", status(t.status, TRADE_STATUS, TRADE_COLOR));
            return ok(data);
        });

        // ---- selling ----
        server.route("api/xiaohao/getGameList", r -> withUser(r, user ->
                ok(r.fields.containsKey("tfShow") ? manageGames(r, user) : sellGames(r, user))));
        server.route("api/xiaohao/getXhList", r -> withUser(r, user -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Xiaohao x : state(r).xiaohaosOf(user.userId, r.get("appId", ""))) {
                if (state(r).openTradeOf(x.id) == null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", String.valueOf(x.id));
                    m.put("nickname", x.nickname);
                    m.put("platforms", platforms());
                    list.add(m);
                }
            }
            return ok(page(list, r.getInt("page", 1)).get("list")); // JBeanAccountSaleChooseXiaohaoList: data is the list
        }));
        server.route("api/xiaohao/paySum", r -> withUser(r, user -> {
            Xiaohao x = own(r, user, r.getInt("xhId", 0));
            return x == null ? fail(0, "小号不存在") : ok(paySum(x));
        }));
        // the sell form's video of a sub-account: its game's clip in the catalogue (nothing else records one)
        server.route("api/xiaohao/getXiaoHaoVideo", r -> withUser(r, user -> {
            Xiaohao x = own(r, user, r.getInt("xhId", 0));
            if (x == null) {
                return fail(0, "小号不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>(); // BeanXiaoHaoVideo
            m.put("video_url", VideoRoutes.url(server, Catalogue.of(r.store).game(x.gameId)));
            m.put("createTime", x.createTime);
            return ok(page(Collections.singletonList(m), r.getInt("page", 1)));
        }));
        server.route("api/xiaohao/createTrade", r -> withUser(r, user -> {
            String[] error = new String[1];
            Trade t = state(r).createTrade(user.userId, r.getInt("xhId", 0), parsePrice(r.get("price")), r.get("title"), error);
            if (t == null) {
                return fail(0, error[0]);
            }
            String fill = fill(r, t);
            if (fill != null) {
                state(r).trades.remove(t.id);
                return fail(0, fill);
            }
            return reply(1, "提交成功，小号已上架", null);
        }));
        server.route("api/xiaohao/editTrade", r -> withUser(r, user -> {
            Trade t = state(r).trades.get(r.getInt("tradeId", 0));
            if (t == null || !t.sellerId.equals(user.userId)) {
                return fail(0, "只能修改自己的商品");
            }
            if (t.status == TradeState.T_TRADING || t.status == TradeState.T_SOLD) {
                return fail(0, "商品交易中或已售出，不能修改");
            }
            String error = TradeState.checkPriceAndTitle(parsePrice(r.get("price")), r.get("title"));
            if (error == null) {
                error = fill(r, t);
            }
            if (error != null) {
                return fail(0, error);
            }
            t.title = r.get("title");
            t.price = parsePrice(r.get("price"));
            t.ssId = state(r).nextId();
            return reply(1, "修改成功", null);
        }));

        // ---- my listings and orders ----
        server.route("api/xiaohao/myTradeList", r -> withUser(r, user -> {
            int status = r.getInt("status", -1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Trade t : newestFirst(state(r).trades.values())) {
                boolean wanted = status == -1 || t.status == status
                        || status == TradeState.T_REVIEW && (t.status == TradeState.T_REFUSED || t.status == TradeState.T_PASSED);
                if (t.sellerId.equals(user.userId) && wanted && !state(r).deletedTrades.contains(String.valueOf(t.id))) {
                    list.add(trade(r, t, user));
                }
            }
            return ok(tradePage(list, r.getInt("page", 1), null));
        }));
        server.route("api/xiaohao/changeTradeStatus", r -> withUser(r, user -> {
            Trade t = state(r).trades.get(r.getInt("tradeId", 0));
            String error = state(r).changeTradeStatus(user.userId, t, r.getInt("status", -1));
            return error != null ? fail(0, error) : reply(1, "操作成功", null);
        }));
        server.route("api/xiaohao/editTradePrice", r -> withUser(r, user -> {
            Trade t = state(r).tradeBySsId(r.getInt("ssId", 0));
            if (!r.store.useSmsCode(user.mobile, "8", r.get("smsCode"))) { // the code sent for a price change
                return fail(0, "验证码错误");
            }
            String error = state(r).changePrice(user.userId, t, parsePrice(r.get("price")));
            return error != null ? fail(0, error) : reply(1, "改价成功", null);
        }));
        server.route("api/xiaohao/polish", r -> withUser(r, user -> {
            Trade t = state(r).trades.get(r.getInt("t_id", 0));
            if (t == null || !t.sellerId.equals(user.userId) || t.status != TradeState.T_SELLING) {
                return fail(0, "只有出售中的商品可以擦亮");
            }
            t.showTime = TradeState.now();
            t.polishCount++;
            return reply(1, "擦亮成功", "擦亮成功，商品已排到最新");
        }));
        server.route("api/xiaohao/myOrderList", r -> withUser(r, user -> {
            int status = r.getInt("status", -1);
            List<Map<String, Object>> list = new ArrayList<>();
            List<Order> orders = new ArrayList<>(state(r).orders.values());
            Collections.reverse(orders);
            for (Order o : orders) {
                if (o.buyerId.equals(user.userId) && !o.deleted && (status == -1 || o.status == status)) {
                    list.add(order(r, o));
                }
            }
            return ok(page(list, r.getInt("page", 1)));
        }));
        server.route("api/xiaohao/changeOrderStatus", r -> withUser(r, user -> {
            Order o = state(r).orders.get(r.getInt("orderId", 0));
            if (o == null || !o.buyerId.equals(user.userId)) {
                return fail(0, "订单不存在");
            }
            if (o.status == TradeState.O_UNPAID) { // cancel first, "100" also removes it
                state(r).cancelOrder(user.userId, o);
                o.deleted = "100".equals(r.get("status"));
                return reply(1, "订单已取消", null);
            }
            o.deleted = true;
            return reply(1, "订单已删除", null);
        }));

        // ---- buying: an order, and the pay page of the billing stand-in ----
        server.route("api/xiaohao/createOrder", r -> withUser(r, user -> {
            String[] error = new String[1];
            Order o = state(r).createOrder(user.userId, r.getInt("ssId", 0), parsePrice(r.get("price")), error);
            if (o == null) {
                return fail(0, error[0]);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("memId", Integer.parseInt(user.userId));
            data.put("orderId", o.id);
            data.put("payUrl", payUrl(server, o));
            data.put("ss_id", o.ssId);
            data.put("tradeSnapshot", snapshot(r, o));
            return ok(data);
        }));
        server.route("api/xiaohao/payUrl", r -> withUser(r, user -> {
            Order o = state(r).orders.get(r.getInt("orderId", 0));
            if (o == null || !o.buyerId.equals(user.userId) || o.status != TradeState.O_UNPAID) {
                return fail(0, "订单不是待付款状态");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("payUrl", payUrl(server, o));
            return ok(data);
        }));
        server.route("pay/xiaohao", r -> StubServer.html(payPage(r, state(r).orders.get(r.getInt("orderId", 0)))));
        // test-only: the payment of an order arrives (no run of the app reaches this)
        server.route("test/payXiaohaoOrder", r -> {
            String error = state(r).markPaid(state(r).orders.get(r.getInt("orderId", 0)), r.store);
            return error != null ? fail(0, error) : ok(null);
        });
        // test-only: the user logged in to a game (its SDK makes the sub-account) and paid in it
        server.route("test/xiaohao", r -> {
            User user = r.store.userById(r.get("userId"));
            if (user == null || game(r, r.get("gameId")) == null) {
                return fail(0, "用户或游戏不存在");
            }
            Xiaohao x = state(r).createXiaohao(user.userId, r.get("gameId"), r.get("nickname", "小号1"),
                    parsePrice(r.get("paySum", "0")));
            return ok(x.id);
        });

        // ---- bargains ----
        server.route("api/xiaohao/checkBargain", r -> withUser(r, user -> {
            String error = state(r).checkBargain(user.userId, state(r).trades.get(r.getInt("tradeId", 0)));
            return error != null ? fail(0, error) : ok(null);
        }));
        server.route("api/xiaohao/submitBargain", r -> withUser(r, user -> {
            String[] error = new String[1];
            Bargain b = state(r).submitBargain(user.userId, state(r).trades.get(r.getInt("tradeId", 0)),
                    (int) parsePrice(r.get("amount")), error);
            return b == null ? fail(0, error[0]) : reply(1, "出价成功，等待卖家回应", null);
        }));
        server.route("api/xiaohao/bargainList", r -> {
            Trade t = state(r).trades.get(r.getInt("tradeId", 0));
            if (t == null) {
                return fail(0, "商品不存在");
            }
            User viewer = r.user();
            boolean seller = viewer != null && viewer.userId.equals(t.sellerId);
            List<Bargain> bargains = state(r).bargainsOf(t.id);
            boolean appointed = false;
            for (Bargain b : bargains) {
                appointed |= b.status == 1;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Bargain b : bargains) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(b.id));
                m.put("amount", b.amount);
                m.put("status", b.status);
                User bidder = r.store.userById(b.userId);
                m.put("user", bidder == null ? null : UserRoutes.beanUser(bidder, null));
                m.put("appoint", !appointed && b.status == 0 && t.status == TradeState.T_SELLING);
                m.put("show", seller);
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return reply(1, list.isEmpty() ? "还没有人出价，快来砍一刀" : "", data);
        });
        server.route("api/xiaohao/appointUser", r -> withUser(r, user -> {
            TradeState s = state(r);
            String error = s.appoint(user.userId, s.trades.get(r.getInt("tradeId", 0)), s.bargains.get(r.getInt("bargainId", 0)));
            return error != null ? fail(0, error) : reply(1, "已指定出售给该玩家", null);
        }));
        server.route("api/xiaohao/cancelBargain", r -> withUser(r, user -> {
            TradeState s = state(r);
            String error = s.cancelAppoint(user.userId, s.trades.get(r.getInt("tradeId", 0)), s.bargains.get(r.getInt("bargainId", 0)));
            return error != null ? fail(0, error) : reply(1, "已取消指定出售", null);
        }));
        server.route("api/xiaohao/myBargain", r -> withUser(r, user -> {
            boolean mySales = r.getInt("type", 1) == 1;
            List<Map<String, Object>> list = new ArrayList<>();
            List<Bargain> bargains = new ArrayList<>(state(r).bargains.values());
            Collections.reverse(bargains);
            for (Bargain b : bargains) {
                Trade t = state(r).trades.get(b.tradeId);
                if (mySales ? t.sellerId.equals(user.userId) : b.userId.equals(user.userId)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", String.valueOf(b.id));
                    m.put("tradeId", String.valueOf(t.id));
                    m.put("game", game(r, t.gameId));
                    m.put("title", t.title);
                    m.put("price", money(b.status == 1 ? b.oldPrice : t.price));
                    m.put("amount", String.valueOf(b.amount));
                    m.put("createTime", time(b.createTime));
                    m.put("status", b.status);
                    m.put("statusStr", mySales && b.status == 0 ? "待处理" : mySales && b.status == 1 ? "已指定出售" : BARGAIN_STATUS[b.status]);
                    list.add(m);
                }
            }
            return ok(page(list, r.getInt("page", 1)));
        }));

        // ---- own sub-accounts: lists, manage, rename ----
        server.route("api/xiaohao/create", r -> withUser(r, user -> {
            if (game(r, r.get("gameId")) == null) {
                return fail(0, "游戏不存在");
            }
            String nickname = r.get("nickname", "小号1");
            for (Xiaohao x : state(r).xiaohaosOf(user.userId, r.get("gameId"))) {
                if (x.nickname.equals(nickname)) {
                    return fail(0, "已有同名小号");
                }
            }
            state(r).createXiaohao(user.userId, r.get("gameId"), nickname, 0);
            return ok(accounts(r, user, r.get("gameId"), 1));
        }));
        server.route("api/xiaohao/myList", r -> withUser(r, user -> ok(accounts(r, user, r.get("gameId", ""), r.getInt("page", 1)))));
        server.route("api/xiaohao/manage", r -> withUser(r, user -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Xiaohao x : state(r).xiaohaosOf(user.userId, r.get("appId", ""))) {
                Map<String, Object> m = manageGame(r, x.gameId);
                boolean selling = state(r).openTradeOf(x.id) != null;
                m.put("id", String.valueOf(x.id));
                m.put("nickname", x.nickname);
                m.put("pay_sum", money(x.paySum));
                m.put("createTime", x.createTime);
                m.put("status", selling ? 2 : 1);
                m.put("sellStatus", selling ? 0 : 1);
                m.put("sellStatusStr", selling ? "出售中" : "可出售");
                m.put("recycleStatus", !selling && TradeState.recycleGold(x.paySum) > 0 ? 1 : 0);
                list.add(m);
            }
            return ok(page(list, r.getInt("page", 1)));
        }));
        server.route("api/xiaohao/changeNickName", r -> withUser(r, user -> {
            Xiaohao x = own(r, user, r.getInt("xhId", 0));
            String nickname = r.get("nickname", "").trim();
            if (x == null) {
                return fail(0, "小号不存在");
            }
            if (nickname.isEmpty() || nickname.length() > 12) {
                return fail(0, "昵称须为1-12个字");
            }
            x.nickname = nickname;
            return reply(1, "修改成功", null);
        }));

        // ---- recycle, redeem, pick-up ----
        server.route("api/xiaohao/recycle", r -> withUser(r, user -> {
            String[] error = new String[1];
            Recycle rc = state(r).recycle(user, r.getInt("xhId", 0), error);
            if (rc == null) {
                return fail(0, error[0]);
            }
            rc.gameArea = r.get("gameArea", "");
            rc.roleName = r.get("roleName", "");
            return reply(1, "回收成功，获得" + rc.gold + "金币", null);
        }));
        server.route("api/xiaohao/myRecycleList", r -> withUser(r, user -> {
            List<Map<String, Object>> list = new ArrayList<>();
            List<Recycle> recycles = new ArrayList<>(state(r).recycles.values());
            Collections.reverse(recycles);
            for (Recycle rc : recycles) {
                if (rc.userId.equals(user.userId) && !rc.hidden) {
                    Xiaohao x = state(r).xiaohaos.get(rc.xhId);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("game", game(r, x.gameId));
                    m.put("id", rc.id);
                    m.put("nickname", x.nickname);
                    m.put("pay_sum", x.paySum);
                    m.put("recycleGold", rc.gold);
                    m.put("redeemPrice", (double) rc.gold / TradeState.GOLD_PER_YUAN);
                    m.put("redeemPriceGold", rc.gold);
                    m.put("status", rc.status);
                    m.put("update_time", rc.updateTime);
                    list.add(m);
                }
            }
            return ok(page(list, r.getInt("page", 1)));
        }));
        server.route("api/xiaohao/redeem", r -> withUser(r, user -> {
            String error = state(r).redeem(user, state(r).recycles.get(r.getInt("recycleId", 0)));
            return error != null ? fail(0, error) : reply(1, "赎回成功，小号已回到你的账号", null);
        }));
        server.route("api/xiaohao/changeRecycleStatus", r -> withUser(r, user -> {
            Recycle rc = state(r).recycles.get(r.getInt("recycleId", 0));
            if (rc == null || !rc.userId.equals(user.userId) || !"100".equals(r.get("status"))) {
                return fail(0, "回收记录不存在");
            }
            if (rc.status == TradeState.R_RECYCLED) {
                return fail(0, "可赎回的记录不能删除");
            }
            rc.hidden = true;
            return reply(1, "删除成功", null);
        }));
        server.route("api/xiaohao/jianlouList", r -> ok(pickUpList(r)));
        // pick-up orders come from api/xiaohao/createOrderJL, which no screen calls: none are kept
        server.route("api/xiaohao/myOrderListJL", r -> withUser(r, user -> ok(page(new ArrayList<>(), 1))));

        // ---- game transfer: transfer points for coupons of the transfer games ----
        // the transfer games: 转游中心's list (gameListNew) and the tab sub-app's 转游 (gameList) alike
        StubServer.Route transferGames = r -> withUser(r, user -> {
            String keyword = r.get("keyword", "");
            List<Object> games = new ArrayList<>();
            for (String id : gameIds(r)) {
                Map<String, Object> g = game(r, id);
                if (keyword.isEmpty() || String.valueOf(g.get("title")).contains(keyword)) {
                    int money = 0; // the game's transfer coupons: how many, worth how much
                    for (int[] tier : TRANSFER_TIERS) {
                        money += tier[0];
                    }
                    g.put("coupon_total", TRANSFER_TIERS.length);
                    g.put("coupon_money", String.valueOf(money));
                    games.add(g);
                }
            }
            Map<String, Object> data = page(games, r.getInt("page", 1));
            data.put("bal", state(r).transferPoints(user.userId));
            return ok(data);
        });
        server.route("api/zhuanyou/gameListNew", transferGames);
        server.route("api/zhuanyou/gameList", transferGames);
        server.route("api/zhuanyou/zyCoupon", r -> withUser(r, user -> {
            String gameId = r.get("gameId", "");
            if (game(r, gameId) == null) {
                return fail(0, "游戏不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < TRANSFER_TIERS.length; i++) {
                int[] tier = TRANSFER_TIERS[i];
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", tierId(gameId, i));
                m.put("money", String.valueOf(tier[0]));
                m.put("reachMoney", String.valueOf(tier[1]));
                m.put("zyd", tier[2]);
                m.put("period", tier[3]);
                m.put("isTask", exchanged(r, user, tierId(gameId, i)));
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bal", String.valueOf(state(r).transferPoints(user.userId)));
            data.put("list", list);
            data.put("text1", "转游点来自你在各游戏小号的充值（1元=10点），每档代金券每个账号可兑换一次");
            return ok(data);
        }));
        server.route("api/zhuanyou/zydExchange", r -> withUser(r, user -> {
            int id = r.getInt("id", -1);
            int tier = id % 10;
            String gameId = String.valueOf(id / 10);
            if (id < 0 || tier >= TRANSFER_TIERS.length || game(r, gameId) == null) {
                return fail(0, "代金券不存在");
            }
            if (exchanged(r, user, id)) {
                return fail(0, "该代金券已兑换过");
            }
            int[] t = TRANSFER_TIERS[tier];
            if (state(r).transferPoints(user.userId) < t[2]) {
                return fail(0, "转游点不足");
            }
            TransferCoupon c = new TransferCoupon();
            c.id = state(r).nextId();
            c.userId = user.userId;
            c.gameId = gameId;
            c.tierId = id;
            c.money = t[0];
            c.reachMoney = t[1];
            c.zyd = t[2];
            c.expireTime = TradeState.now() + t[3] * 86400L;
            state(r).transferCoupons.add(c);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("expireTime", c.expireTime);
            data.put("money", String.valueOf(c.money));
            data.put("reachMoney", String.valueOf(c.reachMoney));
            return reply(1, "兑换成功", data);
        }));
    }

    static TradeState state(Request r) {
        return r.store.part(TradeState.class);
    }

    /** A picture's URL: the seeds' are relative to the server. */
    static List<String> urls(Request r, List<String> images) {
        List<String> list = new ArrayList<>();
        for (String image : images) {
            list.add(image.startsWith("http") ? image : state(r).server.getBaseUrl() + image);
        }
        return list;
    }

    static Xiaohao own(Request r, User user, int xhId) {
        Xiaohao x = state(r).xiaohaos.get(xhId);
        return x != null && x.userId.equals(user.userId) && !x.recycled ? x : null;
    }

    static double parsePrice(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    static String money(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    static Map<String, Object> status(int code, String[] texts, String[] colors) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("codeX", code);
        m.put("color", colors[code]);
        m.put("image", "");
        m.put("str", texts[code]);
        return m;
    }

    static List<Map<String, Object>> platforms() {
        Map<String, Object> android = new LinkedHashMap<>();
        android.put("name", "安卓");
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(android);
        return list;
    }

    /** One page of a list: data.list (and data.count, the whole size). */
    static Map<String, Object> page(List<?> all, int page) {
        int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, all.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", all.size());
        data.put("list", new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size()))));
        return data;
    }

    static Map<String, Object> tradePage(List<?> all, int page, String notice) {
        Map<String, Object> data = page(all, page);
        data.put("notice", notice);
        return data;
    }

    static List<Trade> newestFirst(Iterable<Trade> trades) {
        List<Trade> list = new ArrayList<>();
        for (Trade t : trades) {
            list.add(t);
        }
        list.sort(Comparator.comparingLong((Trade t) -> t.showTime).thenComparingInt(t -> t.id).reversed());
        return list;
    }

    /** JBeanXiaoHaoTradeIndex.DataBean: the price rule of new listings. */
    static Map<String, Object> tradeIndex() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tradePayPercentage", 0);
        m.put("tradePriceText", "售价不能低于" + (int) TradeState.MIN_PRICE + "元");
        return m;
    }

    /** The trade filter's categories: those of the catalogue games with listings. */
    static List<Map<String, Object>> categories(Request r) {
        Map<String, Map<String, Object>> cates = new LinkedHashMap<>();
        for (Trade t : state(r).trades.values()) {
            String[] cate = category(r, t.gameId);
            if (cate != null && !cates.containsKey(cate[0])) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", cate[0]);
                m.put("title", cate[1]);
                cates.put(cate[0], m);
            }
        }
        return new ArrayList<>(cates.values());
    }

    /** The market: listings on sale (isDone=1: sold ones), by game and category, sorted, paged. */
    static Map<String, Object> tradeList(Request r) {
        boolean done = "1".equals(r.get("isDone"));
        String gameId = r.get("gameId", "");
        String cate = r.get("cateType", "0");
        String device = r.get("deviceFrom", "0");
        int tradeId = r.getInt("tradeId", 0);
        List<Trade> found = new ArrayList<>();
        for (Trade t : newestFirst(state(r).trades.values())) {
            boolean shown = done ? t.status == TradeState.T_SOLD : t.status == TradeState.T_SELLING;
            String[] c = category(r, t.gameId);
            if (shown && (gameId.isEmpty() || gameId.equals(t.gameId)) && t.id != tradeId
                    && ("0".equals(cate) || c != null && c[0].equals(cate))
                    && ("0".equals(device) || "11".equals(device))) { // every catalogue game is an Android one
                found.add(t);
            }
        }
        String order = r.get("order", "1");
        if ("2".equals(order)) {
            found.sort(Comparator.comparingDouble(t -> t.price));
        } else if ("3".equals(order)) {
            found.sort(Comparator.comparingDouble((Trade t) -> t.price).reversed());
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Trade t : found) {
            list.add(trade(r, t, r.user()));
        }
        return tradePage(list, r.getInt("page", 1), null);
    }

    /** BeanXiaoHaoTrade. The game's second password (secret) only goes to the seller. */
    static Map<String, Object> trade(Request r, Trade t, User viewer) {
        Xiaohao x = state(r).xiaohaos.get(t.xhId);
        User seller = r.store.userById(t.sellerId);
        User specified = t.specifyUserId.isEmpty() ? null : r.store.userById(t.specifyUserId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("ss_id", t.ssId);
        m.put("xh_id", t.xhId);
        m.put("memId", Integer.parseInt(t.sellerId));
        m.put("nickname", seller == null ? "" : seller.nickname);
        m.put("game", game(r, t.gameId));
        m.put("title", t.title);
        m.put("desc", t.desc);
        m.put("game_area", t.gameArea);
        m.put("roleName", t.roleName);
        m.put("price", t.price);
        m.put("gain_ptb", TradeState.gainPtb(t.price));
        m.put("pay_sum", money(x.paySum));
        m.put("images", urls(r, t.images));
        m.put("imageInfo", imageInfo());
        m.put("video_url", t.videoUrl);
        m.put("playFrom", t.playFrom);
        m.put("platforms", platforms());
        m.put("show_time", t.showTime);
        m.put("payTime", t.payTime);
        m.put("xhDays", (int) ((TradeState.now() - x.createTime) / 86400) + 1);
        m.put("status", t.status);
        m.put("statusInfo", status(t.status, TRADE_STATUS, TRADE_COLOR));
        m.put("specifyMemId", specified == null ? 0 : Integer.parseInt(specified.userId));
        m.put("specifyUsername", specified == null ? "" : specified.nickname);
        m.put("polishStatus", t.polishCount > 0 ? 1 : 0);
        m.put("secret", viewer != null && viewer.userId.equals(t.sellerId) ? t.secret : "");
        m.put("remark", "");
        m.put("view_type", 0);
        return m;
    }

    static Map<String, Object> imageInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("width", 300);
        m.put("height", 200);
        return m;
    }

    /** Sets the listing's other fields from the request (createTrade / editTrade); null or the error. */
    static String fill(Request r, Trade t) {
        List<String> images = new ArrayList<>();
        if (r.get("images") != null && !r.get("images").isEmpty()) {
            try {
                images = new Gson().fromJson(r.get("images"), new TypeToken<List<String>>() {}.getType());
            } catch (Exception e) {
                return "截图格式不正确";
            }
        }
        if (images.size() < 3) {
            return "游戏截图不能少于3张";
        }
        if (r.get("gameArea", "").isEmpty()) {
            return "请输入区服";
        }
        String specify = r.get("specifyUser", "");
        if (!specify.isEmpty()) {
            User buyer = r.store.userById(specify);
            if (buyer == null || buyer.userId.equals(t.sellerId)) {
                return "指定的买家不存在";
            }
        }
        t.images = images;
        t.specifyUserId = specify;
        t.gameArea = r.get("gameArea", "");
        t.desc = r.get("desc", "");
        t.secret = r.get("secret", "");
        t.videoUrl = r.get("videoUrl", "");
        t.roleName = r.get("roleName", t.roleName == null ? "" : t.roleName);
        t.playFrom = r.get("playFrom", "");
        return null;
    }

    /** JBeanXiaoHaoPaySum.PaySumBean: the sub-account's pay sum and the sale fee. */
    static Map<String, Object> paySum(Xiaohao x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("feeRate", TradeState.FEE_RATE);
        m.put("minFeePtb", TradeState.MIN_FEE_PTB);
        m.put("pay_sum", x.paySum);
        m.put("text1", "手续费" + (int) (TradeState.FEE_RATE * 100) + "%（最低" + TradeState.MIN_FEE_PTB / 10 + "元）");
        return m;
    }

    /** Games the user holds sub-accounts in that can be sold (JBeanAccountSaleChooseGameList). */
    static Map<String, Object> sellGames(Request r, User user) {
        String keyword = r.get("keyword", "");
        List<Map<String, Object>> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Xiaohao x : state(r).xiaohaosOf(user.userId, "")) {
            Map<String, Object> g = game(r, x.gameId);
            if (g == null || seen.contains(x.gameId) || state(r).openTradeOf(x.id) != null
                    || !keyword.isEmpty() && !String.valueOf(g.get("title")).contains(keyword)) {
                continue;
            }
            seen.add(x.gameId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("gameIcon", g.get("titlepic"));
            m.put("game_id", x.gameId);
            m.put("gameName", g.get("title"));
            m.put("h5", false);
            list.add(m);
        }
        Map<String, Object> data = page(list, r.getInt("page", 1));
        data.put("playFrom", new ArrayList<>());
        data.put("text", list.isEmpty() ? "你还没有可出售的小号" : "");
        return data;
    }

    /** Games the user holds sub-accounts in, with their count (JBeanXiaoHaoManage, tfShow). */
    static Map<String, Object> manageGames(Request r, User user) {
        Map<String, Map<String, Object>> games = new LinkedHashMap<>();
        for (Xiaohao x : state(r).xiaohaosOf(user.userId, "")) {
            Map<String, Object> m = games.get(x.gameId);
            if (m == null) {
                m = manageGame(r, x.gameId);
                m.put("xhCount", 0);
                games.put(x.gameId, m);
            }
            m.put("xhCount", (int) m.get("xhCount") + 1);
        }
        return page(new ArrayList<>(games.values()), r.getInt("page", 1));
    }

    static Map<String, Object> manageGame(Request r, String gameId) {
        Map<String, Object> g = game(r, gameId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("app_id", gameId);
        m.put("title", g.get("title"));
        m.put("main_title", g.get("title"));
        m.put("subtitle", "");
        m.put("titlepic", g.get("titlepic"));
        m.put("gameIcon", g.get("titlepic"));
        m.put("h5", false);
        return m;
    }

    /** JBeanXiaoHaoChooseAccount.DataBean: the user's sub-accounts (in a game), with what was paid. */
    static Map<String, Object> accounts(Request r, User user, String gameId, int page) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Xiaohao x : state(r).xiaohaosOf(user.userId, gameId)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", x.id);
            m.put("nickname", x.nickname);
            m.put("rmb", money(x.paySum));
            list.add(m);
        }
        Map<String, Object> data = page(list, page);
        data.put("text", list.isEmpty() ? "你在该游戏还没有小号" : "");
        return data;
    }

    /** BeanXiaoHaoOrder, with the listing as it was bought. */
    static Map<String, Object> order(Request r, Order o) {
        Trade t = state(r).trades.get(o.tradeId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", String.valueOf(o.id));
        m.put("memId", Integer.parseInt(o.buyerId));
        m.put("game", game(r, t.gameId));
        m.put("goldNum", 0);
        m.put("platforms", platforms());
        m.put("ss_id", o.ssId);
        m.put("xh_id", t.xhId);
        m.put("status", o.status);
        m.put("statusInfo", status(o.status, ORDER_STATUS, ORDER_COLOR));
        m.put("countdown", o.status == TradeState.O_UNPAID ? Math.max(0, o.createTime + 900 - TradeState.now()) : 0);
        m.put("video_url", t.videoUrl);
        m.put("tradeSnapshot", snapshot(r, o));
        return m;
    }

    /** BeanTradeSnapShot: the listing; the game's second password only once the buyer has paid. */
    static Map<String, Object> snapshot(Request r, Order o) {
        Trade t = state(r).trades.get(o.tradeId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("trade_id", t.id);
        m.put("ss_id", o.ssId);
        m.put("title", t.title);
        m.put("images", urls(r, t.images));
        m.put("device_from", 11);
        m.put("game_area", t.gameArea);
        m.put("pay_sum", money(state(r).xiaohaos.get(t.xhId).paySum));
        m.put("price", money(o.price));
        m.put("gain_ptb", TradeState.gainPtb(o.price));
        m.put("show_time", t.showTime);
        m.put("desc", t.desc);
        m.put("secret", o.status == TradeState.O_PAID ? t.secret : "");
        m.put("remark", "");
        m.put("ss_status", t.status);
        return m;
    }

    static String payUrl(StubServer server, Order o) {
        return server.getBaseUrl() + "pay/xiaohao?orderId=" + o.id;
    }

    /** The pay page: the order and its price; no payment service is joined, so it stays unpaid. */
    static String payPage(Request r, Order o) {
        if (o == null) {
            return "<html><body><h3>订单不存在</h3></body></html>";
        }
        Trade t = state(r).trades.get(o.tradeId);
        Object title = game(r, t.gameId).get("title");
        return "<html><head><meta charset=\"utf-8\"><title>订单支付</title></head><body>"
                + "<h3>订单支付</h3><p>订单号：" + o.id + "</p><p>游戏：" + escape(String.valueOf(title)) + "</p>"
                + "<p>商品：" + escape(t.title) + "</p><p>应付金额：￥" + money(o.price) + "</p>"
                + "<p>订单状态：" + ORDER_STATUS[o.status] + "</p>"
                + "<p>支付服务未接入，订单保持未支付。</p></body></html>";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The pick-up list: recycled sub-accounts still to be had (isDone=1: those taken). */
    static Map<String, Object> pickUpList(Request r) {
        boolean done = "1".equals(r.get("isDone"));
        String gameId = r.get("gameId", "");
        int priceId = Math.max(0, Math.min(r.getInt("priceId", 0), PRICE_RANGES.length - 1));
        List<Recycle> found = new ArrayList<>();
        for (Recycle rc : state(r).recycles.values()) {
            Xiaohao x = state(r).xiaohaos.get(rc.xhId);
            double price = TradeState.pickUpPrice(rc);
            if ((done ? rc.status == TradeState.R_PICKED : rc.status == TradeState.R_RECYCLED)
                    && (gameId.isEmpty() || gameId.equals(x.gameId))
                    && price >= PRICE_RANGES[priceId][0] && price < PRICE_RANGES[priceId][1]) {
                found.add(0, rc);
            }
        }
        switch (r.get("order", "1")) {
            case "2": found.sort(Comparator.comparingDouble(TradeState::pickUpPrice)); break;
            case "3": found.sort(Comparator.comparingDouble(TradeState::pickUpPrice).reversed()); break;
            case "4": found.sort(Comparator.comparingDouble((Recycle rc) -> state(r).xiaohaos.get(rc.xhId).paySum).reversed()); break;
            case "5": found.sort(Comparator.comparingDouble((Recycle rc) -> state(r).xiaohaos.get(rc.xhId).paySum)); break;
            case "6": Collections.reverse(found); break;
            default:
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Recycle rc : found) {
            Xiaohao x = state(r).xiaohaos.get(rc.xhId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", rc.id);
            m.put("game", game(r, x.gameId));
            m.put("title", x.nickname + "（累计充值" + money(x.paySum) + "元）");
            m.put("price", money(TradeState.pickUpPrice(rc)));
            m.put("createTime", time(rc.updateTime));
            m.put("status", rc.status);
            m.put("statusStr", rc.status == TradeState.R_RECYCLED ? "可捡漏" : "已被捡走");
            list.add(m);
        }
        Map<String, Object> data = page(list, r.getInt("page", 1));
        data.put("about", "1".equals(r.get("noAbout")) ? "" : "捡漏：其他玩家回收的小号，保留原有充值和角色");
        List<Map<String, Object>> ranges = new ArrayList<>();
        String[] names = {"全部", "50元以下", "50-200元", "200元以上"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(i));
            m.put("title", names[i]);
            ranges.add(m);
        }
        data.put("priceRange", ranges);
        return data;
    }

    static int tierId(String gameId, int tier) {
        return Integer.parseInt(gameId) * 10 + tier;
    }

    static boolean exchanged(Request r, User user, int tierId) {
        for (TransferCoupon c : state(r).transferCoupons) {
            if (c.userId.equals(user.userId) && c.tierId == tierId) {
                return true;
            }
        }
        return false;
    }

    // ---- the catalogue's games ----

    /** The game as BeanGame JSON, or null when the catalogue has no such game. */
    static Map<String, Object> game(Request r, String gameId) {
        Catalogue.Game game = Catalogue.of(r.store).game(gameId);
        return game == null ? null : Catalogue.of(r.store).toJson(game, state(r).server.getBaseUrl());
    }

    /** Games that take transfers: the catalogue's client games (H5 games have no sub-accounts to move). */
    static List<String> gameIds(Request r) {
        List<String> ids = new ArrayList<>();
        for (Catalogue.Game game : Catalogue.of(r.store).all()) {
            if (!game.isH5()) {
                ids.add(game.id);
            }
        }
        return ids;
    }

    /** The game's category {id, title} in the catalogue, or null. */
    static String[] category(Request r, String gameId) {
        Catalogue.Game game = Catalogue.of(r.store).game(gameId);
        return game == null || game.cateId == null ? null
                : new String[]{game.cateId, Catalogue.of(r.store).categoryName(game.cateId)};
    }

    // ---- the market's first sellers ----

    // seed accounts (username, password, nickname) and what they hold: {game index, pay sum, listed price (0: not listed)}
    static final String[][] SEED_USERS = {{"trade_seller", "seller123", "老玩家阿杰", "13900000001"},
            {"trade_buyer", "buyer123", "小美", "13900000002"}};
    static final int[][][] SEED_XIAOHAO = {
            {{0, 648, 388}, {1, 328, 168}, {2, 198, 0}, {3, 128, 88}, {5, 1280, 666}, {6, 98, 0},
                    {8, 488, 268}, {9, 60, 30}, {10, 888, 520}},
            {{0, 30, 0}, {4, 268, 158}, {7, 68, 0}}};
    static final String[] SEED_TITLES = {"满级号，全套装备，带稀有坐骑", "开服老号，战力前排", "月卡在身，资源多", "首充号，角色齐全"};

    /**
     * The market as it stands when the server starts: two players (the seed accounts above, who
     * can log in) with sub-accounts in the catalogue's client games, some of them on sale.
     */
    static void seed(TradeState s, Store store) {
        List<String> games = new ArrayList<>();
        for (Catalogue.Game game : Catalogue.of(store).all()) {
            if (!game.isH5()) {
                games.add(game.id);
            }
        }
        long now = TradeState.now();
        for (int u = 0; u < SEED_USERS.length; u++) {
            User user = store.userByName(SEED_USERS[u][0]);
            if (user == null) {
                user = store.createUser(SEED_USERS[u][0], SEED_USERS[u][3], SEED_USERS[u][1]);
            }
            user.nickname = SEED_USERS[u][2];
            for (int[] held : SEED_XIAOHAO[u]) {
                Catalogue.Game game = Catalogue.of(store).game(games.get(held[0] % games.size()));
                Xiaohao x = s.createXiaohao(user.userId, game.id, "小号1", held[1]);
                x.createTime = now - 86400L * (30 + held[1] % 90);
                if (held[2] > 0) {
                    Trade t = s.createTrade(user.userId, x.id, held[2], game.title + " " + SEED_TITLES[held[0] % SEED_TITLES.length], new String[1]);
                    for (int n = 1; n <= 3; n++) {
                        t.images.add(Catalogue.pictureUrl("", game, n));
                    }
                    t.gameArea = game.servers.isEmpty() ? "1服" : game.servers.get(0).title;
                    t.desc = "累计充值" + held[1] + "元，" + SEED_TITLES[held[0] % SEED_TITLES.length];
                    t.roleName = user.nickname;
                    t.secret = "";
                    t.createTime = t.showTime = now - 3600L * (held[0] + 1);
                }
            }
        }
        // and one offer waiting for the seller's answer: the buyer bids 600 on the 666 listing
        String buyerId = store.userByName(SEED_USERS[1][0]).userId;
        for (Trade t : s.trades.values()) {
            if (t.price == 666) {
                s.submitBargain(buyerId, t, 600, new String[1]);
            }
        }
    }
}
