/*
 * Lists news notices as rows with a title, a summary, a formatted date and an optional rounded
 * picture, and tapping a row opens its article URL in WebViewActivity. The constructor takes a
 * Context but casts it to Activity for the base adapter. Callers must therefore pass an Activity,
 * or construction throws ClassCastException.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import util.DateUtils;

/**
 * 资讯公告列表：标题、摘要、日期、图片；点击打开文章网页
 */
public class InfoNoticeAdapter extends HMBaseAdapter<BeanNewsMessage> {

    public InfoNoticeAdapter(Context context) {
        super((Activity) context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_simple_news));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public TextView tvTitle;
        public TextView tvLook;
        public TextView tvTime;
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvLook = itemView.findViewById(R.id.tvLook);
            tvTime = itemView.findViewById(R.id.tvTime);
            image = itemView.findViewById(R.id.image);
        }

        @Override
        public void onBind(int position) {
            final BeanNewsMessage news = getItem(position);
            if (news == null) {
                return;
            }
            tvTitle.setText(news.getTitle());
            tvLook.setText(news.getSmalltext());
            tvTime.setText(DateUtils.formatTime(news.getNewstime(), DateUtils.NEWS_TIME_FORMAT));
            // A row without a picture sets the image view to GONE, which also frees its space in
            // the layout. Both branches set visibility because rows are recycled.
            if (TextUtils.isEmpty(news.getTitlepic())) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                // Notice pictures use a smaller corner radius of 3 than the home page lists.
                ImageLoader.loadRounded(activity, news.getTitlepic(), image, 3.0F, R.drawable.shape_place_holder);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row with an empty or null title URL still takes the tap but opens nothing.
                    if (!TextUtils.isEmpty(news.getTitleurl())) {
                        WebViewActivity.start(activity, news.getTitleurl());
                    }
                }
            });
        }
    }
}
