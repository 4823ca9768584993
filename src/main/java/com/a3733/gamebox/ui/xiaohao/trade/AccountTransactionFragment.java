/*
 * Shows a paged list of account trade listings, filtered by listing type, sort order, status and a
 * chosen game, drawn either as a two-column staggered grid or as a vertical list. Each filter
 * change or mode switch goes through onRefresh, which resets page to 1 and calls loadData. Each
 * response fills the adapter of the mode current when it arrives: it replaces the items on page 1,
 * appends them otherwise, then advances page. Responses are dropped after the fragment is
 * destroyed or once their request timestamp has left pendingRequests. An RxBus string event marks
 * the list stale, and onResume reloads it.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.adapter.BuyXiaoHaoStaggeredAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.xiaohao.AccountSaleIndexActivity;
import com.a3733.gamebox.ui.xiaohao.MyTradeActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoChooseGameActivity;
import com.a3733.gamebox.widget.MarqueeTextView;
import com.a3733.gamebox.widget.XiaoHaoTradeChooseType;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.TransactionFilterDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;
import api.H5Urls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtils;

import app.service.NoticeManager;
import app.service.UserManager2;

import bus.RxBus;

/**
 * 账户交易
 */
public class AccountTransactionFragment extends BaseRecyclerFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.MarqueeTitle)
    MarqueeTextView MarqueeTitle;
    @BindView(R.id.tvPutOn)
    TextView tvPutOn; // 最新上架
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.ivTradeChangeView)
    ImageView ivTradeChangeView;
    @BindView(R.id.ivPutOnArrowDown)
    ImageView ivPutOnArrowDown;
    @BindView(R.id.flPutOnType)
    XiaoHaoTradeChooseType flPutOnType;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.rlTip)
    View rlTip;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ivClose)
    View ivClose;
    @BindView(R.id.llChooseGameGreen)
    LinearLayout llChooseGameGreen;
    @BindView(R.id.tvChooseGameGreen)
    TextView tvChooseGameGreen;
    @BindView(R.id.tvSearchGame)
    TextView tvSearchGame;
    @BindView(R.id.llPutOn)
    LinearLayout llPutOn;

    /**
     * Both adapters are created lazily on first use and then kept, so switching modes reuses the
     * same instance with its previous items until the refresh replaces them.
     */
    public BuyXiaoHaoStaggeredAdapter staggeredAdapter;
    public BuyXiaoHaoAdapter listAdapter;

    // 请求时间 -> 是否作废，清空后旧请求的结果将被忽略
    public Map<Long, Boolean> pendingRequests = new HashMap<>();

    /**
     * Sent to getTradeList as a string; the type chooser sets it to 1, 2 or 3, and resetFilters
     * puts it back to 1.
     */
    public int putOnType = 1;
    /**
     * Starts at 11, but resetFilters sets it to 0, so the sort sent after choosing a game differs
     * from the initial one; the filter dialog receives and overwrites it.
     */
    public int order = 11;
    public int filterStatus = 0;
    /**
     * Sent unchanged as the game filter; empty while no game is chosen, and tapping the green game
     * chip sets it back to empty.
     */
    public String gameId = "";
    /**
     * Kept so onDestroyView can unregister the subscription made in initRxBus.
     */
    public Disposable rxBusDisposable;
    public boolean needRefresh = false;  // 收到刷新通知后，回到页面时刷新列表
    public int viewMode = 2;  // 1为瀑布流模式，2为列表模式
    public boolean transStatusBar;  //是否透明状态栏

    /**
     * Set to true after the first successful load into the matching adapter.
     */
    public boolean listLoaded, staggeredLoaded;

    /**
     * The flag travels in the arguments Bundle so readArguments can restore it when the system
     * recreates the fragment.
     */
    public static AccountTransactionFragment newInstance(boolean transStatusBar) {
        AccountTransactionFragment fragment = new AccountTransactionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Removing the entries makes every in-flight callback find null for its timestamp and discard
     * its result.
     */
    public final void clearPendingRequests() {
        pendingRequests.clear();
    }

    /**
     * Switching mode rebuilds the layout manager and adapter; each adapter keeps its own items, and
     * a refresh is issued on every switch so the page counter and current filters match the shown
     * list.
     */
    public final void applyViewMode() { // 1为瀑布流模式，2为列表模式
        int viewMode = getViewMode();

        if (viewMode == 1) {
            initStaggeredAdapter();
            onRefresh();
        } else if (viewMode == 2) {
            initListAdapter();
            onRefresh();
        }

        // Closes an open listing-type dropdown so it does not stay over the rebuilt list.
        if (flPutOnType.isShown()) {
            hideTypeChooser();
        }
    }

    // 1为瀑布流模式，2为列表模式
    public final int getViewMode() {
        return viewMode;
    }

    /**
     * Restores the black label and down arrow that showTypeChooser replaced with the highlight
     * colour and up arrow.
     */
    public final void hideTypeChooser() {
        flPutOnType.hide();
        tvPutOn.setTextColor(getResources().getColor(R.color.black));
        ivPutOnArrowDown.setImageResource(R.mipmap.ic_transaction_arrow_down);
    }

    // 1为瀑布流模式，2为列表模式
    public final void setupAdapter() {
        // Only attaches the adapter for the current mode, with no refresh; initView uses it once,
        // and later switches go through applyViewMode.
        int viewMode = getViewMode();
        if (viewMode == 1) {
            initStaggeredAdapter();
        } else if (viewMode == 2) {
            initListAdapter();
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // With a transparent status bar the content would sit under it, so the root is padded down
        // by the status bar height.
        if (transStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(getResources());
            rootLayout.setPadding(0, statusBarHeight, 0, 0);
        }
        MarqueeTitle.startScroll();
        hideTitle();
        setupAdapter();
        showEmptyView();
        bindRxClicks();
        initTypeChooser();
        initRxBus();
    }

    public void initStaggeredAdapter() {
        if (staggeredAdapter == null)
            staggeredAdapter = new BuyXiaoHaoStaggeredAdapter(activity, true);

        // 设置一个瀑布流布局，参数为列数，此处设置为2，瀑布流效果
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items on its own; the scroll listener
        // below asks it to reassign spans instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        // No item animator, so items replaced on refresh do not animate while spans are
        // reassigned.
        recyclerView.setItemAnimator(null);
        // A new listener is added on each call, so every switch into grid mode adds one more
        // listener to the same RecyclerView.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Makes the manager recompute which column each item goes in, so items of
                // different heights do not leave gaps as the user scrolls.
                layoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.setAdapter(staggeredAdapter);
    }

    /**
     * A plain vertical list; the list adapter is likewise reused across mode switches.
     */
    public final void initListAdapter() {
        if (listAdapter == null)
            listAdapter = new BuyXiaoHaoAdapter(activity, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
    }

    public void hideTitle() {
        toolbar.setVisibility(View.GONE);
    }

    /**
     * The empty view is built from its own layout and handed to emptyLayout, which decides when to
     * show it.
     */
    public final void showEmptyView() {
        View view = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_game_release);
        emptyLayout.setEmptyView(view);
    }

    public final void bindRxClicks() {
        // throttleFirst passes the first click and drops any others within 200 ms, so a double tap
        // cannot toggle the mode twice.
        RxView.clicks(ivTradeChangeView)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        int viewMode = getViewMode();//当前显示模式
                        // 1为瀑布流模式，2为列表模式
                        if (viewMode != 1) {
                            // Any value other than 1 switches to grid. Example: from list mode 2
                            // the mode becomes 1, the grid icon is set and applyViewMode attaches
                            // the staggered adapter and reloads page 1.
                            viewMode = 1;
                        } else {
                            viewMode = 2;
                        }
                        AccountTransactionFragment.this.viewMode = viewMode;
                        ivTradeChangeView.setImageResource(viewMode == 1
                                ? R.mipmap.ic_transaction_grid
                                : R.mipmap.ic_transaction_list);
                        applyViewMode();
                    }
                });

        // The announcement text is a format string filled with the app name; the button listener
        // adds no action of its own.
        RxView.clicks(rlTip)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDialog commonDialog = new CommonDialog(activity);
                        commonDialog.setMsg(String.format(getString(R.string.transaction_announcement_popup),
                                getResources().getString(com.xyzx.zxsq.R.string.app_name)));
                        commonDialog.setPositiveBtn(getString(R.string.i_got_it), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        commonDialog.show();
                    }
                });

        // Closing the tip bar shows the divider line in its place.
        RxView.clicks(ivClose)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        rlTip.setVisibility(View.GONE);
                        line.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick({R.id.tvSearchGame, R.id.llChooseGameGreen, R.id.llSell
            , R.id.llRecord, R.id.llPutOn, R.id.llFilter, R.id.llKnow
            , R.id.llDynamic
    })
    public void OnClick(View view) {
        // Returns early on a rapid repeat tap, so none of the branches below run twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvSearchGame:
                // Request code 1 is the one onActivityResult checks before reading the chosen
                // game.
                ActivityNavigator.startForResult(this, XiaoHaoChooseGameActivity.class, 1);
                break;
            case R.id.llChooseGameGreen:
                tvSearchGame.setVisibility(View.VISIBLE);
                llChooseGameGreen.setVisibility(View.GONE);
                // Clearing gameId drops the game filter; the other filters are kept and page 1 is
                // reloaded with the spinner showing.
                gameId = "";
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
                break;
            case R.id.llSell:
                ActivityNavigator.start(getActivity(), AccountSaleIndexActivity.class);
                break;
            case R.id.llRecord:
                // 记录
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                } else {
                    ActivityNavigator.start(activity, MyTradeActivity.class);
                }
                break;
            case R.id.llPutOn:
                selectPutOnType(2);
                break;
            case R.id.llFilter:
                // The dialog opens with the current filterStatus and order; only confirming stores
                // new values and reloads, while dismissing just restores the filter label and
                // icon.
                TransactionFilterDialog transactionFilterDialog = new TransactionFilterDialog(getActivity(), new TransactionFilterDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(int order, int filterStatus) {
                        AccountTransactionFragment.this.filterStatus = filterStatus;
                        AccountTransactionFragment.this.order = order;
                        swipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                    }
                }, filterStatus, order);
                transactionFilterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        tvFilter.setTextColor(getResources().getColor(R.color.black));
                        ivFilter.setImageResource(R.mipmap.ic_transaction_filter);
                    }
                });
                tvFilter.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivFilter.setImageResource(R.mipmap.ic_transaction_filter_sel);
                // Closes the listing-type dropdown first so both pickers are never open together.
                hideTypeChooser();
                transactionFilterDialog.show();
                break;
            case R.id.llKnow:
                // 交易常识
                WebViewActivity.start(activity, H5Urls.tradeExplainUrl());
                break;
            case R.id.llDynamic:
                TransactionDynamicActivity.start(getActivity());
                break;
        }
    }

    public final void initTypeChooser() {
        flPutOnType.setUserChooseDataType(new XiaoHaoTradeChooseType.OnChooseListener() {
            @Override
            public void onChoose(int rgType, String text) {
                switch (rgType) {
                    // Choice 0 only closes the dropdown: label, putOnType and list stay as they
                    // were.
                    case 0:
                        selectPutOnType(2);
                        return;
                    case 1:
                        putOnType = 1;
                        break;
                    case 2:
                        putOnType = 2;
                        break;
                    case 3:
                        putOnType = 3;
                        break;
                    // An unknown choice leaves putOnType unchanged but still updates the label and
                    // reloads.
                    default:
                }

                tvPutOn.setText(text);

                // The dropdown is open while a choice is made, so this toggle closes it before the
                // reload.
                selectPutOnType(2);
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * Only the value 2 does anything, toggling the dropdown open or closed; other values are
     * ignored.
     */
    public final void selectPutOnType(int putOnType) {
        if (putOnType == 2) {
            if (flPutOnType.isShown()) {
                hideTypeChooser();
            } else {
                showTypeChooser();
            }
        }
    }

    public final void showTypeChooser() {
        flPutOnType.show();
        tvPutOn.setTextColor(getResources().getColor(R.color.colorPrimary));
        ivPutOnArrowDown.setImageResource(R.mipmap.ic_transaction_arrow_up);
    }

    public final void initRxBus() {
        rxBusDisposable = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Only marks the list stale; the reload waits for onResume so it does not
                        // run while the page is hidden.
                        if ("refresh_buy_list".equals(s)) {
                            needRefresh = true;
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting page makes the next response replace the adapter items instead of appending;
        // scrolling to the top keeps the old scroll position from showing in the new list.
        page = 1;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Uses the page already advanced by the previous successful load, so the next page is
        // fetched.
        loadData();
    }

    public final void loadData() {
        // The start time in milliseconds is the request's key; two requests made in the same
        // millisecond share one entry.
        Long time = System.currentTimeMillis();
        pendingRequests.put(time, false);
        ApiClient.getInstance().getTradeList(activity, page, String.valueOf(0), String.valueOf(putOnType)
                , String.valueOf(order), String.valueOf(filterStatus), gameId, "", new ApiCallback<JBeanXiaoHaoTrade>() {

                    @Override
                    public void onError(int errCode, String msg) {
                        if (destroyed) return;
                        // null means clearPendingRequests ran after this request started, so its
                        // result is stale and ignored.
                        Boolean canceled = pendingRequests.get(time);
                        if (canceled == null || canceled) return;
                        recyclerView.onNg(errCode, msg);
                        needRefresh = false;
                    }

                    @Override
                    public void onSuccess(JBeanXiaoHaoTrade jBeanXiaoHaoTrade) {
                        if (destroyed) return;
                        // Cleared before the stale check, so even a discarded response stops the
                        // next onResume from reloading.
                        needRefresh = false;
                        Boolean canceled = pendingRequests.get(time);
                        if (canceled == null || canceled)
                            return;

                        JBeanXiaoHaoTrade.DataBean data = jBeanXiaoHaoTrade.getData();
                        if (data != null) {
                            List<BeanXiaoHaoTrade> list = data.getList();
                            // The adapter is chosen by the mode when the response arrives, not by
                            // the mode when the request was sent.
                            switch (getViewMode()) {
                                // 1为瀑布流模式，2为列表模式
                                case 1:
                                    // page == 1 tells the adapter to replace its items; later
                                    // pages append.
                                    staggeredAdapter.addItems(list, page == 1);
                                    staggeredLoaded = true;
                                    break;
                                case 2:
                                    listAdapter.addItems(list, page == 1);
                                    listLoaded = true;
                                    break;
                            }
                            // An empty page tells the list that there is nothing more to load; a
                            // null data bean leaves the list and page as they were.
                            recyclerView.onOk(list.size() > 0, null);
                            // Advanced only on success, so a failed load-more retries the same
                            // page.
                            page++;
                            NoticeManager.getInstance().showNotice(activity, "trade", data.getNotice());
                        }
                    }
                });
    }

    public void loadWithGame(BeanGame bean) {
        // The type, order and status filters are reset even when bean is null, but the list
        // reloads only for a non-null game.
        resetFilters();
        if (bean != null) {
            String gid = bean.getId();
            tvSearchGame.setVisibility(View.GONE);
            llChooseGameGreen.setVisibility(View.VISIBLE);
            tvChooseGameGreen.setText(bean.getTitle());
            gameId = gid;
            // Drops responses still in flight for the old filters so they cannot overwrite the
            // list for this game.
            clearPendingRequests();
            onRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requires request code 1 from the search button, result code 1 and a non-null Intent; any
        // other result is ignored.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            BeanGame bean = (BeanGame) data.getSerializableExtra("game_bean");
            if (bean != null) {
                String gid = bean.getId();
                tvSearchGame.setVisibility(View.GONE);
                llChooseGameGreen.setVisibility(View.VISIBLE);
                tvChooseGameGreen.setText(bean.getTitle());
                // The chip shows the game title even when its id is null, but gameId and the list
                // change only for a non-null id; other filters are kept here.
                if (gid != null) {
                    gameId = gid;
                    swipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        }
    }

    public final void resetFilters() {
        // 最新上架
        if (tvPutOn != null) {
            tvPutOn.setText(R.string.latest_release);
        }
        if (flPutOnType != null) {
            flPutOnType.setRgType();
        }
        putOnType = 1;
        filterStatus = 0;
        // 0 differs from the field's initial 11, so after a reset the sort differs from the one
        // used at first load.
        order = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Ends the refresh_buy_list subscription along with the view so no events reach a
        // destroyed view.
        RxBus.unregister(rxBusDisposable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only if a refresh event arrived and no response has come back since.
        if (needRefresh) {
            onRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_transaction;
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            // A Bundle without the key defaults to a transparent status bar; with no arguments at
            // all the flag is false.
            transStatusBar = getArguments().getBoolean("trans_status_bar", true);
        } else {
            transStatusBar = false;
        }
    }

}
