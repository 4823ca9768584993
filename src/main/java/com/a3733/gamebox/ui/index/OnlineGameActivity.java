/*
 * Shows a paged list of online games built from one server response per page, and keeps an
 * embedded video player in step with window focus, the back key and activity teardown. onRefresh
 * resets the page counter to 1 and calls loadData. On success, toItemList flattens the response's
 * banner, newest games, discount block and type groups into one BeanCommon list for CommonAdapter.
 * The list replaces the current items on page 1 and is appended otherwise. The success callback
 * then advances the page counter shared with the base class, so onLoadMore requests the next page.
 */
package com.a3733.gamebox.ui.index;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.CommonAdapter;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanOnline;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import api.ApiCallback;
import api.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门网游
 */
public class OnlineGameActivity extends BaseRecyclerActivity {

    public CommonAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void readIntentExtras() {

    }

    @Override
    public void setupToolbar(Toolbar bar) {
        bar.setTitle(getString(R.string.online_game));
        super.setupToolbar(bar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new CommonAdapter(activity);
        // The listener always shows the per-row button with the see-more text; a click opens
        // BtnBtGameListActivity with that row's extra id and text1.
        adapter.setOnCommonAdapterListener(new CommonAdapter.CommonAdapterListener() {

            @Override
            public void onInitBtnMore2(BeanCommon data, TextView btnMore) {
                btnMore.setText(R.string.see_more);
                btnMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBtnMoreClicked2(BeanCommon data, View v) {
                BtnBtGameListActivity.start(activity, data.getExtraId(), data.getText1());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both static release calls run after super.onDestroy() and clear player state that is
        // held statically rather than by this activity.
        JCVideoPlayerInner.sRelease();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onLoadMore() {
        // Loads the page in page; the success callback has already moved page past the last page loaded.
        loadData(page);
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes loadData's page == 1 checks replace the list instead of
        // appending to it.
        page = 1;
        loadData(page);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus gain resumes the shared media player only if media is not released and it is not
        // already playing; focus loss pauses it only if it is playing. Any exception from the
        // player is swallowed, so a focus change cannot crash the activity.
        try {
            if (hasFocus) {
                if (!JCVideoPlayerHM.isMediaReleased()) {
                    if (JCMediaManager.instance().mediaPlayer != null && !JCMediaManager.instance()
                            .mediaPlayer.isPlaying()) {
                        JCMediaManager.instance().mediaPlayer.start();
                    }
                }
            } else {
                if (!JCVideoPlayerHM.isMediaReleased()) {
                    if (JCMediaManager.instance().mediaPlayer != null && JCMediaManager.instance()
                            .mediaPlayer.isPlaying()) {
                        JCMediaManager.instance().mediaPlayer.pause();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back switches to portrait and clears the translucent navigation flag
        // first. If a fullscreen player view exists, it is removed from the content root,
        // fullscreen state is cleared and the press is consumed. Without that view the orientation
        // change still happens and back falls through to super.
        int orientation = getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup vp = findViewById(android.R.id.content);

            View jcVideoPlayer = findViewById(JCVideoPlayer.FULLSCREEN_ID);
            // 如果是全屏播放videoplayer
            if (jcVideoPlayer != null) {
                vp.removeView(jcVideoPlayer);
                JCVideoPlayerInner.sClearFullScreen();
                return;
            }
        }

        super.onBackPressed();
    }

    /**
     * The parameter shadows the page field: the callback tests the parameter for page == 1 and
     * increments the field through OnlineGameActivity.this.page. On error the code and message go
     * to recyclerView.onNg and page is not advanced, so the next load asks for the same page
     * again.
     */
    public final void loadData(int page) {
        ApiClient.getInstance().getOnlineList(activity, page, new ApiCallback<JBeanOnline>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanOnline jBeanOnline) {
                JBeanOnline.DataBean data = jBeanOnline.getData();
                // toItemList returns null when data is null, so addItems receives null in that
                // case.
                adapter.addItems(toItemList(data)
                        , page == 1);
                // Page 1 always reports items; later pages report them only when typeList is
                // non-empty. For example, page 3 with an empty typeList gives onOk(false, "").
                boolean hasItems = page == 1 || (data != null && data.getTypeList().size() > 0);
                recyclerView.onOk(hasItems, "");

                OnlineGameActivity.this.page++;
            }
        });
    }

    /**
     * Items come out in a fixed order: banner, newest rows, discount, then type groups.
     */
    public final ArrayList<BeanCommon> toItemList(JBeanOnline.DataBean data) {
        if (data == null)
            return null;

        ArrayList<BeanCommon> items = new ArrayList<>();

        BeanCommon bannerList = data.getBannerList();
        if (bannerList != null) {
            List<BeanGame> gameList = bannerList.getGameList();
            if (gameList != null && !gameList.isEmpty()) {
                // The banner row is added only when its game list is non-empty; it gets view type
                // 17 and its first game as the row's game.
                bannerList.setViewType(17);
                bannerList.setGame(gameList.get(0));
                items.add(bannerList);
            }
        }

        BeanCommon newest = data.getNewest();
        if (newest != null) {
            List<BeanGame> gameList = newest.getGameList();
            if (gameList != null && !gameList.isEmpty()) {
                int size = gameList.size();
                // Each newest game becomes its own row, with extraId and text1 copied from newest
                // so the see-more button works per row. Only game 0 gets the header title, so 3
                // games yield 3 rows and only the first carries the title.
                for (int i = 0; i < size; i++) {
                    BeanCommon item = new BeanCommon();
                    item.setExtraId(newest.getExtraId());
                    item.setText1(newest.getText1());
                    BeanGame game = gameList.get(i);
                    if (i == 0) {
                        game.setHeaderTitle(newest.getHeaderTitle());
                    }
                    item.setGame(game);
                    items.add(item);
                }
            }
        }

        BeanCommon discount = data.getDiscount();
        if (discount != null) {
            // The discount block is added with view type 18 whenever it is non-null, without
            // checking its games.
            discount.setViewType(18);
            items.add(discount);
        }

        List<BeanCommon> typeList = data.getTypeList();
        if (typeList != null && !typeList.isEmpty()) {
            items.addAll(typeList);
        }

        return items;
    }



}
