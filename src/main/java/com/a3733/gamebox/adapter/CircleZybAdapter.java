/*
 * Shows circle posts as list rows: the author's avatar and name, the time, the text, the like and
 * comment counts, and a grid of images. onBind reads the item's inner data, fills the views, and
 * turns the resource list into ImageViewerItems for a NineImageAdapter. Tapping a row opens
 * CircleZybCommentsDetailActivity with that item.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanZybCircle;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.zyb.circle.CircleZybCommentsDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import gallery.NineImageAdapter;

import image.ImageLoader;

import util.DateUtils;

import viewer.ImageViewerItem;

public class CircleZybAdapter extends HMBaseAdapter<JBeanZybCircle.DataBeanX> {

    public CircleZybAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new CircleHolder(inflate(parent, R.layout.item_circle));
    }

    public class CircleHolder extends HMBaseViewHolder {

        @BindView(R.id.ivUser)
        ImageView ivUser;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        EmojiTextView tvContent;
        @BindView(R.id.nineView)
        NineView nineView;
        @BindView(R.id.tvGoodCount)
        TextView tvGoodCount;
        @BindView(R.id.tvCommentCount)
        TextView tvCommentCount;

        public CircleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final JBeanZybCircle.DataBeanX item = getItem(position);
            // If the item or its data is null, nothing is set, so a recycled holder keeps the
            // content of the row it showed before.
            if (item != null) {
                JBeanZybCircle.DataBeanX.DataBean data = item.getData();
                if (data != null) {
                    String userName = data.getUserName();
                    String avatarUrl = data.getAvatarUrl();
                    String content = data.getContent();

                    long publishTime = data.getPublishTime();
                    int goodCount = data.getGoodCount();
                    int commentCount = data.getCommentCount();


                    String timeStr = DateUtils.formatTime(publishTime, DateUtils.DEFAULT_FORMAT);
                    tvUserNickname.setText(userName);
                    tvTime.setText(timeStr);
                    // The avatar is loaded only when isEmpty reports the URL as not empty.
                    // Otherwise ivUser is left as it was.
                    if (!isEmpty(avatarUrl)) {
                        ImageLoader.loadRounded(activity, avatarUrl, ivUser, 50.0F, R.drawable.shape_place_holder);
                    }
                    tvContent.setText(content);

                    tvGoodCount.setText(String.valueOf(goodCount));
                    tvCommentCount.setText(String.valueOf(commentCount));

                    List<JBeanZybCircle.DataBeanX.DataBean.ResourceListBean> resourceList = data.getResourceList();
                    // The grid is hidden only when the list has no entries. A list with entries
                    // that are all null still shows the grid, with an empty adapter.
                    nineView.setVisibility(resourceList.size() == 0 ? View.GONE : View.VISIBLE);
                    ArrayList<ImageViewerItem> itemList = new ArrayList<>();
                    // Null entries are skipped, so itemList can be shorter than resourceList. For
                    // example, three entries with one null give two images.
                    for (JBeanZybCircle.DataBeanX.DataBean.ResourceListBean resourceListBean : resourceList) {
                        if (resourceListBean != null) {
                            ImageViewerItem imageViewerItem = new ImageViewerItem();
                            String imageUrl = resourceListBean.getImageUrl();
                            String thumbnailImageUrl = resourceListBean.getThumbnailImageUrl();
                            // The full image URL becomes the path and the smaller URL becomes the
                            // thumb.
                            imageViewerItem.setPath(imageUrl);
                            imageViewerItem.setThumb(thumbnailImageUrl);
                            itemList.add(imageViewerItem);
                        }
                    }

                    // Each bind sets a new adapter built from this row's images, replacing the
                    // previous row's grid.
                    nineView.setAdapter(new NineImageAdapter(activity, itemList));

                    // Clicks within 500 ms after the first are dropped, so a quick double tap
                    // opens the detail screen once.
                    RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    CircleZybCommentsDetailActivity.start(activity, item);
                                }
                            });
                }
            }
        }
    }
}
