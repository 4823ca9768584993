/*
 * Shows a grid of trial-play entries under a header with a reward count, beneath a custom title
 * bar that fades in as the list scrolls. onCreate sets the status bar style, the grid layout, the
 * column spacing, the header and the click handlers, then listens on RxBus for a refresh message.
 * onDestroy disposes that listener. onRefresh and onLoadMore both feed loadData, which fills the
 * adapter, stores the rule link, writes the reward count into the header and advances the shared
 * page counter.
 */
package com.a3733.gamebox.ui.trial_play;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.adapter.TrialPlayListAdapter;
import com.a3733.gamebox.bean.trial_play.JBeanTrialPlayList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.concurrent.TimeUnit;

import bus.RxBus;

import util.DensityUtils;

import util.ActivityNavigator;
import util.LoadingDialog;
import display.ScreenUtils;

/**
 * 试玩有奖
 */
public class TrialPlayActivity extends BaseRecyclerActivity {

    @BindView(R.id.rvTitle)
    RelativeLayout rvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleRule)
    TextView tvTitleRule;

    public TrialPlayListAdapter adapter;
    /**
     * Set by every successful load. It stays null until the first one arrives, which keeps the
     * rule button inert until then.
     */
    public String ruleUrl;
    public Disposable refreshSubscription;
    public static void start(Context context) {
        ActivityNavigator.start(context, new Intent(context, TrialPlayActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trial_play;
    }

    @Override
    public void readIntentExtras() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a translucent status bar the title bar would sit under it, so its top padding is
        // set to the status bar height.
        if (translucentStatusBar) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(getResources());
            rvTitle.setPadding(0, statusBarHeight, 0, 0);
        }

        ActivityNavigator.setStatusBarLightMode(activity, true);

        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Until the adapter exists, every item takes one of the two spans.
                if (null == adapter) {
                    return 1;
                }
                int itemViewType = adapter.getItemViewType(position);
                // 特殊类型占满整行
                if (itemViewType == -1 || itemViewType == -2) {
                    // getSpanCount is 2 here, so an item of type -1 or -2 sits alone on its row
                    // while other items pair up.
                    return layoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TrialPlayListAdapter(this);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                final int offset = DensityUtils.dp2px(9.0F); // 两列之间的间距
                outRect.left = 0;
                outRect.right = 0;

                // Only type-0 items get side spacing: an odd adapter position gets the 9dp gap on
                // its left and an even one on its right. For example, position 3 gets left =
                // offset and position 4 gets right = offset. Items of other types keep both sides
                // at zero.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (null == adapter) {
                    return;
                }
                int type = adapter.getItemViewType(childAdapterPosition);
                if (type == 0) {
                    if (childAdapterPosition % 2 == 1) {
                        outRect.left = offset;
                    } else {
                        outRect.right = offset;
                    }
                }
            }
        });
        initHeader();
        initListener();

        // Posting the string refresh_trial_play on RxBus reloads the grid from page 1; other
        // strings are ignored.
        refreshSubscription = RxBus.getInstance().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if ("refresh_trial_play".equals(s)) {
                            onRefresh();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops the bus from calling onRefresh on a destroyed activity.
        if (refreshSubscription != null) {
            RxBus.dispose(refreshSubscription);
        }
    }

    public final void initListener() {
        // throttleFirst passes the first click and drops any further clicks within the next 500
        // ms.
        RxView.clicks(ivBack).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        finish();
                    }
                });
        RxView.clicks(tvTitleRule).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Before the first successful response ruleUrl is empty, so the button
                        // does nothing.
                        if (!TextUtils.isEmpty(ruleUrl)) {
                            WebViewActivity.start(activity, ruleUrl);
                        }
                    }
                });
    }

    /**
     * Kept from the header so loadData can write the reward count without rebinding the header.
     */
    public TextView rewardNumView;
    public final void initHeader() {
        final View headerView = View.inflate(activity, R.layout.item_trial_play_header, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // onBind is empty because the header's only changing text, the reward count, is written
        // directly by loadData through rewardNumView.
        adapter.setHeaderViewHolder(new HMBaseViewHolder(headerView) {
            @Override
            public void onBind(int position) {

            }
        });
        rewardNumView = headerView.findViewById(R.id.tvNum);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // scrollOffset adds up every dy since the listener was attached, so it tracks the
            // total vertical scroll in pixels.
            public int scrollOffset; // 滚动的总距离

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;

                int offsetDistance = headerView.getHeight(); // 头部总体高度
                if (scrollOffset <= offsetDistance) {
                    // alpha grows with how much of the header has scrolled past. For example, 200
                    // px of a 400 px header gives 127.5, cast to 127 for the background, and since
                    // that is above 125 the text and back icon turn dark. If the header height is
                    // still 0 while scrollOffset is 0, 0/0 gives NaN, which casts to 0 and keeps
                    // the bar transparent with white text.
                    float alpha = ((float) scrollOffset / offsetDistance) * 255;
                    rvTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    if (alpha > 125) {
                        tvTitle.setTextColor(Color.BLACK);
                        tvTitleRule.setTextColor(Color.BLACK);
                        ivBack.setImageResource(R.mipmap.ic_back_black);
                    } else {
                        tvTitle.setTextColor(Color.WHITE);
                        tvTitleRule.setTextColor(Color.WHITE);
                        ivBack.setImageResource(R.mipmap.ic_toolbar_back_white2);
                    }
                } else {
                    // Once the whole header has scrolled away, the bar is solid white with dark
                    // text and a dark back icon.
                    rvTitle.setBackgroundResource(R.color.white);
                    tvTitle.setTextColor(Color.BLACK);
                    tvTitleRule.setTextColor(Color.BLACK);
                    ivBack.setImageResource(R.mipmap.ic_back_black);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Page 1 makes loadData replace the grid rather than append to it.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    // 加载数据
    public final void loadData() {
        ApiClient.getInstance().getTrialPlayList(activity, page, new ApiCallback<JBeanTrialPlayList>() {
            @Override
            public void onSuccess(JBeanTrialPlayList jBeanTrialPlayList) {
                // The loading dialog is dismissed on both the success and the error path.
                LoadingDialog.dismissProgressDialog();

                // With no response, or a response without data, the method returns before ruleUrl,
                // the header or the list are touched. In that case neither onOk nor the page
                // increment runs.
                if (jBeanTrialPlayList == null) {
                    return;
                }
                if (jBeanTrialPlayList.getData() == null) {
                    return;
                }
                ruleUrl = jBeanTrialPlayList.getData().getRuleUrl();
                // The reward count is embedded in HTML so Html.fromHtml can show that number in
                // its own font colour within the sentence.
                rewardNumView.setText(Html.fromHtml("已有<font color=#FF4000>" + jBeanTrialPlayList.getData().getRewardNum() + "</font>人获得奖励"));
                if (jBeanTrialPlayList.getData().getList() == null) {
                    return;
                }
                // Page 1 replaces the grid and later pages append. More pages are expected only
                // while a page is non-empty, and page advances only after the items are added.
                adapter.addItems(jBeanTrialPlayList.getData().getList(), page == 1);
                recyclerView.onOk(jBeanTrialPlayList.getData().getList().size() > 0, "");

                page++;
            }

            @Override
            public void onError(int code, String msg) {
                // The error path leaves page unchanged, so the next load retries the same page.
                LoadingDialog.dismissProgressDialog();
                recyclerView.onNg(code, msg);
            }
        });
    }
}
