/*
 * Lists closed-beta games. Each row shows the icon, name and recruited-member count, a stack of
 * benefit rows, and either a join button or a download area. Joining and claiming go to the server
 * through ApiClient, and after a successful join or claim the host screen is refreshed when it is
 * a ClosedBetaActivity, so rows rebind with the new state. Claiming a coupon or gift code first
 * requires login, then a per-game sub-account: the list is fetched, a remembered selection is kept
 * or replaced, and the user confirms it in a dialog, or one account is created when none exist.
 * All rows share the selected account and the selection dialog.
 */
package com.a3733.gamebox.adapter;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseActivity;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.closed_beta.JBeanClosedBetaList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.closed_beta.ClosedBetaActivity;
import com.a3733.gamebox.widget.dialog.GiftCodeClipDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoGiftSelectDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.LoadingDialog;
import util.ToastUtil;

import app.service.UserManager2;

/**
 * 内测列表Adapter
 */
public class ClosedBetaAdapter extends HMBaseAdapter<JBeanClosedBetaList.ClosedBetaBean> {

    /**
     * Kept as HMBaseActivity so dialogs and loaders can use it, and so success paths can check
     * whether it is a ClosedBetaActivity to refresh.
     */
    public HMBaseActivity activity;
    /**
     * Last chosen sub-account, shared across all rows and games; claimGift keeps it only while its
     * id appears in the list fetched for the current game.
     */
    public JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;
    /**
     * Created on first use and then reused; each showing replaces its data and listener.
     */
    public XiaohaoGiftSelectDialog giftSelectDialog;

    public ClosedBetaAdapter(HMBaseActivity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = inflate(parent, R.layout.item_closed_beta);
        return new ViewHolder(v);
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvGameMember)
        TextView tvGameMember;
        @BindView(R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.btn)
        Button btn;
        @BindView(R.id.downloadBtn)
        DownloadButton downloadBtn;
        @BindView(R.id.rvDownloadBtn)
        RelativeLayout rvDownloadBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding; a missing view id throws
            // here.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final JBeanClosedBetaList.ClosedBetaBean bean = ClosedBetaAdapter.this.getItem(position);
            if (bean == null) return;

            if(bean.getGameInfo() != null) {
                // The download button and icon are set only when game info exists.
                downloadBtn.init(activity, bean.getGameInfo());

                String titlepic = bean.getGameInfo().getTitlepic();
                ImageLoader.loadRounded(activity, titlepic, ivGameIcon,
                        8f, R.drawable.shape_place_holder);
            }

            tvGameName.setText(bean.getGameName());
            // The count is wrapped in an HTML font tag so Html.fromHtml renders it in orange; for
            // example, a count of 12 appears as a highlighted 12 after the label.
            tvGameMember.setText(Html.fromHtml("已招募内测员：<font color=#FF4D00>" +
                    bean.getTestMemCount() +
                    "</font>"));

