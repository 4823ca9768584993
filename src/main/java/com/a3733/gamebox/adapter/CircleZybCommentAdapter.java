/*
 * Feeds a post detail screen's list: row 0 shows the post itself, a placeholder row follows when
 * there are no comments, and each remaining row shows one comment. addItems builds that item order
 * and tags the synthetic rows with view types 1 and 2; getItemViewType reads the tag back and
 * onCreate picks HeadsHolder, EmptyHolder or CicleHolder from it. The header row reads headerData,
 * which setData must supply. Comment and placeholder rows read the comment type and time order
 * from the activity and send user changes back to it, sharing listEmpty and timeIcon through the
 * adapter.
 */
package com.a3733.gamebox.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanZybCircle;
import com.a3733.gamebox.bean.JBeanZybCircleComment;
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

public class CircleZybCommentAdapter extends HMBaseAdapter<JBeanZybCircleComment.DataBeanX> {

    /**
     * Screen that owns the filter state. Holders read the comment type and time order from it and
     * call its setters when the user changes them.
     */
    public CircleZybCommentsDetailActivity activity;
    /**
     * Post shown in row 0. It stays null until setData is called, and in that case the header row
     * stays unfilled.
     */
    public JBeanZybCircle.DataBeanX headerData;

    /**
     * True when the last addItems received a null or empty list. Holders hide the time chooser
     * while it is set.
     */
    public boolean listEmpty;
    /**
     * Icon last chosen by a time-chooser click. It is shared by all comment and placeholder rows,
     * and reapplied unchanged when the current time value is neither 2 nor 3.
     */
    public Drawable timeIcon;

    public CircleZybCommentAdapter(CircleZybCommentsDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }


    /**
     * Row 0: the post itself, with author, time, text, image grid and counts.
     */
    public class HeadsHolder extends HMBaseViewHolder {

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

        public HeadsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // Without header data the holder returns early, so the row keeps whatever its views
            // showed before.
            if (headerData == null) {
                return;
            }

            JBeanZybCircle.DataBeanX.DataBean data = headerData.getData();
            if (data == null) {
                return;
            }

            String name = data.getUserName();
            String imgUrl = data.getAvatarUrl();
            String content = data.getContent();
            long createdAt = data.getPublishTime();

            int goodCount = data.getGoodCount();
            int commentCount = data.getCommentCount();

            String mCreatedAt = DateUtils.formatTime(createdAt, DateUtils.dateFormat);

            tvUserNickname.setText(name);
            tvTime.setText(mCreatedAt);

            // The avatar is loaded only when isEmpty rejects the URL. Otherwise ivUser is left
            // untouched, with no placeholder applied.
            if (!isEmpty(imgUrl)) {
                ImageLoader.loadRounded(activity, imgUrl, ivUser, 50f, R.drawable.shape_place_holder);
            }
            tvContent.setText(content);

            tvGoodCount.setText(String.valueOf(goodCount));
            tvCommentCount.setText(String.valueOf(commentCount));

            List<JBeanZybCircle.DataBeanX.DataBean.ResourceListBean> resourceList = data.getResourceList();

            // Each non-null resource becomes one viewer item, holding the full image URL as path
            // and the thumbnail as thumb. A null list yields an empty grid.
            ArrayList<ImageViewerItem> imgItems = new ArrayList<>();

