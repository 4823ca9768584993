/*
 * Shows the detail page of one small-account listing, opened either from a buyer's order
 * (BeanXiaoHaoOrder) or from a sale listing (BeanXiaoHaoTrade), and lets the viewer buy, relist,
 * take down, cancel, delete, collect or share it. onCreate fills the static fields from whichever
 * bean arrived, then resolveTradeId works out whether the logged-in user owns the order or the
 * listing, and the status request's callback uses those ownership flags with the server status
 * code to label and colour the two action buttons. Clicks are routed through the same statusCode
 * and ownership flags to confirmation dialogs and then to status-change or order requests, which
 * close the page on success. An image ViewPager, optionally led by a video page, is paired with a
 * dot indicator, and scrolling or paging away pauses the shared media player.
 */
package com.a3733.gamebox.tab.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.JBeanXiaoHaoCreateOrder;
import com.a3733.gamebox.bean.JBeanXiaoHaoStatus;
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




import java.util.List;

import app.common.ShareHelper;


import image.ImageLoader;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DateUtils;
import util.DensityUtils;
import util.DialogUtils;
import util.LoadingDialog;
import util.ToastUtil;

import app.service.UserManager2;

import bus.RxBus;
import core.StateManager;

public class TransactionXiaoHaoDetailActivity extends BaseActivity {

