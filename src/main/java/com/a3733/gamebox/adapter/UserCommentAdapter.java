/*
 * Shows a user's comments and replies, one row per BeanComment, and lets the user reply in place
 * or jump to where each comment was posted. The type given at construction decides how a row's
 * name, avatar and action text read, and what a tap on the row does: TYPE_SELF and TYPE_REPLY_ME
 * open a reply or view-original menu, while any other type opens the source at once. A reply runs
 * through initInputTextMsgDialog, the dialog's send callback, replyToComment and sendReplyRequest,
 * which posts through ApiClient while a loading dialog is shown. A position-keyed checked set,
 * together with a listener, tracks select-all state.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.NewsDetailActivity;
import com.a3733.gamebox.ui.index.Dynamic2SquareDetailActivity;
import com.a3733.gamebox.ui.player.RecommendDetailActivity;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.widget.dialog.InputTextMsgDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import helper.CommentViewHelper;
import emoji.EmojiUtils;



import gallery.NineImageAdapter;

import image.ImageLoader;

import util.DateUtils;
import util.DensityUtils;
import util.LoadingDialog;
import util.ToastUtil;

import viewer.ImageViewerItem;

import app.service.UserManager2;

/**
 * getItem, inflate, activity, isEmpty, isClickTooFast and showFooter are not declared here and
 * come from HMBaseAdapter.
 */
public class UserCommentAdapter extends HMBaseAdapter<BeanComment> {

    /**
     * These are the values of type; any other value is handled like TYPE_OTHER_USER, both in
     * onBind and in ItemClickHandler.
     */
    public static final int TYPE_SELF = 1;
    public static final int TYPE_REPLY_ME = 2;
    public static final int TYPE_OTHER_USER = 3;

    public boolean showCheckBox;
    /**
     * Checked state is keyed by adapter position; a position that was never put reads as false.
     */
    public SparseBooleanArray checkedItems = new SparseBooleanArray();
    /**
     * It is told whether every item is checked only after addItem or addItems, not after
     * setCheckAll or setShowCheckBox.
     */
    public CheckChangeListener checkChangeListener;
    /**
     * The reply dialog in use, or null once dismissInputDialog has run.
     */
    public InputTextMsgDialog inputDialog;
    public int type; // 用户评论页面，type

    public String avatar;
    public String userId;

    /**
     * The current user's avatar and id are read once here. If nobody is signed in, both stay null,
     * so TYPE_SELF rows load a null avatar and no row's user id ever equals userId.
     */
    public UserCommentAdapter(Activity context, int type) {
        super(context);
        this.type = type;
        BeanUser currentUser = UserManager2.getInstance().getCurrentUser();
        if (currentUser != null) {
            avatar = currentUser.getAvatar();
            userId = currentUser.getUserId();
        }
    }

