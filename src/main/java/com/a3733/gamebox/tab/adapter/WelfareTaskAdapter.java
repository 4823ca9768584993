/*
 * Lists BeanStrategyTask rows, each with a title, content text, an icon and a claim button.
 * Binding a row fills the views, tints the button from the user's style data, and enables the
 * button only for status 1. A throttled tap sends the row's rule_id to addStrategyGold. When the
 * response carries data, a dialog shows the amount and content, and the registered GoldCallback is
 * told.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanStrategyTask;
import com.a3733.gamebox.bean.BeanStyleData;
import com.a3733.gamebox.bean.JBeanStrategyAddGold;
import com.a3733.gamebox.widget.dialog.StrategyAddGoldDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import service.UserManager;

public class WelfareTaskAdapter extends HMBaseAdapter<BeanStrategyTask> {

    /**
     * There is at most one listener, and setCallback replaces it; it stays null until set.
     */
    public GoldCallback callback;

    public WelfareTaskAdapter(Activity activity) {
        super(activity);
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_welfare_task));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.btn)
        Button btn;

        public BeanStyleData styleData;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Style data is read once when the holder is created, so recycled holders keep the
            // style they started with.
            styleData = UserManager.getInstance().getStyleData();
        }

        @Override
        public void onBind(int position) {
            // Unlike the props list, there is no null check here, so every position must map to an
            // item.
            final BeanStrategyTask item = getItem(position);

            tvTitle.setText(item.getTitle());
            tvContent.setText(item.getContent());
            btn.setText(item.getStatus_name());

            if (styleData != null) {
                // A color of 1 gives the blue background and any other color gives the default
                // one. With null style data the layout's own background stays.
                if (styleData.getColor() == 1) {
                    btn.setBackgroundResource(R.drawable.selected_btn_confirm_bg_15dp_blue);
                } else {
                    btn.setBackgroundResource(R.drawable.selected_btn_confirm_bg_15dp);
                }
            }

            // A status of 1 enables the button, and any other status, such as 0 or 2, disables it.
            // Android does not deliver clicks to a disabled view, so those rows never reach the
            // request below.
            btn.setEnabled(item.getStatus() == 1);

            ImageLoader.load(activity, item.getIcon(), ivIcon);

            // Taps within 500 ms of the first one are dropped. Taps at 0, 300 and 700 ms send two
            // requests, at 0 and at 700.
            RxView.clicks(btn)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The item is captured as final when the row is bound, so the tap
                            // sends the rule_id of the task shown at that time.
                            requestAddGold(item.getRule_id(), btn);
                        }
                    });
        }

    }

    public void setCallback(GoldCallback callback) {
        this.callback = callback;
    }

    /**
     * This is called on success, after the dialog is shown, with the same data object the dialog
     * used.
     */
    public interface GoldCallback {
        void onGoldAdded(JBeanStrategyAddGold.DataBean data);
    }

    public final void requestAddGold(String rule_id, Button btn) {
        ApiClient.getInstance().addStrategyGold(activity, rule_id, new ApiCallback<JBeanStrategyAddGold>() {
            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onSuccess(JBeanStrategyAddGold jo) {
                // A response without data shows nothing and does not notify the callback.
                if (jo.getData() != null) {
                    new StrategyAddGoldDialog(activity)
                            .setAmount(jo.getData().getAmount())
                            .setTitle(jo.getData().getContent())
                            .show();

                    if (callback != null) {
                        callback.onGoldAdded(jo.getData());
                    }
                }
            }
        });
    }

}
