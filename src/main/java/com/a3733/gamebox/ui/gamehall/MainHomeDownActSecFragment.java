/*
 * Shows one game's download campaign page, built from the game bean passed to newInstance, with
 * three optional sections: a daily coupon draw, a stepped task reward list and an invite reward
 * list. refresh and loadHomeData fetch the campaign info, fill the shared lists and adapters, and
 * bind the claim buttons. Every claim goes through chooseXiaoHaoAccount: login check, sub-account
 * fetch, then either a selection dialog that calls receiveCardOf or a prompt to create an account
 * in the game. After a successful claim the page reloads, so the buttons show the received state.
 * Scrolling reports a header alpha to an outside listener, and the background comes from a
 * configured colour or a palette taken from the banner image.
 */
package com.a3733.gamebox.ui.gamehall;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.ShareInfo;

import com.a3733.gamebox.bean.JBeanCardDetail;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct2Info;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.gamehall.adapter.Down2CouponAdapter;
import com.a3733.gamebox.ui.gamehall.adapter.Down2InviteAdapter;
import com.a3733.gamebox.widget.dialog.ConfirmDialog;
import com.a3733.gamebox.widget.dialog.Down2GetCouponDialog;
import com.a3733.gamebox.widget.dialog.Down2GetExpandDialog;
import com.a3733.gamebox.widget.dialog.GiftCodeClipDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoGiftSelectDialog;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;
import api.FloatBoxUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import listener.HeaderAlphaListener;
import listener.ScrollAlphaListener;

import app.common.ShareHelper;


import util.ActivityNavigator;
import util.DensityUtils;
import util.LoadingDialog;
import util.ToastUtil;

import app.service.ChannelManager;
import service.UserManager;
import app.service.UserManager2;

import image.ImageLoader;
import bus.RxBus;

/**
 * Acts as a HeaderAlphaListener: setMainHeaderViewAlpha turns the scroll position into an alpha,
 * which goes to whatever ScrollAlphaListener was set through setOnScrollListener.
 */
public class MainHomeDownActSecFragment extends BaseFragment implements HeaderAlphaListener {

