/*
 * Shows one game's detail section: screenshots with an optional leading video, recommended games
 * in a two-row horizontal grid, feature and note texts, like and unlike buttons, and one native
 * express ad. The detail bean arrives serialized in the arguments; initData reads it and builds
 * both adapters, then initView attaches the lists, binds the bean and picks an ad. The scroll
 * listener, onLayoutChange and onShownChanged share videoShown, imagesVisible and the location
 * arrays to decide when the screenshots adapter is told the video is fully on screen.
 */
package com.a3733.gamebox.ui.up.tab;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.adapter.GameHorizontalAdapter;
import com.a3733.gamebox.adapter.GameScreenshotsAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.xyzx.zxsq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.H5Urls;
import api.ApiClient;
import api.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import viewer.ImageViewerItem;

import util.ToastUtil;
import util.DensityUtils;
import util.ClickUtils;
import util.LoadingDialog;

import bus.RxBus;

import ttad.TtAdHelper;
import gdt.GdtAdHelper;

public class UpDetailFragment extends BaseFragment {
    
    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;

    public JBeanGameDetail.DataBean detail;

    public GameScreenshotsAdapter screenshotsAdapter;
    public GameHorizontalAdapter recommendAdapter;

    @BindView(R.id.tvUpSay)
    TextView tvUpSay;
    @BindView(R.id.tvUpSay2)
    TextView tvUpSay2;

    @BindView(R.id.tvNote)
    TextView tvNote;

    @BindView(R.id.btnLike)
    Button btnLike;
    @BindView(R.id.btnUnlike)
    Button btnUnlike;

    public Disposable subscription;

    public static UpDetailFragment newInstance(JBeanGameDetail.DataBean detail) {
        UpDetailFragment f = new UpDetailFragment();
        Bundle args = new Bundle();
        // The "item" key must match the one read in initData.
        args.putSerializable("item", detail);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_detail;
    }

    public void clearFullScreen() {
        if (screenshotsAdapter != null) {
            screenshotsAdapter.clearFullScreen();
        }
    }
    
