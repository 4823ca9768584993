/*
 * Shows a paged list of pick-up items loaded through ApiClient.getPickUpList, with three drop-down
 * filters for put-on type, price range and platform, plus an optional single-game filter above the
 * list. The type argument picks one of two modes: type 0 shows the operation bar, sends type flag
 * "0" and can show the about tip, while any other value sends "1". Each filter choice writes its
 * field (putOnType, priceId, platformId or gameId), closes its panel and calls onRefresh.
 * onRefresh resets page to 1 and calls loadData, and each successful response replaces or appends
 * rows and advances page for onLoadMore. The price panel is built only from price ranges returned
 * with a first page, so it has no entries until the first load succeeds.
 */
package com.a3733.gamebox.ui.pickup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.adapter.pickup.PickUpAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.BeanPickUp;
import com.a3733.gamebox.bean.JBeanPickUp;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoChooseGameActivity;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.a3733.gamebox.widget.XiaoHaoTradePlatformView;
import com.a3733.gamebox.widget.XiaoHaoTradePriceType;
import com.a3733.gamebox.widget.dialog.PickUpTipDialog;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import util.ActivityNavigator;
import util.ClickUtils;
import util.ToastUtil;

import app.service.AppSettings;

public class PickUpHomeFragment extends BaseRecyclerFragment {

    /**
     * Same as the two-argument factory with no preset game, so the list starts unfiltered by game.
     */
    public static PickUpHomeFragment newInstance(int type) {
        return newInstance(type, null);
    }

    /**
     * The game is put into the Bundle after setArguments, and readArguments reads both keys back
     * from that same Bundle; gameBean may be null.
     */
    public static PickUpHomeFragment newInstance(int type, BeanGame gameBean) {
        PickUpHomeFragment fragment = new PickUpHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        bundle.putSerializable("item", gameBean);
        return fragment;
    }

    /**
     * Created in initAdapter with the fragment's type; loadData's callback fills it, replacing
     * rows on page 1 and appending on later pages.
     */
    public PickUpAdapter adapter;
    /**
     * 0 selects the first mode (operation bar, type flag "0", about tip); any other value selects
     * the second mode.
     */
    public int type;

