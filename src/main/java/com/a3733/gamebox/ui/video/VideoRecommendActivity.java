/*
 * Runs a vertically paged, full-screen feed of game videos: a ViewPager2 shows gameList through
 * VideoRecommendAdapter, plays the video of the selected page and opens the game's detail screen
 * on a swipe. onCreate binds the views, then initView builds the pager and listeners, and
 * loadInitialContent either shows a list handed over by the caller or requests page 1. loadPage
 * hands each server reply to applyPageResult, which fills gameList, advances page and restarts
 * playback through restorePosition and playVideoAt. gameList, currentPosition, page, reachedEnd
 * and pageLoading are shared by these steps, while the lifecycle callbacks pause, resume and
 * release the shared VideoPlayerManager.
 */
package com.a3733.gamebox.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.adapter.video.VideoRecommendAdapter;
import com.a3733.gamebox.adapter.viewholder.video.VideoRecommendRecyclerItemHolder;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanVideoRecommend;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.widget.video.RecommendVideo;
import com.a3733.gamebox.widget.video.VideoOuterLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;

import api.ApiClient;

import core.ApiManager;
import core.ModuleRegistry;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import videoplayer.VideoPlayerManager;

import util.ActivityNavigator;
import util.DensityUtils;
import util.NetworkUtils2;
import util.ToastUtil;

public class VideoRecommendActivity extends BaseActivity {

    /**
     * Static, so once the mobile-data toast has shown, it stays suppressed for every later
     * instance of this screen in the process.
     */
    public static boolean trafficWarningShown = false;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    @BindView(R.id.videoOuterLayout)
    VideoOuterLayout videoOuterLayout;

    @BindView(R.id.emptyLayout)
    HMEmptyLayout mEmptyLayout;
    @BindView(R.id.swipeRefreshLayout)
    HMSwipeRefreshLayout mSwipeRefreshLayout;

    public VideoRecommendAdapter videoAdapter;

    /**
     * Stays -1 until a page is selected or passed in; updateShowType, restorePosition and the
     * swipe handler all skip negative values.
     */
    public int currentPosition = -1;
    public int from = 0;

    /**
     * When true, reaching the last item loads nothing more and instead counts as an edge for the
     * no-more-videos toast; set for search launches and after an empty reply, cleared by
     * pull-to-refresh.
     */
    public boolean reachedEnd;
    public static final int FROM_SEARCH = 1;
    public static final int FROM_LIST = 2;
    public static final String FROM = "from";
    public static final String GAME_LIST = "game_list";
    public static final String POS = "pos";
    public static final String GAME_ITEM = "game_item";
    public List<BeanGame> gameList = new ArrayList<>();
    public BeanGame gameItem;
    /**
     * Next page to request; applyPageResult increments it only after a non-empty reply.
     */
    public int page = 1;
    /**
     * True while a request is in flight, so repeated selections of the last page do not fire
     * duplicate requests.
     */
    private boolean pageLoading;

    /**
     * The list is cast to Serializable for the extra, so a List implementation that is not
     * Serializable fails here with a ClassCastException.
     */
    public static void start(Activity activity, int from, int pos, List<BeanGame> gameList) {
        ApiManager.register(ModuleRegistry.class);
        Intent intent = new Intent(activity, VideoRecommendActivity.class);
        intent.putExtra(FROM, from);
        intent.putExtra(POS, pos);
        intent.putExtra(GAME_LIST, (Serializable) gameList);
        activity.startActivity(intent);
    }

    public static void start(Activity activity) {
        ApiManager.register(ModuleRegistry.class);
        activity.startActivity(new Intent(activity, VideoRecommendActivity.class));
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_recommend;
    }

