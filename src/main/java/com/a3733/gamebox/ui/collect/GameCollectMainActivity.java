/*
 * Game collection screen: a banner and description above a paged game list. It can be opened with
 * an id and banner only, with a BeanHomeCollect, or with a BeanHomeCollect plus a view that
 * animates into the banner. onCreate shows whatever info came in. The first page from
 * getGameCollect replaces that info with the server's when present. onRefresh resets page to 1,
 * and loadGames advances it only after a successful reply with data.
 */
package com.a3733.gamebox.ui.collect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.JBeanGameCollect;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;
import image.ImageLoader;

/**
 * 游戏合集：顶部是合集的横幅和介绍，下面分页列出合集里的游戏。
 * 从首页卡片打开时带着合集（横幅图标做共享元素动画），从推送打开时只有 id，介绍从接口取
 */
public class GameCollectMainActivity extends BaseRecyclerActivity {

    /** Name of the shared element: the card's image flies into the banner. */
    public static final String TRANSITION_BANNER = "collect_banner";

    /**
     * Collection id sent with every page request; null when a null collect was passed in.
     */
    public String id;
    /**
     * Banner image passed to ImageLoader; a caller-supplied value wins, and the collection info
     * only fills it when it is empty.
     */
    public String banner;
    public BeanHomeCollect collect;
    public ImageView ivBanner;
    public TextView tvDesc;
    public GameAdapter adapter;

    public static void start(Context context, String id, String banner) {
        Intent intent = new Intent(context, GameCollectMainActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("banner", banner);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Activity activity, BeanHomeCollect collect, String banner) {
        activity.startActivity(newIntent(activity, collect, banner));
    }

    public static void start(Activity activity, BeanHomeCollect collect, View sharedView, String banner) {
        Intent intent = newIntent(activity, collect, banner);
        // With no view to animate from, this falls back to a plain start.
        if (sharedView == null) {
            activity.startActivity(intent);
            return;
        }
        // The shared view and ivBanner must carry the same transition name for the animation to
        // pair them; onCreate sets it on ivBanner.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, TRANSITION_BANNER);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    private static Intent newIntent(Activity activity, BeanHomeCollect collect, String banner) {
        Intent intent = new Intent(activity, GameCollectMainActivity.class);
        intent.putExtra("collect", collect);
        // The id is also stored on its own, so readIntentExtras and loadGames work the same
        // whichever start method was used.
        intent.putExtra("id", collect == null ? null : collect.getId());
        intent.putExtra("banner", banner);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_collect_main;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            banner = intent.getStringExtra("banner");
            // Null when opened by id only; the header is then filled from the first page's info.
            collect = (BeanHomeCollect) intent.getSerializableExtra("collect");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Uses a fixed title until info with a title arrives; showInfo updates it later.
        toolbar.setTitle(collect == null || collect.getTitle() == null ? "游戏合集" : collect.getTitle());
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivBanner = findViewById(R.id.ivBanner);
        tvDesc = findViewById(R.id.tvDesc);
        // Set in code so the transition started by the shared-view start method finds its target.
        ivBanner.setTransitionName(TRANSITION_BANNER);
        showInfo(collect);
        adapter = new GameAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    private void showInfo(BeanHomeCollect info) {
        if (info != null) {
            if (!isEmpty(info.getTitle())) {
                setTitleText(info.getTitle());
            }
            tvDesc.setText(info.getDesc());
            tvDesc.setVisibility(isEmpty(info.getDesc()) ? View.GONE : View.VISIBLE);
            // Example: opened with banner "a" while the info carries banner "b", "a" is kept and
            // shown.
            if (isEmpty(banner)) {
                banner = info.getBanner();
            }
        }
        if (!isEmpty(banner)) {
            ImageLoader.load(activity, banner, ivBanner);
        }
        // The banner view is hidden when neither the caller nor the info supplied an image.
        ivBanner.setVisibility(isEmpty(banner) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    private void loadGames() {
        ApiClient.getInstance().getGameCollect(activity, id, page, new ApiCallback<JBeanGameCollect>() {
            @Override
            public void onSuccess(JBeanGameCollect result) {
                JBeanGameCollect.DataBean data = result.getData();
                // A reply without data is shown as a failure, using the reply's own code and
                // message, and page is not advanced.
                if (data == null) {
                    recyclerView.onNg(result.getCode(), result.getMsg());
                    return;
                }
                // Info is taken only from the first page, so later pages do not redraw the header.
                if (page == 1 && data.getInfo() != null) {
                    collect = data.getInfo();
                    showInfo(collect);
                }
                List<BeanGame> list = data.getList();
                adapter.addItems(list, page == 1);
                page++;
                // A null or empty page tells the list there is nothing more to load.
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                // page stays where it was, so the next load asks for the same page again.
                recyclerView.onNg(code, msg);
            }
        });
    }
}
