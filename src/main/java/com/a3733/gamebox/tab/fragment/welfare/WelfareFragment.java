/*
 * Shows a header with the user's coin count above a recycler list of welfare entries loaded
 * through the API client. A refresh resets page to 1 and reloads, and a load-more loads the
 * current page. Each success sets the coin text, adds the entries (replacing them on page 1) and
 * advances the page. When the adapter's callback reports added gold, a full refresh runs. A
 * user-changed subscription, held from initView until onDestroyView, sets the inherited needsClear
 * flag.
 */
package com.a3733.gamebox.tab.fragment.welfare;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.bean.JBeanStrategyAddGold;
import com.a3733.gamebox.bean.JBeanWelfare;
import com.a3733.gamebox.tab.adapter.WelfareAdapter;
import com.a3733.gamebox.tab.adapter.WelfareTaskAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import bus.RxBus;

import app.service.UserManager2;

/**
 * 【福利】
 */
public class WelfareFragment extends BaseRecyclerFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.tvCoin)
    TextView tvCoin;

    public WelfareAdapter welfareAdapter;
    public boolean transStatusBar;
    /**
     * Held so that onDestroyView can dispose the user-change subscription created in initView.
     */
    public Disposable eventSubscription;

    public static WelfareFragment newInstance(boolean transStatusBar){
        WelfareFragment fragment = new WelfareFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    public void readArguments() {
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }

    @Override
    public void initView(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        welfareAdapter = new WelfareAdapter(activity);
        // After gold is added, the list and coin count are reloaded from page 1 instead of being
        // patched in place.
        welfareAdapter.setCallback(new WelfareTaskAdapter.GoldCallback() {
            @Override
            public void onGoldAdded(JBeanStrategyAddGold.DataBean data) {
                onRefresh();
            }
        });

        recyclerView.setAdapter(welfareAdapter);
        header.attachTo(recyclerView);

        eventSubscription = RxBus.getDefault().toObservable(UserManager2.UserChangedEvent.class)
                .subscribe(new Consumer<UserManager2.UserChangedEvent>() {
                    @Override
                    public void accept(@NonNull UserManager2.UserChangedEvent event) throws Exception {
                        // Only marks the flag; nothing is reloaded inside this handler.
                        needsClear = true;
                    }
                });
    }

    public final void loadData() {
        ApiClient.getInstance().getMainGameWelfare(activity, new ApiCallback<JBeanWelfare>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanWelfare bean) {
                // A null data block returns before page++, which leaves the list, coin text and
                // page unchanged.
                JBeanWelfare.Data data = bean.getData();
                if (data == null)
                    return;

                // When isEmpty reports the gold value as empty, the coin text falls back to 0.
                tvCoin.setText(isEmpty(data.getGold()) ? "0" : data.getGold());

                List<JBeanWelfare.BeanList> list = data.getList();
                if (list == null)
                    return;

                welfareAdapter.addItems(list, page == 1);
                // Always passes false as the first argument, while the video list passes whether
                // its page returned any items.
                recyclerView.onOk(false, null);
                // Scrolls back to the top only on the first page, so a refresh shows the list from
                // its start while a load-more keeps the scroll position.
                if (page == 1)
                    recyclerView.scrollToPosition(0);
                page++;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The subscription is disposed before super.onDestroyView, so it is released together with
        // the views it was created for.
        RxBus.dispose(eventSubscription);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }
}
