/*
 * Holds one game or list entry as filled from JSON by Gson, with each annotated field bound to a
 * wire key, and derives display text from the raw values. Discount labels come from the rebate
 * strings and only when classid equals "107". Date labels come from newstime and startTime through
 * DateUtils and Calendar, and HTML fields are parsed into Spanned through FormatUtils on every
 * read. Several list fields have no annotation and are attached through setters whose names end in
 * AndViewType; each of these also writes a fixed number into viewType, so the last such call
 * decides it.
 */
package com.a3733.gamebox.bean;

import android.text.Spanned;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import util.DateUtils;
import util.FormatUtils;

/**
 * Implements Serializable so an instance can go through Java serialization; every object reachable
 * from its fields must be serializable too, or writing it fails with NotSerializableException.
 */
public class BeanGame implements java.io.Serializable {

    @SerializedName("activity")
    private String activity;
    @SerializedName("add_gold")
    private int addGold;// 活动每日赠送金额
    @SerializedName("app_id")
    private int appId;// 游戏的唯一ID
    @SerializedName("app_md5")
    private String appMd5;// "该apk的md5值，用来确定apk的唯一性和安全性",
    @SerializedName("ad")
    private boolean ad;
    @SerializedName("app_tag")
    private List<AppTagBean> appTag;
    @SerializedName("apply_url")
    private String apply_url;
    /**
     * Compared as a string against "107" by getDiscount, getRawDiscount and getFirstDiscount; any
     * other value, null included, makes all three return null.
     */
    @SerializedName("classid")
    private String classid;
    @SerializedName("coupon_money")
    private String couponMoney;// "优惠券起始面额,可以为空",
    @SerializedName("coupon_num")
    private int couponNum;// 已领优惠券数量,
    @SerializedName("coupon_total")
    private int couponTotal;// "优惠券总数量",
    @SerializedName("cmt_sum")
    private int cmtSum;// 游戏攻略和评论总数量
    @SerializedName("company_name")
    private String companyName;// "游戏公司名字",
    @SerializedName("enable_rebate")
    private boolean canRebate;// "礼包或者游戏是否可申请折扣返利",
    @SerializedName("enable_speedup")
    private boolean canSpeedup;// 是否可以加速
    /**
     * Kept as text and parsed only when getFirstDiscount runs; getDiscount prefers its result over
     * payRebate whenever it is not null.
     */
    @SerializedName("f_pay_rebate")
    private String firstPayRebate;// 该游戏的首充折扣
    @SerializedName("favorite_num")
    private String favoriteNum;// "该游戏被玩家喜欢的次数统计",
    @SerializedName("features")
    private String features;// 游戏功能标签
    /**
     * Nested entries of this same type, so one BeanGame can carry a whole sub-list of games.
     */
    @SerializedName("game_list")
    private List<BeanGame> gameList;// 游戏列表
    /**
     * When this is non-empty, getSizeA returns an empty string instead of sizeA.
     */
    @SerializedName("h5_url")
    private String h5Url;
    @SerializedName("has_coupon")
    private boolean hasCoupon;
    @SerializedName("icon_tag")
    private String iconTag; // app的图标tag
    @SerializedName("id")
    private String id;
    @SerializedName("license_md5")
    private String licenseMd5;
    @SerializedName("main_title")
    private String mainTitle;// 游戏上级标题
    @SerializedName("gm_url")
    private String gmUrl;// GM详情页url

    @SerializedName("screen_orientation")
    private int screenOrientation;

