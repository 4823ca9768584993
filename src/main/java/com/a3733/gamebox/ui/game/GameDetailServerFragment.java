/*
 * Fragment form of a game's server list: a two-column grid of servers with a header strip, loaded
 * page by page from the same server-list API. newInstance stores the game in the arguments under
 * "item", readArguments reads it, and initView builds the grid, adapter and header before any
 * load. onRefresh and onLoadMore both go through loadServers. On success, loadServers shows the
 * header, handles the first page's empty state and advances page. Tapping the header image sends
 * logged-out users to login and opens the dynamic service for the rest.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.adapter.GameServerListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.AccountCache;
import app.common.GameBoxHelper;

import util.DensityUtils;

import app.service.UserManager2;

public class GameDetailServerFragment extends BaseRecyclerFragment {

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Read only by updateNewsIndicatorVisibility, which checks it for null before use.
     */
    public ImageView emptyImageView;
    public RecyclerViewHeader header;

    public BeanGame game;
    public GameServerListAdapter adapter;

    public static GameDetailServerFragment newInstance(BeanGame bean) {
        GameDetailServerFragment fragment = new GameDetailServerFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_server;
    }

    @Override
    public void readArguments() {
        game = (BeanGame) getArguments().getSerializable("item");
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        tvEmpty.setText(getString(R.string.no_data));
        adapter = new GameServerListAdapter(activity, 2);
        // A span count of 2 puts two servers in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(adapter);

        // The side and top padding are converted from dp to pixels, and the existing bottom
        // padding is kept.
        recyclerView.setPadding(
                DensityUtils.dp2px(12),
                DensityUtils.dp2px(10),
                DensityUtils.dp2px(12),
                recyclerView.getPaddingBottom());

        setupHeader();
    }

    @Override
    public void onLoadMore() {
        loadServers(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadServers(page);
    }

    /**
     * The header is built in code: a 45 dp tip line above a 34 dp image, attached to the recycler
     * view and added to container. It starts INVISIBLE, keeping its space, until loadServers shows
     * it after a successful reply.
     */
    public final void setupHeader() {
        header = new RecyclerViewHeader(activity);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);

        TextView tvTip = new TextView(activity);
        tvTip.setTextSize(12);
        tvTip.setGravity(Gravity.CENTER);
        tvTip.setTextColor(activity.getResources().getColor(R.color.color_c1c1c1));
        tvTip.setText(R.string.service_information_is_for_reference_only);
        header.addView(tvTip, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(45));

        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.mipmap.ic_game_detail_dynamic_service);
        header.addView(imageView, LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(34));
        header.attachTo(recyclerView);
        header.setVisibility(View.INVISIBLE);

        container.addView(header, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // The click is throttled to one action per 500 ms.
        RxView.clicks(imageView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                UserManager2 userManager = UserManager2.getInstance();
                // Logged-out users go to login and stop there, so openDynamicService is reached
                // only with a logged-in account.
                if (!userManager.isLoggedIn()) {
                    LoginActivity.startForResult((Activity) getContext());
                    return;
                }
                AccountCache.openDynamicService(activity);
            }
        });
    }

    /**
     * The callback compares the parameter page to 1, while the increment targets the field through
     * GameDetailServerFragment.this, so each success moves the field on by one.
     */
    public final void loadServers(int page) {
        // Without a game no request is made, and the empty view is shown instead.
        if (game == null) {
            if (llEmptyView != null) {
                llEmptyView.setVisibility(View.VISIBLE);
            }
            return;
        }

        ApiClient.getInstance().getServerList(null, game.getId(), null, page, activity,
                new ApiCallback<JBeanServerList>() {

                    @Override
                    public void onError(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }

                    @Override
                    public void onSuccess(JBeanServerList jBean) {
                        List<BeanServer> data = jBean.getData();
                        GameBoxHelper.initServerTimes(data);
                        if (header != null) {
                            header.setVisibility(View.VISIBLE);
                        }
                        // Only the first page decides the indicator and the empty state. Later
                        // pages never toggle the empty view.
                        if (page == 1) {
                            updateNewsIndicatorVisibility(data);
                            // An empty first page shows the server's message in the empty view; a
                            // non-empty one hides it.
                            if (data.isEmpty()) {
                                tvEmpty.setText(jBean.getMsg());
                                if (llEmptyView != null) {
                                    llEmptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (llEmptyView != null) {
                                    llEmptyView.setVisibility(View.GONE);
                                }
                                adapter.setHeaderViewHolder(null);
                            }
                        }

                        // Passing page == 1 makes the first page replace the adapter's items,
                        // while later pages append.
                        adapter.addItems(data, page == 1);
                        GameDetailServerFragment.this.page++;

                        // onOk gets false when this page came back empty, together with the server
                        // message.
                        recyclerView.onOk(data.size() > 0, jBean.getMsg());
                    }

                });
    }

    /**
     * Decides from the first page's servers whether emptyImageView is shown. It is hidden as soon
     * as one server's newstime, in seconds, lies after the current time. For example, at 1000 s,
     * servers at 900 and 1200 hide it because 1000 < 1200, while servers at 900 and 950 leave it
     * visible.
     */
    public final void updateNewsIndicatorVisibility(List<BeanServer> data) {
        // Starting as true keeps the view visible for a null or empty list.
        boolean visible = true;
        if (data != null && data.size() > 0) {
            // 以当前时间为基准，存在尚未开服的服务器时隐藏
            long curSeconds = System.currentTimeMillis() / 1000;
            Iterator<BeanServer> iterator = data.iterator();
            while (iterator.hasNext()) {
                if (curSeconds < iterator.next().getNewstime()) {
                    visible = false;
                    break;
                }
            }
        }

        if (emptyImageView != null) {
            emptyImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

}
