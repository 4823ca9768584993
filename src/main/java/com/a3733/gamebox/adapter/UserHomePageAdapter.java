/*
 * Shows a user's home page: a header with avatar and follow and fan counts, then a list of posts.
 * The header's data lives in a separate field set through setBeanUserHomePage, not in the list
 * items. getItemViewType turns an id-0 item into the header only when that field is set, and
 * onCreate picks a layout from the type. Header buttons and post rows open other screens through
 * throttled click streams.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanUserHomePage;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.index.Dynamic2SquareDetailActivity;
import com.a3733.gamebox.ui.user.FansListActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import emoji.EmojiUtils;

import image.ImageLoader;

import util.DateUtils;
import util.DensityUtils;

public class UserHomePageAdapter extends HMBaseAdapter<JBeandDynamic.DataBean.Dynamic2SquareBean> {

    /**
     * This field is read at header bind time and again at each click. The header relies on it
     * being non-null once a header row exists.
     */
    public JBeanUserHomePage beanUserHomePage;

    public UserHomePageAdapter(Activity context) {
        super(context);
    }


    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Any type other than 1, including whatever the base class returns, gets the post layout.
        if (viewType == 1) {
            return new HeaderHolder(inflate(parent, R.layout.item_user_home_page_header));
        } else {
            return new ViewHolder(inflate(parent, R.layout.item_user_home_page_dynamic));
        }
    }

    // An item with id 0 stands for the header once the home page data is set
    @Override
    public int getItemViewType(int position, JBeandDynamic.DataBean.Dynamic2SquareBean item) {
        // The null check protects HeaderHolder.onBind, which dereferences this field. Before it is
        // set, an id-0 item falls through and binds as an ordinary post row.
        if (item.getId() == 0 && beanUserHomePage != null) {
            return 1;
        }
        return super.getItemViewType(position, item);
    }

    public class HeaderHolder extends HMBaseViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvFollowNum)
        TextView tvFollowNum;
        @BindView(R.id.btnFollow)
        LinearLayout btnFollow;
        @BindView(R.id.tvFansNum)
        TextView tvFansNum;
        @BindView(R.id.btnFans)
        LinearLayout btnFans;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            // This chain assumes the home page data and its user are both present. Only the outer
            // field is guarded, in getItemViewType.
            String avatar = beanUserHomePage.getData().getUser().getAvatar();
            // With an empty avatar nothing is loaded, so the image view keeps its previous
            // content.
            if (!isEmpty(avatar)) {
                ImageLoader.loadAvatar(activity, avatar, ivAvatar);
            }

            tvFollowNum.setText(String.valueOf(beanUserHomePage.getData().getFollowedCount()));
            tvFansNum.setText(String.valueOf(beanUserHomePage.getData().getFansCount()));

            // throttleFirst passes the first tap and drops any other within 500 ms, so a quick
            // double tap opens the list once.
            RxView.clicks(btnFollow)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // User id and source are read when the tap happens, not when the row
                            // binds, so they reflect the current field value. Both are passed as
                            // strings.
                            FansListActivity.startFollowed(activity,
                                    String.valueOf(beanUserHomePage.getData().getUser().getUserId()),
                                    String.valueOf(beanUserHomePage.getData().getUser().getUserFrom()));
                        }
                    });

            RxView.clicks(btnFans)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            FansListActivity.startFans(activity,
                                    String.valueOf(beanUserHomePage.getData().getUser().getUserId()),
                                    String.valueOf(beanUserHomePage.getData().getUser().getUserFrom()));
                        }
                    });
        }
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvContent)
        EmojiTextView tvContent;
        @BindView(R.id.ivImg)
        ImageView ivImg;
        @BindView(R.id.tvTime)
        TextView tvTime;

        /**
         * The image width in pixels: screen width less 50 dp of margins, fixed for this holder's
         * life.
         */
        public int imageWidth;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // If dp2px(50) gives 150 px on a 1080 px wide screen, the width is 930 and the image
            // height becomes 465, a 2:1 box.
            imageWidth = activity.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(50.0F);
            ivImg.getLayoutParams().height = imageWidth / 2;
        }

        @Override
        public void onBind(final int position) {
            final JBeandDynamic.DataBean.Dynamic2SquareBean item = getItem(position);
            tvContent.setText(EmojiUtils.parseEmoji(activity, item.getContent()));
            String time = DateUtils.formatTime(item.getCreateTime(), DateUtils.DATE_FORMAT);
            tvTime.setText(time);

            item.getReplyCount();
            List<String> images = item.getImages();
            // Only the first image of a post is shown. A null or empty list hides the view, so a
            // recycled row drops its old picture.
            if (images != null && !images.isEmpty()) {
                ivImg.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, images.get(0), ivImg);
            } else {
                ivImg.setVisibility(View.GONE);
            }

            // The item is captured as final, so a tap opens the detail screen for the post bound
            // at that moment.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            Dynamic2SquareDetailActivity.start(activity, item);
                        }
                    });
        }
    }

    /**
     * Must be called before the list shows an id-0 item, or that item binds as a post instead of
     * the header.
     */
    public void setBeanUserHomePage(JBeanUserHomePage beanUserHomePage) {
        this.beanUserHomePage = beanUserHomePage;
    }

}
