/*
 * Shows the detail screen for one trade, opened with either an order bean or a trade bean extra,
 * and runs its setup in onCreate as initPagerAdapter, initAdapter, initView, refreshStatus, then
 * initListener. initView fills the text, the game card, the platform labels and the image and
 * video pager from whichever bean is present, and the order bean wins when both are set.
 * refreshStatus works out the trade id and the ownership flags, asks the server for the current
 * status, and applyStatus turns the status code and ownership into the labels of btnBuySell and
 * btnDelete. The same statusCode later sends their clicks to the buy, shelf, cancel or delete
 * flows, which call the server and close the screen on success. After the status loads, up to
 * three other trades of the same game and the collection state are fetched, and video playback
 * follows scroll position, page changes and lifecycle callbacks.
 */
package com.a3733.gamebox.ui.xiaohao;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.adapter.pageradapter.TradeImageViewPagerAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.JBeanXiaoHaoCreateOrder;
import com.a3733.gamebox.bean.JBeanXiaoHaoStatus;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.xiaohao.trade.GameTradeMainActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.TradeBuyToKnowDialog;
import com.a3733.gamebox.widget.dialog.TradeCancelSellDialog;
import com.a3733.gamebox.widget.dialog.TradeSoldOutDialog;
import com.bumptech.glide.Glide;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import api.ApiCallback;
import api.ApiClient;

import app.common.GameItemBinder;
import app.common.GameTextBinder;
import app.common.ShareHelper;

import app.service.UserManager2;



import image.ImageLoader;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DateUtils;
import util.DensityUtils;
import util.DialogUtils;
import util.LoadingDialog;
import util.ToastUtil;

import bus.RxBus;
import core.StateManager;

import java.util.List;

public class XiaoHaoDetailActivity extends BaseActivity {