    public static final String GAME_BEAN = "game_bean";

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.ivImgPic)
    ImageView ivImgPic;
    @BindView(R.id.tvGameTitle)
    TextView tvGameTitle;
    @BindView(R.id.btnBuySell)
    TextView btnBuySell;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.flViewPagerLayout)
    FrameLayout flViewPagerLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tvXiaoHaoID)
    TextView tvXiaoHaoID;
    @BindView(R.id.tvGameArea)
    TextView tvGameArea;
    @BindView(R.id.tvGameContent)
    TextView tvGameContent;
    @BindView(R.id.tvTwoLevelPwd)
    TextView tvTwoLevelPwd;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvGoldNum)
    RadiusTextView tvGoldNum;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;
    @BindView(R.id.tvShowTime)
    TextView tvShowTime;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.ivCollection)
    TextView ivCollection;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.tvXhDays)
    TextView tvXhDays;
    @BindView(R.id.ivKefu)
    ImageView ivKefu;
    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.llAction)
    LinearLayout llAction;
    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;

    @BindView(R.id.llMoreConsumer)
    LinearLayout llMoreConsumer;
    @BindView(R.id.tvMoreConsumer)
    TextView tvMoreConsumer;

    private BeanXiaoHaoOrder orderBean;
    private BeanXiaoHaoTrade tradeBean;
    private BuyXiaoHaoAdapter buyAdapter;
    private boolean indicatorHidden;
    private String platformNames, gameId;
    private TradeBuyToKnowDialog buyToKnowDialog;
    private boolean isOrderOwner, isTradeOwner;
    private int statusCode;
    private boolean hasVideo;
    private TradeImageViewPagerAdapter imagePagerAdapter;
    private boolean videoPaused = false; // 播放器是否暂停
    private BeanGame game;

    /**
     * Applies the margins only when the view's layout params support margins; for any other params
     * type the call does nothing. Used to push the scroll view's bottom edge above the action bar.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * A null order only shows a toast and starts nothing. The extra key must match the one read in
     * readIntentExtras, or the page opens with no bean.
     */
    public static void startByOrder(Context context, BeanXiaoHaoOrder beanXiaoHaoOrder) {
        if (beanXiaoHaoOrder == null) {
            ToastUtil.show(context, "缺少参数");
            return;
        }
        Intent intent = new Intent(context, TransactionXiaoHaoDetailActivity.class);
        intent.putExtra("order_bean", beanXiaoHaoOrder);
        ActivityNavigator.start(context, intent);
    }

    /**
     * Same contract as startByOrder, but passes a sale listing under the "trade_bean" key.
     */
    public static void startByTrade(Context context, BeanXiaoHaoTrade beanXiaoHaoTrade) {
        if (beanXiaoHaoTrade == null) {
            ToastUtil.show(context, "缺少参数");
            return;
        }
        Intent intent = new Intent(context, TransactionXiaoHaoDetailActivity.class);
        intent.putExtra("trade_bean", beanXiaoHaoTrade);
        ActivityNavigator.start(context, intent);
    }

    /**
     * Starts the page for a result so the fragment receives the result code 4 that
     * requestCancelSell sets after a successful status change. The toast uses the fragment's
     * context, so the fragment should be attached.
     */
    public static void startByTradeForRequestCode(Fragment fragment, BeanXiaoHaoTrade beanXiaoHaoTrade, int requestCode) {
        Context context = fragment.getContext();
        if (beanXiaoHaoTrade == null) {
            ToastUtil.show(context, "缺少参数");
            return;
        }
        Intent intent = new Intent(context, TransactionXiaoHaoDetailActivity.class);
        intent.putExtra("trade_bean", beanXiaoHaoTrade);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_xiao_hao_detail;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // At most one of the two beans is expected; every branch in the class checks orderBean
        // first, so if both were present the order would win.
        orderBean = (BeanXiaoHaoOrder) intent.getSerializableExtra("order_bean");
        tradeBean = (BeanXiaoHaoTrade) intent.getSerializableExtra("trade_bean");
    }

    @Override
    public boolean isTransStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.setStatusBarLightMode(activity, true);

        // The status bar is made transparent by isTransStatusBar, so the root is padded down by
        // the status bar height to keep content from drawing under it.
        if (translucentStatusBar) {
            rootView.setPadding(rootView.getPaddingLeft(), DensityUtils.getStatusBarHeight(getResources()), rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        // The order matters: the pager adapter must exist before initView calls bindImages, and
        // reloadStatus runs after initView so the views it restyles are already filled.
        initViewPagerAdapter();
        initRecyclerView();
        initView();
        reloadStatus();
        initListener();
    }

    private void initViewPagerAdapter() {
        imagePagerAdapter = new TradeImageViewPagerAdapter();
    }

    private void initRecyclerView() {
        buyAdapter = new BuyXiaoHaoAdapter(activity, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(buyAdapter);
    }

    /**
     * Maps the server status code, plus the ownership flags set earlier by resolveTradeId, to the
     * text, colour and visibility of the two action buttons. For example, status 2 for the
     * listing's owner shows btnBuySell as the grounding label on orange and btnDelete as
     * cancel_a_sale on grey, while a non-owner sees audit_successful on green with btnDelete
     * hidden. Any code outside 0 to 9 with no case, such as 8, hides the whole action row.
     */
    private void applyStatusInfo(BeanStatus beanStatus) {
        statusCode = beanStatus.getCodeX();
        String colorFlag = beanStatus.getColor();
        String iconUrl = beanStatus.getImage();

        // The status icon is optional; an empty URL hides the check image instead of leaving a
        // stale one.
        if (TextUtils.isEmpty(iconUrl)) {
            ivCheck.setVisibility(View.GONE);
        } else {
            ivCheck.setVisibility(View.VISIBLE);
            ImageLoader.load(this, iconUrl, ivCheck);
        }

        switch (statusCode) {
            case 0:
            case 9:
                btnBuySell.setText(R.string.the_trumpet_is_under_review);
                // For statuses 0, 5 (non-owner) and 6 the colour comes from the server, so it must
                // be a string Color.parseColor accepts, such as "#RRGGBB", or parsing throws.
                btnBuySell.setBackgroundDrawable(createStatusBackground(colorFlag));
                btnDelete.setVisibility(View.GONE);
                break;
            case 1:
                // 对于买家来说，是小号审核失败
                if (isTradeOwner) {
                    btnBuySell.setVisibility(View.GONE);
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createStatusBackground("#A0A0A0"));
                } else {
                    btnBuySell.setText(R.string.audit_failed);
                    btnBuySell.setBackgroundDrawable(createStatusBackground("#FF2424"));
                    btnDelete.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (isTradeOwner) {
                    btnBuySell.setText(R.string.grounding);
                    btnBuySell.setBackgroundDrawable(createStatusBackground("#FF9205"));
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createStatusBackground("#A0A0A0"));
                } else {
                    btnBuySell.setText(R.string.audit_successful);
                    btnBuySell.setBackgroundDrawable(createStatusBackground("#47A83A"));
                    btnDelete.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (isTradeOwner) {
                    btnBuySell.setText(R.string.off_the_shelf);
                    btnBuySell.setBackgroundDrawable(createStatusBackground("#FF9205"));
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createStatusBackground("#A0A0A0"));
                } else {
                    btnBuySell.setText(R.string.buy_now);
                    btnBuySell.setBackgroundDrawable(createStatusBackground("#FF9000"));
                    btnDelete.setVisibility(View.GONE);
                    ivCollection.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                if (isTradeOwner) {
                    btnBuySell.setText(R.string.grounding);
                    btnBuySell.setBackgroundDrawable(createStatusBackground("#FF9205"));
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createStatusBackground("#A0A0A0"));
                } else {
                    btnBuySell.setVisibility(View.GONE);
                    btnDelete.setText(R.string.removed_from_the_shelf);
                    btnDelete.setBackgroundDrawable(createStatusBackground("#A0A0A0"));
                }
                break;
            case 5:
                //买家或卖家查看自己的订单或者发布
                if (isOrderOwner || isTradeOwner) {
                    btnBuySell.setVisibility(View.GONE);
                    btnDelete.setText(R.string.delete);
                    btnDelete.setBackgroundDrawable(createStatusBackground("#A0A0A0"));
                } else {
                    btnBuySell.setText(R.string.trumpet_has_been_cancelled);
                    btnBuySell.setBackgroundDrawable(createStatusBackground(colorFlag));
                    btnDelete.setVisibility(View.GONE);
                }
                break;
            case 6:
                btnBuySell.setText(R.string.the_trumpet_is_trading);
                btnBuySell.setBackgroundDrawable(createStatusBackground(colorFlag));
                btnDelete.setVisibility(View.GONE);
                break;
            // Shown identically to every viewer, owner or not.
            case 7:
                btnBuySell.setVisibility(View.GONE);
                btnDelete.setBackgroundDrawable(createStatusBackground("#A0A0A0"));
                btnDelete.setText(R.string.role_sold);
                ivCollection.setVisibility(View.VISIBLE);
                break;
            default:
                llAction.setVisibility(View.INVISIBLE);
                llMoreConsumer.setVisibility(View.GONE);
                break;
        }
    }

    // 创建shape drawable drawable
    private GradientDrawable createStatusBackground(String colorStr) {
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor(colorStr));
        gd.setCornerRadius(DensityUtils.dp2px(5));
        return gd;
    }

    /**
     * Re-running resolveTradeId here also refreshes the ownership flags, which matters when the
     * logged-in user may have changed since the last load.
     */
    private void reloadStatus() {
        loadStatusInfo(resolveTradeId());
    }

    /**
     * A tradeId of -1 is still sent when no id could be resolved; the server's answer decides what
     * happens.
     */
    private void loadStatusInfo(int tradeId) {
        ApiClient.getInstance().getTradeStatus(activity, String.valueOf(tradeId), new ApiCallback<JBeanXiaoHaoStatus>() {

            @Override
            public void onError(int errorCode, String message) {
                ToastUtil.show(activity, message);
                // The view is null-checked because the callback can arrive after the views are
                // gone; on error the action row stays hidden so no button acts on an unknown
                // status.
                if (llAction != null) {
                    llAction.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onSuccess(JBeanXiaoHaoStatus response) {
                JBeanXiaoHaoStatus.DataBean dataBean = response.getData();
                // A response missing data or status info returns silently, leaving the action row
                // as it was.
                if (dataBean == null) {
                    return;
                }

                BeanStatus beanStatus = dataBean.getStatusInfo();
                if (beanStatus == null) {
                    return;
                }
                llAction.setVisibility(View.VISIBLE);
                applyStatusInfo(beanStatus);
                // Gives the scroll view a bottom margin equal to the action bar's height so the
                // last content is not covered by the bar.
                TransactionXiaoHaoDetailActivity
                        .setMargins(scrollView, 0, 0, 0, llAction.getHeight());
                // The collection state is only fetched once a valid status has been shown, because
                // the collect button's visibility is set by applyStatusInfo.
                refreshCollectionStatus();
            }
        });
    }

    private void initListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Despite the variable name, the threshold is half the display width in pixels. On
                // a 1080 px wide screen, scrolling to scrollY 540 or more pauses the video, and
                // scrolling back above it resumes it.
                int screenHeight = activity.getResources().getDisplayMetrics().widthPixels;
                if (hasVideo) {
                    toggleVideoPlayback(scrollY >= screenHeight / 2);
                }
            }
        });
    }

    private void initView() {
        // Both start hidden; nothing in this class makes them visible again.
        ivKefu.setVisibility(View.INVISIBLE);
        llMoreConsumer.setVisibility(View.GONE);

        // The order branch reads its listing data from the trade snapshot stored with the order,
        // while the trade branch reads the listing directly.
        if (orderBean != null) {
            int xhId = orderBean.getXhId();
            BeanTradeSnapShot tradeSnapShot = orderBean.getTradeSnapshot();
            // An order without a snapshot has nothing to show, so the page closes at once.
            if (tradeSnapShot == null) {
                finish();
                return;
            }
            String tvDescStr = tradeSnapShot.getDesc();
            String gameArea = tradeSnapShot.getGameArea();
            String title = tradeSnapShot.getTitle();
            String secret = tradeSnapShot.getSecret();
            // The secondary password row is shown only when the listing carries one.
            if (isEmpty(secret)) {
                tvTwoLevelPwd.setVisibility(View.GONE);
            } else {
                tvTwoLevelPwd.setVisibility(View.VISIBLE);
                tvTwoLevelPwd.setText(secret);
            }

            tvXiaoHaoID.setText(String.format(getString(R.string.trumpet_id2), xhId));
            tvGameArea.setText(String.format(getString(R.string.regional_service), gameArea));
            tvGameContent.setText(title);
            if (!TextUtils.isEmpty(tvDescStr)) {
                tvDesc.setText(tvDescStr);
            } else {
                tvDesc.setVisibility(View.GONE);
            }

            game = orderBean.getGame();
            if (game != null) {
                gameId = game.getId();
                String picUrl = game.getTitlepic();
                String gameName = game.getTitle();
                tvGameTitle.setText(gameName);
                if (picUrl != null) {
                    ImageLoader.loadRounded(activity, picUrl, ivImgPic, 6, R.drawable.shape_place_holder);
                }
            }

            // A show time of 0 is displayed as not_on_the_shelf instead of a formatted epoch date;
            // the trade branch below has no such case.
            long createTime = tradeSnapShot.getShowTime();
            String price = tradeSnapShot.getPrice();
            int goldNum = orderBean.getGoldNum();
            String paySum = tradeSnapShot.getPaySum();
            String showTime = DateUtils.formatTime(createTime, DateUtils.DEFAULT_FORMAT);

            // The order snapshot's price is already a string and is shown after the currency sign
            // as it stands.
            tvPrice.setText("￥" + price);
            tvGoldNum.setText(String.format(getString(R.string.return_gold_coins), goldNum));
            // The gold-coin text is filled but the view is always hidden in both branches.
            tvGoldNum.setVisibility(View.GONE);
            tvRecharge.setText(String.format(getString(R.string.total_value), paySum));
            tvShowTime.setText(String.format(
                    getString(R.string.shelf_time_placeholder), createTime == 0 ? getString(R.string.not_on_the_shelf) : showTime));

            List<String> images = tradeSnapShot.getImages();
            bindImages(images);

            List<BeanPlatform> platforms = orderBean.getPlatforms();
            // Kept for the buy-notice dialog opened from onClick.
            platformNames = joinPlatformNames(platforms);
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
            tvXiaoHaoID.setText(String.format(getString(R.string.trumpet_id2), xhId));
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
                String picUrl = game.getTitlepic();
                String gameName = game.getTitle();
                tvGameTitle.setText(gameName);
                if (picUrl != null) {
                    ImageLoader.loadRounded(activity, picUrl, ivImgPic, 6, R.drawable.shape_place_holder);
                }
            }

            long createTime = tradeBean.getShowTime();
            // The trade price is a float, so %s prints its Java form: 12.5 shows as "￥12.5" and 10
            // as "￥10.0".
            float price = tradeBean.getPrice();
            int goldNum = tradeBean.getGoldNum();
            String paySum = tradeBean.getPaySum();
            String showTime = DateUtils.formatTime(createTime, DateUtils.DEFAULT_FORMAT);

            tvPrice.setText(String.format("￥%s", price));
            tvGoldNum.setText(String.format(getString(R.string.return_gold_coins), goldNum));
            tvGoldNum.setVisibility(View.GONE);
            tvRecharge.setText(String.format(getString(R.string.total_value), paySum));
            tvShowTime.setText(String.format(getString(R.string.shelf_time_placeholder), showTime));

            int xhDays = tradeBean.getXhDays();
            // Zero days leaves the row in its layout default state.
            if (xhDays != 0) {
                tvXhDays.setText(String.format(getString(R.string.the_trumpet_has_been_created2), xhDays));
                tvXhDays.setVisibility(View.VISIBLE);
            }

            String discount = game != null ? game.getDiscount() : null;
            if (isEmpty(discount)) {
                // INVISIBLE rather than GONE keeps the discount slot's space so the layout does
                // not shift.
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setText(discount);
                tvDiscount.setVisibility(View.VISIBLE);
            }

            List<String> images = tradeBean.getImages();
            bindImages(images);

            List<BeanPlatform> platforms = tradeBean.getPlatforms();
            platformNames = joinPlatformNames(platforms);
        }

        setMoreArrowDrawables();
    }

    /**
     * Joins the non-null platform names with "/" and drops the trailing slash. For example names A
     * and B build "A/B/", and deleting the last character gives "A/B". A null or empty list gives
     * "".
     */
    private String joinPlatformNames(List<BeanPlatform> platforms) {
        if (platforms == null || platforms.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int size = platforms.size();
        for (int i = 0; i < size; i++) {
            BeanPlatform beanPlatform = platforms.get(i);
            if (beanPlatform == null) {
                continue;
            }
            sb.append(beanPlatform.getName());
            sb.append("/");
        }
        sb.deleteCharAt(sb.length() - 1);

        return sb.toString();
    }

    private void setMoreArrowDrawables() {
        Drawable moreDrawable = getResources().getDrawable(R.mipmap.ic_arrow_right);
        // setCompoundDrawables only draws drawables with bounds set, so the arrow is sized to 8dp
        // square first; the one drawable instance is shared by both views.
        moreDrawable.setBounds(0, 0, DensityUtils.dp2px(8), DensityUtils.dp2px(8));
        tvMore.setCompoundDrawables(null, null, moreDrawable, null);
        tvMoreConsumer.setCompoundDrawables(null, null, moreDrawable, null);
    }

    /**
     * Loads the first image as a bitmap only to read its shape, then sizes the pager container to
     * full screen width and a height chosen by orientation. On a 1080 px wide screen a portrait
     * cover (width less than height) gives 1080 / 0.79 = 1367 px, and a landscape or square cover
     * gives 1080 / 1.4 = 771 px.
     */
    private void loadCoverRatio(String url) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap coverBitmap, @Nullable Transition<? super Bitmap> transition) {
                        // 屏幕宽度
                        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                        // 封面宽高比
                        double coverRatio = (double) coverBitmap.getWidth() / coverBitmap.getHeight();
                        // 竖屏
                        boolean vertical = coverRatio < 1;

                        // The portrait flag is passed to the adapter so its pages can lay out to
                        // match the container size set below.
                        imagePagerAdapter.setViewLandMode(vertical);

                        double halfWidthHeightRatio = vertical ? 0.79 : 1.4;
                        double halfHeight = screenWidth / halfWidthHeightRatio;
                        // viewPager固定宽度
                        flViewPagerLayout.getLayoutParams().width = screenWidth;
                        // 根据封面尺寸决定viewPager的高度
                        flViewPagerLayout.getLayoutParams().height = (int) (halfHeight);
                        // Editing the layout params in place does not re-measure the view on its
                        // own, so a layout pass is requested.
                        flViewPagerLayout.requestLayout();
                    }
                });
    }


    /**
     * Shows the pager only when there is at least one image, hands the whole bean to the adapter,
     * and builds one indicator dot per page. hasVideo is set here and later read by the scroll and
     * page listeners.
     */
    private void bindImages(List<String> images) {
        flViewPagerLayout.setVisibility(images != null && !images.isEmpty() ? View.VISIBLE : View.GONE);

        if (images != null && !images.isEmpty()) {
            loadCoverRatio(images.get(0));
        }

        String videoUrl = "";
        if (orderBean != null) {
            videoUrl = orderBean.getVideoUrl();
            hasVideo = !isEmpty(orderBean.getVideoUrl());
            imagePagerAdapter.setOrderData(activity, orderBean);
        } else if (tradeBean != null) {
            videoUrl = tradeBean.getVideoUrl();
            hasVideo = !isEmpty(tradeBean.getVideoUrl());
            imagePagerAdapter.setTradeData(activity, tradeBean);
        }
        if (images != null) {
            // Keeps as many pages alive on each side as there are images, so pages are not
            // destroyed and rebuilt while swiping.
            viewPager.setOffscreenPageLimit(images.size());
        }
        viewPager.setAdapter(imagePagerAdapter);

        if (images != null && !images.isEmpty()) {
            indicator.removeAllViews();
            int size = images.size();
            // 有视频的话
            if (!TextUtils.isEmpty(videoUrl)) {
                // A video adds one page, so 3 images with a video give 4 dots; without images no
                // dots are built even if a video exists.
                size += 1;
            }
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(activity);
                LinearLayout.LayoutParams params = new LinearLayout
                        .LayoutParams(DensityUtils.dp2px(15), DensityUtils.dp2px(15));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The first dot starts highlighted because the pager opens on page 0.
                imageView.setBackgroundResource(i == 0 ? R.mipmap.ic_green : R.mipmap.ic_white);
                imageView.setLayoutParams(params);
                indicator.addView(imageView);
            }
        }

        // The listener is added each time bindImages runs; in this class that is once per
        // initView.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.e("--->", "i:" + i + ",v:" + v + ",i1:" + i1);
            }

            @Override
            public void onPageSelected(int i) {
                // Highlights only the dot whose index equals the selected page.
                int childCount = indicator.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    indicator.getChildAt(j).setBackgroundResource((j == i) ? R.mipmap.ic_green : R.mipmap.ic_white);
                }
                if (hasVideo) {
                    // Any page other than 0 pauses the video and returning to page 0 resumes it.
                    toggleVideoPlayback(viewPager.getCurrentItem() != 0);
                    // On page 0 the indicator stays hidden while changeIndicator has asked for
                    // that; other pages always show it.
                    indicator.setVisibility(indicatorHidden && viewPager.getCurrentItem() == 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    @Override
    public void onBackPressed() {
        // A sensor-landscape orientation is taken as full-screen video playback: back first
        // restores portrait and the navigation bar flag, then removes the full-screen player view
        // and consumes the press.
        if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup contentView = findViewById(android.R.id.content);
            // 全屏播放时添加到内容布局中的播放器视图
            View video = findViewById(33797);
            // If no view with that id is found, the press falls through to the normal back
            // handling even though the orientation was already reset.
            if (video != null) {
                contentView.removeView(video);
                JCVideoPlayer.backPress();
                return;
            }
        }

        super.onBackPressed();
    }

    @OnClick({R.id.btnBuySell, R.id.btnDelete,
            R.id.ivKefu, R.id.ivQuestion, R.id.ivShare, R.id.ivCollection,
            R.id.tvMore, R.id.cardView, R.id.ivBack, R.id.tvMoreConsumer})
    public void onClick(View view) {
        // Repeated fast taps are dropped so a dialog or request is not opened twice.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btnBuySell:
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(activity);
                    return;
                }
                // statusCode is 0 until the first status response arrives, and 0 has no case here,
                // so the button does nothing before then.
                switch (statusCode) {
                    case 3:
                        if (isTradeOwner) {
                            // The owner of a live listing (status 3) is asked to take it down,
                            // which sends trade status 4. isTradeOwner is only set when tradeBean
                            // is present, so tradeBean is non-null here.
                            new TradeSoldOutDialog(activity)
                                    .setUserSoldOut(new TradeSoldOutDialog.OnSoldOutListener() {
                                        @Override
                                        public void onConfirm(boolean confirm) {
                                            if (confirm) {
                                                String tradeId = String.valueOf(tradeBean.getId());
                                                if (isEmpty(tradeId)) {
                                                    return;
                                                }
                                                requestCancelSell(tradeId, String.valueOf(4));
                                            }
                                        }
                                    })
                                    .show();
                        } else {
                            // A non-owner gets a buy notice listing the platform names; confirming
                            // it leads to submitOrderRequest and then createOrder, which dismisses
                            // this dialog.
                            buyToKnowDialog = new TradeBuyToKnowDialog(activity, platformNames);
                            buyToKnowDialog.setUserConfirmListener(new TradeBuyToKnowDialog.BuyToKnowListener() {
                                @Override
                                public void onConfirm(boolean value) {
                                    if (value) {
                                        submitOrderRequest();
                                    }
                                }
                            }).show();
                        }

                        break;

                    // For the owner, statuses 2 and 4 offer putting the listing on sale, which
                    // sends trade status 3; non-owners get no action.
                    case 4:
                    case 2:
                        if (isTradeOwner) {
                            String cancelHintStr = getString(R.string.are_you_sure_to_go_on_the_shelf);
                            DialogUtils.showConfirm(activity, cancelHintStr, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    String tradeId = String.valueOf(tradeBean.getId());
                                    if (isEmpty(tradeId)) {
                                        return;
                                    }

                                    requestCancelSell(tradeId, String.valueOf(3));
                                }
                            });
                        }
                        break;
                }
                break;

            case R.id.btnDelete:
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(activity);
                    return;
                }
                // Statuses 1 to 4 delete the order (order status 2) for an order owner or open the
                // cancel-sale dialog (trade status 5) for a listing owner; viewers who own neither
                // get nothing.
                switch (statusCode) {
                    case 3:
                    case 4:
                    case 2:
                    case 1:
                        if (isOrderOwner) { // 订单删除
                            confirmDeleteOrder();
                        } else if (isTradeOwner) {  // 交易取消
                            showCancelSellDialog();
                        }
                        break;
                    case 5:
                        // 买家取消订单（status = 100）
                        if (isOrderOwner) {
                            // Both owner kinds send status 100 here, but to different endpoints:
                            // the order status call for buyers and the trade status call for
                            // sellers.
                            confirmRecycleOrder();
                        } else if (isTradeOwner) {    // 卖家取消交易
                            confirmDeleteTrade();
                        }
                        break;
                }
                break;

            case R.id.ivCollection:
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(activity);
                    return;
                }
                toggleCollection();
                break;

            case R.id.ivKefu:
                ServiceCenterActivity.start(activity);
                break;

            case R.id.ivShare:
                shareGame();
                break;

            case R.id.ivQuestion:
                DialogUtils.showMessage(activity, getString(R.string.total_recharge_of_all_current_small_area_services));
                break;

            case R.id.cardView:
                // The game comes from whichever bean the page was opened with; the cover image is
                // passed along as the shared view for the transition.
                BeanGame beanGame = null;
                if (orderBean != null) {
                    beanGame = orderBean.getGame();
                } else if (tradeBean != null) {
                    beanGame = tradeBean.getGame();
                }
                if (beanGame != null) {
                    GameDetailActivity.start(activity, beanGame, ivImgPic);
                } else {
                    ToastUtil.show(activity, getString(R.string.parameter_is_null));
                }

                break;

            case R.id.tvMore:
            case R.id.tvMoreConsumer:
                // If the trade main screen is already in the activity stack it is brought forward
                // and told by event to switch to this game, instead of stacking a second copy.
                if (StateManager.getInstance().containsActivity(GameTradeMainActivity.class)) {
                    ActivityNavigator.start(activity, GameTradeMainActivity.class);
                    RxBus.getInstance().post(new GameTradeMainActivity.SwitchGameEvent(game));
                } else {
                    GameTradeMainActivity.startByGameDetail(activity, game);
                }
                break;

            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Both outcomes dismiss the loading dialog and the buy-notice dialog, so this must only run
     * after buyToKnowDialog was created.
     */
    private void createOrder(String ssId, String price) {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().createXiaohaoOrder(activity, ssId, price, new ApiCallback<JBeanXiaoHaoCreateOrder>() {
            @Override
            public void onError(int errorCode, String message) {
                LoadingDialog.dismissProgressDialog();
                buyToKnowDialog.dismiss();
            }

            @Override
            public void onSuccess(JBeanXiaoHaoCreateOrder baseBean) {
                LoadingDialog.dismissProgressDialog();
                buyToKnowDialog.dismiss();
                if (baseBean == null) {
                    return;
                }

                // This local orderBean is the create-order response and hides the field of the
                // same name inside the callback.
                JBeanXiaoHaoCreateOrder.OrderBean orderBean = baseBean.getData();
                if (orderBean == null) {
                    return;
                }

                String payUrl = orderBean.getPayUrl();
                // Without a pay URL the page stays open with no message; with one, payment opens
                // in a web view and this page closes.
                if (isEmpty(payUrl)) {
                    return;
                }

                WebViewActivity.startByXiaoHaoDetail(activity, payUrl, true);
                finish();
            }
        });
    }

    /**
     * Requests share info with type "3" and the resolved trade id, then copies the share link;
     * errors are ignored.
     */
    private void shareGame() {
        ApiClient.getInstance().getShareInfo(activity,
                "3", String.valueOf(resolveTradeId()),
                new ApiCallback<JBeanShareInfo>() {
                    @Override
                    public void onError(int errorCode, String message) {
                    }

                    @Override
                    public void onSuccess(JBeanShareInfo baseBean) {
                        ShareHelper.copyShareLink(activity, baseBean.getData().getShareInfo());
                    }
                });
    }

    /**
     * Only for logged-in users; the collect button is marked selected when the server reports
     * status 1. Type "5" is the same one toggleCollection sends.
     */
    private void refreshCollectionStatus() {
        if (UserManager2.getInstance().isLoggedIn()) {
            ApiClient.getInstance().getCollectStatus(String.valueOf(5),
                    String.valueOf(resolveTradeId()),
                    activity, new ApiCallback<JBeanGameStars>() {
                        @Override
                        public void onError(int errorCode, String message) {
                        }

                        @Override
                        public void onSuccess(JBeanGameStars baseBean) {
                            ivCollection.setSelected(baseBean.getData().getCollectionStatus() == 1);
                        }
                    });
        }
    }

    /**
     * Sends the opposite of the current selected state as the desired state, then trusts the
     * server's returned status rather than flipping locally.
     */
    private void toggleCollection() {
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }
        ApiClient.getInstance().collectResource(String.valueOf(5),
                String.valueOf(resolveTradeId()),
                !ivCollection.isSelected(), activity,
                new ApiCallback<JBeanGameStars>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        LoadingDialog.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(JBeanGameStars baseBean) {
                        ivCollection.setSelected(baseBean.getData().getStatus() == 1);
                        ToastUtil.show(activity, baseBean.getMsg());
                    }
                });
    }

    /**
     * Returns the listing id used by the status, share and collect requests, or -1 when there is
     * no bean or the order has no snapshot. As a side effect it sets the ownership flag for
     * whichever bean is present by comparing the user id to the bean's member id as strings: user
     * "42" and member 42 match. With no logged-in user the flags keep their previous values.
     */
    private int resolveTradeId() {
        String userId = UserManager2.getInstance().getUserId();
        if (orderBean != null) {
            // 操作者是当前用户
            if (!isEmpty(userId)) {
                isOrderOwner = userId.equals(String.valueOf(orderBean.getMemId()));
            }
            BeanTradeSnapShot tradeSnapshot = orderBean.getTradeSnapshot();
            if (tradeSnapshot == null) {
                return -1;
            }
            return tradeSnapshot.getTradeId();
        }

        if (tradeBean != null) {
            // 操作者是当前用户
            if (!isEmpty(userId)) {
                isTradeOwner = userId.equals(String.valueOf(tradeBean.getMemId()));
            }
            return tradeBean.getId();
        }
        return -1;
    }

    /**
     * Confirming the cancel-sale dialog sends trade status 5; cancelling does nothing.
     */
    private void showCancelSellDialog() {
        new TradeCancelSellDialog(activity).setUserCancelSell(new TradeCancelSellDialog.CancelSellListener() {
            @Override
            public void onConfirm(boolean confirm) {
                if (confirm) {
                    String tradeId = String.valueOf(tradeBean.getId());
                    if (isEmpty(tradeId)) {
                        return;
                    }

                    requestCancelSell(tradeId, String.valueOf(5));
                }
            }
        }).show();
    }


    /**
     * Sends the given order status (2 or 100 from the callers here), toasts the server message and
     * closes the page on success; unlike requestCancelSell it sets no activity result.
     */
    private void requestDeleteOrder(String orderId, String status) {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().changeOrderStatus(activity, orderId, status, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int errorCode, String message) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, message);
            }

            @Override
            public void onSuccess(JBeanBase baseBean) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, baseBean.getMsg());
                finish();
            }
        });
    }

    /**
     * Order delete and order recycle share the same warning text and differ only in the status
     * sent: 2 here, 100 in confirmRecycleOrder.
     */
    private void confirmDeleteOrder() {
        DialogUtils.showConfirm(activity, null,
                getString(R.string.it_cannot_be_restored_after_deletion),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String orderId = String.valueOf(orderBean.getOrderId());
                        if (isEmpty(orderId)) {
                            return;
                        }
                        requestDeleteOrder(orderId, "2");
                    }
                });
    }

    private void confirmRecycleOrder() {
        DialogUtils.showConfirm(activity, null,
                getString(R.string.it_cannot_be_restored_after_deletion),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String orderId = String.valueOf(orderBean.getOrderId());
                        if (isEmpty(orderId)) {
                            return;
                        }
                        requestDeleteOrder(orderId, "100");
                    }
                });
    }

    /**
     * Deletes a seller's listing by sending trade status 100 through the same call used for
     * cancelling a sale.
     */
    private void confirmDeleteTrade() {
        DialogUtils.showConfirm(activity, null,
                getString(R.string.it_cannot_be_restored_after_deletion),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String tredeId = String.valueOf(tradeBean.getId());
                        if (isEmpty(tredeId)) {
                            return;
                        }

                        String status = "100";
                        if (isEmpty(status)) {
                            return;
                        }

                        requestCancelSell(tredeId, status);
                    }
                });
    }

    /**
     * Builds the order from the listing's snapshot id and price, taken from the order snapshot or
     * from the trade bean. If the order has no snapshot, the price stays null and is still passed
     * on.
     */
    private void submitOrderRequest() {
        String ssId = null;
        String money = null;
        if (orderBean != null) {
            ssId = String.valueOf(orderBean.getSsId());
            BeanTradeSnapShot tradeSnapshot = orderBean.getTradeSnapshot();
            if (tradeSnapshot != null) {
                money = String.valueOf(tradeSnapshot.getPrice());
            }
        } else if (tradeBean != null) {
            ssId = String.valueOf(tradeBean.getSsId());
            money = String.valueOf(tradeBean.getPrice());
        }
        createOrder(ssId, money);
    }


    /**
     * Sends any trade status change, not only cancel: the callers here pass 3, 4, 5 or 100. On
     * success it sets result code 4 so a fragment that opened the page with
     * startByTradeForRequestCode can react, then closes the page.
     */
    private void requestCancelSell(String tradeId, String status) {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().changeTradeStatus(activity, tradeId, status, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int errorCode, String message) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, message);
            }

            @Override
            public void onSuccess(JBeanBase baseBean) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, baseBean.getMsg());

                Intent data = new Intent();
                activity.setResult(4, data);

                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player's media is shared, so all videos are released when the page goes away.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1001 re-resolves ownership and reloads the status, so the
        // buttons match the current user.
        if (requestCode == 1001) {
            reloadStatus();
        }
    }

    /**
     * Stores the wish so the page listener keeps the indicator hidden on page 0, and applies it at
     * once if the view exists.
     */
    public void changeIndicator(boolean gone) {
        indicatorHidden = gone;
        if (indicator != null) {
            indicator.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The helper takes the current paused flag and returns the new one, which is kept so
        // onResume can pass it back.
        videoPaused = JCVideoPlayerHM.setVideoPause(false, videoPaused);
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPaused = JCVideoPlayerHM.setVideoPause(true, videoPaused);
    }

    /**
     * true pauses the shared media player and false resumes it. Nothing happens when the media was
     * released or the player is already in the wanted state, and any exception is swallowed so a
     * player error never breaks scrolling or paging.
     */
    private void toggleVideoPlayback(boolean pause) {
        if (pause) {
            try {
                // 暂停播放器
                if (!JCVideoPlayerHM.isMediaReleased()) {
                    if (JCMediaManager.instance().mediaPlayer != null && JCMediaManager.instance().mediaPlayer.isPlaying()) {
                        JCMediaManager.instance().mediaPlayer.pause();
                    }
                }
            } catch (Exception e) {
            }
        } else {
            // 恢复播放器
            if (imagePagerAdapter.getVideoPlayer() != null && imagePagerAdapter.getVideoPlayer().isUserPause()) {
                return;
            }

            try {
                if (!JCVideoPlayerHM.isMediaReleased()) {
                    if (JCMediaManager.instance().mediaPlayer != null && !JCMediaManager.instance().mediaPlayer.isPlaying()) {
                        JCMediaManager.instance().mediaPlayer.start();
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
