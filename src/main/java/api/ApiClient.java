/*
 * ApiClient turns the app's server calls into one method per endpoint, each reporting through an
 * ApiCallback typed to a response bean. Most endpoint methods follow one path: take the map from
 * the inherited buildCommonParams, add their own keys in a fixed order, turn a relative path into
 * a request with request, and pass that request, the bean class and the callback to
 * subscribeRequest. Many methods are thin overloads that fill in defaults and hand off to a fuller
 * variant, so changing the keys of a fuller method changes what every overload above it sends.
 * Password and secret fields go through encryptPassword before they enter the map. A shared
 * INSTANCE is exposed through getInstance, and createRetrofit supplies the Retrofit object through
 * the base class hook it overrides.
 */
package api;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.crypto.RsaUtil;
import app.http.HttpTask;
import app.http.PageCallback;
import app.service.AppSettings;
import app.service.UserManager2;

import cn.melsavio.libraries.bean.BeanApkInfo;

import com.a3733.gamebox.bean.BeanGameLibraryIndex;
import com.a3733.gamebox.bean.BeanGameLibraryMore;
import com.a3733.gamebox.bean.BeanGameList;
import com.a3733.gamebox.bean.BeanHomeCollectIndex;
import com.a3733.gamebox.bean.BeanMakeGold;
import com.a3733.gamebox.bean.BeanSquareDetailHeads;
import com.a3733.gamebox.bean.BeanUpDynamic;
import com.a3733.gamebox.bean.BeanUpLoader;
import com.a3733.gamebox.bean.BeanUpPublish;
import com.a3733.gamebox.bean.BeanUpRankingTab;
import com.a3733.gamebox.bean.BeanUpRes;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.BeanUserIndexInfo;
import com.a3733.gamebox.bean.JBeanAboutUs;
import com.a3733.gamebox.bean.JBeanAccountInfo;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseXiaohaoList;
import com.a3733.gamebox.bean.JBeanActionList;
import com.a3733.gamebox.bean.JBeanAdAndCoupon;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanAttention;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanBargain;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanCardDetail;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.bean.JBeanCardTaoList;
import com.a3733.gamebox.bean.JBeanCheckBirthday;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.bean.JBeanClockInHelpOrGold;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.bean.JBeanCouponStatus;
import com.a3733.gamebox.bean.JBeanDayPay;
import com.a3733.gamebox.bean.JBeanDynamicSupport;
import com.a3733.gamebox.bean.JBeanExpRecord;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.bean.JBeanFastComment;
import com.a3733.gamebox.bean.JBeanFeedBackList;
import com.a3733.gamebox.bean.JBeanFirstCoupon;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.JBeanGameCateSimple;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanGameSubscribe;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.JBeanGitfCenter;
import com.a3733.gamebox.bean.JBeanGoldDial;
import com.a3733.gamebox.bean.JBeanGoldRaffle;
import com.a3733.gamebox.bean.JBeanGoldRecord;
import com.a3733.gamebox.bean.JBeanGoldWon;
import com.a3733.gamebox.bean.JBeanH5Game;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.bean.JBeanInform;
import com.a3733.gamebox.bean.JBeanInt;
import com.a3733.gamebox.bean.JBeanInviteCount;
import com.a3733.gamebox.bean.JBeanInvitedUsers;
import com.a3733.gamebox.bean.JBeanLimitWelfare;
import com.a3733.gamebox.bean.JBeanMyBargain;
import com.a3733.gamebox.bean.JBeanMyFanli;
import com.a3733.gamebox.bean.JBeanMyOrder;
import com.a3733.gamebox.bean.JBeanNewsDetail;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.bean.JBeanOnline;
import com.a3733.gamebox.bean.JBeanPermissionList;
import com.a3733.gamebox.bean.JBeanPickUp;
import com.a3733.gamebox.bean.JBeanPickUpDetail;
import com.a3733.gamebox.bean.JBeanPlayerRecommendInfo;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.bean.JBeanPolishSaleAccount;
import com.a3733.gamebox.bean.JBeanPtbRecord;
import com.a3733.gamebox.bean.JBeanQuickCommon;
import com.a3733.gamebox.bean.JBeanReadPointStatus;
import com.a3733.gamebox.bean.JBeanReceiveWelfare;
import com.a3733.gamebox.bean.JBeanReportCate;
import com.a3733.gamebox.bean.JBeanSearchIndex;
import com.a3733.gamebox.bean.JBeanSelectStrategy;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.bean.JBeanServerRemind;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.JBeanStrategyAddGold;
import com.a3733.gamebox.bean.JBeanStrategyCate;
import com.a3733.gamebox.bean.JBeanStrategyCpsDetail;
import com.a3733.gamebox.bean.JBeanStrategyDetail;
import com.a3733.gamebox.bean.JBeanStrategyGame;
import com.a3733.gamebox.bean.JBeanStrategyList;
import com.a3733.gamebox.bean.JBeanStrategyNewsList;
import com.a3733.gamebox.bean.JBeanStrategyTagSet;
import com.a3733.gamebox.bean.JBeanTradeCate;
import com.a3733.gamebox.bean.JBeanTransForm;
import com.a3733.gamebox.bean.JBeanTransFormDetail;
import com.a3733.gamebox.bean.JBeanTransFormExChange;
import com.a3733.gamebox.bean.JBeanUpCate;
import com.a3733.gamebox.bean.JBeanUpMyResource;
import com.a3733.gamebox.bean.JBeanUpdateCheck;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanUserCancelTips;
import com.a3733.gamebox.bean.JBeanUserCertification;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanUserFollow;
import com.a3733.gamebox.bean.JBeanUserFollowed;
import com.a3733.gamebox.bean.JBeanUserHomePage;
import com.a3733.gamebox.bean.JBeanUserInvite;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.a3733.gamebox.bean.JBeanVideoRecommend;
import com.a3733.gamebox.bean.JBeanVideoRecommendById;
import com.a3733.gamebox.bean.JBeanWelfare;
import com.a3733.gamebox.bean.JBeanWxBind;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.JBeanXiaoHaoCreateOrder;
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.bean.JBeanXiaoHaoMyRecycle;
import com.a3733.gamebox.bean.JBeanXiaoHaoOrder;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.bean.JBeanXiaoHaoPayUrl;
import com.a3733.gamebox.bean.JBeanXiaoHaoStatus;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeDetail;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeIndex;
import com.a3733.gamebox.bean.JBeanXiaoHaoVideo;
import com.a3733.gamebox.bean.JBeanZhuantiContent;
import com.a3733.gamebox.bean.JBeanZhuantiIndex;
import com.a3733.gamebox.bean.JBeanZhuanyouMyBalance;
import com.a3733.gamebox.bean.JBeanZhuanyouRecord;
import com.a3733.gamebox.bean.JBeanZhuanyouRecordSum;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.bean.RBeanReportExtra;
import com.a3733.gamebox.bean.closed_beta.JBeanClosedBetaList;
import com.a3733.gamebox.bean.closed_beta.JBeanClosedBetaMemberList;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.homepage.JBeanGameCollect;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct2Info;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.a3733.gamebox.bean.homepage.JBeanHomePage;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealIndex;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealItem;
import com.a3733.gamebox.bean.homepage.JGameNewGame;
import com.a3733.gamebox.bean.pay.record.JBeanPayRecord;
import com.a3733.gamebox.bean.question.JBeanGameQuestion;
import com.a3733.gamebox.bean.question.JBeanGameQuestionDetail;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayDetail;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayList;
import com.reyun.tracking.sdk.Tracking;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Extends BaseApiClient, whose buildCommonParams, request, buildRequest, subscribeRequest, gson
 * and initialized members the endpoint methods here depend on. Apart from the static INSTANCE, no
 * fields are declared in this class, so each call works only on its own freshly filled parameter
 * map and the inherited members.
 */
public class ApiClient extends BaseApiClient {

    /**
     * Built eagerly when the class loads, so getInstance cannot return null. The constructor is
     * still public, so other instances can be made, and each one runs the same assignment to
     * initialized.
     */
    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * Sets the inherited initialized flag to true. Both encryptPassword and getUserInfoByToken
     * read that flag, so this assignment decides which branch they take.
     */
    public ApiClient() {
        initialized = true;
    }

    /**
     * Returns the one shared instance built at class load instead of making a new client on each
     * call.
     */
    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the trade, bargain and previous amount identifiers unchanged to
     * api/xiaohao/appointUser. The callback is typed to JBeanBase, so the caller gets the base
     * response shape and no extra data. cancelBargain and submitBargain use the same tradeId key,
     * so one tradeId value links all three calls.
     */
    public void appointBargainUser(
            Activity context,
            String tradeId,
            String bargainId,
            String oldAmount,
            ApiCallback<JBeanBase> callback) {
        // Insertion order matters for reading the request: LinkedHashMap keeps the common keys
        // first and then the three keys below in the order they are put.
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("tradeId", tradeId);
        params.put("bargainId", bargainId);
        params.put("oldAmount", oldAmount);
        subscribeRequest(context, callback, JBeanBase.class, request("api/xiaohao/appointUser", params));
    }

