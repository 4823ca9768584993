/*
 * Collects static helpers for the game box app: a device clock check dialog, builders for category
 * radio buttons and game tag views, package signature hashing, package name checks, a dispatcher
 * that turns a push ad's type code into navigation or bus messages, and the SMS or voice
 * verification code flow. The only shared mutable state is three cached pixel sizes, filled on
 * first use by createTagTextView. The fixed package lists are read by the package checks.
 * handlePushAd and handlePushAdWithViews both end in dispatchPushAd. onSendCodeClicked either
 * shows a choice dialog or calls requestSmsCode.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.adapter.TagAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.closed_beta.ClosedBetaActivity;
import com.a3733.gamebox.ui.collect.GameCollectMainActivity;
import com.a3733.gamebox.ui.coupon.all.AllCouponActivity;
import com.a3733.gamebox.ui.etc.FakeLoginActivity;
import com.a3733.gamebox.ui.etc.GoldShopActivity;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;
import com.a3733.gamebox.ui.game.rank.GameRankMainActivity;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.ui.pickup.PickUpHomeActivity;
import com.a3733.gamebox.ui.trial_play.TrialPlayActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.ui.user.MyRecommendListActivity;
import com.a3733.gamebox.ui.xiaohao.MyTradeActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.a3733.gamebox.ui.zhuanyou.tab.GameTransformMainActivity;
import com.a3733.gamebox.widget.GetCodeButton;
import com.a3733.gamebox.widget.dialog.VoiceCodeDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import io.reactivex.functions.Consumer;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.ApiCallback;
import api.ApiClient;
import app.service.AppSettings;
import service.UserManager;
import app.service.UserManager2;
import bus.RxBus;
import util.ActivityNavigator;
import util.DateUtils;
import util.DensityUtils;
import util.LoadingDialog;
import util.ToastUtil;

/**
 * Every member is static, so no instance state exists.
 */
public class GameBoxHelper {

    /**
     * These pixel sizes are cached by createTagTextView. Zero means not yet computed, so each dp
     * conversion runs once per process.
     */
    public static int tagPadding;
    public static int tagMarginSmall;
    public static int tagMarginLarge;

    public static final List<String> mainPackages = Arrays.asList(
            "com.a3733.gamebox",
            "com.a3733.gameboxdytf",
            "com.a3733.gamebox.dx",
            "com.a3733.gameboxwww");

    public static final List<String> sjwyxhPackages = Arrays.asList("com.a3733.sjwyxh");

    /**
     * isReviewPackage returns true only for an exact match of the running app's package name
     * against this list.
     */
    public static final List<String> reviewPackages = Arrays.asList(
            "com.a3733.gameboxdytf",
            "com.a3733.gameboxdytf.up",
            "com.a3733.gamebox.dx",
            "com.miyou.lqwyx.up",
            "com.a3733.zz.awyxh",
            "com.a3733.azsc",
            "com.a3733.azyxh",
            "com.a3733.gmzs",
            "com.a3733.sjwyxh",
            "com.a3733.sqssyx",
            "com.a3733.vryxh",
            "com.a3733.xbyxh",
            "com.a3733.xzdyxh",
            "com.a3733.zbyxh",
            "com.a3733.zykyxh",
            "com.bayuol.qqss");

    /**
     * isSpecialPackage compares the running package name exactly against these entries.
     */
    public static final List<String> specialPackages = Arrays.asList(
            "com.xuanbing.btyxzs",
            "com.lhaihai.btsyhz",
            "com.miyou.lqwyx.up"
    );