            if (resourceList != null) {
                for (JBeanZybCircle.DataBeanX.DataBean.ResourceListBean resource : resourceList) {
                    if (resource == null)
                        continue;

                    ImageViewerItem item = new ImageViewerItem();

                    String oriUrl = resource.getImageUrl();
                    String thumbUrl = resource.getThumbnailImageUrl();

                    item.setPath(oriUrl);
                    item.setThumb(thumbUrl);

                    imgItems.add(item);
                }
            }
            // A new adapter is set on every bind, so the grid follows the current resource list.
            nineView.setAdapter(new NineImageAdapter(activity, imgItems));
        }
    }

    /**
     * Row for one comment. The first of these rows also carries the filter bar with the type and
     * time controls.
     */
    public class CicleHolder extends HMBaseViewHolder {

        @BindView(R.id.rbAllComments)
        RadioButton rbAllComments;
        @BindView(R.id.rbLZComments)
        RadioButton rbLZComments;
        @BindView(R.id.rgType)
        RadioGroup rgType;
        @BindView(R.id.tvTimeChoose)
        TextView tvTimeChoose;
        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;
        @BindView(R.id.tvPraise)
        TextView tvPraise;
        @BindView(R.id.tvContent)
        EmojiTextView tvContent;
        @BindView(R.id.nineView)
        NineView nineView;
        @BindView(R.id.rlTitle)
        RelativeLayout rlTitle;

        public CicleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // Position 1 is the first row after the header. For three comments, only the row at
            // position 1 shows rlTitle; positions 2 and 3 hide it.
            rlTitle.setVisibility(position==1 ?  View.VISIBLE: View.GONE);

//            type_comment_all : 普通评论
//            type_comment_lz : 楼主评论
            String mCommentType = activity.getmCommentType();

            // Checks the button that matches the activity's current type. Any other value leaves
            // both buttons as they were, and a null type would throw on equals.
            if(mCommentType.equals("type_comment_all")){
                rbAllComments.setChecked(true);
            }else if (mCommentType.equals("type_comment_lz")){
                rbLZComments.setChecked(true);
            }


            tvTimeChoose.setVisibility(listEmpty ? View.GONE:View.VISIBLE);
            // getItem takes the adapter position, which already counts the header at index 0, so
            // position 1 maps to the first loaded comment.
            JBeanZybCircleComment.DataBeanX dataX = getItem(position);
            if(dataX !=null){
                JBeanZybCircleComment.DataBeanX.DataBean data = dataX.getData();
                if(data !=null){
                    String userName = data.getUserName();
                    String avatarUrl = data.getAvatarUrl();
                    String content = data.getContent();
                    long createAt = data.getPublishTime();
                    List<JBeanZybCircleComment.DataBeanX.DataBean.CommentsListBean> commentsList = data.getComments();


                    tvUserNickname.setText(userName);

                    if (!isEmpty(avatarUrl)) {
                        ImageLoader.loadRounded(activity, avatarUrl, ivUserAvatar, 50f, R.drawable.shape_place_holder);
                    }

                    tvContent.setText(content);
                    String mCreatedAt = DateUtils.formatTime(createAt, DateUtils.dateFormat);
                    tvCreatedAt.setText(mCreatedAt);

                    if(commentsList != null){
                        for(JBeanZybCircleComment.DataBeanX.DataBean.CommentsListBean commentsListBean : commentsList){

                            if(commentsListBean != null){
                                String userUame = commentsListBean.getUserUame();
                                String content1 = commentsListBean.getContent();


                            }
                        }
                    }
                }
            }


            // Listeners are replaced on every bind. Only a change to checked reports the new type,
            // so the other button being unchecked in the group sends nothing.
            rbAllComments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        activity.setDataCommentType("type_comment_all");
                    }
                }
            });

            rbLZComments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        activity.setDataCommentType("type_comment_lz");
                    }
                }
            });

            // throttleFirst passes the first click and drops any further clicks for the next 500
            // ms, so a fast double tap flips the order only once.
            RxView.clicks(tvTimeChoose)
                    .throttleFirst(500,TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {


                            int commentTime = activity.getmCommentTime();

                            // Toggles the order. If the activity holds 2, it is set to 3 and the
                            // label gets the earliest string and the start icon. From 3 it goes
                            // back to 2 with newest. Any other value changes nothing.
                            switch (commentTime){
                                case 2:
                                    activity.setDataCommentTime(3);
                                    timeIcon = activity.getResources().getDrawable(R.mipmap.zyb_circle_comment_start);
                                    tvTimeChoose.setText(R.string.earliest);

                                    break;

                                case 3:
                                    activity.setDataCommentTime(2);
                                    timeIcon=activity.getResources().getDrawable(R.mipmap.zyb_circle_comment_new);
                                    tvTimeChoose.setText(R.string.newest);

                                    break;
                            }

                            // Puts timeIcon on the left of the label, with 5 px of spacing.
                            tvTimeChoose.setCompoundDrawablesWithIntrinsicBounds(timeIcon,null,null,null);
                            tvTimeChoose.setCompoundDrawablePadding(5);
                        }
                    });
        }
    }

    /**
     * Placeholder row shown right after the header when there are no comments. It carries only the
     * filter bar.
     */
    public class EmptyHolder extends HMBaseViewHolder {

        @BindView(R.id.rbAllComments)
        RadioButton rbAllComments;
        @BindView(R.id.rbLZComments)
        RadioButton rbLZComments;
        @BindView(R.id.rgType)
        RadioGroup rgType;
        @BindView(R.id.tvTimeChoose)
        TextView tvTimeChoose;

        public EmptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
//            type_comment_all : 普通评论
//            type_comment_lz : 楼主评论
            String mCommentType = activity.getmCommentType();

            if(mCommentType.equals("type_comment_all")){
                rbAllComments.setChecked(true);
            }else if (mCommentType.equals("type_comment_lz")){
                rbLZComments.setChecked(true);
            }


            // addItems adds this row only for a null or empty list, and sets listEmpty in the same
            // call, so after a load the time chooser is hidden here.
            tvTimeChoose.setVisibility(listEmpty ? View.GONE:View.VISIBLE);


            // Same type listeners as in CicleHolder: a check reports its type to the activity, and
            // the unchecked event is ignored.
            rbAllComments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        activity.setDataCommentType("type_comment_all");
                    }
                }
            });

            rbLZComments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        activity.setDataCommentType("type_comment_lz");
                    }
                }
            });

            // Same throttled toggle between 2 and 3 for the time order as in CicleHolder, writing
            // the same shared timeIcon.
            RxView.clicks(tvTimeChoose)
                    .throttleFirst(500,TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {

                            int commentTime = activity.getmCommentTime();
//                          2 : 最新时间
//                          3 : 最早时间
                            switch (commentTime){
                                case 2:
                                    activity.setDataCommentTime(3);
                                    timeIcon = activity.getResources().getDrawable(R.mipmap.zyb_circle_comment_start);
                                    tvTimeChoose.setText(R.string.earliest);

                                    break;
                                case 3:
                                    activity.setDataCommentTime(2);
                                    timeIcon=activity.getResources().getDrawable(R.mipmap.zyb_circle_comment_new);
                                    tvTimeChoose.setText(R.string.newest);

                                    break;
                            }

                            tvTimeChoose.setCompoundDrawablesWithIntrinsicBounds(timeIcon,null,null,null);
                            tvTimeChoose.setCompoundDrawablePadding(5);
                        }
                    });
        }
    }

    /**
     * Replaces the whole list. Three comments give [header, c1, c2, c3]; null or an empty list
     * gives [header, placeholder].
     */
    public void addItems(List<JBeanZybCircleComment.DataBeanX> list) {
        // Clearing first means earlier comments and synthetic rows never accumulate across
        // reloads.
        items.clear();

        //完成列表的第一项： 正文部分
        JBeanZybCircleComment.DataBeanX dataBeanXHeads = new JBeanZybCircleComment.DataBeanX();
        // View type 1 selects HeadsHolder in onCreate. The item carries no data of its own,
        // because the header reads headerData instead.
        int headsTypeFlag = 1;
        dataBeanXHeads.setViewType(headsTypeFlag);
        items.add(dataBeanXHeads);


        // Only a null or empty list gets the placeholder row, tagged 2 so that onCreate builds an
        // EmptyHolder.
        if(list == null || list.isEmpty()){
            JBeanZybCircleComment.DataBeanX dataBeanXEmpty = new JBeanZybCircleComment.DataBeanX();
            int emptyTypeFlag =2;
            dataBeanXEmpty.setViewType(emptyTypeFlag);
            items.add(dataBeanXEmpty);
        }

        // Set before notifyDataSetChanged, so the rebinding holders see the new value.
        listEmpty = list == null || list.isEmpty();
        //设置列表的数据值
        if (list != null) {
            items.addAll(list);
        }
        // Every row is rebound, which also refreshes the header from headerData set earlier
        // through setData.
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder holder;
        switch (viewType){
            case 1:
                holder = new HeadsHolder(inflate(parent,R.layout.item_circle));
                break;
            case 2:
                holder = new EmptyHolder(inflate(parent,R.layout.item_zyb_circle_comment_empty));
                break;
            // Any other view type becomes a comment row. Loaded comment items keep the view type
            // they arrived with, so they land here unless that value is 1 or 2.
            default:
                holder = new CicleHolder(inflate(parent,R.layout.item_zyb_circle_comment));
                break;
        }


        return holder;
    }


    @Override
    public int getItemViewType(int position, JBeanZybCircleComment.DataBeanX data) {
        return data.getViewType();
    }

    /**
     * Only stores the post and does no refresh. Call it before addItems, or trigger a rebind, for
     * the header to show it.
     */
    public void setData(JBeanZybCircle.DataBeanX data) {
        headerData = data;
    }

}
