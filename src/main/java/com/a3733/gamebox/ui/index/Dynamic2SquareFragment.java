/*
 * Feeds the shared DynamicListFragment list from findDynamics with type 1, the current page and
 * 20, handing each reply to onDynamics() and each failure to the recycler view.
 */
package com.a3733.gamebox.ui.index;

import com.a3733.gamebox.bean.JBeandDynamic;

import api.ApiCallback;
import api.ApiClient;

/**
 * 动态广场：所有人的动态，分页
 */
public class Dynamic2SquareFragment extends DynamicListFragment {

    /**
     * Type value sent with every findDynamics request from this list.
     */
    public static final int TYPE = 1;

    public static Dynamic2SquareFragment newInstance() {
        return new Dynamic2SquareFragment();
    }

    @Override
    public final void loadData() {
        ApiClient.getInstance().findDynamics(TYPE, page, 20, activity, new ApiCallback<JBeandDynamic>() {
            @Override
            public void onSuccess(JBeandDynamic result) {
                onDynamics(result.getData(), result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
