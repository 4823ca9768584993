/*
 * Drives a claim-or-copy button for one gift card. refresh sets the card and styles the label by
 * its state: sold out, claimable, or already claimed when the card has a code. A throttled click
 * requires a card and a logged-in user. It then either copies an existing code through the clip
 * dialog or claims one, either directly with a preset account id or through the account-picker
 * dialog, loading the account list first when none is cached. A successful claim passes the
 * returned card to refresh and to the listener. init must supply the activity before any click,
 * since every dialog, toast and request uses it.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.GiftCodeClipDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoGiftCardDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.LoadingDialog;
import util.ToastUtil;

import app.service.UserManager2;

public class GiftCodeButton extends AppCompatTextView {

    public GiftCodeButton(Context context) {
        super(context);
        initView();
    }

    public GiftCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GiftCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void init(Activity context, CardListener listener) {
        this.activity = context;
        this.listener = listener;
    }

    /**
     * Returns quietly without a card or a preset account id. On success the returned card may be
     * null: refresh(null) then clears the card, the listener receives null, and showCodeClipDialog
     * returns early. On error only the loading dialog is closed.
     */
    public final void exchangeCode() {
        if (card == null) {
            return;
        }

        if (TextUtils.isEmpty(tipAccountId)) {
            return;
        }
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().getCardNumber(card.getId(), tipAccountId, activity, new ApiCallback<JBeanGetCardNumber>() {
            @Override
            public void onError(int e, String message) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanGetCardNumber bean) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, bean.getMsg());

                BeanCard data = bean.getData();
                GiftCodeButton.this.refresh(data);
                if (listener != null) {
                    listener.onCardChanged(data);
                }
                showCodeClipDialog();
            }
        });
    }

    /**
     * Gives the default claimable look before any refresh. The click handler reads card and
     * activity at click time, so they may be set after construction.
     */
    public final void initView() {
        setGravity(Gravity.CENTER);
        setText("领取");
        setBackgroundResource(R.drawable.shape_primary_radius_15);
        setTextColor(getResources().getColor(R.color.white));

        RxView.clicks(this).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (card == null) {
                            return;
                        }
                        if (!UserManager2.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                            return;
                        }

                        // The sold-out check is skipped in my-gift-list mode, so a card there with
                        // remain 0 still proceeds; if it already holds a code, the copy dialog
                        // opens.
                        if (card.getRemain() <= 0 && !myGiftList) {
                            ToastUtil.show(activity, "已抢完");
                        } else {
                            // 之前未领取，走领取流程
                            if (TextUtils.isEmpty(card.getCardpass())) {
                                // An account set through setTipXiaoHaoId skips the picker and
                                // claims straight away.
                                if (TextUtils.isEmpty(tipAccountId)) {
                                    if (accounts != null && !accounts.isEmpty()) {
                                        showGiftCardDialog();
                                    } else {
                                        loadAccounts();
                                    }
                                } else {
                                    exchangeCode();
                                }
                            } else {
                                // 之前已领取，复制流程
                                showCodeClipDialog();
                            }
                        }
                    }
                });
    }

    /**
     * Only reached from a click after card was checked, since card.getId() is read here. A null
     * response or data leaves accounts unchanged and shows nothing; an empty list shows a toast
     * instead of the picker.
     */
    public final void loadAccounts() {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().getMyListByCard(activity, card.getId(), new ApiCallback<JBeanXiaoHaoChooseAccount>() {
            @Override
            public void onError(int e, String message) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanXiaoHaoChooseAccount bean) {
                LoadingDialog.dismissProgressDialog();
                if (bean != null) {
                    JBeanXiaoHaoChooseAccount.DataBean data = bean.getData();
                    if (data != null) {
                        accounts = data.getList();
                        if (accounts != null && !accounts.isEmpty()) {
                            showGiftCardDialog();
                        } else {
                            ToastUtil.show(activity, "该游戏没有小号");
                        }
                    }
                }
            }
        });
    }

    public final void showCodeClipDialog() {
        if (card == null) {
            return;
        }
        // tip stays null when the card has no usage text; string concatenation turns the Spanned
        // into plain text.
        String tip = null;
        Spanned spanned = card.getCardtext();
        if (!TextUtils.isEmpty(spanned)) {
            tip = "使用说明：" + spanned;
        }
        GiftCodeClipDialog dialog = new GiftCodeClipDialog(activity);
        dialog.setTip(tip);
        dialog.setCode(card.getCardpass());
        dialog.show();
    }

    public final void showGiftCardDialog() {
        // The dialog is created once per card, and a refresh to a different card drops it.
        if (giftCardDialog == null) {
            giftCardDialog = new XiaohaoGiftCardDialog(activity, card);
            // the claimed card reaches this button and its list as exchangeCode's does
            giftCardDialog.cardListener = new CardListener() {
                @Override
                public void onCardChanged(BeanCard bean) {
                    refresh(bean);
                    if (listener != null) {
                        listener.onCardChanged(bean);
                    }
                }
            };
        }
        giftCardDialog.initData(accounts);
        giftCardDialog.show();
    }

    public boolean refresh(BeanCard card) {
        // Ids are compared as text. When there was no card, the new card is null, or the id
        // differs, the cached accounts and picker dialog are dropped so the next claim loads
        // accounts for the new card; the same card keeps them.
        if (this.card == null || card == null || !String.valueOf(this.card.getId()).equals(String.valueOf(card.getId()))) {
            accounts = null;
            giftCardDialog = null;
        }
        this.card = card;

        if (card == null) {
            return false;
        }
        // Having a code decides first, so a claimed card shows the copy look even when remain is
        // 0. Without a code, remain of 0 or less shows sold out; otherwise the card is claimable,
        // with a background chosen by classid.
        if (TextUtils.isEmpty(card.getCardpass())) {
            if (this.card.getRemain() <= 0) {
                setText("已抢完");
                setBackgroundResource(R.drawable.shape_graye4_radius15);
                setTextColor(getResources().getColor(R.color.color_9A9A9A));
            } else {
                setText("领取");
                if ("23".equals(card.getClassid())) {
                    setBackgroundResource(R.drawable.shape_gold_vip_solid_r15);
                    setTextColor(getResources().getColor(R.color.white));
                } else {
                    setBackgroundResource(R.drawable.shape_primary_radius_15);
                    setTextColor(getResources().getColor(R.color.white));
                }
            }
            // Returns true only when the card already has a code; false for null, sold-out or
            // claimable cards.
            return false;
        } else {
            setText("复制");
            setBackgroundResource(R.drawable.shape_primary_radius15_stroke);
            setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        return true;
    }

    public Activity activity;
    public XiaohaoGiftCardDialog giftCardDialog;
    public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accounts;
    public BeanCard card;
    public CardListener listener;
    /**
     * When true, clicks ignore the remaining count.
     */
    public boolean myGiftList = false;
    public String tipAccountId = null;

    public void setMyGiftList(boolean myGiftList) {
        this.myGiftList = myGiftList;
    }

    public void setTipXiaoHaoId(String tipXiaoHaoId) {
        this.tipAccountId = tipXiaoHaoId;
    }

    /**
     * Receives the card after a successful claim, from exchangeCode or from the picker dialog; it
     * can be null when the claim response has no data.
     */
    public interface CardListener {
        void onCardChanged(BeanCard bean);
    }
}
