/*
 * Fills a list of experience records that has one extra header row on top. getItemViewType sends
 * position 0 to a header type and every other position to a record type. onCreate inflates a
 * different layout for each type. The header draws the current user from UserManager2 rather than
 * from the list data. Record rows reuse the gold record layout but hide its balance and order
 * lines, then show date, rule name and a signed amount from the item at their position.
 */
package com.a3733.gamebox.adapter;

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

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanExpRecord;
import com.xyzx.zxsq.R;

import image.ImageLoader;

import util.DateUtils;

import app.service.UserManager2;

/**
 * The item at position 0 is never drawn as a record, because the header takes that slot whatever
 * the item holds.
 */
public class UserExpRecordAdapter extends HMBaseAdapter<JBeanExpRecord.RecordBean> {

    public UserExpRecordAdapter(Activity context) {
        super(context);
    }

    // The first position is the header showing the user's experience
    @Override
    public int getItemViewType(int position, JBeanExpRecord.RecordBean item) {
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Type 1 is the header. Any other value, which getItemViewType only ever gives as 2,
            // becomes a record row.
            return new HeaderViewHolder(inflate(parent, R.layout.item_user_exp_header));
        }
        return new ViewHolder(inflate(parent, R.layout.item_user_gold_record));
    }

    public class HeaderViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvExp)
        TextView tvExp;
        @BindView(R.id.tvNext)
        TextView tvNext;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            BeanUser currentUser = UserManager2.getInstance().getCurrentUser();
            // With no logged-in user the header keeps whatever its views already show; nothing is
            // cleared.
            if (currentUser == null) {
                return;
            }

            ImageLoader.loadAvatar(activity, currentUser.getAvatar(), ivAvatar);
            // Both strings are format templates that take the user's total experience and the
            // amount needed for the next level as their single argument.
            tvExp.setText(String.format(activity.getString(R.string.current_experience),  currentUser.getExpSum()));
            tvNext.setText(String.format(activity.getString(R.string.next_level),  currentUser.getExpNext()));
        }
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;
        @BindView(R.id.tvRuleName)
        TextView tvRuleName;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvResult)
        TextView tvResult;
        @BindView(R.id.tvOrderId)
        TextView tvOrderId;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The hidden lines are set once, in the constructor. onBind never touches them, so
            // they stay hidden for every recycled row of this adapter.
            tvOrderId.setVisibility(View.GONE);
            tvResult.setVisibility(View.GONE);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onBind(final int position) {
            JBeanExpRecord.RecordBean item = getItem(position);
            tvCreateTime.setText(DateUtils.formatTime(item.getCreateTime(), DateUtils.DATE_FORMAT));
            tvRuleName.setText(item.getRuleName());

            int num = item.getNum();
            // Positive amounts get an explicit plus sign, and negatives carry their own minus from
            // %d: 5 shows "+5", -3 shows "-3", and 0 shows "0".
            tvNum.setText(String.format("%s%d", num > 0 ? "+" : "", num));
        }
    }

}
