/*
 * Shows a paged list of games that offer coupons, with a banner above it. loadData asks
 * ApiClient.getGameCoupons for the current page and feeds the result into CouponGameAdapter.
 * onRefresh restarts at page 1, while onLoadMore continues from wherever page was left. The banner
 * in layoutContainer is reloaded on every onResume and whenever an RxBus RxBusBaseMessage with
 * code 10000 arrives. That bus subscription is opened in onCreate and disposed in onDestroy. A
 * toolbar action opens AllCouponActivity.
 */
package com.a3733.gamebox.ui.coupon.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.a3733.gamebox.adapter.CouponGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.coupon.all.AllCouponActivity;
import com.a3733.gamebox.widget.TextActionProvider;
import com.xyzx.zxsq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.List;

import banner.BannerHelper;

import bus.RxBus;

import util.ActivityNavigator;
import util.ClickUtils;

public class CouponGameActivity extends BaseRecyclerActivity {

    /**
     * Filled by CouponGameActivity_ViewBinding; refreshBanner hands it to BannerHelper.load as the
     * place to draw the banner.
     */
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;

    public CouponGameAdapter couponAdapter;

    /**
     * Kept so that initRxBus and onDestroy can both dispose the same subscription.
     */
    public Disposable refreshDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_game;
    }

    @Override
    public void readIntentExtras() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.voucher_game_zone);
        super.setupToolbar(toolbar);
    }

    /**
     * rxbus 监听
     */
    public final void initRxBus() {
        // Disposing any earlier subscription before subscribing again means repeated calls leave
        // exactly one listener.
        RxBus.unsubscribe(refreshDisposable);
        refreshDisposable = RxBus.getInstance().toObservable(RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                        if (rxBusBaseMessage.getCode() == 10000) { // 用于刷新banner
                            refreshBanner();
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter has to be attached here, because every successful loadData response goes
        // through couponAdapter.addItems.
        couponAdapter = new CouponGameAdapter(activity);
        recyclerView.setAdapter(couponAdapter);
        setupEmptyView();
        initRxBus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        MenuItem menuItem = menu.findItem(R.id.action_trans_form);
        TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(menuItem);
        actionProvider.setText(getString(R.string.coupon_collection_center));
        actionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickUtils.isFastClick reports as a rapid repeat is ignored.
                if (ClickUtils.isFastClick())
                    return;
                ActivityNavigator.start(activity, AllCouponActivity.class);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After disposal, bus messages with code 10000 no longer reach refreshBanner once the
        // activity is gone.
        RxBus.unsubscribe(refreshDisposable);
    }

    @Override
    public void onLoadMore() {
        // page is not reset here, so this fetches the page that the last successful load advanced
        // to.
        loadData();
    }

    @Override
    public void onRefresh() {
        // For example, if page had reached 4, it is reset to 1; onSuccess then sees page == 1 and
        // addItems replaces the list instead of appending.
        page = 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running this on each resume as well as on the bus event keeps the banner current after
        // returning from other screens.
        refreshBanner();
    }

    public final void setupEmptyView() {
        // The view is inflated with no parent and given a transparent background before
        // emptyLayout takes ownership of it.
        View emptyView = View.inflate(activity, R.layout.layout_coupon_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(getString(R.string.the_game_voucher_you_need_was_not_found));
        emptyLayout.setEmptyView(emptyView);
    }

    public final void loadData() {
        ApiClient.getInstance().getGameCoupons(activity, page, new ApiCallback<JBeanGameList>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanGameList jBean) {
                List<BeanGame> list = jBean.getData().getList();
                // The second argument is true only for the first page. For example, a page-1
                // response replaces the items, while a page-2 response is added after them.
                couponAdapter.addItems(list, page == 1);
                // page only advances on success, so after onError a load-more retries the same
                // page.
                page++;
                // onOk is passed whether this page returned any games, together with the server
                // message.
                recyclerView.onOk(list.size() > 0, jBean.getMsg());
            }
        });
    }

    public final void refreshBanner() {
        BannerHelper.load(layoutContainer, activity);
    }
}
