/*
 * Lists a game's or video's comments in a RecyclerView, where each BeanComment's stored view type
 * picks a rating header, an empty placeholder or a full comment row. addItems rebuilds the list
 * from a server page, inserting placeholder beans and labelling pinned and hot comments, and then
 * appendComments adds the regular comments, numbers every item and refreshes. Each comment's
 * childPage holds its reply paging state. onBind uses it to decide how many replies to show, and
 * the more-click listener either advances it locally or fetches the next page. Row taps open one
 * shared InputTextMsgDialog, whose send callback routes through sendComment to postComment.
 */
package com.a3733.gamebox.adapter.video;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.dialog.CommentRuleDialog;
import com.a3733.gamebox.widget.dialog.InputTextMsgDialog;
import com.a3733.gamebox.widget.dialog.ShareCommentDialog;
import com.a3733.gamebox.widget.video.VerticalCommentLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;
import api.H5Urls;

import bus.RxBus;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

import gallery.NineImageAdapter;

import helper.CommentViewHelper;

import image.ImageLoader;

import menu.CommentMenu;

import emoji.EmojiUtils;

import service.UserManager;
import app.service.UserManager2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.AppInfoUtil;
import util.DateUtils;
import util.LoadingDialog;
import util.ToastUtil;

import viewer.ImageViewerItem;

public class CommentDialogAdapter extends HMBaseAdapter<BeanComment> {

    /**
     * View type stored on the rating header's placeholder bean. onCreate maps it and TYPE_EMPTY to
     * their holders and every other value to a comment row.
     */
    private final int TYPE_RATING = 1;
    public static final int TYPE_EMPTY = 3;

    /**
     * Set only by the first two constructors; the third leaves it null. addItems adds the rating
     * header only when this is non-empty and rating is set.
     */
    public String packageName; // 包名
    public BeanGame game;
    public BeanRating rating;
    /**
     * Read by EmptyViewHolder, and only when isVideoType is false, to hide the empty placeholder.
     */
    public boolean hideEmpty;
    /**
     * Set by setIsUpDetail. It hides the share button in onBind and the review-rules icon when a
     * rating holder is created, so it must be set before those holders exist.
     */
    public boolean isUpDetail;

    /**
     * Built anew on every initInputTextMsgDialog call, because dismissInputDialog nulls it first.
     */
    public InputTextMsgDialog inputDialog;

    /**
     * Sort key for the rating header: "0" is rbDefault, "2" rbNewest and "3" rbHottest; any other
     * value shows rbDefault.
     */
    public String orderType = "0";

    /**
     * Optional; onCollapse scrolls back to the collapsed row only when this is set.
     */
    public RecyclerView recyclerView;
    /**
     * Refreshed only when page 1 is loaded, and shown in every regular comment's title, so later
     * pages reuse the first page's total.
     */
    public int commentSum;
    /**
     * True when the positions reported by the reply widget sit one ahead of the items indices; the
     * reply listeners then subtract 1 before reading items.
     */
    public boolean hasHeader;

    /**
     * game must be non-null because its package name is read at once.
     */
    public CommentDialogAdapter(Activity context, BeanGame game) {
        super(context);
        this.game = game;
        this.packageName = this.game.getPackageName();
    }

    public CommentDialogAdapter(Activity context, BeanGame game, boolean hideEmpty) {
        super(context);
        this.game = game;
        this.packageName = this.game.getPackageName();
        this.hideEmpty = hideEmpty;
    }
    /**
     * Chooses source type 104 over 103 in the like, reply-page and post requests, targets sourceId
     * instead of the game's ID when posting, and makes the empty placeholder wrap its content.
     */
    public boolean isVideoType;
    public int sourceId;
    /**
     * Leaves packageName null, so addItems never inserts the rating header. sourceId is the target
     * when sendComment gets a negative position.
     */
    public CommentDialogAdapter(Activity context, BeanGame game, boolean isVideoType, int sourceId) {
        super(context);
        this.game = game;
        this.isVideoType = isVideoType;
        this.sourceId = sourceId;
    }

