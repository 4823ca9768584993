/*
 * Shows one news article. The id arrives in the intent, onPostCreate requests the detail, and
 * showNews fills the header, an optional related-game card and a WebView with the article HTML.
 * The WebView is built in code in onCreate, added to a container with a progress bar that follows
 * page loading, and destroyed in onDestroy. The loaded article is kept in news and its game in
 * game. The menu actions need news and the card click needs game, so both do nothing until the
 * detail request succeeds.
 */
package com.a3733.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanNewsDetail;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.util.WebViewUtils;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import app.common.ShareHelper;

import image.ImageLoader;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DateUtils;
import util.LoadingDialog;

public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.tvNewsTitle)
    TextView tvNewsTitle;
    @BindView(R.id.tvNewsInfo)
    TextView tvNewsInfo;
    @BindView(R.id.layoutWebView)
    FrameLayout layoutWebView;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.layoutItem)
    View layoutItem;

    /**
     * Created in onCreate rather than bound from the layout, so it is added to layoutWebView by
     * hand and released in onDestroy.
     */
    public WebView webView;

    /**
     * Null until loadNewsDetail succeeds; the options menu checks it before requesting share info.
     */
    public BeanNews news;
    /**
     * Taken from the loaded news in showNews; it stays null when the article has no game, and the
     * card click then does nothing.
     */
    public BeanGame game;
    public String newsId;
    /**
     * Shows the loading dialog. onOptionsItemSelected posts it with a 500 ms delay and both
     * share-info callbacks remove it, so the dialog only appears when the request takes longer
     * than that.
     */
    public Runnable dismissLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            LoadingDialog.showLoading(activity);
        }
    };

    /**
     * A null or empty id opens nothing; the id travels under the "id" extra that readIntentExtras
     * reads back.
     */
    public static void start(Context context, String newsId) {
        if (TextUtils.isEmpty(newsId))
            return;
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", newsId);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void readIntentExtras() {
        newsId = getIntent().getStringExtra("id");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.information_details);
        super.setupToolbar(toolbar);
    }

    @OnClick(R.id.layoutItem)
    public void onClick() {
        // Rapid repeat taps are ignored so the game page is not opened twice.
        if (ClickUtils.isFastClick())
            return;

        if (null != game) {
            GameDetailActivity.start(activity, game, ivGameIcon);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 控件初始化
        webView = WebViewUtils.create(getApplicationContext());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it at that value, e.g. 40 shows
                // the bar at 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        layoutWebView.addView(webView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before super.onDestroy because it was added by hand and the
        // view binding does not clear it.
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // A fast repeat tap is reported as handled without doing anything.
        if (ClickUtils.isFastClick()) {
            return true;
        }

        if (null != news) {
            // Delayed loading dialog; see dismissLoadingRunnable.
            tvNewsTitle.postDelayed(dismissLoadingRunnable, 500);
            // One request serves both menu actions; the tapped item only decides, in onSuccess,
            // what to do with the returned data.
            ApiClient.getInstance().getShareInfo(activity, "2", news.getId(), new ApiCallback<JBeanShareInfo>() {
                @Override
                public void onError(int code, String msg) {
                    LoadingDialog.dismissProgressDialog();
                    tvNewsTitle.removeCallbacks(dismissLoadingRunnable);
                }

                @Override
                public void onSuccess(JBeanShareInfo jBeanShareInfo) {
                    LoadingDialog.dismissProgressDialog();
                    tvNewsTitle.removeCallbacks(dismissLoadingRunnable);
                    JBeanShareInfo.Data data = jBeanShareInfo.getData();
                    if (null != data) {
                        // Other item ids do nothing, and a null data payload also does nothing.
                        switch (item.getItemId()) {
                            case R.id.action_open_in_browser:
                                ActivityNavigator.openUrl(activity, data.getUrl());
                                break;
                            case R.id.action_share:
                                ShareHelper.copyShareLink(activity, data.getShareInfo());
                                break;
                        }
                    }
                }
            });
        }

        // Always reports the item as handled, even when news is still null and no request is made.
        return true;
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Loading starts here, after onCreate has attached the WebView that showNews fills.
        loadNewsDetail();
    }

    public final void loadNewsDetail() {
        // Progress 1 makes the bar show at once, before the WebView reports its own progress.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(1);

        ApiClient.getInstance().getNewsDetail(newsId, activity, new ApiCallback<JBeanNewsDetail>() {
            @Override
            public void onError(int code, String msg) {
                // Only the bar is hidden, which leaves the page blank and news null.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JBeanNewsDetail jBeanNewsDetail) {
                progressBar.setVisibility(View.GONE);
                // Stored before display so the share menu can use it; a null payload leaves news
                // null and showNews returns early.
                news = jBeanNewsDetail.getData();
                showNews(news);
            }
        });
    }

    public final void showNews(BeanNews news) {
        if (null == news)
            return;

        tvNewsTitle.setText(news.getTitle());
        // The placeholder is filled with writer, source and formatted publish time, in that order.
        tvNewsInfo.setText(String.format(getString(R.string.news_info_placeholder),
                news.getWriter(),
                news.getBefrom(),
                DateUtils.formatTime(news.getNewstime(), DateUtils.DEFAULT_PATTERN)));


        game = news.getGame();
        // Without a game the whole card is hidden. Otherwise it shows icon, title, size text and
        // subtitle, and prepares the download button for that game.
        if (null == game) {
            layoutItem.setVisibility(View.GONE);
        } else {
            layoutItem.setVisibility(View.VISIBLE);
            ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
            tvTitle.setText(game.getTitle());
            tvOtherInfo.setText(game.getSizeA());
            tvBriefContent.setText(game.getYxftitle());
            downloadButton.init(activity, game);
        }

        // The body is HTML text loaded into the WebView, not a URL.
        WebViewUtils.loadHtml(webView, news.getNewstext());
    }
}
