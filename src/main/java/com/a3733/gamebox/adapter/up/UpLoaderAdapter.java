/*
 * Shows followed uploaders as rows with avatar, nickname, and focus and fans counts, lets the user
 * unfollow each one, and opens the uploader's page when a row is tapped. Tapping the follow button
 * calls unfollow, which sends a focusUser request. On success it removes the item from the list
 * and updates the view. An optional OnRefreshListener, set through setListener, is told when that
 * removal leaves the list empty.
 */
package com.a3733.gamebox.adapter.up;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanUserIndexInfo;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.up.UpPageActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.ToastUtil;

public class UpLoaderAdapter extends HMBaseAdapter<BeanUserIndexInfo.UpBean> {

    public UpLoaderAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_up_loader));
    }

    /**
     * Stays null until setListener is called; unfollow checks it for null before calling it.
     */
    private OnRefreshListener refreshListener;

    public interface OnRefreshListener {
        void onRefresh();
    }


    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.clCollectLayout)
        ConstraintLayout clCollectLayout;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.tvFocusNum)
        TextView tvFocusNum;
        @BindView(R.id.tvFansNum)
        TextView tvFansNum;
        @BindView(R.id.btnFocus)
        TextView btnFocus;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanUserIndexInfo.UpBean item = getItem(position);

            ImageLoader.loadAvatar(activity, item.getAvatar(), ivAvatar);
            tvNickname.setText(item.getNickname());
            // The count is converted to a string and substituted into the focus_count resource
            // format; for a count of 5 the format receives the text "5".
            tvFocusNum.setText(String.format(activity.getString(R.string.focus_count), String.valueOf(item.getFocus_count())));
            tvFansNum.setText(String.format(activity.getString(R.string.fans_count), String.valueOf(item.getFans_count())));

            // Only the first tap in each 1000 ms passes, so repeated taps send at most one
            // unfollow request per window.
            RxView.clicks(btnFocus).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            unfollow(position);
                        }
                    });
            RxView.clicks(clCollectLayout).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            UpPageActivity.start(activity, item.getUser_id());
                        }
                    });

        }
    }


    /**
     * Reads the item again by position and sends a focusUser request for its user id with the
     * value "0". The local list changes only in onSuccess, because onError does nothing.
     */
    private void unfollow(int position) {
        BeanUserIndexInfo.UpBean item = getItem(position);
        ApiClient.getInstance().focusUser(activity, item.getUser_id(), "0",
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(JBeanBase jBeanBase) {
                        ToastUtil.show(activity, jBeanBase.getMsg());
                        // Removes the item object captured before the request, then notifies the
                        // adapter of a removal at the original position and of a full data change.
                        removeItem(item);
                        notifyItemRemoved(position);
                        notifyDataSetChanged();
                        // The listener fires only when this removal empties the list. For example,
                        // unfollowing the only remaining uploader leaves size 0 and calls
                        // onRefresh.
                        if(refreshListener != null && getItems().size() == 0){
                            refreshListener.onRefresh();
                        }
                    }
                });
    }

    public void setListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
