/*
 * Shows a page for one game item: a banner image with a tinted background above a list of reward
 * rows fetched from the server. The item arrives through newInstance's argument bundle and is
 * restored in readArguments. initView then wires the adapter, the header, the banner and the click
 * handlers, and onActivityCreated starts the first load through onRefresh and loadHomeData.
 * loadBackground picks the background from drawableCache, from the item's color string, or from a
 * Palette of the banner bitmap, and each resulting gradient is cached under the banner url. After
 * data arrives, scrolling feeds setMainHeaderViewAlpha, which reports a header alpha to the
 * registered ScrollAlphaListener, and layout offsets come from the host's home tab fragment when
 * the host is MainActivity.
 */
package com.a3733.gamebox.ui.gamehall;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.adapter.homepage.HomeDownActAdapter;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import listener.HeaderAlphaListener;
import listener.ScrollAlphaListener;




import image.ImageLoader;

import util.ActivityNavigator;
import util.DensityUtils;

public class MainHomeDownActFragment extends BaseRecyclerFragment implements HeaderAlphaListener {

    @BindView(R.id.rootLayout)
    View rootLayout;
    @BindView(R.id.banner)
    ImageView mBanner;
    @BindView(R.id.edgeTransparentView)
    View edgeTransparentView;
    @BindView(R.id.ivDownload)
    View ivDownload;
    @BindView(R.id.header)
    RecyclerViewHeader header;

    /**
     * Created in initView and refilled on each successful load.
     */
    public HomeDownActAdapter adapter;
    /**
     * Restored from the arguments in readArguments. When it is null, loadHomeData returns at once
     * and setupHeaderAndBanner leaves the banner unset.
     */
    public JBeanHomeDownAct.DataBean.GameListBean gameItem;
    /**
     * Null when the host is not MainActivity or its first tab is not a MainHomeTabFragment, in
     * which case getTopHeight yields 0.
     */
    public MainHomeTabFragment homeTabFragment;
    /**
     * Offset read from the home tab and used as the top margin of edgeTransparentView.
     */
    public int topHeight;
    // Background drawables cached by banner image url
    public Map<String, Drawable> drawableCache = new HashMap<>();
    /**
     * Sole receiver of header alpha values; while it is null, setMainHeaderViewAlpha does nothing.
     */
    public ScrollAlphaListener scrollListener;

    /**
     * Stores the item as a Serializable under "item", the key that readArguments reads back.
     */
    public static MainHomeDownActFragment newInstance(JBeanHomeDownAct.DataBean.GameListBean item) {
        MainHomeDownActFragment fragment = new MainHomeDownActFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_down_act;
    }

    @Override
    public void readArguments() {
        // Expects the fragment to be created through newInstance, because the bundle is used
        // without a null check; a missing "item" key leaves gameItem null.
        Bundle bundle = getArguments();
        gameItem = (JBeanHomeDownAct.DataBean.GameListBean) bundle.getSerializable("item");
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        ActivityNavigator.setStatusBarLightMode(activity,true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int bottomBarHeight=DensityUtils.getBottomBarHeight(getResources());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.height = bottomBarHeight;
        }
        // Must be resolved before setupHeaderAndBanner, whose posted runnable reads getTopHeight
        // through this field.
        homeTabFragment = getMainHomeTab();
        adapter = new HomeDownActAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setAutoScrollToTop(false);
        setupHeaderAndBanner();
        setupClickListeners();

    }