    @SerializedName("mod_game_statement")
    private String modGameStatement;// "游戏状况说明",
    @SerializedName("mod_up_name")
    private String modUpName;// "更新团队签名",
    @SerializedName("morepic")
    private MorepicBean morepic;
    @SerializedName("name")
    private String name;// 名称
    @SerializedName("news_groups")
    private List<List<BeanNews>> newsGroups;
    @SerializedName("newstext")
    private String newstext;// 公告/通知详情内容
    /**
     * A value of 0 or below makes getNewsTimeString return an empty string; any other value is
     * handed to DateUtils to become a date.
     */
    @SerializedName("newstime")
    private long newstime;// 更新时间
    @SerializedName("notices")
    private List<BeanNotice> notices;
    @SerializedName("online_time")
    private String onlineTime;
    @SerializedName("order_count")
    private int orderCount;// 预约游戏的人数
    @SerializedName("package_name")
    private String packageName;// 包名
    /**
     * Fallback source for getDiscount and the only source for getRawDiscount; "85" is shown as
     * "8.5折".
     */
    @SerializedName("pay_rebate")
    private String payRebate;
    // 优先返回首充折扣，否则按返利额度换算折扣
    public String getDiscount() {
        // Shared gate: without classid "107" neither rebate string is read, so the result is null
        // even when both rebates are set.
        if (!"107".equals(classid)) return null;

        String firstDiscount = getFirstDiscount();
        if (firstDiscount != null) {
            return firstDiscount;
        } else {
            // Only reached when the first-pay discount is null, which happens for a value of 0 or
            // 100, or a missing one. A null or empty payRebate returns null here as well.
            if (TextUtils.isEmpty(payRebate)) return null;
            // A non-numeric payRebate makes parseFloat throw NumberFormatException, and it is not
            // caught here.
            float pr = Float.parseFloat(payRebate);
            if (pr == 0) return null;
            // Handled on its own because the general branch would print 100 / 10 as "10.0折".
            if (pr == 100) return "10折";
            // Float division, then string concatenation: "85" gives 8.5 and "8.5折", while "80"
            // gives 8.0 and "8.0折", because the float is printed with its decimal.
            return (pr / 10) + "折";
        }
    }


    @SerializedName("price")
    private String price;
    @SerializedName("privacy_url")
    private String privacy_url;//隐私协议地址
    @SerializedName("qq_qun")
    private String qqQun;// "游戏公司qq群",
    @SerializedName("ranking_tag")
    private AppTagBean rankingTag;
    @SerializedName("rating")
    private BeanRating rating;
    @SerializedName("service_date")
    private String serviceDate; // 服务器开服时间
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("card_count")
    private int cardCount;//点卡数量
    @SerializedName("server_count")
    private int serverCount;//服务器数量
    @SerializedName("card_content")
    private String cardContent;//点卡内容
    @SerializedName("vip_content")
    private String vipContent;//游戏vip内容
    @SerializedName("vip_price")
    private List<BeanVipPrice> vipPrice;//游戏vip价格 数组
    @SerializedName("subscribe_welfare")
    private String subscribeWelfare;
    private List<BeanRecentDl> recentDl;
    @SerializedName("is_favorite")
    private boolean isFavorite;
    @SerializedName("is_tuijian")
    private boolean isTuijian; // 是否是推荐游戏
    @SerializedName("is_subsidy")
    private boolean isSubsidy; // 是否是补贴游戏
    /**
     * Has no wire key; setRecommendGameAndViewType writes it together with viewType 5.
     */
    private boolean isRecommendGame;
    @SerializedName("text1")
    private String text1;
    @SerializedName("text2")
    private String text2;
    @SerializedName("thumb")
    private String thumb;// 公告/更新/游戏图标缩略图地址
    @SerializedName("title")
    private String title;// 公告/更新/礼包标题,游戏名字
    @SerializedName("titleimg")
    private String titleimg;
    @SerializedName("titlepic")
    private String titlepic;
    @SerializedName("titleurl")
    private String titleurl;
    @SerializedName("totaldown")
    private String totaldown;// 下载量
    @SerializedName("truetime")
    private long trueTime;//游戏更新时间戳
    @SerializedName("type")
    private List<String> type;// 给应用的标签
    @SerializedName("sign")
    private List<String> sign;// 给应用的标签
    @SerializedName("up_info")
    private JBeanGameDetail.UpBean upInfo;
    @SerializedName("version")
    private String version;
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("smalltext")
    private String smalltext; // 游戏简短描述
    @SerializedName("yxftitle")
    private String yxftitle;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("down_a")
    private String downA;
    @SerializedName("size_a")
    private String sizeA;
    @SerializedName("video_type")
    private int videoType;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("video_thumb")
    private String videoThumb;
    /**
     * Public as well as reachable through getters and setters, so callers can read or write it
     * directly. Zero or below means no date, and getStartTimeString then shows "即将发布".
     */
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("use_gold_pay")
    private int useGoldPay;
    /**
     * An int, even though its getter isUcDl has a boolean-style name; the getter returns the
     * number unchanged.
     */
    @SerializedName("uc_dl")
    public int ucDl;
    @SerializedName("dl_config")
    public int dlConfig;
    @SerializedName("kefu_qq")
    private String kefuQq;
    @SerializedName("kefu_qq_url")
    private String kefuQqUrl;
    @SerializedName("subscribe_num")
    public int subscribeNum;
    @SerializedName("subscribed")
    private int subscribed;
    @SerializedName("game_tag")
    private String gameTag; // 开测标签
    @SerializedName("support_cwk")
    private int supportCwk;
    private List<BeanZhuanti.InfoBean> zhuanti; // 该游戏参加的专题活动
    @SerializedName("coupon")
    private BeanCouponGame couponGame;
    @SerializedName("dis_xh_trade")
    private int disXhTrade;
    /**
     * Starts from the view_type key, but the payload setters overwrite it with 3, 4, 5, 6, 7 or
     * 15.
     */
    @SerializedName("view_type")
    private int viewType;
    /**
     * The class declares no constructor, so Gson creates it through the implicit no-argument one
     * and 2.25 remains when the JSON has no scale key.
     */
    @SerializedName("scale")
    private double scale = 2.25;

