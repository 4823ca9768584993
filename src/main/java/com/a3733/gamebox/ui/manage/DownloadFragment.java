/*
 * Lists download history, lets the user pause or resume all downloads or delete every task, and
 * can show one express ad. initView builds the adapter and subscribes to DownloadTask events on
 * RxBus, and each event refreshes the stop-all button label; the label is refreshed again on
 * resume. When opened with the update flag, the fragment loads an ad from one of two ad helpers
 * and falls back to the other if that fails. onDestroyView disposes the subscription and destroys
 * whichever ad was loaded.
 */
package com.a3733.gamebox.ui.manage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.adapter.DownloadHistoryAdapter;
import com.a3733.gamebox.download.GameDownloader;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.xyzx.zxsq.R;

import ttad.TtAdHelper;
import gdt.GdtAdHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Random;

import util.ClickUtils;
import util.DialogUtils;
import util.ToastUtil;

import bus.RxBus;

import task.DownloadTask;

public class DownloadFragment extends BaseRecyclerFragment {

    @BindView(R.id.btnStopAll)
    TextView btnStopAll;

    public DownloadHistoryAdapter adapter;
    public boolean isWebApp;
    public boolean isFromUpdate;

    public BasicActivity basicActivity;
    public Disposable subscription;

    public static DownloadFragment newInstance(boolean isWebApp, boolean isFromUpdate) {
        DownloadFragment fragment = new DownloadFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_web_app", isWebApp);
        args.putBoolean("is_from_up", isFromUpdate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download_manager;
    }

    @Override
    public void readArguments() {
        // basicActivity stays null when the host is not a BasicActivity, and handleDownloadEvent checks
        // for that.
        if (activity instanceof BasicActivity) {
            basicActivity = (BasicActivity) activity;
        }
        if (getArguments() != null) {
            isWebApp = getArguments().getBoolean("is_web_app");
            isFromUpdate = getArguments().getBoolean("is_from_up");
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        adapter = new DownloadHistoryAdapter(activity, isWebApp);
        recyclerView.setAdapter(adapter);
        recyclerView.setPaddingTop(5);
        // With a zero change duration, rows redrawn by notifyDataSetChanged skip the change
        // animation.
        recyclerView.getItemAnimator().setChangeDuration(0);

        // The subscription is kept so onDestroyView can dispose it. Otherwise the consumer would
        // keep calling into this fragment after its view is gone.
        subscription = RxBus.getDefault().toObservable(DownloadTask.class)
                .subscribe(new Consumer<DownloadTask>() {
                    @Override
                    public void accept(@NonNull DownloadTask downloadTask) throws Exception {
                        handleDownloadEvent(downloadTask);
                    }
                });

        if (isFromUpdate) {
            loadAdIfAvailable();
        }
    }

    @BindView(R.id.expressAdContainer)
    FrameLayout mExpressContainer;
    public TTNativeExpressAd ttExpressAd;
    public NativeExpressADView gdtExpressAdView;

    /**
     * 加载广告（如果有）
     */
    public final void loadAdIfAvailable() {
        // A network counts only when its helper is enabled and has a non-empty slot id.
        boolean hasTt = TtAdHelper.enabled && !TextUtils.isEmpty(TtAdHelper.expressCodeId);
        boolean hasGdt = GdtAdHelper.enabled && !TextUtils.isEmpty(GdtAdHelper.expressPosId);

        // When both networks count, adTimes decides which goes first, and the other serves as the
        // fallback. Starting from 0, a random draw of 1 is odd, so TtAdHelper goes first, and the
        // next call raises it to 2, even, so GdtAdHelper goes first. A draw of 0 leaves adTimes at
        // 0, so the next call draws again.
        if (hasTt && hasGdt) {
            if (adTimes == 0) {
                adTimes = new Random().nextInt(2);
            } else {
                adTimes++;
            }

            if (adTimes % 2 == 0) { // 先加载广点通广告
                loadGdtExpressAd(true);
            } else { // 先加载头条广告
                loadTtExpressAd(true);
            }
        } else if (hasTt) {
            loadTtExpressAd(false);
        } else if (hasGdt) {
            loadGdtExpressAd(false);
        }
    }

    /**
     * Static, so the alternation carries over between fragment instances within the process.
     */
    public static int adTimes;

    /**
     * With isRetry true, a failure hands over once to the other network. That call passes false,
     * so one load makes at most two attempts.
     */
    public final void loadTtExpressAd(boolean isRetry) {
        TtAdHelper.loadExpressAd(activity, TtAdHelper.expressCodeId, 600, 0, mExpressContainer, new TtAdHelper.ExpressAdListener() {
            @Override
            public void onFailed() {
                if (isRetry) { // 重试加载广点通的广告
                    loadGdtExpressAd(false);
                }
            }

            @Override
            public void onAdLoaded(TTNativeExpressAd ad) {
                // Kept so onDestroyView can destroy it; the same holds for gdtExpressAdView below.
                ttExpressAd = ad;
            }
        });
    }

    public final void loadGdtExpressAd(boolean isRetry) {
        GdtAdHelper.loadExpressAd(activity, GdtAdHelper.expressPosId, mExpressContainer, new GdtAdHelper.ExpressAdListener() {
            @Override
            public void onFailed() {
                if (isRetry) { // 重试加载头条的广告
                    loadTtExpressAd(false);
                }
            }

            @Override
            public void onAdLoaded(NativeExpressADView view) {
                gdtExpressAdView = view;
            }
        });
    }

    @OnClick({R.id.btnStopAll, R.id.btnDelAll})
    public void onClick(View view) {
        // Fast repeated taps are dropped.
        if (ClickUtils.isFastClick()) return;

        // Both actions need at least one task, so an empty list only shows a toast.
        if (GameDownloader.getInstance().getTaskCount() < 1) {
            ToastUtil.show(activity, "下载列表为空");
            return;
        }

        switch (view.getId()) {
            case R.id.btnDelAll:
                DialogUtils.showConfirm(activity, "删除全部下载记录和安装包", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Deletes each task by id after the user confirms. If a delete throws,
                            // the remaining tasks are skipped, but the list is still refreshed in
                            // the catch.
                            for (DownloadTask task : GameDownloader.getInstance().getTasks()) {
                                GameDownloader.getInstance().deleteTask(task.getId());
                            }
                            onRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                            onRefresh();
                        }
                    }
                });
                break;
            case R.id.btnStopAll:
                try {
                    // The button toggles. With any active download it pauses them all; otherwise
                    // it calls download with null second and third arguments, which is the case
                    // where the label reads continue_all.
                    if (GameDownloader.getInstance().countActive() > 0) {
                        GameDownloader.getInstance().pauseAll();
                    } else {
                        GameDownloader.getInstance().download(activity, null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onRefresh();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the subscribe call in initView.
        RxBus.dispose(subscription);

        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }
        if (gdtExpressAdView != null) {
            gdtExpressAdView.destroy();
        }
    }

    @Override
    public void onRefresh() {
        // The adapter is null until initView runs, but the empty-state text is set either way.
        if (adapter != null) {
            adapter.refreshDatas();
            adapter.notifyDataSetChanged();
        }
        recyclerView.onOk(false, "没有下载记录");
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is recomputed on resume because downloads may have changed while the screen
        // was hidden.
        updateStopAllText();
        onRefresh();
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isFirst) {
        super.onShownChanged(isShown, isFirst);
        if (isShown) {
            onRefresh();
        }
    }


    public final void handleDownloadEvent(DownloadTask downloadTask) {
        // Events for a task with status 3 are ignored while the host activity reports dragging.
        // Every other event, including a null task, updates the label.
        if (downloadTask != null
                && downloadTask.getStatus() == 3
                && basicActivity != null && basicActivity.isDragging()) {
            return;
        }

        updateStopAllText();
    }

    public final void updateStopAllText() {
        if (btnStopAll != null) {
            // Posting runs the update later on the button's message queue. The inner null check
            // covers unbind clearing btnStopAll before the runnable runs.
            btnStopAll.post(new Runnable() {
                @Override
                public void run() {
                    if (btnStopAll != null) {
                        if (GameDownloader.getInstance().countActive() > 0) {
                            btnStopAll.setText(R.string.pause_all);
                        } else {
                            btnStopAll.setText(R.string.continue_all);
                        }
                    }
                }
            });
        }
    }
}