    // 供外部的监听类取得所在页面
    Activity activity() {
        return activity;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void setIsUpDetail() {
        isUpDetail = true;
    }

    @Override
    public int getItemViewType(int position, BeanComment bean) {
        return bean.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_RATING:
                return new RatingViewHolder(inflate(parent, R.layout.layout_game_rating));
            case TYPE_EMPTY:
                return new EmptyViewHolder(inflate(parent, R.layout.layout_comment_empty));
            default:
                return new ViewHolder(inflate(parent, R.layout.item_comment_video));
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setRating(BeanRating rating) {
        this.rating = rating;
    }

    /**
     * With isShowWaiting, view becomes INVISIBLE (keeping its space) and gone becomes VISIBLE.
     * Otherwise gone is hidden and view comes back only when isClick is true: the success paths
     * leave the more view hidden, and the error path restores it.
     */
    public final void toggleViews(View view, View gone, boolean isShowWaiting, boolean isClick) {
        if (isShowWaiting) {
            view.setVisibility(View.INVISIBLE);
            gone.setVisibility(View.VISIBLE);
        } else {
            gone.setVisibility(View.GONE);
            if (isClick)
                view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Full comment row: binds the author, text, images, like state and a paged reply list, and
     * wires throttled taps for reply, like, share and a long-press menu.
     */
    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.ll_share)
        LinearLayout llShare;
        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;
        @BindView(R.id.tvTop)
        TextView tvTop;
        @BindView(R.id.ivSvip)
        View ivSvip;
        @BindView(R.id.expIcon)
        ExpIcon expIcon;
        @BindView(R.id.richIcon)
        RichIcon richIcon;
        @BindView(R.id.tvGoodComment)
        ImageView tvGoodComment;
        @BindView(R.id.tv_content)
        EmojiTextView tvContent;
        @BindView(R.id.nineView)
        NineView nineView;
        @BindView(R.id.llReply)
        LinearLayout llReply;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_group)
        RelativeLayout rlGroup;
        @BindView(R.id.llComments)
        View llComments;
        @BindView(R.id.verticalCommentLayout)
        VerticalCommentLayout commentWidget;
        @BindView(R.id.tvPlayTime)
        TextView tvPlayTime;

        /**
         * Tapping a nested reply opens the input dialog in reply mode. The reply is passed along
         * so the hint names its author and the post carries its ID; position is the row position
         * set through commentWidget.setPosition.
         */
        public VerticalCommentLayout.OnCommentItemClickListener commentClickListener = new VerticalCommentLayout.OnCommentItemClickListener() {
            @Override
            public void onItemClick(View view, BeanComment comment, int position) {
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(activity);
                    return;
                }
                initInputTextMsgDialog(view, true, comment, position);
            }
        };

        /**
         * Collapse and load-more for a row's replies. Both work from the bean's childPage, the
         * same value onBind uses to size the visible list.
         */
        public VerticalCommentLayout.OnCommentItemMoreClickListener moreClickListener = new VerticalCommentLayout.OnCommentItemMoreClickListener() {
            @Override
            public void onCollapse(View view, int position) {
                // orgPosition stays the adapter position for notify and scroll. position is
                // shifted down by one to index items when a header fills the first slot.
                int orgPosition = position;
                if (hasHeader) {
                    position = position - 1;
                }
                BeanComment beanComment = getItems().get(position);
                beanComment.setChildPage(1); // 收起为只显示一条
                // Redrawing with childPage 1 sends onBind through its single-reply branch; the
                // list then scrolls to the row if a RecyclerView was supplied.
                notifyItemChanged(orgPosition);
                if (recyclerView != null)
                    recyclerView.scrollToPosition(orgPosition);
            }

            @Override
            public void onMoreClick(View view, View gone, int position) {
                // Swaps the more view for the waiting view until the local advance or the request
                // below finishes.
                toggleViews(view, gone, true, false);
                int orgPosition = position;
                if (hasHeader) {
                    position = position - 1;
                }
                BeanComment beanComment = getItems().get(position);
                int page = beanComment.getChildPage();
                int size = beanComment.getReplies().size();
                // 本地已有足够的回复时直接翻页，否则请求下一页
                if (page == 1) {
                    // Clearing here means the request below, made with page 1, refills the list
                    // from the start, and its result becomes every held reply.
                    beanComment.getReplies().removeAll(beanComment.getReplies()); // 清空已加载的回复
                } else if (page == 2) {
                    // When 3 to 9 replies are already held, the page advances locally with no
                    // request; e.g. page 2 with size 5 becomes page 3. Any other size falls
                    // through to the request.
                    if (3 <= size && size < 10) {
                        beanComment.setChildPage(page + 1);
                        notifyItemChanged(orgPosition);
                        toggleViews(view, gone, false, false);
                        return;
                    }
                } else if (page == 3) {
                    // Same rule for page 3, with a window of 13 to 19 held replies.
                    if (13 <= size && size < 20) {
                        beanComment.setChildPage(page + 1);
                        notifyItemChanged(orgPosition);
                        toggleViews(view, gone, false, false);
                        return;
                    }
                } else {
                    // From page 4 on, the window starts at page*10-17 and spans 7 sizes: page 4
                    // gives 23 to 29 and page 5 gives 33 to 39. These match the limits onBind uses
                    // for those pages.
                    int segment = (page * 10 - 17);
                    if (segment <= size && size < (segment + 7)) {
                        beanComment.setChildPage(page + 1);
                        notifyItemChanged(orgPosition);
                        toggleViews(view, gone, false, false);
                        return;
                    }
                }
                int cmType = (isVideoType ? 104 : 103);
                // Requests the current page, before any increment, for this comment's source and
                // ID; childPage advances only on success.
                ApiClient.getInstance().getCommentReplies(String.valueOf(cmType), beanComment.getSourceId(), beanComment.getCommentId(), page, "10", "11", activity, new ApiCallback<JBeanComment>() {
                    @Override
                    public void onSuccess(JBeanComment result) {
                        // Hides the waiting view but leaves the more view hidden; the redraw from
                        // notifyItemChanged repaints the reply list.
                        toggleViews(view, gone, false, false);

                        BeanComment pageReplies = result.getData();
                        // With no data it returns without a redraw and with childPage unchanged,
                        // so another tap asks for the same page again.
                        if (pageReplies == null)
                            return;

                        List<BeanComment> replies = pageReplies.getReplies();
                        if (replies.size() == 0) { // 没有更多返回 也要+1 停止再次查询
                            beanComment.setChildPage(page + 1);
                            notifyItemChanged(orgPosition);
                            return;
                        }

                        // Appends after the held replies and advances one page; e.g. a reload from
                        // page 1 that returns 10 replies leaves size 10 and childPage 2.
                        beanComment.getReplies().addAll(replies); // 添加数据
                        beanComment.setChildPage(beanComment.getChildPage()+1);
                        notifyItemChanged(orgPosition);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Shows the server message and restores the more view. childPage is
                        // untouched, so a retry requests the same page.
                        ToastUtil.show(activity, msg);
                        toggleViews(view, gone, false, true);
                    }
                });
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Gives LikeClickConsumer and its callback the enclosing adapter, for its items, activity
         * and notifications.
         */
        CommentDialogAdapter adapter() {
            return CommentDialogAdapter.this;
        }

        @Override
        public void onBind(int position) {
            // item.getUser() and item.getImages() are dereferenced without checks, so both must be
            // non-null; replies may be null.
            BeanComment item = getItem(position);
            item.setComments(true);

            // isLike 0 shows the off icon and a grey count; any other value shows the on icon and
            // a primary-colour count.
            ivLike.setImageResource(item.getIsLike() == 0 ? R.mipmap.ic_comment_like_off : R.mipmap.ic_comment_like_on);
            Resources resources = activity.getResources();
            tvLikeCount.setTextColor(resources.getColor(item.getIsLike() == 0 ? R.color.text_999 : R.color.colorPrimary));

            // A count of zero or below shows the like label instead of a number.
            tvLikeCount.setText(item.getSupportCount() <= 0 ? activity.getString(R.string.fabulous_like) : ("" + item.getSupportCount()));

            String createTime = item.getCreateTime();
            String time = DateUtils.formatTime(createTime);
            tvTime.setText(time);
            String playTime = item.getUser().getPlayTime();
            tvPlayTime.setVisibility(isEmpty(playTime) ? View.GONE : View.VISIBLE);
            tvPlayTime.setText(playTime);
            CommentViewHelper.bindUserInfo(activity, item, ivUserAvatar, tvUserNickname, ivSvip, expIcon, richIcon);

            String titleType = item.getTitleType();
            // Only the pinned label set by addItems shows tvTop. The hot and all-comments labels
            // and an empty title hide it, which also resets recycled rows.
            if (!isEmpty(titleType)) {
                switch (titleType) {
                    case "置顶评论":
                        tvTop.setVisibility(View.VISIBLE);
                        break;
                    default:
                        tvTop.setVisibility(View.GONE);
                        break;
                }
            } else {
                tvTop.setVisibility(View.GONE);
            }
            ArrayList<ImageViewerItem> images = item.getImages();
            // A new NineImageAdapter is built on each bind; an empty list hides the grid.
            if (images.size() > 0) {
                nineView.setVisibility(View.VISIBLE);
                NineImageAdapter nineImageAdapter = new NineImageAdapter(activity, images);
                nineView.setAdapter(nineImageAdapter);
            } else {
                nineView.setVisibility(View.GONE);
            }
            CommentViewHelper.applyUserStyle(activity, item.getUser(), tvContent);
            // The listener writes the expand state back to the bean, so a redrawn row keeps it.
            tvContent.setExpandOrContractClickListener(status -> {
                if (status.equals(StatusType.STATUS_CONTRACT)) {
                    item.setExpand(false);
                } else {
                    item.setExpand(true);
                }
            });
            // Collapsed text goes through setContent as a plain String, while expanded text is set
            // with setText as the parsed emoji text.
            if (!item.isExpand()) {
                tvContent.setContent(EmojiUtils.parseEmoji(activity, item.getContent()).toString());
            } else {
                tvContent.setText(EmojiUtils.parseEmoji(activity, item.getContent()));
            }

            // The badge shows only when a gold URL is present.
            if (isEmpty(item.getGoldUrl())) {
                tvGoodComment.setVisibility(View.GONE);
            } else {
                tvGoodComment.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, item.getGoldUrl(), tvGoodComment, 0);
            }

            // throttleFirst(500 ms) passes the first tap and drops any others within the next 500
            // ms; every click stream in this adapter uses the same guard.
            RxView.clicks(tvGoodComment)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            new CommentRuleDialog(activity).show();
                        }
                    });

