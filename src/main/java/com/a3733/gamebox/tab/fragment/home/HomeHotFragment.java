/*
 * Shows a paged list of home feed items. onRefresh resets page to 1 and onLoadMore keeps it, and
 * both call loadData, which fetches that page, drops unwanted content types, adds the items to the
 * adapter and advances page. page is state shared with BaseRecyclerFragment, and only a successful
 * response moves it forward.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.HomeHotAdapter;
import com.a3733.gamebox.bean.JBeanHomeHot;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.GamerskyApi;

import java.util.Iterator;
import java.util.List;

public class HomeHotFragment extends BaseRecyclerFragment {

    public HomeHotAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {

    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new HomeHotAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        // page is sent as its decimal string, so page 3 goes out as "3"; the other arguments are
        // fixed.
        GamerskyApi.getInstance().fetchHomeHot(activity, "news", "", "0", page + "",
                new ApiCallback<JBeanHomeHot>() {
                    @Override
                    public void onSuccess(JBeanHomeHot jBean) {

                        List<JBeanHomeHot.ResultBean> result = jBean.getResult();
                        Iterator<JBeanHomeHot.ResultBean> iterator = result.iterator();
                        while (iterator.hasNext()) {
                            JBeanHomeHot.ResultBean bean = iterator.next();
                            // Null entries are skipped by this check but not removed, so they stay
                            // in result and reach the adapter.
                            if (bean != null) {
                                String contentType = bean.getContentType();
                                // An item is kept if its type passes isEmpty or is
                                // "huandeng" or "news". Anything else is removed in place, so
                                // result holds only displayable items.
                                if (!isEmpty(contentType) && !contentType.equals("huandeng")
                                        && !contentType.equals("news")) {
                                    iterator.remove();
                                }
                            }
                        }

                        // The second argument is true only for page 1, the page onRefresh sets, so
                        // the adapter can tell a refresh from a load-more.
                        adapter.addItems(result, page == 1);
                        // The count is taken after filtering, so a page whose items were all
                        // removed reports false even though the server returned data.
                        recyclerView.onOk(result.size() > 0, null);

                        // On error page is left unchanged, so the next load-more asks for the same
                        // page again.
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

}
