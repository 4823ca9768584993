/*
 * Shows one comment at the top and its replies below, loaded page by page. The comment and an
 * optional class id come in through the intent, and a missing class id falls back to the comment's
 * own. Refresh resets page to 1 and loads; load-more loads the current page. Each successful load
 * adds the replies, tells the list whether more may follow, and advances page by one.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanComment;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import util.ActivityNavigator;

import java.util.List;

/**
 * 一条评论的全部回复：顶部是这条评论，下面分页列出回复
 */
public class CommentRepliesActivity extends BaseRecyclerActivity {

    public static final String BEAN_COMMENT = "bean_comment";
    public static final String CLASS_ID = "class_id";

    /**
     * Read from the intent as a Serializable. When it is null the header stays empty and every
     * load ends at once with no data.
     */
    public BeanComment comment;
    public String classId;
    public RepliesAdapter adapter;

    /**
     * Starts without a class id, so readIntentExtras falls back to the comment's own.
     */
    public static void start(Activity activity, BeanComment comment) {
        start(activity, comment, null);
    }

    public static void start(Activity activity, BeanComment comment, String classId) {
        Intent intent = new Intent(activity, CommentRepliesActivity.class);
        intent.putExtra(BEAN_COMMENT, comment);
        intent.putExtra(CLASS_ID, classId);
        ActivityNavigator.start(activity, intent);
    }

    @Override
    public void readIntentExtras() {
        comment = (BeanComment) getIntent().getSerializableExtra(BEAN_COMMENT);
        classId = getIntent().getStringExtra(CLASS_ID);
        // 没给分类时用评论自己的分类
        if (TextUtils.isEmpty(classId) && comment != null) {
            // A comment whose class id is 3 gives classId "3".
            classId = String.valueOf(comment.getClassId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_replies;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("全部回复");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new RepliesAdapter(activity);
        recyclerView.setAdapter(adapter);
        // The header is filled once from the passed comment. If the comment has no user, the
        // nickname is shown empty.
        if (comment != null) {
            TextView tvNickname = findViewById(R.id.tvNickname);
            TextView tvContent = findViewById(R.id.tvContent);
            BeanUser user = comment.getUser();
            tvNickname.setText(user == null ? "" : user.getNickname());
            tvContent.setText(comment.getContent());
        }
    }

    public final void loadReplies() {
        if (comment == null) {
            // With no comment there is nothing to request, so loading ends and reports no more
            // data.
            recyclerView.onOk(false, null);
            return;
        }
        ApiClient.getInstance().getCommentReplies(classId, comment.getSourceId(), comment.getCommentId(),
                page, "20", null, activity, new ApiCallback<JBeanComment>() {
                    @Override
                    public void onSuccess(JBeanComment result) {
                        BeanComment data = result.getData();
                        List<BeanComment> list = data == null ? null : data.getReplies();
                        // Page 1 replaces the list; later pages append to it.
                        adapter.addItems(list, page == 1);
                        // More is offered only when this page had replies. An empty or missing
                        // list ends paging.
                        recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                        // page advances only after a success, so a failed load-more asks for the
                        // same page again.
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Reset before loading, so a pull-to-refresh starts from page 1 and replaces the list.
        page = 1;
        loadReplies();
    }

    @Override
    public void onLoadMore() {
        loadReplies();
    }

    /**
     * 回复列表：回复人昵称和内容
     */
    public static class RepliesAdapter extends HMBaseAdapter<BeanComment> {

        public RepliesAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new ViewHolder(inflate(parent, R.layout.item_comment_reply));
        }

        public class ViewHolder extends HMBaseViewHolder {

            TextView tvNickname;
            TextView tvContent;

            public ViewHolder(View view) {
                super(view);
                tvNickname = view.findViewById(R.id.tvNickname);
                tvContent = view.findViewById(R.id.tvContent);
            }

            @Override
            public void onBind(int position) {
                BeanComment reply = getItem(position);
                BeanUser user = reply.getUser();
                tvNickname.setText(user == null ? "" : user.getNickname());
                tvContent.setText(reply.getContent());
            }
        }
    }
}
