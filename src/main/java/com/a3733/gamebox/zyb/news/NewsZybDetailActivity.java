/*
 * Shows one news article in a WebView, with its comment list below, both fetched by id. start
 * checks the id and launches the screen. onCreate sets up the WebView, the comment list and
 * pull-to-refresh. loadDetail then fetches the article, rewrites its image attributes and loads
 * the HTML, and on success it goes on to loadComments. Every pull-to-refresh reloads both the
 * article and the comments.
 */
package com.a3733.gamebox.zyb.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;
import cn.melsavio.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.adapter.NewsZybCommentAdapter;
import com.a3733.gamebox.bean.JBeanZybNewsComment;
import com.a3733.gamebox.bean.JBeanZybNewsDetail;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.util.WebViewUtils;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.GamerskyApi;

import java.util.List;

import util.ActivityNavigator;
import util.ToastUtil;

public class NewsZybDetailActivity extends BaseActivity {

    public static final String NEWS_ID = "news_id";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.llComments)
    LinearLayout llComments;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;

    public NewsZybCommentAdapter commentAdapter;

    public String newsId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_zyb_webview_detail;
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // start refuses empty ids, so a screen opened through it always carries a non-empty
        // newsId.
        newsId = intent.getStringExtra(NEWS_ID);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("游戏详情");
        super.setupToolbar(toolbar);
    }

    public final void initView() {
        initWebView();

        commentAdapter = new NewsZybCommentAdapter(activity);
        rvComment.setLayoutManager(new LinearLayoutManager(activity));
        rvComment.setAdapter(commentAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before loadDetail, because the callbacks write to the WebView, the
        // title and commentAdapter.
        initView();
        loadDetail();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadDetail();
    }

    public final void loadComments() {
        // The third argument is fixed at 0 and addItems(data, true) replaces the list, so each
        // call shows the same first batch again rather than appending.
        GamerskyApi.getInstance().fetchNewsComments(activity, newsId, 0, new ApiCallback<JBeanZybNewsComment>() {
            // Errors are ignored, and the comment section keeps whatever it showed before.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(JBeanZybNewsComment bean) {
                if (bean == null)
                    return;
                List<JBeanZybNewsComment.DataBeanX> data = bean.getData();
                if (data == null)
                    return;
                // The section is hidden when zero comments come back and shown otherwise.
                llComments.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
                commentAdapter.addItems(data, true);
            }
        });
    }

    public final void loadDetail() {
        GamerskyApi.getInstance().fetchNewsDetail(activity, newsId, new ApiCallback<JBeanZybNewsDetail>() {
            @Override
            public void onError(int code, String msg) {
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanZybNewsDetail bean) {
                if (bean == null)
                    return;
                JBeanZybNewsDetail.DataBeanX beanX = bean.getData();
                if (beanX != null) {
                    JBeanZybNewsDetail.DataBeanX.DataBean data = beanX.getData();
                    if (data != null) {
                        String title = data.getTitle();
                        tvTitle.setText(title);

                        String content = data.getContent();
                        // The three replacements swap lazy-load attributes: data-src is parked
                        // under a temporary name, every remaining src becomes qqq, and then the
                        // parked name becomes src. For <img src="a.gif" data-src="b.jpg"> this
                        // gives <img qqq="a.gif" src="b.jpg">, so the WebView loads b.jpg and
                        // ignores a.gif. Any other text containing src, such as srcset, is
                        // rewritten too.
                        content = content.replace("data-src", "gmtest-qqq")
                                .replace("src", "qqq")
                                .replace("gmtest-qqq", "src");

                        WebViewUtils.loadHtml(webView, content);
                    }
                }

                // Comments load after every non-null detail response, even when its article part
                // was null.
                loadComments(); // 刷新评论
            }
        });
    }

    public final void initWebView() {
        WebSettings webSettings = webView.getSettings();

        // 开启Application Caches功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAppCachePath(activity.getCacheDir().getAbsolutePath());
        // DOM storage and JavaScript are enabled so scripts in the article HTML can run, and
        // SINGLE_COLUMN fits the content to the width of the view.
        webSettings.setDomStorageEnabled(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // webViewClient is a field initialised when the activity is constructed, so it already
        // exists here.
        webView.setWebViewClient(webViewClient);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Mode 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, which lets http resources load
            // inside https content.
            webSettings.setMixedContentMode(0);
        }

        webSettings.setBlockNetworkImage(false);

        // setSafeBrowsingEnabled exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android Code name Oreo
            webSettings.setSafeBrowsingEnabled(false);
        }
    }

    /**
     * The refresh spinner stops when the page finishes loading. A failed detail request stops it
     * in loadDetail instead.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String url) {
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Every link the user follows is stopped and reported as handled, so the WebView never
            // leaves the loaded article.
            webView.stopLoading();
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On any certificate error the request is cancelled instead of going on.
            handler.cancel();
        }
    };

    public static void start(Context context, String newsId) {
        // A null or empty id shows a missing-parameter toast and opens nothing.
        if (TextUtils.isEmpty(newsId)) {
            ToastUtil.show(context, "缺少参数");
            return;
        }
        Intent intent = new Intent(context, NewsZybDetailActivity.class);
        intent.putExtra(NEWS_ID, newsId);
        ActivityNavigator.start(context, intent);
    }

}