            // Holders are recycled, so benefit views from an earlier item are cleared before this
            // item's coupon, gift and privilege rows are added, in that order.
            llContent.removeAllViews();
            if (bean.getCouponInfo() != null) {
                // The coupon row counts as done once the coupon is taken, and because it is not a
                // gift, a taken coupon gives a disabled button with the obtained label.
                llContent.addView(createWealItem("内测专属代金券",
                        Html.fromHtml(bean.getCouponInfo().getSum() + "元代金券"),
                        false,
                        R.mipmap.ic_closed_beta_coupon,
                        bean.getCouponInfo().isTake(),
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Non-members only get a prompt; members claim with the closed-beta id and
                        // isJoin true, a path that ends in joinClosedBeta.
                        if (!bean.isTest()) {
                            ToastUtil.show(activity, "加入内测员即可领取专属福利哦~");
                        } else {
                            claimGift(bean.getGameId(), bean.getId(), true);
                        }
                    }
                }));
            }
            if (bean.getCardsInfo() != null) {
                for (final BeanCard card : bean.getCardsInfo()) {
                    // One row per card; a card counts as claimed once it carries a code, so its
                    // button stays enabled and shows the copy label.
                    llContent.addView(createWealItem("内测礼包",
                            card.getCardbody(),
                            true,
                            R.mipmap.ic_closed_beta_gift,
                            !TextUtils.isEmpty(card.getCardpass()),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!bean.isTest()) {
                                        ToastUtil.show(activity, "加入内测员即可领取专属福利哦~");
                                    } else {
                                        // Without a code, the card is claimed with its own id and
                                        // isJoin false, ending in receiveGiftCode; with a code,
                                        // the existing one is shown for copying and no server call
                                        // is made.
                                        if (TextUtils.isEmpty(card.getCardpass())) {
                                            claimGift(bean.getGameId(), card.getId(), false);
                                        } else {
                                            showGiftCode(card);
                                        }
                                    }
                                }
                            }));
                }
            }
            if (!TextUtils.isEmpty(bean.getPrivilege())) {
                // For the privilege row, done means the user is already a member, so members see a
                // disabled obtained button and only non-members get the click prompt.
                llContent.addView(createWealItem("线上特权",
                        Html.fromHtml(bean.getPrivilege()),
                        false,
                        R.mipmap.ic_closed_beta_tequan,
                        bean.isTest(),
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!bean.isTest()) {
                            ToastUtil.show(activity, "加入内测员即可领取专属福利哦~");
                        }
                    }
                }));
            }

            // Members see the download area. Others see the join button, which is disabled with
            // the full label once the recruited count reaches the capacity, for example 50 of 50.
            if(bean.isTest()) {
                rvDownloadBtn.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
            }else {
                rvDownloadBtn.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);

                if(bean.getTestMemCount() >= bean.getLoad()) {
                    btn.setText("人员已满");
                    btn.setEnabled(false);
                }else {
                    btn.setText("加入内测员");
                    btn.setEnabled(true);
                }
            }

            // throttleFirst passes the first tap and drops further taps within the next 500 ms, so
            // a double tap sends one join request.
            RxView.clicks(btn)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ApiClient.getInstance().participateTest(
                                    activity, bean.getId(),
                                    new ApiCallback<JBeanBase>() {
                                        @Override
                                        public void onError(int statusCode, String errMsg) {
                                            LoadingDialog.dismissProgressDialog();
                                        }

                                        @Override
                                        public void onSuccess(JBeanBase bean) {
                                            LoadingDialog.dismissProgressDialog();

                                            ToastUtil.show(activity, bean.getMsg());

                                            // The refresh reloads the list so this row rebinds
                                            // with its new member state.
                                            if(activity instanceof ClosedBetaActivity) {
                                                ((ClosedBetaActivity)activity).onRefresh();
                                            }
                                        }
                                    });
                        }
                    });
        }

        /**
         * 创建福利项
         */
        public final View createWealItem(String title,
                                    Spanned content,
                                    boolean isGift,
                                    int resIcon,
                                    boolean isLingquDone,
                                    View.OnClickListener l) {
            // Inflated against llContent without attaching, so the row gets layout params from
            // that parent; the caller adds it.
            View v = LayoutInflater.from(ClosedBetaAdapter.this.activity)
                    .inflate(R.layout.item_closed_beta_weal, llContent, false);
            TextView tvTitle = v.findViewById(R.id.tvTitle);
            TextView tvContent = v.findViewById(R.id.tvContent);
            ImageView ivIcon = v.findViewById(R.id.ivIcon);
            TextView btn = v.findViewById(R.id.btn);

            tvTitle.setText(title);
            tvContent.setText(content);
            ivIcon.setImageResource(resIcon);
            // Enabled unless the benefit is done and not a gift. Not done gives the claim label,
            // enabled; a done gift gives the copy label, enabled; a done non-gift gives the
            // obtained label, disabled.
            btn.setEnabled(!isLingquDone || isGift);
            btn.setText(isLingquDone ? (isGift ? "复制" : "已获得") : "领取");
            btn.setOnClickListener(l);
            return v;
        }
    }

    /**
     * 没有可用小号时先创建一个小号，再用它领取
     * @param gameId 游戏ID
     * @param id 内测或礼包ID
     * @param isJoin true 领取代金券，false 领取礼包码
     */
    public final void fetchAccountForGift(String gameId, final String id, final boolean isJoin) {
        // Creates a sub-account for the game under a fixed name and claims with the first account
        // in the returned list; a missing or empty list ends the flow with no further call.
        ApiClient.getInstance().createXiaohao(activity, "小号1", gameId, new ApiCallback<JBeanXiaoHaoChooseAccount>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(JBeanXiaoHaoChooseAccount chooseAccount) {
                if(chooseAccount == null || chooseAccount.getData() == null || chooseAccount.getData().getList() == null || chooseAccount.getData().getList().isEmpty()) {
                    return;
                }
                // Stored as the shared selection so a later claimGift for this game can preselect
                // it.
                selectedAccount = chooseAccount.getData().getList().get(0);
                if(isJoin) {
                    joinClosedBeta(id, String.valueOf(selectedAccount.getId()));
                }
                else {
                    receiveGiftCode(id, String.valueOf(selectedAccount.getId()));
                }
            }
        });
    }

    /**
     * Claims the closed-beta coupon for the given sub-account id through getTextCoupon. The
     * loading dialog shown here is dismissed on both outcomes, and on success the server message
     * is toasted and the list refreshed.
     */
    public final void joinClosedBeta(String id, String accId) {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().getTextCoupon(activity, id, accId, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int statusCode, String errMsg) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanBase bean) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, bean.getMsg());

                if (activity instanceof ClosedBetaActivity) {
                    ((ClosedBetaActivity) activity).onRefresh();
                }
            }
        });
    }

    /**
     * Requests a gift code for the card id and account. On success the returned card is shown in
     * the copy dialog before the list refreshes, after which the row shows the copy label.
     */
    public final void receiveGiftCode(String id, String accId) {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().getCardNumber(id, accId, activity, new ApiCallback<JBeanGetCardNumber>() {
            @Override
            public void onError(int statusCode, String errMsg) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanGetCardNumber bean) {
                LoadingDialog.dismissProgressDialog();

                showGiftCode(bean.getData());

                if (activity instanceof ClosedBetaActivity) {
                    ((ClosedBetaActivity) activity).onRefresh();
                }
            }
        });
    }

    /**
     * 领取代金券或礼包
     * @param isJoin true 领取代金券，false 领取礼包码
     */
    public final void claimGift(String gameId,
                           final String id,
                           final boolean isJoin) {
        // When not logged in, this opens login and stops, so the claim is not resumed
        // automatically afterwards.
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }

        LoadingDialog.showLoading(activity);
        // Fetches this game's sub-accounts; the loading dialog covers only this request.
        ApiClient.getInstance().getMyListByGame(activity,
                gameId,
                new ApiCallback<JBeanXiaoHaoChooseAccount>() {
                    @Override
                    public void onError(int i, String s) {
                        LoadingDialog.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(JBeanXiaoHaoChooseAccount beanXiaoHaoChooseAccount) {
                        LoadingDialog.dismissProgressDialog();
                        // The do/while(false) acts as a breakable block: any null data or an empty
                        // list breaks out to fetchAccountForGift, while a usable list shows the
                        // selection dialog and returns.
                        do {
                            if(beanXiaoHaoChooseAccount == null)break;
                            if(beanXiaoHaoChooseAccount.getData() == null)break;
                            List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> list = beanXiaoHaoChooseAccount.getData().getList();
                            if(list == null || list.isEmpty()) break;

                            // The remembered account is kept only if its id is in this game's
                            // list; for example, a selection made for another game is not found,
                            // so the first account becomes preselected.
                            if(selectedAccount != null) {
                                boolean isExisted = false;
                                for (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean accountBean : list) {
                                    if (accountBean.getId() == selectedAccount.getId()) {
                                        isExisted = true;
                                        break;
                                    }
                                }
                                if (!isExisted) {
                                    selectedAccount = list.get(0);
                                }
                            }else {
                                selectedAccount = list.get(0);
                            }
                            showAccountSelectDialog(list, id, isJoin);
                            return;
                        }while (false);
                        fetchAccountForGift(gameId, id, isJoin);
                    }
                });
    }

    /**
     * 展示小号选择弹框
     */
    public final void showAccountSelectDialog(List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accountBeanList,
                                         final String id,
                                         final boolean isJoin) {
        // The dialog is built once, and its data and listener are reset on every call so the
        // current id and isJoin are used.
        if(giftSelectDialog == null) {
            giftSelectDialog = new XiaohaoGiftSelectDialog(activity);
        }

        giftSelectDialog.initData(accountBeanList, selectedAccount);
        giftSelectDialog.setOnSelectListener(new XiaohaoGiftSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccountData) {
                // A null selection does nothing. Otherwise it becomes the shared selection and is
                // routed to the coupon or gift-code claim according to isJoin.
                if(selectedAccountData != null) {
                    selectedAccount = selectedAccountData;
                    if(isJoin) {
                        joinClosedBeta(id, String.valueOf(selectedAccount.getId()));
                    }
                    else {
                        receiveGiftCode(id, String.valueOf(selectedAccount.getId()));
                    }
                }
            }
        });
        giftSelectDialog.show();
    }

    /**
     * 展示领取的礼包码弹框
     * @param data 礼包
     */
    public final void showGiftCode(BeanCard data) {
        // Returns without a dialog when the card is null, for example a gift-code response with no
        // data.
        if(data == null) {
            return;
        }

        Spanned cardText = data.getCardtext();
        String tip = null;
        // The usage tip is added only for non-empty card text; otherwise the dialog gets a null
        // tip.
        if (!TextUtils.isEmpty(cardText)) {
            tip = "使用说明：" + cardText;
        }
        GiftCodeClipDialog dialog = new GiftCodeClipDialog(activity);
        dialog.setTip(tip);
        dialog.setCode(data.getCardpass());
        dialog.show();
    }
}
