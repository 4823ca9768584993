/*
 * Lets the user pick one XiaoHaoAccountBean from a list for a coupon and hands the pick to an
 * OnSelectListener. initData stores the list and any current choice, then refreshAccountText shows
 * a nickname. When setCoupon has already stored a coupon, refreshAccountText also asks checkCoupon
 * whether that account can still claim it, and the reply sets btnGet's label and enabled state.
 * Tapping tvXiaohao opens AccountPopup, a drop-down list under tvXiaohaoTag; a pick there writes
 * selectedAccount and runs refreshAccountText again. btnGet runs confirmSelection. Call setCoupon
 * before initData if the status should be checked when the dialog opens.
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

import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanCouponStatus;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import util.ClickUtils;
import util.DensityUtils;
import util.ToastUtil;

public class XiaohaoCouponSelectDialog extends Dialog {

    @BindView(R.id.tvXiaohaoTag)
    TextView tvXiaohaoTag;
    @BindView(R.id.tvXiaohao)
    TextView tvXiaohao;
    @BindView(R.id.btnGet)
    TextView btnGet;

    public Activity activity;
    public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accounts;
    /**
     * Null until initData or a popup pick sets it; refreshAccountText replaces null with the first
     * account when the list is not empty.
     */
    public JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;
    public JBeanAllCoupon.DataBean.BeanAllCoupon coupon;
    /**
     * Built on the first tvXiaohao tap and then reused, so its width is measured only once, from
     * the layout at that moment.
     */
    public AccountPopup accountPopup;
    public OnSelectListener selectListener;

    public interface OnSelectListener {
        void onSelect(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account);
    }

    public XiaohaoCouponSelectDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        // Window features must be requested before setContentView adds content, or the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_xiaohao_gift_card);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 90% of the screen width, truncated: a 1080 px wide screen gives 972 px.
        lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9);

        // Runs after setContentView so the bound views already exist in the dialog's window.
        ButterKnife.bind(this, this);

        // Default label. setCoupon and the status reply replace it later.
        btnGet.setText("确定");
    }

    /**
     * Needs a non-null coupon. The three ids are sent as strings. A reply status of 1 enables the
     * button with the claim label; any other status disables it with the claimed label. An error
     * leaves the button as it was.
     */
    public final void requestCouponStatus() {
        if (selectedAccount == null) return;
        ApiClient.getInstance().checkCoupon(activity, selectedAccount.getId() + "", coupon.getId() + "", coupon.getGameId() + "", new ApiCallback<JBeanCouponStatus>() {
            @Override
            public void onError(int errorCode, String msg) {}

            @Override
            public void onSuccess(JBeanCouponStatus o) {
                if (o.getData().getStatus() == 1) {
                    btnGet.setText("领取");
                    btnGet.setEnabled(true);
                } else {
                    btnGet.setText("已领取");
                    btnGet.setEnabled(false);
                }
            }
        });
    }

    /**
     * With accounts [A, B] and nothing selected, A becomes selected and its nickname is shown. A
     * null or empty list changes nothing, and no status check runs.
     */
    public final void refreshAccountText() {
        if (accounts == null || accounts.isEmpty()) return;
        if (selectedAccount == null) {
            tvXiaohao.setText("请选择游戏小号");
            selectedAccount = accounts.get(0);
            tvXiaohao.setText(selectedAccount.getNickname());
        } else {
            tvXiaohao.setText(selectedAccount.getNickname());
        }
        if (coupon != null) {
            requestCouponStatus();
        }
    }

    /**
     * Without a selection it only shows a toast and keeps the dialog open. The listener is
     * optional; the dialog closes either way.
     */
    public final void confirmSelection() {
        if (selectedAccount == null) {
            ToastUtil.show(activity, "请选择游戏小号");
            return;
        }
        if (selectListener != null) {
            selectListener.onSelect(selectedAccount);
        }
        dismiss();
    }

    public void initData(List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accounts,
                         JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount) {
        this.accounts = accounts;
        this.selectedAccount = selectedAccount;
        refreshAccountText();
    }

    @OnClick({R.id.btnCancel, R.id.btnGet, R.id.tvXiaohao})
    public void onClick(View view) {
        // Clicks are dropped when ClickUtils.isFastClick reports true, and also while the popup is
        // open, so a tap that dismisses the popup does not also trigger a button.
        if (ClickUtils.isFastClick()) return;
        if (accountPopup != null && accountPopup.isShowing()) return;
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnGet:
                confirmSelection();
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
            // Spans from the tag's left edge to tvXiaohao's right edge. Example: tag at x=40,
            // tvXiaohao at x=200 and 300 px wide gives 200-40+300 = 460 px.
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

            // Adapter rows follow list order, so position indexes accounts directly. Inside this
            // inner class, dismiss() closes the popup, not the dialog.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                selectedAccount = accounts.get(position);
                refreshAccountText();
                dismiss();
            });

            listView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    // A null list shows an empty popup.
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
                    // Recycled rows are already styled, so only the text is reset below.
                    if (convertView == null) {
                        tv = new TextView(activity);
                        tv.setBackgroundColor(0xffffffff);
                        tv.setPadding(0, 0, DensityUtils.dp2px(35.0F), 0);
                        tv.setTextColor(0xff000000);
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

            // Runs after the constructor's WRAP_CONTENT, so this fixed height wins, which is about
            // two 50 dp rows.
            setHeight(DensityUtils.dp2px(100.0F));
        }

        public void showDropDown() {
            showAsDropDown(tvXiaohaoTag, 0, 0);
        }

    }

    /**
     * Only stores the coupon and resets the label. The status check waits for the next
     * refreshAccountText.
     */
    public void setCoupon(JBeanAllCoupon.DataBean.BeanAllCoupon coupon) {
        this.coupon = coupon;
        btnGet.setText("领取");
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }
}
