/*
 * Shows a two-level game hall: top-level classes fetched from the server become tabs over a
 * ViewPager, and each page is a MainGameHallTypeFragment with its own sub-category tabs.
 * newInstance stores the options in arguments and readArguments reads them back. initView requests
 * the category nav, and on success setupViewPager builds the pages, binds the buttons and jumps to
 * the requested class. The category dialog moves the outer pager directly and reaches the inner
 * pager through the GameHallListener that a child page registers. setGameHallViewPagerClassIndex
 * does the same jump by id once the list has loaded.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.dialog.GameCateDialog;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityNavigator;
import util.DensityUtils;

/**
 * 游戏大厅界面
 */
@Deprecated
public class MainGameHallFragment extends BaseTabFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_hall;
    }

    // 分类列表
    private List<BeanIdTitle> classList;

    /**
     * Argument key under which newInstance stores the class id; setupViewPager opens on the page
     * whose id matches it.
     */
    public static final String GAME_CLASS_ID = "game_class_id";

    // 页面UI引用
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivGameChoose)
    ImageView ivGameChoose;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    /**
     * Created on the first tap of ivGameChoose and reused afterwards, so it keeps the classList it
     * was built with.
     */
    private GameCateDialog gameCateDialog;

    /**
     * Null until a child page registers itself; each registration replaces the previous one.
     */
    private GameHallListener gameHallListener;

    /**
     * @param transStatusBar 是否透明状态栏
     */
    public static MainGameHallFragment newInstance(boolean transStatusBar, String classId) {
        MainGameHallFragment fragment = new MainGameHallFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments so the values are restored when the fragment is re-created;
        // readArguments reads them back.
        bundle.putBoolean("trans_status_bar", transStatusBar);
        bundle.putString(GAME_CLASS_ID, classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean transStatusBar;

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // Requires arguments set through newInstance, because the bundle is used without a null
        // check.
        transStatusBar = bundle.getBoolean("trans_status_bar", false);
        gameClassId = bundle.getString(GAME_CLASS_ID);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        // Pads the root by the status bar height so the content starts below the transparent
        // status bar.
        if(transStatusBar) {
            // 填充状态栏高度，使状态栏透明
            rootLayout.setPadding(0, DensityUtils.getStatusBarHeight(getResources()), 0, 0);
        }

        // Pages exist only after the reply arrives; until then viewPager has no adapter.
        loadGameCateNav();
    }

    private void loadGameCateNav() {
        ApiClient.getInstance().getGameCateNav(activity, new ApiCallback<JBeanGameCateNav>() {
            @Override
            public void onSuccess(JBeanGameCateNav object) {
                // Ignores replies that arrive after the fragment is destroyed, when its views are
                // gone.
                if (destroyed) return;

                JBeanGameCateNav.DataBean dataBean = object.getData();
                if (dataBean == null) return;

                classList = dataBean.getClassList();
                setupViewPager();
            }

            // A failure builds no pages and leaves classList as it was.
            @Override
            public void onError(int error, String msg) {
            }
        });
    }

    /**
     * 设置页面索引
     * @param id
     */
    public void setGameHallViewPagerClassIndex(String id) {
        // Calls made before the list loads do nothing.
        if (classList == null || classList.isEmpty()) return;

        for (int i = 0; i < classList.size(); i++) {
            BeanIdTitle bean = classList.get(i);
            // Example: with ids ["1","5","9"] and id "5", i is 1, the outer pager moves to page 1
            // and that page's inner pager goes back to its first sub-category.
            if (bean != null && bean.getId().equals(id)) {
                viewPager.setCurrentItem(i);
                // The cast holds because setupViewPager adds only MainGameHallTypeFragment pages.
                MainGameHallTypeFragment fragment = (MainGameHallTypeFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
                fragment.viewPager.setCurrentItem(0);
                break;
            }
        }
    }

    // 用于接收子页面的监听对象
    public interface GameHallListener {
        /**
         * Moves the child page's inner pager to the sub-category at position.
         */
        void onItemSelected(int position, BeanIdTitle title);
        /**
         * Gives the child page's inner index so the dialog can preselect it.
         */
        int getCurrentPosition();
    }

    /**
     * 设置分类列表点击监听对象，在 getCurrentPosition() 返回当前子页面中的页面索引
     * @param listener
     */
    public void setOnGameHallListener(GameHallListener listener) {
        gameHallListener = listener;
    }

    private void showGameCateDialog() {
        gameCateDialog = new GameCateDialog(activity, classList);
        gameCateDialog.setOnGameCateSelectedListener(new GameCateDialog.OnGameCateSelectedListener() {
            @Override
            public void onGameCateSelected(int position, BeanIdTitle title) {
                // Picking a sub-category is forwarded to the registered child page.
                if (gameHallListener != null)
                    gameHallListener.onItemSelected(position, title);
            }

            @Override
            public void onGameCateChanged(int position, BeanIdTitle title) {
                // Changing the class in the dialog moves the outer pager to that class.
                viewPager.setCurrentItem(position);
            }
        });
    }

    private void bindClickEvents() {
        // throttleFirst handles only the first click in each second, so a double tap opens one
        // screen.
        RxView.clicks(ivSearch).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SearchActivity.start(activity, ivSearch);
                    }
                });
        RxView.clicks(downloadBadgeView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, AppManagerActivity.class);
                    }
                });

        RxView.clicks(ivGameChoose).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // classList is set by now, because the handlers are bound only after a
                        // successful load.
                        if (gameCateDialog == null) {
                            showGameCateDialog();
                        }
                        // Preselects the outer index and the child's inner index, which is 0 when
                        // no child has registered.
                        gameCateDialog.setSelect(viewPager.getCurrentItem(),
                                gameHallListener == null ? 0 : gameHallListener.getCurrentPosition());
                        gameCateDialog.show();
                    }
                });
    }

    private String gameClassId;

    private void setupViewPager() {
        // The child fragment manager keeps the pages nested inside this fragment.
        HMFragmentPagerAdapter adapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // Stored in the inherited field that setGameHallViewPagerClassIndex reads.
        pagerAdapter = adapter;
        // 加载子页面
        int currentPage = 0;
        if (classList != null && !classList.isEmpty()) {
            BeanIdTitle bean;
            for (int i = 0; i < classList.size(); i++) {
                bean = classList.get(i);
                if (bean != null) {
                    String id = bean.getId();
                    // Example: gameClassId "5" matching index 2 gives currentPage 2; no match or
                    // an empty id leaves 0.
                    if (!isEmptyText(gameClassId) && gameClassId.equals(id)) {
                        currentPage = i;
                    }

                    MainGameHallTypeFragment fragment = MainGameHallTypeFragment.newInstance(bean);
                    adapter.addItem(fragment, bean.getTitle());
                }
            }
        }

        viewPager.setAdapter(adapter);
        // Tab titles come from the titles passed to addItem.
        tabLayout.setupWithViewPager(viewPager);

        // Bound here rather than in initView, so the buttons do nothing until the first successful
        // load.
        bindClickEvents();
        // Page 0 is already current after setAdapter, so the jump is skipped for it.
        if (currentPage != 0) {
            viewPager.setCurrentItem(currentPage);
        }
    }

}
