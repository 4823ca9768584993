/*
 * Shows one game-hall category as two lists: an index of sub-categories in rv_index and a paged
 * game list in the inherited recyclerView, narrowed by size and order filters and by hot/new tabs.
 * Once the view exists, loadCateNav fetches the sub-categories and filter options, and
 * setFilterLists selects the first of each and calls refresh. Every later change of sub-category,
 * filter or tab also goes through refresh, which resets pageIndex to 1 before loadData. loadData
 * reads the shared selection fields, and appendGameList advances pageIndex so load-more fetches
 * the next page. Videos in the list pause and resume as the fragment is hidden and shown.
 */
package com.a3733.gamebox.ui.gamehall;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.a3733.gamebox.adapter.ClassifyGameListAdapter;
import com.a3733.gamebox.adapter.ClassifyIndexNewAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.GameOrderFilterLayout;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import common.VideoPlayHelper;

import bus.RxBus;

public class ClassifyChildFragment extends BaseRecyclerFragment {
    /**
     * Bundle key for the BeanIdTitle that newInstance stores and readArguments reads back; its id
     * is sent as cid and chooses the RxBus messages handled.
     */
    public static String titleArgKey = "BeanIdTitle";
    /**
     * Bundle key for the fragment's position, which decides together with the title id whether
     * initRxBus subscribes.
     */
    public static String positionArgKey = "position";
    private ClassifyGameListAdapter gameListAdapter;
    private ClassifyIndexNewAdapter indexAdapter;
    /**
     * Starts as an empty bean until setFilterLists selects the first theme; loadData requests
     * nothing while the selected type is 0.
     */
    private JBeanGameCateNav.CateThemeBean selectedCate = new JBeanGameCateNav.CateThemeBean();
    private List<JBeanGameCateNav.CateThemeBean> cateThemes = new ArrayList<>();
    /**
     * Current size and order choices, compared by reference both in the filters' reselect check
     * and in loadData's stale-result check.
     */
    private BeanIdTitle sizeSelected;
    private BeanIdTitle orderSelected;
    @BindView(R.id.llSize)
    LinearLayout llSize;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.ivArrowSize)
    ImageView ivArrowSize;
    @BindView(R.id.sizeFilter)
    GameSizeFilterLayout sizeFilter;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.ivArrowOrder)
    ImageView ivArrowOrder;
    @BindView(R.id.orderFilter)
    GameOrderFilterLayout orderFilter;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.ivNoDataIndex)
    TextView ivNoDataIndex;
    @BindView(R.id.rv_index)
    RecyclerView rv_index;
    @BindView(R.id.llTab)
    LinearLayout llTab;
    @BindView(R.id.llTab2)
    LinearLayout llTab2;
    @BindView(R.id.llHot)
    LinearLayout  llHot;
    @BindView(R.id.llNew)
    LinearLayout  llNew;
    @BindView(R.id.tvHot)
    TextView  tvHot;
    @BindView(R.id.tvNew)
    TextView  tvNew;
    @BindView(R.id.ivHotSel)
    ImageView  ivHotSel;
    @BindView(R.id.ivNewSel)
    ImageView  ivNewSel;
    /**
     * Next page to request; refresh sets it to 1 and each successful append adds one.
     */
    private int pageIndex;
    private BeanIdTitle idTitle;
    /**
     * Stays non-null after the first subscription, so a repeat loadCateNav does not subscribe a
     * second time; disposed in onDestroy.
     */
    private Disposable rxBusDisposable;
    private int position;
    /**
     * Flag returned by JCVideoPlayerHM.setVideoPause, kept here and passed back on the next show
     * or hide.
     */
    private boolean videoPaused;

    /**
     * Arguments must be set this way, because readArguments reads both keys and would fail on a
     * fragment without them.
     */
    public static ClassifyChildFragment newInstance(int position, BeanIdTitle beanIdTitle) {
        ClassifyChildFragment fragment = new ClassifyChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(positionArgKey, position);
        bundle.putSerializable(titleArgKey, beanIdTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_child;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        idTitle = (BeanIdTitle) bundle.getSerializable(titleArgKey);
        position = bundle.getInt(positionArgKey);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        initAdapters();
        initClickListeners();
    }

    /**
     * The index list and the game list each get their own adapter. VideoPlayHelper is bound
     * to the game list so videos there can start on their own.
     */
    private void initAdapters() {
        indexAdapter = new ClassifyIndexNewAdapter(getActivity());
        indexAdapter.setOnItemClickListener(new ClassifyIndexNewAdapter.ClassifyIndexNewItemListener() {
            @Override
            public void onItemClick(JBeanGameCateNav.CateThemeBean cateThemeBean) {

                selectedCate = cateThemeBean;
                indexAdapter.setUserSelectedClassify(cateThemeBean);

                // A zero-distance scroll; the list position stays the same.
                rv_index.scrollBy(0,0);
                refresh();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_index.setLayoutManager(layoutManager);
        rv_index.setAdapter(indexAdapter);

        gameListAdapter = new ClassifyGameListAdapter(getActivity());
        recyclerView.setAdapter(gameListAdapter);
        VideoPlayHelper.bind(activity, recyclerView);
    }

    private void initClickListeners() {
        // Retry on the "no index" view: a second tap within 1000 ms is dropped, so overlapping
        // category requests are not started.
        RxView.clicks(ivNoDataIndex)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        loadCateNav();
                    }
                });
        // Opening the size panel first closes the order panel, and the order handler below does
        // the reverse, so these taps never leave both open.
        RxView.clicks(llSize)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (sizeFilter.isShown()) {
                            sizeFilter.hide();
                        } else {
                            if (orderFilter.isShown()) {
                                orderFilter.hide();
                            }
                            sizeFilter.show();
                        }
                    }
                });

        RxView.clicks(llOrder)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (orderFilter.isShown()) {
                            orderFilter.hide();
                        } else {
                            if (sizeFilter.isShown()) {
                                sizeFilter.hide();
                            }
                            orderFilter.show();
                        }
                    }
                });
        // The hot and new tabs restyle each other as a pair: the tapped one turns black and bold
        // and shows its marker, the other turns gray and hides its marker.
        RxView.clicks(llHot)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        tvHot.setTextColor(0xFF000000);
                        tvHot.setTypeface(Typeface.DEFAULT_BOLD);
                        ivHotSel.setVisibility(View.VISIBLE);
                        tvNew.setTextColor(getResources().getColor(R.color.gray120));
                        tvNew.setTypeface(Typeface.DEFAULT);
                        ivNewSel.setVisibility(View.INVISIBLE);
                        // A new BeanIdTitle is built on every tap, so its reference never matches
                        // a pending request's captured order and any in-flight result is dropped,
                        // even on a repeat tap of the same tab.
                        orderSelected = new BeanIdTitle("1",getString(R.string.popular_games));
                        refresh();
                    }
                });
        RxView.clicks(llNew)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        tvNew.setTextColor(0xFF000000);
                        tvNew.setTypeface(Typeface.DEFAULT_BOLD);
                        ivNewSel.setVisibility(View.VISIBLE);
                        tvHot.setTextColor(getResources().getColor(R.color.gray120));
                        tvHot.setTypeface(Typeface.DEFAULT);
                        ivHotSel.setVisibility(View.INVISIBLE);
                        orderSelected =  new BeanIdTitle("3",getString(R.string.new_game_on_the_shelf));
                        refresh();
                    }
                });

        sizeFilter.setOnSizeSelectedListener(new GameSizeFilterLayout.OnSizeSelectedListener() {
            @Override
            public void onShow() {
                // While the panel is open the label reads "close"; onHide puts the selected title
                // back.
                tvSize.setText(R.string.close);
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.rotate_0_180);
                // Keeps the arrow at its final rotation once the animation ends instead of letting
                // it snap back.
                anim.setFillAfter(true);
                ivArrowSize.startAnimation(anim);
            }

            @Override
            public void onHide() {
                if (sizeSelected != null) {
                    tvSize.setText(sizeSelected.getTitle());
                }
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.rotate_180_0);
                anim.setFillAfter(true);
                ivArrowSize.startAnimation(anim);
            }

            @Override
            public void onItemSelected(BeanIdTitle sizeBean) {
                // Reference check: picking the same instance again does nothing and avoids a
                // needless reload.
                if (sizeSelected == sizeBean) {
                    return;
                }
                sizeSelected = sizeBean;
                refresh();
            }
        });

        orderFilter.setOnOrderSelectedListener(new GameOrderFilterLayout.OnOrderSelectedListener() {
            @Override
            public void onShow() {
                tvOrder.setText(R.string.close);
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.rotate_0_180);
                anim.setFillAfter(true);
                ivArrowOrder.startAnimation(anim);
            }

            @Override
            public void onHide() {
                if (orderSelected != null) {
                    tvOrder.setText(orderSelected.getTitle());
                }
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.rotate_180_0);
                anim.setFillAfter(true);
                ivArrowOrder.startAnimation(anim);
            }

            @Override
            public void onItemSelected(BeanIdTitle orderBean) {
                if (orderSelected == orderBean) {
                    return;
                }
                orderSelected = orderBean;
                refresh();
            }
        });
    }

    /**
     * The first load is driven by loadCateNav in onViewCreated instead, because loadData needs a
     * selected category before it can request anything.
     */
    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onShownChanged(boolean shown, boolean first) {
        // When shown again after the first time, visible list videos are played; the first show is
        // left to VideoPlayHelper's binding.
        super.onShownChanged(shown, first);
        if (shown) {
            videoPaused = JCVideoPlayerHM.setVideoPause(true, videoPaused);
            if (!first) {
                VideoPlayHelper.playVisible(activity, recyclerView);
            }
        } else {
            videoPaused = JCVideoPlayerHM.setVideoPause(false, videoPaused);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCateNav();
    }

    private void loadCateNav() {
        // Fetches sub-categories, size options and order options for this category id.
        ApiClient.getInstance().getCateTheme(idTitle.getId(), activity, new ApiCallback<JBeanGameCateNav>() {

            @Override
            public void onError(int code, String msg) {
                // Shows the retry view, whose tap calls this method again.
                ivNoDataIndex.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(JBeanGameCateNav bean) {
                // The response can arrive after onDestroy; in that case the views are not touched.
                if (destroyed) {
                    return;
                }
                JBeanGameCateNav.DataBean dataBean = bean.getData();
                if (dataBean == null) {
                    ivNoDataIndex.setVisibility(View.VISIBLE);
                    return;
                }
                ivNoDataIndex.setVisibility(View.GONE);
                cateThemes = dataBean.getCateThemeList();
                setFilterLists(dataBean.getSizeCate(), dataBean.getGameOrder());

                // Subscribed only after the category list is loaded, because the RxBus handler
                // looks up titles in cateThemes.
                initRxBus();
            }
        });
    }

    /**
     * Selects the first entry of each list as the default, shows the size and order controls only
     * when their lists are non-empty, then loads page 1. An empty list keeps the previous choice
     * and leaves its control as it was.
     */
    private void setFilterLists(List<BeanIdTitle> sizes, List<BeanIdTitle> orders) {
        indexAdapter.addItems(cateThemes, true);
        if (cateThemes != null && !cateThemes.isEmpty()) {
            JBeanGameCateNav.CateThemeBean selectedBean = cateThemes.get(0);
            indexAdapter.setUserSelectedClassify(selectedBean);
            selectedCate = selectedBean;
        }

        if (null != sizes && !sizes.isEmpty()) {
            BeanIdTitle sizeBean = sizes.get(0);
            sizeSelected = sizeBean;
            tvSize.setText(sizeBean.getTitle());
            llSize.setVisibility(View.VISIBLE);
            sizeFilter.setSizeList(sizes, 3);
        }
        if (null != orders && !orders.isEmpty()) {
            BeanIdTitle allBean = orders.get(0);
            orderSelected = allBean;
            tvOrder.setText(allBean.getTitle());
            llOrder.setVisibility(View.VISIBLE);
            orderFilter.setOrderList(orders, 3);
        }
        rv_index.scrollBy(0,0);
        refresh();
    }

    private void initRxBus() {
        // Only the fragment at position 0 or the one whose id is "40" subscribes; the handler
        // checks the same conditions per message code.
        if (position == 0 || "40".equals(idTitle.getId())) {
            if (null == rxBusDisposable) {
                rxBusDisposable = RxBus.getDefault().toObservable(RxBusBaseMessage.class)
                        .subscribe(new Consumer<RxBusBaseMessage>() {
                            @Override
                            public void accept(RxBusBaseMessage message) throws Exception {
                                // Code 10002 carries the target title in its object; codes 10003
                                // and 10004 select fixed titles.
                                if (message.getCode() == 10002 && position == 0) {
                                    setGameHallViewPagerClassIndex(message.getObject().toString());
                                }else if(message.getCode() == 10003 && "40".equals(idTitle.getId())){
                                    setGameHallViewPagerClassIndex("最热");
                                }else if(message.getCode() == 10004 && "40".equals(idTitle.getId())){
                                    setGameHallViewPagerClassIndex("最新");
                                }
                            }
                        });
            }
        }
    }


    /**
     * Shows the refresh spinner, jumps to the top and requests page 1, which makes appendGameList
     * replace the list instead of adding to it.
     */
    private void refresh() {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(true);
        }
        scrollToTop();
        pageIndex = 1;
        loadData();
    }
    /**
     * Selects the first theme whose title equals the given one, scrolls the index to it and
     * reloads; when no title matches, nothing changes.
     */
    private void setGameHallViewPagerClassIndex(String title) {
        if (cateThemes != null && !cateThemes.isEmpty()) {
            for (int i = 0; i < cateThemes.size(); i++) {
                JBeanGameCateNav.CateThemeBean cateThemeBean = cateThemes.get(i);
                // Null entries are skipped, but a theme with a null title would throw here.
                if (null != cateThemeBean && cateThemeBean.getTitle().equals(title)) {

                    selectedCate = cateThemeBean;
                    indexAdapter.setUserSelectedClassify(cateThemeBean);
                    // scrollToPosition brings the chosen theme into view before the reload.
                    rv_index.scrollToPosition(i);
                    rv_index.scrollBy(0,0);
                    refresh();

                    break;
                }
            }
        }
    }

    private void loadData() {
        String cid = idTitle.getId();

        // Type 1 sends the theme's old id as the id parameter and type 2 sends it as the tag; the
        // other is left as an empty string.
        if (selectedCate != null && selectedCate.getType() != 0) {

            String idStr = "";
            String tagStr = "";
            if (selectedCate.getType() == 1) {
                idStr = selectedCate.getOldId();
            } else if (selectedCate.getType() == 2) {
                tagStr = selectedCate.getOldId();
            }

            // The category and filters are captured at request time so the success handler can tell
            // whether the user switched them while the request was in flight.
            JBeanGameCateNav.CateThemeBean selected = selectedCate ;
            final BeanIdTitle selectedOrder = orderSelected;
            final BeanIdTitle selectedSize = sizeSelected;
            // A missing filter is sent as an empty string, not left out.
            String order = orderSelected == null ? "" : orderSelected.getId();
            String size = sizeSelected == null ? "" : sizeSelected.getId();
            ApiClient.getInstance().getGameList(idStr, tagStr, order, cid, size, pageIndex, activity,
                    new ApiCallback<JBeanGameList>() {
                        @Override
                        public void onError(int code, String msg) {
                            // Passes the failure to the list widget; pageIndex is not advanced, so
                            // the next load-more asks for the same page.
                            recyclerView.onNg(code, msg);

                        }

                        @Override
                        public void onSuccess(JBeanGameList bean) {
                            // Ignore results for a category or filter that is no longer selected
                            if (selectedCate != selected || orderSelected != selectedOrder
                                    || sizeSelected != selectedSize) {
                                return;
                            }
                            appendGameList(bean);
                        }
                    });
        }
    }

    private void appendGameList(JBeanGameList bean) {
        List<BeanGame> list = bean.getData().getList();
        // The second argument is true only for page 1, which resets the adapter's contents; later
        // pages are added after them. Example: refresh sets pageIndex to 1, the reply fills the
        // list and pageIndex becomes 2, then onLoadMore requests page 2.
        gameListAdapter.addItems(list, pageIndex == 1);
        recyclerView.scrollBy(0, 0);
        pageIndex++;
        // A page with no items tells the list widget there is no more data and shows the empty
        // image; bean.getData() must not be null here.
        recyclerView.onOk(list.size() > 0, bean.getMsg());
        ivNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Video resources are released before super.onDestroy; the RxBus subscription is disposed
        // here too, if there is one.
        gameListAdapter.releaseVideo();
        JCMediaManager.instance().releaseMediaPlayer();
        RxBus.dispose(rxBusDisposable);
        super.onDestroy();
    }
}
