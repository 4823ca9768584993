/*
 * Shows a paged list of one user's comments, fetched by the user id passed in through start. A
 * refresh resets the inherited page counter to 1 and loadComments requests that page. Each
 * successful response hands the comments to the adapter and advances the counter, so the next
 * onLoadMore asks for the following page.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.UserCommentAdapter;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import util.ActivityNavigator;

/**
 * 评论
 */
public class UserCommentsActivity extends BaseRecyclerActivity {

    /**
     * Opens this screen with the id under the "id" extra, which initData reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, UserCommentsActivity.class);
        intent.putExtra("id", id);
        ActivityNavigator.start(context, intent);
    }

    public UserCommentAdapter adapter;

    public String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("id");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.his_comment);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new UserCommentAdapter(activity, 3);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        loadComments(1);
    }

    @Override
    public void onLoadMore() {
        loadComments(page);
    }

    /**
     * The page parameter shadows the inherited page field, so the callback uses the requested page
     * for the first-page check but must write through UserCommentsActivity.this to advance the
     * counter. For example, refresh sets it to 1, a successful load moves it to 2, and the next
     * onLoadMore requests page 2.
     */
    public final void loadComments(int page) {
        ApiClient.getInstance().getSomeoneComments(userId, page, activity, new ApiCallback<JBeanCommentList>() {
            @Override
            public void onError(int errCode, String msg) {
                recyclerView.onNg(errCode, msg);
            }

            @Override
            public void onSuccess(JBeanCommentList js) {
                JBeanCommentList.DataBean data = js.getData();
                if (data == null) {
                    // A response without a data block ends paging and shows no empty text.
                    recyclerView.onOk(false, null);
                    return;
                }

                List<BeanComment> items = data.getComments();
                adapter.addItems(items, page == 1);
                UserCommentsActivity.this.page++;
                // More loading is offered only when this page returned at least one comment.
                recyclerView.onOk(items.size() > 0, getString(R.string.comment_empty_text_2));
            }
        });
    }

}
