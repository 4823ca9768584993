/*
 * Binds each comment of a news detail page to one row, filling avatar, nickname, creation time and
 * content straight from the comment bean without extra formatting.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.JBeanZybNewsComment;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * 资讯详情页的评论：头像、昵称、时间、内容
 */
public class NewsZybCommentAdapter extends HMBaseAdapter<JBeanZybNewsComment.DataBeanX> {

    public NewsZybCommentAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_news_zyb_comment));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivUserAvatar;
        public TextView tvUserNickname;
        public TextView tvCreatedAt;
        public TextView tvContent;

        /**
         * Views are looked up once per holder and reused for every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivUserAvatar = itemView.findViewById(R.id.ivUserAvatar);
            tvUserNickname = itemView.findViewById(R.id.tvUserNickname);
            tvCreatedAt = itemView.findViewById(R.id.tvCreatedAt);
            tvContent = itemView.findViewById(R.id.tvContent);
        }

        @Override
        public void onBind(int position) {
            // A null item leaves the row unbound.
            JBeanZybNewsComment.DataBeanX item = getItem(position);
            if (item == null) {
                return;
            }
            ImageLoader.loadAvatar(activity, item.getAvatar(), ivUserAvatar);
            tvUserNickname.setText(item.getNickname());
            // The creation time is shown exactly as the bean holds it, not reformatted here.
            tvCreatedAt.setText(item.getCreated_at());
            tvContent.setText(item.getContent());
        }
    }
}
