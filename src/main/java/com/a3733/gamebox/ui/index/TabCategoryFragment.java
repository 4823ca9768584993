/*
 * Shows a game list filtered by category, class, theme, order and size. loadCategoryNav fetches
 * the filter options, seeds each filter id with the first option, gives the same lists to two
 * CategoryPanel instances and then requests page 1; after that, onRefresh goes straight to
 * loadGames. One panel is a RecyclerView header that scrolls with the games, and the other is
 * pinned in the layout and is shown once the header has mostly scrolled away. A selection on
 * either panel is mirrored to the other, stored in the matching id field and followed by a
 * refresh.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.CategoryPanel;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import util.DensityUtils;

import listener.OnRetryListener;

/**
 * 首页分类
 */
@Deprecated
public class TabCategoryFragment extends BaseRecyclerFragment
        implements CategoryPanel.OnCategoryChangedListener {

    @BindView(R.id.catePanel)
    CategoryPanel catePanel;
    @BindView(R.id.sizeFilter)
    GameSizeFilterLayout sizeFilter;

    public Unbinder unbinder;
    public GameAdapter adapter;

    public CategoryPanel headerPanel;

    /**
     * Current filter ids sent to getGameList. Each stays null until the nav response supplies a
     * first option for it, and is replaced whenever a panel or the size overlay reports a new
     * selection.
     */
    public String cateId;
    public String classId;
    public String themeId;
    public String orderId;
    public String sizeId;

    /**
     * Set once the filter options have arrived. From then on onRefresh reloads only the games;
     * before that it refetches the options.
     */
    public boolean dataLoaded;
    // true after the first request; later requests show the refresh indicator
    public boolean loading = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_category;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        adapter = new GameAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Retry restarts from the filter options, because the game request uses ids that are
        // seeded from them.
        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                loadCategoryNav();
            }
        });

        headerPanel = new CategoryPanel(activity);
        // The header stays invisible until the options response arrives in loadCategoryNav.
        headerPanel.setVisibility(View.INVISIBLE);
        headerPanel.setCategoryPanelListener(this);
        // The tag lets the scroll listener and onSizeClick recognise this header when it is the
        // topmost child of the list.
        headerPanel.setTag("cate_view");
        headerPanel.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // onBind does nothing because the panel is filled once by init, not on each bind.
        adapter.setHeaderViewHolder(new HMBaseViewHolder(headerPanel) {
            @Override
            public void onBind(int position) {
            }
        });
        // Scroll threshold: the pinned panel appears once no more than 43dp of the header remains
        // on screen.
        headerHeight = DensityUtils.dp2px(43f);

        catePanel.showSimple();
        catePanel.setCategoryPanelListener(this);

        setupScrollAndFilter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMore() {
        // page already points at the next page, because loadGames advances it after each success.
        loadGames(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        if(dataLoaded) {
            catePanel.showSimple();
            loadGames(page);
        } else {
            loadCategoryNav();
        }
    }

    public final void loadCategoryNav() {
        emptyLayout.startLoading(true);
        ApiClient.getInstance().getGameCateNav(activity, new ApiCallback<JBeanGameCateNav>() {
            @Override
            public void onSuccess(JBeanGameCateNav jBeanGameCateNav) {
                // Drops the response if the fragment was destroyed while the request was in
                // flight.
                if(destroyed) return;
                dataLoaded = true;

                headerPanel.setVisibility(View.VISIBLE);

                JBeanGameCateNav.DataBean dataBean = jBeanGameCateNav.getData();
                // A missing data body is reported as an error with code 0, and no game request is
                // made.
                if(null == dataBean) {
                    recyclerView.onNg(0, null);
                    return;
                }

                // Each list is optional. A missing or empty list leaves its id unchanged, and
                // otherwise its first entry becomes the default selection.
                List<BeanIdTitle> sizeList = dataBean.getSizeCate();
                if (null != sizeList && !sizeList.isEmpty()) {
                    sizeId = sizeList.get(0).getId();
                    sizeFilter.setSizeList(sizeList);
                }

                List<BeanIdTitle> classList = dataBean.getClassList();
                if (null != classList && !classList.isEmpty()) {
                    classId = classList.get(0).getId();
                }

                List<BeanIdTitle> cateList = dataBean.getGameCate();
                if(null != cateList && !cateList.isEmpty()) {
                    cateId = cateList.get(0).getId();
                }

                List<BeanIdTitle> themeList = dataBean.getThemeList();
                if(null != themeList && !themeList.isEmpty()) {
                    themeId = themeList.get(0).getId();
                }

                List<BeanIdTitle> orderList = buildOrderList();

                // Both panels get identical lists, so check calls from one panel can select the
                // same item in the other.
                catePanel.init(classList, cateList, themeList, sizeList, orderList);
                headerPanel.init(classList, cateList, themeList, sizeList, orderList);

                // buildOrderList always returns two entries, so the default order id is "1".
                orderId = orderList.get(0).getId();

                loadGames(page);
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code , msg);
            }
        });
    }

    /**
     * The order options are fixed on the client: id "1", then id "3", with titles taken from
     * string resources. The first one is the default.
     */
    public final List<BeanIdTitle> buildOrderList() {
        List<BeanIdTitle> orderList = new ArrayList<>();
        BeanIdTitle hot = new BeanIdTitle();
        hot.setId("1");
        hot.setTitle(getString(R.string.coupon_all_hot));
        orderList.add(hot);

        BeanIdTitle newest = new BeanIdTitle();
        newest.setId("3");
        newest.setTitle(getString(R.string.newest));
        orderList.add(newest);
        return orderList;
    }

    /**
     * The parameter page shadows the field, so the field is advanced through
     * TabCategoryFragment.this.page.
     */
    public final void loadGames(final int page) {
        // class "40" combined with any order other than "201" shows an empty list
        if("40".equals(classId) && !"201".equals(orderId)) {
            // No request is made here. The list is given null with the first-page flag and is
            // reported as having no further pages.
            adapter.addItems(null, true);
            ++TabCategoryFragment.this.page;
            recyclerView.onOk(false, "");
            return;
        }

        // A first page scrolls the list back to the top so the new results start there.
        if (page == 1) recyclerView.smoothScrollToPosition(0);
        if(loading) {
            swipeRefreshLayout.setRefreshing(true);
        }
        loading = true;
        ApiClient.getInstance().getGameList(cateId, themeId, orderId, classId, sizeId, page, activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList jBeanGameList) {
                List<BeanGame> games = jBeanGameList.getData().getList();
                // Page 1 replaces the list and later pages append to it. An empty page tells the
                // list that there is nothing more to load.
                adapter.addItems(games, page == 1);
                ++TabCategoryFragment.this.page;
                recyclerView.onOk(games.size() > 0, jBeanGameList.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }


    /**
     * Every change handler follows the same order: close the size overlay, mirror the choice onto
     * whichever panel did not fire, store the id, then refresh from page 1.
     */
    @Override
    public void onCateChanged(CategoryPanel panel, BeanIdTitle item) {
        if(sizeFilter.isShown()) sizeFilter.hide();

        if(panel == catePanel) {
            headerPanel.checkCate(item);
        } else {
            catePanel.checkCate(item);
        }
        cateId = item.getId();
        onRefresh();
    }

    @Override
    public void onClassChanged(CategoryPanel panel, BeanIdTitle item) {
        if(sizeFilter.isShown()) sizeFilter.hide();

        if(panel == catePanel) {
            headerPanel.checkClass(item);
        } else {
            catePanel.checkClass(item);
        }
        // classId is read by the special case at the top of loadGames as well as sent with the
        // request.
        classId = item.getId();
        onRefresh();
    }

    @Override
    public void onThemeChanged(CategoryPanel panel, BeanIdTitle item) {
        if(sizeFilter.isShown()) sizeFilter.hide();

        if(panel == catePanel) {
            headerPanel.checkTheme(item);
        } else {
            catePanel.checkTheme(item);
        }
        themeId = item.getId();
        onRefresh();
    }

    @Override
    public void onOrderChanged(CategoryPanel panel, BeanIdTitle item) {
        if(sizeFilter.isShown()) sizeFilter.hide();

        if(panel == catePanel) {
            headerPanel.checkOrder(item);
        } else {
            catePanel.checkOrder(item);
        }
        // orderId also decides, together with classId, whether loadGames skips the request.
        orderId = item.getId();
        onRefresh();
    }

    @Override
    public void onSizeChanged(CategoryPanel panel, BeanIdTitle item) {
        if(sizeFilter.isShown()) sizeFilter.hide();

        if(panel == catePanel) {
            headerPanel.checkSize(item);
        } else {
            catePanel.checkSize(item);
        }
        sizeId = item.getId();
        onRefresh();
    }

    /**
     * Toggles the size overlay. When the pinned panel is hidden, the header is in the list, so the
     * overlay moves to the header's bottom edge. For example, a header with top -20 and height 150
     * gives a translation of 130. If the topmost child is not the header, the previous translation
     * is kept.
     */
    @Override
    public void onSizeClick(CategoryPanel panel) {
        if(sizeFilter.isShown()) {
            sizeFilter.hide();
            return;
        }

        if(!catePanel.isShown()) {
            View topView = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2, 1);
            if (null != topView) {
                String tag = (String) topView.getTag();
                if (null != tag && "cate_view".equals(tag)) {
                    int toTop = topView.getTop();
                    toTop += topView.getHeight();
                    sizeFilter.setTranslationY(toTop);
                }
            }
        } else {
            sizeFilter.setTranslationY(0);
        }

        sizeFilter.show();
    }

    /**
     * Returns true when the back press closed the size overlay, so the caller should not handle it
     * further.
     */
    public boolean onBackPressed() {
        if(sizeFilter.isShown()) {
            sizeFilter.hide();
            return true;
        }
        return false;
    }

    /**
     * The header-top position at which the pinned panel takes over. It is recomputed on every
     * scroll event from the header's current height.
     */
    public int scrollOffset;
    public int headerHeight;
    public final void setupScrollAndFilter() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Any scroll closes the size overlay by setting GONE directly.
                if(sizeFilter.getVisibility() == View.VISIBLE) {
                    sizeFilter.setVisibility(View.GONE);
                }
                // Example: a 200px header with a headerHeight of 129px gives -71. The pinned panel
                // then shows once the header top reaches -71 or less, leaving at most 129px of the
                // header visible.
                scrollOffset = -(headerPanel.getHeight() - headerHeight);
                View topView = recyclerView.findChildViewUnder(recyclerView.getWidth()/2, 1);
                if(null != topView) {
                    String tag = (String) topView.getTag();
                    if(null != tag && "cate_view".equals(tag)) {
                        if(topView.getTop() <= scrollOffset) {
                            catePanel.showSimple();
                            catePanel.setVisibility(View.VISIBLE);
                        } else {
                            catePanel.setVisibility(View.GONE);
                        }
                    } else {
                        catePanel.showSimple();
                        catePanel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        sizeFilter.setOnSizeSelectedListener(new GameSizeFilterLayout.OnSizeSelectedListener() {
            @Override
            public void onItemSelected(BeanIdTitle item) {
                // A null selection is ignored. Both panels are marked here because the selection
                // comes from the overlay rather than from a panel.
                if(null == item) return;

                catePanel.checkSize(item);
                headerPanel.checkSize(item);
                sizeId = item.getId();
                onRefresh();
            }

            @Override
            public void onShow() {
                // While the overlay is open, both size buttons read as a close action.
                catePanel.setSizeText(getString(R.string.close));
                headerPanel.setSizeText(getString(R.string.close));
            }

            @Override
            public void onHide() {
                // On close, both size buttons show the selected title, or the full-size label when
                // nothing is selected.
                BeanIdTitle selected = sizeFilter.getSelectedItem();
                if(null == selected) {
                    catePanel.setSizeText(getString(R.string.full_size));
                    headerPanel.setSizeText(getString(R.string.full_size));
                } else {
                    String title = selected.getTitle();
                    catePanel.setSizeText(title);
                    headerPanel.setSizeText(title);
                }
            }
        });
    }

}