    // viewType == 15
    private List<BeanToutiao> toutiao;

    public List<BeanToutiao> getToutiao() {
        return toutiao;
    }
    /**
     * Sets viewType to 15 before it stores the list, replacing any view_type read from JSON.
     */
    public void setToutiao(List<BeanToutiao> toutiao) {
        setViewType(15);
        this.toutiao = toutiao;
    }

    public List<BeanZhuanti.InfoBean> getZhuanti() {
        return zhuanti;
    }
    public void setZhuanti(List<BeanZhuanti.InfoBean> zhuanti) {
        this.zhuanti = zhuanti;
    }

    @SerializedName("trade_id")
    private String tradeId; // 交易id
    @SerializedName("xh_id")
    private String xhId;

    /**
     * Selection flag with no wire key, written by setSelect and read by isSelect.
     */
    private boolean isSelect;

    /**
     * Gives the stored HTML string untouched, while getSmalltext returns it parsed into Spanned.
     */
    public String getRawSmallText() {
        return smalltext;
    }

    /**
     * Does the same conversion as the fallback branch of getDiscount but ignores firstPayRebate.
     * With first-pay "50" and payRebate "85" it gives "8.5折", while getDiscount gives "5.0折".
     */
    public String getRawDiscount() {
        if (!"107".equals(classid)) return null;
        if (TextUtils.isEmpty(payRebate)) return null;

        float pr = Float.parseFloat(payRebate);
        if (pr == 0) return null;
        if (pr == 100) return "10折";

        return pr/10 + "折";
    }

