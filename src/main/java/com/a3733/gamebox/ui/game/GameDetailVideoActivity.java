/*
 * Paged list of videos for one game, titled with the game's name. start refuses a null game,
 * readIntentExtras reads it back, and onCreate installs the adapter and binds the video playback
 * helper to the list. onResume and onPause pass the stored paused flag to the player and keep the
 * flag it returns, so each call sees the state left by the last one. onDestroy releases the
 * adapter's video and the shared media player before the base teardown.
 */
package com.a3733.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.GameDetailVideoAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanVideoRecommendById;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import api.ApiClient;
import api.ApiCallback;

import java.util.List;

import common.VideoPlayHelper;

public class GameDetailVideoActivity extends BaseRecyclerActivity {

    public GameDetailVideoAdapter videoAdapter;

    public static String GAME = "game";

    public BeanGame game;

    public boolean paused = false;

    public static void start(Context context, BeanGame game) {
        // A null game is not started, since setupToolbar and loadVideos dereference it.
        if (game == null) {
            return;
        }

        Intent intent = new Intent(context, GameDetailVideoActivity.class);
        intent.putExtra(GAME, game);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            game = (BeanGame) intent.getSerializableExtra(GAME);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(game.getTitle());
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoAdapter = new GameDetailVideoAdapter(activity, game);
        recyclerView.setAdapter(videoAdapter);
        VideoPlayHelper.bind(activity, recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The returned flag replaces the field, carrying the pause state over to the next onPause.
        paused = JCVideoPlayerHM.setVideoPause(true, paused);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = JCVideoPlayerHM.setVideoPause(false, paused);
    }

    @Override
    public void onDestroy() {
        // Playback resources are released before super.onDestroy, while the adapter and player
        // still exist.
        videoAdapter.releaseVideo();
        JCMediaManager.instance().releaseMediaPlayer();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadVideos();
    }

    @Override
    public void onLoadMore() {
        loadVideos();
    }

    public final void loadVideos() {
        ApiClient tokenClient = ApiClient.getInstance();
        // Page 1 replaces the adapter's items and later pages append. The adapter is told the page
        // before it advances, and onOk gets true whenever this page returned videos.
        tokenClient.getGameVideos(game.getId(), page, activity, new ApiCallback<JBeanVideoRecommendById>() {
            @Override
            public void onError(int errorCode, String message) {
                recyclerView.onNg(errorCode, message);
            }

            @Override
            public void onSuccess(JBeanVideoRecommendById result) {
                List<JBeanVideoRecommendById.DataBean.ListBean> videos = result.getData().getList();
                videoAdapter.addItems(videos, page == 1);

                videoAdapter.setPage(page);
                page++;
                recyclerView.onOk(videos.size() > 0, result.getMsg());
            }
        });
    }

}