            List<BeanComment> replies = item.getReplies();
            // Rows with replies show the reply widget, wired to this row's position and the shared
            // listeners; other rows hide both reply views.
            if (replies != null && replies.size() > 0) {
                llComments.setVisibility(View.VISIBLE);
                commentWidget.setVisibility(View.VISIBLE);

                for (int i = 0; i < replies.size(); i++) {
                    replies.get(i).setChildPosition(i); // 自身position
                }
                commentWidget.setPosition(position);
                commentWidget.setOnCommentItemClickListener(commentClickListener);
                commentWidget.setOnCommentItemMoreClickListener(moreClickListener);

                // 列表展示的逻辑
                int replyCount = item.getReplyCount();
                // The widget gets a limit of 0 on page 1, 3 on page 2, 13 on page 3 and page*10-17
                // from page 4 on. These are the same boundaries onMoreClick tests before fetching.
                int size = item.getReplies().size();
                int page = item.getChildPage();
                int limit = 0;
                int total = 1;
                if (page == 1) { // 只显示1条
                    total = 1;
                    limit = 0;
                } else if (page == 2) {
                    // total is one past the limit when more replies are held than the limit,
                    // otherwise the server's replyCount; e.g. page 2 with 10 held gives 4, and
                    // with 3 held gives replyCount.
                    total = size > 3 ? 4 : replyCount;
                    limit = 3;
                } else if (page == 3) {
                    total = size > 13 ? 14 : replyCount;
                    limit = 13;
                } else {
                    limit = page * 10 - 17;
                    // Page 4 with 30 held gives a limit of 23 and a total of 24.
                    total = size > limit ? (limit + 1) : replyCount;
                }

                commentWidget.setTotalCount(total);
                // Only the collapsed page passes replyCount as the last argument; expanded pages
                // pass 0.
                if (page == 1) {
                    commentWidget.addCommentsWithLimit(replies, limit, false, replyCount);
                } else {
                    commentWidget.addCommentsWithLimit(replies, limit, false, 0);
                }
            } else {
                llComments.setVisibility(View.GONE);
                commentWidget.setVisibility(View.GONE);
            }
            // INVISIBLE keeps the share slot's space when sharing is disabled or isUpDetail is
            // set.
            llShare.setVisibility(!UserManager.getInstance().isShareEnabled() || isUpDetail ? View.INVISIBLE : View.VISIBLE);
            bindClicks(position);
        }

        /**
         * Each listener captures position at bind time and reads the item through it when tapped.
         */
        public final void bindClicks(int position) {
            RxView.clicks(rlGroup)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!UserManager2.getInstance().isLoggedIn()) {
                                LoginActivity.startForResult(activity);
                                return;
                            }
                            // The dialog is anchored on rlGroup's parent, whose top is saved in
                            // viewTop. Row taps and reply-button taps both open a reply to this
                            // comment.
                            View parent = (View) rlGroup.getParent();
                            initInputTextMsgDialog(parent, false, position);
                        }
                    });

            RxView.clicks(llReply)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!UserManager2.getInstance().isLoggedIn()) {
                                LoginActivity.startForResult(activity);
                                return;
                            }
                            View parent = (View) rlGroup.getParent();
                            initInputTextMsgDialog(parent, false, position);
                        }
                    });

            // Long press opens the comment menu for the item and returns true to consume the
            // event.
            rlGroup.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    BeanComment item = getItem(position);
                    CommentMenu.show(activity, item);
                    return true;
                }
            });

            // LikeClickConsumer checks login, sends the like and redraws this position on success.
            RxView.clicks(llLike)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new CommentDialogAdapter$ViewHolder$LikeClickConsumer(this, position));

            RxView.clicks(llShare)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            BeanComment item = getItem(position);
                            shareComment(item);
                        }
                    });
        }

        public final void shareComment(BeanComment comment) {
            // A null comment is ignored before any loading dialog appears.
            if (comment == null)
                return;

            LoadingDialog.showLoading(activity);
            // Share info is looked up by the game's ID, so game must be non-null even in video
            // mode. Both callbacks dismiss the loading dialog; only success opens the share dialog
            // with the comment.
            ApiClient.getInstance().getShareInfo(activity, "1", game.getId(), new ApiCallback<JBeanShareInfo>() {
                @Override
                public void onSuccess(JBeanShareInfo result) {
                    LoadingDialog.dismissProgressDialog();
                    new ShareCommentDialog(activity, comment, result.getData())
                            .show();
                }

                @Override
                public void onError(int code, String msg) {
                    LoadingDialog.dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Opens the dialog with no target reply, as when replying to a whole comment.
     */
    public void initInputTextMsgDialog(View view, boolean isReply, int position) {
        initInputTextMsgDialog(view, isReply, null, position);
    }

    public void initInputTextMsgDialog(View view, boolean isReply, BeanComment comment, final int position) {
        // Dismissing first also nulls inputDialog, so the null check below always passes. Each
        // call therefore builds a fresh dialog whose send listener captures the current isReply,
        // comment and position.
        dismissInputDialog();

        if (view != null) {
            // A null anchor keeps the previous viewTop.
            viewTop = view.getTop();
        }

        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(activity, R.style.recommendDialog);
            InputTextMsgDialog.TextSendListener sendListener = new InputTextMsgDialog.TextSendListener() {
                @Override
                public void onSend(String message) {
                    sendComment(isReply, comment, position, message);
                }

                @Override
                public void dismiss() {

                }
            };
            inputDialog.setmOnTextSendListener(sendListener);
        }
        updateInputHint(isReply, comment, position);
        showInputTextMsgDialog();
    }

    /**
     * Negative positions leave the hint as it is. A reply to a row names the row's author followed
     * by the author_one string; a reply to a reply names that reply's author, or sets nothing when
     * the reply is null.
     */
    public final void updateInputHint(boolean isReply, BeanComment reply, int position) {
        if (position >= 0) {
            if (!isReply) {
                BeanComment beanComment = getItem(position);
                inputDialog.setComment(beanComment.getUser().getNickname() + activity.getString(R.string.author_one));
            } else { // 回复回复
                if (reply != null) {
                    inputDialog.setReply(reply.getUser().getNickname());
                }
            }
        }
    }

    public void showInputTextMsgDialog() {
        inputDialog.show();
    }

    /**
     * Does nothing when there is no dialog. Otherwise it dismisses the dialog if showing, cancels
     * it and drops the reference, so the next open builds a new one.
     */
    public void dismissInputDialog(){
        if(inputDialog != null) {
            if (inputDialog.isShowing())
                inputDialog.dismiss();
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    public int viewTop;

    /**
     * Routes the text. A reply to a row sends the row's comment ID; a nested reply adds the
     * reply's ID and is dropped when the reply is null; a negative position posts a top-level
     * comment on sourceId.
     */
    public final void sendComment(boolean isReply, BeanComment reply, int position, String message) {
        if (position >= 0) {
            if (!isReply) {
                // 评论
                BeanComment beanComment = getItem(position);
                postComment(message, beanComment.getCommentId(), null, beanComment.getSourceId());
            } else { // 回复回复
                BeanComment beanComment = getItem(position);
                if (reply != null)
                    postComment(message, beanComment.getCommentId(), reply.getCommentId(), beanComment.getSourceId());
            }
        } else {
            postComment(message, null, null, String.valueOf(sourceId));
        }
    }

    public final void postComment(String message, String commentId, String replyId, String sourceId) {
        // The message is emoji-encoded before sending. The install check runs only when the game
        // has a package name; otherwise hasInstalled stays false.
        message = EmojiUtils.encode(message);

        String packageName = "";
        if (!TextUtils.isEmpty(game.getPackageName()))
            packageName = game.getPackageName();
        boolean hasInstalled = false;
        if (!TextUtils.isEmpty(packageName)) {
            hasInstalled = AppInfoUtil.isInstalled(activity, packageName);
        }
        LoadingDialog.showLoading(activity);
        int sourceType = isVideoType ? 104 : 103;
        // Video comments target the passed sourceId; all others target the game's ID, whatever
        // that argument holds.
        String idNew = isVideoType ? sourceId : game.getId();
        ApiClient.getInstance().submitCommentDetailed(String.valueOf(sourceType), 0, idNew, commentId, replyId, message, null, false, hasInstalled, activity, new ApiCallback<JBeanBase>() {
            // Set by showPointsDialog, which dismisses the loading dialog itself; if it runs
            // first, onSuccess skips its own dismiss.
            public boolean hasShowDialog;

            @Override
            public void onSuccess(JBeanBase result) {
                // The server message is shown on every success.
                ToastUtil.show(activity, result.getMsg());
                if (hasShowDialog) return;
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void showPointsDialog(Activity activity, List<BeanPoints> points) {
                hasShowDialog = true;
                LoadingDialog.dismissProgressDialog();
            }
        });
    }

    /**
     * Rating header: shows the score, reviewer count, per-star bars and the sort selector.
     */
    public class RatingViewHolder extends HMBaseViewHolder {

        @BindView(R.id.LayoutRatting)
        View LayoutRatting;
        @BindView(R.id.itemRatting)
        View itemRatting;
        @BindView(R.id.tvNoRatting)
        TextView tvNoRatting;
        @BindView(R.id.tvScoreTotalNum)
        TextView tvScoreTotalNum;
        @BindView(R.id.tvCommentPeopleNum)
        TextView tvCommentPeopleNum;
        @BindView(R.id.progressBar5)
        ProgressBar progressBar5;
        @BindView(R.id.progressBar4)
        ProgressBar progressBar4;
        @BindView(R.id.progressBar3)
        ProgressBar progressBar3;
        @BindView(R.id.progressBar2)
        ProgressBar progressBar2;
        @BindView(R.id.progressBar1)
        ProgressBar progressBar1;
        @BindView(R.id.tvEmpty)
        TextView tvEmpty;
        @BindView(R.id.tvScoreTotalCount)
        TextView tvScoreTotalCount;
        @BindView(R.id.ivReviewRules)
        ImageView ivReviewRules;
        @BindView(R.id.rgType)
        RadioGroup rgType;

        public RatingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // tvNoRatting is disabled when the game's package is not installed and its class ID is
            // "40".
            if (game != null && !AppInfoUtil.isInstalled(activity, game.getPackageName())) {
                if ("40".equals(game.getClassid())) {
                    tvNoRatting.setEnabled(false);
                }
            }
            // isUpDetail is read once here, so it affects only holders created after
            // setIsUpDetail.
            ivReviewRules.setVisibility(isUpDetail ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onBind(int position) {
            itemView.setTag("ratting_tag");

            // rating must be set before this holder binds; addItems adds the header only when it
            // is.
            tvScoreTotalNum.setText(String.format(activity.getString(R.string.score_placeholder), rating.getRating()));
            if ("0".equals(rating.getUser_num())) { // 0 人评论
                itemRatting.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvScoreTotalCount.setVisibility(View.GONE);
            } else {
                itemRatting.setVisibility(View.VISIBLE);
                tvScoreTotalCount.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);

                tvScoreTotalCount.setText(String.format(activity.getString(R.string.scores), rating.getUser_num()));
            }
            progressBar5.setProgress(rating.getPercent5());
            progressBar4.setProgress(rating.getPercent4());
            progressBar3.setProgress(rating.getPercent3());
            progressBar2.setProgress(rating.getPercent2());
            progressBar1.setProgress(rating.getPercent1());

            // Shows the current orderType before this bind's listener is attached below.
            switch (orderType) {
                case "0":
                default:
                    rgType.check(R.id.rbDefault);
                    break;
                case "2":
                    rgType.check(R.id.rbNewest);
                    break;
                case "3":
                    rgType.check(R.id.rbHottest);
                    break;
            }
            // Maps the checked button to orderType and posts "order_comment" on RxBus; an unknown
            // ID keeps orderType but still posts.
            rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rbDefault:
                            orderType = "0";
                            break;
                        case R.id.rbNewest:
                            orderType = "2";
                            break;
                        case R.id.rbHottest:
                            orderType = "3";
                            break;
                    }
                    RxBus.getDefault().post("order_comment");
                }
            });

            RxView.clicks(tvNoRatting)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Only posts "post_comment" on RxBus; nothing is opened here.
                            RxBus.getDefault().post("post_comment");
                        }
                    });
            RxView.clicks(ivReviewRules)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            WebViewActivity.start(activity, H5Urls.standardUrl());
                        }
                    });
        }
    }

    /**
     * Empty placeholder. In video mode its inner view wraps its content; otherwise hideEmpty hides
     * the whole item. Both cases show the no-comment text.
     */
    public class EmptyViewHolder extends HMBaseViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            if (isVideoType) {
                LinearLayout llEmptyView = itemView.findViewById(R.id.llEmptyView);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llEmptyView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                llEmptyView.setLayoutParams(layoutParams);
            } else if (hideEmpty) {
                itemView.setVisibility(View.GONE);
            }
            TextView emptyView = itemView.findViewById(R.id.tvEmpty);
            emptyView.setText(R.string.no_comment);
        }

        @Override
        public void onBind(int position) {

        }
    }

    /**
     * Page 1 clears the list and rebuilds it in this order: rating header, empty placeholder when
     * the total is 0, pinned comments labelled TOP 1, TOP 2 and so on, then hot ones labelled HOT
     * 1 onward. Every page then appends its regular comments.
     */
    public void addItems(JBeanCommentList.DataBean dataBean, int page) {
        if (page == 1) {
            items.clear();

            if (!isEmpty(packageName) && rating != null) {
                // 添加占位view
                BeanComment ratingBean = new BeanComment();
                ratingBean.setViewType(TYPE_RATING);
                items.add(ratingBean);
            }

            // commentSum is refreshed only here, on page 1.
            commentSum = dataBean.getCmtSum();
            if (commentSum == 0) {
                BeanComment sumsBean = new BeanComment();
                sumsBean.setViewType(TYPE_EMPTY);
                items.add(sumsBean);
            }

            List<BeanComment> bvbArr1 = dataBean.getTops();
            if (bvbArr1 != null && !bvbArr1.isEmpty()) {
                for (int i = 0; i < bvbArr1.size(); i++) {
                    BeanComment content = bvbArr1.get(i);
                    content.setTitleType("置顶评论");
                    content.setHotNo("TOP " + (i + 1));
                }

                items.addAll(bvbArr1);
            }

            List<BeanComment> bvbArr2 = dataBean.getHots();
            if (bvbArr2 != null && !bvbArr2.isEmpty()) {
                for (int i = 0; i < bvbArr2.size(); i++) {
                    BeanComment content = bvbArr2.get(i);
                    content.setTitleType("热门评论");
                    content.setHotNo("HOT " + (i + 1));
                }

                items.addAll(bvbArr2);
            }
        }
        appendComments(dataBean);
    }

    /**
     * Builds a short list of pinned and hot comments with no header or empty placeholder. Unlike
     * addItems it does not call appendComments, so regular comments are not added and positions
     * are not renumbered.
     */
    public void addHotItems(JBeanCommentList.DataBean dataBean, int page) {
        if (page == 1) {
            items.clear();
            commentSum = dataBean.getCmtSum();

            List<BeanComment> bvbArr1 = dataBean.getTops();
            if (bvbArr1 != null && !bvbArr1.isEmpty()) {
                for (int i = 0; i < bvbArr1.size(); i++) {
                    BeanComment content = bvbArr1.get(i);
                    content.setTitleType("置顶评论");
                    content.setHotNo("TOP " + (i + 1));
                }

                items.addAll(bvbArr1);
            }

            List<BeanComment> bvbArr2 = dataBean.getHots();
            if (bvbArr2 != null && !bvbArr2.isEmpty()) {
                for (int i = 0; i < bvbArr2.size(); i++) {
                    BeanComment content = bvbArr2.get(i);
                    content.setTitleType("热门评论");
                    content.setHotNo("HOT " + (i + 1));
                }

                items.addAll(bvbArr2);
            }
        }

        // Runs on every page and keeps only the first three items; e.g. 2 pinned and 4 hot leave
        // both pinned comments and HOT 1.
        if (items.size() > 3) {
            List<BeanComment> bvbArr2 = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                bvbArr2.add(i, items.get(i));
            }
            items.clear();
            items.addAll(bvbArr2);
        }
        // A childPage of 1 or less becomes 1, so onBind and onMoreClick start from the collapsed
        // branch.
        for (BeanComment item : items) {
            if (item.getChildPage() <= 1) {
                item.setChildPage(1);
            }
        }
    }

    /**
     * Labels each regular comment with the all-comments title and the current commentSum before
     * appending; e.g. 25 gives 全部评论(25).
     */
    public final void appendComments(JBeanCommentList.DataBean dataBean) {
        List<BeanComment> comments = dataBean.getComments();
        if (comments != null && !comments.isEmpty()) {
            for (BeanComment comment : comments) {
                comment.setTitleType("全部评论(" + commentSum + ")");
            }
            items.addAll(comments);
        }

        // Every item, placeholders included, gets its list index and a childPage of at least 1,
        // the value onBind's collapsed branch expects.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setPosition(i); // 保存自身的位置
            if (items.get(i).getChildPage() <= 1) {
                items.get(i).setChildPage(1);
            }
        }

        // The list is refreshed after every change, including when the comment total is 0.
        notifyDataSetChanged();
    }

}