    /**
     * Dismisses the dialog if it is showing, cancels it, and nulls the field, so the next reply
     * builds a new dialog.
     */
    public void dismissInputDialog() {
        if (inputDialog != null) {
            if (inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    /**
     * This first tears down any open reply dialog, so at most one exists. Because that always
     * leaves inputDialog null, a new dialog is built on every call, and its send callback is bound
     * to this comment.
     */
    public void initInputTextMsgDialog(View v, BeanComment comment) {
        dismissInputDialog();
        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(activity, R.style.recommendDialog);
            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.TextSendListener() {
                @Override
                public void onSend(String msg) {
                    replyToComment(comment, msg);
                }

                @Override
                public void dismiss() {

                }
            });
        }
        // The hint and show calls rely on inputDialog having just been set; both would throw
        // NullPointerException if it were null.
        setReplyHint(comment);
        showInputTextMsgDialog();
    }

    public final void replyToComment(BeanComment comment, String msg) {
        sendReplyRequest(msg, comment);
    }

    public final void sendReplyRequest(String msg, BeanComment comment) {
        // The text is passed through EmojiUtils.encode before it is sent.
        msg = EmojiUtils.encode(msg);

        String source = comment.getSourceId();
        LoadingDialog.showLoading(activity);
        // classId 4 sends type 104 and every other classId sends 103; the value is passed as a
        // string.
        int type = (comment.getClassId() == 4 ? 104 : 103);
        String toCommentId = comment.getCommentId();
        String freplyId = null;
        // A nonzero outer reply id targets that outer comment and passes the reply comment id as
        // freplyId; otherwise the comment itself is targeted and freplyId stays null. For example,
        // outer id 57 with reply comment id 90 sends toCommentId "57" and freplyId "90".
        if (comment.getReplyOuterId() != 0) {
            toCommentId = String.valueOf(comment.getReplyOuterId());
            freplyId = String.valueOf(comment.getReplyCommentId());
        }

        ApiClient.getInstance().submitCommentDetailed(type + "", 0, source, toCommentId, freplyId, msg, null, false, false,
                activity, new ApiCallback<JBeanBase>() {

                    // This is set when the points dialog callback fires, so that onSuccess skips
                    // dismissing the loading dialog that callback already closed.
                    private boolean pointsShown;

                    @Override
                    public void onSuccess(JBeanBase bean) {
                        ToastUtil.show(activity, bean.getMsg());
                        if (!pointsShown) {
                            LoadingDialog.dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onError(int eCode, String msg) {
                        // The loading dialog is closed on error as well, but no message is shown.
                        LoadingDialog.dismissProgressDialog();
                    }

                    @Override
                    public void showPointsDialog(Activity context, List<BeanPoints> pointsList) {
                        pointsShown = true;
                        LoadingDialog.dismissProgressDialog();
                    }
                });
    }

    /**
     * Opens the screen for the comment's source id according to classId, and does nothing when the
     * source id is empty.
     */
    public final void openCommentSource(BeanComment comment) {
        // 2-玩家动态，4-玩家推荐
        int classId = comment.getClassId();
        String s = comment.getSourceId();
        if (!isEmpty(s)) {
            switch (classId) {
                case 2:
                    // Integer.parseInt throws NumberFormatException if the source id is not a
                    // plain integer; the same applies to the class 4 branch.
                    Dynamic2SquareDetailActivity.start(activity, Integer.parseInt(s));
                    break;
                case 4:
                    // The recommendation screen gets the main user when there is one, otherwise
                    // the commenting user, together with the attached game.
                    if (comment.getMainUser() != null) {
                        RecommendDetailActivity.start(activity, Integer.parseInt(comment.getSourceId()), comment.getMainUser(), comment.getGame());
                    } else {
                        RecommendDetailActivity.start(activity, Integer.parseInt(comment.getSourceId()), comment.getUser(), comment.getGame());
                    }
                    break;
                case 3:
                default:
                    // The source id is either a bare game id or a prefix and id joined by "_". So
                    // "123" and "game_123" both open game 123, "news_45" opens news 45, and any
                    // other prefix does nothing.
                    String[] arr = s.split("_");

                    if (arr.length == 1) {
                        BeanGame game = new BeanGame();
                        game.setId(s);
                        GameDetailActivity.start(activity, game, 1);
                    } else if (arr.length > 1){
                        String t = arr[0];
                        switch (t) {
                            case "game":
                                String gid = arr[1];
                                BeanGame game = new BeanGame();
                                game.setId(gid);
                                GameDetailActivity.start(activity, game, 1);
                                break;
                            case "news":
                                NewsDetailActivity.start(activity, arr[1]);
                                break;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType.
        return new ViewHolder(inflate(parent, R.layout.item_user_comment));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tvUsername)
        TextView tvUsername;
        @BindView(R.id.tvAction)
        TextView tvAction;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvContentMain)
        TextView tvContentMain;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.layoutRes)
        View layoutRes;
        @BindView(R.id.layoutPlayRec)
        View layoutPlayRec;
        @BindView(R.id.layoutGamePlayRec)
        View layoutGamePlayRec;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTittle)
        TextView tvTittle;
        @BindView(R.id.tvSubTittle)
        TextView tvSubTittle;
        @BindView(R.id.ivIconPlayRec)
        ImageView ivIconPlayRec;
        @BindView(R.id.tvTittlePlayRec)
        TextView tvTittlePlayRec;
        @BindView(R.id.tvSubTittlePlayRec)
        TextView tvSubTittlePlayRec;
        @BindView(R.id.tvCreatedAtPlayRec)
        TextView tvCreatedAtPlayRec;
        @BindView(R.id.nineView)
        NineView nineView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The 1/3 aspect value is applied to imageView once, when the holder is created, not
            // on each bind.
            DensityUtils.applyAspectRatio(activity, imageView, 1.0f/3);
        }

        @Override
        public void onBind(int position) {
            // user is dereferenced without a null check, so every comment must carry a user.
            BeanComment comments = getItem(position);
            BeanUser user = comments.getUser();
            String replyUserId = user.getUserId();

            // Every branch of the switch below sets tvUsername's text again, so the displayed text
            // comes from the switch.
            CommentViewHelper.bindUserName(activity.getResources(), user, tvUsername);

            switch (type) {
                // 回复我的
                case TYPE_REPLY_ME:
                    ImageLoader.loadAvatar(activity, user.getAvatar(), ivUserAvatar);
                    // A null row id never matches, and neither does any id when userId is null, so
                    // the nickname path is taken.
                    if (replyUserId != null && replyUserId.equals(userId)) {
                        tvUsername.setText(R.string.you);
                        tvAction.setText(R.string.reply_to_yourself);
                    } else {
                        tvUsername.setText(user.getNickname());
                        tvAction.setText(R.string.reply_to_you);
                    }
                    break;
                // 我的评论-自己
                case TYPE_SELF:
                    ImageLoader.loadAvatar(activity, avatar, ivUserAvatar);
                    tvUsername.setText(R.string.you);
                    tvAction.setText(R.string.comment1);
                    break;
                // 我的评论-他人
                case TYPE_OTHER_USER:
                default:
                    ImageLoader.loadAvatar(activity, user.getAvatar(), ivUserAvatar);
                    if (replyUserId != null && replyUserId.equals(userId)) {
                        tvUsername.setText(R.string.you);
                    } else {
                        tvUsername.setText(user.getNickname());
                    }
                    tvAction.setText(R.string.comment1);
                    break;
            }

            String timeStr = DateUtils.formatTime(activity, comments.getCreateTime());

            tvContent.setText(EmojiUtils.parseEmoji(activity, comments.getContent()));
            ArrayList<ImageViewerItem> images = comments.getImages();
            // A row without images still gets an empty adapter, so a recycled NineView drops the
            // previous row's pictures.
            if (images != null) {
                NineImageAdapter nineImageAdapter = new NineImageAdapter(activity, images);
                nineView.setAdapter(nineImageAdapter);
            } else {
                nineView.setAdapter(new NineImageAdapter(activity, new ArrayList<ImageViewerItem>()));
            }

            // throttleFirst passes the first click and drops further clicks for 500 ms;
            // handleCommentClick then applies its own isClickTooFast check on top of this.
            RxView.clicks(layoutRes).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    handleCommentClick(comments);
                }
            });

            RxView.clicks(layoutGamePlayRec).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    handleCommentClick(comments);
                }
            });

            // A tap on the whole row goes to ItemClickHandler, which needs this holder to anchor
            // the reply dialog.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ItemClickHandler(UserCommentAdapter.this, this, comments));

            // Both branches set layoutPlayRec, layoutRes and both time views, because a recycled
            // row may still carry the other layout's state.
            if (comments.getClassId() == 4) {
                layoutRes.setVisibility(View.GONE);
                tvCreatedAt.setVisibility(View.GONE);
                tvCreatedAtPlayRec.setVisibility(View.VISIBLE);
                tvCreatedAtPlayRec.setText(timeStr);

                if (comments.getMainUser() != null) {
                    layoutPlayRec.setVisibility(View.VISIBLE);
                    tvContentMain.setText(Html.fromHtml(comments.getMainContent()));
                } else {
                    layoutPlayRec.setVisibility(View.GONE);
                }

                if (comments.getGame() != null) {
                    layoutGamePlayRec.setVisibility(View.VISIBLE);
                    ImageLoader.load(activity, comments.getGame().getTitlepic(), ivIconPlayRec);
                    tvTittlePlayRec.setText(comments.getGame().getTitle());
                    tvSubTittlePlayRec.setText(comments.getGame().getYxftitle());
                } else {
                    layoutGamePlayRec.setVisibility(View.GONE);
                }
            } else {
                layoutPlayRec.setVisibility(View.GONE);
                tvCreatedAtPlayRec.setVisibility(View.GONE);
                tvCreatedAt.setVisibility(View.VISIBLE);
                tvCreatedAt.setText(timeStr);


                String title = comments.getTitle();
                String subtitle = comments.getSubtitle();
                String image = comments.getImage();
                // The resource block shows only when title, subtitle and image are all non-empty;
                // any one empty field hides it.
                if (isEmpty(title) || isEmpty(subtitle) || isEmpty(image)) {
                    layoutRes.setVisibility(View.GONE);
                } else {
                    layoutRes.setVisibility(View.VISIBLE);
                    ImageLoader.load(activity, image, ivIcon);
                    tvTittle.setText(title);
                    tvSubTittle.setText(subtitle);
                }
            }
        }
    }

    /**
     * Returns early when isClickTooFast reports a recent click.
     */
    public final void handleCommentClick(BeanComment comments) {
        if (isClickTooFast())
            return;

        int classId = comments.getClassId();
        // classId 1 or 101 opens the url in a web view when it is non-empty. 3 or 103 goes through
        // openCommentSource, where both reach the split branch. 4 opens the attached game if there
        // is one, and any other class does nothing.
        if (classId == 1 || classId == 101) {
            if (!isEmpty(comments.getUrl())) {
                WebViewActivity.start(activity, comments.getUrl());
            }
        } else if (classId == 3 || classId == 103) {
            openCommentSource(comments);
        } else if (classId == 4) {
            if (comments.getGame() != null) {
                GameDetailActivity.start(activity, comments.getGame(), 1);
            }
        }
    }

    /**
     * Requires inputDialog to be non-null, which initInputTextMsgDialog ensures just before
     * calling this.
     */
    public void showInputTextMsgDialog() {
        inputDialog.show();
    }

    public final void setReplyHint(BeanComment comment) {
        // The commenter's nickname is the format argument of reply_a, and comment.getUser() must
        // not be null.
        inputDialog.setHint(String.format(activity.getString(R.string.reply_a), comment.getUser().getNickname()));
    }

    @Override
    public void addItems(List<BeanComment> list, boolean isRemoveAll) {
        super.addItems(list, isRemoveAll);
        // New positions read as unchecked, so after the base class adds items the listener learns
        // whether every item is still checked.
        if (checkChangeListener != null) {
            checkChangeListener.onCheckedChanged(isCheckedAll());
        }
    }

    @Override
    public void addItem(BeanComment item) {
        super.addItem(item);
        if (checkChangeListener != null) {
            checkChangeListener.onCheckedChanged(isCheckedAll());
        }
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        // Hiding the check boxes clears every checked position, while showing them keeps the
        // previous state; the listener is not told either way.
        if (!this.showCheckBox) {
            checkedItems.clear();
        }
        notifyDataSetChanged();
    }

    public boolean isCheckedAll() {
        // When the footer row is shown it is the last position and is left out, and an empty list
        // yields true. For example, 5 items plus a footer give getItemCount 6, and positions 0 to
        // 4 are checked.
        int size = showFooter ? getItemCount() - 1 : getItemCount();
        for (int i = 0; i < size; ++i) {
            if (!checkedItems.get(i)) return false;
        }
        return true;
    }

    public void setCheckAll(boolean checked) {
        // Writes positions 0 through getItemCount() - 1, which includes the footer's position when
        // it is shown, and does not call the listener.
        int size = getItemCount();
        for (int i = 0; i < size; ++i) {
            checkedItems.put(i, checked);
        }
        notifyDataSetChanged();
    }

    public void setOnCheckChangeListener(CheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    /**
     * Being static, it reaches the adapter's type and activity through its adapter field rather
     * than an outer instance.
     */
    static class ItemClickHandler implements Consumer<Object> {

        private final UserCommentAdapter adapter;
        private final UserCommentAdapter.ViewHolder holder;
        private final BeanComment comment;

        public ItemClickHandler(UserCommentAdapter adapter, UserCommentAdapter.ViewHolder holder, BeanComment comment) {

            this.adapter = adapter;
            this.holder = holder;
            this.comment = comment;
        }

        @Override
        public void accept(Object o) throws Exception {
            // TYPE_SELF and TYPE_REPLY_ME list reply and then view-original, matching indexes 0
            // and 1 in ActionDialogClickListener; any other type opens the source directly.
            switch (adapter.type) {
                case UserCommentAdapter.TYPE_SELF:
                case UserCommentAdapter.TYPE_REPLY_ME:
                    new AlertDialog.Builder(adapter.activity).setItems(
                            new String[]{
                                    adapter.activity.getString(R.string.reply),
                                    adapter.activity.getString(R.string.view_original_text)},
                            new ActionDialogClickListener(adapter, holder, comment))
                            .show();
                    break;
                case UserCommentAdapter.TYPE_OTHER_USER:
                default:
                    adapter.openCommentSource(comment);
                    break;
            }
        }
    }

    /**
     * Receives true when every non-footer position is checked.
     */
    public interface CheckChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}