    @BindView(R.id.llOperation)
    View llOperation;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.tvPutOn)
    TextView tvPutOn;
    @BindView(R.id.ivPutOnArrowDown)
    ImageView ivPutOnArrowDown;
    @BindView(R.id.llPutOn)
    LinearLayout llPutOn;
    @BindView(R.id.tvGamePrice)
    TextView tvGamePrice;
    @BindView(R.id.ivGamePriceArrowDown)
    ImageView ivGamePriceArrowDown;
    @BindView(R.id.llGamePrice)
    LinearLayout llGamePrice;
    @BindView(R.id.tvChooseGameGreen)
    TextView tvChooseGameGreen;
    @BindView(R.id.llChooseGameGreen)
    LinearLayout llChooseGameGreen;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.flPutOnType)
    XiaoHaoTradeChooseType flPutOnType;
    @BindView(R.id.flPriceType)
    XiaoHaoTradePriceType flPriceType;
    @BindView(R.id.llGamePlatform)
    LinearLayout llGamePlatform;
    @BindView(R.id.tvGamePlatform)
    TextView tvGamePlatform;
    @BindView(R.id.ivGamePlatformArrowDown)
    ImageView ivGamePlatformArrowDown;
    @BindView(R.id.flGamePlatform)
    XiaoHaoTradePlatformView flGamePlatform;

    /**
     * Current filter values, sent as strings by loadData; sortType keeps 0 because nothing shown
     * changes it.
     */
    public int putOnType = 1, platformId = 11, sortType = 0;
    /**
     * Empty means no game filter; setSelectedGame sets it and the green chip's click clears it.
     */
    public String gameId = "";
    /**
     * showAbout is cleared after the first non-empty about text, so later type-0 requests send "1"
     * instead of "0"; showMsg makes the server message toast appear only once.
     */
    public boolean showAbout = true, showMsg = true;

    /**
     * priceId 0 and an empty priceTitle mean no price range has been picked yet; OnClick treats an
     * empty title as "whole".
     */
    public int priceId = 0;
    public String priceTitle = "";
    public BeanGame gameBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pick_up_home;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // Both keys come from the Bundle built in newInstance.
        type = bundle.getInt("type");
        gameBean = (BeanGame) getArguments().getSerializable("item");
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        // The adapter, empty view and filter panels must be set up before loadGameOrRefresh,
        // because the first load fills the adapter and may rebuild the price panel.
        initAdapter();
        initEmptyView();
        initPutOnFilter();
        initPlatformFilter();

        loadGameOrRefresh();
    }

    /**
     * A preset game goes through setSelectedGame, which swaps in the game chip and runs onRefresh
     * itself; without one, onRefresh loads the unfiltered list.
     */
    public final void loadGameOrRefresh() {
        if (gameBean != null) {
            // false keeps the refresh spinner off for this first load.
            setSelectedGame(gameBean, false);
        } else {
            onRefresh();
        }
    }

    public final void initPlatformFilter() {
        tvGamePlatform.setText("安卓");

        flGamePlatform.initXiaoHaoTradePlatform(platformId, new XiaoHaoTradePlatformView.OnPlatformSelectListener() {
            @Override
            public void onItemSelected(BeanIdTitle bean) {
                // A null bean means the panel was dismissed with no choice, so only the panel is
                // closed and nothing reloads.
                if (bean == null) {
                    toggleFilterType(4);
                } else {
                    // The item id must be numeric, or Integer.parseInt throws
                    // NumberFormatException.
                    platformId = Integer.parseInt(bean.getId());
                    tvGamePlatform.setText(bean.getTitle());
                    toggleFilterType(4);
                    swipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        });
    }

    /**
     * Runs on each successful first page that has price ranges, so the panel is rebuilt from the
     * latest ranges.
     */
    public final void initPriceFilter(List<BeanIdTitle> data) {
        flPriceType.initXiaoHaoPriceType(activity, data, new XiaoHaoTradePriceType.OnItemSelectListener() {
            @Override
            public void onItemSelected(BeanIdTitle bean) {
                // A null bean only closes the price panel.
                if (bean == null) {
                    toggleFilterType(3);
                } else {
                    // For example, an item with id "3" sets priceId to 3, and the next request
                    // sends "3" as the price filter.
                    priceId = Integer.parseInt(bean.getId());
                    priceTitle = bean.getTitle();
                    tvGamePrice.setText(priceTitle);
                    toggleFilterType(3);
                    swipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        });
    }


    public final void initPutOnFilter() {
        flPutOnType.setUserChooseDataType(true, new XiaoHaoTradeChooseType.OnChooseItemListener() {
            @Override
            public void onItemSelected(int pos, String name) {
                // Position 0 only closes the panel and keeps putOnType, the label and the list as
                // they are.
                if (pos == 0) {
                    toggleFilterType(2);
                    return;
                }

                // The label changes for any position above 0, but only positions 1 to 6 update
                // putOnType; other positions keep the old value yet still trigger a reload.
                tvPutOn.setText(name);
                // Each position maps to the same number: picking position 4 sends putOnType "4".
                switch (pos) {
                    case 1:
                        putOnType = 1;
                        break;
                    case 2:
                        putOnType = 2;
                        break;
                    case 3:
                        putOnType = 3;
                        break;
                    case 4:
                        putOnType = 4;
                        break;
                    case 5:
                        putOnType = 5;
                        break;
                    case 6:
                        putOnType = 6;
                        break;
                }

                toggleFilterType(2);
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * The open state is shown by the primary color and the up arrow; each hide method restores
     * black and the down arrow.
     */
    public final void showPutOnFilter() {
        flPutOnType.show();
        tvPutOn.setTextColor(getResources().getColor(R.color.colorPrimary));
        ivPutOnArrowDown.setImageResource(R.mipmap.ic_transaction_arrow_up);
    }

    public final void hidePutOnFilter() {
        flPutOnType.hide();
        tvPutOn.setTextColor(getResources().getColor(R.color.black));
        ivPutOnArrowDown.setImageResource(R.mipmap.ic_transaction_arrow_down);
    }

    public final void showPriceFilter() {
        flPriceType.show();
        tvGamePrice.setTextColor(getResources().getColor(R.color.colorPrimary));
        ivGamePriceArrowDown.setImageResource(R.mipmap.ic_transaction_arrow_up);
    }

    public final void hidePriceFilter() {
        flPriceType.hide();
        tvGamePrice.setTextColor(getResources().getColor(R.color.black));
        ivGamePriceArrowDown.setImageResource(R.mipmap.ic_transaction_arrow_down);
    }

    public final void showPlatformFilter() {
        flGamePlatform.show();
        tvGamePlatform.setTextColor(getResources().getColor(R.color.colorPrimary));
        ivGamePlatformArrowDown.setImageResource(R.mipmap.ic_transaction_arrow_up);
    }

    public final void hidePlatformFilter() {
        flGamePlatform.hide();
        tvGamePlatform.setTextColor(getResources().getColor(R.color.black));
        ivGamePlatformArrowDown.setImageResource(R.mipmap.ic_transaction_arrow_down);
    }

    public final void initEmptyView() {
        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        // The empty message depends on the mode: type 0 gets one string and every other type gets
        // another.
        if (type == 0) {
            tvEmpty.setText(R.string.no_leak_detection_release);
        } else {
            tvEmpty.setText(R.string.no_missing_transaction_dynamics);
        }
        emptyLayout.setEmptyView(emptyView);
    }

    /**
     * The first load comes from loadGameOrRefresh in initView instead.
     */
    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Page 1 makes loadData's success handler replace the adapter rows and re-check the about
        // tip, price ranges and message.
        page = 1;

        // The null check allows calls made before the list view exists.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }

        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {
        // The about flag is "0" only when type is 0 and no about text has been seen yet; otherwise
        // it is "1". For example, type 0 on first load sends "0", and type 1 always sends "1".
        String showAboutFlag = "1";
        if (type == 0 && showAbout) {
            showAboutFlag = "0";
        }
        String typeFlag = "1";
        if (type == 0) {
            typeFlag = "0";
        }

        ApiClient.getInstance().getPickUpList(activity, page, typeFlag, String.valueOf(putOnType),
                String.valueOf(platformId), String.valueOf(sortType), showAboutFlag, gameId,
                String.valueOf(priceId), "",
                new ApiCallback<JBeanPickUp>() {
                    @Override
                    public void onSuccess(JBeanPickUp o) {
                        JBeanPickUp.DataBean data = o.getData();
                        // A response without data changes neither the rows nor page.
                        if (data == null)
                            return;

                        // The about text is handled only on page 1; once one arrives, showAbout
                        // turns off so later requests ask with "1".
                        if (page == 1) {
                            if (!TextUtils.isEmpty(data.getAbout())) {
                                showAbout = false;
                                checkTip(data.getAbout());
                            }
                        }
                        
                        if (page == 1 && data.getPriceRange() != null && data.getPriceRange().size() > 0) {
                            initPriceFilter(data.getPriceRange());
                        }

                        // The message is shown only for type 0 on page 1 while showMsg is set, so
                        // it appears once per fragment instance.
                        if (page == 1 && !isEmpty(o.getMsg()) && showMsg && type == 0) { // 刷新就提示
                            ToastUtil.show(activity, o.getMsg());
                            showMsg = false;
                        }
                        List<BeanPickUp> list = data.getList();
                        // page == 1 tells the adapter to replace its rows instead of appending.
                        adapter.addItems(list, page == 1);
                        // An empty list reports that nothing was loaded, which the list view uses
                        // to stop or show the empty state.
                        recyclerView.onOk(list.size() > 0, null);
                        // Advanced only after success, so onLoadMore next asks for the following
                        // page.
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // page is left unchanged, so a retry or load-more requests the same page
                        // again.
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    public final void checkTip(String about) {
        if (TextUtils.isEmpty(about)) {
            return;
        }
        // The content is stored before the checks, so it is saved even when no dialog appears.
        AppSettings.getInstance().setPickUpTipsContent(about);
        // The dialog is shown only when both settings flags are true; if either is false the
        // method returns after saving.
        boolean b = AppSettings.getInstance().isPickUpTips();
        if (!b) {
            return;
        }

        b = AppSettings.getInstance().isPickUpTipsExit();
        if (!b) {
            return;
        }

        // true asks the dialog for its "no more tips" button, unlike other callers that may pass
        // false.
        showTipDialog(true, about);
    }

    public void showTipDialog(boolean showCheckBox, String content) {
        // Empty content means no dialog.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        PickUpTipDialog dialog = new PickUpTipDialog(activity);
        dialog.setContent(content);
        dialog.setTvNoTipsBtn(showCheckBox);
        dialog.show();
    }

    public final void initAdapter() {
        adapter = new PickUpAdapter(activity, type);
        recyclerView.setAdapter(adapter);
        // The operation bar (search, filters) is visible only in type 0.
        llOperation.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.rlSearch, R.id.llPutOn, R.id.llGamePrice, R.id.llGamePlatform, R.id.llChooseGameGreen})
    public void OnClick(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.rlSearch:
                // Request code 1 must match the check in onActivityResult, which also expects
                // result code 1.
                ActivityNavigator.startForResult(this, XiaoHaoChooseGameActivity.class, 1);
                break;
            case R.id.llPutOn:
                toggleFilterType(2);
                break;
            case R.id.llGamePrice:
                toggleFilterType(3);
                // A title that is empty or equal to the "price" or "whole" string becomes "whole";
                // any other title is taken from the label, so the panel marks the current range.
                if (isEmpty(priceTitle)
                        || priceTitle.equals(getString(R.string.price))
                        || priceTitle.equals(getString(R.string.whole))) {
                    priceTitle = getString(R.string.whole);
                } else {
                    priceTitle = tvGamePrice.getText().toString();
                }

                flPriceType.refreshStatus(priceTitle);
                break;
            case R.id.llChooseGameGreen:
                // Removes the game filter: the search box comes back, gameId is cleared and the
                // list reloads unfiltered by game.
                rlSearch.setVisibility(View.VISIBLE);
                llChooseGameGreen.setVisibility(View.GONE);
                gameId = "";
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
                break;
            case R.id.llGamePlatform:
                toggleFilterType(4);
                break;
        }
    }

    public final void toggleFilterType(int filterType) {
        // 2 是上架类型筛选，3 是价格区间筛选，4 是平台筛选；打开一个时收起另一个
        switch (filterType){
            case 2:
                if (flPutOnType.isShown()) {
                    hidePutOnFilter();
                }else{
                    showPutOnFilter();
                    // Only one of the other two panels is closed, so at most one panel stays open
                    // as long as every panel opens through this method.
                    if (flPriceType.isShown()) {
                        hidePriceFilter();
                    }else if (flGamePlatform.isShown()) {
                        hidePlatformFilter();
                    }
                }
                break;
            case 3:
                if (flPriceType.isShown()) {
                    hidePriceFilter();
                }else{
                    showPriceFilter();
                    if (flPutOnType.isShown()) {
                        hidePutOnFilter();
                    }else if (flGamePlatform.isShown()) {
                        hidePlatformFilter();
                    }
                }
                break;
            case 4:
                if (flGamePlatform.isShown()) {
                    hidePlatformFilter();
                }else{
                    showPlatformFilter();
                    if (flPriceType.isShown()) {
                        hidePriceFilter();
                    }else if (flPutOnType.isShown()) {
                        hidePutOnFilter();
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1, matching the request sent from the search click.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                // The picked game arrives as a serializable extra under "game_bean".
                BeanGame beanGame = (BeanGame) data.getSerializableExtra("game_bean");
                setSelectedGame(beanGame, true);
            }
        }
    }

    /**
     * bOnRefresh only controls the spinner; whenever the game has an id the list reloads for that
     * game.
     */
    public final void setSelectedGame(BeanGame bean, boolean bOnRefresh) {
        // A null game leaves everything unchanged.
        if (bean == null) return;
        String gameId = bean.getId();
        // The chip replaces the search box even when the game has no id; in that case gameId keeps
        // its old value and nothing reloads.
        rlSearch.setVisibility(View.GONE);
        llChooseGameGreen.setVisibility(View.VISIBLE);
        tvChooseGameGreen.setText(bean.getTitle());
        if (gameId == null) {
            return;
        }
        this.gameId = gameId;
        if (bOnRefresh) {
            swipeRefreshLayout.setRefreshing(true);
        }
        onRefresh();
    }

}
