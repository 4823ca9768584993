/*
 * Lists account entries with their nickname, game icon, game title and status so that one can be
 * picked, then returns the pick to the calling screen as an activity result. onBind fills each
 * row. A throttled click either finishes at once with the entry, or, when fromFanli is false,
 * first asks ApiClient for that account's pay sum and returns the sum as well. The result code and
 * both extra keys are public so the receiving screen can read them.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import api.ApiClient;
import api.ApiCallback;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.ToastUtil;
import util.LoadingDialog;

public class BuyXiaoHaoAllPlayerChooseAccountAdapter extends HMBaseAdapter<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> {


    /**
     * This code is passed to setResult on both paths, and the receiver checks it along with the
     * two extra keys below.
     */
    public static final int RESULT_CODE_ALL_PLAYER_ACCOUNT = 3;
    /**
     * Picks both the nickname format and the click path; it is read at bind time and at click
     * time, so set it through setIsFromFanli before the list shows.
     */
    public boolean fromFanli;

    public static final String ALL_PLAYER_ACCOUNT_BEAN = "all_player_account_bean";
    /**
     * Extra key for the PaySumBean, present only on the path that fetches the pay sum.
     */
    public static final String ALL_PLAYER_ACCOUNT_PAY_SUM = "all_player_account_pay_sum";


    public BuyXiaoHaoAllPlayerChooseAccountAdapter(Activity activity) {
        super(activity);
    }

    public void setIsFromFanli(boolean fromFanli) {
        this.fromFanli = fromFanli;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHoler(inflate(parent, R.layout.item_xiao_hao_all_player_choose_account_and_recycle));
    }

    public class ViewHoler extends HMBaseViewHolder {


        @BindView(R.id.tvXiaoHao)
        TextView tvXiaoHao;
        @BindView(R.id.tvXiaoHaoStatus)
        TextView tvXiaoHaoStatus;
        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvGameTitle)
        TextView tvGameTitle;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item = getItem(position);
            // A null item leaves the row as it was and attaches no click handler.
            if (item == null) return;
            String gameName = item.getGameName();
            String gameIcon = item.getGameIcon();
            String nickname = item.getNickname();
            BeanStatus statusInfo = item.getStatusInfo();


            // Status text and color come from the item. Color.parseColor takes forms such as
            // "#FF6600", and an empty color keeps the view's current text color; with no
            // statusInfo the status view is left untouched.
            if (statusInfo != null) {
                String color = statusInfo.getColor();
                String statusStr = statusInfo.getStr();
                if (!isEmpty(color)) {
                    tvXiaoHaoStatus.setTextColor(Color.parseColor(color));
                }
                tvXiaoHaoStatus.setText(statusStr);
            }


            // Rows opened with fromFanli show the bare nickname, while all other rows wrap it in
            // trumpet_placeholder.
            if (fromFanli) {
                tvXiaoHao.setText(nickname);
            } else {
                tvXiaoHao.setText(String.format(activity.getString(R.string.trumpet_placeholder), nickname));
            }


            if (!isEmpty(gameIcon)) {
                ImageLoader.load(activity, gameIcon, ivImgPic);
            } else {
                // Without an icon URL, fall back to the installed app's icon
                String pkgName = item.getPkgName();
                // getApplicationInfo throws when the package isn't installed; the catch prints the
                // error and leaves the image unchanged.
                if (!isEmpty(pkgName)) {
                    PackageManager packageManager = activity.getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkgName, 0);
                        Drawable icon = packageManager.getApplicationIcon(applicationInfo);
                        ivImgPic.setImageDrawable(icon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            tvGameTitle.setText(gameName);

            // Only the first click per 500 ms passes, so a double tap does not finish the screen
            // twice or start two requests.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            int xiaohaoId = item.getId();
                            // In the fromFanli case the item goes back at once; otherwise the
                            // screen finishes only after the pay sum arrives.
                            if (fromFanli) {
                                Intent intent = new Intent();
                                intent.putExtra(ALL_PLAYER_ACCOUNT_BEAN, item);
                                activity.setResult(RESULT_CODE_ALL_PLAYER_ACCOUNT, intent);
                                activity.finish();
                            } else {
                                LoadingDialog.showLoading(activity);
                                // The account id and the literal "1" are sent as strings, and the
                                // loading dialog shown above is dismissed in both callbacks.
                                ApiClient.getInstance().getXiaohaoPaySum(activity,
                                        String.valueOf(xiaohaoId),
                                        String.valueOf(1),
                                        new ApiCallback<JBeanXiaoHaoPaySum>() {
                                            @Override
                                            public void onError(int errCode, String msg) {
                                                // On error the screen stays open and the server
                                                // message appears as a toast.
                                                LoadingDialog.dismissProgressDialog();
                                                ToastUtil.show(activity, msg);
                                            }

                                            @Override
                                            public void onSuccess(JBeanXiaoHaoPaySum jBeanXiaoHaoPaySum) {
                                                LoadingDialog.dismissProgressDialog();
                                                // When the response or its data is null, the dialog
                                                // closes but no result is set and the screen stays
                                                // open.
                                                if (jBeanXiaoHaoPaySum != null) {
                                                    JBeanXiaoHaoPaySum.PaySumBean data = jBeanXiaoHaoPaySum.getData();
                                                    if (data != null) {
                                                        Intent intent = new Intent();
                                                        intent.putExtra(ALL_PLAYER_ACCOUNT_BEAN, item);
                                                        intent.putExtra(ALL_PLAYER_ACCOUNT_PAY_SUM, data);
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
