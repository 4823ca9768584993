/*
 * Lists replies to the user's comments, one page at a time. When opened with markAllRead, it first
 * sends a single request that marks every comment message read, separately from loading the list.
 * Refresh resets page to 1, and each successful page either replaces or extends the adapter and
 * then advances page.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.UserCommentAdapter;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import util.ActivityNavigator;

/**
 * 消息中心：回复我的评论（分页）；打开时可把评论消息全部标为已读
 */
public class MessageCenterActivity extends BaseRecyclerActivity {

    /**
     * Read from the intent extra; after the mark-read request succeeds it is set to false so the
     * request is not repeated.
     */
    public boolean markAllRead;
    public UserCommentAdapter adapter;

    /**
     * @param markAllRead 打开时把未读的评论消息标为已读（首页、我的页的消息入口带未读角标）
     */
    public static void start(Activity activity, boolean markAllRead) {
        Intent intent = new Intent(activity, MessageCenterActivity.class);
        // The key must match the one readIntentExtras reads, otherwise markAllRead falls back to
        // false.
        intent.putExtra("mark_all_read", markAllRead);
        ActivityNavigator.start(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readIntentExtras() {
        markAllRead = getIntent().getBooleanExtra("mark_all_read", false);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("消息中心");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new UserCommentAdapter(activity, UserCommentAdapter.TYPE_REPLY_ME);
        recyclerView.setAdapter(adapter);
        if (markAllRead) {
            // This runs without waiting for the list, so the mark-read request and the first page
            // load may finish in either order.
            ApiClient.getInstance().setAllCommentRead(activity, new ApiCallback<JBeanBase>() {
                @Override
                public void onSuccess(JBeanBase result) {
                    markAllRead = false;
                }

                // A failed mark-read request is left silent, and the list still loads.
                @Override
                public void onError(int code, String msg) {
                }

                @Override
                public boolean shouldShowLoading() {
                    // Returning false here keeps this background request from showing a loading
                    // indicator.
                    return false;
                }
            });
        }
    }

    public final void loadData() {
        ApiClient.getInstance().getReplyMe(page, activity, new ApiCallback<JBeanCommentList>() {
            @Override
            public void onSuccess(JBeanCommentList result) {
                JBeanCommentList.DataBean data = result.getData();
                List<BeanComment> items = data == null ? null : data.getComments();
                // Page 1 replaces the adapter contents; later pages append to them. A null list is
                // passed through when data is missing.
                adapter.addItems(items, page == 1);
                // No server message is forwarded, only whether this page had any items.
                recyclerView.onOk(items != null && !items.isEmpty(), null);
                // For example, after page 1 succeeds, page becomes 2 and the next load-more
                // fetches the second page.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public boolean shouldShowLoading() {
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over from the first page.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }
}
