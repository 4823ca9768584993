/*
 * Shows a player's home page as a paged list, identified by a user id and a source value passed
 * together through start. Each request sends the id, the source and the inherited page counter. On
 * the first page the adapter is emptied and given a blank leading entry before the list items are
 * appended, and every response is also handed to the adapter whole. onRefresh resets the counter
 * to 1 and reuses onLoadMore, which advances it after each success.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.adapter.UserHomePageAdapter;
import com.a3733.gamebox.bean.JBeanUserHomePage;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;

import util.ToastUtil;

/**
 * 用户主页
 */
public class UserHomePageActivity extends BaseRecyclerActivity {
    public UserHomePageAdapter adapter;
    public String userId;
    public String userFrom;

    public static void start(Activity activity, String userId,String userFrom){
        Intent intent = new Intent(activity, UserHomePageActivity.class);

        // If either value is empty, a toast is shown and the method returns before startActivity,
        // so no screen opens.
        if (TextUtils.isEmpty(userId)){
            ToastUtil.show(activity,"userId can not be null");
            return;
        }
        if (TextUtils.isEmpty(userFrom)){
            ToastUtil.show(activity,"userFrom can not be null");
            return;
        }
        intent.putExtra("user_id",userId);
        intent.putExtra("user_from",userFrom);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @BindView(R.id.rvContainer)
    View rvContainer;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The keys "user_id" and "user_from" must match the ones start writes.
            userId = intent.getStringExtra("user_id");
            userFrom = intent.getStringExtra("user_from");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.player_home_page);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new UserHomePageAdapter(activity);
        recyclerView.setAdapter(adapter);

        rvContainer.setBackgroundColor(getResources().getColor(R.color.gray245));
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        ApiClient.getInstance().getUserHomePage(userId, userFrom, page, activity, new ApiCallback<JBeanUserHomePage>() {
            @Override
            public void onError(int errCode, String msg) {
                recyclerView.onNg(errCode, msg);
            }

            @Override
            public void onSuccess(JBeanUserHomePage js) {
                // The full response reaches the adapter on every page, not only the first.
                adapter.setBeanUserHomePage(js);
                if(page==1){
                    adapter.clear();
                }

                //头部展示
                if (page == 1) {
                    // The blank bean holds the first position on page 1 only, ahead of the loaded
                    // entries.
                    adapter.addItem(new JBeandDynamic.DataBean.Dynamic2SquareBean());
                }

                List<JBeandDynamic.DataBean.Dynamic2SquareBean> items = js.getData().getList();
                adapter.addItems(items,false);
                // More pages are signalled only when more than 20 entries arrive. With 21 entries
                // paging continues, while 20, fewer or a null list stops it and shows the
                // all-loaded text.
                recyclerView.onOk(items!=null&&items.size()>20,getString(R.string.all_calls_have_been_completed));
                page++;
            }
        });
    }
}
