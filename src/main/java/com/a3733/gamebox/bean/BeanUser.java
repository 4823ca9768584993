/*
 * Holds a user's profile, balances, level progress and membership flags as read from JSON, with
 * each annotated field filled from its SerializedName key. Beyond its fields the class is plain
 * storage: getters return fields as stored and setters overwrite them. getPlayTime is the only
 * getter that substitutes a value. The long constructor fills every field except newUser and
 * frequentGames, while the no-argument one leaves all fields at Java defaults for JSON or setters
 * to fill. A fixed serialVersionUID lets serialized instances be read back by a build whose class
 * matches.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeanUser implements Serializable {
    /**
     * Kept fixed so Java serialization does not compute a new identifier when the class changes.
     * Changing it makes previously serialized user objects fail to load.
     */
    private static final long serialVersionUID = 845614538598639656L;

    /**
     * The only field without a SerializedName annotation, so under Gson's default naming it is
     * read from a key called id. Being a boxed Long, it stays null when absent, unlike the int
     * fields, which default to zero.
     */
    private Long id;
    @SerializedName("user_id")
    private String userId; // 用户ID
    @SerializedName("username")
    private String username; // 用户名
    @SerializedName("nickname")
    private String nickname; // 昵称
    @SerializedName("email")
    private String email; // 邮箱
    @SerializedName("mobile")
    private String mobile; // 手机号
    @SerializedName("avatar")
    private String avatar; // 头像URL
    @SerializedName("avatar_review")
    private boolean avatarReview; // 头像是否待审核
    @SerializedName("token")
    private String token;
    /**
     * Not a parameter of the long constructor, so an instance built that way has newUser false
     * until setNewUser is called.
     */
    @SerializedName("new_user")
    private boolean newUser; // 新用户
    @SerializedName("reg_time")
    private String regTime; // 注册时间
    @SerializedName("is_official")
    private boolean isOfficial;//是否是官方玩家
    @SerializedName("is_svip")
    private boolean isSvip; //是否是超级VIP会员
    @SerializedName("clocked_in")
    private boolean clockedIn; // 是否签到
    @SerializedName("gold")
    private int gold;// 金币
    @SerializedName("ptb")
    private int ptb; // 平台币
    @SerializedName("lijin")
    private int lijin; // 礼金
    @SerializedName("coupon")
    private int coupon; // 代金券
    @SerializedName("exp_sum")
    private int expSum;  // 经验总和
    @SerializedName("exp_next")
    private int expNext; // 距离下一级还需经验
    @SerializedName("exp_level")
    private int expLevel; // 经验级别
    @SerializedName("exp_level_name")
    private String expLevelName; // 经验级别名称
    @SerializedName("exp_level_color")
    private String expLevelColor; // 经验级别色彩
    @SerializedName("exp_level_img")
    private String expLevelImg; // 经验级别图片URL
    /**
     * An int here, while BeanTradeSnapShot keeps its pay_sum as a String. Values from the two
     * classes need conversion before they can be compared or assigned.
     */
    @SerializedName("pay_sum")
    private int paySum;// 充值累计
    @SerializedName("pay_next")
    private int payNext; // 距离下一级还需充值
    @SerializedName("pay_level")
    private int payLevel; // 充值级别
    @SerializedName("pay_level_name")
    private String payLevelName; // 充值级别名称
    @SerializedName("pay_level_color")
    private String payLevelColor; // 充值级别色彩
    @SerializedName("pay_level_img")
    private String payLevelImg; // 充值级别图片URL
    @SerializedName("play_time")
    private String playTime; // 游戏时间
    @SerializedName("user_from")
    private int userFrom; // 用户来源
    @SerializedName("country_code")
    private int countryCode; // 国家码
    @SerializedName("sviptime")
    private long svipTime;
    @SerializedName("is_visitor")
    private boolean isVisitor;
    @SerializedName("total_clock_days")
    private int totalClockDays;// 签到累计次数(天数)
    @SerializedName("extra_get_gold")
    private int extraGetGold;// 签到额外金币数
    @SerializedName("auth_status")
    private int authStatus;// 实名验证状态
    @SerializedName("wx_nickname")
    private String wxNickname;   // 微信昵称
    @SerializedName("price_info")
    private String priceInfo; // 折扣信息
    @SerializedName("agent_id")
    private String agentId;
    @SerializedName("agent_name")
    private String agentName;
    @SerializedName("wx_info_id")
    private String wxInfoId;
    @SerializedName("msg")
    private String msg;
    @SerializedName("is_cwk_member")
    private int isCwkMember;
    @SerializedName("cwk_remain_days")
    private int cwkRemainDays;    // 剩余天数
    /**
     * Left out of the long constructor, so it is null on a constructed instance until
     * setFrequentGames is called or JSON supplies it. For Java serialization of a non-null list to
     * succeed, every BeanGame element must itself be Serializable.
     */
    @SerializedName("frequent_games")
    private List<BeanGame> frequentGames;

    /**
     * Gives an instance whose object fields are null, booleans false and numbers zero until JSON
     * or setters fill them.
     */
    public BeanUser() {
    }

    /**
     * Assigns each argument directly to the field of the same name with no checks, so null strings
     * stay null. The parameters follow field order but skip newUser and frequentGames, so adding a
     * field means keeping this list, the call sites and the assignments aligned.
     */
    public BeanUser(Long id, String userId, String username, String nickname, String email, String mobile,
            String avatar, boolean avatarReview, String token, String regTime, boolean isOfficial, boolean isSvip,
            boolean clockedIn, int gold, int ptb, int lijin, int coupon, int expSum, int expNext, int expLevel,
            String expLevelName, String expLevelColor, String expLevelImg, int paySum, int payNext, int payLevel,
            String payLevelName, String payLevelColor, String payLevelImg, String playTime, int userFrom,
            int countryCode, long svipTime, boolean isVisitor, int totalClockDays, int extraGetGold, int authStatus,
            String wxNickname, String priceInfo, String agentId, String agentName, String wxInfoId, String msg,
            int isCwkMember, int cwkRemainDays) {
        this.id = id;
        this.userId = userId;
        this.username = username;
        this.nickname = nickname;
        this.email = email;
        this.mobile = mobile;
        this.avatar = avatar;
        this.avatarReview = avatarReview;
        this.token = token;
        this.regTime = regTime;
        this.isOfficial = isOfficial;
        this.isSvip = isSvip;
        this.clockedIn = clockedIn;
        this.gold = gold;
        this.ptb = ptb;
        this.lijin = lijin;
        this.coupon = coupon;
        this.expSum = expSum;
        this.expNext = expNext;
        this.expLevel = expLevel;
        this.expLevelName = expLevelName;
        this.expLevelColor = expLevelColor;
        this.expLevelImg = expLevelImg;
        this.paySum = paySum;
        this.payNext = payNext;
        this.payLevel = payLevel;
        this.payLevelName = payLevelName;
        this.payLevelColor = payLevelColor;
        this.payLevelImg = payLevelImg;
        this.playTime = playTime;
        this.userFrom = userFrom;
        this.countryCode = countryCode;
        this.svipTime = svipTime;
        this.isVisitor = isVisitor;
        this.totalClockDays = totalClockDays;
        this.extraGetGold = extraGetGold;
        this.authStatus = authStatus;
        this.wxNickname = wxNickname;
        this.priceInfo = priceInfo;
        this.agentId = agentId;
        this.agentName = agentName;
        this.wxInfoId = wxInfoId;
        this.msg = msg;
        this.isCwkMember = isCwkMember;
        this.cwkRemainDays = cwkRemainDays;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The boolean getters here use a get prefix, so code that looks properties up by bean naming
     * finds getAvatarReview, not isAvatarReview.
     */
    public boolean getAvatarReview() {
        return avatarReview;
    }

    public void setAvatarReview(boolean avatarReview) {
        this.avatarReview = avatarReview;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Reads the same field as getNewUser, so both names always return the same value.
     */
    public boolean isNewUser() {
        return newUser;
    }

    public boolean getNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public boolean getIsOfficial() {
        return isOfficial;
    }

    /**
     * The setters for the is-prefixed booleans take a parameter without the prefix and assign the
     * field directly; setIsSvip and setIsVisitor follow the same pattern.
     */
    public void setIsOfficial(boolean official) {
        isOfficial = official;
    }

    public boolean getIsSvip() {
        return isSvip;
    }

    public void setIsSvip(boolean svip) {
        isSvip = svip;
    }

    public boolean getClockedIn() {
        return clockedIn;
    }

    public void setClockedIn(boolean clockedIn) {
        this.clockedIn = clockedIn;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getPtb() {
        return ptb;
    }

    public void setPtb(int ptb) {
        this.ptb = ptb;
    }

    public int getLijin() {
        return lijin;
    }

    public void setLijin(int lijin) {
        this.lijin = lijin;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getExpSum() {
        return expSum;
    }

    public void setExpSum(int expSum) {
        this.expSum = expSum;
    }

    public int getExpNext() {
        return expNext;
    }

    public void setExpNext(int expNext) {
        this.expNext = expNext;
    }

    public int getExpLevel() {
        return expLevel;
    }

    public void setExpLevel(int expLevel) {
        this.expLevel = expLevel;
    }

    public String getExpLevelName() {
        return expLevelName;
    }

    public void setExpLevelName(String expLevelName) {
        this.expLevelName = expLevelName;
    }

    public String getExpLevelColor() {
        return expLevelColor;
    }

    public void setExpLevelColor(String expLevelColor) {
        this.expLevelColor = expLevelColor;
    }

    public String getExpLevelImg() {
        return expLevelImg;
    }

    public void setExpLevelImg(String expLevelImg) {
        this.expLevelImg = expLevelImg;
    }

    public int getPaySum() {
        return paySum;
    }

    public void setPaySum(int paySum) {
        this.paySum = paySum;
    }

    public int getPayNext() {
        return payNext;
    }

    public void setPayNext(int payNext) {
        this.payNext = payNext;
    }

    public int getPayLevel() {
        return payLevel;
    }

    public void setPayLevel(int payLevel) {
        this.payLevel = payLevel;
    }

    public String getPayLevelName() {
        return payLevelName;
    }

    public void setPayLevelName(String payLevelName) {
        this.payLevelName = payLevelName;
    }

    public String getPayLevelColor() {
        return payLevelColor;
    }

    public void setPayLevelColor(String payLevelColor) {
        this.payLevelColor = payLevelColor;
    }

    public String getPayLevelImg() {
        return payLevelImg;
    }

    public void setPayLevelImg(String payLevelImg) {
        this.payLevelImg = payLevelImg;
    }

    /**
     * The only getter that replaces null: it returns an empty string when play_time was absent or
     * set to null. Every other String getter can return null.
     */
    public String getPlayTime() {
        return playTime == null ? "" : playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public int getUserFrom() {
        return userFrom;
    }

    public void setUserFrom(int userFrom) {
        this.userFrom = userFrom;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Returned as the raw long read from sviptime, with no unit conversion or comparison against
     * the current time in this class.
     */
    public long getSvipTime() {
        return svipTime;
    }

    public void setSvipTime(long svipTime) {
        this.svipTime = svipTime;
    }

    /**
     * True only when the JSON sent is_visitor as true or setIsVisitor set it; it defaults to false
     * for instances built by the no-argument constructor.
     */
    public boolean getIsVisitor() {
        return isVisitor;
    }

    public void setIsVisitor(boolean visitor) {
        isVisitor = visitor;
    }

    public int getTotalClockDays() {
        return totalClockDays;
    }

    public void setTotalClockDays(int totalClockDays) {
        this.totalClockDays = totalClockDays;
    }

    public int getExtraGetGold() {
        return extraGetGold;
    }

    public void setExtraGetGold(int extraGetGold) {
        this.extraGetGold = extraGetGold;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(String priceInfo) {
        this.priceInfo = priceInfo;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getWxInfoId() {
        return wxInfoId;
    }

    public void setWxInfoId(String wxInfoId) {
        this.wxInfoId = wxInfoId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored number as is; any value other than what callers expect for a member
     * passes through unchanged.
     */
    public int getIsCwkMember() {
        return this.isCwkMember;
    }

    public void setIsCwkMember(int isCwkMember) {
        this.isCwkMember = isCwkMember;
    }

    public int getCwkRemainDays() {
        return cwkRemainDays;
    }

    public void setCwkRemainDays(int cwkRemainDays) {
        this.cwkRemainDays = cwkRemainDays;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this user's list, and the result
     * can be null.
     */
    public List<BeanGame> getFrequentGames() {
        return frequentGames;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show up in
     * this user.
     */
    public void setFrequentGames(List<BeanGame> frequentGames) {
        this.frequentGames = frequentGames;
    }
}
