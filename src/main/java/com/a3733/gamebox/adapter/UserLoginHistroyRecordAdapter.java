/*
 * Adapter listing stored login accounts, where each row shows a name and an avatar and has a
 * delete button and a tappable body. onBind subscribes throttled click streams on both areas: a
 * delete tap goes to DeleteConsumer, which asks for confirmation, and a body tap reports the
 * account to the ItemActionListener with CHOOSE_MODE. The listener has to be set through
 * setGetUserClickLogin before any body tap. The constructor clears the base class's showFooter
 * flag.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.local.BeanUserLogin;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

public class UserLoginHistroyRecordAdapter extends HMBaseAdapter<BeanUserLogin> {

    public UserLoginHistroyRecordAdapter(Activity context) {
        super(context);
        showFooter = false;
    }

    /**
     * Called without a null check on a body tap, so it has to be set before rows can be tapped.
     */
    public ItemActionListener clickListener;
    /**删除模式*/
    public final static int DELETE_MODE = 0;
    /**选择账号登陆模式*/
    public final static int CHOOSE_MODE = 1;

    /**
     * All three static accessors return the same activity field; the nested holder and
     * DeleteConsumer use them to reach it.
     */
    public static Activity getContextActivity(UserLoginHistroyRecordAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getHostActivity(UserLoginHistroyRecordAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getOwnerActivity(UserLoginHistroyRecordAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type uses the same row layout.
        return new ViewHolder(inflate(parent, R.layout.item_user_login_histroy));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;

        @BindView(R.id.tvUser)
        TextView tvUser;

        @BindView(R.id.btnDeleteUser)
        RelativeLayout btnDeleteUser;

        @BindView(R.id.rl_layoutItem)
        RelativeLayout rl_layoutItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanUserLogin data = getItem(position);
            // A null item skips all setup, so the row's views keep what they already show and no
            // click streams are subscribed.
            if (data != null){
                String name = data.getUsername();
                String avatarUrl = data.getIvAvatar();
                // A null or empty name skips setText, so tvUser keeps its earlier text.
                if (!TextUtils.isEmpty(name)) {
                    tvUser.setText(name);
                }
                // The avatar URL is passed even when null or empty; ImageLoader decides what to
                // show then.
                ImageLoader.load(UserLoginHistroyRecordAdapter.getContextActivity(UserLoginHistroyRecordAdapter.this),avatarUrl,ivAvatar);
                // throttleFirst lets the first tap through and drops further taps within 500 ms,
                // so a quick double tap opens only one confirmation dialog.
                RxView.clicks(btnDeleteUser).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new DeleteConsumer(UserLoginHistroyRecordAdapter.this,position));
                RxView.clicks(rl_layoutItem).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The account is looked up again at tap time using the position captured
                        // at bind time, so it reflects the list as it stands when tapped.
                        BeanUserLogin d = getItem(position);
                        // This class sends only CHOOSE_MODE; DELETE_MODE is never passed from
                        // here.
                        clickListener.onItemAction(d,CHOOSE_MODE,position);
                    }
                });


            }
        }

    }

    /**
     * 获取用户点击登录按钮回调
     */
    public void setGetUserClickLogin(ItemActionListener clickListener) {
        // Replaces any earlier listener; taps use whichever listener is set when they happen.
        this.clickListener = clickListener;
    }

    public interface ItemActionListener {
        /**
         * type is CHOOSE_MODE or DELETE_MODE, and position is the adapter index of user.
         */
        void onItemAction(BeanUserLogin user,int type,int position);
    }

}
