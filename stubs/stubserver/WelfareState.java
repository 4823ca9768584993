// Stand-in for the app's own HTTP server (which can't be had): the state of a game's detail page
// and its welfare (favourites, reservations, download counts, gift codes, coupons, rebate
// applications; the user's sub-accounts are TradeState's), with the data this area adds to each catalogue
// game (gifts with their stock, coupons, permissions, servers, news, rebate settings), made from
// the game the first time it is asked for. Reached with store.part(WelfareState.class).
package stubserver;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WelfareState {

    static final long DAY = 24L * 3600;

    /** A gift (card) of a game: codes are issued from its stock, one per user. */
    public static class Gift {
        public int id;
        public String gameId;
        public String title;
        public String body;
        public String usage;
        public int total;
        public final Deque<String> stock = new ArrayDeque<>();
        public final Map<String, String> issued = new LinkedHashMap<>(); // user id -> code
        public final Map<String, Integer> issuedTo = new HashMap<>(); // user id -> sub-account id
        public final Map<String, Long> issuedAt = new HashMap<>();
    }

    /** A coupon of a game, claimed once per user. */
    public static class Coupon {
        public int id;
        public String gameId;
        public String title;
        public int money;
        public int reachMoney;
        public int periodDays;
        public int total;
        public int taken;
    }

    /** A coupon a user claimed. */
    public static class Claim {
        public Coupon coupon;
        public int xhId;
        public long createTime;
        public long expireTime;
        public boolean used;
    }

    /** A rebate application: 0 in review, 1 granted, 2 refused. */
    public static class Rebate {
        public int id;
        public String userId;
        public String gameId;
        public int xhId;
        public String date;
        public int sum;
        public String area;
        public String roleName;
        public String roleId;
        public String contact;
        public String remark;
        public long createTime;
        public int status;
    }

    static final String[][] PERMISSIONS = {
            {"访问网络", "连接服务器，下载游戏资源、同步存档"},
            {"读写存储", "保存游戏资源包和截图"},
            {"读取手机状态", "识别设备，保障账号安全"},
            {"振动", "游戏内的振动反馈"}};

    public StubServer server; // for its base URL, which the catalogue's JSON is built on

    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, List<Gift>> mGifts = new HashMap<>(); // game id -> gifts
    private final Map<Integer, Gift> mGiftById = new HashMap<>();
    private final Map<String, List<Coupon>> mCoupons = new HashMap<>(); // game id -> coupons
    private final Map<Integer, Coupon> mCouponById = new HashMap<>();
    private final Map<String, List<Coupon>> mPlatformCoupons = new HashMap<>(); // offer -> its coupons (no game)
    private final Map<String, List<Claim>> mClaims = new HashMap<>(); // user id -> claimed coupons
    private final List<Rebate> mRebates = new ArrayList<>();
    private final Map<String, Set<String>> mFavorites = new HashMap<>(); // user id -> game ids
    private final Map<String, Set<String>> mSubscribed = new HashMap<>(); // user id -> game ids
    private final Map<String, Set<Integer>> mReminds = new HashMap<>(); // user id -> server ids
    private final Map<String, Integer> mDownloadsAdded = new HashMap<>(); // game id -> count
    private final Map<String, Integer> mDownloadsDone = new HashMap<>();
    public final Map<String, byte[]> apks = new HashMap<>(); // game id -> its APK
    private int mNextGiftId = 1;
    private int mNextCouponId = 1;
    private int mNextRebateId = 1;

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    // ---- gifts ----

    public List<Gift> gifts(String gameId, String gameTitle) {
        List<Gift> gifts = mGifts.get(gameId);
        if (gifts == null) {
            gifts = new ArrayList<>();
            gifts.add(newGift(gameId, gameTitle + "新手礼包", "钻石×100，金币×5000，体力药水×5", 100));
            gifts.add(newGift(gameId, gameTitle + "VIP礼包", "高级宝箱×1，钻石×500", 2));
            mGifts.put(gameId, gifts);
        }
        return gifts;
    }

    private Gift newGift(String gameId, String title, String body, int total) {
        Gift gift = new Gift();
        gift.id = mNextGiftId++;
        gift.gameId = gameId;
        gift.title = title;
        gift.body = body;
        gift.usage = "进入游戏后在设置-兑换码中输入礼包码领取";
        gift.total = total;
        for (int i = 0; i < total; i++) {
            gift.stock.add(code());
        }
        mGiftById.put(gift.id, gift);
        return gift;
    }

    private String code() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            sb.append(letters.charAt(mRandom.nextInt(letters.length())));
        }
        return sb.toString();
    }

    public Gift gift(int id) {
        return mGiftById.get(id);
    }

    /** The user's code of the gift: the one issued before, else the next one from the stock (null when none is left). */
    public String issue(Gift gift, String userId, int xhId) {
        String code = gift.issued.get(userId);
        if (code == null && !gift.stock.isEmpty()) {
            code = gift.stock.poll();
            gift.issued.put(userId, code);
            gift.issuedTo.put(userId, xhId);
            gift.issuedAt.put(userId, now());
        }
        return code;
    }

    /** The gifts a user was given a code of, newest first. */
    public List<Gift> giftsOf(String userId) {
        List<Gift> list = new ArrayList<>();
        for (Gift gift : mGiftById.values()) {
            if (gift.issued.containsKey(userId)) {
                list.add(gift);
            }
        }
        list.sort((a, b) -> Long.compare(b.issuedAt.get(userId), a.issuedAt.get(userId)));
        return list;
    }

    // ---- coupons ----

    public List<Coupon> coupons(String gameId, String gameTitle) {
        List<Coupon> coupons = mCoupons.get(gameId);
        if (coupons == null) {
            coupons = new ArrayList<>();
            coupons.add(newCoupon(gameId, gameTitle + "满30减10元", 10, 30, 7));
            coupons.add(newCoupon(gameId, gameTitle + "5元无门槛", 5, 0, 3));
            mCoupons.put(gameId, coupons);
        }
        return coupons;
    }

    private Coupon newCoupon(String gameId, String title, int money, int reach, int days) {
        Coupon coupon = new Coupon();
        coupon.id = mNextCouponId++;
        coupon.gameId = gameId;
        coupon.title = title;
        coupon.money = money;
        coupon.reachMoney = reach;
        coupon.periodDays = days;
        coupon.total = 100;
        mCouponById.put(coupon.id, coupon);
        return coupon;
    }

    /** The coupons of a platform offer (title, money, reachMoney, days valid): no game, claimed once by any user. */
    public List<Coupon> platformCoupons(String offer, String[][] rows) {
        return mPlatformCoupons.computeIfAbsent(offer, k -> {
            List<Coupon> coupons = new ArrayList<>();
            for (String[] row : rows) {
                Coupon coupon = newCoupon("", row[0], Integer.parseInt(row[1]), Integer.parseInt(row[2]), Integer.parseInt(row[3]));
                coupon.total = Integer.MAX_VALUE;
                coupons.add(coupon);
            }
            return coupons;
        });
    }

    public Coupon coupon(int id) {
        return mCouponById.get(id);
    }

    public List<Claim> claims(String userId) {
        return mClaims.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    public Claim claimOf(String userId, Coupon coupon) {
        for (Claim claim : claims(userId)) {
            if (claim.coupon == coupon) {
                return claim;
            }
        }
        return null;
    }

    /** Claims the coupon for the user; false when the user has it already or none is left. */
    public boolean take(String userId, Coupon coupon, int xhId) {
        if (claimOf(userId, coupon) != null || coupon.taken >= coupon.total) {
            return false;
        }
        Claim claim = new Claim();
        claim.coupon = coupon;
        claim.xhId = xhId;
        claim.createTime = now();
        claim.expireTime = claim.createTime + coupon.periodDays * DAY;
        claims(userId).add(0, claim);
        coupon.taken++;
        return true;
    }

    // ---- rebates ----

    public Rebate rebateOf(int xhId, String date) {
        for (Rebate rebate : mRebates) {
            if (rebate.xhId == xhId && rebate.date.equals(date)) {
                return rebate;
            }
        }
        return null;
    }

    public Rebate addRebate(Rebate rebate) {
        rebate.id = mNextRebateId++;
        rebate.createTime = now();
        mRebates.add(0, rebate);
        return rebate;
    }

    public List<Rebate> rebates(String userId) {
        List<Rebate> list = new ArrayList<>();
        for (Rebate rebate : mRebates) {
            if (rebate.userId.equals(userId)) {
                list.add(rebate);
            }
        }
        return list;
    }

    // ---- favourites, reservations, server reminders, downloads ----

    public Set<String> favorites(String userId) {
        return mFavorites.computeIfAbsent(userId, k -> new HashSet<>());
    }

    public Set<String> subscribed(String userId) {
        return mSubscribed.computeIfAbsent(userId, k -> new HashSet<>());
    }

    public Set<Integer> reminds(String userId) {
        return mReminds.computeIfAbsent(userId, k -> new HashSet<>());
    }

    public void countDownload(String gameId, boolean done) {
        (done ? mDownloadsDone : mDownloadsAdded).merge(gameId, 1, Integer::sum);
    }

    public int downloads(String gameId, boolean done) {
        return (done ? mDownloadsDone : mDownloadsAdded).getOrDefault(gameId, 0);
    }
}
