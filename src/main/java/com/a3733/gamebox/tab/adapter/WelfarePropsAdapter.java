/*
 * Lists BeanStrategyProps rows, each with an image, a title, a coin label and a button. Each
 * holder binds its views and reads the style data once when it is created. Every bind then fills
 * the texts, tints the button and attaches a throttled click handler. A click checks login: a
 * logged-out user is sent to LoginActivity for a result, and a logged-in user sees a tip dialog.
 */
package com.a3733.gamebox.tab.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanStrategyProps;
import com.a3733.gamebox.bean.BeanStyleData;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.StrategyCommonDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import app.service.UserManager2;
import service.UserManager;

public class WelfarePropsAdapter extends HMBaseAdapter<BeanStrategyProps> {

    public WelfarePropsAdapter(Activity activity) {
        super(activity);
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_welfare_props));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvGold)
        TextView tvGold;
        @BindView(R.id.tvBtn)
        TextView tvBtn;

        public BeanStyleData styleData;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This is read only once per holder, so a later style change shows only in holders
            // created after it. A null value leaves the button with the background from its
            // layout.
            styleData = UserManager.getInstance().getStyleData();
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onBind(int position) {
            final BeanStrategyProps item = getItem(position);
            // With no item the row keeps whatever its views already show.
            if (item == null) {
                return;
            }
            ImageLoader.load(activity, item.getP_icon(), iv);
            tvName.setText(item.getTitle());
            tvGold.setText(item.getCoin_title());

            // 设置风格色
            if (styleData != null) {
                // A color value of 1 picks the blue drawable, and any other value, such as 0 or 2,
                // picks the default drawable.
                if (styleData.getColor() == 1) {
                    tvBtn.setBackgroundResource(R.drawable.bg_btn_get_gold_blue);
                } else {
                    tvBtn.setBackgroundResource(R.drawable.bg_btn_get_gold);
                }
            }

            // throttleFirst lets the first tap through and drops further taps for 500 ms. Taps at
            // 0, 200 and 600 ms run the handler twice, at 0 and at 600.
            RxView.clicks(tvBtn)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (checkLogin(true)) {
                                String content = activity.getString(R.string.the_selected_item_cannot_be_redeemed1);
                                // The string resource has a format slot, which is filled with the
                                // localized strategy unit name.
                                content = String.format(content, activity.getString(R.string.unit_strategy));

                                new StrategyCommonDialog(activity)
                                        .setTitle(activity.getString(R.string.tips))
                                        .setContent(content)
                                        .show();
                            }
                        }
                    });
        }

        public final boolean checkLogin(boolean isShowLogin) {
            boolean b = UserManager2.getInstance().isLoggedIn();
            // With false the method only reports the login state. With true it also starts
            // LoginActivity for a result when the user is logged out. The value returned is the
            // state from before that screen opens.
            if (!b && isShowLogin) {
                LoginActivity.startForResult(activity);
            }
            return b;
        }
    }
}