    /**
     * Warn when the device time differs from the server time.
     */
    public static void checkTimeError(final Activity activity, long userDataTime) {
        // A non-positive server time gives nothing to compare, so no dialog is shown.
        if (userDataTime <= 0L) {
            return;
        }
        // This keeps a dialog from being attached to an activity that is closing.
        if (ActivityNavigator.isFinishing(activity)) {
            return;
        }

        // The stored value is negative once "no more reminders" is chosen. After "next time" it
        // holds the device time of that tap in milliseconds.
        long timeErr = AppSettings.getInstance().getShowTimeErr();
        if (timeErr < 0) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // 24 * 60 * 60 * 1000 = 86,400,000 ms. With a stored value of 0 the difference is the
        // whole current epoch time, so this check passes.
        if (currentTimeMillis - timeErr < 24 * 60 * 60 * 1000) { // Not over 24 hours and can only be reminded once a day
            return;
        }

        Timestamp timestamp = DateUtils.toTimestamp(userDataTime);
        // The gap is taken with abs, so either clock being ahead counts. A 45 minute gap is under
        // 3,600,000 ms and shows nothing. A 90 minute gap shows the dialog.
        if (Math.abs(timestamp.getTime() - currentTimeMillis) < 60 * 60 * 1000) { // Error within an hour, no prompt
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.time_error);
        builder.setMessage(activity.getString(R.string.different_time) +
                activity.getString(R.string.time_of_this_equipment) +
                DateUtils.formatTime(currentTimeMillis, DateUtils.pattern) +
                activity.getString(R.string.server_time) +
                DateUtils.formatTime(timestamp, DateUtils.pattern));
        builder.setPositiveButton(R.string.set_it_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This button opens the system date settings and stores no time, so the dialog can
                // appear again on a later call.
                Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                activity.startActivity(intent);
            }
        });
        builder.setNegativeButton(R.string.next_time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Recording the device time makes the 24 hour check above suppress prompts for the
                // next day.
                AppSettings.getInstance().setShowTimeErr(currentTimeMillis);
            }
        });
        // The opt-out button appears only when a positive time is stored, that is, after the user
        // has postponed at least once.
        if (timeErr > 0) {
            builder.setNeutralButton(R.string.no_more_reminders, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Storing -1 makes every later call return at the timeErr < 0 check.
                            AppSettings.getInstance().setShowTimeErr(-1);
                        }
                    });
        }
        Dialog dialog = builder.create();
        // Taps outside the dialog don't dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Create first-level classification
     */
    public static RadioButton createCategoryRadio(Context context, BeanIdTitle beanIdTitle, int id, int color) {
        // This is 10 dp in pixels. The horizontal padding uses the full amount, while the vertical
        // padding and the left margin use half.
        int padding = DensityUtils.dp2px(10f);
        RadioButton rb = new RadioButton(context);
        rb.setId(id);
        rb.setTextSize(12.5f);
        rb.setPadding(padding, padding / 2, padding, padding / 2);
        // A transparent ColorDrawable replaces the radio circle, so only the background selector
        // and the text are visible.
        rb.setButtonDrawable(new ColorDrawable(0));
        rb.setBackgroundResource(R.drawable.selector_index_category_radio);
        rb.setCompoundDrawables(null, null, null, null);

        // With a null beanIdTitle the button gets no text and no tag.
        if (beanIdTitle != null) {
            rb.setText(beanIdTitle.getTitle());
            rb.setTag(beanIdTitle);
        }

        // ColorStateList uses the first row that matches, so pressed, checked and selected all get
        // the given color. The empty row matches everything else and gives dark gray, so it has to
        // stay last.
        ColorStateList csl = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_checked},
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[]{color, color, color, Color.DKGRAY}
        );
        rb.setTextColor(csl);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = padding / 2;
        rb.setLayoutParams(layoutParams);
        return rb;
    }

    /**
     * Get signature
     */
    public static Signature[] getSignatures(Context context, String packageName) {
        // An empty or null name returns null without querying the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            // A package that isn't installed throws NameNotFoundException, which is caught here,
            // and null is returned.
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return pkgInfo != null ? pkgInfo.signatures : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get signature hash with the given algorithm
     */
    public static String getSignatureHash(Context context, String packageName, String algorithm) {
        if (TextUtils.isEmpty(packageName)) {
            return "";
        }
        // Only the first signature is used. Its bytes and the algorithm name go to ClickUtil.hash,
        // and ResultCallback.bytesToHex turns that result into the returned string.
        Signature[] signatures = getSignatures(context, packageName);

        if (signatures != null && signatures.length > 0) {
            return ResultCallback.bytesToHex(ClickUtil.hash(signatures[0].toByteArray(), algorithm));
        }
        // An empty string also covers an unknown package and a package with no signatures.
        return "";
    }

    public static String getSignatureMd5(Context context, String packageName) {
        // This is getSignatureHash with the algorithm name fixed to "MD5".
        return getSignatureHash(context, packageName, "MD5");
    }

    /**
     * Create gameLabel
     */
    public static View createTagView(final Activity activity, final BeanGame.AppTagBean tag) {
        String name = tag.getName();
        final String icon = tag.getIcon();
        // Tags matching the starting or gift strings are always dropped. The rebate tag is dropped
        // only for visitors, and because of && the user lookup runs only for that name. Callers
        // must handle a null view.
        if (activity.getString(R.string.starting).equals(name) ||
                activity.getString(R.string.tab_gift).equals(name) ||
                (activity.getString(R.string.tab_rebate).equals(name) &&
                UserManager2.getInstance().getCurrentUser().getIsVisitor())) {
            return null; //starting,gift,rebate
        }

        View contentView = View.inflate(activity, R.layout.item_game_tag, null);
        TextView tvName = contentView.findViewById(R.id.tvName);

        if (!TextUtils.isEmpty(icon)) {
            tag.isRanking();
        }

        tvName.setText(name);
        // throttleFirst passes the first click and drops any further clicks within the next 500
        // ms, so a double tap opens one rank screen.
        RxView.clicks(contentView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A tag without a ranking type still reacts to clicks but does nothing.
                        if (TextUtils.isEmpty(tag.getRankingType())) {
                            return;
                        }

                        GameRankMainActivity.start(activity, tag.getRankingType());
                    }
                });
        return contentView;
    }

    /**
     * Create label
     */
    public static TextView createTagTextView(Context context, BeanGame.AppTagBean appTagBean,
                                              int textSize) {
        // Zero marks a value that hasn't been cached yet. Both margins are 2 dp, so the textSize
        // branch below gives the same pixel margin either way.
        if (tagPadding == 0) {
            tagPadding = DensityUtils.dp2px(1f);
        }
        if (tagMarginSmall == 0) {
            tagMarginSmall = DensityUtils.dp2px(2f);
        }
        if (tagMarginLarge == 0) {
            tagMarginLarge = DensityUtils.dp2px(2f);
        }

        TextView textView = new TextView(context);
        String name = appTagBean.getName();
        // For a visitor, the rebate tag still returns a TextView with padding and layout, but with
        // no text or color set.
        if (context.getString(R.string.tab_rebate).equals(name)) {
            if (!UserManager2.getInstance().getCurrentUser().getIsVisitor()) {
                textView.setText(name);
                // Color.parseColor needs a color string such as "#RRGGBB" and throws on text it
                // can't parse.
                textView.setTextColor(Color.parseColor(appTagBean.getColor()));
            }
        } else {
            // Names starting with "1" get the recharge label and a space in front, so "100"
            // becomes the label + " 100". A null name fails here.
            if (name.startsWith("1")) {
                name = context.getString(R.string.recharge) + " " + name;
            }
            textView.setText(name);
            textView.setTextColor(Color.parseColor(appTagBean.getColor()));
        }
        textView.setTextSize(textSize);

        textView.setIncludeFontPadding(false);

        textView.setPadding(tagPadding, 0, tagPadding, 0);
        // The text is single line with no ellipsis, so overflowing text is cut off at the view's
        // bounds.
        textView.setSingleLine();
        textView.setEllipsize(null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A textSize above 10 uses tagMarginLarge, and 10 or below uses tagMarginSmall.
        if (textSize > 10) {
            layoutParams.rightMargin = tagMarginLarge;
        } else {
            layoutParams.rightMargin = tagMarginSmall;
        }
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public static View createTagRecyclerView(Activity activity, List<BeanGame.AppTagBean> tags, int textSize) {
        // Style type 0 is passed as the default.
        return createTagRecyclerViewStyled(activity, tags, textSize, 0);
    }

    public static View createTagRecyclerViewStyled(Activity activity, List<BeanGame.AppTagBean> tags, int textSize, int styleType) {
        View contentView = View.inflate(activity, R.layout.tag_recyclerview, null);
        RecyclerView rvTag = contentView.findViewById(R.id.rvTag);

        TagAdapter tagAdapter = new TagAdapter(activity, textSize);
        tagAdapter.setStyleType(styleType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Tags are laid out in one horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(linearLayoutManager);
        rvTag.setAdapter(tagAdapter);
        // At most three tags are shown
        if (tags != null && tags.size() > 3) {
            // subList is a view backed by the caller's list, so later changes to that list show up
            // in the adapter. Five tags, for example, show only the first three. A null list goes
            // straight to setItems.
            tagAdapter.setItems(tags.subList(0, 3));
        } else {
            tagAdapter.setItems(tags);
        }
        return contentView;
    }

    public static void refreshUserData(Context context) {
        // The oaid fetch is requested only while no uuid is stored. The saves below run on every
        // call, and ensureUuid runs after the ids are saved.
        if (TextUtils.isEmpty(AppSettings.getInstance().getUuid())) {
            AppSettings.getInstance().fetchOaid(context);
        }

        AppSettings.getInstance().saveAndroidId(context);
        AppSettings.getInstance().saveImei(context);
        AppSettings.getInstance().ensureUuid(context);
        AppSettings.getInstance().saveVirtualPhoneFlag(context);
    }

    public static boolean isSpecialPackage(Context context) {
        String packageName = context.getPackageName();
        return specialPackages.contains(packageName);
    }

    public static boolean isUpPackage(Context context) {
        // Only these two exact package names count.
        return "com.miyou.lqwyx.up".equals(context.getPackageName())||
                "com.a3733.gameboxdytf.uptt".equals(context.getPackageName());
    }

    public static boolean isVipUser() {
        // Only a stored flavor of 3 counts as VIP.
        return AppSettings.getInstance().getFlavor() == 3;
    }

    public static boolean isReviewPackage(Context context) {
        String packageName = context.getPackageName();
        return reviewPackages.contains(packageName);
    }

    /**
     * push ad正在进入需要跳转的地方
     */
    public static void handlePushAd(Context context, @NonNull BeanPushAd ad) {
        // No views are passed, so there is no shared element transition, and the web view keeps
        // its toolbar.
        handlePushAdWithViews(context, ad, null, null, null, null);
    }

    public static void handlePushAdWithViews(Context context, @NonNull BeanPushAd ad, View v, String titlepic, View sharedIcon, final String transitionName) {
        // showToolbar is fixed to true on this path.
        dispatchPushAd(context, ad, v, titlepic, sharedIcon, transitionName, true);
    }

    /**
     * The type code string selects the action, and an empty, null or unlisted code does nothing.
     * Codes 9, 10, 15, 19 and 20 cast context to Activity, so they need an Activity context or a
     * ClassCastException follows.
     */
    public static void dispatchPushAd(final Context context, @NonNull BeanPushAd ad, View v,
                                      String titlepic, View sharedIcon, final String transitionName, boolean showToolbar) {
        String tuiType = ad.getTuiType();
        if (TextUtils.isEmpty(tuiType)) {
            return;
        }

        switch (tuiType) {
            case "1": {
                Activity activity = JCUtils.scanForActivity(context);
                // A full game object takes priority. Without one, and with no Activity found, only
                // the id is passed. With an Activity, a minimal game carrying the id and titlepic
                // is built so the detail screen can use v and sharedIcon for the transition.
                if (ad.getGame() != null) {
                    GameDetailActivity.start(context, ad.getGame());
                } else if (activity == null) {
                    GameDetailActivity.start(context, ad.getTuiTypeId());
                } else {
                    BeanGame game = new BeanGame();
                    game.setId(ad.getTuiTypeId());
                    game.setTitlepic(titlepic);
                    GameDetailActivity.start(activity, game, v, sharedIcon, transitionName);
                }
                break;
            }
            case "2": {
                GameGiftDetailActivity.start(context, ad.getTuiTypeId());
                break;
            }
            case "3": {
                // showToolbar picks the web view style. Codes 3 and 4 behave the same.
                if (showToolbar) {
                    WebViewActivity.start(context, ad.getUrl());
                } else {
                    WebViewActivity.startNoToolBar(context, ad.getUrl());
                }
                break;
            }
            case "4": {
                if (showToolbar) {
                    WebViewActivity.start(context, ad.getUrl());
                } else {
                    WebViewActivity.startNoToolBar(context, ad.getUrl());
                }
                break;
            }
            case "5": {
                // Code 5 hands the url to ActivityNavigator.openUrl instead of the in-app web
                // view.
                ActivityNavigator.openUrl(context, ad.getUrl());
                break;
            }
            case "6": {
                ActivityNavigator.start(context, MessageCenterActivity.class);
                break;
            }
            case "7": {
                MyGameTabActivity.start(context, 3);
                break;
            }
            case "8": {
                FanliMainActivity.start(context, 0);
                break;
            }
            case "9": { // daily clock-in
                // When the user isn't logged in, login starts for a result and the method returns.
                // This call doesn't open the clock-in screen afterwards.
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult((Activity) context);
                    return;
                }
                ActivityNavigator.start(context, ClockInActivity.class);
                break;
            }
            case "-1": {
                // Negative codes start no screen. They post classification messages on RxBus for
                // subscribers to act on.
                RxBus.getDefault().postMessage(new RxBusClassifyMessage("1"));
                break;
            }
            case "-2": {
                RxBus.getDefault().postMessage(new RxBusClassifyMessage("10003"));
                break;
            }
            case "-3": {
                RxBus.getDefault().postMessage(new RxBusClassifyMessage("107"));
                break;
            }
            case "-4": {
                RxBus.getDefault().postMessage(new RxBusClassifyMessage("110"));
                break;
            }
            case "-5": {
                RxBus.getDefault().postMessage(new RxBusClassifyMessage("40"));
                // Code -5 also posts a base message with code 10004 and no payload, after the
                // classification message.
                RxBus.getDefault().postMessage(new RxBusBaseMessage(10004, null));
                break;
            }
            case "10": {
                // Code 10 passes the url to loginWithToken as the token, and an empty url does
                // nothing.
                String url = ad.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                final Activity activity = (Activity) context;
                // The loading dialog is dismissed in both callbacks.
                LoadingDialog.showLoading(activity);

                UserManager2.getInstance().loginWithToken(activity, url, new UserManager2.LoginListener() {
                    @Override
                    public void onSuccess(BeanUser user) {
                        LoadingDialog.dismissProgressDialog();

                        // The user is saved first, then "finish_activity" is posted, then
                        // FakeLoginActivity starts. A failure only closes the dialog.
                        UserManager2.getInstance().saveUser(activity, user);
                        RxBus.getDefault().post("finish_activity");
                        ActivityNavigator.start(context, FakeLoginActivity.class);
                    }

                    @Override
                    public void onFailure(String message) {
                        LoadingDialog.dismissProgressDialog();
                    }
                });
                break;
            }
            case "11": {
                // After a 100 ms delay on the main looper, MainActivity.start is called, and
                // "jump_make_gold" is posted only after that.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.start(context, null);
                        RxBus.getDefault().post("jump_make_gold");
                    }
                }, 100);
                break;
            }
            case "12": {
                ActionDispatcher.openSvip(context);
                break;
            }
            case "13": {
                ActivityNavigator.start(context, GoldTurnTableActivity.class);
                break;
            }
            case "15": {
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult((Activity) context);
                    return;
                }
                ActivityNavigator.start(context, InviteFriendsActivity.class);
                break;
            }
            case "16": {
                ActivityNavigator.start(context, AllCouponActivity.class);
                break;
            }
            case "17": {
                ActivityNavigator.start(context, GameRankMainActivity.class);
                break;
            }
            case "18": {
                ActivityNavigator.start(context, GameNewGameActivity.class);
                break;
            }
            case "19": {
                // The category gets an empty id and uses tuiTypeId as its title. The same value is
                // also passed along with "0".
                BeanGameCate cate = new BeanGameCate();
                cate.setId("");
                cate.setTitle(ad.getTuiTypeId());
                BtnBtGameListActivity.start((Activity) context, "0", ad.getTuiTypeId(), cate);
                break;
            }
            case "20": {
                BtnBtGameListActivity.start((Activity) context, ad.getTuiTypeId(), context.getString(R.string.play_online));
                break;
            }
            case "21": {
                ActivityNavigator.start(context, GoldShopActivity.class);
                break;
            }
            case "22": {
                ActivityNavigator.start(context, XiaoHaoRecycleActivity.class);
                break;
            }
            case "23": {
                ActivityNavigator.start(context, GameTransformMainActivity.class);
                break;
            }
            case "25": {
                // Code 25 always opens without a toolbar, whatever showToolbar is.
                WebViewActivity.startNoToolBar(context, ad.getUrl());
                break;
            }
            case "30": {
                PickUpHomeActivity.start(context);
                break;
            }
            case "31": {
                // Code 31 passes the ad's own id rather than tuiTypeId.
                GameCollectMainActivity.start(context, ad.getId(), null);
                break;
            }
            case "32": {
                TrialPlayActivity.start(context);
                break;
            }
            case "33": { // closed beta test
                ClosedBetaActivity.start(context);
                break;
            }
            case "100" : {
                MyRecommendListActivity.start(context);
                break;
            }
            case "200":
            case "300": {
                // Codes 200 and 300 both open tab 1.
                MyTradeActivity.startViewPager(context, 1);
                break;
            }
            case "401": {
                // Codes 401 and 402 both open tab 2, with inner index 0 and 1 respectively.
                MyTradeActivity.startViewPager(context, 2, 0);
                break;
            }
            case "402": {
                MyTradeActivity.startViewPager(context, 2, 1);
                break;
            }
            default:
                break;
        }
    }

    public static void requestSmsCode(final Activity activity, String phone, String type, String area, boolean sendVoice,
                                      final GetCodeButton button) {
        // The loading dialog is dismissed in both callbacks.
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().sendSms(phone, type, area, sendVoice, activity, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
                // button.reset() runs only on error. A success leaves the button's state as it is.
                button.reset();
            }

            @Override
            public void onSuccess(JBeanBase jbase) {
                LoadingDialog.dismissProgressDialog();
                // On success the server's message is shown as a toast.
                ToastUtil.show(activity, jbase.getMsg());
            }
        });
    }

    public static void initServerTimes(List<BeanServer> servers) {
        // The clock is read once, so every server gets the same start time. servers must not be
        // null.
        long nowTime = System.currentTimeMillis();
        for (BeanServer server : servers) {
            server.setInitTimeMillis(nowTime);
        }
    }

    public static void onSendCodeClicked(final Activity activity, final String phone, final String type, String area, final GetCodeButton button) {
        // Voice codes are allowed only for area "86" or "0".
        button.setEnableVoiceCode("86".equals(area) || "0".equals(area)); // Voice code only for area codes 86 and 0

        // When the count is over, this click sends nothing. A dialog offers voice or text, and the
        // button is reset.
        if (button.isCountOver()) {
            VoiceCodeDialog voiceCodeDialog = new VoiceCodeDialog(activity)
                    .setOnVoiceCodeDialogListener(new VoiceCodeDialog.VoiceCodeListener() {
                        @Override
                        public void onVoiceCodeClicked() {
                            // Both choices clear countOver and set the voice flag before
                            // performClick fires the button's click handling again.
                            button.setCountOver(false);
                            button.setSendVoiceCode(true);
                            button.performClick();
                        }

                        @Override
                        public void onSendCodeClicked() {
                            button.setCountOver(false);
                            button.setSendVoiceCode(false);
                            button.performClick();
                        }

                        @Override
                        public void cancel() {
                            // Cancelling restores countOver, so the next click shows the dialog
                            // again.
                            button.setCountOver(true);
                        }
                    });
            voiceCodeDialog.show();
            button.reset();
            return;
        }

        // The button's current voice flag decides whether a voice or text code is requested.
        requestSmsCode(activity, phone, type, area, button.isSendVoiceCode(), button);
    }
}
