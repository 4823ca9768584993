/*
 * One topic's games: start resolves the id and title (from info when it is given, otherwise from
 * the arguments) and packs both into the intent, and readIntentExtras reads them back into fields.
 * loadData then pages through getSubjectItems for that id into a GameAdapter, and refresh restarts
 * at page 1.
 */
package com.a3733.gamebox.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanZhuanti;
import com.a3733.gamebox.bean.JBeanZhuantiContent;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import util.ActivityNavigator;

import java.util.List;

/**
 * 一个专题的全部游戏，分页；专题由 info 给出，没有 info 时用 id 和 title
 */
public class TabZhuantiGameActivity extends BaseRecyclerActivity {

    public static final String ID = "id";
    public static final String TITLE = "title";

    public String id;
    public String title;
    public GameAdapter adapter;

    public static void start(Activity activity, BeanZhuanti.InfoBean info, String id, String title) {
        // A non-null info overrides the id and title arguments, so callers that have an info bean
        // can pass null for both.
        if (info != null) {
            id = info.getId();
            title = info.getTitle();
        }
        Intent intent = new Intent(activity, TabZhuantiGameActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TITLE, title);
        ActivityNavigator.start(activity, intent);
    }

    @Override
    public void readIntentExtras() {
        // Either extra is null if the caller passed null; setupToolbar handles the title case.
        id = getIntent().getStringExtra(ID);
        title = getIntent().getStringExtra(TITLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // A missing title falls back to the generic topic label.
        toolbar.setTitle(title == null ? "专题" : title);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GameAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public final void loadData() {
        ApiClient.getInstance().getSubjectItems(id, page, activity, new ApiCallback<JBeanZhuantiContent>() {
            @Override
            public void onSuccess(JBeanZhuantiContent result) {
                // The response data is the game list itself; page grows only after a successful
                // page.
                List<BeanGame> list = result.getData();
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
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