    public static final String GAME_BEAN = "game_bean";

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.ivKefu)
    ImageView ivKefu;
    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.ivTuijian)
    ImageView ivTuijian;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.tvXiaoHaoID)
    TextView tvXiaoHaoID;
    @BindView(R.id.tvTwoLevelPwd)
    TextView tvTwoLevelPwd;
    @BindView(R.id.tvGameArea)
    TextView tvGameArea;
    @BindView(R.id.tvGameContent)
    TextView tvGameContent;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvGoldNum)
    RadiusTextView tvGoldNum;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;
    @BindView(R.id.tvShowTime)
    TextView tvShowTime;
    @BindView(R.id.layoutItem)
    FrameLayout layoutItem;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.btnBuySell)
    TextView btnBuySell;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.layoutBtn)
    LinearLayout layoutBtn;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivCollection)
    TextView ivCollection;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.llAction)
    LinearLayout llAction;
    @BindView(R.id.llMoreConsumer)
    LinearLayout llMoreConsumer;
    @BindView(R.id.tvMoreConsumer)
    TextView tvMoreConsumer;
    @BindView(R.id.tvDesignatedUser)
    TextView tvDesignatedUser;
    @BindView(R.id.platformContainer)
    LinearLayout platformContainer;
    @BindView(R.id.tvXhDays)
    TextView tvXhDays;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.flViewPagerLayout)
    FrameLayout flViewPagerLayout;

    /**
     * Read from the "order_bean" extra; when it is non-null, every branch that checks both beans
     * uses it and ignores tradeBean.
     */
    public BeanXiaoHaoOrder orderBean;
    public BeanXiaoHaoTrade tradeBean;
    public BeanGame game;

    /**
     * Set by getTradeId only when a user id is present, by comparing it with the order's member
     * id; it keeps its last value when no one is logged in.
     */
    public boolean isOrderOwner;

    /**
     * Set by getTradeId in the same way from the trade's member id; applyStatus and onClick use it
     * to choose seller actions over buyer actions.
     */
    public boolean isTradeOwner;
    /**
     * Taken from the bound game's id; while it is null or empty, loadConsumerTrades shows a toast
     * instead of querying.
     */
    public String gameId;
    public BuyXiaoHaoAdapter buyAdapter;
    public TradeImageViewPagerAdapter imageAdapter;
    public TradeBuyToKnowDialog buyToKnowDialog; // 交易须知对话框
    /**
     * Platform names joined with "/" by joinPlatformNames and handed to the buy-notice dialog.
     */
    public String platformNames;
    /**
     * Last code stored by applyStatus; onClick branches on it, so it stays 0 until a status loads,
     * and 0 matches no button case there.
     */
    public int statusCode;
    /**
     * Set to true in applyStatus when a listed trade is reserved for a different member; the buy
     * click then returns before any dialog opens.
     */
    public boolean designatedBlocked; // 是否指定交易

    /**
     * True when the active bean has a non-empty video URL; the scroll listener and the page-change
     * listener only touch playback when it is set.
     */
    public boolean hasVideo;

    /**
     * Passes the bean as the "order_bean" extra; a null bean shows a missing-parameter toast and
     * starts nothing.
     */
    public static void startByOrder(Context context, BeanXiaoHaoOrder bean) {
        if (bean == null) {
            ToastUtil.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, XiaoHaoDetailActivity.class);
        intent.putExtra("order_bean", bean);
        ActivityNavigator.start(context, intent);
    }

    /**
     * Same as startByOrder, but uses the "trade_bean" extra, which initView reads when no order
     * bean is present.
     */
    public static void startByTrade(Context context, BeanXiaoHaoTrade bean) {
        if (bean == null) {
            ToastUtil.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, XiaoHaoDetailActivity.class);
        intent.putExtra("trade_bean", bean);
        ActivityNavigator.start(context, intent);
    }

    /**
     * Starts through the fragment so the result reaches it; updateSaleStatus sets result code 4
     * before finishing, which the caller can use to refresh its list.
     */
    public static void startByTradeForRequestCode(Fragment fragment, BeanXiaoHaoTrade bean, int requestCode) {
        Context context = fragment.getContext();
        if (bean == null) {
            ToastUtil.show(context, fragment.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, XiaoHaoDetailActivity.class);
        intent.putExtra("trade_bean", bean);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_detail;
    }

    @Override
    public void readIntentExtras() {
        // Either extra may be missing; when both are null, initView binds nothing and getTradeId
        // returns -1.
        Intent intent = getIntent();
        orderBean = (BeanXiaoHaoOrder) intent.getSerializableExtra("order_bean");
        tradeBean = (BeanXiaoHaoTrade) intent.getSerializableExtra("trade_bean");
    }

    /**
     * Works only when the view's layout params carry margins, and otherwise does nothing;
     * requestLayout is needed so the new margins take effect on the next pass.
     */
    public static void setMargins(View view, int l, int t, int r, int b) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(l, t, r, b);
            view.requestLayout();
        }
    }

    /**
     * Fills the views from orderBean, reading most fields from its trade snapshot, or else
     * straight from tradeBean. The order path closes the screen when the snapshot is missing. Only
     * the trade path shows the designated-user label, the account-days label, the status text and
     * the remark. In the order path, a zero show time is shown as the not-on-the-shelf text.
     */
    @SuppressLint("DefaultLocale")
    public final void initView() {
        if (orderBean != null) {
            int xhId = orderBean.getXhId();
            BeanTradeSnapShot ts = orderBean.getTradeSnapshot();
            // Everything below reads from the snapshot, so without one the screen closes and
            // returns before binding anything, the arrow icon included.
            if (ts == null) {
                finish();
                return;
            }
            String desc = ts.getDesc();
            String gameArea = ts.getGameArea();
            String title = ts.getTitle();
            String secret = ts.getSecret();
            // An empty secret hides the row completely instead of showing an empty label.
            if (isEmpty(secret)) {
                tvTwoLevelPwd.setVisibility(View.GONE);
            } else {
                tvTwoLevelPwd.setVisibility(View.VISIBLE);
                tvTwoLevelPwd.setText(secret);
            }
            tvXiaoHaoID.setText("小号ID: " + xhId);
            tvGameArea.setText("区服: " + gameArea);
            tvGameContent.setText(title);
            // An empty description hides tvDesc so no blank block is left in the layout.
            if (!TextUtils.isEmpty(desc)) {
                tvDesc.setText(desc);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
            game = orderBean.getGame();
            // With no game, gameId stays null and the game card and download button stay unbound,
            // so the consumer list later stops with its missing-id toast.
            if (game != null) {
                gameId = game.getId();
                GameItemBinder.bind(activity, game, ivGameIcon, tvTitle, null,
                        tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, null);
                downloadButton.init(activity, game);
            }
            long showTime = ts.getShowTime();
            String price = ts.getPrice();
            int goldNum = orderBean.getGoldNum();
            String paySum = ts.getPaySum();
            String showTimeStr = DateUtils.formatTime(showTime, DateUtils.DEFAULT_FORMAT);
            tvPrice.setText(String.format("￥%s", price));
            tvGoldNum.setText(String.format(getString(R.string.return_gold_coins), goldNum));
            tvGoldNum.setVisibility(View.GONE);
            tvRecharge.setText(String.format(getString(R.string.total_value), paySum));
            // A show time of 0 means the item has never been shelved, so the label shows that text
            // instead of the formatted date.
            tvShowTime.setText(String.format(getString(R.string.shelf_time_placeholder),
                    showTime == 0 ? getString(R.string.not_on_the_shelf) : showTimeStr));
            setupImages(ts.getImages());
            List<BeanPlatform> platformList = orderBean.getPlatforms();
            // The joined names are kept for the buy dialog before the platform labels are drawn
            // into platformContainer.
            platformNames = joinPlatformNames(platformList);
            GameTextBinder.bindPlatforms(activity, platformContainer, platformList);
        } else if (tradeBean != null) {
            int xhId = tradeBean.getXhId();
            String desc = tradeBean.getDesc();
            String gameArea = tradeBean.getGameArea();
            String title = tradeBean.getTitle();
            String secret = tradeBean.getSecret();
            if (isEmpty(secret)) {
                tvTwoLevelPwd.setVisibility(View.GONE);
            } else {
                tvTwoLevelPwd.setVisibility(View.VISIBLE);
                tvTwoLevelPwd.setText(secret);
            }
            // This path builds the ID and area labels from string resources, while the order path
            // above uses inline text.
            tvXiaoHaoID.setText(String.format("%s%d", getString(R.string.trumpet_id), xhId));
            tvGameArea.setText(String.format(getString(R.string.regional_service), gameArea));
            tvGameContent.setText(title);
            if (!TextUtils.isEmpty(desc)) {
                tvDesc.setText(desc);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
            game = tradeBean.getGame();
            if (game != null) {
                gameId = game.getId();
                GameItemBinder.bind(activity, game, ivGameIcon, tvTitle, null,
                        tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, null);
                downloadButton.init(activity, game);
            }
            long showTime = tradeBean.getShowTime();
            float price = tradeBean.getPrice();
            int goldNum = tradeBean.getGoldNum();
            String paySum = tradeBean.getPaySum();
            String showTimeStr = DateUtils.formatTime(showTime, DateUtils.DEFAULT_FORMAT);
            tvPrice.setText("￥" + price);
            tvGoldNum.setText(String.format(getString(R.string.return_gold_coins), goldNum));
            tvGoldNum.setVisibility(View.GONE);
            // The designated-user hint appears only when the trade names a specific member id,
            // which is the same value applyStatus checks for code 3.
            tvDesignatedUser.setVisibility(tradeBean.getSpecifyMemId() == 0 ? View.GONE : View.VISIBLE);
            tvRecharge.setText(String.format(getString(R.string.total_value), paySum));
            tvShowTime.setText(String.format(getString(R.string.shelf_time_placeholder), showTimeStr));
            int xhDays = tradeBean.getXhDays();
            // A zero day count leaves tvXhDays at its layout-defined visibility, because only the
            // non-zero case changes it.
            if (xhDays != 0) {
                tvXhDays.setText(String.format(getString(R.string.the_trumpet_has_been_created2), xhDays));
                tvXhDays.setVisibility(View.VISIBLE);
            }
            setupImages(tradeBean.getImages());
            List<BeanPlatform> platformList = tradeBean.getPlatforms();
            platformNames = joinPlatformNames(platformList);
            GameTextBinder.bindPlatforms(activity, platformContainer, platformList);
            BeanStatus beanStatus = tradeBean.getStatusInfo();
            // The status colour is parsed with Color.parseColor, which throws
            // IllegalArgumentException on a string it cannot read.
            if (beanStatus != null) {
                tvResult.setVisibility(View.VISIBLE);
                tvResult.setTextColor(Color.parseColor(beanStatus.getColor()));
                tvResult.setText(beanStatus.getStr());
            } else {
                tvResult.setVisibility(View.GONE);
            }
            String remark = tradeBean.getRemark();
            if (isEmpty(remark)) {
                tvRemark.setVisibility(View.GONE);
            } else {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(remark);
            }
        }

        // Reached by the trade path and also when both beans are null, but not when the order path
        // finishes early.
        applyMoreArrowIcon();
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so an 8dp square is set
     * first, and the same Drawable instance is shared by both "more" labels.
     */
    public final void applyMoreArrowIcon() {
        Drawable more = getResources().getDrawable(R.mipmap.ic_arrow_right);
        int widthHeight = DensityUtils.dp2px(8);
        more.setBounds(0, 0, widthHeight, widthHeight);
        tvMore.setCompoundDrawables(null, null, more, null);
        tvMoreConsumer.setCompoundDrawables(null, null, more, null);
    }

    /**
     * The adapter holds the other trades of the same game that loadConsumerTrades adds, listed
     * vertically.
     */
    public final void initAdapter() {
        buyAdapter = new BuyXiaoHaoAdapter(activity, false);
        LinearLayoutManager lm = new LinearLayoutManager(activity);
        lm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(buyAdapter);
    }

    public boolean indicatorHidden = false;

    /**
     * Stores the flag that onPageSelected reads later and applies it at once; the null check
     * covers calls made before the views are bound.
     */
    public void changeIndicator(boolean hidden) {
        this.indicatorHidden = hidden;
        if (indicator != null) {
            indicator.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Pauses the video once the page scrolls past half the screen width and resumes it when
     * scrolling back. For example, on a 1080px-wide screen it pauses when scrollY is 540 or more.
     * It resumes only on the event that crosses back below 540, and only if the pager is on page
     * 0, the page whose selection resumes playback.
     */
    public final void initListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int sw = activity.getResources().getDisplayMetrics().widthPixels;
                if (hasVideo) {
                    if (scrollY >= sw / 2) {
                        toggleVideoPlayback(true);
                    } else if (oldScrollY >= sw / 2 && viewPager.getCurrentItem() == 0) {
                        toggleVideoPlayback(false);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a translucent status bar, the top padding equals the status bar height so the
        // content does not sit under it.
        if (translucentStatusBar) {
            rootView.setPadding(rootView.getPaddingLeft(), DensityUtils.getStatusBarHeight(getResources()),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        // The pager adapter must exist before initView, because setupImages fills it; initAdapter
        // must run before refreshStatus, whose callback adds items to buyAdapter.
        initPagerAdapter();
        initAdapter();
        initView();
        refreshStatus();
        initListener();
    }

    /**
     * Goes on to submitBuyOrder only when the dialog reports true; a false result does nothing
     * here.
     */
    private TradeBuyToKnowDialog.BuyToKnowListener buyToKnowListener = new TradeBuyToKnowDialog.BuyToKnowListener() {
        @Override
        public void onConfirm(boolean applyNoMoreRemind) {
            if (applyNoMoreRemind) {
                submitBuyOrder();
            }
        }
    };

    /**
     * Takes the snapshot id and price from the order's snapshot, or from the trade bean. If the
     * snapshot is missing, price stays null and the request is still sent. A float price of 12.5
     * becomes "12.5".
     */
    public final void submitBuyOrder() {
        String ssId = null;
        String price = null;
        if (orderBean != null) {
            ssId = String.valueOf(orderBean.getSsId());
            BeanTradeSnapShot ts = orderBean.getTradeSnapshot();
            if (ts != null) {
                price = String.valueOf(ts.getPrice());
            }
        } else if (tradeBean != null) {
            ssId = String.valueOf(tradeBean.getSsId());
            price = String.valueOf(tradeBean.getPrice());
        }
        createOrderAndPay(ssId, price);
    }

    /**
     * Shows a loading dialog and dismisses both it and the buy-notice dialog on either outcome. On
     * success with a non-empty pay URL, it opens the payment web page and closes this screen.
     * Otherwise the screen stays as it is, and errors show no message.
     */
    public final void createOrderAndPay(String ssId, String price) {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().createXiaohaoOrder(activity, ssId, price, new ApiCallback<JBeanXiaoHaoCreateOrder>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
                buyToKnowDialog.dismiss();
            }

            @Override
            public void onSuccess(JBeanXiaoHaoCreateOrder jBean) {
                LoadingDialog.dismissProgressDialog();
                buyToKnowDialog.dismiss();
                if (jBean != null) {
                    JBeanXiaoHaoCreateOrder.OrderBean data = jBean.getData();
                    if (data != null) {
                        String payUrl = data.getPayUrl();
                        if (!isEmpty(payUrl)) {
                            WebViewActivity.startByXiaoHaoDetail(activity, payUrl, true);
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * After confirmation, sends the order id with change type "100" through deleteOrder; this is
     * reached from btnDelete on status 5 for the order owner.
     */
    public final void confirmOffShelfOrder() {
        DialogUtils.showConfirm(activity, null, getString(R.string.it_cannot_be_restored_after_deletion), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String orderId = String.valueOf(orderBean.getOrderId());
                if (isEmpty(orderId)) {
                    return;
                }
                deleteOrder(orderId, "100");
            }
        });
    }

    /**
     * Asks through the cancel-sale dialog and, on confirm, sets the trade to status 5, the same
     * code that applyStatus labels as cancelled.
     */
    public final void confirmCancelSell() {
        TradeCancelSellDialog tradeCancelSellDialog = new TradeCancelSellDialog(activity);
        tradeCancelSellDialog.setUserCancelSell(new TradeCancelSellDialog.CancelSellListener() {
            @Override
            public void onConfirm(boolean confirm) {
                if (confirm) {
                    String tradeId = String.valueOf(tradeBean.getId());
                    if (!isEmpty(tradeId)) {
                        int status = 5; // 取消售卖
                        String statusStr = String.valueOf(status);
                        updateSaleStatus(tradeId, statusStr);
                    }
                }
            }
        });
        tradeCancelSellDialog.show();
    }

    /**
     * After confirmation, sends the order id with change type "2"; btnDelete uses this for order
     * owners on statuses 1 to 4.
     */
    public final void confirmRemoveOrder() { // 移除订单
        DialogUtils.showConfirm(activity, null, getString(R.string.it_cannot_be_restored_after_deletion), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String orderId = String.valueOf(orderBean.getOrderId());
                if (isEmpty(orderId)) {
                    return;
                }
                String type = "2";
                deleteOrder(orderId, type);
            }
        });
    }

    /**
     * After confirmation, sets the trade status to "100"; btnDelete uses this for trade owners on
     * status 5.
     */
    public final void confirmCancelTrade() {
        DialogUtils.showConfirm(activity, null, getString(R.string.it_cannot_be_restored_after_deletion), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String tradeId = String.valueOf(tradeBean.getId());
                String statusStr = "100";
                if (isEmpty(tradeId) || isEmpty(statusStr)) {
                    return;
                }
                updateSaleStatus(tradeId, statusStr);
            }
        });
    }

    /**
     * On success, shows the server message and closes the screen without setting a result; on
     * error, shows the message and keeps the screen open.
     */
    public final void deleteOrder(String orderId, String type) {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().changeOrderStatus(activity, orderId, type, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanBase jBean) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, jBean.getMsg());
                finish();
            }
        });
    }

    /**
     * On success, sets result code 4 with an empty intent before finishing, so a caller that used
     * startByTradeForRequestCode can tell that the trade changed.
     */
    public final void updateSaleStatus(String tradeId, String type) {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().changeTradeStatus(activity, tradeId, type, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanBase jBean) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, jBean.getMsg());
                Intent data = new Intent();
                activity.setResult(4, data);
                finish();
            }
        });
    }

    /**
     * Fetches page 1 of the trade list for the same game with fixed filters, sending the trade id
     * from loadStatus as the last argument, and keeps at most three items. For example, five
     * results show the first three and keep the "more" link. Two results show both and hide the
     * link. The bottom margins are also adjusted so the content clears llAction.
     */
    public final void loadConsumerTrades(int state){ // 加载消费者公开信息
        if (isEmpty(gameId)) {
            ToastUtil.show(activity, getString(R.string.missing_game_id_parameter));
            return;
        }
        ApiClient.getInstance().getTradeList(activity, 1,
                "0", "1", "0", "0", gameId, String.valueOf(state), new ApiCallback<JBeanXiaoHaoTrade>() {

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.show(activity, msg);
                    }

                    @Override
                    public void onSuccess(JBeanXiaoHaoTrade jBean) {
                        JBeanXiaoHaoTrade.DataBean dataBean = jBean.getData();
                        if (dataBean != null) {
                            List<BeanXiaoHaoTrade> data = dataBean.getList();
                            // The server list is read without a null check; only a non-empty list
                            // shows the section.
                            if (!data.isEmpty()) {
                                llMoreConsumer.setVisibility(View.VISIBLE);
                                // subList returns a view of the first three entries of the server
                                // list rather than a copy.
                                data = data.size() > 3 ? data.subList(0, 3) : data;
                                buyAdapter.addItems(data, true);
                                if (data.size() < 3) {
                                    tvMoreConsumer.setVisibility(View.GONE);
                                    // When the action bar is on screen, the margin is its height
                                    // plus 10dp, otherwise a fixed 60dp. For example, a 150px bar
                                    // at 3x density gives 180px.
                                    int actionShown = llAction.isShown() ? llAction.getHeight() + DensityUtils.dp2px(10) : DensityUtils.dp2px(60);
                                    setMargins(recyclerView, 0, 0, 0, actionShown);
                                }
                            } // data end

                            else {
                                llMoreConsumer.setVisibility(View.GONE);
                            }

                            // With no consumer section, the game card takes the bottom margin
                            // instead, with 10dp side margins.
                            if (llMoreConsumer.getVisibility() == View.GONE) {
                                int actionShown = llAction.isShown() ? llAction.getHeight() + DensityUtils.dp2px(10) : DensityUtils.dp2px(60);
                                setMargins(cardView, DensityUtils.dp2px(10), 0, DensityUtils.dp2px(10), actionShown);
                            }

                            // Clears the bottom margin that loadStatus gave the scroll view
                            // earlier, since the card or list margins now provide the space.
                            setMargins(scrollView, 0, 0, 0, 0);
                        }
                    }
                });
    }


    /**
     * Only creates the adapter; setupImages later supplies its data and attaches it to the pager.
     */
    public final void initPagerAdapter(){
        imageAdapter = new TradeImageViewPagerAdapter();
    }

    /**
     * Asks the server for share info of type "3" for the current trade id and copies the returned
     * link; errors are silently ignored. getTradeId also refreshes the ownership flags as a side
     * effect.
     */
    public final void shareOrder(){ // 分享
        String type = "3";
        String id = String.valueOf(getTradeId());
        ApiClient.getInstance().getShareInfo(activity, type, id, new ApiCallback<JBeanShareInfo>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(JBeanShareInfo jBean) {
                ShareHelper.copyShareLink(activity, jBean.getData().getShareInfo());
            }
        });
    }

    /**
     * Requests the opposite of the current selected state, using type "5" to match
     * loadCollectionStatus. The icon changes only from the server's reply, where status 1 means
     * selected. A logged-out user is sent to login first.
     */
    public final void toggleCollection() {
        if (!UserManager2.getInstance().isLoggedIn()){
            LoginActivity.startForResult(activity);
            return;
        }
        String type = String.valueOf(5);
        String id = String.valueOf(getTradeId());
        boolean status = !ivCollection.isSelected();
        ApiClient.getInstance().collectResource(type, id,
                status, activity, new ApiCallback<JBeanGameStars>() {
                    @Override
                    public void onError(int code, String msg) {
                        LoadingDialog.dismissProgressDialog();
                    }
                    @Override
                    public void onSuccess(JBeanGameStars o) {
                        ivCollection.setSelected(o.getData().getStatus() == 1);
                        ToastUtil.show(activity, o.getMsg());
                    }
                });
    }
    /**
     * Also runs from onActivityResult for request code 1001, so returning from there reloads the
     * buttons.
     */
    public final void refreshStatus() {
        int tradeId = getTradeId();
        loadStatus(tradeId);
    }
    /**
     * Returns the snapshot's trade id for orders, or the trade's own id, and -1 when neither is
     * available. Each call also sets isOrderOwner or isTradeOwner from the current user id. When
     * no user id exists, the flags keep their previous values.
     */
    public final int getTradeId() { // 获取id
        int tradeId = -1;
        String myId = UserManager2.getInstance().getUserId();
        if (orderBean != null) { // 订单详情
            if (!isEmpty(myId)) {
                isOrderOwner = myId.equals(String.valueOf(orderBean.getMemId()));
            }
            BeanTradeSnapShot ts = orderBean.getTradeSnapshot();
            if (ts != null) {
                tradeId = ts.getTradeId();
            }
        } else if (tradeBean != null) { // 售卖详情
            if (!isEmpty(myId)) {
                isTradeOwner = myId.equals(String.valueOf(tradeBean.getMemId()));
            }
            tradeId = tradeBean.getId();
        }

        return tradeId;
    }

    /**
     * On error, the action bar becomes INVISIBLE, so it keeps its space but shows nothing. On
     * success with a status, the bar is shown and applyStatus sets the buttons. Then the scroll
     * view gets a bottom margin, and the consumer list and collection state load. A missing data
     * or status object changes nothing.
     */
    public final void loadStatus(int tradeId){ // 请求订单或售卖的状态
        String tId = String.valueOf(tradeId);
        ApiClient.getInstance().getTradeStatus(activity, tId, new ApiCallback<JBeanXiaoHaoStatus>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(activity, msg);
                if (llAction != null) {
                    llAction.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onSuccess(JBeanXiaoHaoStatus jBean) {
                JBeanXiaoHaoStatus.DataBean data = jBean.getData();
                if (data != null) {
                    BeanStatus status = data.getStatusInfo();
                    if (status != null) {
                        llAction.setVisibility(View.VISIBLE);
                        applyStatus(status);

                        // getHeight returns the size from the last layout pass, not a size
                        // measured after the visibility change just made.
                        int bottom = llAction.getHeight();
                        setMargins(scrollView, 0, 0, 0, bottom);
                        // 加载更多消费者信息
                        loadConsumerTrades(tradeId);
                        // 加载收藏状态
                        loadCollectionStatus();
                    } // status end
                } // data end
            }
        });
    }
    /**
     * Runs only for a logged-in user, with type "5" and the current trade id; errors leave the
     * icon as it is.
     */
    public final void loadCollectionStatus() { // 收藏状态
        if (UserManager2.getInstance().isLoggedIn()) {
            int type = 5;
            String typeS = String.valueOf(type);
            int tradeId = getTradeId();
            String id = String.valueOf(tradeId);
            ApiClient.getInstance().getCollectStatus(typeS, id, activity, new ApiCallback<JBeanGameStars>() {
                @Override
                public void onError(int code, String msg) {}
                @Override
                public void onSuccess(JBeanGameStars o) {
                    ivCollection.setSelected(o.getData().getCollectionStatus() == 1);
                }
            });
        }
    }

    /**
     * Builds a 5dp rounded rectangle in the given colour; Color.parseColor throws on a string it
     * cannot parse.
     */
    public final GradientDrawable createButtonBackground(String color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor(color));
        gd.setCornerRadius(DensityUtils.dp2px(5));
        return gd;
    }
    /**
     * Maps the server code, combined with the ownership flags, to the text, colour and visibility
     * of btnBuySell and btnDelete. These are the same codes that onClick later branches on. The
     * status image is shown only when its URL is non-empty.
     */
    public final void applyStatus(BeanStatus status) {
        statusCode = status.getCodeX();
        String color = status.getColor();
        if (TextUtils.isEmpty(status.getImage())) {
            ivCheck.setVisibility(View.GONE);
        } else {
            ivCheck.setVisibility(View.VISIBLE);
            ImageLoader.load(this, status.getImage(), ivCheck);
        }
        switch (statusCode) {
            // Codes 0 and 9 both show the under-review label in the server-supplied colour, with
            // no delete button.
            case 0:
            case 9:
                btnBuySell.setText(R.string.the_trumpet_is_under_review);
                btnBuySell.setBackgroundDrawable(createButtonBackground(color));
                btnDelete.setVisibility(View.GONE);
                break;

            // A non-owner sees a red audit-failed label. The trade owner sees only the grey
            // cancel-sale button, which onClick routes to confirmCancelSell.
            case 1:
                if (!isTradeOwner) { // 审核失败
                    btnBuySell.setText(R.string.audit_failed);
                    btnBuySell.setBackgroundDrawable(createButtonBackground("#FF2424"));
                    btnDelete.setVisibility(View.GONE);
                } else { // 取消售卖
                    btnBuySell.setVisibility(View.GONE);
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createButtonBackground("#A0A0A0"));
                }
                break;

            // An order owner or trade owner gets a grey delete button; anyone else sees the
            // cancelled label in the server colour.
            case 5: // 已取消
                if (isOrderOwner || isTradeOwner) { // 删除
                    btnBuySell.setVisibility(View.GONE);
                    btnDelete.setText(R.string.delete);
                    btnDelete.setBackgroundDrawable(createButtonBackground("#A0A0A0"));
                } else { // 已取消
                    btnBuySell.setText(R.string.trumpet_has_been_cancelled);
                    btnBuySell.setBackgroundDrawable(createButtonBackground(color));
                    btnDelete.setVisibility(View.GONE);
                }
                break;

            case 6: // 交易中
                btnBuySell.setText(R.string.the_trumpet_is_trading);
                btnBuySell.setBackgroundDrawable(createButtonBackground(color));
                btnDelete.setVisibility(View.GONE);
                break;

            // Only the grey sold label remains, and the collection icon is shown.
            case 7: // 已售出
                btnBuySell.setVisibility(View.GONE);
                btnDelete.setBackgroundDrawable(createButtonBackground("#A0A0A0"));
                btnDelete.setText(R.string.role_sold);
                ivCollection.setVisibility(View.VISIBLE);
                break;

            // The trade owner gets a shelf button and a cancel-sale button; others see a green
            // audit-passed label.
            case 2: // 通过
                if (isTradeOwner) { // 上架
                    btnBuySell.setText(R.string.grounding);
                    btnBuySell.setBackgroundDrawable(createButtonBackground("#FF9205"));
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createButtonBackground("#A0A0A0"));
                } else { // 审核通过
                    btnBuySell.setText(R.string.audit_successful);
                    btnBuySell.setBackgroundDrawable(createButtonBackground("#47A83A"));
                    btnDelete.setVisibility(View.GONE);
                }
                break;

            // The owner gets the off-shelf and cancel-sale buttons. For a reserved trade, a user
            // whose id differs is blocked. For example, with specifyMemId 42, a user with id "17"
            // sees the designated-only label, and a user with id "42" sees buy-now. With no
            // current user it falls to buy-now, and the click then asks for login.
            case 3: // 出售中
                if (isTradeOwner) { // 下架
                    btnBuySell.setText(R.string.off_the_shelf);
                    btnBuySell.setBackgroundDrawable(createButtonBackground("#FF9205"));
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createButtonBackground("#A0A0A0"));
                } else if (tradeBean != null && tradeBean.getSpecifyMemId() > 0) {
                    BeanUser curUser = UserManager2.getInstance().getCurrentUser();
                    if (curUser != null && !curUser.getUserId().equals(String.valueOf(tradeBean.getSpecifyMemId()))) {
                        // 指定买家，拦截
                        btnBuySell.setText(R.string.sold_to_designated_players_only);
                        btnBuySell.setBackgroundDrawable(createButtonBackground("#A0A0A0"));
                        designatedBlocked = true;
                    } else {
                        btnBuySell.setText(R.string.buy_now);
                        btnBuySell.setBackgroundDrawable(createButtonBackground("#FF9000"));
                    }
                } else { // 买
                    btnBuySell.setText(R.string.buy_now);
                    btnBuySell.setBackgroundDrawable(createButtonBackground("#FF9000"));
                }
                btnDelete.setVisibility(View.GONE);
                ivCollection.setVisibility(View.VISIBLE);
                break;

            // The owner can shelf the trade again or cancel the sale; others see only the grey
            // removed-from-shelf label.
            case 4: // 已下架
                if (isTradeOwner) { // 上架
                    btnBuySell.setText(R.string.grounding);
                    btnBuySell.setBackgroundDrawable(createButtonBackground("#FF9205"));
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createButtonBackground("#A0A0A0"));
                } else {
                    btnBuySell.setVisibility(View.GONE);
                    btnDelete.setText(R.string.removed_from_the_shelf);
                    btnDelete.setBackgroundDrawable(createButtonBackground("#A0A0A0"));
                }
                break;

            // Unknown codes hide the action bar, keeping its space, and hide the consumer section.
            default:
                llAction.setVisibility(View.INVISIBLE);
                llMoreConsumer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sizes the pager container from the cover image's aspect ratio: portrait images use width /
     * 0.79 and others width / 1.4. For example, on a 1080px screen a 600x900 image (ratio 0.67)
     * gives a height of 1367, and a 1920x1080 image gives 771. DiskCacheStrategy.ALL caches both
     * the source and the decoded result.
     */
    public final void loadCoverImage(String url){
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(activity).asBitmap()
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int sw = activity.getResources().getDisplayMetrics().widthPixels;
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        double wh = ((double) width) / height;
                        // A ratio below 1.0 tells the adapter the image is portrait; exactly 1.0
                        // counts as landscape.
                        imageAdapter.setViewLandMode(wh < 1.0);
                        double base = wh < 1.0 ? 0.79 : 1.4;
                        double maxHeight = sw / base;
                        flViewPagerLayout.getLayoutParams().width = sw;
                        flViewPagerLayout.getLayoutParams().height = (int) maxHeight;
                        flViewPagerLayout.requestLayout();
                    }
                });
    }
    /**
     * Hides the pager container when there are no images. It passes the whole bean to the adapter
     * and records whether a video exists. It then builds one indicator dot per image plus one for
     * a video, with only the first dot green.
     */
    public final void setupImages(List<String> images) { // 图片列表
        flViewPagerLayout.setVisibility(images == null || images.isEmpty() ? View.GONE : View.VISIBLE);

        if (images != null && !images.isEmpty()) {
            loadCoverImage(images.get(0));
        }

        String videoUrl = "";
        if (orderBean != null) {
            // hasVideo is set here, before any listener that reads it is attached.
            hasVideo = !isEmpty(orderBean.getVideoUrl());
            imageAdapter.setOrderData(activity, orderBean);
            videoUrl = orderBean.getVideoUrl();
        } else if (tradeBean != null) {
            hasVideo = !isEmpty(tradeBean.getVideoUrl());
            imageAdapter.setTradeData(activity, tradeBean);
            videoUrl = tradeBean.getVideoUrl();
        }

        // A null list still gives a limit of 1; an empty list gives 0, which ViewPager raises to
        // its minimum of 1.
        int viewSize = images == null ? 1 : images.size();
        viewPager.setOffscreenPageLimit(viewSize);
        viewPager.setAdapter(imageAdapter);

        // 指示器
        if (images != null && !images.isEmpty()) {
            indicator.removeAllViews();
            viewSize = images.size();
            // A video adds an extra page, so three images plus a video give four dots.
            if (!TextUtils.isEmpty(videoUrl)) {
                ++viewSize;
            }
            for (int i = 0; i < viewSize; i++) {
                ImageView iv = new ImageView(activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        DensityUtils.dp2px(15), DensityUtils.dp2px(15));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setBackgroundResource(i == 0 ? R.mipmap.ic_green : R.mipmap.ic_white);
                iv.setLayoutParams(lp);
                indicator.addView(iv);
            }
        }

        // A new listener is added on every call; initView calls this once per bean path.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.e("--->", "i:" + i + ",v:" + v + ",i1:" + i1);
            }

            // Repaints the dots so only the selected one is green. With a video, leaving page 0
            // pauses it and returning resumes it, unless the user paused it. The indicator hides
            // on page 0 only while indicatorHidden is set.
            @Override
            public void onPageSelected(int i) {
                int childCount = indicator.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    indicator.getChildAt(j).setBackgroundResource(
                            j == i ? R.mipmap.ic_green : R.mipmap.ic_white);
                }
                if (hasVideo) {
                    toggleVideoPlayback(viewPager.getCurrentItem() != 0);
                    indicator.setVisibility(indicatorHidden && viewPager.getCurrentItem() == 0 ?
                            View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
    /**
     * Holds the state that JCVideoPlayerHM.setVideoPause receives and returns across onPause and
     * onResume.
     */
    public boolean videoPaused = false;
    /**
     * Acts on the shared JCMediaManager player only while media is not released, and swallows any
     * exception from it. Resuming is skipped when the adapter's player reports a user pause, so
     * scrolling and paging never override the user's choice.
     */
    public final void toggleVideoPlayback(boolean toPause) {
        if (toPause) {
            try {
                if (!JCVideoPlayerHM.isMediaReleased()
                        && JCMediaManager.instance().mediaPlayer != null
                        && JCMediaManager.instance().mediaPlayer.isPlaying()) {
                    JCMediaManager.instance().mediaPlayer.pause();
                }
            } catch (Exception ignored) { }
        } else {
            if (imageAdapter.getVideoPlayer() != null && imageAdapter.getVideoPlayer().isUserPause()) {
                 return;
            }
            try {
                if (!JCVideoPlayerHM.isMediaReleased()
                        && JCMediaManager.instance().mediaPlayer != null
                        && !JCMediaManager.instance().mediaPlayer.isPlaying()) {
                    JCMediaManager.instance().mediaPlayer.start();
                }
            } catch (Exception ignored) { }
        }
    }

    /**
     * Skips null entries and drops the trailing slash; for example, [A, null, B] gives "A/B", and
     * a null or empty list gives "".
     */
    public final String joinPlatformNames(List<BeanPlatform> platformList) {
        if (platformList == null || platformList.isEmpty()) return "";
        StringBuilder names = new StringBuilder();
        int size = platformList.size();
        for (int i = 0; i < size; i++) {
            BeanPlatform beanPlatform = platformList.get(i);
            if (beanPlatform != null) {
                names.append(beanPlatform.getName()).append("/");
            }
        }
        names.deleteCharAt(names.length() - 1);
        return names.toString();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes false on pause and true on resume, storing the returned state for the next call.
        videoPaused = JCVideoPlayerHM.setVideoPause(false, videoPaused);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPaused = JCVideoPlayerHM.setVideoPause(true, videoPaused);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video player on destroy so the shared media player does not keep playing
        // after the screen is gone.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 reloads the status; other results are ignored here.
        if (requestCode == 1001) {
            refreshStatus();
        }
    }

    /**
     * When the player has switched to sensor landscape, back restores portrait and clears the
     * translucent navigation flag. If a fullscreen player view is present, back removes it and
     * consumes the press. Without that view, the orientation is still reset and back goes on
     * normally.
     */
    @Override
    public void onBackPressed() {
        // 全屏播放时，返回键先退出全屏
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup vp = findViewById(android.R.id.content);
            // 全屏播放器视图的 id
            View fullscreenView = findViewById(JCVideoPlayer.FULLSCREEN_ID);
            if (fullscreenView != null) {
                vp.removeView(fullscreenView);
                JCVideoPlayer.backPress();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Fast repeat clicks are dropped. Buy and delete need a logged-in user and branch on
     * statusCode and ownership. For delete, code 5 sends owners to deletion, while codes 1 to 4
     * remove an order or cancel a trade's sale. For buy, code 3 lets the owner take the trade off
     * the shelf and others buy, and codes 2 and 4 let the owner shelf it. Non-owners get no delete
     * action.
     */
    @OnClick({R.id.ivBack, R.id.ivKefu, R.id.cardView, R.id.ivShare, R.id.ivCollection, R.id.ivQuestion, R.id.btnDelete, R.id.btnBuySell, R.id.tvMore, R.id.tvMoreConsumer})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.ivKefu:
                ServiceCenterActivity.start(activity);
                break;

            case R.id.btnDelete:
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(activity);
                    return;
                }
                switch (statusCode) {
                    case 5: // 已取消,删除 判断用户身份,订单 or 交易
                        if (isOrderOwner) {
                            confirmOffShelfOrder();
                        } else if (isTradeOwner){ // 删除
                            confirmCancelTrade();
                        }
                        break;

                    case 1: // 审核失败
                    case 2: // 审核通过
                    case 3: // 出售中
                    case 4: // 已下架
                        if (isOrderOwner) { // 移除
                            confirmRemoveOrder();
                        } else if (isTradeOwner){ // 取消售卖
                            confirmCancelSell();
                        }
                        break;
                }
                break;

            case R.id.btnBuySell:
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(activity);
                    return;
                }
                switch (statusCode) {
                    case 3: // 出售中 购买
                        // The seller's confirmation sets the trade to status 4 through
                        // updateSaleStatus.
                        if (isTradeOwner) { // 卖方
                            TradeSoldOutDialog tradeSoldOutDialog = new TradeSoldOutDialog(activity);
                            tradeSoldOutDialog.setUserSoldOut(new TradeSoldOutDialog.OnSoldOutListener() {
                                @Override
                                public void onConfirm(boolean confirm) {
                                    if (confirm){
                                        String tradeId = String.valueOf(tradeBean.getId());
                                        if (!isEmpty(tradeId)) {
                                            int status = 4; // 下架
                                            String statusStr = String.valueOf(status);
                                            updateSaleStatus(tradeId, statusStr);
                                        }
                                    }
                                }
                            });
                            tradeSoldOutDialog.show();
                        } else { // 买方，检查指定交易
                            // A buyer blocked by a reservation for another member gets no dialog,
                            // matching the grey label applyStatus showed.
                            if (designatedBlocked) {
                                return;
                            }
                            // A new dialog is built per click and kept in the field so
                            // createOrderAndPay can dismiss it when the order request ends.
                            buyToKnowDialog = new TradeBuyToKnowDialog(activity, platformNames);
                            buyToKnowDialog.setUserConfirmListener(buyToKnowListener)
                                    .show();
                        }
                        break;

                    case 4: // 已下架 上架
                    case 2: // 审核通过,上架
                        // Only the trade owner can shelf; confirming sets status 3, and non-owners
                        // on these codes get nothing.
                        if (isTradeOwner) {
                            String confirmMessage = getString(R.string.are_you_sure_to_go_on_the_shelf);
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String tradeId = String.valueOf(tradeBean.getId());
                                    if (isEmpty(tradeId)) {
                                        return;
                                    }
                                    int status = 3; // 出售中
                                    String statusStr = String.valueOf(status);
                                    updateSaleStatus(tradeId, statusStr);
                                }
                            };
                            DialogUtils.showConfirm(activity, confirmMessage, listener);
                        }
                        break;
                }
                break;

            case R.id.cardView: // 游戏详情
                // Opens the game detail from whichever bean is present, passing the icon view
                // along; with no game, a toast is shown instead.
                BeanGame game = null;
                if (orderBean != null) {
                    game = orderBean.getGame();
                } else if (tradeBean != null) {
                    game = tradeBean.getGame();
                }
                if (game != null) {
                    GameDetailActivity.start(activity, game, ivGameIcon);
                } else {
                    ToastUtil.show(activity, getString(R.string.parameter_is_null));
                }
                break;

            case R.id.ivQuestion:
                DialogUtils.showMessage(activity, getString(R.string.total_recharge_of_all_current_small_area_services));
                break;

            case R.id.ivCollection:
                toggleCollection();
                break;

            case R.id.ivShare:
                shareOrder();
                break;

            case R.id.tvMore:
            case R.id.tvMoreConsumer:
                // If GameTradeMainActivity is already in the stack, it is brought forward and told
                // through RxBus to switch to this game, rather than opening a second copy.
                if (StateManager.getInstance().hasActivity(GameTradeMainActivity.class)) {
                    ActivityNavigator.bringToFront(activity, GameTradeMainActivity.class);
                    RxBus.getInstance().post(new GameTradeMainActivity.SwitchGameEvent(this.game));
                } else {
                    GameTradeMainActivity.startByGameDetail(activity, this.game);
                }
                break;
        }
    }
}
