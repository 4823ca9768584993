/*
 * Feed of dynamics from followed users: loadData asks the API for page `page` of type-2 attention
 * dynamics, 20 per page, and hands the data and message to the parent's onDynamics, which adds the
 * page to the list and moves the counter on; errors go to the list view.
 */
package com.a3733.gamebox.ui.index;

import com.a3733.gamebox.bean.JBeanAttention;

import api.ApiCallback;
import api.ApiClient;

/**
 * 关注：我关注的人的动态，分页
 */
public class DynamicFollowedFragment extends DynamicListFragment {

    public static final int TYPE = 2;

    public static DynamicFollowedFragment newInstance() {
        return new DynamicFollowedFragment();
    }

    @Override
    public final void loadData() {
        ApiClient.getInstance().findAttentionDynamics(TYPE, page, 20, activity, new ApiCallback<JBeanAttention>() {
            @Override
            public void onSuccess(JBeanAttention result) {
                onDynamics(result.getData(), result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
