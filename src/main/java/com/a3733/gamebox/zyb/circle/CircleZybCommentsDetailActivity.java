/*
 * Shows the comments on one circle post. `start` passes the post to the activity as a serializable
 * extra, and `readIntentExtras` reads it back. `onCreate` sets the default filter and sort and
 * attaches the adapter. Each refresh sends the filter, the post's web id and the sort value to the
 * comment API. Changing the filter or sort through the setters reloads at once. Load more never
 * fetches and only reports the end of the list.
 */
package com.a3733.gamebox.zyb.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.CircleZybCommentAdapter;
import com.a3733.gamebox.bean.JBeanZybCircle;
import com.a3733.gamebox.bean.JBeanZybCircleComment;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.GamerskyApi;

import java.util.List;

import util.ActivityNavigator;
import util.ToastUtil;

/**
 * 查看评论详情
 */
public class CircleZybCommentsDetailActivity extends BaseRecyclerActivity {
    public static final String CIRCLE_BEAN = "circle_bean";
    public static final String TYPE_COMMENT_ALL = "type_comment_all";
    public static final String TYPE_COMMENT_LZ = "type_comment_lz";
    /**
     * Sort values sent unchanged to the comment request, with `TIME_COMMENT_NEW` as the default.
     */
    public static final int TIME_COMMENT_NEW = 2;
    public static final int TIME_COMMENT_START = 3;

    public CircleZybCommentAdapter adapter;
    public JBeanZybCircle.DataBeanX circleBean;
    public String commentType;
    public int commentTime;

    public static void start(Context context, JBeanZybCircle.DataBeanX bean) {
        // A missing post is reported with a toast, and no activity starts, because the page needs
        // the post's id to load anything.
        if (bean == null) {
            ToastUtil.show(context, "缺少参数");
            return;
        }
        Intent intent = new Intent(context, CircleZybCommentsDetailActivity.class);
        intent.putExtra(CIRCLE_BEAN, bean);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zyb_circle_comment_detail;
    }

    @Override
    public void readIntentExtras() {
        circleBean = (JBeanZybCircle.DataBeanX) getIntent().getSerializableExtra(CIRCLE_BEAN);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("评论详情");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The defaults must be set before any load, because a switch on a null `commentType`
        // throws a `NullPointerException`.
        initDefaults();
        adapter = new CircleZybCommentAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // Comments come in a single request, so load more only stops the list with the end-of-list
        // message.
        recyclerView.onOk(false, "已经到底啦");
    }

    @Override
    public void onRefresh() {
        loadComments();
    }

    public final void initDefaults() {
        commentType = TYPE_COMMENT_ALL;
        commentTime = TIME_COMMENT_NEW;
    }

    /**
     * Turns the filter into the request's user argument. "All" sends "", "poster only" sends the
     * post author's user id as a string, and any other string sends null.
     */
    public final String getRequestType() {
        String requestType = null;
        switch (commentType) {
            case TYPE_COMMENT_ALL:
                requestType = "";
                break;
            case TYPE_COMMENT_LZ:
                if (circleBean != null) {
                    requestType = String.valueOf(circleBean.getData().getUserId());
                }
                break;
        }
        return requestType;
    }

    public final void loadComments() {
        // Each load sends the same arguments with no page number, so a load replaces the whole list
        // and load more has nothing further to fetch.
        GamerskyApi.getInstance().fetchCircleComments(activity, getRequestType(), circleBean.getData().getIdForWeb(), commentTime, new ApiCallback<JBeanZybCircleComment>() {
            @Override
            public void onError(final int code, final String msg) {

            }

            @Override
            public void onSuccess(JBeanZybCircleComment bean) {
                if (bean != null) {
                    List<JBeanZybCircleComment.DataBeanX> data = bean.getData();
                    // The post is handed to the adapter along with its comments, so the list can
                    // show them together.
                    adapter.setData(circleBean);
                    adapter.addItems(data);
                    // An empty result tells the list there is nothing more. An error is ignored,
                    // and the list is left as it was.
                    recyclerView.onOk(data.size() > 0, "已经到底啦");
                }
            }
        });
    }

    public String getmCommentType() {
        return commentType;
    }

    /**
     * The new filter takes effect on the reload started right here.
     */
    public void setDataCommentType(String commentType) {
        this.commentType = commentType;
        onRefresh();
    }

    public int getmCommentTime() {
        return commentTime;
    }

    /**
     * The new sort value is used immediately by the reload that follows.
     */
    public void setDataCommentTime(int commentTime) {
        this.commentTime = commentTime;
        onRefresh();
    }

}