    @Override
    public void initData() {
        // FROM_SEARCH uses the caller's list and position and marks the end, since no further
        // pages are fetched; any other value leaves gameList empty for paged loading.
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getIntExtra(FROM, 0);
            if (from == FROM_SEARCH) {
                gameList = (List<BeanGame>) intent.getSerializableExtra(GAME_LIST);
                currentPosition = intent.getIntExtra(POS, 0);
                reachedEnd = true;
            } else if (from == FROM_LIST) {
                gameItem = (BeanGame) intent.getSerializableExtra(GAME_ITEM);
            }
        }
    }

    /**
     * throttleFirst lets only the first click in each one-second window through, so a quick double
     * tap cannot go back twice or open two search screens.
     */
    public final void initListener() {
        RxView.clicks(ivBack).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) throws Exception {
                        onBackPressed();
                    }
                });

        RxView.clicks(ivSearch).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) throws Exception {
                        SearchActivity.start(activity, null, "301");
                    }
                });
    }

    public final void initView() {
        ActivityNavigator.setStatusBarLightMode(activity, false);
        // Sets the placeholder view's height to the status bar height so it takes exactly that
        // space at the top.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight1 = DensityUtils.getStatusBarHeight(getResources());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.height = statusBarHeight1;
            view.setLayoutParams(layoutParams);
        }

        initPager();

        videoOuterLayout.setOnListener(new VideoOuterLayout.SwipeListener() {
            public long lastClickTime = 0;

            @Override
            public void onSwipe() {
                long time = System.currentTimeMillis();
                // A swipe counts only if more than 500 ms passed since the last accepted one:
                // swipes at 1000 ms and 1300 ms open one detail screen, because lastClickTime
                // moves only on acceptance.
                if (time - lastClickTime > 500) {
                    // The size check guards against an unloaded list. A currentPosition of -1
                    // means no page is selected yet.
                    if (gameList != null && currentPosition >= 0 && gameList.size() > currentPosition) {
                        GameDetailActivity.startFromRight(VideoRecommendActivity.this, gameList.get(currentPosition));
                    }
                    lastClickTime = time;
                }
            }
        });

        // A list passed in from search cannot be refreshed from the server, so pull-to-refresh is
        // turned off.
        if (from == FROM_SEARCH) {
            mSwipeRefreshLayout.setEnabled(false);
        }
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes applyPageResult clear the list before adding the
                // reply, and clearing reachedEnd lets paging continue afterwards.
                page = 1;
                reachedEnd = false;
                loadCurrentPage();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If VideoPlayerManager reports it handled the back press, the activity stays open.
        if (VideoPlayerManager.handleBackPress(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initView();
        initListener();
        loadInitialContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        VideoPlayerManager.release();
    }

    @Override
    public void onPause() {
        super.onPause();

        VideoPlayerManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A player at the current page reporting state 0 gets a fresh start with the right show
        // type; otherwise the manager resumes whatever it had paused.
        RecommendVideo player = findPlayer(currentPosition);
        if (player != null && player.getCurrentState() == 0) {
            updateShowType(currentPosition);
            player.startPlayLogic();
        } else {
            VideoPlayerManager.resume(false);
        }
    }

    public final RecommendVideo findPlayer(int pos) {
        if (activity.isFinishing())
            return null;

        if (viewPager2 != null) {
            // ViewPager2's first child is its internal RecyclerView; the result is null when the
            // activity is finishing, when no holder is bound at that position or when the holder
            // has no player.
            RecyclerView rv = (RecyclerView) viewPager2.getChildAt(0);
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
            if (holder != null) {
                VideoRecommendRecyclerItemHolder recommendVideoHolder = (VideoRecommendRecyclerItemHolder) holder;
                if (recommendVideoHolder.getPlayer() != null) {
                    return recommendVideoHolder.getPlayer();
                }
            }
        }

        return null;
    }

    public final void loadPage(final int requestedPage) {
        // On error the empty layout shows the message only if nothing is loaded yet, and the
        // refresh spinner stops; success always passes insertGameItem as false.
        pageLoading = true;
        ApiClient.getInstance().getVideoList(requestedPage, activity, new ApiCallback<JBeanVideoRecommend>() {
            @Override
            public void onError(int code, String msg) {
                pageLoading = false;
                mEmptyLayout.onNg(gameList.size() == 0, msg);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(JBeanVideoRecommend jo) {
                pageLoading = false;
                applyPageResult(requestedPage, jo, false);
            }
        });
    }

    public final void loadCurrentPage() {
        // Shows the loading state before requesting whatever page currently holds.
        mEmptyLayout.startLoading(true);
        loadPage(page);
    }

    public final void playVideoAt(int position) {
        RecommendVideo player = findPlayer(position);
        // The traffic toast appears at most once, on the first playback started while not on
        // Wi-Fi.
        if (player != null) {
            updateShowType(position);
            player.startPlayLogic();

            if (!NetworkUtils2.isWifi(activity) && !trafficWarningShown) {
                trafficWarningShown = true;
                ToastUtil.show(activity, getString(R.string.currently_using_traffic_playback));
            }
        }
    }

    public final void restorePosition() {
        if (videoAdapter != null) {
            // Playback is posted 100 ms later so the pager can lay out after notifyDataSetChanged;
            // findPlayer needs a bound holder at currentPosition.
            videoAdapter.notifyDataSetChanged();
        }
        if (currentPosition >= 0) {
            viewPager2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playVideoAt(currentPosition);
                }
            }, 100);
        }
    }

    /**
     * Sets the player library's global show type from the item's view type: 2 gives -4, anything
     * else gives 1, and every player shares this setting.
     */
    public final void updateShowType(int position) {
        if (position < 0)
            return;
        BeanGame gameItem = gameList.get(position);
        if (gameItem.getViewType() != 2) {
            GSYVideoType.setShowType(1);
        } else {
            GSYVideoType.setShowType(-4);
        }
    }

    public final void initPager() {
        videoAdapter = new VideoRecommendAdapter(this, gameList);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(videoAdapter);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Counts idle scroll callbacks at an edge page; any movement or page selection resets
            // it.
            public int edgeCount = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (positionOffsetPixels != 0) {
                    edgeCount = 0;
                }

                // The last item is an edge only when no more pages can load. At position 0, two
                // callbacks with offset 0 raise edgeCount to 2 and the toast shows.
                boolean first = position == gameList.size() - 1 && reachedEnd;
                if (first || position == 0) {
                    if (positionOffsetPixels == 0) {
                        edgeCount++;
                        if (edgeCount > 1) {
                            ToastUtil.show(activity, getString(R.string.no_more_videos));
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                currentPosition = position;
                // If the manager is already playing in this holder type at another position, play
                // the new page; if nothing plays (index below 0), start here; playback tagged by
                // another holder type is left alone.
                int index = VideoPlayerManager.getInstance().getPlayPosition();
                if (index >= 0) {
                    String tag = VideoPlayerManager.getInstance().getPlayTag();
                    if (tag.equals("VideoRecommendRecyclerItemHolder")
                            && position != index) {
                        playVideoAt(position);
                    }
                } else {
                    playVideoAt(currentPosition);
                }

                // Selecting the last item pre-fetches the next page unless the end is reached or a
                // request is running.
                if (currentPosition == gameList.size() - 1) {
                    if (!reachedEnd && !pageLoading) {
                        loadPage(page);
                    }
                }
                edgeCount = 0;
            }

        });

        try {
            // 下面代码是减少viewpager的灵敏度
            Field mFirstLayout = ViewPager2.class.getDeclaredField("mRecyclerView");
            mFirstLayout.setAccessible(true);
            // Reflection reaches the pager's private RecyclerView and quadruples its touch slop,
            // e.g. 8 px becomes 32 px before a drag starts paging; any reflection failure keeps
            // the default.
            final RecyclerView mRecycleView = (RecyclerView) mFirstLayout.get(viewPager2);
            Field mTouchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlop.setAccessible(true);
            int touchSlop = (int) mTouchSlop.get(mRecycleView);
            mTouchSlop.set(mRecycleView, touchSlop * 4);
        } catch (Exception e) {
        }

    }

    public final void applyPageResult(int requestedPage, JBeanVideoRecommend result, boolean insertGameItem) {
        mSwipeRefreshLayout.setRefreshing(false);
        List<BeanGame> newGames = result.getData().getGameList();
        // The empty state shows only when this is the first page or nothing is loaded and the
        // reply has no games.
        mEmptyLayout.onOk((requestedPage == 1 || gameList.size() == 0) && (newGames == null || newGames.isEmpty()), result.getMsg());
        if (requestedPage == 1) {
            // Clears the list in place, so the field keeps the same list object that initPager
            // gave the adapter.
            gameList.removeAll(gameList);
            if (insertGameItem && gameItem != null) {
                newGames.add(0, gameItem);
            }
        }
        // A reply of 10 games for page 3 appends them and moves page to 4; an empty reply leaves
        // page at 3 and sets reachedEnd.
        if (newGames != null && newGames.size() != 0) {
            gameList.addAll(newGames);
            restorePosition();
            page++;
            return;
        }
        // After page 1 cleared the list with nothing to add, the adapter must be told so the old
        // pages disappear.
        if (requestedPage == 1 && videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
        reachedEnd = true;
    }

    public final void loadInitialContent() {
        if (from == FROM_SEARCH) {
            // Search launches jump to the chosen position without animation and start its video;
            // other launches fetch page 1.
            viewPager2.setCurrentItem(currentPosition, false);
            restorePosition();
        } else {
            loadCurrentPage();
        }
    }

}
