/*
 * Adapter that lists invited users: onCreate inflates one item_users_invited row per holder, and
 * each ViewHolder binds its two text views through ButterKnife when it is built. onBind then fills
 * them from the list item at that position, showing the user's nickname and a formatted
 * registration time.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanInvitedUsers;
import com.xyzx.zxsq.R;

import util.DateUtils;

/**
 * 邀请的用户
 */
public class InvitedUsersAdapter extends HMBaseAdapter<JBeanInvitedUsers.DataBean.ListBean> {

    public InvitedUsersAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder( inflate(parent, R.layout.item_users_invited));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvOrderId)
        TextView tvOrderId;
        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanInvitedUsers.DataBean.ListBean data = InvitedUsersAdapter.this.getItem(position);
            // The user's nickname is substituted into the R.string.user pattern and shown in
            // tvOrderId.
            tvOrderId.setText(String.format(activity.getString(R.string.user), data.getUserNickname()));
            // The create time is first formatted with DateUtils.DATE_FORMAT, then inserted into
            // the registration time pattern.
            tvCreateTime.setText(String.format(activity.getString(R.string.registration_time_placeholder),
                    DateUtils.formatTime(data.getCreateTime(), DateUtils.DATE_FORMAT)));
        }
    }
}
