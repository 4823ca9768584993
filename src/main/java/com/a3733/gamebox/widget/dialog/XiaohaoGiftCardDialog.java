/*
 * Claims a gift card for one XiaoHaoAccountBean the user picks. initData stores the account list
 * and shows a nickname, defaulting to the first account. Tapping tvXiaohao opens AccountPopup, a
 * drop-down list under tvXiaohaoTag whose picks update selectedAccount. btnGet runs
 * receiveGiftCard, which sends the card id and account id to getCardNumber behind a loading
 * dialog. On success it shows the server message, copies the returned card password to the
 * clipboard, passes the card to cardListener and closes the dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanGetCardNumber;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.widget.GiftCodeButton;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import util.ClickUtils;
import util.DensityUtils;
import util.DialogUtils;
import util.LoadingDialog;
import util.SystemUtils;
import util.ToastUtil;

public class XiaohaoGiftCardDialog extends Dialog {

    @BindView(R.id.tvXiaohaoTag)
    TextView tvXiaohaoTag;
    @BindView(R.id.tvXiaohao)
    TextView tvXiaohao;

    public Activity activity;
    /**
     * Supplied by the constructor; only its id is sent when claiming.
     */
    public BeanCard card;
    public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accounts;
    /**
     * Unlike the coupon dialog, initData never sets this, so a popup pick survives a later
     * initData call.
     */
    public JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;
    public AccountPopup accountPopup;
    /** Given the claimed card, as the server answered it */
    public GiftCodeButton.CardListener cardListener;

    public XiaohaoGiftCardDialog(@NonNull Activity activity, BeanCard card) {
        super(activity);
        this.activity = activity;
        this.card = card;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_xiaohao_gift_card);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9);

        ButterKnife.bind(this, this);
    }

    @Override
    public void show() {
        super.show();
    }

    public final void receiveGiftCard() {
        if (selectedAccount == null) {
            ToastUtil.show(activity, "请选择游戏小号");
            return;
        }
        // The numeric id is turned into the string the request takes.
        String account = String.valueOf(selectedAccount.getId());
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(activity, "请选择游戏小号");
            return;
        }
        // Both callbacks close this loading dialog before doing anything else.
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().getCardNumber(card.getId(), account, activity, new ApiCallback<JBeanGetCardNumber>() {
            @Override
            public void onError(int code, String message) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanGetCardNumber beanGetCardNumber) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, beanGetCardNumber.getMsg());
                BeanCard beanCard = beanGetCardNumber.getData();
                // Copied whatever the reply code is. The extra message dialog below appears only
                // when the code is positive.
                SystemUtils.copyPlainText(activity, beanCard.getCardpass());
                if (cardListener != null) {
                    cardListener.onCardChanged(beanCard);
                }
                if (beanGetCardNumber.getCode() > 0) {
                    DialogUtils.showMessage(activity, "领取成功", "请在【我的-我的礼包】查看");
                }
                // Qualified so that the call closes this dialog from inside the anonymous
                // callback.
                XiaohaoGiftCardDialog.this.dismiss();
            }
        });
    }

    /**
     * Same default rule as the coupon dialog, but without a server status check.
     */
    public final void refreshAccountText() {
        if (accounts == null || accounts.isEmpty()) return;
        if (selectedAccount == null) {
            tvXiaohao.setText("请选择游戏小号");
            selectedAccount = accounts.get(0);
            tvXiaohao.setText(selectedAccount.getNickname());
            return;
        }
        tvXiaohao.setText(selectedAccount.getNickname());
    }

    /**
     * With a selection already made, this only updates the shown nickname; otherwise the first
     * account is chosen.
     */
    public void initData(List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accounts) {
        this.accounts = accounts;
        refreshAccountText();
    }

    @OnClick({R.id.btnCancel, R.id.btnGet, R.id.tvXiaohao})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) return;
        // Clicks are ignored while the popup is open, so the tap that dismisses it does not also
        // act.
        if (accountPopup != null && accountPopup.isShowing()) return;
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnGet:
                receiveGiftCard();
                break;
            case R.id.tvXiaohao:
                if (accountPopup == null) {
                    accountPopup = new AccountPopup();
                }
                accountPopup.showDropDown();
                break;
        }
    }

    public class AccountPopup extends PopupWindow {

        public ListView listView;

        public AccountPopup() {
            int[] position1 = new int[2];
            int[] position2 = new int[2];
            tvXiaohaoTag.getLocationOnScreen(position1);
            tvXiaohao.getLocationOnScreen(position2);
            // Width runs from the tag's left edge to tvXiaohao's right edge: tag at x=40,
            // tvXiaohao at x=200 and 300 px wide gives 460 px.
            setWidth(position2[0] - position1[0] + tvXiaohao.getWidth());
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setOutsideTouchable(true);

            initListView();
        }

        public final void initListView() {
            FrameLayout flLayout = new FrameLayout(activity);
            listView = new ListView(activity);
            listView.setDividerHeight(0);
            listView.setCacheColorHint(0);
            flLayout.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(flLayout);

            // position indexes accounts directly, since rows follow list order. dismiss() here
            // closes the popup only.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                selectedAccount = accounts.get(position);
                refreshAccountText();
                dismiss();
            });

            listView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    // A null list gives an empty popup.
                    return accounts == null ? 0 : accounts.size();
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    return 0;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView tv;
                    // Only new rows are styled; recycled ones get just their text reset.
                    if (convertView == null) {
                        tv = new TextView(activity);
                        tv.setBackgroundColor(0xffffffff);
                        tv.setPadding(0, 0, DensityUtils.dp2px(35.0F), 0);
                        tv.setTextColor(0xff888888);
                        tv.setTextSize(15.0F);
                        tv.setSingleLine();
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50.0F)));
                    } else {
                        tv = (TextView) convertView;
                    }
                    tv.setText(accounts.get(position).getNickname());
                    return tv;
                }
            });

            // Replaces the WRAP_CONTENT height set before initListView, showing about two 50 dp
            // rows.
            setHeight(DensityUtils.dp2px(100.0F));
        }

        public void showDropDown() {
            showAsDropDown(tvXiaohaoTag, 0, 0);
        }

    }

}