    /**
     * Returns the host's mTab1Fragment only when the host is MainActivity and that fragment is a
     * MainHomeTabFragment. Every other case, including a null tab, gives null.
     */
    public final MainHomeTabFragment getMainHomeTab() {
        Activity activity = MainHomeDownActFragment.this.activity;
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            if (mainActivity.mTab1Fragment != null && mainActivity.mTab1Fragment instanceof MainHomeTabFragment)
                return (MainHomeTabFragment) mainActivity.mTab1Fragment;

        }
        return null;
    }
    /**
     * The first load is started explicitly in onActivityCreated instead.
     */
    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }
    /**
     * All rows come from a single request, so there is nothing to page in.
     */
    @Override
    public void onLoadMore() {}

    @Override
    public void onRefresh() {
         loadHomeData();
    }

    /**
     * Fetches the detail for gameItem's id and rebuilds the list from it. Errors, a null data
     * object or a null list go to recyclerView.onNg, the last two with code 0 and the server
     * message, and the current rows stay in place. Otherwise rows are added in a fixed order: view
     * type 1 for total, 2 for gold and 3 for wealth, each only when its list is non-null and not
     * reported empty by isEmptyCollection, and each carrying the shared info. Type 4 then holds
     * the info itself. Example: total with 3 entries, an empty gold list and wealth with 2 give
     * rows of types 1, 3 and 4.
     */
    public final void loadHomeData() {
        if (gameItem == null) return;

        ApiClient.getInstance().getDownActivityDetail(activity, gameItem.getId(), new ApiCallback<JBeanHomeDownActInfo>() {
            @Override
            public void onError(int errCode, String msg) {
                 recyclerView.onNg(errCode, msg);
            }

            @Override
            public void onSuccess(JBeanHomeDownActInfo jBean) {
                JBeanHomeDownActInfo.DataBean dataBean = jBean.getData();
                if (dataBean == null) {
                    recyclerView.onNg(0, jBean.getMsg());
                    return;
                }

                JBeanHomeDownActInfo.DataBean.ListBean dataList = dataBean.getList();
                if (dataList == null) {
                    recyclerView.onNg(0, jBean.getMsg());
                    return;
                }

                // Runs only after both null checks pass, so a refresh replaces the rows instead of
                // appending to them.
                adapter.clear();

                List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> totalList = dataList.getTotal();
                if (totalList != null) {
                    if (!isEmptyCollection(totalList)) {
                        JBeanHomeDownActInfo.DataBean.ListBean listBean = new JBeanHomeDownActInfo.DataBean.ListBean();
                        listBean.setViewType(1);
                        listBean.setTotal(totalList);
                        listBean.setInfo(dataList.getInfo());

                        adapter.addItem(listBean);
                    }
                }
                List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> goldList = dataList.getGold();
                if (goldList != null) {
                    if (!isEmptyCollection(goldList)) {
                        JBeanHomeDownActInfo.DataBean.ListBean goldListBean = new JBeanHomeDownActInfo.DataBean.ListBean();
                        goldListBean.setViewType(2);
                        goldListBean.setTotal(goldList);
                        goldListBean.setInfo(dataList.getInfo());

                        adapter.addItem(goldListBean);
                    }
                }
                List<JBeanHomeDownActInfo.DataBean.ListBean.TotalBean> wealthList = dataList.getWealth();
                if (wealthList != null) {
                    if (!isEmptyCollection(wealthList)) {
                        JBeanHomeDownActInfo.DataBean.ListBean wealthListBean = new JBeanHomeDownActInfo.DataBean.ListBean();
                        wealthListBean.setViewType(3);
                        wealthListBean.setTotal(wealthList);
                        wealthListBean.setInfo(dataList.getInfo());

                        adapter.addItem(wealthListBean);
                    }
                }
                // The info row is added even when all three lists were skipped.
                JBeanHomeDownAct.DataBean.GameListBean gameBean = dataList.getInfo();
                if (gameBean != null) {
                    JBeanHomeDownActInfo.DataBean.ListBean listBean = new JBeanHomeDownActInfo.DataBean.ListBean();
                    listBean.setViewType(4);
                    listBean.setInfo(gameBean);
                    adapter.addItem(listBean);
                }
                recyclerView.onOk(false, jBean.getMsg());
                // Header alpha tracking begins only after a successful load.
                addScrollListener();

            }
        });

    }
    /**
     * Each scroll event recomputes the header alpha; the scroll-state callback only defers to the
     * superclass.
     */
    public final void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setMainHeaderViewAlpha();
            }
        });
    }


    /**
     * Sizes edgeTransparentView to the banner's aspect: the height is the screen width divided by
     * the item's scale, truncated by the int cast. Example: a 1080 px wide screen with a scale of
     * 2.5 gives 432 px. This method is called only from setupHeaderAndBanner, after gameItem has
     * been checked for null.
     */
    public final void updateEdgeHeight() {
        double screenWidth = DensityUtils.getScreenSize(activity)[0];
        int edgeHeight = (int) (screenWidth / gameItem.getScale());

        topHeight = getTopHeight();
        if (edgeTransparentView != null) {
            // Posting applies the new height from the view's message queue, after any layout
            // already in progress.
            edgeTransparentView.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams edgeLayoutParams = (RelativeLayout.LayoutParams) edgeTransparentView.getLayoutParams();
                    edgeLayoutParams.height = edgeHeight;
                    edgeTransparentView.setLayoutParams(edgeLayoutParams);
                }
            });
        }

        // The background is chosen after the sizing is queued; loadBackground itself returns early
        // when the banner is not shown.
        loadBackground();
    }

    /**
     * Attaches the header to the list, then posts the rest so that it runs on the UI thread once
     * the view's queue reaches it. The edge view then gets topHeight as its top margin. When an
     * item is present, the edge view's height is set, the banner image is loaded, and the root
     * gets the item's solid color if that color parses.
     */
    public final void setupHeaderAndBanner() {
        if (header != null) header.attachTo(recyclerView);

        if (edgeTransparentView != null) {
            edgeTransparentView.post(new Runnable() {
                @Override
                public void run() {
                    topHeight = getTopHeight();
                    if (edgeTransparentView != null) {
                        RelativeLayout.LayoutParams edgeLayoutParams = (RelativeLayout.LayoutParams) edgeTransparentView.getLayoutParams();
                        edgeLayoutParams.setMargins(0, topHeight, 0, 0);
                        edgeTransparentView.setLayoutParams(edgeLayoutParams);
                    }

                    if(gameItem!=null) {
                        updateEdgeHeight();
                        ImageLoader.load(activity, gameItem.getBgImg(), mBanner);

                        // The color string is applied only in a form Color.parseColor accepts,
                        // such as #RRGGBB; otherwise it is skipped.
                        if(!isEmpty(gameItem.getBgColor())) {
                            try {
                                rootLayout.setBackgroundColor(Color.parseColor(gameItem.getBgColor()));
                            } catch (IllegalArgumentException e) {
                                // Leave the background to loadBackground.
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Both the download icon and the banner open the game detail for gameItem's game id.
     * throttleFirst passes the first click and drops the rest for 1000 ms, so taps at 0, 400 and
     * 1200 ms open the page twice, for the first and third taps.
     */
    public final void setupClickListeners() {
        RxView.clicks(ivDownload).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GameDetailActivity.start(activity, gameItem.getGameId());
            }
        });

        RxView.clicks(mBanner).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GameDetailActivity.start(activity, gameItem.getGameId());
            }
        });
    }

    /**
     * Returns 0 when no home tab was found, so the edge view then sits at the very top.
     */
    public final int getTopHeight() {
        return homeTabFragment != null ? homeTabFragment.getTopHeight() : 0;
    }

    /**
     * Shows the refresh spinner, reloads, and returns to the top. It uses an animated scroll when
     * the first row is already visible and an immediate jump otherwise, so a long list is not
     * animated through.
     */
    public void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        loadHomeData();
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Picks the root background in this order: a drawable cached for the banner url, then a
     * gradient from the item's color string, then one derived from the banner bitmap. Nothing
     * happens while the banner view is missing or not shown.
     */
    public final void loadBackground() {
        if (mBanner == null || !mBanner.isShown()) return;

        Drawable drawable = drawableCache.get(gameItem.getBgImg());
        if (drawable != null) {
            rootLayout.setBackgroundDrawable(drawable);
            return;
        }

        if (!isEmpty(gameItem.getBgColor())) {
            applyBgColor();
        } else {
            loadBannerPalette();
        }
    }

    // Derives the background color from the banner image
    public final void loadBannerPalette() {
        // Keeps both the original and the transformed image in Glide's disk cache.
        RequestOptions mRequestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(activity).asBitmap().load(gameItem.getBgImg()).apply(mRequestOptions).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Palette works asynchronously. The swatch falls back from muted to vibrant to the
                // first of all swatches; when there is none, the background is left as it is.
                Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(final Palette palette) {
                        Palette.Swatch swatch = palette.getMutedSwatch();

                        if (swatch == null) {
                            swatch = palette.getVibrantSwatch();
                        }
                        if (swatch == null) {
                            List<Palette.Swatch> swatchs = palette.getSwatches();
                            if (swatchs != null && swatchs.size() > 0) {
                                swatch = swatchs.get(0);
                            }
                        }
                        if (swatch != null) {
                            int color = swatch.getRgb();

                            // Fades from the swatch color at the top to fully transparent at the
                            // bottom, since 0x00000000 has alpha 0.
                            int[] colors = new int[2];
                            colors[0] = color;
                            colors[1] = 0x00000000;

                            applyGradientBackground(colors);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the same top-to-transparent gradient from the item's color string. A string that
     * Color.parseColor rejects, such as "#12", throws, and the catch falls back to the banner
     * palette. Example: "#FF8800" gives a gradient from opaque orange to transparent.
     */
    public final void applyBgColor() {
        if (isEmpty(gameItem.getBgColor()))
            return;

        try {
            int bgRlcolor = Color.parseColor(gameItem.getBgColor());
            int[] colors = new int[2];
            colors[0] = bgRlcolor;
            colors[1] = 0x00000000;

            applyGradientBackground(colors);
        } catch (Exception e) {
            loadBannerPalette();
        }
    }

    /**
     * Caches the gradient under the banner url before showing it, so a later loadBackground for
     * the same url reuses it without parsing or decoding again. The map belongs to this fragment
     * instance only.
     */
    public final void applyGradientBackground(int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawableCache.put(gameItem.getBgImg(), gradientDrawable);

        if (rootLayout != null) {
            rootLayout.setBackgroundDrawable(gradientDrawable);
        }
    }
    /**
     * Adds nothing to the superclass handling.
     */
    @Override
    public void onShownChanged(boolean hidden,boolean pageHidden) {
        super.onShownChanged(hidden, pageHidden);
    }

    /**
     * Maps the scroll position to an alpha for the listener. Once the first row is off screen, or
     * the header has moved up by more than its height, alpha is 1. Otherwise the upward offset is
     * -getY(), offsets under 5 px count as 0, and alpha is the offset divided by the height.
     * Example: a 400 px header at y -100 gives 0.25, and at y -3 gives 0. A header of zero height
     * returns without an update, which also avoids dividing by zero.
     */
    @Override
    public void setMainHeaderViewAlpha() {
        if (recyclerView != null && scrollListener != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager.findFirstVisibleItemPosition() != 0) {
                scrollListener.onAlphaChanged(1f);
                return;
            }

            if (header != null) {
                int headerHeight = header.getHeight();
                float headerItemTop = (-header.getY());
                if (headerHeight <= 0) return;

                if (headerItemTop > headerHeight) {
                    scrollListener.onAlphaChanged(1f);
                } else {
                    if (headerItemTop < 5) headerItemTop = 0;
                    float alpha = headerItemTop * 1f / headerHeight;
                    scrollListener.onAlphaChanged(alpha);
                }
            }
        }
    }

    /**
     * Until this is called, scrolling produces no alpha updates.
     */
    public void setOnScrollListener(ScrollAlphaListener listener) {
        this.scrollListener = listener;
    }
}
