/*
 * Runs a gold-coin prize wheel screen: it shows the wheel, the user's header, the free-draw tip
 * and a bless-value progress bar, and it runs single, ten-draw, video and bless-box draws against
 * the server. onCreate sets up views and listeners, and onResume loads the dial config and the won
 * list each time the screen shows. A draw goes through startDraw, which calls the raffle API and
 * spins the wheel, then hands the result to RaffleResultTask after a minimum spin time. That task
 * stops the wheel on the prize index, and WheelStopListener posts WheelStopDelayTask one second
 * after the stop to refresh counts, gold and bless progress and to open the choice dialog. The
 * fields dial, dialItems, freeNum, gold and startTime are shared between the API callbacks and
 * these tasks.
 */
package com.a3733.gamebox.ui.etc;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.service.AppSettings;
import app.service.UserManager2;

import api.ApiCallback;
import api.ApiClient;

import com.a3733.gamebox.bean.BeanGoldDial;
import com.a3733.gamebox.bean.BeanGoldRaffle;
import com.a3733.gamebox.bean.BeanGoldWon;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanGoldDial;
import com.a3733.gamebox.bean.JBeanGoldRaffle;
import com.a3733.gamebox.bean.JBeanGoldWon;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.GoldRewardSwitcher;
import com.a3733.gamebox.widget.dialog.GoldRaffleDialog;
import com.a3733.gamebox.widget.dialog.GoldTrunMyPrizeDialog;
import com.a3733.gamebox.widget.dialog.GoldTurnBlessDialog;
import com.a3733.gamebox.widget.dialog.GoldTurnTableTipsDialog;
import com.a3733.gamebox.widget.dialog.GoldTurnTipDialog;
import com.bumptech.glide.Glide;
import com.turntable.view.LuckyMonkeyPanelView;
import com.xyzx.zxsq.R;


import prize.PrizeItem;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtils;
import util.LoadingDialog;
import util.ToastUtil;


/**
 * Handles its own clicks, so every view registered in initListener is routed through the single
 * switch in onClick.
 */