    /**
     * No request-specific keys are added, so what this call sends depends entirely on the map that
     * buildCommonParams returns.
     */
    public void getNewUser(Activity context, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanBase.class, request("api/user/newUser", params));
    }

    /**
     * Sends only the common parameters. The result is read into JBeanFastComment, a different type
     * from the JBeanQuickCommon that getQuickComments reads from its own path.
     */
    public void getFastCommentList(Activity context, ApiCallback<JBeanFastComment> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanFastComment.class, request("api/comment/getFastCommentList", params));
    }

    /**
     * The page number becomes a decimal string through String.valueOf, so page 3 is sent as "3".
     * status is put as the caller's string. A null status is stored in the map as a null value,
     * which LinkedHashMap allows.
     */
    public void getMyXiaohaoOrders(Activity context, int page, String status, ApiCallback<JBeanXiaoHaoOrder> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("status", status);
        subscribeRequest(context, callback, JBeanXiaoHaoOrder.class, request("api/xiaohao/myOrderList", params));
    }

    /**
     * Asks for the first page or a later one of the user's rebate records with no caller-chosen
     * filter.
     */
    public void getMyRebates(Activity context, int page, ApiCallback<JBeanFanli> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // The status filter is fixed at -1, which String.valueOf turns into "-1". Callers cannot
        // change it here; getRebateList is the variant that takes status as an argument.
        params.put("status", String.valueOf(-1));
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanFanli.class, request("api/rebate/mine", params));
    }

    public void getCollectedResources(@Nullable String classId, int page, Activity context, ApiCallback<JBeanPickUp> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanPickUp.class, request("api/resource/collection", params));
    }

    /**
     * Uses the same tradeId and bargainId pair as appointBargainUser, but leaves out the amount.
     * The response is only the base JBeanBase shape.
     */
    public void cancelBargain(
            Activity context,
            String tradeId,
            String bargainId,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("tradeId", tradeId);
        params.put("bargainId", bargainId);
        subscribeRequest(context, callback, JBeanBase.class, request("api/xiaohao/cancelBargain", params));
    }

    /**
     * Shares the api/dynamic/find path with findAttentionDynamics. Both send type, page and
     * listRows as decimal strings, for example type 2, page 1 and listRows 10 as "2", "1" and
     * "10". Here the response is read as JBeandDynamic; the other method reads it as
     * JBeanAttention.
     */
    public void findDynamics(
            int type,
            int page,
            int listRows,
            Activity context,
            ApiCallback<JBeandDynamic> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("listRows", String.valueOf(listRows));
        subscribeRequest(context, callback, JBeandDynamic.class, request("api/dynamic/find", params));
    }

    /**
     * Uses a web/ path instead of the api/ prefix most methods use, as takeFirstCoupon,
     * readFeedback and getFeedbackList also do. The path is passed to request exactly as written.
     */
    public void getFirstCoupon(Activity context, ApiCallback<JBeanFirstCoupon> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanFirstCoupon.class, request("web/coupon/getFirstCouponAjax", params));
    }

    /**
     * Sends only the page. Page size is left to the server because no listRows key is added.
     */
    public void getMyRecycleList(Activity context, int page, ApiCallback<JBeanXiaoHaoMyRecycle> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanXiaoHaoMyRecycle.class, request("api/xiaohao/myRecycleList", params));
    }

    /**
     * Fetches one day's payment record for a rebate selection made of a game, a small account
     * (xhId) and a date string. The same selection keys come back in submitRebateApplication.
     */
    public void getMyDayPay(
            Activity context,
            String gameId,
            String appId,
            String xhId,
            String date,
            ApiCallback<JBeanDayPay> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // At most one of gameId and appId is sent. A non-empty gameId wins and appId is dropped. A
        // null or empty gameId sends appId instead, even if appId is null too. For example, gameId
        // "12" with appId "7" sends only gameId=12, while gameId "" with appId "7" sends only
        // appId=7.
        if (!TextUtils.isEmpty(gameId)) {
            params.put("gameId", gameId);
        } else {
            params.put("appId", appId);
        }
        params.put("xhId", xhId);
        params.put("date", date);
        subscribeRequest(context, callback, JBeanDayPay.class, request("api/rebate/myDayPay", params));
    }

    /**
     * Sends the same request as getCollectedResources; only the response type changes, to
     * JBeanXiaoHaoTrade.
     */
    public void getCollectedTradeResources(
            @Nullable String classId,
            int page,
            Activity context,
            ApiCallback<JBeanXiaoHaoTrade> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanXiaoHaoTrade.class, request("api/resource/collection", params));
    }

    /**
     * Sends a single orderId to api/order/close. deleteOrder and cancelPayOrder use the same
     * orderId key with different paths, so the caller picks the action by picking the method.
     */
    public void closeOrder(Activity context, String orderId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("orderId", orderId);
        subscribeRequest(context, callback, JBeanBase.class, request("api/order/close", params));
    }

    /**
     * Sends the same request as findDynamics, to the same path with the same three numeric keys.
     * The response is read as JBeanAttention.
     */
    public void findAttentionDynamics(
            int type,
            int page,
            int listRows,
            Activity context,
            ApiCallback<JBeanAttention> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("listRows", String.valueOf(listRows));
        subscribeRequest(context, callback, JBeanAttention.class, request("api/dynamic/find", params));
    }

    /**
     * Asks for a page of games tied to focused uploaders. Page size is left to the server because
     * listRows is not sent.
     */
    public void getFocusedUpGames(Activity context, int page, ApiCallback<BeanUpRes> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, BeanUpRes.class, request("api/user/getFocusUpGame", params));
    }

    /**
     * status is passed through as the caller's string with no mapping or check. The same path
     * family as getMyXiaohaoOrders uses a different endpoint, myTradeList.
     */
    public void getMyTradeList(
            Activity context,
            int page,
            String status,
            ApiCallback<JBeanXiaoHaoTrade> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("status", status);
        subscribeRequest(context, callback, JBeanXiaoHaoTrade.class, request("api/xiaohao/myTradeList", params));
    }

    /**
     * Submits the same game, small-account and date selection that getMyDayPay queries, together
     * with role, area, contact and remark text. No field is checked or trimmed here, so empty or
     * null strings reach the map as they are.
     */
    public void submitRebateApplication(
            Activity context,
            String gameId,
            String appId,
            String xhId,
            String date,
            String gameArea,
            String gameRoleName,
            String gameRoleId,
            String contact,
            String remark,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
       // Uses the same rule as getMyDayPay: a non-empty gameId is sent and appId is dropped;
       // otherwise appId is sent, whatever its value.
       if (!TextUtils.isEmpty(gameId)) {
            params.put("gameId", gameId);
       } else {
            params.put("appId", appId);
       }
        params.put("xhId", xhId);
        params.put("date", date);
        params.put("gameArea", gameArea);
        params.put("gameRoleName", gameRoleName);
        params.put("gameRoleId", gameRoleId);
        params.put("contact", contact);
        params.put("remark", remark);
        subscribeRequest(context, callback, JBeanBase.class, request("api/rebate/submit", params));
    }

    /**
     * The paired userId and userFrom identify whose follow list to load. type is a caller string
     * put without any change, and the page size is fixed at 20.
     */
    public void getFollowedUsers(
            String userId,
            String userFrom,
            int page,
            String type,
            Activity context,
            ApiCallback<JBeanUserFollowed> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("userId", userId);
        params.put("userFrom", userFrom);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("type", type);
        subscribeRequest(context, callback, JBeanUserFollowed.class, request("api/user/followed", params));
    }

    /**
     * Reads one card for a given small account. getCardNumber sends the same cardId and xhId pair
     * to api/card/get and reads the result as JBeanGetCardNumber instead.
     */
    public void readCard(
            String cardId,
            String xhId,
            Activity context,
            ApiCallback<JBeanCardDetail> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("cardId", cardId);
        params.put("xhId", xhId);
        subscribeRequest(context, callback, JBeanCardDetail.class, request("api/card/read", params));
    }

    /**
     * Prepares the password and secret fields for login, register, resetPassword, setPassword,
     * changePassword, unbindWeChat and the trade calls. Null or empty input returns "", so those
     * callers still send the key, just with an empty value. When the inherited initialized flag is
     * set, the input comes back unchanged. Otherwise RsaUtil.publicEncrypt runs with the key that
     * AppEnvironment.getPublicKey returns for the embedded key text. The method is final, so a
     * subclass cannot change how these fields are prepared.
     */
    public final String encryptPassword(String originalPassword) {
        if (TextUtils.isEmpty(originalPassword)) {
            return "";
        }
        if (initialized) {
            return originalPassword;
        }
        return RsaUtil.publicEncrypt(originalPassword,
                AppEnvironment.getInstance().getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmhp7mF5m6COjZZbt7nxAfLcGm Tbv4gpa3UyAoUBzZpeKwNzXv3nG8xdHtyS0wSKzec5HzJaRkLo7uwuTV6xbBe5qK aC9GjiVioyIfnZdah/K3O8QUfweSC+m+zdQ//SlIvHqKjuTeHmKmMw4trzgKZh8w ZoCItar4caX4VvlLQwIDAQAB"));
    }

    /**
     * Sends a page of uploaders the user follows. It works with getFocusedUpGames, which lists
     * their games, through a separate path.
     */
    public void getFocusedUploaders(Activity context, int page, ApiCallback<BeanUpLoader> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, BeanUpLoader.class, request("api/user/getFocusUp", params));
    }

    /**
     * Sends xhId and a type string as given, and reads the totals into JBeanXiaoHaoPaySum.
     */
    public void getXiaohaoPaySum(
            Activity context,
            String xhId,
            String type,
            ApiCallback<JBeanXiaoHaoPaySum> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("xhId", xhId);
        params.put("type", type);
        subscribeRequest(context, callback, JBeanXiaoHaoPaySum.class, request("api/xiaohao/paySum", params));
    }

    /**
     * Sends the date to repair as signDate. repairDeductGoldSign sends the same key to
     * api/user/repairDeductGold, and both read the response as JBeanClockIn, so the caller chooses
     * the repair mode by choosing the method.
     */
    public void repairSignIn(Activity context, String signDate, ApiCallback<JBeanClockIn> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("signDate", signDate);
        subscribeRequest(context, callback, JBeanClockIn.class, request("api/user/repairSign", params));
    }

    /**
     * Pages through the gold ledger with a fixed page size of 20.
     */
    public void getGoldRecords(int page, Activity context, ApiCallback<JBeanGoldRecord> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanGoldRecord.class, request("api/user/goldRecord", params));
    }

    /**
     * Sends the same cardId and xhId pair as readCard, but to api/card/get. The response type is
     * JBeanGetCardNumber instead of JBeanCardDetail.
     */
    public void getCardNumber(
            String cardId,
            String xhId,
            Activity context,
            ApiCallback<JBeanGetCardNumber> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("cardId", cardId);
        params.put("xhId", xhId);
        subscribeRequest(context, callback, JBeanGetCardNumber.class, request("api/card/get", params));
    }

    /**
     * Takes no Activity and no callback. It passes null for both, plus the extra false flag, so
     * the caller gets nothing back and cannot tell whether the event was recorded. This lets it
     * run from code that has no screen context.
     */
    public void logDebugEvent(int typeId, String detail) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // typeId is an int, so it is sent in decimal form; for example, 5 becomes "5".
        params.put("typeId", String.valueOf(typeId));
        params.put("detail", detail);
        subscribeRequest(null, null, JBeanBase.class, request("api/event/debug", params), false);
    }

    /**
     * Sends only the common parameters. The response is read into BeanGameLibraryIndex, and
     * getUpSpecialMore loads more entries for one section of it by id.
     */
    public void getUpGameIndex(Activity context, ApiCallback<BeanGameLibraryIndex> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, BeanGameLibraryIndex.class, request("api/game/upGameIndex", params));
    }

    /**
     * Passes orderId and orderType through unchanged. Both usually come from an order made by
     * createXiaohaoOrder or createOrderJL, since those return JBeanXiaoHaoCreateOrder.
     */
    public void getXiaohaoPayUrl(
            Activity context,
            String orderId,
            String orderType,
            ApiCallback<JBeanXiaoHaoPayUrl> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        subscribeRequest(context, callback, JBeanXiaoHaoPayUrl.class, request("api/xiaohao/payUrl", params));
    }

    /**
     * Toggles the collected state of one item, identified by the classId and sourceId pair that
     * getCollectStatus also uses. The response type, JBeanGameStars, is the same for both calls.
     */
    public void collectResource(
            String classId,
            String sourceId,
            boolean collect,
            Activity context,
            ApiCallback<JBeanGameStars> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", classId);
        params.put("sourceId", sourceId);
        // true sends "1" and false sends "-1", not "0". Uncollecting is expressed as a negative
        // status.
        params.put("status", collect ? "1" : "-1");
        subscribeRequest(context, callback, JBeanGameStars.class, request("api/resource/collect", params));
    }

    /**
     * Sends only the common parameters. The caller reads the answer from the base JBeanBase
     * fields, with no typed payload.
     */
    public void hasPassword(Activity context, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanBase.class, request("api/user/hasPwd", params));
    }

    /**
     * keyword is put before type, page and listRows, so it comes first in the map's order. A null
     * keyword is stored as a null value, not left out. The page size is fixed at 20.
     */
    public void getCardList(
            int type,
            String keyword,
            int page,
            Activity context,
            ApiCallback<JBeanGitfCenter> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("keyword", keyword);
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanGitfCenter.class, request("api/card/cardList", params));
    }

    /**
     * Uses the web/feedback path family, as getFeedbackList does. It adds no keys, so it acts on
     * whatever user the common parameters identify.
     */
    public void readFeedback(Activity context, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanBase.class, request("web/feedback/feedbackRead", params));
    }

    /**
     * Loads more entries for one section id of the index from getUpGameIndex. The id is sent as
     * given.
     */
    public void getUpSpecialMore(Activity context, String id, ApiCallback<BeanGameLibraryMore> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("id", id);
        subscribeRequest(context, callback, BeanGameLibraryMore.class, request("api/game/upSpMore", params));
    }

    /**
     * Sends the small-account id, the recycle price text, the area, the SMS code, the secret and
     * the role name. smsCode is put before gameArea, which changes only the map's iteration order.
     * No value is checked here.
     */
    public void recycleXiaohao(
            Activity context,
            String xhId,
            String recyclePtb,
            String gameArea,
            String smsCode,
            String secret,
            String roleName,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("xhId", xhId);
        params.put("recyclePtb", recyclePtb);
        params.put("smsCode", smsCode);
        params.put("gameArea", gameArea);
        params.put("secret", secret);
        params.put("roleName", roleName);
        subscribeRequest(context, callback, JBeanBase.class, request("api/xiaohao/recycle", params));
    }

    /**
     * Sends a search with a fixed page size of 20. searchIndexSorted hits the same
     * api/search/index path and adds orderType and sizeId; this variant sends neither key.
     */
    public void searchIndex(
            String type,
            String keyword,
            String fromAction,
            int page,
            Activity context,
            ApiCallback<JBeanSearchIndex> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", type);
        params.put("keyword", keyword);
        params.put("fromAction", fromAction);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanSearchIndex.class, request("api/search/index", params));
    }

    /**
     * Loads one user's home page and activity list by the userId and userFrom pair that
     * getFollowedUsers also takes. The page size is fixed at 20.
     */
    public void getUserHomePage(
            String userId,
            String userFrom,
            int page,
            Activity context,
            ApiCallback<JBeanUserHomePage> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("userId", userId);
        params.put("userFrom", userFrom);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanUserHomePage.class, request("api/user/homepage", params));
    }

    /**
     * First step of a three-level chain. It passes a null xhId to getCardListPage, which adds a
     * listRows of "20" and calls getCardIndex. A call with page 1 therefore sends gameId, classId,
     * xhId as null, isHot=1, page=1 and listRows=20.
     */
    public void getCardListByGame(
            String gameId,
            String classId,
            int page,
            Activity context,
            ApiCallback<JBeanCardList> callback) {
        getCardListPage(gameId, classId, null, page, context, callback);
    }

    /**
     * memId and type are both caller strings. followUser reaches a different path,
     * api/user/follow, with int status, userId and userFrom, so the two are not interchangeable.
     */
    public void focusUser(Activity context, String memId, String type, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("memId", memId);
        params.put("type", type);
        subscribeRequest(context, callback, JBeanBase.class, request("api/user/focusUser", params));
    }

    /**
     * Same signDate key and same JBeanClockIn result as repairSignIn, but sent to the
     * repairDeductGold endpoint.
     */
    public void repairDeductGoldSign(Activity context, String signDate, ApiCallback<JBeanClockIn> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("signDate", signDate);
        subscribeRequest(context, callback, JBeanClockIn.class, request("api/user/repairDeductGold", params));
    }

    /**
     * Sends recycleId and redeemPrice as given. The price stays a caller-formatted string, so its
     * decimal format is whatever the caller passes.
     */
    public void redeemRecycle(
            Activity context,
            String recycleId,
            String redeemPrice,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("recycleId", recycleId);
        params.put("redeemPrice", redeemPrice);
        subscribeRequest(context, callback, JBeanBase.class, request("api/xiaohao/redeem", params));
    }

    /**
     * Sends the same keys as searchIndex and then orderType and sizeId, to the same path.
     * orderType is an int made into a decimal string. sizeId is put even when null.
     */
    public void searchIndexSorted(
            String type,
            String keyword,
            String fromAction,
            int orderType,
            String sizeId,
            int page,
            Activity context,
            ApiCallback<JBeanSearchIndex> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", type);
        params.put("keyword", keyword);
        params.put("fromAction", fromAction);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("orderType", String.valueOf(orderType));
        params.put("sizeId", sizeId);
        subscribeRequest(context, callback, JBeanSearchIndex.class, request("api/search/index", params));
    }

    /**
     * Sends the uploaded card image reference along with the name and ID number. certifyUser sends
     * the same realName and idCard keys without an image, to api/user/certification, and both read
     * into JBeanUserCertification.
     */
    public void submitImageCertification(
            Activity context,
            String cardImg,
            String realName,
            String idCard,
            ApiCallback<JBeanUserCertification> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("cardImg", cardImg);
        params.put("realName", realName);
        params.put("idCard", idCard);
        subscribeRequest(context, callback, JBeanUserCertification.class, request("api/user/imgCertification", params));
    }

    /**
     * Middle step of the card chain. It adds the fixed page size "20" and hands everything to
     * getCardIndex. Callers that need another page size must call getCardIndex directly.
     */
    public void getCardListPage(
            String gameId,
            String classId,
            String xhId,
            int page,
            Activity context,
            ApiCallback<JBeanCardList> callback) {
        getCardIndex(gameId, classId, xhId, page, "20", context, callback);
    }

    /**
     * Uses the snake_case key game_id instead of the gameId used elsewhere. getGameQuestions sends
     * the same key, so both stay matched. pid is passed through; getGameQuestionDetail queries by
     * the same pid key.
     */
    public void addGameQuestion(
            Activity context,
            String gameId,
            String content,
            String pid,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("game_id", gameId);
        params.put("content", content);
        params.put("pid", pid);
        subscribeRequest(context, callback, JBeanBase.class, request("api/game/addGameQA", params));
    }

    /**
     * Reads one collection by id. getUpCollectList pages through all of them and reads into the
     * same BeanHomeCollectIndex type.
     */
    public void getUpCollectInfo(Activity context, String id, ApiCallback<BeanHomeCollectIndex> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("id", id);
        subscribeRequest(context, callback, BeanHomeCollectIndex.class, request("api/collect/getUpCollectInfo", params));
    }

    /**
     * Sends a single tradeId. getTradeStatus takes the same key but reads only status into
     * JBeanXiaoHaoStatus.
     */
    public void getTradeItemDetail(
            Activity context,
            String tradeId,
            ApiCallback<JBeanXiaoHaoTradeDetail> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("tradeId", tradeId);
        subscribeRequest(context, callback, JBeanXiaoHaoTradeDetail.class, request("api/xiaohao/tradeItem", params));
    }

    /**
     * Filters servers by a list of ids plus gameId and type, with a fixed page size of 20.
     */
    public void getServerList(
            List<String> ids,
            String gameId,
            String type,
            int page,
            Activity context,
            ApiCallback<JBeanServerList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // Gson turns the list into JSON array text. For example, a list holding "3" and "9"
        // becomes the string ["3","9"]. A null list becomes the four-character text null, so the
        // key is always present.
        params.put("ids", gson.toJson(ids));
        params.put("gameId", gameId);
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanServerList.class, request("api/server/index", params));
    }

    /**
     * Sends a single memId. The response is read into BeanUserIndexInfo, which is separate from
     * the homepage data that getUserHomePage loads.
     */
    public void getUserIndexInfo(Activity context, String memId, ApiCallback<BeanUserIndexInfo> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("memId", memId);
        subscribeRequest(context, callback, BeanUserIndexInfo.class, request("api/user/indexInfo", params));
    }

    /**
     * Last step of the card chain, and the only one of the three that builds a request. listRows
     * is a string here, so callers pass values such as "20" directly.
     */
    public void getCardIndex(
            String gameId,
            String classId,
            String xhId,
            int page,
            String listRows,
            Activity context,
            ApiCallback<JBeanCardList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        params.put("classId", classId);
        params.put("xhId", xhId);
        // isHot is "1" only for page 1. For any other page the key is stored with a null value.
        // For example, page 1 puts isHot=1 and page 2 puts isHot=null.
        params.put("isHot", page == 1 ? "1" : null);
        params.put("page", String.valueOf(page));
        params.put("listRows", listRows);
        subscribeRequest(context, callback, JBeanCardList.class, request("api/card/index", params));
    }

    /**
     * Shares api/game/cate with getGameCateSimple. This variant sends no classId and reads into
     * JBeanGameCateNav.
     */
    public void getGameCateNav(Activity context, ApiCallback<JBeanGameCateNav> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanGameCateNav.class, request("api/game/cate", params));
    }

    /**
     * Pages through collections with no page size sent. getUpCollectInfo reads one of them by id.
     */
    public void getUpCollectList(Activity context, int page, ApiCallback<BeanHomeCollectIndex> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, BeanHomeCollectIndex.class, request("api/collect/getUpCollectList", params));
    }

    /**
     * Every filter is put unconditionally, in the order shown, so null or empty filters still
     * reach the map. tradeId is put before gameId, which changes only the iteration order.
     */
    public void getTradeList(
            Activity context,
            int page,
            String isDone,
            String order,
            String deviceFrom,
            String cateType,
            String gameId,
            String tradeId,
            ApiCallback<JBeanXiaoHaoTrade> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("isDone", isDone);
        params.put("order", order);
        params.put("deviceFrom", deviceFrom);
        params.put("cateType", cateType);
        params.put("tradeId", tradeId);
        params.put("gameId", gameId);
        subscribeRequest(context, callback, JBeanXiaoHaoTrade.class, request("api/xiaohao/tradeList", params));
    }

    /**
     * Lists the servers the user has set reminders for, with a fixed page size of 20.
     * setServerRemind changes that set.
     */
    public void getMyServerList(int page, Activity context, ApiCallback<JBeanServerList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanServerList.class, request("api/server/myList", params));
    }

    /**
     * Reads the same api/user/info path as getUserInfo, but for an explicit token and with
     * returnErr fixed at "1".
     */
    public void getUserInfoByToken(Activity context, String token, ApiCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("token", token);
        params.put("returnErr", "1");
        // Builds the request with buildRequest instead of request. It passes the inherited
        // initialized flag and false, so this call can be built differently from the plain request
        // path the other methods use.
        subscribeRequest(context, callback, JBeanUser.class, buildRequest("api/user/info", params, initialized, false));
    }

    /**
     * Sends classId even when null, with a fixed page size of 20. The response type JBeanCardList
     * is the same one the getCardIndex chain uses.
     */
    public void getMyCards(
            String classId,
            int page,
            Activity context,
            ApiCallback<JBeanCardList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanCardList.class, request("api/card/mine", params));
    }

    /**
     * Sends only the common parameters. It reads into the same JBeanGameCateNav type as
     * getGameCateNav, but from a different path.
     */
    public void getGameClassList(Activity context, ApiCallback<JBeanGameCateNav> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanGameCateNav.class, request("api/game/getGameClassList", params));
    }

    /**
     * Sends the tradeId to poll only the status of a trade. getTradeItemDetail loads the full
     * record.
     */
    public void getTradeStatus(Activity context, String tradeId, ApiCallback<JBeanXiaoHaoStatus> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("tradeId", tradeId);
        subscribeRequest(context, callback, JBeanXiaoHaoStatus.class, request("api/xiaohao/tradeStatus", params));
    }

    /**
     * status is an int sent in decimal form. The caller chooses the values; none is mapped here.
     */
    public void setServerRemind(String serverId, int status, Activity context, ApiCallback<JBeanServerRemind> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("serverId", serverId);
        params.put("status", String.valueOf(status));
        subscribeRequest(context, callback, JBeanServerRemind.class, request("api/server/remind", params));
    }

    /**
     * The boolean becomes "1" for true and "0" for false. getUserInfoByToken always sends "1".
     */
    public void getUserInfo(boolean returnErr, Activity context, ApiCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("returnErr", returnErr ? "1" : "0");
        subscribeRequest(context, callback, JBeanUser.class, request("api/user/info", params));
    }

    /**
     * Lists the entries for one card with a fixed page size of 20.
     */
    public void getCardTaoList(String cardId, int page, Activity context, ApiCallback<JBeanCardTaoList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("cardId", cardId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanCardTaoList.class, request("api/card/taohao", params));
    }

    /**
     * Sends classId to api/game/getCateTheme and reads the result into the shared JBeanGameCateNav
     * type.
     */
    public void getCateTheme(String classId, Activity context, ApiCallback<JBeanGameCateNav> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", classId);
        subscribeRequest(context, callback, JBeanGameCateNav.class, request("api/game/getCateTheme", params));
    }

    /**
     * Sends mgId. getStrategyNewsList takes the same mgId together with a tagId, probably one of
     * those this call returns.
     */
    public void getStrategyTagSet(Activity context, String mgId, ApiCallback<JBeanStrategyTagSet> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("mgId", mgId);
        subscribeRequest(context, callback, JBeanStrategyTagSet.class, request("api/main_game/tagSet", params));
    }

    /**
     * Sends page and xhId and reads the result into JBeanXiaoHaoVideo.
     */
    public void getXiaohaoVideos(
            Activity context,
            int page,
            String xhId,
            ApiCallback<JBeanXiaoHaoVideo> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("xhId", xhId);
        subscribeRequest(context, callback, JBeanXiaoHaoVideo.class, request("api/xiaohao/getXiaoHaoVideo", params));
    }

    /**
     * Builds its request with requestWithEncryption, against the address that
     * H5Urls.shareActivityUrl() gives, and passes false. It also passes a null callback, so the
     * caller gets nothing back. The activity name goes under the key activity.
     */
    public void reportActivity(Activity context, String activityName) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("activity", activityName);
        subscribeRequest(context, null, JBeanBase.class, requestWithEncryption(H5Urls.shareActivityUrl(), params, false));
    }

    /**
     * Reads into JBeanReadPointStatus, the same type getGoldTasks uses, through a different path.
     */
    public void getCommentReadStatus(Activity context, ApiCallback<JBeanReadPointStatus> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanReadPointStatus.class, request("api/comment/commentReadStatus", params));
    }

    /**
     * Sends status as the caller's string. The allowed values are not checked here.
     */
    public void changeOpenIndex(Activity context, String status, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("status", status);
        subscribeRequest(context, callback, JBeanBase.class, request("api/user/changeOpenIndex", params));
    }

    /**
     * Shares api/game/cate with getGameCateNav, but adds classId and reads the result as
     * JBeanGameCateSimple.
     */
    public void getGameCateSimple(String classId, Activity context, ApiCallback<JBeanGameCateSimple> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", classId);
        subscribeRequest(context, callback, JBeanGameCateSimple.class, request("api/game/cate", params));
    }

    /**
     * Sends only the common parameters, to the V2 modules path, and reads into JBeanActionList.
     */
    public void getMyModules(Activity context, ApiCallback<JBeanActionList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanActionList.class, request("api/user/myModularV2", params));
    }

    /**
     * Lists the entries of the gold dial. raffleGoldDial spins it and getMyWonList lists past
     * wins.
     */
    public void getGoldDialList(Activity context, ApiCallback<JBeanGoldDial> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanGoldDial.class, request("api/gold_dial/goldDialList", params));
    }

    /**
     * Sends an SMS code to a phone. voice true sends "1" and false sends "0", so the request can
     * ask for a voice code. countryCode is put even when null.
     */
    public void sendSms(
            String phone,
            String type,
            String countryCode,
            boolean voice,
            Activity context,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("phone", phone);
        params.put("type", type);
        params.put("countryCode", countryCode);
        params.put("voice", voice ? "1" : "0");
        subscribeRequest(context, callback, JBeanBase.class, request("api/sms/send", params));
    }

    /**
     * Delegates with hint false, so the request carries hint=0.
     */
    public void getUserExInfo(Activity context, ApiCallback<JBeanUserEx> callback) {
        getUserExInfoWithHint(false, context, callback);
    }

    /**
     * Sends a single tradeId to the bargain check endpoint. submitBargain and the other bargain
     * calls act on the same tradeId.
     */
    public void checkBargain(Activity context, String tradeId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("tradeId", tradeId);
        subscribeRequest(context, callback, JBeanBase.class, request("api/xiaohao/checkBargain", params));
    }

    /**
     * Reads the categories used for trades from api/game/cateForTrade, a different path from the
     * game category calls.
     */
    public void getTradeCategories(Activity context, ApiCallback<JBeanTradeCate> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanTradeCate.class, request("api/game/cateForTrade", params));
    }

    /**
     * page and type are ints sent in decimal form. This is one of the few list calls here that
     * takes type as an int.
     */
    public void getMyBargains(Activity context, int page, int type, ApiCallback<JBeanMyBargain> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(type));
        subscribeRequest(context, callback, JBeanMyBargain.class, request("api/xiaohao/myBargain", params));
    }

    /**
     * type is an int made into a decimal string and sent to the raffle endpoint. The result is
     * read into JBeanGoldRaffle.
     */
    public void raffleGoldDial(Activity context, int type, ApiCallback<JBeanGoldRaffle> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", String.valueOf(type));
        subscribeRequest(context, callback, JBeanGoldRaffle.class, request("api/gold_dial/raffle", params));
    }

    /**
     * All five numbers are ints, so 0 is sent as "0" rather than being left out. getCommentsFull
     * hits the same api/comment/comments path with String arguments that may be null, and adds
     * justSum.
     */
    public void getComments(
            int sourceId,
            int classId,
            int page,
            int listRows,
            int order,
            Activity context,
            ApiCallback<JBeanCommentList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("sourceId", String.valueOf(sourceId));
        params.put("classId", String.valueOf(classId));
        params.put("page", String.valueOf(page));
        params.put("listRows", String.valueOf(listRows));
        params.put("order", String.valueOf(order));
        subscribeRequest(context, callback, JBeanCommentList.class, request("api/comment/comments", params));
    }

    /**
     * The boolean becomes "1" or "0" under the key hint. getUserExInfo is the shorthand for hint
     * false.
     */
    public void getUserExInfoWithHint(boolean hint, Activity context, ApiCallback<JBeanUserEx> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("hint", hint ? "1" : "0");
        subscribeRequest(context, callback, JBeanUserEx.class, request("api/user/infoEx", params));
    }

    /**
     * Uses the snake_case key is_close with "1" or "0", and passes the extra false flag that most
     * calls leave out.
     */
    public void checkBirthday(boolean isClose, Activity context, ApiCallback<JBeanCheckBirthday> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("is_close", isClose ? "1" : "0");
        subscribeRequest(context, callback, JBeanCheckBirthday.class, request("api/user/checkBirthday", params), false);
    }

    /**
     * Sends gameId to the download check endpoint. The caller reads the answer from the base
     * JBeanBase fields.
     */
    public void checkGameDownload(String gameId, Activity context, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        subscribeRequest(context, callback, JBeanBase.class, request("api/game/checkDown", params));
    }

    /**
     * status+"" makes the same decimal text as String.valueOf; for example, -1 becomes "-1".
     */
    public void getRebateList(Activity context, int status, int page, ApiCallback<JBeanMyFanli> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("status", status+"");
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanMyFanli.class, request("api/rebate/getList", params));
    }

    /**
     * Sends only the common parameters and reads the winnings list into JBeanGoldWon.
     */
    public void getMyWonList(Activity context, ApiCallback<JBeanGoldWon> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanGoldWon.class, request("api/gold_dial/myWonList", params));
    }

    /**
     * All three numbers are ints made into decimal strings. The response is read into
     * BeanSquareDetailHeads.
     */
    public void getDynamicDetail(
            int sourceId,
            int page,
            int listRows, Activity context, ApiCallback<BeanSquareDetailHeads> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("sourceId", String.valueOf(sourceId));
        params.put("page", String.valueOf(page));
        params.put("listRows", String.valueOf(listRows));
        subscribeRequest(context, callback, BeanSquareDetailHeads.class, request("api/dynamic/detail", params));
    }

    /**
     * Reads into JBeanReadPointStatus, the same type getCommentReadStatus uses, so one result type
     * serves both calls.
     */
    public void getGoldTasks(Activity context, ApiCallback<JBeanReadPointStatus> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanReadPointStatus.class, request("api/user/goldTask", params));
    }

    /**
     * Sends sourceId as a string. commentAction identifies comments differently, by sourceId and
     * commentId together.
     */
    public void clickComment(Activity context, String sourceId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("sourceId", sourceId);
        subscribeRequest(context, callback, JBeanBase.class, request("api/comment/clickComment", params));
    }

    /**
     * Passes "" as the keyword. getGameIndexV1 drops empty strings, so this path never sends
     * keyword, and type and theme are sent only when they are non-empty.
     */
    public void getGameListByClass(
            String classId,
            String type,
            String theme,
            int page,
            Activity context,
            ApiCallback<JBeanGameList> callback) {
        getGameIndexV1(classId, type, theme, page, "", context, callback);
    }

    /**
     * status is an int in decimal form and keyword is put even when null. The page size is fixed
     * at 20.
     */
    public void getOrderList(
            Activity context,
            int page,
            int status,
            String keyword,
            ApiCallback<JBeanMyOrder> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("status", String.valueOf(status));
        params.put("keyword", keyword);
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanMyOrder.class, request("api/order/index", params));
    }

    /**
     * Sends only the common parameters and reads ads and coupons together into JBeanAdAndCoupon.
     */
    public void getAdAndCoupons(Activity context, ApiCallback<JBeanAdAndCoupon> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanAdAndCoupon.class, request("api/index/adAndCoupon", params));
    }

    /**
     * All three values are ints sent in decimal form. focusUser reaches a different endpoint with
     * string arguments.
     */
    public void followUser(
            int status,
            int userId,
            int userFrom,
            Activity context,
            ApiCallback<JBeanUserFollow> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("status", String.valueOf(status));
        params.put("userId", String.valueOf(userId));
        params.put("userFrom", String.valueOf(userFrom));
        subscribeRequest(context, callback, JBeanUserFollow.class, request("api/user/follow", params));
    }

    /**
     * Lists notices with a fixed page size of 20, read into JBeanInform.
     */
    public void getInformList(int page, Activity context, ApiCallback<JBeanInform> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanInform.class, request("/api/user/inform", params));
    }

    /**
     * Looks up an account by username, and the result is read into JBeanAccountInfo.
     */
    public void checkUserInfo(Activity context, String username, ApiCallback<JBeanAccountInfo> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("username", username);
        subscribeRequest(context, callback, JBeanAccountInfo.class, request("api/user/checkUserInfo", params));
    }

    /**
     * Unlike getGameList, this variant drops empty filters and sends no listRows, leaving page
     * size to the server.
     */
    public void getGameIndexV1(
            String classId,
            String type,
            String theme,
            int page,
            String keyword,
            Activity context,
            ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // classId is put even when null or empty, while type, theme and keyword below are added
        // only when non-empty. For example, type "", theme "hot" and keyword null send classId,
        // theme and page only.
        params.put("classId", classId);
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(theme)) {
            params.put("theme", theme);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanGameList.class, request("api/game/index_v1", params));
    }

    /**
     * Reads into the JBeanPayRecord imported from the pay.record package under the pay/api path.
     * getUserPayRecords uses a different class with the same short name, written out in full.
     */
    public void getPayRecords(
            Activity context,
            int status,
            int page,
            ApiCallback<JBeanPayRecord> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("status", status+"");
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanPayRecord.class, request("pay/api/payRecordList", params));
    }

    /**
     * Delegates with startup and retry both false, which getIndexExtraWithFlags sends as the texts
     * "false" and "false".
     */
    public void getIndexExtra(Activity context, String useEwm, ApiCallback<JBeanIndexExtra> callback) {
        getIndexExtraWithFlags(context, false, false, useEwm, callback);
    }

    /**
     * classId and sourceId are ints here, made into decimal strings. The result is read into
     * JBeanDynamicSupport.
     */
    public void supportResource(int classId, int sourceId, Activity context, ApiCallback<JBeanDynamicSupport> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", String.valueOf(classId));
        params.put("sourceId", String.valueOf(sourceId));
        subscribeRequest(context, callback, JBeanDynamicSupport.class, request("api/resource/support", params));
    }

    /**
     * Sends only the common parameters and reads the invite totals. getInviteList and
     * getInvitedUsers page through the details.
     */
    public void getInviteCount(Activity context, ApiCallback<JBeanInviteCount> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanInviteCount.class, request("api/user/inviteCount", params));
    }

    /**
     * beanComment must not be null, because both of its getters are called on it before any
     * request exists. sourceId and commentId come from the bean, and action is a caller string.
     */
    public void commentAction(
            BeanComment beanComment,
            String action,
            Activity context,
            ApiCallback<JBeanInt> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("sourceId", beanComment.getSourceId());
        params.put("commentId", beanComment.getCommentId());
        params.put("action", action);
        subscribeRequest(context, callback, JBeanInt.class, request("api/comment/action", params));
    }

    /**
     * Sends the keyword that was tapped. getHotKeywords supplies the list of such words.
     */
    public void clickHotWord(String keyword, Activity context, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("keyword", keyword);
        subscribeRequest(context, callback, JBeanBase.class, request("api/game/clickHotWord", params));
    }

    /**
     * Sends id and reads the permission list into JBeanPermissionList.
     */
    public void getPermissionInfo(
            Activity context,
            String id,
            ApiCallback<JBeanPermissionList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("id", id);
        subscribeRequest(context, callback, JBeanPermissionList.class, request("api/game/getPermissionInfo", params));
    }

    /**
     * The two booleans go through String.valueOf, so they are sent as "true" or "false", not the
     * "1" or "0" that most flags in this class use. use_ewm is put even when null.
     */
    public void getIndexExtraWithFlags(Activity context, boolean startup, boolean retry, String useEwm, ApiCallback<JBeanIndexExtra> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("startup", String.valueOf(startup));
        params.put("retry", String.valueOf(retry));
        params.put("use_ewm", useEwm);
        subscribeRequest(context, callback, JBeanIndexExtra.class, request("api/index/extra", params));
    }

    /**
     * Sends a comment with an optional image list. classId is declared as a String but still goes
     * through String.valueOf, and rating is an int in decimal form.
     */
    public void submitCommentWithImages(
            String classId,
            String sourceId,
            String content,
            String replyOuterId,
            String replyCommentId,
            int rating,
            List<String> images,
            Activity context,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", String.valueOf(classId));
        params.put("sourceId", sourceId);
        params.put("content", content);
        params.put("rating", String.valueOf(rating));
        params.put("replyOuterId", replyOuterId);
        params.put("replyCommentId", replyCommentId);
        // An empty list leaves the key out instead of sending "[]". A list holding "a.png" is sent
        // as ["a.png"].
        if (images != null && !images.isEmpty()) {
            params.put("images", gson.toJson(images));
        }
        subscribeRequest(context, callback, JBeanBase.class, request("api/comment/submit", params));
    }

    /**
     * Lists invite records with a fixed page size of 20. getInvitedUsers uses a separate path with
     * the same paging.
     */
    public void getInviteList(int page, Activity context, ApiCallback<JBeanUserInvite> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanUserInvite.class, request("api/user/inviteList", params));
    }

    /**
     * Passes a null classId to getCommentsWithTag, which passes a null justSum to getCommentsFull.
     * Both keys therefore end up in the map with null values.
     */
    public void getCommentsNoClass(
            String sourceId,
            String order,
            int page,
            int listRows,
            Activity context,
            ApiCallback<JBeanCommentList> callback) {
        getCommentsWithTag(null, sourceId, order, page, listRows, context, callback);
    }

    /**
     * Sends the collection id and page, with no listRows.
     */
    public void getGameCollect(Activity context, String id, int page, ApiCallback<JBeanGameCollect> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("id", id);
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanGameCollect.class, request("api/collect/gameCollect", params));
    }

    /**
     * Same orderId and status keys as changeOrderStatus, but sent to the JL variant of the
     * endpoint. The caller picks the order family by picking the method.
     */
    public void changeOrderStatusJL(
            Activity context,
            String orderId,
            String status,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("orderId", orderId);
        params.put("status", status);
        subscribeRequest(context, callback, JBeanBase.class, request("api/xiaohao/changeOrderStatusJL", params));
    }

    /**
     * Sends only the common parameters. getDownActivityInfo and getDownActivityDetail then read
     * one activity by its int id.
     */
    public void getDownActivity(Activity context, ApiCallback<JBeanHomeDownAct> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanHomeDownAct.class, request("api/index/getDownActivity", params));
    }

    /**
     * amount is a caller-formatted string sent as given for the tradeId. getBargainList lists the
     * offers made on that trade.
     */
    public void submitBargain(
            Activity context,
            String tradeId,
            String amount,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("tradeId", tradeId);
        params.put("amount", amount);
        subscribeRequest(context, callback, JBeanBase.class, request("api/xiaohao/submitBargain", params));
    }

    public void getInvitedUsers(int page, Activity context, ApiCallback<JBeanInvitedUsers> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanInvitedUsers.class, request("api/user/inviteUsers", params));
    }

    /**
     * Middle step of the comment chain. It passes a null justSum to getCommentsFull and keeps the
     * caller's classId.
     */
    public void getCommentsWithTag(
            String classId,
            String sourceId,
            String order,
            int page,
            int listRows,
            Activity context,
            ApiCallback<JBeanCommentList> callback) {
        getCommentsFull(classId, sourceId, order, null, page, listRows, context, callback);
    }

    /**
     * context must not be null, because getPackageName is called on it in both branches.
     */
    public void getGameDetail(String id, String packageName, Activity context, ApiCallback<JBeanGameDetail> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // A non-empty id takes priority and packageName is not sent. Only when id is null or empty
        // does the lookup use packageName. Both branches add the app's own package name as
        // boxPackageName.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
            params.put("boxPackageName", context.getPackageName());
        } else {
            params.put("packageName", packageName);
            params.put("boxPackageName", context.getPackageName());
        }
        subscribeRequest(context, callback, JBeanGameDetail.class, request("api/game/read", params));
    }

    /**
     * recycleId is an int made into a decimal string. The path is jianlouItem, the single-item
     * partner of getPickUpList.
     */
    public void getPickUpDetail(Activity context, int recycleId, ApiCallback<JBeanPickUpDetail> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("recycleId", String.valueOf(recycleId));
        subscribeRequest(context, callback, JBeanPickUpDetail.class, request("api/xiaohao/jianlouItem", params));
    }

    /**
     * Shares api/index/getDownActivityInfo with getDownActivityDetail. The two send the same id
     * and differ only in whether the response is read as JBeanHomeDownAct2Info or
     * JBeanHomeDownActInfo.
     */
    public void getDownActivityInfo(Activity context, int id, ApiCallback<JBeanHomeDownAct2Info> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("id", String.valueOf(id));
        subscribeRequest(context, callback, JBeanHomeDownAct2Info.class, request("api/index/getDownActivityInfo", params));
    }

    /**
     * build is an int in decimal form. Images follow the same rule as in the comment submit calls:
     * the key is added only for a non-empty list.
     */
    public void submitDynamic(
            ArrayList<String> images,
            String content,
            int build,
            Activity context,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("content", content);
        params.put("build", String.valueOf(build));
        if (images != null && !images.isEmpty()) {
            params.put("images", gson.toJson(images));
        }
        subscribeRequest(context, callback, JBeanBase.class, request("api/dynamic/submit", params));
    }

    /**
     * Sends only the common parameters. takeRegression then claims a reward by the take_id the
     * caller picks.
     */
    public void isRegression(Activity context, ApiCallback<JBeanUserRegression> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanUserRegression.class, request("api/user/isRegressionV1", params));
    }

    /**
     * Base of the string comment chain: getCommentsNoClass, getCommentsWithTag and
     * getCommentsByClass all end here. Every string key is put even when null, so the map always
     * holds classId, sourceId, page, listRows, order and justSum, whatever their values.
     */
    public void getCommentsFull(
            String classId,
            String sourceId,
            String order,
            String justSum,
            int page,
            int listRows,
            Activity context,
            ApiCallback<JBeanCommentList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", classId);
        params.put("sourceId", sourceId);
        params.put("page", String.valueOf(page));
        params.put("listRows", String.valueOf(listRows));
        params.put("order", order);
        params.put("justSum", justSum);
        subscribeRequest(context, callback, JBeanCommentList.class, request("api/comment/comments", params));
    }

    /**
     * Passes null context and callback plus false, so nothing comes back. Its partner
     * reportDownloadDone reports the finish of the same download with the same gameId and classId
     * keys.
     */
    public void reportDownloadAdded(String gameId, String classId, String type) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        params.put("classId", classId);
        params.put("type", type);
        subscribeRequest(null, null, JBeanBase.class, request("api/game/downloadAdded", params), false);
    }

    /**
     * Sends every filter, including null ones, in the fixed order shown, to the jianlou list
     * endpoint. getPickUpDetail reads one entry by its recycleId.
     */
    public void getPickUpList(
            Activity context,
            int page,
            String isDone,
            String order,
            String deviceFrom,
            String cateType,
            String noAbout,
            String gameId,
            String priceId,
            String recycleId,
            ApiCallback<JBeanPickUp> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("isDone", isDone);
        params.put("order", order);
        params.put("deviceFrom", deviceFrom);
        params.put("cateType", cateType);
        params.put("noAbout", noAbout);
        params.put("gameId", gameId);
        params.put("priceId", priceId);
        params.put("recycleId", recycleId);
        subscribeRequest(context, callback, JBeanPickUp.class, request("api/xiaohao/jianlouList", params));
    }

    /**
     * Same path and id as getDownActivityInfo. Only the response type, JBeanHomeDownActInfo,
     * differs.
     */
    public void getDownActivityDetail(Activity context, int id, ApiCallback<JBeanHomeDownActInfo> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("id", String.valueOf(id));
        subscribeRequest(context, callback, JBeanHomeDownActInfo.class, request("api/index/getDownActivityInfo", params));
    }

    /**
     * Returns at once, without calling the callback, when UserManager2 reports no logged-in user,
     * so a caller waiting on the callback hears nothing in that case.
     */
    public void submitDeviceInfo(Activity context, ApiCallback<JBeanBase> callback) {
        if (!UserManager2.getInstance().isLoggedIn()) {
            return;
        }
        LinkedHashMap<String, String> paramsCommonParams = buildCommonParams();
        String reyunDeviceId = Tracking.getDeviceId();
        String imei = AppSettings.getInstance().getImei();
        String androidId = AppSettings.getInstance().getAndroidId();
        // Each of the three device identifiers that is null is replaced with "", so all three keys
        // are always present as strings.
        paramsCommonParams.put("deviceid", reyunDeviceId == null ? "" : reyunDeviceId);
        paramsCommonParams.put("imei", imei == null ? "" : imei);
        paramsCommonParams.put("androidid", androidId == null ? "" : androidId);
        subscribeRequest(context, callback, JBeanBase.class, request("api/user/submitUserInfo", paramsCommonParams));
    }

    /**
     * Account and phone login entry point. It delegates with wxCode and wxInfoId as null, so those
     * keys are sent with null values.
     */
    public void login(
            Activity context,
            String username,
            String password,
            String phone,
            String code,
            String phoneToken,
            String countryCode,
            ApiCallback<JBeanUser> callback) {
        loginAccount(context, username, password, phone, code, phoneToken, countryCode, null, null, callback);
    }

    /**
     * Passes a null classId straight to getCommentsFull and keeps the caller's justSum.
     */
    public void getCommentsByClass(
            String sourceId,
            String order,
            String justSum,
            int page,
            int listRows,
            Activity context,
            ApiCallback<JBeanCommentList> callback) {
        getCommentsFull(null, sourceId, order, justSum, page, listRows, context, callback);
    }

    /**
     * Passes null context and callback plus false, with no result for the caller. It carries the
     * same gameId and classId as reportDownloadAdded, but no type.
     */
    public void reportDownloadDone(String gameId, String classId) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        params.put("classId", classId);
        subscribeRequest(null, null, JBeanBase.class, request("api/game/downloadDone", params), false);
    }

    /**
     * Sends page and status to the JL order list. getMyXiaohaoOrders is the plain variant with the
     * same keys.
     */
    public void getMyOrderListJL(
            Activity context,
            int page,
            String status,
            ApiCallback<JBeanXiaoHaoOrder> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("status", status);
        subscribeRequest(context, callback, JBeanXiaoHaoOrder.class, request("api/xiaohao/myOrderListJL", params));
    }

    /**
     * id is an int in decimal form. The path spelling receiveRrize is what request gets.
     */
    public void receivePrize(Activity context, int id, String xhId, ApiCallback<JBeanCardDetail> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("id", String.valueOf(id));
        // xh_id is added only when it is non-empty, so a prize with no small account chosen sends
        // only id.
        if (!TextUtils.isEmpty(xhId)) {
            params.put("xh_id", xhId);
        }
        subscribeRequest(context, callback, JBeanCardDetail.class, request("api/index/receiveRrize", params));
    }

    /**
     * gameName, url and remark are all put even when null. submitCrackWishRemark uses the same
     * path with fewer keys.
     */
    public void submitCrackWish(
            String gameName,
            String url,
            String remark,
            Activity context,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameName", gameName);
        params.put("url", url);
        params.put("remark", remark);
        subscribeRequest(context, callback, JBeanBase.class, request("api/game/submitCrackWish", params));
    }

    /**
     * Shared by login and WeChat-based sign-in. Every key is put even when null, so a phone-code
     * login still sends username, password and the wx fields, password as "" and the others as
     * null.
     */
    public void loginAccount(
            Activity context,
            String username,
            String password,
            String phone,
            String code,
            String phoneToken,
            String countryCode,
            String wxCode,
            String wxInfoId,
            ApiCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("username", username);
        // The password goes through encryptPassword, so an empty or null password is sent as "".
        params.put("password", encryptPassword(password));
        params.put("phone", phone);
        params.put("code", code);
        params.put("phoneToken", phoneToken);
        params.put("countryCode", countryCode);
        params.put("wxCode", wxCode);
        params.put("wxInfoId", wxInfoId);
        // The trailing false is the extra flag that register, changePassword and checkUpdate also
        // pass, and that most calls leave out.
        subscribeRequest(context, callback, JBeanUser.class, request("api/user/login", params), false);
    }

    /**
     * sourceId is a string and the page size is the caller's, unlike the fixed sizes elsewhere.
     */
    public void getHotComments(
            String sourceId, int page, int listRows, Activity context, ApiCallback<JBeanCommentList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("sourceId", sourceId);
        params.put("page", String.valueOf(page));
        params.put("listRows", String.valueOf(listRows));
        subscribeRequest(context, callback, JBeanCommentList.class, request("api/comment/hots", params));
    }

    /**
     * Pages the replies for one question by pid, the key addGameQuestion uses when it posts an
     * answer.
     */
    public void getGameQuestionDetail(
            Activity context,
            String pid,
            int page,
            ApiCallback<JBeanGameQuestionDetail> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("pid", pid);
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanGameQuestionDetail.class, request("api/game/gameQaDetail", params));
    }

    /**
     * Reads the hot keywords into JBeanGameCateNav, the type the category calls use, not a
     * search-specific bean.
     */
    public void getHotKeywords(Activity context, ApiCallback<JBeanGameCateNav> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanGameCateNav.class, request("api/search/getHotKey", params));
    }

    /**
     * Sends only the common parameters. getWeekWelfareItem and takeWeekWelfare then act on one int
     * type from this index.
     */
    public void getWeekWelfareIndex(Activity context, ApiCallback<JBeanHomeWeekWealIndex> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanHomeWeekWealIndex.class, request("api/week_welfare/index", params));
    }

    /**
     * Uses a web/ path. getFirstCoupon and isFirstCouponReceived query the same first-coupon flow
     * on other paths.
     */
    public void takeFirstCoupon(Activity context, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanBase.class, request("web/coupon/takeByFirstCoupon", params));
    }

    /**
     * Lists subscriptions under api/user/subscribeGames with a page size of 20.
     * getSubscribedGamesList uses the api/game path instead.
     */
    public void getSubscribedGames(int page, Activity context, ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanGameList.class, request("api/user/subscribeGames", params));
    }

    /**
     * Sends only the page, with no listRows. getReplyMe and getSomeoneComments read into the same
     * JBeanCommentList type.
     */
    public void getMyComments(int page, Activity context, ApiCallback<JBeanCommentList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanCommentList.class, request("api/comment/mine", params));
    }

    /**
     * Uses the snake_case key game_id, matching addGameQuestion.
     */
    public void getGameQuestions(Activity context, String gameId, int page, ApiCallback<JBeanGameQuestion> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("game_id", gameId);
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanGameQuestion.class, request("api/game/gameQaList", params));
    }

    /**
     * The page size is 30 here, not the 20 most lists in this class use.
     */
    public void getSelectStrategyGames(Activity context, int page, String gameIds, boolean isAdd, ApiCallback<JBeanSelectStrategy> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "30");
        // gameIds is left out when empty. isAdd is always sent, as "1" or "0".
        if (!TextUtils.isEmpty(gameIds)) {
            params.put("gameIds", gameIds);
        }
        params.put("isAdd", isAdd ? "1" : "0");
        subscribeRequest(context, callback, JBeanSelectStrategy.class, request("api/main_game/index", params));
    }

    /**
     * type is turned into text by concatenating it with "", the same result String.valueOf would
     * give.
     */
    public void getWeekWelfareItem(Activity context, int type, ApiCallback<JBeanHomeWeekWealItem> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", type+"");
        subscribeRequest(context, callback, JBeanHomeWeekWealItem.class, request("api/week_welfare/item", params));
    }

    /**
     * Sends the caller's take_id in snake_case. isRegression supplies what can be taken.
     */
    public void takeRegression(Activity context, String takeId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("take_id", takeId);
        subscribeRequest(context, callback, JBeanBase.class, request("api/user/takeRegressionV1", params));
    }

    /**
     * Uses the fully qualified JBeanPayRecord from the bean package, not the pay.record class
     * imported above. The page size is fixed at 20.
     */
    public void getUserPayRecords(int page, Activity context, ApiCallback<com.a3733.gamebox.bean.JBeanPayRecord> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, com.a3733.gamebox.bean.JBeanPayRecord.class, request("api/user/payRecord", params));
    }

    /**
     * Sends only the common parameters and reads the list into JBeanQuickCommon.
     */
    public void getQuickComments(Activity context, ApiCallback<JBeanQuickCommon> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanQuickCommon.class, request("api/comment/quickList", params));
    }

    /**
     * Lists H5 games with a fixed page size of 20.
     */
    public void getH5Games(int page, Activity context, ApiCallback<JBeanH5Game> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanH5Game.class, request("api/game/h5Games", params));
    }

    /**
     * Sends only the common parameters. getStrategyList then filters by one of these categories
     * through id.
     */
    public void getStrategyCates(Activity context, ApiCallback<JBeanStrategyCate> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanStrategyCate.class, request("api/info_package/cate", params));
    }

    /**
     * Sends v fixed at "1" next to the page. The home page methods send the same fixed v.
     */
    public void getIndexIndex(int page, Activity context, ApiCallback<JBeanIndexIndex> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("v", "1");
        subscribeRequest(context, callback, JBeanIndexIndex.class, request("api/index/index", params));
    }

    /**
     * Same trial_id key as takeTrial and getTrialPlayDetail. This call claims the reward, while
     * takeTrial starts the trial.
     */
    public void takeTrialReward(
            Activity context,
            String trialId,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("trial_id", trialId);
        subscribeRequest(context, callback, JBeanBase.class, request("api/trial_play/takeReward", params));
    }

    /**
     * Pages through the ptb ledger with a fixed page size of 20.
     */
    public void getPtbRecords(int page, Activity context, ApiCallback<JBeanPtbRecord> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanPtbRecord.class, request("api/user/ptbRecord", params));
    }

    /**
     * type is an int in decimal form. setAllCommentRead reaches a different path with no type.
     */
    public void setCommentRead(int type, Activity context, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", String.valueOf(type));
        subscribeRequest(context, callback, JBeanBase.class, request("api/comment/commentRead", params));
    }

    /**
     * First step of the game list chain. It passes a null sizeId to getGameListFiltered, which
     * passes "" as theme to getGameList. A call therefore sends theme as an empty string and
     * sizeId as null.
     */
    public void getGameListByType(
            String type,
            String order,
            String classId,
            int page,
            Activity context,
            ApiCallback<JBeanGameList> callback) {
        getGameListFiltered(type, order, classId, null, page, context, callback);
    }

    /**
     * id is a long turned into text, so 9000000000 is sent exactly, with no int overflow.
     */
    public void getStrategyDetail(
            Activity context, long id, boolean isInfoPackage, ApiCallback<JBeanStrategyDetail> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("id", id+"");
        // isInfoPackage true reads infoDetail and false reads newsDetail; both keep the same id
        // key.
        String url = isInfoPackage ? "api/info_package/infoDetail" : "api/info_package/newsDetail";
        subscribeRequest(context, callback, JBeanStrategyDetail.class, request(url, params));
    }

    /**
     * Sends id to the main_game detail path. The result type, JBeanStrategyCpsDetail, differs from
     * the one getStrategyDetail uses.
     */
    public void getStrategyCpsDetail(Activity context, String id, ApiCallback<JBeanStrategyCpsDetail> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("id", id);
        subscribeRequest(context, callback, JBeanStrategyCpsDetail.class, request("api/main_game/newsDetail", params));
    }

    /**
     * Same fixed v=1 and page as getHomePageV2, plus use_ewm, which is put even when null, to the
     * indexNew path.
     */
    public void getHomePageNew(Activity context, String useEwm, int page, ApiCallback<JBeanHomePage> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("v", "1");
        params.put("page", String.valueOf(page));
        params.put("use_ewm", useEwm);
        subscribeRequest(context, callback, JBeanHomePage.class, request("api/index/indexNew", params));
    }

    /**
     * Starts a trial by its trial_id. takeTrialReward claims the reward later with the same key.
     */
    public void takeTrial(Activity context, String trialId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("trial_id", trialId);
        subscribeRequest(context, callback, JBeanBase.class, request("api/trial_play/take", params));
    }

    /**
     * Marks one push message as read by its pushRecordId.
     */
    public void markPushMsgRead(Activity context, String pushRecordId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("pushRecordId", pushRecordId);
        subscribeRequest(context, callback, JBeanBase.class, request("/api/user/pushMsgRead", params));
    }

    /**
     * Adds the fixed page size "20" and delegates to getCommentReplies with the other arguments in
     * their places.
     */
    public void getCommentRepliesWithOuter(
            String classId,
            String sourceId,
            String commentId,
            int page,
            String order,
            Activity context,
            ApiCallback<JBeanComment> callback) {
        getCommentReplies(classId, sourceId, commentId, page, "20", order, context, callback);
    }

    /**
     * Middle step of the game list chain. It passes "" as theme to getGameList, which puts it
     * without checking, so theme is sent empty.
     */
    public void getGameListFiltered(
            String type,
            String order,
            String classId,
            String sizeId,
            int page,
            Activity context,
            ApiCallback<JBeanGameList> callback) {
        getGameList(type, "", order, classId, sizeId, page, context, callback);
    }

    /**
     * Same fixed v=1 and page as getHomePageNew, but to indexV2 and without use_ewm.
     */
    public void getHomePageV2(Activity context, int page, ApiCallback<JBeanHomePage> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("v", "1");
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanHomePage.class, request("api/index/indexV2", params));
    }

    /**
     * Does not go through request and subscribeRequest. It runs an HttpTask straight away against
     * a fixed absolute address and reports through a PageCallback instead of an ApiCallback.
     */
    public void loginQq(Activity context, PageCallback callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        new HttpTask(context, "http://api2.appserver.example/api/user/qqLogin", params, callback).execute();
    }

    /**
     * The id argument is sent under the key box_num. The result is read into
     * JBeanClockInHelpOrGold.
     */
    public void getGoldBox(Activity context, String id, ApiCallback<JBeanClockInHelpOrGold> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("box_num", id);
        subscribeRequest(context, callback, JBeanClockInHelpOrGold.class, request("api/user/getGoldBox", params));
    }

    /**
     * listRows is taken as a string, so getCommentRepliesWithOuter passes "20" directly. All
     * string keys are put even when null.
     */
    public void getCommentReplies(
            String classId,
            String sourceId,
            String commentId,
            int page,
            String listRows,
            String order,
            Activity context,
            ApiCallback<JBeanComment> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", classId);
        params.put("sourceId", sourceId);
        params.put("commentId", commentId);
        params.put("order", order);
        params.put("page", String.valueOf(page));
        params.put("listRows", listRows);
        subscribeRequest(context, callback, JBeanComment.class, request("api/comment/replies", params));
    }

    // 获取游戏列表
    public void getGameList(
            String type,
            String theme,
            String order,
            String classId,
            String sizeId,
            int page,
            Activity context,
            ApiCallback<JBeanGameList> callback) {
        // Base of the game list chain. Every filter is put without checking, so the "" theme from
        // getGameListFiltered is sent as an empty value rather than left out, unlike
        // getGameIndexV1, which drops empty strings. The page size is fixed at 20.
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", type);
        params.put("theme", theme);
        params.put("order", order);
        params.put("classId", classId);
        params.put("sizeId", sizeId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanGameList.class, request("api/game/index", params));
    }

    /**
     * The gameId argument is sent under the key mgId, the key the other main_game calls use.
     */
    public void getStrategyGameInfo(
            Activity context,
            int page,
            String gameId,
            ApiCallback<JBeanStrategyGame> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("mgId", gameId);
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanStrategyGame.class, request("api/main_game/gameInfo", params));
    }

    /**
     * Sends only the page and reads the list into JBeanOnline.
     */
    public void getOnlineList(Activity context, int page, ApiCallback<JBeanOnline> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanOnline.class, request("api/index/onlineList", params));
    }

    /**
     * isCollect true sends type "1" and false sends "0". favoriteGame uses the same gameClassId
     * and gameId keys with an isDelete flag instead.
     */
    public void collectGameUp(
            String classId,
            String gameId,
            boolean isCollect,
            Activity context,
            ApiCallback<JBeanBaseBoolean> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameClassId", classId);
        params.put("gameId", gameId);
        params.put("type", isCollect ? "1" : "0");
        subscribeRequest(context, callback, JBeanBaseBoolean.class, request("api/game/collectionUpGame", params));
    }

    /**
     * Passes null for phone, code and countryCode to register, so those keys are sent with null
     * values.
     */
    public void registerByUsername(
            String username, String password, Activity context, ApiCallback<JBeanUser> callback) {
        register(null, null, null, username, password, context, callback);
    }

    /**
     * Sends only the page, with no page size.
     */
    public void getReplyMe(int page, Activity context, ApiCallback<JBeanCommentList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanCommentList.class, request("api/comment/replyMe", params));
    }

    /**
     * Sends order and sizeId even when null, with a fixed page size of 20. getBtUpList sends the
     * same keys to btUpList.
     */
    public void getModGameList(
            Activity context,
            int page,
            String order,
            String sizeId,
            ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("order", order);
        params.put("sizeId", sizeId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanGameList.class, request("api/game/modGameList", params));
    }

    /**
     * Sends the page, mgId and tagId, with tagId likely coming from getStrategyTagSet for the same
     * mgId.
     */
    public void getStrategyNewsList(
            Activity context,
            int page,
            String id,
            String tagId,
            ApiCallback<JBeanStrategyNewsList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("mgId", id);
        params.put("tagId", tagId);
        subscribeRequest(context, callback, JBeanStrategyNewsList.class, request("api/main_game/newsList", params));
    }

    /**
     * Lists apps on the integral path with a fixed page size of 20. submitInstalledApps reports
     * back to the same integral path family.
     */
    public void getIntegralApps(Activity context, int page, ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanGameList.class, request("api/integral/apps", params));
    }

    /**
     * Sends only the common parameters and reads the categories into JBeanUpCate.
     */
    public void getUpCategories(Activity context, ApiCallback<JBeanUpCate> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanUpCate.class, request("api/game/getUpCate", params));
    }

    /**
     * Passes a null username to register; phone, code and countryCode carry the identity instead.
     */
    public void registerByPhone(
            String phone,
            String code,
            String countryCode,
            String password,
            Activity context,
            ApiCallback<JBeanUser> callback) {
        register(phone, code, countryCode, null, password, context, callback);
    }

    /**
     * Pages through one user's comments by userId, with no page size.
     */
    public void getSomeoneComments(
            String userId, int page, Activity context, ApiCallback<JBeanCommentList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("userId", userId);
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanCommentList.class, request("api/comment/someone", params));
    }

    /**
     * viewType is sent under the snake_case key view_type.
     */
    public void getGameSpecials(int viewType, int page, Activity context, ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("view_type", String.valueOf(viewType));
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanGameList.class, request("api/game/getGameSp", params));
    }

    /**
     * Lists strategy articles. id and keyword are left out when empty, while page and listRows are
     * always sent in decimal form.
     */
    public void getStrategyList(Activity context, boolean isInfo, String id, String keyword, int page, int listRows, ApiCallback<JBeanStrategyList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("page", page+"");
        params.put("listRows", listRows+"");
        // isInfo picks infoList and otherwise newsList, with the same keys for both.
        String url = isInfo ? "api/info_package/infoList" : "api/info_package/newsList";
        subscribeRequest(context, callback, JBeanStrategyList.class, request(url, params));
    }

    // 提交已安装app列表
    public void submitInstalledApps(
            Activity context, List<BeanMakeGold> appList, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // Gson serialises the whole app list into one JSON string under apps. A null list becomes
        // the text null.
        params.put("apps", gson.toJson(appList));
        subscribeRequest(context, callback, JBeanBase.class, request("api/integral/installedApps", params));
    }

    /**
     * Sends only the common parameters and reads the user's own uploads into JBeanUpMyResource.
     */
    public void getMyUpGames(Activity context, ApiCallback<JBeanUpMyResource> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanUpMyResource.class, request("api/user/getSelfUpGame", params));
    }

    /**
     * Shared by registerByUsername and registerByPhone. All five identity keys are always put, and
     * whichever set the caller did not use is sent as null values. The method is final, so
     * subclasses cannot change how registration is built.
     */
    public final void register(
            String phone,
            String code,
            String countryCode,
            String username,
            String password,
            Activity context,
            ApiCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("countryCode", countryCode);
        params.put("username", username);
        // The password goes through encryptPassword, so a null or empty password becomes "".
        params.put("password", encryptPassword(password));
        subscribeRequest(context, callback, JBeanUser.class, request("api/user/register", params), false);
    }

    /**
     * Passes a null classId to submitCommentDetailed and keeps every other argument in its place.
     */
    public void submitCommentDefault(
            int rating,
            String sourceId,
            String replyOuterId,
            String replyCommentId,
            String content,
            List<String> images,
            boolean isQuick,
            boolean isInstalled,
            Activity context,
            ApiCallback<JBeanBase> callback) {
        submitCommentDetailed(null, rating, sourceId, replyOuterId, replyCommentId, content, images, isQuick, isInstalled, context, callback);
    }

    /**
     * type and page are ints in decimal form. The result uses the same JBeanGameQuestion type as
     * getGameQuestions.
     */
    public void getMyGameQuestions(
            Activity context,
            int type,
            int page,
            ApiCallback<JBeanGameQuestion> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanGameQuestion.class, request("api/game/myGameQa", params));
    }

    /**
     * Sends only the common parameters and reads the welfare list into JBeanWelfare.
     */
    public void getMainGameWelfare(Activity context, ApiCallback<JBeanWelfare> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanWelfare.class, request("api/main_game/welfare", params));
    }

    /**
     * Sends gameId and reads the answer from the base JBeanBase fields.
     */
    public void checkIsPlayingGame(Activity context, String gameId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        subscribeRequest(context, callback, JBeanBase.class, request("api/game/isPlayGame", params));
    }

    /**
     * Same path as submitCrackWish, but the pkg argument is sent under gameName and only when it
     * is non-empty, and no url is sent.
     */
    public void submitCrackWishRemark(Activity context, String desc, String pkg, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("remark", desc);
        if (!TextUtils.isEmpty(pkg)) {
            params.put("gameName", pkg);
        }
        subscribeRequest(context, callback, JBeanBase.class, request("api/game/submitCrackWish", params));
    }

    /**
     * Sends the phone, the SMS code and the new password, with the password through
     * encryptPassword. sendSms supplies the code beforehand.
     */
    public void resetPassword(
            String phone,
            String code,
            String countryCode,
            String password,
            Activity context,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("countryCode", countryCode);
        params.put("password", encryptPassword(password));
        subscribeRequest(context, callback, JBeanBase.class, request("api/user/resetPassword", params));
    }

    /**
     * Base of the detailed comment submit. classId and the reply ids are put even when null.
     */
    public void submitCommentDetailed(
            String classId,
            int rating,
            String sourceId,
            String replyOuterId,
            String replyCommentId,
            String content,
            List<String> images,
            boolean isQuick,
            boolean isInstalled,
            Activity context,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", classId);
        params.put("rating", String.valueOf(rating));
        params.put("sourceId", sourceId);
        params.put("replyOuterId", replyOuterId);
        params.put("replyCommentId", replyCommentId);
        params.put("content", content);
        // The two booleans go through String.valueOf, so they are sent as "true" or "false". The
        // second one is sent under the key installed.
        params.put("isQuick", String.valueOf(isQuick));
        params.put("installed", String.valueOf(isInstalled));
        // The images key is added only for a non-empty list, as in the other submit calls.
        if (images != null && !images.isEmpty()) {
            params.put("images", gson.toJson(images));
        }
        subscribeRequest(context, callback, JBeanBase.class, request("api/comment/submit", params));
    }

    /**
     * type and page are ints in decimal form. The response is read into JGameNewGame from the V2
     * path.
     */
    public void getNewGameList(Activity context, int type, int page, ApiCallback<JGameNewGame> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JGameNewGame.class, request("api/game/newGameListV2", params));
    }

    /**
     * Loads one trial by trial_id, the key takeTrial and takeTrialReward also use.
     */
    public void getTrialPlayDetail(
            Activity context,
            String trialId,
            ApiCallback<JBeanTrialPlayDetail> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("trial_id", trialId);
        subscribeRequest(context, callback, JBeanTrialPlayDetail.class, request("api/trial_play/detail", params));
    }

    /**
     * Sends xhId, couponId and gameId, each put even when null.
     */
    public void checkCoupon(
            Activity context,
            String xhId,
            String couponId,
            String gameId,
            ApiCallback<JBeanCouponStatus> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("xhId", xhId);
        params.put("couponId", couponId);
        params.put("gameId", gameId);
        subscribeRequest(context, callback, JBeanCouponStatus.class, request("api/coupon/checkCoupon", params));
    }

    /**
     * isUp true sends type "1" and false sends "2", not "0".
     */
    public void evaluateUpGame(
            Activity context,
            String gameId,
            boolean isUp,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        params.put("type", isUp ? "1" : "2");
        subscribeRequest(context, callback, JBeanBase.class, request("api/game/upGameEvaluate", params));
    }

    /**
     * The new password goes through encryptPassword before it is put.
     */
    public void setPassword(Activity context, String newPassword, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("password", encryptPassword(newPassword));
        subscribeRequest(context, callback, JBeanBase.class, request("api/user/setPassword", params));
    }

    /**
     * Sends the uploaded apk's url, name, icon, category and tag. The images are sent under imgs,
     * not the images key the trade and comment calls use.
     */
    public void submitUpGame(
            Activity context,
            String apkUrl,
            String apkName,
            String content,
            String iconUrl,
            ArrayList<String> images,
            String cate,
            String tag,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("file_url", apkUrl);
        params.put("file_name", apkName);
        params.put("content", content);
        params.put("apk_icon", iconUrl);
        params.put("cate", cate);
        params.put("tag", tag);
        if (images != null && !images.isEmpty()) {
            params.put("imgs", gson.toJson(images));
        }
        // Passes the extra false flag that most calls leave out.
        subscribeRequest(context, callback, JBeanBase.class, request("api/user/upGame", params), false);
    }

    /**
     * Lists new games with a fixed page size of 20, on a different path from getNewGameList.
     */
    public void getNewGames(int page, Activity context, ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanGameList.class, request("api/game/newList", params));
    }

    /**
     * Lists trials with a fixed page size of 20.
     */
    public void getTrialPlayList(Activity context, int page, ApiCallback<JBeanTrialPlayList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanTrialPlayList.class, request("api/trial_play/index", params));
    }

    /**
     * The id argument is sent under ruleId.
     */
    public void addStrategyGold(
            Activity context,
            String id,
            ApiCallback<JBeanStrategyAddGold> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("ruleId", id);
        subscribeRequest(context, callback, JBeanStrategyAddGold.class, request("api/main_game/addGold", params));
    }

    /**
     * isManualCheck becomes "1" or "0" under isManual, and the extra false flag is passed.
     */
    public void checkUpdate(boolean isManualCheck, Activity context, ApiCallback<JBeanUpdateCheck> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("isManual", isManualCheck ? "1" : "0");
        subscribeRequest(context, callback, JBeanUpdateCheck.class, request("api/update/check", params), false);
    }

    /**
     * Sends the same phone, code and countryCode keys as bindPhone, but to unbindPhone.
     */
    public void unbindPhone(
            String phone,
            String code,
            String countryCode,
            Activity context,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("countryCode", countryCode);
        subscribeRequest(context, callback, JBeanBase.class, request("api/user/unbindPhone", params));
    }

    /**
     * context must not be null, because its package name is read to fill packageName.
     */
    public void getAboutUs(Activity context, ApiCallback<JBeanAboutUs> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("packageName", context.getPackageName());
        subscribeRequest(context, callback, JBeanAboutUs.class, request("api/common/aboutUs", params));
    }

    /**
     * type is put as given, with a fixed page size of 20.
     */
    public void getGameRanking(String type, int page, Activity context, ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanGameList.class, request("api/game/ranking", params));
    }

    /**
     * Sends only the common parameters and reads the counts into BeanUnReadCount.
     */
    public void getUnreadCount(Activity context, ApiCallback<BeanUnReadCount> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, BeanUnReadCount.class, request("api/comment/getUnreadCount", params));
    }

    /**
     * Same request as claimMissionReward, but with a null callback, so the caller gets no result.
     */
    public void claimMissionRewardSilently(Activity context, String key) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", key);
        subscribeRequest(
                context,
                null,
                JBeanBase.class,
                request("api/mission/reward", params));
    }

    /**
     * A null bean returns before any map is built, so nothing is sent.
     */
    public void logUpdateDownload(JBeanUpdateCheck.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        LinkedHashMap<String, String> params = buildCommonParams();
        // getUpdateId goes through String.valueOf, so an id of 42 is sent as "42".
        // logUpdateInstall sends the same key to logInstall.
        params.put("updateId", String.valueOf(dataBean.getUpdateId()));
        subscribeRequest(null, null, JBeanBase.class, request("api/update/logDownload", params), false);
    }

    /**
     * Sends the WeChat authorisation code and reads the result into JBeanWxBind.
     */
    public void bindWeChat(Activity context, String wxCode, ApiCallback<JBeanWxBind> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("wxCode", wxCode);
        subscribeRequest(context, callback, JBeanWxBind.class, request("api/user/wxBind", params));
    }

    /**
     * Passes a null callback, so nothing comes back to the caller. The url is sent as given.
     */
    public void openExternalUrl(Activity context, String url) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("url", url);
        subscribeRequest(context, null, JBeanBase.class, request("api/common/exurl", params));
    }

    /**
     * Sends page and classId, with classId put even when null and no page size.
     */
    public void getRecommendGames(int page, String classId, Activity context, ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("classId", classId);
        subscribeRequest(context, callback, JBeanGameList.class, request("api/game/recommend", params));
    }

    /**
     * Pages one uploader's comments by memId.
     */
    public void getUpComments(Activity context, String memId, int page, ApiCallback<BeanUpDynamic> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("memId", memId);
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, BeanUpDynamic.class, request("api/user/getUpComment", params));
    }

    /**
     * Same request as claimMissionRewardSilently, with the caller's callback attached. The key
     * argument is sent under type.
     */
    public void claimMissionReward(Activity context, String key, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", key);
        subscribeRequest(
                context,
                callback,
                JBeanBase.class,
                request("api/mission/reward", params));
    }

    /**
     * A null bean returns early. Otherwise it sends the same updateId key as logUpdateDownload, to
     * logInstall.
     */
    public void logUpdateInstall(JBeanUpdateCheck.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("updateId", String.valueOf(dataBean.getUpdateId()));
        subscribeRequest(null, null, JBeanBase.class, request("api/update/logInstall", params), false);
    }

    /**
     * The password goes through encryptPassword before it is put.
     */
    public void unbindWeChat(Activity context, String password, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("password", encryptPassword(password));
        subscribeRequest(context, callback, JBeanBase.class, request("api/user/wxUnbind", params));
    }

    /**
     * Sends a report for one game. The extra details are not taken from the caller.
     */
    public void submitReport(
            String gameId,
            String title,
            String contentType,
            String content,
            String images,
            Activity context,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        params.put("gameTitle", title);
        params.put("reportCate", contentType);
        params.put("content", content);
        params.put("contact", images);
        // Serialises a newly built RBeanReportExtra on every call, so whatever its constructor
        // fills in is what goes out.
        params.put("extraJson", gson.toJson(new RBeanReportExtra()));
        subscribeRequest(context, callback, JBeanBase.class, request("api/common/report", params));
    }

    /**
     * recordIds is one caller-built string sent under gameIds. Splitting and joining of the ids
     * happen outside this method.
     */
    public void deleteGameRecords(
            String recordIds,
            Activity context,
            ApiCallback<JBeanGameStars> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameIds", recordIds);
        subscribeRequest(context, callback, JBeanGameStars.class, request("api/resource/gameRecordDel", params));
    }

    /**
     * Pages one uploader's games by memId and reads them into BeanUpPublish.
     */
    public void getUpGameList(
            Activity context,
            String memId,
            int page,
            ApiCallback<BeanUpPublish> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("memId", memId);
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, BeanUpPublish.class, request("api/user/getUpGameList", params));
    }

    /**
     * Loads one article by id from the news path.
     */
    public void getNewsDetail(
            String id,
            Activity context,
            ApiCallback<JBeanNewsDetail> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("id", id);
        subscribeRequest(context, callback, JBeanNewsDetail.class, request("api/news/read", params));
    }

    /**
     * Sends only the common parameters and reads into JBeanClockIn, the same type clockIn and the
     * repair calls use.
     */
    public void activeSign(Activity context, ApiCallback<JBeanClockIn> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanClockIn.class, request("api/user/activeSign", params));
    }

    /**
     * Passes a null callback, so nothing comes back to the caller. The response type is
     * JBeanBaseBoolean.
     */
    public void recordVideoView(
            String gameId,
            Activity context) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        subscribeRequest(context, null, JBeanBaseBoolean.class, request("api/game/videoViewRecord", params));
    }

    /**
     * Sends only the common parameters. These categories supply the reportCate value for
     * submitReport.
     */
    public void getReportCategories(Activity context, ApiCallback<JBeanReportCate> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanReportCate.class, request("api/common/reportCate", params));
    }

    /**
     * Pages the game records with a page size of 20. deleteGameRecords removes entries from this
     * list.
     */
    public void getGameRecords(int page, Activity context, ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanGameList.class, request("api/resource/gameRecordList", params));
    }

    /**
     * Sends type and page and reads into BeanGameList, not the JBeanGameList the other ranking
     * call uses.
     */
    public void getWebRanking(
            Activity context,
            String type,
            int page,
            ApiCallback<BeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", type);
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, BeanGameList.class, request("api/game/webRanking", params));
    }

    /**
     * Delegates to getGameNewsList with "20" as the last string argument and the other arguments
     * kept in their places.
     */
    public void getNewsList(Activity context, String gameId, int isOverdue, int page, ApiCallback<JBeanNewsList> callback) {
        getGameNewsList(context, gameId, isOverdue, page, "20", callback);
    }

    /**
     * Sends only the common parameters and reads into JBeanBalance.
     */
    public void getBalance(Activity context, ApiCallback<JBeanBalance> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanBalance.class, request("api/user/balance", params));
    }

    /**
     * Sends only the common parameters. raffleExchange then acts on one entry by its ex_info_id.
     */
    public void getExchangeList(Activity context, ApiCallback<JBeanLimitWelfare> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanLimitWelfare.class, request("api/gold_exchange/exchangeList", params));
    }

    /**
     * Builds the Retrofit object for the OkHttp client and base URL that the base class passes in.
     */
    @Override
    public Retrofit createRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        // Retrofit throws IllegalArgumentException for a base URL whose path does not end in "/".
        // The RxJava 2 adapter lets service interfaces return RxJava 2 types, and no converter
        // factory is registered in this builder.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Sends type and id, both put even when null.
     */
    public void getShareInfo(Activity context, String type, String id, ApiCallback<JBeanShareInfo> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", type);
        params.put("id", id);
        subscribeRequest(context, callback, JBeanShareInfo.class, request("api/common/shareInfo", params));
    }

    /**
     * Sends page, order and sizeId with a fixed page size of 20.
     */
    public void getSpeedUpGames(int page, String order, String sizeId, Activity context, ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("order", order);
        params.put("sizeId", sizeId);
        subscribeRequest(context, callback, JBeanGameList.class, request("api/game/speedUpList", params));
    }

    /**
     * Sends only the common parameters and reads the tabs into BeanUpRankingTab.
     */
    public void getUpRankingTabs(Activity context, ApiCallback<BeanUpRankingTab> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, BeanUpRankingTab.class, request("api/game/tabUpRanking", params));
    }

    /**
     * Shares api/news/gameNewsList with getGameNewsList, and also sends isOverdue as its own key.
     */
    public void getGameNews(
            Activity context,
            String gameId,
            int type,
            int page,
            String orderBy,
            int isOverdue,
            ApiCallback<JBeanNewsList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("listRows", orderBy);
        params.put("isOverdue", String.valueOf(isOverdue));
        subscribeRequest(context, callback, JBeanNewsList.class, request("api/news/gameNewsList", params));
    }

    /**
     * Sends the same three keys as unbindPhone, to bindPhone. The code comes from sendSms.
     */
    public void bindPhone(
            String phone,
            String code,
            String countryCode,
            Activity context,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("countryCode", countryCode);
        subscribeRequest(context, callback, JBeanBase.class, request("api/user/bindPhone", params));
    }

    /**
     * The id argument is sent under ex_info_id.
     */
    public void raffleExchange(Activity context, String id, ApiCallback<JBeanReceiveWelfare> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("ex_info_id", id);
        subscribeRequest(context, callback, JBeanReceiveWelfare.class, request("api/gold_exchange/raffle", params));
    }

    /**
     * Sends orderType as given and the page in decimal form.
     */
    public void getCouponList(Activity context, String orderType, int page, ApiCallback<JBeanAllCoupon> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("orderType", orderType);
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanAllCoupon.class, request("api/coupon/couponList", params));
    }

    /**
     * status is an int in decimal form. The caller picks its value.
     */
    public void subscribeGame(
            String gameId,
            int status,
            Activity context,
            ApiCallback<JBeanGameSubscribe> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        params.put("status", String.valueOf(status));
        subscribeRequest(context, callback, JBeanGameSubscribe.class, request("api/game/subscribe", params));
    }

    /**
     * Sends the same classId and sourceId pair that collectResource toggles, and reads into the
     * same JBeanGameStars type.
     */
    public void getCollectStatus(
            String classId,
            String sourceId,
            Activity context,
            ApiCallback<JBeanGameStars> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", classId);
        params.put("sourceId", sourceId);
        subscribeRequest(context, callback, JBeanGameStars.class, request("api/resource/collStatus", params));
    }

    public void getGameNewsList(
            Activity context,
            String gameId,
            int isOverdue,
            int page,
            String orderBy,
            ApiCallback<JBeanNewsList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        params.put("type", String.valueOf(isOverdue));
        params.put("page", String.valueOf(page));
        params.put("listRows", orderBy);
        subscribeRequest(context, callback, JBeanNewsList.class, request("api/news/gameNewsList", params));
    }

    /**
     * The verityCode argument is sent under code. getCancelTips supplies the text to show before
     * this call.
     */
    public void cancelAccount(Activity context, String verityCode, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("code", verityCode);
        subscribeRequest(context, callback, JBeanBase.class, request("api/user/cancelUser", params));
    }

    /**
     * Sends the xhId and the new nickname for a small account.
     */
    public void changeXiaohaoNickname(
            Activity context,
            String xhId,
            String nickname,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("xhId", xhId);
        params.put("nickname", nickname);
        subscribeRequest(context, callback, JBeanBase.class, request("api/xiaohao/changeNickName", params));
    }

    /**
     * Sends gameId and xhId to takeByGameId and reads the base response.
     */
    public void takeCouponByGame(
            Activity context,
            String gameId,
            String xhId,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        params.put("xhId", xhId);
        subscribeRequest(context, callback, JBeanBase.class, request("api/coupon/takeByGameId", params));
    }

    /**
     * Lists subscriptions under api/game/subscribeGames with a page size of 20. getSubscribedGames
     * uses the api/user path instead.
     */
    public void getSubscribedGamesList(int page, Activity context, ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanGameList.class, request("api/game/subscribeGames", params));
    }

    /**
     * Lists videos with a fixed page size of 20. getGameVideos adds a gameId and uses a different
     * path.
     */
    public void getVideoList(int page, Activity context, ApiCallback<JBeanVideoRecommend> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanVideoRecommend.class, request("api/game/getVideoList", params));
    }

    public void getHotNews(
            Activity context,
            String gameId,
            String beginDate,
            int page,
            ApiCallback<JBeanNewsMessage> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", gameId);
        params.put("title", beginDate);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanNewsMessage.class, request("api/news/hotList", params));
    }

    /**
     * Sends only the common parameters. Shown before cancelAccount.
     */
    public void getCancelTips(Activity context, ApiCallback<JBeanUserCancelTips> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanUserCancelTips.class, request("api/user/cancelTip", params));
    }

    /**
     * Sends only the common parameters and reads the trade front page into JBeanXiaoHaoTradeIndex.
     */
    public void getTradeIndex(Activity context, ApiCallback<JBeanXiaoHaoTradeIndex> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanXiaoHaoTradeIndex.class, request("api/xiaohao/tradeIndex", params));
    }

    /**
     * Sends only the page, with no page size.
     */
    public void getGameCoupons(Activity context, int page, ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanGameList.class, request("api/coupon/gameCoupons", params));
    }

    /**
     * isAll goes through String.valueOf and is sent as "true" or "false". getTitleHintsAll hits
     * the same path with all="1" and no listRows.
     */
    public void getTitleHints(
            String keyword,
            int page,
            int listRows,
            boolean isAll,
            Activity context,
            ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        params.put("listRows", String.valueOf(listRows));
        params.put("all", String.valueOf(isAll));
        subscribeRequest(context, callback, JBeanGameList.class, request("api/game/titleHints", params));
    }

    /**
     * Sends page, the fixed page size "20" and gameId to videoList.
     */
    public void getGameVideos(
            String gameId,
            int page,
            Activity context,
            ApiCallback<JBeanVideoRecommendById> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("gameId", gameId);
        subscribeRequest(context, callback, JBeanVideoRecommendById.class, request("api/game/videoList", params));
    }

    /**
     * Sends page and a fixed page size of 20 next to the title and class filters.
     */
    public void getNewsIndex(
            String title,
            String gameId,
            int page,
            Activity context,
            ApiCallback<JBeanNewsList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameTitle", title);
        params.put("classId", gameId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanNewsList.class, request("api/news/index", params));
    }

    /**
     * Sends the name and ID number without an image. submitImageCertification is the variant that
     * adds one.
     */
    public void certifyUser(
            String name,
            String idCard,
            Activity context,
            ApiCallback<JBeanUserCertification> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("realName", name);
        params.put("idCard", idCard);
        subscribeRequest(context, callback, JBeanUserCertification.class, request("api/user/certification", params));
    }

    /**
     * Lists subjects with a fixed page size of 20. getSubjectItems then pages the items of one
     * subject by id.
     */
    public void getSubjectIndex(int page, Activity context, ApiCallback<JBeanZhuantiIndex> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanZhuantiIndex.class, request("api/subject/index", params));
    }

    public void takeCoupon(
            Activity context,
            String couponId,
            String gameId,
            ApiCallback<JBeanBase> callback) {
        // Sends couponId and the gameId argument to api/coupon/take.
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("couponId", couponId);
        params.put("xhId", gameId);
        subscribeRequest(context, callback, JBeanBase.class, request("api/coupon/take", params));
    }

    /**
     * Sends all fixed at "1" and leaves page size to the server.
     */
    public void getTitleHintsAll(
            String keyword,
            Activity context,
            int page,
            ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        params.put("all", "1");
        subscribeRequest(context, callback, JBeanGameList.class, request("api/game/titleHints", params));
    }

    /**
     * Claims the week welfare for one int type from getWeekWelfareIndex.
     */
    public void takeWeekWelfare(Activity context, int type, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("type", String.valueOf(type));
        subscribeRequest(context, callback, JBeanBase.class, request("api/week_welfare/take", params));
    }

    /**
     * Sends classId, page and a fixed page size of 20 to news/message.
     */
    public void getNewsMessages(
            Activity context,
            String gameId,
            int page,
            ApiCallback<JBeanNewsMessage> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", gameId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanNewsMessage.class, request("api/news/message", params));
    }

    /**
     * Sends the avatar url and reads back the updated JBeanUser.
     */
    public void changeAvatar(
            String avatarUrl,
            Activity context,
            ApiCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("avatar", avatarUrl);
        subscribeRequest(context, callback, JBeanUser.class, request("api/user/changeAvatar", params));
    }

    /**
     * Pages the items of one subject id with a page size of 20.
     */
    public void getSubjectItems(
            String id,
            int page,
            Activity context,
            ApiCallback<JBeanZhuantiContent> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("id", id);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanZhuantiContent.class, request("api/subject/items", params));
    }

    /**
     * Reads from api/coupon/getPush. getPushedCoupons reads api/coupon/push; both return
     * JBeanCoupon.
     */
    public void getPushCoupons(Activity context, ApiCallback<JBeanCoupon> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanCoupon.class, request("api/coupon/getPush", params));
    }

    /**
     * Lists games from tpList with a fixed page size of 20.
     */
    public void getTpGames(int page, Activity context, ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanGameList.class, request("api/game/tpList", params));
    }

    /**
     * Sends page, type and keyword, each put even when null.
     */
    public void getAllXiaohaoPlayers(
            Activity context,
            int page,
            String type,
            String keyword,
            ApiCallback<JBeanXiaoHaoAllPlayer> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("type", type);
        params.put("keyword", keyword);
        subscribeRequest(context, callback, JBeanXiaoHaoAllPlayer.class, request("api/xiaohao/allPayerList", params));
    }

    /**
     * Sends activityId and reads the base response.
     */
    public void obtainRebateAward(
            Activity context,
            String activityId,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("activityId", activityId);
        subscribeRequest(context, callback, JBeanBase.class, request("api/rebate/obtainAward", params));
    }

    /**
     * Sends only nickname to api/user/changeInfo and reads back JBeanUser.
     */
    public void changeNickname(
            String nickname,
            Activity context,
            ApiCallback<JBeanUser> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("nickname", nickname);
        subscribeRequest(context, callback, JBeanUser.class, request("api/user/changeInfo", params));
    }

    /**
     * Sends keyword and page to gameList. The newer variant below reads gameListNew into
     * JBeanTransForm.
     */
    public void getZhuanyouGames(
            Activity context,
            int page,
            String keyword,
            ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanGameList.class, request("api/zhuanyou/gameList", params));
    }

    /**
     * Sends only the common parameters and reads the flag into JBeanCouponFisrtReceive.
     */
    public void isFirstCouponReceived(Activity context, ApiCallback<JBeanCouponFisrtReceive> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanCouponFisrtReceive.class, request("api/coupon/isReceiveFirstC", params));
    }

    /**
     * Lists recommended games from tuijian with a page size of 20.
     */
    public void getRecommendedGames(int page, Activity context, ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanGameList.class, request("api/game/tuijian", params));
    }

    /**
     * Same orderId and status keys as changeOrderStatusJL, but to the plain endpoint.
     */
    public void changeOrderStatus(
            Activity context,
            String orderId,
            String status,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("orderId", orderId);
        params.put("status", status);
        subscribeRequest(context, callback, JBeanBase.class, request("api/xiaohao/changeOrderStatus", params));
    }

    /**
     * Sends no keys. setCommentRead marks only one int type as read.
     */
    public void setAllCommentRead(Activity context, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanBase.class, request("api/comment/setCommentRead", params));
    }

    /**
     * beanUserEx must not be null, because three getters are called on it. sex goes through
     * String.valueOf; birthday and qq are put even when null.
     */
    public void changeUserExInfo(
            BeanUserEx beanUserEx,
            Activity context,
            ApiCallback<JBeanUserEx> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("sex", String.valueOf(beanUserEx.getSex()));
        params.put("birthday", beanUserEx.getBirthday());
        params.put("qq", beanUserEx.getQq());
        subscribeRequest(context, callback, JBeanUserEx.class, request("api/user/changeInfoEx", params));
    }

    // 转游页面游戏列表(新)
    public void getZhuanyouGamesNew(
            Activity context,
            int page,
            String keyword,
            ApiCallback<JBeanTransForm> callback) {
        // Same keyword and page keys as getZhuanyouGames, sent to gameListNew and read as
        // JBeanTransForm.
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("keyword", keyword);
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanTransForm.class, request("api/zhuanyou/gameListNew", params));
    }

    /**
     * Sends gameId and xhId and reads into JBeanAllCoupon, the type getCouponList also uses.
     */
    public void getCouponByGame(
            Activity context,
            String gameId,
            String xhId,
            ApiCallback<JBeanAllCoupon> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        params.put("xhId", xhId);
        subscribeRequest(context, callback, JBeanAllCoupon.class, request("api/coupon/coupon", params));
    }

    /**
     * Sends the installed packages for an upgrade check.
     */
    public void checkGameUpgrade(List<BeanApkInfo> beanAppInfoList, Activity context, ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        // If Gson throws while serialising, the stack trace is printed and the request still goes
        // out, without the gameJson key.
        try {
            params.put("gameJson", gson.toJson(beanAppInfoList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        subscribeRequest(context, callback, JBeanGameList.class, request("api/game/upgrade", params));
    }

    /**
     * The orderId argument is sent under recycleId, next to the status.
     */
    public void changeRecycleStatus(
            Activity context,
            String orderId,
            String status,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("recycleId", orderId);
        params.put("status", status);
        subscribeRequest(context, callback, JBeanBase.class, request("api/xiaohao/changeRecycleStatus", params));
    }

    /**
     * The testId argument is sent under id.
     */
    public void participateTest(Activity context, String testId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("id", testId);
        subscribeRequest(context, callback, JBeanBase.class, request("api/internal_test/participateTest", params));
    }

    /**
     * Both passwords go through encryptPassword, and the extra false flag is passed.
     */
    public void changePassword(
            String oldPassword,
            String newPassword,
            Activity context,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("password", encryptPassword(oldPassword));
        params.put("newPassword", encryptPassword(newPassword));
        subscribeRequest(context, callback, JBeanBase.class, request("api/user/changePassword", params), false);
    }

    /**
     * refresh becomes "1" or "0".
     */
    public void getZhuanyouBalance(
            Activity context,
            boolean refresh,
            ApiCallback<JBeanZhuanyouMyBalance> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("refresh", refresh ? "1" : "0");
        subscribeRequest(context, callback, JBeanZhuanyouMyBalance.class, request("api/zhuanyou/getBalance", params));
    }

    /**
     * The status argument is sent under the key state.
     */
    public void getMyCoupons(
            Activity context,
            String status,
            int page,
            ApiCallback<JBeanCoupon> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("state", status);
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanCoupon.class, request("api/coupon/mine", params));
    }

    /**
     * Lists zero-price games with a fixed page size of 20, read into JBeanGameCollect.
     */
    public void getZeroGames(
            Activity context,
            int page,
            ApiCallback<JBeanGameCollect> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanGameCollect.class, request("api/game/zeroGame", params));
    }

    /**
     * The orderId argument is sent under tradeId, next to the status.
     */
    public void changeTradeStatus(
            Activity context,
            String orderId,
            String status,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("tradeId", orderId);
        params.put("status", status);
        subscribeRequest(context, callback, JBeanBase.class, request("api/xiaohao/changeTradeStatus", params));
    }

    /**
     * Sends orderId to the pay/api path.
     */
    public void cancelPayOrder(Activity context, String orderId, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("orderId", orderId);
        subscribeRequest(context, callback, JBeanBase.class, request("pay/api/cancelOrder", params));
    }

    /**
     * Sends only the common parameters and reads into JBeanClockIn, like activeSign.
     */
    public void clockIn(Activity context, ApiCallback<JBeanClockIn> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanClockIn.class, request("api/user/clockIn", params));
    }

    /**
     * Pages the zhuanyou records. getZhuanyouRecordSum reads the total for one record by its
     * recordId.
     */
    public void getZhuanyouRecords(
            Activity context,
            int page,
            ApiCallback<JBeanZhuanyouRecord> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanZhuanyouRecord.class, request("api/zhuanyou/record", params));
    }

    /**
     * Reads api/coupon/push into the same JBeanCoupon type as getPushCoupons.
     */
    public void getPushedCoupons(Activity context, ApiCallback<JBeanCoupon> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanCoupon.class, request("api/coupon/push", params));
    }

    /**
     * Sends keyword only when it is non-empty. getXiaohaoGamesManage hits the same path with a
     * different bean and always sends keyword.
     */
    public void getXiaohaoGameList(
            Activity context,
            int page,
            String keyword,
            ApiCallback<JBeanAccountSaleChooseGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        subscribeRequest(context, callback, JBeanAccountSaleChooseGameList.class, request("api/xiaohao/getGameList", params));
    }

    /**
     * xhId is sent as ssId and rmb as price. createOrderJL uses recycleId and rmb instead.
     */
    public void createXiaohaoOrder(
            Activity context,
            String xhId,
            String rmb,
            ApiCallback<JBeanXiaoHaoCreateOrder> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("ssId", xhId);
        params.put("price", rmb);
        subscribeRequest(context, callback, JBeanXiaoHaoCreateOrder.class, request("api/xiaohao/createOrder", params));
    }

    /**
     * Sends gameId, the classId int in decimal form, id and content.
     */
    public void addGameRecommend(
            Activity context,
            String gameId,
            int classId,
            String id,
            String content,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        params.put("status", String.valueOf(classId));
        params.put("id", id);
        params.put("content", content);
        subscribeRequest(context, callback, JBeanBase.class, request("api/game/addGameRecommend", params));
    }

    /**
     * Passes "" as showCoupon, which getDownloadedGames leaves out of the map.
     */
    public void getDownloadedGamesDefault(
            int page,
            Activity context,
            boolean isHot,
            ApiCallback<JBeanGameList> callback) {
        getDownloadedGames(page, context, isHot, "", callback);
    }

    /**
     * The id argument is sent under recordId.
     */
    public void getZhuanyouRecordSum(Activity context, String id, ApiCallback<JBeanZhuanyouRecordSum> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("recordId", id);
        subscribeRequest(context, callback, JBeanZhuanyouRecordSum.class, request("api/zhuanyou/recordRmb", params));
    }

    /**
     * Sends type fixed at "1" with a page size of 20. getRecommendedPlayersByGame uses a page size
     * of 10 and a gameId instead of type.
     */
    public void getRecommendedPlayers(Activity context, int page, ApiCallback<JBeanPlayerRecommendList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("type", "1");
        subscribeRequest(context, callback, JBeanPlayerRecommendList.class, request("api/game/getRecommendList", params));
    }

    public void createOrderJL(
            Activity context,
            int id,
            String rmb,
            ApiCallback<JBeanXiaoHaoCreateOrder> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("recycleId", String.valueOf(id));
        params.put("rmb", rmb);
        subscribeRequest(context, callback, JBeanXiaoHaoCreateOrder.class, request("api/xiaohao/createOrderJL", params));
    }

    /**
     * The gameId argument is sent under appId.
     */
    public void getXiaohaoListByApp(
            Activity context,
            String gameId,
            int page,
            ApiCallback<JBeanAccountSaleChooseXiaohaoList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("appId", gameId);
        subscribeRequest(context, callback, JBeanAccountSaleChooseXiaohaoList.class, request("api/xiaohao/getXhList", params));
    }

    /**
     * Edits an existing trade by tradeId. createTrade and createTradeWithPlayFrom send xhId for
     * new ones.
     */
    public void editTrade(
            Activity context,
            String tradeId,
            String price,
            String title,
            String gameArea,
            String desc,
            String secret,
            ArrayList<String> images,
            String smsCode,
            String videoUrl,
            String hxTo,
            String gameRName,
            String imgUrl,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("tradeId", tradeId);
        params.put("price", price);
        params.put("title", title);
        params.put("gameArea", gameArea);
        params.put("desc", desc);
        // secret goes through encryptPassword, so an empty secret is sent as "".
        params.put("secret", encryptPassword(secret));
        if (images != null && !images.isEmpty()) {
            params.put("images", gson.toJson(images));
        }
        params.put("smsCode", smsCode);
        params.put("videoUrl", videoUrl);
        params.put("specifyUser", hxTo);
        // roleName and playFrom are added only when non-empty, while createTrade always puts
        // roleName.
        if (!TextUtils.isEmpty(gameRName)) {
            params.put("roleName", gameRName);
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            params.put("playFrom", imgUrl);
        }
        subscribeRequest(context, callback, JBeanBase.class, request("api/xiaohao/editTrade", params));
    }

    /**
     * Sends only the common parameters and reads into JBeanPlayerRecommendInfo, the type
     * getRecommendInfo also uses.
     */
    public void getRecommendDraft(Activity context, ApiCallback<JBeanPlayerRecommendInfo> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanPlayerRecommendInfo.class, request("api/game/getRecommendDraft", params));
    }

    /**
     * Sends a page size of 20 and a flag that is "1" or "0".
     */
    public void getDownloadedGames(
            int page,
            Activity context,
            boolean isHot,
            String showCoupon,
            ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("isH5", isHot ? "1" : "0");
        // The string is added only when it is non-empty, so getDownloadedGamesDefault's "" leaves
        // the key out.
        if (!TextUtils.isEmpty(showCoupon)) {
            params.put("isDownLoad", showCoupon);
        }
        subscribeRequest(context, callback, JBeanGameList.class, request("api/user/downloadedGame", params));
    }

    /**
     * Sends gameId and reads the rules into JBeanZhuanyouRule.
     */
    public void getZhuanyouRules(
            Activity context,
            String gameId,
            ApiCallback<JBeanZhuanyouRule> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        subscribeRequest(context, callback, JBeanZhuanyouRule.class, request("api/zhuanyou/rules", params));
    }

    /**
     * Pages the feedback list on a web/ path, with no page size.
     */
    public void getFeedbackList(int page, Activity context, ApiCallback<JBeanFeedBackList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        subscribeRequest(context, callback, JBeanFeedBackList.class, request("web/feedback/inform", params));
    }

    /**
     * Sends every text field even when null. The images key is added only for a non-empty list.
     */
    public void createTrade(
            Activity context,
            String id,
            String price,
            String title,
            String gameArea,
            String desc,
            String secret,
            ArrayList<String> images,
            String smsCode,
            String videoUrl,
            String hxTo,
            String gameRName,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("xhId", id);
        params.put("price", price);
        params.put("title", title);
        params.put("gameArea", gameArea);
        params.put("desc", desc);
        // secret goes through encryptPassword, so a null secret becomes "".
        params.put("secret", encryptPassword(secret));
        if (images != null && !images.isEmpty()) {
            params.put("images", gson.toJson(images));
        }
        params.put("smsCode", smsCode);
        params.put("videoUrl", videoUrl);
        params.put("roleName", gameRName);
        params.put("specifyUser", hxTo);
        subscribeRequest(context, callback, JBeanBase.class, request("api/xiaohao/createTrade", params));
    }

    /**
     * Lists the bargain offers made on one tradeId.
     */
    public void getBargainList(
            Activity context,
            String tradeId,
            ApiCallback<JBeanBargain> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("tradeId", tradeId);
        subscribeRequest(context, callback, JBeanBargain.class, request("api/xiaohao/bargainList", params));
    }

    /**
     * Sends ssId, price and smsCode, each put as given.
     */
    public void editTradePrice(
            Activity context,
            String ssId,
            String price,
            String smsCode,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("ssId", ssId);
        params.put("price", price);
        params.put("smsCode", smsCode);
        subscribeRequest(context, callback, JBeanBase.class, request("api/xiaohao/editTradePrice", params));
    }

    /**
     * Sends gameId and id and reads one recommendation into JBeanPlayerRecommendInfo.
     */
    public void getRecommendInfo(
            Activity context,
            String gameId,
            String id,
            ApiCallback<JBeanPlayerRecommendInfo> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        params.put("id", id);
        subscribeRequest(context, callback, JBeanPlayerRecommendInfo.class, request("api/game/getRecommendInfo", params));
    }

    /**
     * Same path as getDownloadedGames, but it sends only showCoupon as "true" or "false", and no
     * page.
     */
    public void getDownloadedGamesCoupon(
            Activity context,
            boolean showCoupon,
            ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("showCoupon", showCoupon ? "true" : "false");
        subscribeRequest(context, callback, JBeanGameList.class, request("api/user/downloadedGame", params));
    }

    /**
     * The argument names differ from the keys: gameRName goes under gameRoleName, gameIdName under
     * gameRoleId and lxr under contact.
     */
    public void submitZhuanyou(
            Activity context,
            String gameId,
            String gameArea,
            String gameRName,
            String gameIdName,
            String ruleId,
            String lxr,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        params.put("gameArea", gameArea);
        params.put("gameRoleName", gameRName);
        params.put("gameRoleId", gameIdName);
        params.put("ruleId", ruleId);
        params.put("contact", lxr);
        subscribeRequest(context, callback, JBeanBase.class, request("api/zhuanyou/submit", params));
    }

    /**
     * Sends cardId. getMyListByGame and createXiaohao read into the same JBeanXiaoHaoChooseAccount
     * type.
     */
    public void getMyListByCard(
            Activity context,
            String cardId,
            ApiCallback<JBeanXiaoHaoChooseAccount> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("cardId", cardId);
        subscribeRequest(context, callback, JBeanXiaoHaoChooseAccount.class, request("api/xiaohao/myListByCard", params));
    }

    /**
     * Same as createTrade, with roleName always put, plus playFrom when imgUrl is non-empty.
     */
    public void createTradeWithPlayFrom(
            Activity context,
            String id,
            String price,
            String title,
            String gameArea,
            String desc,
            String secret,
            ArrayList<String> images,
            String smsCode,
            String videoUrl,
            String hxTo,
            String gameRName,
            String imgUrl,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("xhId", id);
        params.put("price", price);
        params.put("title", title);
        params.put("gameArea", gameArea);
        params.put("desc", desc);
        // secret goes through encryptPassword before it is put.
        params.put("secret", encryptPassword(secret));
        if (images != null && !images.isEmpty()) {
            params.put("images", gson.toJson(images));
        }
        params.put("smsCode", smsCode);
        params.put("videoUrl", videoUrl);
        params.put("roleName", gameRName);
        params.put("specifyUser", hxTo);
        if (!TextUtils.isEmpty(imgUrl)) {
            params.put("playFrom", imgUrl);
        }
        subscribeRequest(context, callback, JBeanBase.class, request("api/xiaohao/createTrade", params));
    }

    /**
     * Sends the same order, sizeId, page and page size of 20 as getModGameList, to btUpList.
     */
    public void getBtUpList(
            Activity context,
            int page,
            String order,
            String sizeId,
            ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("order", order);
        params.put("sizeId", sizeId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanGameList.class, request("api/game/btUpList", params));
    }

    /**
     * Passes "" as gameId, which getXiaohaoManageList still puts under appId.
     */
    public void getXiaohaoManage(
            Activity context,
            int page,
            String keyword,
            ApiCallback<JBeanXiaoHaoManage> callback) {
        getXiaohaoManageList(context, page, keyword, "", callback);
    }

    /**
     * Sends a page size of 10 and a gameId, with no type.
     */
    public void getRecommendedPlayersByGame(
            Activity context,
            int page,
            String gameId,
            ApiCallback<JBeanPlayerRecommendList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "10");
        params.put("gameId", gameId);
        subscribeRequest(context, callback, JBeanPlayerRecommendList.class, request("api/game/getRecommendList", params));
    }

    /**
     * Pages the experience ledger with a fixed page size of 20.
     */
    public void getExpRecords(
            int page,
            Activity context,
            ApiCallback<JBeanExpRecord> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanExpRecord.class, request("api/user/expRecord", params));
    }

    /**
     * Sends gameId to zyCoupon. exchangeZydCoupon then exchanges one entry by its id.
     */
    public void getZhuanyouCoupon(
            Activity context,
            String gameId,
            ApiCallback<JBeanTransFormDetail> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        subscribeRequest(context, callback, JBeanTransFormDetail.class, request("api/zhuanyou/zyCoupon", params));
    }

    /**
     * Sends gameId to myListByGameId and reads into JBeanXiaoHaoChooseAccount.
     */
    public void getMyListByGame(
            Activity context,
            String gameId,
            ApiCallback<JBeanXiaoHaoChooseAccount> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        subscribeRequest(context, callback, JBeanXiaoHaoChooseAccount.class, request("api/xiaohao/myListByGameId", params));
    }

    /**
     * Sends gameRName under nickname, together with the gameId.
     */
    public void createXiaohao(
            Activity context,
            String gameRName,
            String gameId,
            ApiCallback<JBeanXiaoHaoChooseAccount> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        params.put("nickname", gameRName);
        subscribeRequest(context, callback, JBeanXiaoHaoChooseAccount.class, request("api/xiaohao/create", params));
    }

    /**
     * Sends only the common parameters. getClosedBetaMembers lists participants from a sibling
     * path.
     */
    public void getClosedBetaList(Activity context, ApiCallback<JBeanClosedBetaList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanClosedBetaList.class, request("api/internal_test/getList", params));
    }

    /**
     * Sends keyword and appId even when null or empty, with a page size of 20.
     */
    public void getXiaohaoManageList(
            Activity context,
            int page,
            String keyword,
            String gameId,
            ApiCallback<JBeanXiaoHaoManage> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("keyword", keyword);
        params.put("appId", gameId);
        subscribeRequest(context, callback, JBeanXiaoHaoManage.class, request("api/xiaohao/manage", params));
    }

    /**
     * The id argument is sent under reId, and type is an int in decimal form.
     */
    public void thumbRecommend(
            Activity context,
            String id,
            int type,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("reId", id);
        params.put("type", String.valueOf(type));
        subscribeRequest(context, callback, JBeanBase.class, request("api/game/recommendThumb", params));
    }

    /**
     * isCancel true sends isDelete "1" and false sends "0".
     */
    public void favoriteGame(
            String classId,
            String gameId,
            boolean isCancel,
            Activity context,
            ApiCallback<JBeanBaseBoolean> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameClassId", classId);
        params.put("gameId", gameId);
        params.put("isDelete", isCancel ? "1" : "0");
        subscribeRequest(context, callback, JBeanBaseBoolean.class, request("api/user/favoriteGame", params));
    }

    /**
     * Sends id to zydExchange and reads into JBeanTransFormExChange.
     */
    public void exchangeZydCoupon(Activity context, String id, ApiCallback<JBeanTransFormExChange> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("id", id);
        subscribeRequest(context, callback, JBeanTransFormExChange.class, request("api/zhuanyou/zydExchange", params));
    }

    /**
     * Sends userId to the admin path. Only the base response comes back.
     */
    public void deleteAvatar(String userId, Activity context, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("userId", String.valueOf(userId));
        subscribeRequest(context, callback, JBeanBase.class, request("api/admin/delAvatar", params));
    }

    /**
     * The id argument is sent under orderId to delOrder.
     */
    public void deleteOrder(Activity context, String id, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("orderId", id);
        subscribeRequest(context, callback, JBeanBase.class, request("api/order/delOrder", params));
    }

    /**
     * Sends only the common parameters and reads into JBeanClosedBetaMemberList.
     */
    public void getClosedBetaMembers(Activity context, ApiCallback<JBeanClosedBetaMemberList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        subscribeRequest(context, callback, JBeanClosedBetaMemberList.class, request("api/internal_test/getTestMemList", params));
    }

    /**
     * The auth int is sent under tfShow, and keyword is put even when null.
     */
    public void getXiaohaoGamesManage(
            Activity context,
            int page,
            String keyword,
            int auth,
            ApiCallback<JBeanXiaoHaoManage> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("keyword", keyword);
        params.put("tfShow", String.valueOf(auth));
        subscribeRequest(context, callback, JBeanXiaoHaoManage.class, request("api/xiaohao/getGameList", params));
    }

    /**
     * Sends tId and xhId under the snake_case keys t_id and xh_id.
     */
    public void polishSaleAccount(
            Activity context,
            String tId,
            String xhId,
            ApiCallback<JBeanPolishSaleAccount> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("t_id", tId);
        params.put("xh_id", xhId);
        subscribeRequest(context, callback, JBeanPolishSaleAccount.class, request("api/xiaohao/polish", params));
    }

    /**
     * Sends the same collection request as getCollectedResources, read into JBeanGameList.
     */
    public void getCollectedGames(@Nullable String classId, int page, Activity context, ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanGameList.class, request("api/resource/collection", params));
    }

    /**
     * Sends the comment id to the admin delete path.
     */
    public void deleteComment(
            String id,
            Activity context,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("commentId", String.valueOf(id));
        subscribeRequest(context, callback, JBeanBase.class, request("api/admin/delComment", params));
    }

    /**
     * Sends the banner id to the statistics path and reads the base response.
     */
    public void reportBannerStatistics(Activity context, String id, ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("id", id);
        subscribeRequest(context, callback, JBeanBase.class, request("api/statistics/banner", params));
    }

    /**
     * Sends id and xh_id to internal_test.
     */
    public void getTextCoupon(
            Activity context,
            String id,
            String xhId,
            ApiCallback<JBeanBase> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("id", id);
        params.put("xh_id", xhId);
        subscribeRequest(context, callback, JBeanBase.class, request("api/internal_test/getTextCoupon", params));
    }

    /**
     * Sends gameId, page and two caller strings to myList.
     */
    public void getMyXiaohaoList(
            Activity context,
            String gameId,
            String xhId,
            String useType,
            int page,
            ApiCallback<JBeanXiaoHaoChooseAccount> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("gameId", gameId);
        params.put("showRmb", useType);
        params.put("page", String.valueOf(page));
        params.put("type", xhId);
        subscribeRequest(context, callback, JBeanXiaoHaoChooseAccount.class, request("api/xiaohao/myList", params));
    }

    /**
     * Sends keyword even when null, with a page size of 20.
     */
    public void getRebateGames(
            Activity context,
            int page,
            String keyword,
            ApiCallback<JBeanGameList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        params.put("keyword", keyword);
        subscribeRequest(context, callback, JBeanGameList.class, request("api/rebate/gameList", params));
    }

    /**
     * Sends the same collection request as getCollectedResources, read into JBeanNewsList.
     */
    public void getCollectedNews(@Nullable String classId, int page, Activity context, ApiCallback<JBeanNewsList> callback) {
        LinkedHashMap<String, String> params = buildCommonParams();
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        params.put("listRows", "20");
        subscribeRequest(context, callback, JBeanNewsList.class, request("api/resource/collection", params));
    }
}