    @Override
    public void initData() {
        detail = (JBeanGameDetail.DataBean) getArguments().getSerializable("item");

        screenshotsAdapter = new GameScreenshotsAdapter(activity);
        screenshotsAdapter.setOnItemClickedListener(new GameScreenshotsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvImages.getLayoutManager();
                ArrayList<ImageViewerItem> list = (ArrayList<ImageViewerItem>) screenshotsAdapter.getItems();
                // When a video is present it takes adapter position 0, so list item i sits at
                // position i + videoOffset; with a video and 3 images, positions 1 to 3 map to
                // list items 0 to 2.
                int videoOffset = screenshotsAdapter.hasVideo() ? 1 : 0;
                int count = list.size() + videoOffset;
                for (int i = videoOffset; i < count; i++) {
                    View childView = layoutManager.findViewByPosition(i);
                    Rect rect = new Rect();
                    // For a child that is scrolled off screen the Rect stays empty, so the viewer
                    // receives an empty rectangle for that image.
                    if (childView != null) {
                        layoutManager.findViewByPosition(i).getGlobalVisibleRect(rect);
                    }
                    list.get(i - videoOffset).setRect(rect);
                }
                ImageViewerActivity.start(activity, list, position);
            }
        });
        recommendAdapter = new GameHorizontalAdapter(activity);
        recommendAdapter.setIsUpDetail();
    }

    @Override
    public void initView(View contentView, ViewGroup container, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvImages.setLayoutManager(layoutManager);
        rvImages.setAdapter(screenshotsAdapter);
        // Keeps the horizontal strip from feeding its scrolling into the enclosing
        // MyNestedScrollView.
        rvImages.setNestedScrollingEnabled( false);

        rvImages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Probing at x = 1 and mid-height finds the leftmost visible item, the only place
                // the video can be.
                View childAt = recyclerView.findChildViewUnder(1.0f, recyclerView.getHeight() / 2);
                if (childAt != null && "video".equals(childAt.getTag())) {
                    // The video counts as shown until more than a third of its width has scrolled
                    // off the left edge; with a width of 300 that means getLeft() must stay above
                    // -100.
                    videoShown = childAt.getLeft() > -(childAt.getWidth() / 3);
                    // The adapter is told only while the screenshot area is judged visible and the
                    // fragment is shown.
                    if (imagesVisible && isShown()) screenshotsAdapter.setVideoTotalyShow(videoShown);
                }
            }
        });

        // Two spans in horizontal orientation lay the recommended games out in two rows that
        // scroll sideways.
        GridLayoutManager layoutManager2 = new GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false);
        rvRecommend.setLayoutManager(layoutManager2);
        rvRecommend.setAdapter(recommendAdapter);

        // Binding runs after both adapters are attached, so setData and setItems go straight to
        // visible lists.
        bindDetail(detail);

        chooseAndShowAd();
    }

    public void noticeOnShowChange(boolean show) {
        if (screenshotsAdapter != null) screenshotsAdapter.onShowChange(show);
        if (show && scrollView != null) {
            // Each time the host reports the section as shown, the page is reset to its top.
            scrollView.scrollTo(0, 0);
        }
    }

    @OnClick({ R.id.btnLike, R.id.btnUnlike, R.id.btnFeedback })
    public void onClick(View v) {
        // Fast repeated taps are dropped, and nothing runs before the bean has been read.
        if (ClickUtils.isFastClick()) return;
        if (detail == null) return;
        switch (v.getId()) {
            case R.id.btnLike:
                evaluateGame(true);
                break;
            case R.id.btnUnlike:
                evaluateGame(false);
                break;
            case R.id.btnFeedback:
                Map<String, String> map = new HashMap<>();
                // The feedback page receives the game id and classid as parameters.
                map.put("gameId", detail.getDetail().getId());
                map.put("classid", detail.getDetail().getClassid());
                WebViewActivity.start(activity, H5Urls.feedbackUrl(), map);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad references are filled in by the load callbacks; they are released here in
        // onDestroy rather than onDestroyView.
        if (ttAd != null) {
            ttAd.destroy();
        }
        if (gdtAd != null) {
            gdtAd.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (screenshotsAdapter != null) screenshotsAdapter.release();
        // The subscription is made each time onShownChanged reports visible; the last one is
        // disposed here.
        RxBus.dispose(subscription);
    }

    /**
     * lastOffset filters repeated onLayoutChange calls with the same offset; imagesVisible and
     * videoShown are written by the layout, scroll and shown handlers and read by one another.
     */
    public float lastOffset;
    public boolean imagesVisible;
    public boolean videoShown;
    public int[] initialLocation = new int[2];
    public int[] currentLocation = new int[2];

    public void onLayoutChange(float offset) {
        // Visibility is only recomputed while the scroll view sits at its top.
        if (scrollView != null && scrollView.getScrollY() <= 0) {
            if (lastOffset == offset) return;
            lastOffset = offset;

            rvImages.getLocationInWindow(currentLocation);
            // The screenshots count as visible once the list has moved up by at least its height
            // divided by 1.3 relative to initialLocation; with a height of 260 the threshold is
            // 200 pixels.
            imagesVisible = currentLocation[1] - initialLocation[1] <= -(rvImages.getHeight() / 1.3);
            // Only when the leftmost item is the visible video is the adapter told, with the new
            // visibility as the value.
            if (videoShown) screenshotsAdapter.setVideoTotalyShow(imagesVisible);
        }
    }
    
    @Override
    public void onShownChanged(boolean isFragmentShown, boolean isVisible) {
        super.onShownChanged(isFragmentShown, isVisible);
        if (isVisible) {
            // A fresh subscription each time the fragment becomes visible replaces the previous
            // one, which is disposed first.
            RxBus.dispose(subscription);
            // The returned Disposable is kept so that both this branch and onDestroyView can
            // dispose of it.
            subscription = RxBus.getInstance().toObservable(GameDetailActivity.GameUpdateEvent.class)
                    .subscribe(new Consumer<GameDetailActivity.GameUpdateEvent>() {
                        @Override
                        public void accept(GameDetailActivity.GameUpdateEvent event) throws Exception {
                            if (event != null) {
                                event.getCommentData();
                            }
                        }
                    });
        }
        if (isFragmentShown) {
            rvImages.getLocationInWindow(currentLocation);
            imagesVisible = currentLocation[1] - initialLocation[1] <= -(rvImages.getHeight() / 1.3);
            // Even when it has moved far enough, the list is treated as not visible while its top
            // is closer than 120 dp to the top of the window.
            if (imagesVisible && currentLocation[1] < DensityUtils.dp2px(120f)) imagesVisible = false;
            if (videoShown && imagesVisible)
                screenshotsAdapter.setVideoTotalyShow(true);
        } else {
            // When the fragment is hidden, the screenshots adapter is told directly; the
            // visibility flags are left untouched.
            if (screenshotsAdapter != null) screenshotsAdapter.onShowChange(isFragmentShown);
        }
    }

    public final void evaluateGame(boolean like) {
        // The loading dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().evaluateUpGame(activity, detail.getDetail().getId(), like, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanBase bean) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, bean.getMsg());
                // After a successful vote both buttons are disabled, matching bindDetail, which
                // enables them only when getEvaluate() returns 0.
                btnLike.setEnabled(false);
                btnUnlike.setEnabled(false);
            }
        });
    }

    public final void bindDetail(JBeanGameDetail.DataBean detail) {
        // initView passes this.detail, so there the parameter and this.detail are the same bean; a
        // null game leaves every view unbound.
        final BeanGame game = detail.getDetail();
        if (game == null) return;


        screenshotsAdapter.setData(game);

        recommendAdapter.setItems(this.detail.getGameList());

        // The features text is parsed as HTML, while the newstext and note texts are set as plain
        // text.
        tvUpSay.setText(Html.fromHtml(detail.getDetail().getFeatures()));
        tvUpSay2.setText(detail.getDetail().getNewstext());

        tvNote.setText(detail.getUpInfo().getUp().getDesc());

        btnLike.setEnabled(this.detail.getEvaluate() == 0);
        btnUnlike.setEnabled(this.detail.getEvaluate() == 0);
    }

    /**
     * adTimes is static, so the choice between the two ad networks carries over across every
     * instance of this fragment in the process.
     */
    public static int adTimes;
    @BindView(R.id.expressAdContainer)
    FrameLayout mExpressContainer;
    public TTNativeExpressAd ttAd;
    public NativeExpressADView gdtAd;
    public final void chooseAndShowAd() {
        // A network takes part only when it is enabled and has a non-empty ad id.
        boolean useTT = TtAdHelper.enabled && !TextUtils.isEmpty(TtAdHelper.expressCodeId);
        boolean useGdt = GdtAdHelper.enabled && !TextUtils.isEmpty(GdtAdHelper.expressPosId);
        if (useTT && useGdt) {
            // While adTimes is 0 it is drawn at random as 0 or 1, so a 0 draw leads to another
            // draw next time; once it reaches 1 it counts up, alternating 1 to the TT ad, 2 to the
            // GDT ad, 3 to the TT ad, and so on.
            if (adTimes == 0) {
                adTimes = new Random().nextInt(2);
            } else adTimes++;
            // Even values show the GDT ad first and odd values the TT ad, each with the other
            // network as a fallback.
            if (adTimes % 2 == 0) {
                showGdtAd(true);
            } else showTtAd(true);
        } else if (useTT) {
            // With only one network configured, it is loaded with no fallback.
            showTtAd(false);
        } else if (useGdt) {
            showGdtAd(false);
        }
    }

    public final void showTtAd(boolean showGdtOnError) {
        TtAdHelper.loadExpressAd(activity, TtAdHelper.expressCodeId, 600,
                260, mExpressContainer, new TtAdHelper.ExpressAdListener() {
                    @Override
                    public void onFailed() {
                        if (showGdtOnError) {
                            // The fallback call passes false, so a failure there stops instead of
                            // bouncing back; at most one fallback attempt is made.
                            showGdtAd(false);
                        }
                    }

                    @Override
                    public void onAdLoaded(TTNativeExpressAd ad) {
                        // Holding the ad lets onDestroy release it.
                        ttAd = ad;
                    }
                });
    }

    public final void showGdtAd(boolean showTtOnError) {
        GdtAdHelper.loadExpressAd(activity, GdtAdHelper.expressPosId, mExpressContainer, new GdtAdHelper.ExpressAdListener() {
            @Override
            public void onFailed() {
                if (showTtOnError) {
                    // As in showTtAd, passing false limits this to a single retry on the other
                    // network.
                    showTtAd(false);
                }
            }

            @Override
            public void onAdLoaded(NativeExpressADView ad) {
                // Kept so onDestroy can call destroy on it.
                gdtAd = ad;
            }
        });
    }
}
