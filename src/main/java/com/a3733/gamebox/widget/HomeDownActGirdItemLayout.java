/*
 * Builds a titled grid of reward cards for one game and handles claiming them. initData reads a
 * list bean, picks the title and column width from the type, and installs a TagGroup adapter that
 * makes one card per entry through createItemView. When a logged-in user taps a card's claim
 * button, the flow can pass through a coin-exchange confirmation. It then fetches the user's
 * accounts for gameId, lets the user pick one in a reused selection dialog, requests the prize and
 * switches the card to its received state. The chosen account is held in a static field, so it
 * carries over between instances.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanCardDetail;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.dialog.ConfirmDialog;
import com.a3733.gamebox.widget.dialog.GiftCodeClipDialog;
import com.a3733.gamebox.widget.dialog.XiaoHaoGiftCoinExchangeDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoGiftSelectDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import service.UserManager;
import app.service.UserManager2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;
import util.LoadingDialog;
import util.ToastUtil;

public class HomeDownActGirdItemLayout extends LinearLayout {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;

    private View rootView;
    private int itemWidth;
    /**
     * Empty until initData finds a game id, and loadAccountList does nothing while it stays empty.
     * A later bean without an id leaves the earlier id in place.
     */
    private String gameId = "";
    private List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accountList;
    /**
     * Static, so one choice is shared by every instance of this layout and outlives each call.
     * loadAccountList swaps in the first fetched account when this one is not in the latest list.
     */
    private static JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount = null;
    /**
     * Created on first use and reused afterwards. showGiftSelect reloads its data and replaces its
     * listener on every call.
     */
    private XiaohaoGiftSelectDialog giftSelectDialog;
    /**
     * Left plus right padding of tagGroup, read once in bindViews and subtracted from the screen
     * width when sizing items.
     */
    private int horizontalPadding;
    public static final int CARD_TYPE_GIFT = 1;
    public static final int CARD_TYPE_COUPON = 2;

    public HomeDownActGirdItemLayout(Context context) {
        super(context);
        bindViews();
    }

    public HomeDownActGirdItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public HomeDownActGirdItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    public void initData(final Activity activity, final int type, JBeanHomeDownActInfo.DataBean.ListBean bean) {
        // A null or finishing activity, a null bean or an empty total list hides the whole layout
        // and leaves the previous adapter in place.
        if (activity == null || activity.isFinishing() || bean == null) {
            setVisibility(GONE);
            return;
        }

        final List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> totalList = bean.getTotal();
        if (totalList == null || totalList.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // Types 1 and 2 use three columns and type 3 uses four; any other type keeps the previous
        // title and itemWidth. For example, a 1080px screen with 30px padding gives (1080 - 30 -
        // 1) / 3 = 349px. Subtracting 1 keeps columns times width below the padded width, here
        // 1047 against 1050.
        if (type == 1) {
            tvTitle.setText(activity.getString(R.string.login_recharge_gift));
            itemWidth = (getResources().getDisplayMetrics().widthPixels - horizontalPadding - 1) / 3;
        } else if (type == 2) {
            tvTitle.setText(activity.getString(R.string.gold_coin_exchange_mall));
            itemWidth = (getResources().getDisplayMetrics().widthPixels - horizontalPadding - 1) / 3;
        } else if (type == 3) {
            tvTitle.setText(R.string.fortune_members);
            itemWidth = (getResources().getDisplayMetrics().widthPixels - horizontalPadding - 1) / 4;
        }

        if (bean.getInfo() != null && !TextUtils.isEmpty(bean.getInfo().getGameId())) {
            gameId = bean.getInfo().getGameId();
        }

        // The adapter captures totalList and type from this call, so each initData replaces every
        // card.
        tagGroup.setTagAdapter(new TagGroup.TagAdapter2() {
            @Override
            public int getCount() {
                return totalList.size();
            }

            @Override
            public View getView(String desc, int position) {
                JBeanHomeDownActInfo.DataBean.ListBean.TotalBean total = totalList.get(position);
                return createItemView(activity, type, total);
            }
        });
    }

    /**
     * Stores the entry as the view's tag. Gift cards get the gold frame and every other card type
     * gets the rectangular box. The item width comes from the last initData.
     */
    private View createItemView(final Activity activity, int type, final JBeanHomeDownActInfo.DataBean.ListBean.TotalBean total) {
        View v = View.inflate(getContext(), R.layout.item_game_list_down_act_child, null);
        v.setTag(total);
        final ImageView ivGameIcon = v.findViewById(R.id.ivGameIcon);
        ImageView ivBgFrame = v.findViewById(R.id.ivBgFrame);
        final TextView tvTitle = v.findViewById(R.id.tvTitle);
        final TextView tvGet = v.findViewById(R.id.tvGet);
        TextView tvInfo = v.findViewById(R.id.tvInfo);
        if (total.getCardType() == CARD_TYPE_GIFT){
            ivBgFrame.setBackgroundResource(R.mipmap.bg_down_act_gold_frame);
        }else {
            ivBgFrame.setBackgroundResource(R.mipmap.bg_down_act_rectangular_box);
        }
        ImageLoader.loadRounded(activity, total.getImg(), ivGameIcon, 7.0F,R.mipmap.img_loader_blank);

        if (!TextUtils.isEmpty(total.getTitle())) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(total.getTitle());
        } else {
            tvTitle.setVisibility(GONE);
        }

        // 附加信息
        if (!TextUtils.isEmpty(total.getControl())) {
            tvInfo.setVisibility(VISIBLE);
            tvInfo.setText(total.getControl());
        } else {
            tvInfo.setVisibility(GONE);
        }

        // 领取按钮状态
        applyReceiveState(activity, tvGet, total);

        // The width follows the column count chosen in initData; the height wraps the content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(params);

        // 领取按钮点击事件
        RxView.clicks(tvGet).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Taps are throttled to the first one per second. A user who is not logged in is
                // sent to the login screen for a result. An already claimed card only shows a
                // toast. A card with a gold price asks for the coin exchange first, and any other
                // card goes straight to onCardTypeClick.
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(activity);
                } else {
                    if (total.getIsReceive()){ //已领取 toast提示
                        ToastUtil.show(activity, getContext().getString(R.string.you_have_already_received_this_reward));
                        return ;
                    }
                    if (total.getGold() > 0){ //兑换商城
                        showCoinExchange(activity,tvGet,total);
                    }else {
                        onCardTypeClick(activity, tvGet, total);
                    }

                }
            }
        });

        return v;
    }

    private void bindViews() {
        rootView = View.inflate(getContext(), R.layout.item_game_list_down_act, this);
        ButterKnife.bind(this, rootView);
        // Read here because tagGroup exists only after ButterKnife.bind. initData depends on this
        // value for item widths.
        horizontalPadding = tagGroup.getPaddingLeft() + tagGroup.getPaddingRight();
    }

    /**
     * Gift and coupon cards take the same path into loadAccountList; any other card type makes the
     * tap end here.
     */
    private void onCardTypeClick(Activity activity, TextView tvGet, JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean) {
        if (bean.getCardType() == CARD_TYPE_GIFT) {
            loadAccountList(activity, tvGet, bean);
        }else if (bean.getCardType() == CARD_TYPE_COUPON){
            loadAccountList(activity, tvGet, bean);
        }
    }

    private void loadAccountList(Activity activity, TextView tvGet, JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean) {
        // Without a game id the tap ends silently, before any loading dialog appears.
        if (TextUtils.isEmpty(gameId)) return;

        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().getMyListByGame(activity, gameId, new ApiCallback<JBeanXiaoHaoChooseAccount>() {
            @Override
            public void onError(int resultCode, String e) {
                // A failed request only closes the loading dialog; the card stays unchanged.
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanXiaoHaoChooseAccount account) {
                LoadingDialog.dismissProgressDialog();
                // A null response, null data or an empty account list all lead to the prompt to
                // create an account in the game first.
                if (account == null) {
                    showCreateAccountDialog(activity);
                    return;
                }

                JBeanXiaoHaoChooseAccount.DataBean data = account.getData();
                if (data == null) {
                    showCreateAccountDialog(activity);
                    return;
                }

                accountList = data.getList();
                if (accountList == null || accountList.isEmpty()) {
                    showCreateAccountDialog(activity);
                    return;
                }

                // 首次使用
                if (selectedAccount == null) {
                    // With no stored choice yet, the first fetched account becomes the default.
                    selectedAccount = accountList.get(0);
                    showGiftSelect(activity, tvGet, bean);

                } else {
                    // Matches by id. For example, a stored id 7 with fetched ids 3 and 5 finds no
                    // match and falls back to account 3.
                    boolean isInList = false;
                    for (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean accountBean : accountList) {
                        if (accountBean.getId() == selectedAccount.getId()) {
                            isInList = true;
                        }
                    }
                    // 未存在 则使用第一个
                    if (!isInList) {
                        selectedAccount = accountList.get(0);
                    }
                    showGiftSelect(activity, tvGet, bean);
                }
            }
        });
    }

    /**
     * The listener is replaced on every call, so a selection claims the card that opened the
     * dialog, not an earlier one. The chosen account also becomes the stored default for later
     * claims.
     */
    private void showGiftSelect(final Activity activity, final TextView tvGet, JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean) {
        if (giftSelectDialog == null) {
            giftSelectDialog = new XiaohaoGiftSelectDialog(activity);
        }

        giftSelectDialog.initData(accountList, selectedAccount);
        giftSelectDialog.setOnSelectListener(new XiaohaoGiftSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account) {
                if (account == null) return;
                selectedAccount = account;
                receiveGiftWithAccount(activity, tvGet, bean, String.valueOf(selectedAccount.getId()));
            }
        });
        giftSelectDialog.show();
    }

    private void showGiftCodeDialog(Activity activity, BeanCard card) {
        if (card == null) return;

        // cardText stays null when the card has no instructions. Otherwise the instructions label
        // is put in front, and string concatenation turns the Spanned into plain text.
        String cardText = null;
        Spanned ssb = card.getCardtext();
        if (!TextUtils.isEmpty(ssb)) {
            cardText = activity.getString(R.string.instructions) + ":" + ssb;

        }

        GiftCodeClipDialog dialog = new GiftCodeClipDialog(activity);
        dialog.setTip(cardText);
        dialog.setCode(card.getCardpass());
        dialog.show();
    }

    private void receiveGiftWithAccount(final Activity activity, final TextView tvGet, final JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean, String sel_xiaohao_id) {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().receivePrize(activity, bean.getId(), sel_xiaohao_id, new ApiCallback<JBeanCardDetail>() {
            @Override
            public void onSuccess(JBeanCardDetail detail) {
                LoadingDialog.dismissProgressDialog();
                // Only result code 1 changes anything; any other code just closes the loading
                // dialog.
                if (detail.getCode() == 1) {
                    // Gift cards show the returned card in GiftCodeClipDialog. Other card types
                    // toast the server message and flag coupons for refresh.
                    if (bean.getCardType() ==CARD_TYPE_GIFT) {
                        showGiftCodeDialog(activity, detail.getData());
                    }else {
                        ToastUtil.show(activity, detail.getMsg());
                        UserManager.getInstance().setNeedRefreshCoupon(true);
                    }
                    // Marking the entry received and redrawing the button makes later taps on this
                    // card stop at the already-received toast.
                    bean.setIsReceive(true);
                    applyReceiveState(activity, tvGet, bean);
                }
            }

            @Override
            public void onError(int resultCode, String msg) {
                LoadingDialog.dismissProgressDialog();
            }
        });
    }

    /**
     * There are three button states. A received card shows a grey button. An unclaimed card with a
     * gold price shows the coin cost on the large gold background: gold 50 fills
     * consume_gold_coins with 50. A free unclaimed card shows receive on the small gold
     * background. Both unclaimed states share one text colour.
     */
    private void applyReceiveState(Activity activity, TextView tvGet, JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean) {
        if (bean.getIsReceive()) {
            tvGet.setText(R.string.received);
            tvGet.setBackgroundResource(R.mipmap.bg_get_gray);
            tvGet.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            if (bean.getGold() > 0){
                tvGet.setText(String.format(activity.getString(R.string.consume_gold_coins),bean.getGold()));
                tvGet.setBackgroundResource(R.mipmap.bg_get_gold_big);
            }else {
                tvGet.setText(R.string.receive);
                tvGet.setBackgroundResource(R.mipmap.bg_get_gold);
            }
            tvGet.setTextColor(activity.getResources().getColor(R.color.color_A25707));
        }
    }
    /**
     * 显示金币兑换提示对话框
     */
    private void showCoinExchange(final Activity activity, TextView tvGet, JBeanHomeDownActInfo.DataBean.ListBean.TotalBean bean ) {
        // A new dialog is built for each tap. Only the confirm callback continues to the account
        // lookup through onCardTypeClick.
        XiaoHaoGiftCoinExchangeDialog dialog = new  XiaoHaoGiftCoinExchangeDialog(activity,bean );
        dialog.setUserConfirmListener(new  XiaoHaoGiftCoinExchangeDialog.CoinExchangeListener() {
            @Override
            public void onConfirmClicked() {
                onCardTypeClick(activity, tvGet, bean );
            }
        });
        dialog.show();
    }

    /**
     * Confirm opens the detail page for gameId; the cancel callback does nothing here.
     */
    private void showCreateAccountDialog(Activity activity) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setContent("请进入游戏创建小号后再领取")
                .setConfirmText(activity.getString(R.string.download_game))
                .setCancelText(activity.getString(R.string.download_later));
        confirmDialog.setOnClickCallback(new ConfirmDialog.OnClickCallback() {
            @Override
            public void onConfirm() {
                GameDetailActivity.start(activity, gameId);
            }

            @Override
            public void onCancel() {
            }
        });
        confirmDialog.show();
    }
}
