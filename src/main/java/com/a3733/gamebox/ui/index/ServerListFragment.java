/*
 * Shows a paged list of servers filtered by an int type, with a fixed notice header above the
 * recycler. The type travels from the newInstance arguments through initData into
 * ServerListAdapter, and is passed to getServerList as a string. initView creates the adapter and
 * then builds the header. The header is attached to the recycler and added to the bound container
 * frame, and stays invisible until the first successful load. The success callback advances the
 * page counter shared with the base class.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.adapter.ServerListAdapter;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import app.common.GameBoxHelper;

import util.DensityUtils;

public class ServerListFragment extends BaseRecyclerFragment {

    @BindView(R.id.container)
    FrameLayout container;

    public ServerListAdapter adapter;
    public int type;
    public RecyclerViewHeader header;

    public static ServerListFragment newInstance(int type) {
        ServerListFragment fragment = new ServerListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        type = getArguments().getInt("type");
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);

        adapter = new ServerListAdapter(activity, type);
        recyclerView.setAdapter(adapter);

        addHeader();
    }

    /**
     * addHeader uses the ButterKnife-bound container field, not the container parameter of the
     * same name in initView.
     */
    public final void addHeader() {
        header = new RecyclerViewHeader(activity);
        header.setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(activity);
        textView.setTextSize(14.0F);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(activity.getResources().getColor(R.color.orange_normal));
        textView.setText(R.string.service_information_is_for_reference_only);

        // The header is a 45dp row of centred orange text followed by a 1px gray divider, both
        // full width (-1 is MATCH_PARENT). The header is then added to the container at full width
        // and wrap-content height (-2).
        header.addView(textView, -1, DensityUtils.dp2px(45.0F));

        View view = new View(activity);
        view.setBackgroundColor(activity.getResources().getColor(R.color.gray245));
        header.addView(view, -1, 1);

        header.attachTo(recyclerView);
        // The header stays invisible until a load succeeds, so it does not appear over an empty or
        // failed screen.
        header.setVisibility(View.INVISIBLE);

        container.addView(header, -1, -2);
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

    public final void loadServers(final int page) {
        ApiClient.getInstance().getServerList(null, null, String.valueOf(type), page, activity, new ApiCallback<JBeanServerList>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanServerList jBeanServerList) {
                List<BeanServer> serverList = jBeanServerList.getData();
                // Server times are initialised on the list before the adapter receives it. The
                // response's time is stored on the adapter only for page 1. Any successful
                // response shows the header, even one with no servers. Page 1 replaces the list,
                // other pages append, and page advances before onOk reports whether this page had
                // servers.
                GameBoxHelper.initServerTimes(serverList);

                if (page == 1) {
                    adapter.setServerTimeMillis(jBeanServerList.getTime());
                }

                header.setVisibility(View.VISIBLE);
                adapter.addItems(serverList, page == 1);

                ServerListFragment.this.page++;
                recyclerView.onOk(serverList.size() > 0, jBeanServerList.getMsg());

            }
        });
    }

}
