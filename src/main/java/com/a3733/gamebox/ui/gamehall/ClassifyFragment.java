/*
 * Hosts a tabbed pager of game categories loaded from the server, together with a drop-down type
 * panel (flGameType) that mirrors the tabs. onViewCreated calls loadCategories, which builds one
 * child fragment per category in list order, so a position in titles equals a pager position. The
 * drop-down, RxBus classify messages and setGameHallViewPagerClassIndex all move the pager by that
 * position. Only the drop-down and RxBus paths also update the label and the background. The
 * loading flag stops refresh from starting a second request while one is pending.
 */
package com.a3733.gamebox.ui.gamehall;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.a3733.gamebox.adapter.homepage.CommonFragmentStatePagerAdapter;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.widget.ClassifyGameType;
import com.a3733.gamebox.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import util.ActivityNavigator;
import util.DensityUtils;

import bus.RxBus;

import java.lang.reflect.Field;
import java.util.List;

public class ClassifyFragment extends BaseTabFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.ivSearch)
    View ivSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    public CommonFragmentStatePagerAdapter pagerAdapter;
    @BindView(R.id.tvGameType)
    TextView tvGameType;
    @BindView(R.id.ivGameTypeArrowDown)
    ImageView ivGameTypeArrowDown;
    @BindView(R.id.llGameType)
    LinearLayout llGameType;
    @BindView(R.id.flGameType)
    ClassifyGameType flGameType;

    /**
     * Stays null until the first successful load. Index i here matches pager page i.
     */
    public List<BeanIdTitle> titles;
    /**
     * Holds the label of the type currently shown in tvGameType.
     */
    public String currentType = "";
    /**
     * Set to true when a category request starts and back to false when its callback runs.
     */
    public boolean loading;

    public boolean transStatusBar;

    /**
     * Created once after the first successful load, and disposed in onDestroy.
     */
    public Disposable rxDisposable;

    public static ClassifyFragment newInstance(boolean transStatusBar) {
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            transStatusBar = args.getBoolean("trans_status_bar", false);
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        ActivityNavigator.setStatusBarLightMode(activity, true);

        // With a transparent status bar, the root is padded by the status bar height so the
        // content starts below it.
        if (transStatusBar) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(getResources());
            rootLayout.setPadding(0, statusBarHeight, 0, 0);
        }

        setupTabs();

        setupSearchAndFilter();
    }

    /**
     * Subscribes only once. Each RxBusClassifyMessage forwards its id to selectCategory. It is
     * only called after titles has been set.
     */
    public final void initRxBus() {
        if (rxDisposable == null) {
            rxDisposable = RxBus.getDefault().toObservable(RxBusClassifyMessage.class)
                    .subscribe(new Consumer<RxBusClassifyMessage>() {
                        @Override
                        public void accept(@NonNull RxBusClassifyMessage msg) throws Exception {
                            selectCategory(msg.getClassifyId());
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        JCMediaManager.instance().releaseMediaPlayer();
        RxBus.unsubscribe(rxDisposable);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Categories are loaded each time the view is created.
        loadCategories();
    }

    /**
     * Ignored while a load is pending. Otherwise it removes stored sticky events of the three
     * message types and then reloads the categories.
     */
    public void refresh() {
        // 重选 去掉之前的
        if (!loading) {
            RxBus.getDefault().removeSticky(String.class);
            RxBus.getDefault().removeSticky(RxBusBaseMessage.class);
            RxBus.getDefault().removeSticky(RxBusClassifyMessage.class);
            loadCategories();
        }
    }

    public final void loadCategories() {
        loading = true;
        // A fresh adapter is built on every load, so a reload replaces all child pages. On error
        // or null data this empty adapter is still set, which leaves the pager with no pages.
        pagerAdapter = new CommonFragmentStatePagerAdapter(getChildFragmentManager());

        ApiClient.getInstance().getGameClassList(activity, new ApiCallback<JBeanGameCateNav>() {
            @Override
            public void onError(int errCode, String msg) {
                loading = false;
                viewPager.setAdapter(pagerAdapter);
            }

            @Override
            public void onSuccess(JBeanGameCateNav beanGameCateNav) {
                loading = false;
                // loading is cleared before this check, so refresh still works if the fragment is
                // destroyed mid-request.
                if (destroyed) {
                    return;
                }

                JBeanGameCateNav.DataBean data = beanGameCateNav.getData();
                if (data == null) {
                    viewPager.setAdapter(pagerAdapter);
                    return;
                }

                titles = data.getClassList();
                // Example: with categories A (id "12"), B (id "40") and C, the pages are
                // ClassifyChildFragment(0, A), ClassifyTabChildFragment(B) and
                // ClassifyChildFragment(2, C).
                for (int i = 0; i < titles.size(); i++) {
                    BeanIdTitle idTitle = titles.get(i);

                    if ("40".equals(idTitle.getId())) {
                        pagerAdapter.addItem(ClassifyTabChildFragment.newInstance(idTitle), idTitle.getTitle());
                    } else {
                        pagerAdapter.addItem(ClassifyChildFragment.newInstance(i, idTitle), idTitle.getTitle());
                    }

                }

                viewPager.setAdapter(pagerAdapter);
                // A null selection only toggles the panel. A real one updates the label, toggles
                // the panel, moves the pager to the chosen position and applies that category's
                // background.
                flGameType.initXiaoHaoGameType(activity, titles, new ClassifyGameType.OnTypeSelectListener() {
                    @Override
                    public void onTypeSelected(int position, BeanIdTitle idTitle) {
                        if (idTitle == null) {
                            toggleGameType();
                            return;
                        }

                        String id = idTitle.getId();
                        currentType = idTitle.getTitle();
                        tvGameType.setText(currentType);
                        toggleGameType();

                        viewPager.setCurrentItem(position);

                        applyBackground(id);
                    }
                });

                // The pager is reset to the first type before the bus subscription starts, so bus
                // messages only arrive once titles is filled.
                resetToFirstType();
                initRxBus();
            }
        });
    }

    /**
     * Reads TabLayout.TabView's private field "b" by reflection and casts it to TextView. It
     * returns null if the field is absent or cannot be read, and callers then skip styling.
     */
    public final TextView findTabTextView(TabLayout.TabView tabView) {
        try {
            Field field = TabLayout.TabView.class.getDeclaredField("b");
            field.setAccessible(true);
            return (TextView) field.get(tabView);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hides the panel and rotates the arrow back. setFillAfter keeps the final rotation after the
     * animation ends.
     */
    public final void collapseGameType() {
        flGameType.hide();
        Animation rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_180_0);
        rotateAnimation.setFillAfter(true);
        ivGameTypeArrowDown.startAnimation(rotateAnimation);
    }

    public final void setupSearchAndFilter() {
        bindThrottledClick(ivSearch, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SearchActivity.start(activity, null);
            }
        });
        // The panel is toggled first. An empty label or "类型" is then shown to the panel as "全部",
        // and any other label is passed on as the text of tvGameType.
        bindThrottledClick(llGameType, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                toggleGameType();
                if (isEmpty(currentType) || currentType.equals("类型")) {
                    currentType = "全部";
                } else {
                    currentType = tvGameType.getText().toString();
                }
                flGameType.refreshStatus(currentType);
            }
        });
    }

    public final void setupTabs() {
        // The selected tab's text becomes bold and the unselected tab's text becomes regular. Both
        // steps are skipped if the text view cannot be found.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabTextView = findTabTextView(tab.view);
                if (tabTextView != null) {
                    tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTextView = findTabTextView(tab.view);
                if (tabTextView != null) {
                    tabTextView.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setNoScroll(false);
    }

    /**
     * titles must be non-null; callers ensure this. An empty list returns without doing anything.
     */
    public final void resetToFirstType() {
        if (titles.isEmpty()) {
            return;
        }

        if (flGameType.isShown()) collapseGameType();

        currentType = titles.get(0).getTitle();
        tvGameType.setText(currentType);
        flGameType.refreshStatus(currentType);
        viewPager.setCurrentItem(0);
    }

    /**
     * Does nothing before the first load. An empty id falls back to the first type. An id with no
     * match leaves the pager and label as they are but still applies the background. For example,
     * id "40" at position 1 moves the pager to page 1 and applies the f5f5f6 background.
     */
    public final void selectCategory(String classifyId) {
        if (titles == null) {
            return;
        }

        if (flGameType.isShown()) collapseGameType();

        if (!TextUtils.isEmpty(classifyId)) {
            for (int i = 0; i < titles.size(); i++) {
                BeanIdTitle idTitle = titles.get(i);
                if (classifyId.equals(idTitle.getId())) {
                    currentType = idTitle.getTitle();
                    tvGameType.setText(currentType);
                    flGameType.refreshStatus(currentType);
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        } else {
            resetToFirstType();
        }

        applyBackground(classifyId);
    }

    /**
     * The open or closed state is read from flGameType.isShown().
     */
    public final void toggleGameType() {
        if (flGameType.isShown()) {
            collapseGameType();
        } else {
            expandGameType();
        }
    }

    public final void expandGameType() {
        flGameType.show();
        Animation rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_0_180);
        rotateAnimation.setFillAfter(true);
        ivGameTypeArrowDown.startAnimation(rotateAnimation);
    }

    /**
     * Moves the pager only. It does not touch the label, the panel or the background.
     */
    public void setGameHallViewPagerClassIndex(String classId) {

        if (titles == null || titles.isEmpty()) {
            return;
        }

        for (int i = 0; i < titles.size(); i++) {
            BeanIdTitle bean = titles.get(i);
            if (bean != null && bean.getId().equals(classId)){
                // Moves to the matching position, the category's own index;
                // no match leaves the pager unchanged.
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Category id "40" gets the color_f5f5f6 background, with true passed to setBg. Every other
     * id, including null, gets white, with false passed.
     */
    public final void applyBackground(String classifyId) {
        if ("40".equals(classifyId)) {
            rootLayout.setBackgroundResource(R.color.color_f5f5f6);
            flGameType.setBg(R.color.color_f5f5f6, true);
        } else {
            rootLayout.setBackgroundResource(R.color.white);
            flGameType.setBg(R.color.white, false);
        }
    }

}