    /**
     * Returns null when classid is not "107", and when the first-pay rebate is 0 or 100, because
     * neither is a real discount. Any other value becomes a tenth followed by "折", so "85" gives
     * "8.5折". A null or empty firstPayRebate returns null; a non-numeric one makes parseFloat throw.
     */
    public String getFirstDiscount() {
        if (!"107".equals(classid)) return null;

        if (TextUtils.isEmpty(this.firstPayRebate)) return null;
        // The local float has the same name as the field, which is why the field is reached
        // through this on these lines.
        float firstPayRebate = Float.parseFloat(this.firstPayRebate);
        // Exact float comparison works because parseFloat of "0" or "100" gives those exact
        // values; "100.0" also parses to 100 and is excluded.
        if (firstPayRebate == 0 || firstPayRebate == 100) return null;
        return (firstPayRebate / 10) + "折";
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Called by every setter ending in AndViewType and by setToutiao. A later call replaces the
     * earlier number, so the payload set last decides viewType, while lists set earlier stay
     * stored.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Reads headerTitle, which is declared further down; Java allows that forward reference inside
     * a method body.
     */
    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getIconTag() {
        return iconTag;
    }

    public void setIconTag(String iconTag) {
        this.iconTag = iconTag;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getXhId() {
        return xhId;
    }

    public void setXhId(String xhId) {
        this.xhId = xhId;
    }

    @SerializedName("header_title")
    private String headerTitle;

    @SerializedName("header_tag")
    private String headerTag;

    @SerializedName("header_color")
    private String headerColor;

    public boolean isCanRebate() {
        return canRebate;
    }

    public int isUcDl() {
        return ucDl;
    }

    public boolean isSubsidy() {
        return isSubsidy;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    private List<BeanAction> hotActivity;

    public List<BeanAction> getHotActivity() {
        return hotActivity;
    }

    public void setHotActivityAndViewType(List<BeanAction> hotActivity)  {
        setViewType(6);
        this.hotActivity = hotActivity;
    }

    public List<BeanGame> getGameList() {
        return gameList;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public int getUseGoldPay() {
        return useGoldPay;
    }

    public int getDlConfig() {
        return dlConfig;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public JBeanGameDetail.UpBean getUpInfo() {
        return upInfo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getCardContent() {
        return cardContent;
    }

    public String getVipContent() {
        return vipContent;
    }

    public List<BeanVipPrice> getVipPrice() {
        return vipPrice;
    }

    public int getCardCount() {
        return cardCount;
    }

    public int getServerCount() {
        return serverCount;
    }

    public MorepicBean getMorepic() {
        return morepic;
    }

    public BeanRating getRating() {
        return rating;
    }

    public String getTotaldown() {
        return totaldown;
    }

    public boolean isTuijian() {
        return isTuijian;
    }

    public void setTuijian(boolean tuijian) {
        isTuijian = tuijian;
    }

    public int getDisXhTrade() {
        return disXhTrade;
    }

    public AppTagBean getRankingTag() {
        return rankingTag;
    }

    public List<BeanRecentDl> getRecentDl() {
        return recentDl;
    }

    /**
     * Same pattern as the other payload setters, here with viewType 7.
     */
    public void setRecentDlAndViewType(List<BeanRecentDl> recentDl) {
        setViewType(7);
        this.recentDl = recentDl;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public int getSupportCwk() {
        return supportCwk;
    }

    public List<AppTagBean> getExtraTag() {
        return extraTag;
    }

    public void setExtraTag(List<AppTagBean> extraTag) {
        this.extraTag = extraTag;
    }

    public void setRankingTag(AppTagBean rankingTag) {
        this.rankingTag = rankingTag;
    }

    @SerializedName("extra_tag")
    private List<AppTagBean> extraTag;

    private List<BeanAction> gridAction;

    /**
     * Payload setter for the grid action list, writing viewType 4 before storing it.
     */
    public void setGridActionAndViewType(List<BeanAction> gridAction) {
        setViewType(4);
        this.gridAction = gridAction;
    }

    public List<BeanAction> getGridAction() {
        return gridAction;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getFavoriteNum() {
        return favoriteNum;
    }

    public int getCmtSum() {
        return cmtSum;
    }

    public BeanZhuanti getBeanZhuanti() {
        return beanZhuanti;
    }

    public void setBeanZhuanti(BeanZhuanti beanZhuanti) {
        this.beanZhuanti = beanZhuanti;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getQqQun() {
        return qqQun;
    }

    public List<List<BeanNews>> getNewsGroups() {
        return newsGroups;
    }

    @SerializedName("zhuanti_bean")
    private BeanZhuanti beanZhuanti;

    public void setSubsidy(boolean subsidy) {
        isSubsidy = subsidy;
    }

    /**
     * A null sign gives a fresh empty list that is not stored, so adding to it leaves this bean
     * unchanged. A non-null list is returned as the live field.
     */
    public List<String> getSign() {
        if (sign == null) {
            return new ArrayList<>();
        }

        return sign;
    }

    /**
     * Same null rule as getSign: a throwaway empty list for null, otherwise the stored list
     * itself.
     */
    public List<String> getType() {
        if (type == null) {
            return new ArrayList<>();
        }

        return type;
    }

    // 类型和标签用" | "拼接，最多取maxTypeCount个
    public String getTypeStr(int maxTypeCount) {
        // Copying into a new ArrayList keeps addAll from appending the sign entries onto this
        // bean's own type list.
        List<String> appendTypes = new ArrayList<>(getType());
        appendTypes.addAll(getSign());
        StringBuilder typeSb = new StringBuilder();
        int typesSize = appendTypes.size();
        // Limits the count to maxTypeCount; a zero or negative cap skips the loop and returns an
        // empty string.
        int tagCount = (typesSize > maxTypeCount) ? maxTypeCount : typesSize;
        for (int i = 0; i < tagCount; i++) {
            // The separator goes only between items. With type ["A","B"] and sign ["C"], a cap of
            // 2 gives "A | B" and a cap of 5 gives "A | B | C".
            if (i != 0) {
                typeSb.append(" | ");
            }
            typeSb.append(appendTypes.get(i));
        }
        return typeSb.toString();
    }

    public String getClassid() {
        return classid;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public void setSign(List<String> sign) {
        this.sign = sign;
    }

    public String getApply_url() {
        return apply_url;
    }

    public void setApply_url(String apply_url) {
        this.apply_url = apply_url;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public int getCouponTotal() {
        return couponTotal;
    }

    public void setCouponTotal(int couponTotal) {
        this.couponTotal = couponTotal;
    }

    public String getDownA() {
        return downA;
    }

    public void setDownA(String downA) {
        this.downA = downA;
    }

    /**
     * Returns the stored size only when h5Url is null or empty; a non-empty h5Url gives ""
     * whatever sizeA holds.
     */
    public String getSizeA() {
        if (TextUtils.isEmpty(h5Url)) {
            return sizeA;
        }
        return "";
    }

    public void setSizeA(String sizeA) {
        this.sizeA = sizeA;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText1() {

        return text1;
    }

    /**
     * Parses the stored HTML on each call rather than caching it; setNewstext keeps the raw
     * string.
     */
    public Spanned getNewstext() {
        return FormatUtils.fromHtml(newstext);
    }

    public String getText2() {
        return text2;
    }

    public String getTitleimg() {
        return titleimg;
    }

    public String getTitlepic() {
        return titlepic;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public String getLicenseMd5() {
        return licenseMd5;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public List<BeanAction> getTabAction() {
        return tabAction;
    }

    public void setTabActionAndViewType(List<BeanAction> tabAction) {
        setViewType(3);
        this.tabAction = tabAction;
    }

    private List<BeanAction> tabAction;

    @SerializedName("state")
    private String state;
    @SerializedName("tag_name")
    private String tagName;
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }
    public String getTagName() {
        return tagName;
    }
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Returns formatted text rather than the stored number; getNewstimeLong gives the raw value.
     */
    public String getNewstime() {
        return DateUtils.formatTime(newstime, DateUtils.DATE_PATTERN);
    }

    public long getNewstimeLong() {
        return newstime;
    }

    /**
     * Shorthand that always includes the weekday name.
     */
    public String getNewsTimeString() {
        return getNewsTimeString(true);
    }

    public String getNewsTimeString(boolean needShowWeek) {
        // Zero or below counts as no time, so the caller gets an empty string instead of a date
        // label.
        if (newstime <= 0) {
            return "";
        }

        // nowCalendar holds the current moment and calendar is moved to newstime; both use the
        // default time zone, and the year and day comparisons depend on that.
        Calendar nowCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.toDate(newstime));
        StringBuilder sb = new StringBuilder();

        // 是否是今年
        if (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {

            // 昨天、今天和明天
            int dayOfYear = nowCalendar.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
            // dayOfYear is today's day number minus the item's: 1 means yesterday, 0 today and -1
            // tomorrow. For example, today day 100 and item day 99 gives 1 and "昨天 ". Any other
            // gap adds no prefix, and a date in another year skips this block, so the last day of
            // a year seen on the first day of the next gets no prefix.
            if (dayOfYear == 1) {
                sb.append("昨天 ");
            } else if (dayOfYear == 0) {
                sb.append("今天 ");
            } else if (dayOfYear == -1) {
                sb.append("明天 ");
            }
        }

        // Calendar.MONTH starts at 0, hence the +1: a stored month of 2 is printed as 3月.
        sb.append(calendar.get(Calendar.MONTH) + 1).append("月");
        sb.append(calendar.get(Calendar.DAY_OF_MONTH)).append("日 ");

        // 周几
        if (needShowWeek) {
            String[] days = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四",
                    "星期五", "星期六"};
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes this
            // array, which starts with 星期日.
            sb.append(days[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        }

        // When needShowWeek is false, the text ends with the space appended after 日.
        return sb.toString();
    }

    public String getStartTimeString() {
        return getStartTimeString(true);
    }

    /**
     * Builds the same label as getNewsTimeString, but from startTime, and shows a placeholder
     * instead of an empty string when there is no date.
     */
    public String getStartTimeString(boolean needShowWeek) {

        if (startTime <= 0) { // 代表无日期
            return "即将发布";
        }

        Calendar nowCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.toDate(startTime));
        StringBuilder sb = new StringBuilder();

        // 是否是今年
        if (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {

            // 昨天、今天和明天
            int dayOfYear = nowCalendar.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
            // Same day-offset rule as in getNewsTimeString; a startTime one day ahead gives -1 and
            // "明天 ".
            if (dayOfYear == 1) {
                sb.append("昨天 ");
            } else if (dayOfYear == 0) {
                sb.append("今天 ");
            } else if (dayOfYear == -1) {
                sb.append("明天 ");
            }
        }

        sb.append(calendar.get(Calendar.MONTH) + 1).append("月");
        sb.append(calendar.get(Calendar.DAY_OF_MONTH)).append("日 ");

        // 周几
        if (needShowWeek) {
            String[] days = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四",
                    "星期五", "星期六"};
            sb.append(days[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        }

        return sb.toString();
    }

    public int getAppId() {
        return appId;
    }
    public int getAddGold() {
        return addGold;
    }
    public boolean isCanSpeedup() {
        return canSpeedup;
    }
    public String getId() {
        return id;
    }
    public String getGmUrl() {
        return gmUrl;
    }
    public String getCompanyName() {
        return companyName;
    }
    public void setAppTag(List<AppTagBean> appTag) {
        this.appTag = appTag;
    }
    public List<AppTagBean> getAppTag() {
        return appTag;
    }
    public String getGameTag() {
        return gameTag;
    }

    /**
     * Uses the same pattern as getNewstime, but on trueTime; getTrueTime returns the raw number.
     */
    public String getTrueTimeFormat() {
        return DateUtils.formatTime(trueTime, DateUtils.DATE_PATTERN);
    }

    public long getTrueTime() {
        return trueTime;
    }
    public void setTrueTime(long trueTime) {
        this.trueTime = trueTime;
    }
    public String getPrice() {
        return price;
    }
    /**
     * Null becomes an empty string, so callers can use the result without a null check.
     */
    public String getModUpName() {
        return modUpName == null ? "" : modUpName;
    }
    public String getModGameStatement() {
        return modGameStatement;
    }

    public String getPayRebate() {
        return payRebate;
    }

    public String getFirstPayRebate() {
        return firstPayRebate;
    }

    public String getFirstPlayIcon() {
        return firstPlayIcon;
    }

    @SerializedName("first_pay_icon")
    private String firstPlayIcon;

    public String getPrivacy_url() {
        return privacy_url;
    }

    /**
     * Like getActivity and getSmalltext, this parses the stored HTML on every call.
     */
    public Spanned getSubscribeWelfare() {
        return FormatUtils.fromHtml(subscribeWelfare);
    }
    public void setCouponGame(BeanCouponGame couponGame) {
        this.couponGame = couponGame;
    }
    public BeanCouponGame getCouponGame() {
        return couponGame;
    }
    /**
     * setActivity stores a plain string, but reading it back always goes through fromHtml; this
     * class has no getter for the raw activity text.
     */
    public Spanned getActivity() {
        return FormatUtils.fromHtml(activity);
    }

    public List<BeanNotice> getNotices() {
        return notices;
    }

    /**
     * Same null rule as getModUpName: an empty string replaces null.
     */
    public String getServiceDate() {
        return serviceDate == null ? "" : serviceDate;
    }
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
    public long getStartTime() {
        return startTime;
    }

    public String getKefuQq() {
        return kefuQq;
    }
    public String getKefuQqUrl() {
        return kefuQqUrl;
    }
    public int getSubscribeNum() {
        return subscribeNum;
    }
    public int getSubscribed() {
        return subscribed;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setNotices(List<BeanNotice> notices) {
        this.notices = notices;
    }
    public void setUpInfo(JBeanGameDetail.UpBean upInfo) {
        this.upInfo = upInfo;
    }

    /**
     * Trims surrounding whitespace on read; null stays null rather than becoming an empty string
     * as getFeatures does.
     */
    public String getYxftitle() {
        if (yxftitle != null) {
            return yxftitle.trim();
        }
        return null;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Null becomes an empty string here too.
     */
    public String getFeatures() {
        return features == null ? "" : features;
    }
    public Spanned getSmalltext() {
        return FormatUtils.fromHtml(smalltext);
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getHeaderTag() {
        return headerTag;
    }

    public String getName() {
        return name;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getTitleurl() {
        return titleurl;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isRecommendGame() {
        return isRecommendGame;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setAddGold(int addGold) {
        this.addGold = addGold;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppMd5(String appMd5) {
        this.appMd5 = appMd5;
    }

    public void setCanRebate(boolean canRebate) {
        this.canRebate = canRebate;
    }

    public void setCanSpeedup(boolean canSpeedup) {
        this.canSpeedup = canSpeedup;
    }

    public void setCardContent(String cardContent) {
        this.cardContent = cardContent;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    /**
     * Changing classid switches all three discount getters on or off, since they return null
     * unless it equals "107".
     */
    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setCmtSum(int cmtSum) {
        this.cmtSum = cmtSum;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDisXhTrade(int disXhTrade) {
        this.disXhTrade = disXhTrade;
    }

    public void setDlConfig(int dlConfig) {
        this.dlConfig = dlConfig;
    }

    public void setFavoriteNum(String favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    /**
     * Stored without parsing, so a non-numeric string is accepted here and fails only later inside
     * getFirstDiscount.
     */
    public void setFirstPayRebate(String firstPayRebate) {
        this.firstPayRebate = firstPayRebate;
    }

    public void setFirstPlayIcon(String firstPlayIcon) {
        this.firstPlayIcon = firstPlayIcon;
    }

    public void setGameList(List<BeanGame> gameList) {
        this.gameList = gameList;
    }

    public void setGameTag(String gameTag) {
        this.gameTag = gameTag;
    }

    public void setGmUrl(String gmUrl) {
        this.gmUrl = gmUrl;
    }

    /**
     * A non-empty value makes getSizeA return an empty string.
     */
    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public void setHeaderTag(String headerTag) {
        this.headerTag = headerTag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKefuQq(String kefuQq) {
        this.kefuQq = kefuQq;
    }

    public void setKefuQqUrl(String kefuQqUrl) {
        this.kefuQqUrl = kefuQqUrl;
    }

    public void setLicenseMd5(String licenseMd5) {
        this.licenseMd5 = licenseMd5;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setModGameStatement(String modGameStatement) {
        this.modGameStatement = modGameStatement;
    }

    public void setModUpName(String modUpName) {
        this.modUpName = modUpName;
    }

    public void setMorepic(MorepicBean morepic) {
        this.morepic = morepic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewsGroups(List<List<BeanNews>> newsGroups) {
        this.newsGroups = newsGroups;
    }

    public void setNewstext(String newstext) {
        this.newstext = newstext;
    }

    public void setNewstime(long newstime) {
        this.newstime = newstime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Stored as given; getDiscount and getRawDiscount parse it later.
     */
    public void setPayRebate(String payRebate) {
        this.payRebate = payRebate;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }

    public void setQqQun(String qqQun) {
        this.qqQun = qqQun;
    }

    public void setRating(BeanRating rating) {
        this.rating = rating;
    }

    /**
     * Stores the flag together with viewType 5, even when the flag passed in is false.
     */
    public void setRecommendGameAndViewType(boolean isRecommendGame) {
        setViewType(5);
        this.isRecommendGame = isRecommendGame;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public void setServerCount(int serverCount) {
        this.serverCount = serverCount;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSmalltext(String smalltext) {
        this.smalltext = smalltext;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public void setSubscribeWelfare(String subscribeWelfare) {
        this.subscribeWelfare = subscribeWelfare;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSupportCwk(int supportCwk) {
        this.supportCwk = supportCwk;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitleimg(String titleimg) {
        this.titleimg = titleimg;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public void setTitleurl(String titleurl) {
        this.titleurl = titleurl;
    }

    public void setTotaldown(String totaldown) {
        this.totaldown = totaldown;
    }

    public void setUcDl(int ucDl) {
        this.ucDl = ucDl;
    }

    public void setUseGoldPay(int useGoldPay) {
        this.useGoldPay = useGoldPay;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVipContent(String vipContent) {
        this.vipContent = vipContent;
    }

    public void setVipPrice(List<BeanVipPrice> vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setYxftitle(String yxftitle) {
        this.yxftitle = yxftitle;
    }

    /**
     * Holds the small and big string lists of the morepic object; nothing here checks that the two
     * lists have the same length.
     */
    public static class MorepicBean implements java.io.Serializable {
        @SerializedName("small")
        private List<String> small;
        @SerializedName("big")
        private List<String> big;

        public List<String> getSmall() {
            return small;
        }

        public void setSmall(List<String> small) {
            this.small = small;
        }

        public List<String> getBig() {
            return big;
        }

        public void setBig(List<String> big) {
            this.big = big;
        }
    }

    public static class AppTagBean implements java.io.Serializable {

        @SerializedName("ranking_type")
        private String rankingType;
        @SerializedName("type")
        private String type;
        @SerializedName("icon")
        private String icon;
        @SerializedName("name")
        private String name;
        @SerializedName("color")
        private String color;

        private boolean isRanking; // 是否是排名

        public boolean isRanking() {
            return isRanking;
        }

        public void setRanking(boolean ranking) {
            isRanking = ranking;
        }

        public String getColor() {
            return color;
        }
        public String getIcon() {
            return icon;
        }
        public String getName() {
            return name;
        }
        public String getType() {
            return type;
        }

        public String getRankingType() {
            return rankingType;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRankingType(String rankingType) {
            this.rankingType = rankingType;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

    /**
     * One element of vipPrice: three strings taken straight from the level_title, recharge and
     * separator keys with no parsing.
     */
    public static class BeanVipPrice implements java.io.Serializable {

        @SerializedName("level_title")
        private String levelTitle;
        @SerializedName("recharge")
        private String recharge;
        @SerializedName("separator")
        private String separator;

        public String getLevelTitle() {
            return levelTitle;
        }

        public void setLevelTitle(String levelTitle) {
            this.levelTitle = levelTitle;
        }

        public String getRecharge() {
            return recharge;
        }

        public void setRecharge(String recharge) {
            this.recharge = recharge;
        }

        public String getSeparator() {
            return separator;
        }

        public void setSeparator(String separator) {
            this.separator = separator;
        }
    }

    /**
     * Value of the video key, kept apart from the flat videoUrl, videoThumb and videoType fields
     * of BeanGame; nothing here keeps the two in step.
     */
    public static class VideoBean implements java.io.Serializable {

        @SerializedName("thumb")
        private String thumb;
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public String getVideoUrl() {
        return videoUrl;
    }
    public int getVideoType() {
        return videoType;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }



    @SerializedName("video")
    private VideoBean video;

}