public class GoldTurnTableActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Draw types passed to raffleGoldDial as chooseWay; startDraw spins the wheel for 1 to 3,
     * while 4 opens the bless box with no spin.
     */
    public static final int TYPE_DRAW_ONE = 1; // 抽1次
    public static final int TYPE_DRAW_TEN = 2; // 抽10次
    public static final int TYPE_DRAW_VIDEO = 3; // 抽视频次数
    public static final int TYPE_DRAW_BLESS = 4; // 祈福次数

    /**
     * Box status values read by updateBlessProgress; any value other than 1 or 2 is shown as not
     * reached.
     */
    public static final int TYPE_BLESS_NOT_REACHED = 0; // 未达到幸运值，不能领取祝福
    public static final int TYPE_BLESS_NOT_CLAIMED = 1; // 可领取
    public static final int TYPE_BLESS_RECEIVED = 2; // 已领取

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.ivUserAvatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tvUserNickName)
    TextView tvUserNickName;
    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;
    @BindView(R.id.tvMyPrize)
    TextView tvMyPrize;

    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.ivKnow)
    View ivKnow;
    @BindView(R.id.tvBlessTip)
    TextView tvBlessTip;
    @BindView(R.id.tvGoldRaffleTenTips)
    TextView tvGoldRaffleTenTips;
    @BindView(R.id.tvGoldRaffleTips)
    TextView tvGoldRaffleTips;

    @BindView(R.id.tvBless)
    TextView tvBless;
    @BindView(R.id.tvOpenBox)
    TextView tvOpenBox;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.luckyPanelView)
    LuckyMonkeyPanelView luckyPanelView;
    @BindView(R.id.rlTurnTop)
    View rlTurnTop;
    @BindView(R.id.ivLuckyDraw)
    ImageView ivLuckyDraw;
    @BindView(R.id.flGoodLuckDraw)
    FrameLayout flGoodLuckDraw;
    @BindView(R.id.llTenGoodLuckDraw)
    View llTenGoodLuckDraw;

    @BindView(R.id.goldSwitcher)
    GoldRewardSwitcher goldSwitcher;

    @BindView(R.id.rlBless)
    View rlBless;

    /**
     * Last loaded dial config; it stays null until loadDial succeeds, which is why the click
     * handlers and bless updates check it before use.
     */
    public BeanGoldDial dial;
    /**
     * Dial entries in server order; findDialIndexOfPrize returns positions in this list as the
     * wheel stop index.
     */
    public List<BeanGoldDial.DialListBean> dialItems = new ArrayList<>();
    /**
     * Remaining free draws, set from the won list and from each raffle response; a nonzero value
     * makes a single draw use TYPE_DRAW_VIDEO.
     */
    public int freeNum;
    /**
     * Gold balance from the latest raffle, written to the header only after the wheel has stopped,
     * so the number doesn't change mid-spin.
     */
    public int gold;

    /**
     * Created on first use and reused, so repeated taps refill the same dialog.
     */
    public GoldTrunMyPrizeDialog myPrizeDialog;

    /**
     * Created with the activity on the main thread, so the delayed result tasks run on the UI
     * thread and can touch views.
     */
    public Handler handler = new Handler();
    /**
     * Time the wheel last started spinning; postDelayedRaffle measures the minimum spin from it.
     */
    public long startTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_turn_table;
    }

    @Override
    public void initToolbar() {
    }

    /**
     * Called from onResume, so the dial and the free-draw count are fetched again each time the
     * screen returns, for example after login; the won list is fetched without showing a dialog.
     */
    public final void initData() {
        loadDial();
        startRefreshOrWon(false);
    }

    public final void loadDial() {
        // Errors are ignored, which leaves dial as it was (null on first load) and the wheel
        // unfilled.
        ApiClient.getInstance().getGoldDialList(activity, new ApiCallback<JBeanGoldDial>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(JBeanGoldDial t) {
                dial = t.getData();
                dialItems = dial.getDialList();
                List<BeanGoldDial.MaxRewardBean> rewardGoldList = dial.getMaxReward();

                // The wheel is filled before bindDial, so the panel items exist even if the bless
                // views are updated later.
                fillLuckyPanel(dialItems);

                // The reward switcher is only initialized when the server sends at least one
                // max-reward entry.
                if (rewardGoldList != null && !rewardGoldList.isEmpty()) {
                    goldSwitcher.init(activity, rewardGoldList);
                }

                bindDial(dial);
            }
        });
    }

    public final void initView() {
        // The tutorial check runs before the header is filled, so the dialog can appear over a
        // screen that is still loading.
        showTutorialIfNeeded();
        refreshUserInfo();

        // With a translucent status bar the layout starts beneath it, so the back button and the
        // rule link are pushed down by the bar height.
        if (translucentStatusBar) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
            params.topMargin += DensityUtils.getStatusBarHeight(getResources());
            ivBack.requestLayout();

            params = (RelativeLayout.LayoutParams) tvRule.getLayoutParams();
            params.topMargin += DensityUtils.getStatusBarHeight(getResources());
            tvRule.requestLayout();
        }

        if (ivLuckyDraw != null) {
            // Sizing waits for post so the panel has been laid out and its width is known; for
            // example, a 1000 px wide panel gives a 252 px square draw button.
            ivLuckyDraw.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivLuckyDraw.getLayoutParams();
                    int w = luckyPanelView.getWidth();
                    int s = (int) (w * 0.252);
                    params.width = s;
                    params.height = s;
                    ivLuckyDraw.setLayoutParams(params);
                }
            });
        }

        if (rlTurnTop != null) {
            // Same deferred measurement: a 1000 px panel gives 181 px of padding on the left and
            // on the right.
            rlTurnTop.post(new Runnable() {
                @Override
                public void run() {
                    int w = luckyPanelView.getWidth();
                    int mrg = (int) (w * 0.181);
                    rlTurnTop.setPadding(mrg, 0, mrg, 0);
                }
            });
        }
    }

    public final void initListener() {
        ivBack.setOnClickListener(this);
        tvRule.setOnClickListener(this);
        ivKnow.setOnClickListener(this);

        tvLogin.setOnClickListener(this);
        tvMyPrize.setOnClickListener(this);

        flGoodLuckDraw.setOnClickListener(this);
        llTenGoodLuckDraw.setOnClickListener(this);

        tvOpenBox.setOnClickListener(this);
    }

    /**
     * 检查登录状态
     */
    public final boolean isLoggedIn(boolean isToLogin) {
        // Returns the state at call time; when login is started, the caller still gets false and
        // stops, and onResume refreshes the screen after the user comes back.
        boolean isLoggedIn = UserManager2.getInstance().isLoggedIn();
        if (!isLoggedIn && isToLogin) {
            LoginActivity.startForResult(activity);
        }
        return isLoggedIn;
    }

    @SuppressLint("DefaultLocale")
    public final void refreshUserInfo() {
        // The login link swaps with the My prizes link and the bless row, depending on login
        // state.
        if (UserManager2.getInstance().isLoggedIn()) {
            tvLogin.setVisibility(View.GONE);
            tvMyPrize.setVisibility(View.VISIBLE);
            rlBless.setVisibility(View.VISIBLE);
        } else {
            tvLogin.setVisibility(View.VISIBLE);
            tvMyPrize.setVisibility(View.GONE);
            rlBless.setVisibility(View.GONE);
        }

        // The header reads the cached user; a null user gets the default avatar and prompt texts
        // instead of a gold count.
        BeanUser user = UserManager2.getInstance().getCurrentUser();
        if (user != null) {
            String avatar = user.getAvatar();
            String nickname = user.getNickname();
            int gold = user.getGold();
            loadAvatar(avatar);
            tvUserNickName.setText(nickname);
            // For example, 350 gold shows "350 " followed by the unit string.
            tvGoldNum.setText(String.format("%d %s", gold, getString(R.string.individual)));
        } else {
            loadAvatar(null);
            tvUserNickName.setText(R.string.please_login2);
            tvGoldNum.setText(R.string.please_log_in_and_check);
        }
    }

    public final void loadAvatar(String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default)
                .transform(new CircleCrop());
        // The placeholder shows while loading and the default user image shows on failure;
        // CircleCrop makes the result round.
        Glide.with(activity).load(ImageLoader.buildUrl(url, "?x-oss-process=style/square_middle")).apply(options).into(ivUserAvatar);
    }

    public final void showTutorialIfNeeded() {
        // When the stored flag is false, the tutorial dialog is skipped.
        if (!AppSettings.getInstance().isGameGoldTurnTableShowTips()) {
            return; // 不再显示
        }

        new GoldTurnTableTipsDialog(activity).show();
    }

    public final void bindDial(BeanGoldDial data) {
        tvBlessTip.setText(data.getBoxContent());
        // The ten-draw cost falls back to "100" when the server leaves it empty.
        if (!isEmpty(data.getTenGold())) {
            tvGoldRaffleTenTips.setText(String.format(getString(R.string.gold_coins_each_time), data.getTenGold()));
        } else {
            tvGoldRaffleTenTips.setText(String.format(getString(R.string.gold_coins_each_time), "100"));
        }

        // The max is set before updateBlessProgress, so setProgress is measured against the bless
        // target; for example, a target of 100 with an all value of 40 fills 40%.
        progressBar.setMax(data.getBlessNum());
        updateBlessProgress(data);
    }

    /**
     * Also called after a draw and after opening the box, with the dial first updated from the
     * response.
     */
    public final void updateBlessProgress(BeanGoldDial data) {
        tvBless.setText(String.format(getString(R.string.current_blessing_value), data.getAllNum()));
        progressBar.setProgress(data.getAllNum());

        int boxStatus = data.getBoxStatus();
        switch (boxStatus) {
            case TYPE_BLESS_RECEIVED:
                tvOpenBox.setText(R.string.received);
                tvOpenBox.setTextColor(0xFFFF6F6F);
                tvOpenBox.setBackgroundResource(R.drawable.shape_crimson_radius_13);
                break;
            // Only this state gets the green claim style; received and not-reached share the
            // crimson style and differ only in text.
            case TYPE_BLESS_NOT_CLAIMED:
                tvOpenBox.setText(R.string.receive);
                tvOpenBox.setTextColor(0xFF2E734C);
                tvOpenBox.setBackgroundResource(R.drawable.shape_yellow_green_radius_13);
                break;
            default:
                tvOpenBox.setText(R.string.not_reached);
                tvOpenBox.setTextColor(0xFFFF6F6F);
                tvOpenBox.setBackgroundResource(R.drawable.shape_crimson_radius_13);
                break;
        }
    }

    public final void fillLuckyPanel(List<BeanGoldDial.DialListBean> dials) {
        List<PrizeItem> items = new ArrayList<>();
        // Null entries and entries missing a name or an icon URL are left out; a null or empty
        // list initializes the panel with no items.
        if (dials != null && !dials.isEmpty()) {
            for (BeanGoldDial.DialListBean d : dials) {
                if (d != null) {
                    String goodsName = d.getGoodsName();
                    String goodsIconUrl = d.getGoodsIconUrl();
                    if (isEmpty(goodsName) || isEmpty(goodsIconUrl)) {
                        continue;
                    }
                    PrizeItem item = new PrizeItem(goodsName, goodsIconUrl);
                    items.add(item);
                }
            }
        }
        luckyPanelView.init(items);
    }

    /**
     * 启动祈福
     */
    public final void showBlessDialog(String message) {
        // Only reached from a bless-box draw with a non-empty message.
        GoldTurnBlessDialog tipDialog = new GoldTurnBlessDialog(activity);
        tipDialog.setContent(message);
        tipDialog.show();
        // The box is marked received on the client without reloading the dial, once the dial
        // has loaded.
        if (dial != null) {
            dial.setBoxStatus(TYPE_BLESS_RECEIVED);
            updateBlessProgress(dial);
        }
    }

    /**
     * 开启抽奖
     *
     * @param chooseWay 1抽1次，2抽10次，3视频抽奖，4打开祝福宝盒
     */
    public final void startDraw(final int chooseWay) {
        // A new draw is refused while the wheel still spins, so two results can't overlap.
        if (luckyPanelView.isGameRunning()) {
            ToastUtil.show(activity, getString(R.string.hold_on));
            return;
        }

        // Both API callbacks dismiss this loading dialog before doing anything else.
        LoadingDialog.showLoading(activity);

        ApiClient.getInstance().raffleGoldDial(activity, chooseWay, new ApiCallback<JBeanGoldRaffle>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanGoldRaffle t) {
                LoadingDialog.dismissProgressDialog();

                int freeNum;
                if (chooseWay == TYPE_DRAW_ONE
                        || chooseWay == TYPE_DRAW_TEN
                        || chooseWay == TYPE_DRAW_VIDEO) {
                    // The wheel starts only if it isn't already running, and startTime is reset
                    // together with it.
                    if (!luckyPanelView.isGameRunning()) {
                        startTime = System.currentTimeMillis();
                        luckyPanelView.startGame();
                    }

                    BeanGoldRaffle raffle = t.getData();
                    if (raffle != null) {
                        // The local copy shadows the field; the next line stores it in the field
                        // that WheelStopDelayTask reads.
                        freeNum = raffle.getFreeNum();

                        // 剩余免费次数
                        GoldTurnTableActivity.this.freeNum = freeNum;
                        updateRaffleTipsText(GoldTurnTableActivity.this.freeNum);

                        int goldNum = raffle.getGold();
                        // Stored now but shown only once the wheel stops.
                        gold = goldNum;

                        List<BeanGoldRaffle.ListBean> list = raffle.getList();
                        if (list == null || list.isEmpty()) {
                            // With no results the wheel is stopped and reset without a prize.
                            luckyPanelView.setGameListener(new LuckyMonkeyPanelView.GameListener() {
                                @Override
                                public void onGameStopped() {
                                    luckyPanelView.reset();
                                }
                            });
                            // The listener is set before the stop request, so reset runs as soon
                            // as the wheel halts at index 0.
                            luckyPanelView.tryToStop(0);
                            return;
                        }
                        // For spin draws with results, everything else happens after the minimum
                        // spin time in RaffleResultTask.
                        postDelayedRaffle(raffle, list);
                    }

                } else if (chooseWay == TYPE_DRAW_BLESS) {

                    BeanGoldRaffle raffle = t.getData();
                    if (raffle != null) {
                        String message = raffle.getMessage();
                        if (!isEmpty(message)) {
                            showBlessDialog(message);
                        }
                    }
                }
            }
        });
    }

    /**
     * Keeps the wheel spinning at least 5000 ms from startTime; for example, a response 1200 ms
     * after the spin began gives a 3800 ms delay, and a response after 6000 ms gives no delay.
     */
    public final void postDelayedRaffle(BeanGoldRaffle raffle, List<BeanGoldRaffle.ListBean> list) {
        long nowTime = System.currentTimeMillis();
        long diff = nowTime - startTime;
        long delayed = 0;
        if (diff < 5000) {
            delayed = 5000 - diff;
        }
        // The task carries this draw's list and raffle, so the stop index and the later UI refresh
        // use this result.
        handler.postDelayed(new RaffleResultTask(this, list, raffle), delayed);
    }

    /**
     * Stops the wheel on the prize for one draw result and chains to WheelStopListener for the
     * follow-up refresh.
     */
    private static class RaffleResultTask implements Runnable {

        private final GoldTurnTableActivity activity;
        private final List list;
        private final BeanGoldRaffle raffle;

        public RaffleResultTask(GoldTurnTableActivity activity, List list, BeanGoldRaffle raffle) {
            this.activity = activity;
            this.list = list;
            this.raffle = raffle;
        }

        @Override
        public void run() {
            // Nothing is done if the screen is finishing by the time the delay elapses.
            if (ActivityNavigator.isFinishing(activity.activity)) {
                return;
            }

            // 停下来转盘
            activity.luckyPanelView.tryToStop(activity.findDialIndexOfPrize(list));
            // The listener set here replaces any earlier one; when the wheel halts, it posts
            // WheelStopDelayTask.
            activity.luckyPanelView.setGameListener(new WheelStopListener(RaffleResultTask.this));
        }
    }

    /**
     * Maps a raffle result to a wheel position: a one-item list matches by prize id, and a
     * ten-item list matches the dial entry whose award equals the largest award won; any other
     * size, or no match, gives 0.
     */
    public final int findDialIndexOfPrize(List<BeanGoldRaffle.ListBean> list) {
        int index = 0;
        if (list == null || list.isEmpty()) {
            return index;
        }

        int maxGold = 0;
        BeanGoldRaffle.ListBean bean = null;
        int listSize = list.size();
        switch (listSize) {
            case 1:
                bean = list.get(0);
                if (bean == null) {
                    return index;
                }

                // The id is compared as a string because the dial ids are strings; for example, id
                // 7 matches an entry whose id is "7", and the first match wins.
                int giftId = bean.getId();
                for (int i = 0; i < dialItems.size(); i++) {
                    BeanGoldDial.DialListBean d = dialItems.get(i);
                    if (d == null) {
                        continue;
                    }

                    if (String.valueOf(giftId).equals(d.getId())) {
                        index = i;
                        break;
                    }
                }
                break;
            case 10:
                // For example, awards of 5, 20 and 8 give maxGold 20, and the wheel stops on the
                // first dial entry whose award is "20".
                for (int i = 0; i < list.size(); i++) {
                    bean = list.get(i);
                    if (bean == null) {
                        continue;
                    }

                    int awardGoldNum = bean.getAwardGoldNum();
                    // Only positive awards raise the value from its start of 0, so a draw with
                    // nothing but zero awards matches an entry whose award is "0".
                    if (awardGoldNum > maxGold) {
                        maxGold = awardGoldNum;
                    }
                }

                for (int i = 0; i < dialItems.size(); i++) {
                    BeanGoldDial.DialListBean d = dialItems.get(i);
                    if (d == null) {
                        continue;
                    }

                    if (String.valueOf(maxGold).equals(d.getAwardGoldNum())) {
                        index = i;
                        break;
                    }
                }
                break;
        }

        return index;
    }

    /**
     * Bridges the wheel's stop callback to a delayed UI refresh through the chain of tasks that
     * holds the activity.
     */
    private static class WheelStopListener implements LuckyMonkeyPanelView.GameListener {

        private final RaffleResultTask raffleTask;

        public WheelStopListener(RaffleResultTask raffleTask) {
            this.raffleTask = raffleTask;
        }

        @Override
        public void onGameStopped() {
            // A one-second pause lets the stopped wheel stay visible before it is reset and the
            // dialog opens.
            raffleTask.activity.handler.postDelayed(new WheelStopDelayTask(this), 1000);
        }

    }

    /**
     * Applies the stored draw result to the screen after the wheel has stopped.
     */
    private static class WheelStopDelayTask implements Runnable {

        private final WheelStopListener listener;

        public WheelStopDelayTask(WheelStopListener listener) {
            this.listener = listener;
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void run() {
            // The finishing check is repeated because a second delay has passed since
            // RaffleResultTask checked.
            if (ActivityNavigator.isFinishing(listener.raffleTask.activity.activity)) {
                return;
            }

            GoldTurnTableActivity activity = listener.raffleTask.activity;
            // freeNum and gold were stored when the response arrived and are shown only now.
            activity.updateRaffleTipsText(activity.freeNum);
            activity.tvGoldNum.setText(String.format("%d %s", activity.gold, activity.getString(R.string.individual)));
            activity.luckyPanelView.reset(); // 初始化状态
            // Opens the dialog with this draw's results, so the user can pick the next draw.
            activity.showRaffleChooseDialog(listener.raffleTask.list);
            // Bless values come from the raffle response, not from reloading the dial, and are
            // skipped if the dial never loaded.
            if (activity.dial != null) {
                activity.dial.setAllNum(listener.raffleTask.raffle.getAllNum());
                activity.dial.setBoxStatus(listener.raffleTask.raffle.getBoxStatus());
                activity.updateBlessProgress(activity.dial);
            }
        }
    }

    /**
     * Zero free draws shows the single-draw cost (dial value, or "10" when it's missing or the
     * dial isn't loaded); otherwise it shows the free count.
     */
    public final void updateRaffleTipsText(int freeNum) {
        if (freeNum == 0) {
            if (tvGoldRaffleTips != null) {
                if (dial != null && !isEmpty(dial.getOneGold())) {
                    tvGoldRaffleTips.setText(String.format(getString(R.string.gold_coins_each_time), dial.getOneGold()));
                } else {
                    tvGoldRaffleTips.setText(String.format(getString(R.string.gold_coins_each_time), "10"));
                }
            }
        } else {
            if (tvGoldRaffleTips != null) {
                tvGoldRaffleTips.setText(String.format(getString(R.string.free_transfer_times), freeNum));
            }
        }
    }

    /**
     * 抽奖方式选择
     */
    public final void showRaffleChooseDialog(List<BeanGoldRaffle.ListBean> list) {
        GoldRaffleDialog goldRaffleDialog = new GoldRaffleDialog(activity, dial, list);
        goldRaffleDialog.setOnGoldRaffleChooseWayListener(new GoldRaffleDialog.OnChooseWayListener() {
            @Override
            public void onWaySelected(int chooseType) {
                // The dialog reports 1 for a single draw and 2 for ten draws; any other value does
                // nothing.
                switch (chooseType) {
                    case 1:
                        // 如果有免费次数，就采用广告领取
                        startDraw(freeNum == 0 ? TYPE_DRAW_ONE : TYPE_DRAW_VIDEO);
                        break;
                    case 2:
                        // Ten draws always use the paid type, whatever the free count is.
                        startDraw(TYPE_DRAW_TEN);
                        break;
                }
            }
        });
        goldRaffleDialog.show();
    }

    public final void showMyPrizeDialog(List<BeanGoldWon.ListBean> wonList) {
        if (myPrizeDialog == null) {
            myPrizeDialog = new GoldTrunMyPrizeDialog(activity);
        }

        // The list is reloaded on every call, even when the dialog is already open.
        myPrizeDialog.initData(activity, wonList);
        if (!myPrizeDialog.isShowing()) {
            myPrizeDialog.show();
        }
    }

    public final void showTipDialog(String title, String content, boolean isShowCancel) {
        GoldTurnTipDialog tipDialog = new GoldTurnTipDialog(activity);
        tipDialog.setContent(title, content);
        tipDialog.showIvClose(isShowCancel);
        tipDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.ivBack: // 关闭
                finish();
                break;
            case R.id.ivKnow:
                // The info link does nothing until the dial has loaded with a non-empty box text.
                if (dial == null || isEmpty(dial.getBoxText())) {
                    return;
                }
                showTipDialog(getString(R.string.what_is_a_blessing_chest), dial.getBoxText(), false);
                break;
            case R.id.tvRule: // 幸运盘的规则
                if (dial == null || isEmpty(dial.getText())) {
                    return;
                }
                showTipDialog(getString(R.string.activity_rules), dial.getText(), true);
                break;
            // Both ids only trigger the login check, which opens login when logged out.
            case R.id.tvGoldWonTips:
            case R.id.tvLogin:
                isLoggedIn(true);
                break;
            case R.id.tvOpenBox: // 打开祝福宝盒
                // Opening the box needs login; when logged out, login opens and no request is
                // made.
                if (!isLoggedIn(true)) {
                    return;
                }
                startDraw(TYPE_DRAW_BLESS);
                break;
            case R.id.tvMyPrize: // 我的奖品
                startRefreshOrWon(true);
                break;
            case R.id.flGoodLuckDraw: // 抽一次
                if (!isLoggedIn(true)) {
                    return;
                }
                // A nonzero free count selects the video type, and zero selects the paid single
                // draw.
                startDraw(freeNum != 0 ? TYPE_DRAW_VIDEO : TYPE_DRAW_ONE);
                break;
            case R.id.llTenGoodLuckDraw: // 抽十次
                if (!isLoggedIn(true)) {
                    return;
                }
                startDraw(TYPE_DRAW_TEN);
                break;
        }
    }

    /**
     * Fetches the won list to refresh freeNum and, when withDialog is true, opens My prizes with a
     * loading indicator; logged-out users get no request.
     */
    public final void startRefreshOrWon(final boolean withDialog) {
        if (!UserManager2.getInstance().isLoggedIn()) {
            return;
        }

        if (withDialog) {
            LoadingDialog.showLoading(activity);
        }

        ApiClient.getInstance().getMyWonList(activity, new ApiCallback<JBeanGoldWon>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanGoldWon t) {
                if (withDialog) {
                    LoadingDialog.dismissProgressDialog();
                }

                BeanGoldWon wonResult = t.getData();
                if (wonResult != null) {
                    List<BeanGoldWon.ListBean> wonList = wonResult.getList();
                    // freeNum is refreshed on every successful call, including the silent one from
                    // initData.
                    freeNum = wonResult.getFreeNum();
                    updateRaffleTipsText(freeNum);

                    if (withDialog) {
                        showMyPrizeDialog(wonList);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        // Runs on first show and on every return, reloading the dial and won list and redrawing
        // the header.
        super.onResume();
        initData();
        refreshUserInfo();
    }

}