    /**
     * Compared with the card type the server sends with each reward; receiveCardOf shows a code
     * dialog for 1 and a coupon dialog for 2.
     */
    public static final int CARD_TYPE_GIFT = 1;
    public static final int CARD_TYPE_COUPON = 2;
    /**
     * Container of the daily coupon section; loadHomeData shows it only when the login coupon list
     * is present.
     */
    @BindView(R.id.item1)
    View item1;
    /**
     * Container of the task section; shown whenever task info is present, even if that list is
     * empty.
     */
    @BindView(R.id.item2)
    View item2;
    /**
     * Container of the invite section; shown only when invite info is present.
     */
    @BindView(R.id.item3)
    View item3;
    @BindView(R.id.banner)
    ImageView mBanner;
    @BindView(R.id.tvTaskNum)
    TextView tvTaskNum;
    @BindView(R.id.tvTaskTitle)
    TextView tvTaskTitle;
    @BindView(R.id.tvTaskTip)
    TextView tvTaskTip;
    @BindView(R.id.ivGift)
    ImageView ivGift;
    @BindView(R.id.btnGet)
    Button btnGet;
    @BindView(R.id.ivGiftExpand)
    ImageView ivGiftExpand;
    @BindView(R.id.btnGetExpand)
    Button btnGetExpand;
    @BindView(R.id.btnInvite)
    Button btnInvite;
    @BindView(R.id.rvCouponEachDay)
    RecyclerView rvCouponEachDay;
    @BindView(R.id.rvInvite)
    RecyclerView rvInvite;
    @BindView(R.id.rvHeader)
    RelativeLayout rvHeader;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rootLayout)
    View rootLayout;

    @BindView(R.id.tvInviteTip)
    TextView tvInviteTip;
    @BindView(R.id.edgeTransparentView)
    View edgeTransparentView;
    @BindView(R.id.ivDownload)
    View ivDownload;
    @BindView(R.id.btnCj)
    Button btnCj;
    /**
     * Maps a background image URL to the gradient applyGradientBackground built from its palette.
     */
    public Map<String, Drawable> backgroundCache = new HashMap<>();

    /**
     * Filled from the tab fragment's top height inside initEdgeView's posted runnable and used as
     * the top margin of the edge view.
     */
    public int edgeTopMargin;

    /**
     * Found once in initView; when it is null, getTopHeight falls back to 0.
     */
    public MainHomeTabFragment homeTabFragment;

    /**
     * The bean is stored under the key "item" and read back by readArguments, so fragments made
     * any other way have no arguments and will fail there.
     */
    public static MainHomeDownActSecFragment newInstance(JBeanHomeDownAct.DataBean.GameListBean bean) {
        MainHomeDownActSecFragment fragment = new MainHomeDownActSecFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", bean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * View.OnScrollChangeListener only exists from API 23, so on older devices scrolling never
     * updates the header alpha.
     */
    public final void bindScrollListener() {
        if (Build.VERSION.SDK_INT >= 23) {
            scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    setMainHeaderViewAlpha();
                }
            });
        }
    }

    /**
     * Holds the login/logout subscription made in initView; onDestroyView disposes it.
     */
    public Disposable eventSubscription;

    /**
     * 从MainActivity中取出首页Tab所在的fragment
     */
    public final MainHomeTabFragment findHomeTabFragment() {
        // Returns null when the host is not MainActivity or when its first tab holds some other
        // fragment type.
        if (activity instanceof MainActivity) {
            if (null != ((MainActivity) activity).mTab1Fragment && ((MainActivity) activity).mTab1Fragment instanceof MainHomeTabFragment) {
                return (MainHomeTabFragment) ((MainActivity) activity).mTab1Fragment;
            }
        }
        return null;
    }


    /**
     * 领取礼包或代金券，并展示领取结果
     */
    public final void receiveCardOf(final Activity context, int id, final int cardType, String accountName) {
        // The loading dialog is closed in both callbacks; on error nothing else happens, so the
        // user gets no message.
        LoadingDialog.showLoading(context);
        ApiClient.getInstance().receivePrize(context, id, accountName, new ApiCallback<JBeanCardDetail>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanCardDetail jBean) {
                LoadingDialog.dismissProgressDialog();
                // Reloads after any successful response, whatever the card type, so the task and
                // coupon buttons switch to their received text and selected state.
                loadHomeData();
                if (cardType == CARD_TYPE_GIFT) {
                    //礼包类型
                    if (jBean.getData() == null || TextUtils.isEmpty(jBean.getData().getCardpass())) {
                        ToastUtil.show(context, jBean.getMsg());
                    } else {
                        Spanned spanText = jBean.getData().getCardtext();
                        String text = null;
                        if (!TextUtils.isEmpty(spanText)) {
                            // The instructions label is added only when card text exists; a null
                            // tip is passed otherwise.
                            text = context.getString(R.string.instructions) + ":" + spanText;
                        }
                        GiftCodeClipDialog dialog = new GiftCodeClipDialog(context);
                        dialog.setTip(text);
                        dialog.setCode(jBean.getData().getCardpass());
                        dialog.show();
                    }
                } else if (cardType == CARD_TYPE_COUPON) {
                    //券类型
                    if (jBean.getData() == null || TextUtils.isEmpty(jBean.getData().getMoney())) {
                        ToastUtil.show(context, jBean.getMsg());
                    } else {
                        // Marks coupon data as stale so screens that show coupons reload it.
                        UserManager.getInstance().setNeedRefreshCoupon(true);
                        Down2GetCouponDialog dialog = new Down2GetCouponDialog(context);
                        dialog.setCouponMoney(jBean.getData().getMoney());
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * Created on first use and reused for later claims; showAccountSelectDialog re-initialises it
     * each time.
     */
    public XiaohaoGiftSelectDialog giftSelectDialog;

    /**
     * Claims a reward for the current game. An account cannot be picked without login, so a
     * logged-out user is sent to the login screen and nothing is claimed. A null response, null
     * data or an empty list means there is no sub-account for this game, and the create-account
     * prompt is shown instead of the selector.
     */
    public final void chooseXiaoHaoAccount(final String gameId, final int cardId, final int cardType) {
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().getMyListByGame(activity, gameId, new ApiCallback<JBeanXiaoHaoChooseAccount>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanXiaoHaoChooseAccount jBean) {
                LoadingDialog.dismissProgressDialog();
                //获取小号列表
                boolean createAcc = false;
                if (jBean != null) {
                    JBeanXiaoHaoChooseAccount.DataBean accData = jBean.getData();
                    if (accData != null) {
                        List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> list = accData.getList();
                        if (list == null || list.isEmpty()) {
                            createAcc = true;
                        } else {
                            // Keeps the previously chosen account only if the new list still has
                            // an entry with the same id. Example: chosen id 7 and list ids [3, 7]
                            // keep id 7; list ids [3, 5] switch to id 3, the first entry.
                            if (selectedAccount != null) {
                                boolean contains = false;
                                for (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean accountBean : list) {
                                    if (accountBean.getId() == selectedAccount.getId()) {
                                        contains = true;
                                        break;
                                    }
                                }
                                if (!contains) {
                                    selectedAccount = list.get(0);
                                }
                            } else {
                                selectedAccount = list.get(0);
                            }
                            showAccountSelectDialog(list, cardId, cardType);
                        }
                    } else {
                        createAcc = true;
                    }
                } else {
                    createAcc = true;
                }

                if (createAcc) {
                    showCreateAccountDialog(gameId);
                }
            }
        });
    }

    /**
     * 加载主页数据
     */
    public final void loadHomeData() {
        // Without the game bean there is no game id to ask for, so nothing is loaded and the
        // refresh spinner stays as it was.
        if (gameBean == null){
            return;
        }
        ApiClient.getInstance().getDownActivityInfo(activity, gameBean.getId(), new ApiCallback<JBeanHomeDownAct2Info>() {
            @Override
            public void onError(int code, String msg) {
                // The spinner is stopped on both paths; on error the sections keep whatever they
                // showed before.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(final JBeanHomeDownAct2Info jBean) {
                swipeRefreshLayout.setRefreshing(false);
                if (jBean.getData() == null) {
                    // A missing data block or list returns early, leaving all three sections at
                    // their previous visibility.
                    return; //没有数据
                }
                final JBeanHomeDownAct2Info.DataBean.ListBean data = jBean.getData().getList();
                if (data == null) return;
                //今日优惠券
                if (data.getLogin() != null && data.getLogin().getInfo() != null && data.getLogin().getInfo().getCouponList() != null) {
                    // The list object is shared with couponAdapter, so it is changed in place and
                    // the adapter is notified instead of being given a new list.
                    couponList.clear();
                    couponList.addAll(data.getLogin().getInfo().getCouponList());
                    couponAdapter.notifyDataSetChanged();

                    boolean billGet = data.getLogin().getInfo().isReceive();
                    // The draw button is disabled once the daily reward is received; the text
                    // tells the user why.
                    btnCj.setEnabled(!billGet); //设置是否可以点击
                    if (billGet) {
                        btnCj.setText("已领取");
                    } else {
                        btnCj.setText("抽奖");
                    }

                    // throttleFirst lets one tap through per second, so a double tap does not
                    // start two claims.
                    RxView.clicks(btnCj).throttleFirst(1000, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    // Claims with the id and card type of the login reward itself;
                                    // the coupon list is only displayed.
                                    chooseXiaoHaoAccount(gameBean.getGameId(), data.getLogin().getInfo().getId(), data.getLogin().getInfo().getCardType());
                                }
                            });
                    item1.setVisibility(View.VISIBLE);
                } else {
                    item1.setVisibility(View.GONE);
                }

                //任务
                if (data.getTask() != null && data.getTask().getInfo() != null) {
                    final List<JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean> info = data.getTask().getInfo();

                    // Picks the first reward not yet received. If all are received, the last one
                    // is picked. Example: three rewards, first two received, gives the third; all
                    // three received also gives the third, shown as received. An empty list leaves
                    // current null, so the labels keep their old content.
                    JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean current = null;
                    for (int i = 0; i < info.size(); i++) {
                        final JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean bean = info.get(i);
                        if (bean.getIsReceive() && i != info.size() - 1) {
                            //已领取且不是最后一条奖励，则继续走
                            continue;
                        }
                        current = bean;
                        break;
                    }
                    if (current != null) {
                        // Shows the level against the total count, for example "任务2/5" when level
                        // 2 of five rewards is current.
                        tvTaskNum.setText("任务" + current.getLevel() + "/" + info.size());
                        String levelStr = current.getLevel() + " ";
                        SpannableString ss = new SpannableString(levelStr + current.getControl());
                        // Only the level number and the space after it are drawn at 20dp; the
                        // control text after them keeps the view's own size.
                        ss.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(20)), 0, levelStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvTaskTitle.setText(ss);
                        tvTaskTip.setText(data.getTask().getText());

                        ImageLoader.loadRounded(activity, current.getImg(), ivGift, 6, R.drawable.shape_place_holder);
                        ImageLoader.loadRounded(activity, current.getUpImg(), ivGiftExpand, 6, R.drawable.shape_place_holder);

                        //判断是否领取过
                        final boolean isReceive = current.getIsReceive();
                        // Selected state and text both follow the chosen reward's received flag,
                        // so a received reward looks the same on both buttons.
                        btnGet.setSelected(isReceive);
                        btnGetExpand.setSelected(isReceive);

                        if (isReceive) {
                            btnGet.setText("已领取");
                            btnGetExpand.setText("已领取");
                        } else {
                            btnGet.setText("直接领取");
                            btnGetExpand.setText("膨胀奖励");
                        }

                        // A final copy is needed because the click consumers below capture it.
                        final JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean finalCurrent = current;
                        RxView.clicks(btnGet).throttleFirst(1000, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        // A received reward opens its code for copying, if the
                                        // server sent one; otherwise the normal claim for this
                                        // reward's id starts.
                                        if (finalCurrent.getIsReceive()) {
                                            //已领取，点击时查看兑换码
                                            if (!TextUtils.isEmpty(finalCurrent.getGetCard())) {
                                                GiftCodeClipDialog dialog = new GiftCodeClipDialog(activity);
                                                dialog.setTip(null);
                                                dialog.setCode(finalCurrent.getGetCard());
                                                dialog.show();
                                            }
                                        } else {
                                            chooseXiaoHaoAccount(gameBean.getGameId(), finalCurrent.getId(), finalCurrent.getCardType());
                                        }
                                    }
                                });

                        RxView.clicks(btnGetExpand).throttleFirst(1000, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        if (finalCurrent.getIsReceive()) {
                                            //已领取，点击时查看兑换码
                                            if (!TextUtils.isEmpty(finalCurrent.getGetCard())) {
                                                GiftCodeClipDialog dialog = new GiftCodeClipDialog(activity);
                                                dialog.setTip(null);
                                                dialog.setCode(finalCurrent.getGetCard());
                                                dialog.show();
                                            }
                                        } else {
                                            // Before claiming the expanded version, a dialog
                                            // compares the normal image with the upgraded image
                                            // and amount; only confirming claims, and it uses the
                                            // upgrade id rather than the base id.
                                            Down2GetExpandDialog dialog = new Down2GetExpandDialog(activity);
                                            dialog.setContent(finalCurrent.getImg(), finalCurrent.getUpImg(), finalCurrent.getUpGold(), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    //膨胀领取
                                                    chooseXiaoHaoAccount(gameBean.getGameId(), finalCurrent.getUpId(), finalCurrent.getCardType());
                                                }
                                            });
                                            dialog.show();
                                        }
                                    }
                                });
                    }
                    item2.setVisibility(View.VISIBLE);
                } else {
                    item2.setVisibility(View.GONE);
                }

                //邀请有礼
                if (data.getInvite() != null && data.getInvite().getInfo() != null) {
                    // Filled in place because inviteAdapter holds this same list object.
                    inviteList.clear();
                    inviteList.addAll(data.getInvite().getInfo());
                    inviteAdapter.notifyDataSetChanged();
                    tvInviteTip.setText(data.getInvite().getText());

                    // The listener is set again on every load; position indexes inviteList, which
                    // matches the rows the adapter shows.
                    inviteAdapter.setOnItemBtnClickListener(new Down2InviteAdapter.OnItemBtnClickListener() {
                        @Override
                        public void onItemBtnClick(int position) {
                            final JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean bean = inviteList.get(position);
                            // A received invite reward shows its code when one exists; otherwise
                            // the claim flow starts with that reward's id and card type.
                            if (bean.getIsReceive()) {
                                //兑换啦
                                if (!TextUtils.isEmpty(bean.getGetCard())) {
                                    GiftCodeClipDialog dialog = new GiftCodeClipDialog(activity);
                                    dialog.setTip(null);
                                    dialog.setCode(bean.getGetCard());
                                    dialog.show();
                                }
                            } else {
                                chooseXiaoHaoAccount(gameBean.getGameId(), bean.getId(), bean.getCardType());
                            }
                        }
                    });
                    item3.setVisibility(View.VISIBLE);
                } else {
                    item3.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Created in initView and shared with couponAdapter; loadHomeData rewrites its contents.
     */
    public List<JBeanHomeDownAct2Info.DataBean.ListBean.LoginTaskBean.InfoBean.CouponBean> couponList;
    public Down2CouponAdapter couponAdapter;
    /**
     * Created in initView and shared with inviteAdapter; the item click handler reads from it by
     * position.
     */
    public List<JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean> inviteList;
    public Down2InviteAdapter inviteAdapter;
    /**
     * Set in readArguments; supplies the ids for loading, claiming and opening the game page, and
     * the background image and colour.
     */
    public JBeanHomeDownAct.DataBean.GameListBean gameBean;
    /**
     * Remembered across claims so the selector opens on the last account used, as long as it is
     * still in the returned list.
     */
    public JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;

    public final void initEdgeView() {
        if (edgeTransparentView != null) {
            // Posting defers the sizing until the view is attached and the message queue reaches
            // it, so the top height read from the tab fragment reflects the laid-out header.
            edgeTransparentView.post(new Runnable() {
                @Override
                public void run() {
                    edgeTopMargin = getTopHeight();
                    int imgWidth = DensityUtils.getScreenSize(activity)[0];
                    double scale = gameBean.getScale();
                    // The scale is width over height of the banner. Example: a 1080 pixel wide
                    // screen with scale 2.0 gives an edge view 540 pixels high.
                    int imgHeight = (int) (imgWidth / scale);
                    if (edgeTransparentView != null) {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) edgeTransparentView.getLayoutParams();
                        lp.setMargins(0, edgeTopMargin, 0, 0);
                        lp.height = imgHeight;
                        edgeTransparentView.setLayoutParams(lp);
                    }

                    //设置背景
                    if (gameBean != null) {
                        ImageLoader.load(activity, gameBean.getBgImg(), mBanner);

                        // A given colour string wins; Color.parseColor throws
                        // IllegalArgumentException if it cannot parse it. With no colour, the
                        // background is taken from the banner image's palette.
                        if (!isEmpty(gameBean.getBgColor())) {
                            rootLayout.setBackgroundColor(Color.parseColor(gameBean.getBgColor()));
                        } else {
                            MainHomeDownActSecFragment.this.loadBackgroundPalette();
                        }
                    }
                }
            });
        }
    }

    public final void bindClicks() {
        //点击下载
        RxView.clicks(ivDownload)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, gameBean.getGameId());
                    }
                });

        RxView.clicks(mBanner)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, gameBean.getGameId());
                    }
                });

        //生成邀请链接
        RxView.clicks(btnInvite)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The invite link carries the current user id, so it is built only after
                        // login; a logged-out tap opens login instead.
                        if (!UserManager2.getInstance().isLoggedIn()) {
                            LoginActivity.startForResult(activity);
                            return;
                        }
                        final String userId = UserManager2.getInstance().getUserId();
                        final String channel = ChannelManager.getInstance().getChannel();
                        ShareInfo shareInfo = new ShareInfo();
                        String title = getString(R.string.come_and_play_games_with_me);
                        String text = getString(R.string.share_text);
                        String imgUrl = "http://pic3.cdn-host.example/d/file/game/2016-11-21/35d4b6185ea9a5ab08e0d9dd22d95f8a.jpg";
                        shareInfo.setTitle(title);
                        shareInfo.setText(text);
                        shareInfo.setIcon(imgUrl);
                        // The referrer user id and channel are appended as query parameters to the
                        // invite registration URL; ShareHelper copies the finished link.
                        shareInfo.setUrl(FloatBoxUrls.inviteRegisterUrl() + "?referrer_user_id=" + userId + "&referrer_channel=" + channel);
                        ShareHelper.copyShareLink(activity, shareInfo);
                    }
                });
    }

    /**
     * 从图片中获取中间色，用来设置背景
     */
    public final void loadBackgroundPalette() {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Loads the banner image again as a bitmap; with full disk caching this can reuse the copy
        // cached for the banner view.
        Glide.with(activity)
                .asBitmap()
                .load(gameBean.getBgImg())
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The palette is generated asynchronously and the callback sets the
                        // background, so this method returns before any colour is applied.
                        Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(Palette palette) {
                                // 获取中间颜色
                                Palette.Swatch mutedSwatch = palette.getMutedSwatch();

                                // 如果没有中间颜色，尝试获取活力颜色
                                if (mutedSwatch == null) {
                                    mutedSwatch = palette.getVibrantSwatch();
                                }

                                // 如果仍然没有，获取调色板中的第一个颜色
                                if (mutedSwatch == null) {
                                    // Last fallback when the image has neither a muted nor a
                                    // vibrant swatch: the first swatch found. If there are no
                                    // swatches at all, the background is left unchanged.
                                    List<Palette.Swatch> swatchList = palette.getSwatches();
                                    if (swatchList != null && swatchList.size() > 0) {
                                        mutedSwatch = swatchList.get(0);
                                    }
                                }

                                if (mutedSwatch != null) {
                                    // 获取渐变颜色
                                    int alphaColor = Color.argb(0, 0, 0, 0); // 透明色
                                    int centerColor = mutedSwatch.getRgb(); // 中间颜色
                                    // The first colour is the top of the gradient and the second
                                    // the bottom, so the swatch colour fades to fully transparent
                                    // down the page.
                                    int[] colors = {centerColor, alphaColor}; // 渐变颜色

                                    // 应用渐变背景到你的UI元素
                                    applyGradientBackground(colors);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Builds a vertical gradient from colors, records it in backgroundCache under the banner image
     * URL, and applies it only if the root view is bound.
     */
    public final void applyGradientBackground(int[] colors) {
        // 创建渐变背景
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        backgroundCache.put(gameBean.getBgImg(), gd);
        // 设置到根布局上
        if (rootLayout != null) {
            rootLayout.setBackgroundDrawable(gd);
        }
    }

    /**
     * Each call refreshes the dialog's list and preselection, and replaces the listener so the
     * current card id and type are used. The account id is sent as the account name, and the
     * chosen account is remembered for the next selection.
     */
    public final void showAccountSelectDialog(List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> list, int cardId, int cardType) {
        if (giftSelectDialog == null) {
            giftSelectDialog = new XiaohaoGiftSelectDialog(activity);
        }
        giftSelectDialog.initData(list, selectedAccount);
        giftSelectDialog.setOnSelectListener(new XiaohaoGiftSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account) {
                if (account != null) {
                    selectedAccount = account;
                    //用选中的小号领取礼包
                    receiveCardOf(activity, cardId, cardType, String.valueOf(selectedAccount.getId()));
                }
            }
        });
        giftSelectDialog.show();
    }

    /**
     * Shown when the user has no sub-account for the game; confirming opens the game page to
     * download it, and cancelling only closes the dialog.
     */
    public final void showCreateAccountDialog(final String gameId) {
        //显示弹窗让用户下载游戏
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setContent("请进入游戏创建小号后再领取")
                .setConfirmText(activity.getString(R.string.download_game))
                .setCancelText(activity.getString(R.string.download_later));
        dialog.setOnClickCallback(new ConfirmDialog.OnClickCallback() {
            @Override
            public void onConfirm() {  // 下载游戏
                GameDetailActivity.start(activity, gameId);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_down_act2;
    }

    @Override
    public void readArguments() {
        // Assumes the arguments bundle exists, which holds when the fragment is made by
        // newInstance.
        Bundle arguments = getArguments();
        gameBean = (JBeanHomeDownAct.DataBean.GameListBean) arguments.getSerializable("item");
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // The lists and adapters must exist before refresh, because loadHomeData's callback clears
        // and fills them and notifies the adapters.
        ActivityNavigator.setStatusBarLightMode(activity, true);
        homeTabFragment = findHomeTabFragment();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCouponEachDay.setLayoutManager(linearLayoutManager1);
        couponList = new ArrayList<>();
        couponAdapter = new Down2CouponAdapter(couponList, activity);
        rvCouponEachDay.setAdapter(couponAdapter);

        final LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvInvite.setLayoutManager(linearLayoutManager2);
        // Nested scrolling is off because this list sits in the page's ScrollView and scrolls with
        // it.
        rvInvite.setNestedScrollingEnabled(false);
        inviteList = new ArrayList<>();
        inviteAdapter = new Down2InviteAdapter(inviteList, activity);
        rvInvite.setAdapter(inviteAdapter);
        // The edge view is sized only after homeTabFragment has been found, since its posted work
        // reads the top height from it.
        initEdgeView();
        bindClicks();
        bindScrollListener();
        refresh();

        // 监听登录和退出登录
        eventSubscription = RxBus.getInstance().toObservable(UserManager2.UserChangedEvent.class)
                .subscribe(new Consumer<UserManager2.UserChangedEvent>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull UserManager2.UserChangedEvent userChangedEvent) throws Exception {
                        refresh();
                    }
                });
    }

    /**
     * Top height reported by the home tab fragment, or 0 when this fragment is not hosted under
     * it.
     */
    public final int getTopHeight() {
        if (homeTabFragment != null) {
            return homeTabFragment.getTopHeight();
        }
        return 0;
    }

    @Override
    public void onDestroyView() {
        // Disposed before the view goes away so a later user change does not refresh a destroyed
        // view.
        RxBus.dispose(eventSubscription);
        super.onDestroyView();
    }

    /**
     * Shows the spinner by hand, because this path is also used for the first load and user
     * changes, not only for pull-to-refresh; loadHomeData's callbacks stop it.
     */
    public void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        loadHomeData();
    }

    public ScrollAlphaListener scrollListener;

    @Override
    public void setMainHeaderViewAlpha() {
        if (scrollview != null) {
            if (rvHeader != null && rvHeader.getHeight() > 0) {
                // Ratio of scroll distance to header height. Example: 150 px scrolled with a 300
                // px header gives 0.5. Past the header the value rises above 1 and is passed on
                // unchanged. A zero header height is skipped so there is no division by zero.
                float alpha = scrollview.getScrollY() * 1.0f / rvHeader.getHeight();
                if (scrollListener != null) {
                    scrollListener.onAlphaChanged(alpha);
                }
            }
        }
    }

    /**
     * Only one listener is kept; setting another replaces the first.
     */
    public void setOnScrollListener(ScrollAlphaListener listener) {
        this.scrollListener = listener;
    }
}
