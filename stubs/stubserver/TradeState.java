// Stand-in for the app's own HTTP server (which can't be had): the sub-account (xiaohao) market's
// state. Each user's sub-accounts per game, listings, orders, bargains, recycle records and
// transfer-point coupons. Reached with store.part(TradeState.class); the rules
// (who may buy, what a payment moves, who settles a bargain) live here, the JSON in TradeRoutes.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TradeState {

    // listing status, as the app's screens read it
    public static final int T_REVIEW = 0, T_REFUSED = 1, T_PASSED = 2, T_SELLING = 3, T_OFF = 4,
            T_CANCELLED = 5, T_TRADING = 6, T_SOLD = 7;
    // order status
    public static final int O_UNPAID = 0, O_PAID = 1, O_CANCELLED = 2;
    // recycle status: redeemable, redeemed, picked up by another user (no longer redeemable)
    public static final int R_RECYCLED = 1, R_REDEEMED = 2, R_PICKED = 13;

    public static final double FEE_RATE = 0.05; // the platform's share of a sale
    public static final int MIN_FEE_PTB = 50; // ...at least 5 yuan (in platform coins, 10 a yuan)
    public static final double MIN_PRICE = 6; // yuan
    public static final double RECYCLE_RATE = 0.02; // a recycle pays 2% of what was paid in the game
    public static final int GOLD_PER_YUAN = 100;

    public static class Xiaohao {
        public int id;
        public String userId;
        public String gameId;
        public String nickname;
        public double paySum; // what was paid in the game on this sub-account, yuan
        public long createTime;
        public boolean recycled;
        public final Map<String, Integer> dayPay = new HashMap<>(); // yyyy-MM-dd -> yuan (rebates read it)
    }

    public static class Trade {
        public int id;
        public int ssId; // snapshot: changes on every edit, an order names the one it bought
        public String sellerId;
        public int xhId;
        public String gameId;
        public String title, desc, gameArea, roleName, secret, videoUrl, playFrom;
        public List<String> images = new ArrayList<>();
        public double price;
        public String specifyUserId = ""; // only this user may buy ("" anyone)
        public int status;
        public long createTime, showTime, payTime;
        public int polishCount;
    }

    public static class Order {
        public int id;
        public int tradeId;
        public int ssId;
        public String buyerId;
        public double price;
        public int status;
        public boolean deleted;
        public long createTime;
    }

    public static class Bargain {
        public int id;
        public int tradeId;
        public String userId;
        public int amount; // yuan
        public int status; // 0 open, 1 appointed by the seller, 2 ended (listing sold or closed)
        public double oldPrice; // the listing's price before the appointment
        public long createTime;
    }

    public static class Recycle {
        public int id;
        public int xhId;
        public String userId;
        public int gold; // what the user got
        public int status;
        public boolean hidden;
        public long updateTime;
        public String gameArea, roleName;
    }

    public static class TransferCoupon {
        public int id;
        public String userId;
        public String gameId;
        public int tierId;
        public int money, reachMoney, zyd;
        public long expireTime;
    }

    public final Map<Integer, Xiaohao> xiaohaos = new LinkedHashMap<>();
    public final Map<Integer, Trade> trades = new LinkedHashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    public final Map<Integer, Bargain> bargains = new LinkedHashMap<>();
    public final Map<Integer, Recycle> recycles = new LinkedHashMap<>();
    public final List<TransferCoupon> transferCoupons = new ArrayList<>();
    public final Set<String> deletedTrades = new HashSet<>(); // "tradeId" the seller removed from his list
    private int mNextId = 1001;
    public StubServer server; // for the base URL of the games' pictures

    public int nextId() {
        return mNextId++;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- sub-accounts ----

    public Xiaohao createXiaohao(String userId, String gameId, String nickname, double paySum) {
        Xiaohao x = new Xiaohao();
        x.id = nextId();
        x.userId = userId;
        x.gameId = gameId;
        x.nickname = nickname;
        x.paySum = paySum;
        x.createTime = now();
        xiaohaos.put(x.id, x);
        return x;
    }

    /** The user's own sub-accounts, newest first, in one game or ("" / null) all. */
    public List<Xiaohao> xiaohaosOf(String userId, String gameId) {
        List<Xiaohao> list = new ArrayList<>();
        for (Xiaohao x : xiaohaos.values()) {
            if (x.userId.equals(userId) && !x.recycled && (gameId == null || gameId.isEmpty() || gameId.equals(x.gameId))) {
                list.add(0, x);
            }
        }
        return list;
    }

    // What the game's own payment SDK would report, which this server can't see: a sub-account
    // made below paid these sums (yuan) 0, 1, 2... days before it was made known to this server.
    static final int[] RECENT_PAY = {128, 0, 68, 328, 0, 30, 648};

    /**
     * The user's sub-accounts in the game. A sub-account is made when a user first logs into a game
     * through its SDK, which this server never sees: the first one is made when it is first asked for.
     */
    public List<Xiaohao> xiaohaosIn(String userId, String gameId) {
        List<Xiaohao> list = xiaohaosOf(userId, gameId);
        if (list.isEmpty()) {
            Xiaohao x = createXiaohao(userId, gameId, "小号1", 0);
            for (int i = 0; i < RECENT_PAY.length; i++) {
                if (RECENT_PAY[i] > 0) {
                    x.dayPay.put(WelfareState.date(x.createTime - i * WelfareState.DAY), RECENT_PAY[i]);
                    x.paySum += RECENT_PAY[i];
                }
            }
            list.add(x);
        }
        return list;
    }

    /** The listing the sub-account is on now (selling, off the shelf, in a deal...), or null. */
    public Trade openTradeOf(int xhId) {
        for (Trade t : trades.values()) {
            if (t.xhId == xhId && t.status != T_CANCELLED && t.status != T_SOLD && t.status != T_REFUSED) {
                return t;
            }
        }
        return null;
    }

    // ---- listings ----

    /** A new listing; null with the reason in error[0] when it can't be made. */
    public Trade createTrade(String userId, int xhId, double price, String title, String[] error) {
        Xiaohao x = xiaohaos.get(xhId);
        if (x == null || !x.userId.equals(userId) || x.recycled) {
            error[0] = "请选择自己的小号";
            return null;
        }
        if (openTradeOf(xhId) != null) {
            error[0] = "该小号已在出售中";
            return null;
        }
        String checked = checkPriceAndTitle(price, title);
        if (checked != null) {
            error[0] = checked;
            return null;
        }
        Trade t = new Trade();
        t.id = nextId();
        t.ssId = nextId();
        t.sellerId = userId;
        t.xhId = xhId;
        t.gameId = x.gameId;
        t.title = title;
        t.price = price;
        t.createTime = t.showTime = now();
        // the platform checks a listing at once: a valid one goes on sale
        t.status = T_SELLING;
        trades.put(t.id, t);
        return t;
    }

    public static String checkPriceAndTitle(double price, String title) {
        if (title == null || title.trim().length() < 5) {
            return "标题不能少于5个字";
        }
        if (!(price >= MIN_PRICE)) {
            return "售价不能低于" + (int) MIN_PRICE + "元";
        }
        return null;
    }

    public Trade tradeBySsId(int ssId) {
        for (Trade t : trades.values()) {
            if (t.ssId == ssId) {
                return t;
            }
        }
        return null;
    }

    /** What the seller gets for a price, in platform coins (10 a yuan), less the fee. */
    public static int gainPtb(double price) {
        int tenths = (int) Math.ceil(price * 10);
        int fee = Math.max((int) Math.floor(tenths * FEE_RATE), MIN_FEE_PTB);
        return Math.max(tenths - fee, 0);
    }

    /** The seller moves his listing on or off the shelf, cancels or deletes it. */
    public String changeTradeStatus(String userId, Trade t, int status) {
        if (t == null || !t.sellerId.equals(userId)) {
            return "只能修改自己的商品";
        }
        if (t.status == T_TRADING || t.status == T_SOLD) {
            return status == 100 && t.status == T_SOLD ? deleteTrade(t) : "商品交易中或已售出，不能修改";
        }
        switch (status) {
            case T_SELLING:
                if (t.status != T_OFF && t.status != T_PASSED) {
                    return "当前状态不能上架";
                }
                t.status = T_SELLING;
                t.showTime = now();
                return null;
            case T_OFF:
                if (t.status != T_SELLING) {
                    return "只有出售中的商品才能下架";
                }
                t.status = T_OFF;
                endBargains(t, 0);
                return null;
            case T_CANCELLED:
                t.status = T_CANCELLED;
                endBargains(t, 2);
                return null;
            case 100:
                return t.status == T_CANCELLED ? deleteTrade(t) : "请先取消出售";
            default:
                return "状态不正确";
        }
    }

    private String deleteTrade(Trade t) {
        deletedTrades.add(String.valueOf(t.id));
        return null;
    }

    /** New price (and snapshot) of a listing; an appointment made from a bargain ends with it. */
    public String changePrice(String userId, Trade t, double price) {
        if (t == null || !t.sellerId.equals(userId)) {
            return "只能修改自己的商品";
        }
        if (t.status == T_TRADING || t.status == T_SOLD || t.status == T_CANCELLED) {
            return "商品交易中或已结束，不能改价";
        }
        String checked = checkPriceAndTitle(price, t.title);
        if (checked != null) {
            return checked;
        }
        t.price = price;
        t.ssId = nextId();
        t.specifyUserId = "";
        endBargains(t, 0);
        return null;
    }

    // ---- orders and payment (a billing stand-in: only markPaid, called by a test-only route, pays) ----

    /** An unpaid order for the listing snapshot; null with the reason in error[0]. */
    public Order createOrder(String buyerId, int ssId, double price, String[] error) {
        Trade t = tradeBySsId(ssId);
        if (t == null) {
            error[0] = "商品信息已变更，请刷新后重试";
            return null;
        }
        if (t.status != T_SELLING) {
            error[0] = "该商品已下架或已售出";
            return null;
        }
        if (t.sellerId.equals(buyerId)) {
            error[0] = "不能购买自己出售的小号";
            return null;
        }
        if (!t.specifyUserId.isEmpty() && !t.specifyUserId.equals(buyerId)) {
            error[0] = "该商品仅出售给指定玩家";
            return null;
        }
        if (Math.abs(t.price - price) > 0.001) {
            error[0] = "商品价格已变动，请刷新后重试";
            return null;
        }
        Order o = new Order();
        o.id = nextId();
        o.tradeId = t.id;
        o.ssId = t.ssId;
        o.buyerId = buyerId;
        o.price = t.price;
        o.status = O_UNPAID;
        o.createTime = now();
        orders.put(o.id, o);
        t.status = T_TRADING; // held for the buyer until paid or cancelled
        return o;
    }

    public String cancelOrder(String userId, Order o) {
        if (o == null || !o.buyerId.equals(userId)) {
            return "订单不存在";
        }
        if (o.status != O_UNPAID) {
            return "只能取消待付款的订单";
        }
        o.status = O_CANCELLED;
        Trade t = trades.get(o.tradeId);
        if (t != null && t.status == T_TRADING) {
            t.status = T_SELLING;
        }
        return null;
    }

    /**
     * The payment of an order arrived: the sub-account moves to the buyer and the seller is paid
     * his share in platform coins. Only the test-only route calls this (billing stand-in).
     */
    public String markPaid(Order o, Store store) {
        if (o == null) {
            return "订单不存在";
        }
        if (o.status != O_UNPAID) {
            return "订单不是待付款状态";
        }
        Trade t = trades.get(o.tradeId);
        o.status = O_PAID;
        t.status = T_SOLD;
        t.payTime = now();
        Xiaohao x = xiaohaos.get(t.xhId);
        x.userId = o.buyerId;
        Store.User seller = store.userById(t.sellerId);
        if (seller != null) {
            seller.ptb += gainPtb(o.price);
        }
        endBargains(t, 2);
        return null;
    }

    // ---- bargains ----

    public List<Bargain> bargainsOf(int tradeId) {
        List<Bargain> list = new ArrayList<>();
        for (Bargain b : bargains.values()) {
            if (b.tradeId == tradeId) {
                list.add(b);
            }
        }
        list.sort((a, b) -> b.amount != a.amount ? b.amount - a.amount : a.id - b.id);
        return list;
    }

    /** Why the user may not offer on the listing, or null. */
    public String checkBargain(String userId, Trade t) {
        if (t == null || t.status != T_SELLING) {
            return "该商品当前不能砍价";
        }
        if (t.sellerId.equals(userId)) {
            return "不能对自己的商品砍价";
        }
        for (Bargain b : bargainsOf(t.id)) {
            if (b.userId.equals(userId) && b.status != 2) {
                return "您已出过价，请等待卖家回应";
            }
        }
        return null;
    }

    public Bargain submitBargain(String userId, Trade t, int amount, String[] error) {
        error[0] = checkBargain(userId, t);
        if (error[0] == null && (amount < MIN_PRICE || amount >= t.price)) {
            error[0] = "出价须不低于" + (int) MIN_PRICE + "元且低于售价";
        }
        if (error[0] != null) {
            return null;
        }
        Bargain b = new Bargain();
        b.id = nextId();
        b.tradeId = t.id;
        b.userId = userId;
        b.amount = amount;
        b.createTime = now();
        bargains.put(b.id, b);
        return b;
    }

    /** The seller sells to the bidder at his offer: the listing is kept for him at that price. */
    public String appoint(String userId, Trade t, Bargain b) {
        if (t == null || b == null || b.tradeId != t.id) {
            return "出价不存在";
        }
        if (!t.sellerId.equals(userId)) {
            return "只有卖家可以处理出价";
        }
        if (t.status != T_SELLING || b.status != 0) {
            return "当前不能指定出售";
        }
        for (Bargain other : bargainsOf(t.id)) {
            if (other.status == 1) {
                return "已指定其他出价，请先取消";
            }
        }
        b.status = 1;
        b.oldPrice = t.price;
        t.price = b.amount;
        t.ssId = nextId();
        t.specifyUserId = b.userId;
        return null;
    }

    /** The seller takes the appointment back: the listing is open to all at its old price. */
    public String cancelAppoint(String userId, Trade t, Bargain b) {
        if (t == null || b == null || b.tradeId != t.id) {
            return "出价不存在";
        }
        if (!t.sellerId.equals(userId)) {
            return "只有卖家可以处理出价";
        }
        if (b.status != 1 || t.status != T_SELLING) {
            return "当前不能取消指定";
        }
        b.status = 0;
        t.price = b.oldPrice;
        t.ssId = nextId();
        t.specifyUserId = "";
        return null;
    }

    /** Ends the listing's appointment (back to status) when it leaves the market or changes price. */
    private void endBargains(Trade t, int status) {
        for (Bargain b : bargainsOf(t.id)) {
            if (b.status == 1) {
                if (status == 0) {
                    t.specifyUserId = "";
                }
                b.status = status;
            } else if (status == 2) {
                b.status = 2;
            }
        }
    }

    // ---- recycle, redeem, pick-up ----

    public static int recycleGold(double paySum) {
        return (int) Math.floor(paySum * RECYCLE_RATE * GOLD_PER_YUAN);
    }

    /** The platform takes the sub-account back for gold; it then shows in the pick-up list. */
    public Recycle recycle(Store.User user, int xhId, String[] error) {
        Xiaohao x = xiaohaos.get(xhId);
        if (x == null || !x.userId.equals(user.userId) || x.recycled) {
            error[0] = "请选择自己的小号";
            return null;
        }
        if (openTradeOf(xhId) != null) {
            error[0] = "该小号正在出售，不能回收";
            return null;
        }
        if (recycleGold(x.paySum) <= 0) {
            error[0] = "该小号没有充值记录，不能回收";
            return null;
        }
        Recycle r = new Recycle();
        r.id = nextId();
        r.xhId = xhId;
        r.userId = user.userId;
        r.gold = recycleGold(x.paySum);
        r.status = R_RECYCLED;
        r.updateTime = now();
        recycles.put(r.id, r);
        x.recycled = true;
        user.gold += r.gold;
        return r;
    }

    /** The user buys his recycled sub-account back with gold. */
    public String redeem(Store.User user, Recycle r) {
        if (r == null || !r.userId.equals(user.userId) || r.hidden) {
            return "回收记录不存在";
        }
        if (r.status != R_RECYCLED) {
            return "该小号已被赎回或已被他人买走";
        }
        int cost = r.gold; // the gold the recycle paid, back
        if (user.gold < cost) {
            return "金币不足，赎回需要" + cost + "金币";
        }
        user.gold -= cost;
        r.status = R_REDEEMED;
        r.updateTime = now();
        xiaohaos.get(r.xhId).recycled = false;
        return null;
    }

    /** A pick-up price: what the recycled sub-account sells for to others, yuan. */
    public static double pickUpPrice(Recycle r) {
        return Math.max(MIN_PRICE, Math.ceil((double) r.gold / GOLD_PER_YUAN));
    }

    // ---- game transfer ----

    /** Transfer points: 10 for each yuan paid in the user's sub-accounts, less those spent. */
    public int transferPoints(String userId) {
        double paid = 0;
        for (Xiaohao x : xiaohaos.values()) {
            if (x.userId.equals(userId)) {
                paid += x.paySum;
            }
        }
        int spent = 0;
        for (TransferCoupon c : transferCoupons) {
            if (c.userId.equals(userId)) {
                spent += c.zyd;
            }
        }
        return (int) Math.floor(paid * 10) - spent;
    }
}
