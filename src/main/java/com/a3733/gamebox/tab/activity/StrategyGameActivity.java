/*
 * Shows the strategy guide for one game: a bean from the launching Intent supplies the game id and
 * the toolbar title. Paged requests then fill a game info header, a horizontal screenshot strip
 * and a vertical list of introduction entries. readIntentExtras and setupToolbar prepare the id,
 * title and toolbar that initView uses to build both adapters. onRefresh and onLoadMore both go
 * through loadData, which shares the inherited page counter with the response callback. Page 1
 * fills the header and screenshots and replaces the list; later pages only append to the list.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.bean.BeanIntroduceList;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.bean.JBeanStrategyGame;
import com.a3733.gamebox.tab.adapter.GameIntroduceAdapter;
import com.a3733.gamebox.tab.adapter.ScreenshotAdapter;
import com.a3733.gamebox.widget.GameInfoHeaderView;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import service.UserManager;

import java.util.List;

import util.ActivityNavigator;

public class StrategyGameActivity extends BaseVestActivity {

    /**
     * Key for the serialized BeanStrategy; startActivity writes it and readIntentExtras reads it
     * back.
     */
    public static String EXTRA_BEAN = "extra_bean";

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.headerViewInfo)
    GameInfoHeaderView mGameInfoHeaderView;

    @BindView(R.id.rvGameScreenshot)
    HMRecyclerView rvGameScreenshot;

    /**
     * Stays empty when no bean arrives, and requests then go out with an empty game id.
     */
    public String gameId = "";
    public String title = "";
    public Toolbar toolbar2;

    public BeanStrategy strategy;

    public GameIntroduceAdapter introduceAdapter;

    public ScreenshotAdapter screenshotAdapter;
    /**
     * Callers pass the bean that readIntentExtras later reads for the id and title; a null bean
     * leaves the generic strategy title.
     */
    public static void startActivity(Context context, BeanStrategy bean) {
        Intent starter = new Intent(context, StrategyGameActivity.class);
        starter.putExtra(EXTRA_BEAN, bean);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_game;
    }

    @Override
    public void readIntentExtras() {
        // Default title from resources, replaced by the bean's title when the extra is present.
        title = getString(R.string.strategy);
        if (getIntent() != null) {
            strategy = (BeanStrategy) getIntent().getSerializableExtra(EXTRA_BEAN);
            if (strategy != null) {
                gameId = strategy.getId();
                title = strategy.getTitle();
            }
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(title);
        // Kept so initView can restyle the toolbar, which means initView must run after this
        // method.
        toolbar2 = toolbar;
        super.setupToolbar(toolbar);
    }

    /**
     * The intro list goes into the inherited recyclerView with the header attached, while
     * screenshots get their own horizontal LinearLayoutManager so the pictures scroll sideways.
     */
    public final void initView() {
        // Light theme: white bars and background with dark text and icons
        if (UserManager.getInstance().isWhiteStyle()) {
            toolbar2.setNavigationIcon(R.mipmap.ic_back_black_arrow);
            toolbar2.setBackgroundColor(Color.WHITE);
            statusBarView.setBackgroundColor(Color.WHITE);
            toolbar2.setTitleTextColor(Color.BLACK);
            rootLayout.setBackgroundColor(Color.WHITE);
            ActivityNavigator.setStatusBarLightMode(activity, true);
        }
        introduceAdapter = new GameIntroduceAdapter(activity, strategy);
        recyclerView.setAdapter(introduceAdapter);
        header.attachTo(recyclerView);

        screenshotAdapter = new ScreenshotAdapter(activity);
        rvGameScreenshot.setAdapter(screenshotAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGameScreenshot.setLayoutManager(layoutManager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the bound views and toolbar2, so it must not run before they are set.
        initView();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response refill the header and screenshots and replace the
        // list instead of appending.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {loadData();}

    public final void loadData(){
        // Trace: a refresh sets page 1, and on success the header is filled, the list replaced and
        // page becomes 2; a following load more asks for page 2 and appends.
        ApiClient.getInstance().getStrategyGameInfo(activity, page, gameId, new ApiCallback<JBeanStrategyGame>() {
            @Override
            public void onError(int code, String msg) {
                // Errors leave page unchanged, so a retry asks for the same page again.
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanStrategyGame bean) {
                JBeanStrategyGame.Data data = bean.getData();
                // Null data returns without calling onOk or onNg and without advancing the page.
                if (data == null) return;

                if (page == 1) {
                    // Header and screenshots come only from the first page's info.
                    mGameInfoHeaderView.initData(activity, data.getInfo());
                    screenshotAdapter.addItems(data.getInfo().getMorepic(), true);
                }
                List<BeanIntroduceList> list = data.getList();
                if (list != null) {
                    introduceAdapter.addItems(list, page == 1);
                    // Passes whether this page brought any entries.
                    recyclerView.onOk(list.size() > 0, null);
                    if (page == 1) {
                        // After a refresh the list jumps back to the top.
                        recyclerView.scrollToPosition(0);
                    }
                    // The page only advances when a list came back.
                    page++;
                }
            }
        });
    }
}
