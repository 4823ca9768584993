/*
 * Lists one category's games page by page, optionally narrowed by a sub-category or theme taken
 * from the second BeanIdTitle. Both titles travel through the fragment arguments and are read in
 * readArguments(). onRefresh() sets page to 1 and onLoadMore() reuses the current page; each calls
 * loadData(), which builds class id, type and theme and requests getGameListByClass. Replies that
 * arrive after the fragment is destroyed are dropped; otherwise the adapter receives the list,
 * page advances and the recycler view learns whether the page was non-empty.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.ClassifyGameListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.xyzx.zxsq.R;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;

/**
 * 游戏大厅一个分类下的一个子分类（或主题）的游戏列表，分页；子分类 id 为空时列出整个分类
 */
public class MainGameHallChildFragment extends BaseRecyclerFragment {

    public static final String CLASS_TITLE = "class_title";
    public static final String CATE_TITLE = "cate_title";

    /**
     * Outer category; a null value sends an empty class id.
     */
    public BeanIdTitle classTitle;
    /**
     * Sub-category or theme; null means neither filter is sent, so the whole category is listed.
     */
    public BeanIdTitle cateTitle;
    public ClassifyGameListAdapter adapter;

    /**
     * @param classTitle 游戏分类
     * @param cateTitle  分类下的子分类或主题
     */
    public static MainGameHallChildFragment newInstance(BeanIdTitle classTitle, BeanIdTitle cateTitle) {
        MainGameHallChildFragment fragment = new MainGameHallChildFragment();
        Bundle args = new Bundle();
        args.putSerializable(CLASS_TITLE, classTitle);
        args.putSerializable(CATE_TITLE, cateTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            classTitle = (BeanIdTitle) args.getSerializable(CLASS_TITLE);
            cateTitle = (BeanIdTitle) args.getSerializable(CATE_TITLE);
        }
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new ClassifyGameListAdapter(activity);
        recyclerView.setAdapter(adapter);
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

    private void loadData() {
        String classId = classTitle == null ? "" : classTitle.getId();
        // Both filters start empty and at most one is filled below; for example a theme with id 12
        // sends type "" and theme "12".
        String type = "";
        String theme = "";
        if (cateTitle != null) {
            // 主题的 id 作为 theme 传，子分类的 id 作为 type 传
            if (cateTitle.isTheme()) {
                theme = cateTitle.getId();
            } else {
                type = cateTitle.getId();
            }
        }
        ApiClient.getInstance().getGameListByClass(classId, type, theme, page, activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList result) {
                // The callback can fire after the view is gone, so touching the adapter or
                // recycler view is skipped then.
                if (destroyed) return;
                List<BeanGame> list = result.getData() == null ? null : result.getData().getList();
                adapter.addItems(list, page == 1);
                // page advances only on success, so after an error the same page is requested
                // again.
                page++;
                recyclerView.onOk(list != null && !list.isEmpty(), result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                if (destroyed) return;
                recyclerView.onNg(code, msg);
            }
        });
    }
}
