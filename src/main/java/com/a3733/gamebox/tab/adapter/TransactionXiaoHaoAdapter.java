/*
 * Lists XiaoHaoAllPlayerList accounts and, in choose mode, lets the user pick one and return it to
 * the calling screen. onBind shows the game icon, title, nickname, a colored status and the last
 * login time. A tap either returns the item at once (fromFanli) or first fetches the account's pay
 * sum and returns both. setIsChoose and setIsFromFanli must be called before rows are bound,
 * because onBind reads both flags when it attaches the click handler.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DateUtils;
import util.ToastUtil;
import util.LoadingDialog;

public class TransactionXiaoHaoAdapter extends HMBaseAdapter<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> {
    /**
     * Holds the same Activity passed to the base constructor. Clicks use it to set the result and
     * finish the screen.
     */
    public Activity activity;
    /**
     * choose controls whether rows react to clicks at all. fromFanli chooses between returning the
     * item directly and fetching the pay sum first.
     */
    public boolean choose, fromFanli;
    /**
     * Extra keys under which the picked item and its pay-sum data are put in the result Intent.
     */
    public static final String ALL_PLAYER_ACCOUNT_BEAN = "all_player_account_bean";
    public static final String ALL_PLAYER_ACCOUNT_PAY_SUM = "all_player_account_pay_sum";
    /**
     * Result code passed to setResult on every successful pick; the caller checks for this value.
     */
    public static final int RESULT_CODE_ALL_PLAYER_ACCOUNT = 0x03;

    public TransactionXiaoHaoAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setIsChoose(boolean choose) {
        this.choose = choose;
    }

    public void setIsFromFanli(boolean fromFanli) {
        this.fromFanli = fromFanli;
    }

    /**
     * The type comes from the item, but onCreate ignores viewType and inflates the same layout for
     * every type.
     */
    @Override
    public int getItemViewType(int position, JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item) {
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.transaction_item_xiao_hao));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvXiaoHao)
        TextView tvXiaoHao;
        @BindView(R.id.tvXiaoHaoStatus)
        TextView tvXiaoHaoStatus;
        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvGameTitle)
        TextView tvGameTitle;
        @BindView(R.id.tvLoginTime)
        TextView tvLoginTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item = getItem(position);
            if (item != null) {
                String gameName = item.getGameName();
                String gameIcon = item.getGameIcon();
                int id = item.getId();
                String nickname = item.getNickname();

                // With an empty icon no load starts, so a recycled row keeps its previous image.
                // Otherwise the icon is drawn with corner radius 30 and the launcher icon as
                // placeholder.
                if (!isEmpty(gameIcon)) {
                    ImageLoader.loadRounded(activity, gameIcon, ivImgPic, 30, R.mipmap.ic_launcher);
                }
                tvGameTitle.setText(gameName);
                tvXiaoHao.setText(nickname);
                BeanStatus statusInfo = item.getStatusInfo();
                // Without status info, the status view keeps its old text and color.
                if (statusInfo != null) {
                    String color = statusInfo.getColor();
                    String str = statusInfo.getStr();

                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, such as one without a leading '#' or a known color name.
                    tvXiaoHaoStatus.setTextColor(Color.parseColor(color));
                    tvXiaoHaoStatus.setText(str);
                }
                // A login time of zero or less hides the line entirely with GONE, so it takes no
                // space in the row.
                if (item.getLoginTime() > 0L) {
                    tvLoginTime.setVisibility(View.VISIBLE);
                    tvLoginTime.setText(String.format(activity.getString(R.string.last_login_time), DateUtils.formatTime(item.getLoginTime(), DateUtils.defaultFormat)));
                } else {
                    tvLoginTime.setVisibility(View.GONE);
                }
                // Outside choose mode no click handler is attached, so tapping the row does
                // nothing.
                if (choose) {
                    // throttleFirst passes only the first click in each 500 ms window, so a double
                    // tap cannot start two requests or two finishes.
                    RxView.clicks(itemView)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    int accountId = item.getId();
                                    // In fromFanli mode the result holds only the item, and no
                                    // network call is made.
                                    if (fromFanli) {
                                        Intent intent = new Intent();
                                        intent.putExtra(ALL_PLAYER_ACCOUNT_BEAN, item);
                                        activity.setResult(RESULT_CODE_ALL_PLAYER_ACCOUNT, intent);
                                        activity.finish();
                                    } else {
                                        // The loading dialog opened here is dismissed in both
                                        // onError and onSuccess, so it never outlives the request.
                                        LoadingDialog.showLoading(activity);
                                        // Requests the pay sum for this account id with a fixed
                                        // second argument of "1"; both arguments are sent as
                                        // strings.
                                        ApiClient.getInstance().getXiaohaoPaySum(activity, String.valueOf(accountId), String.valueOf(1), new ApiCallback<JBeanXiaoHaoPaySum>() {
                                            @Override
                                            public void onError(int errCode, String message) {
                                                LoadingDialog.dismissProgressDialog();
                                                // On failure, the server message is shown in a toast
                                                // and the screen stays open, so the user can tap
                                                // again.
                                                ToastUtil.show(activity, message);
                                            }

                                            @Override
                                            public void onSuccess(JBeanXiaoHaoPaySum jBeanXiaoHaoPaySum) {
                                                LoadingDialog.dismissProgressDialog();
                                                // If the response or its data is null, the dialog is
                                                // gone but no result is set and the screen stays
                                                // open.
                                                if (jBeanXiaoHaoPaySum != null) {
                                                    JBeanXiaoHaoPaySum.PaySumBean paySumBean = jBeanXiaoHaoPaySum.getData();
                                                    if (paySumBean != null) {
                                                        Intent intent = new Intent();
                                                        intent.putExtra(ALL_PLAYER_ACCOUNT_BEAN, item);
                                                        intent.putExtra(ALL_PLAYER_ACCOUNT_PAY_SUM, paySumBean);
                                                        activity.setResult(RESULT_CODE_ALL_PLAYER_ACCOUNT, intent);
                                                        activity.finish();
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                }
            }
        }
    }

}
