/*
 * Lists collected news entries fetched with type code 1, with single-row and bulk removal that
 * mirror the role fragment. loadData passes each server page straight to the adapter, with no view
 * types and no placeholder, and advances the inherited page counter. It derives hasData from the
 * adapter's total item count rather than from the page just received. Edit mode comes from the
 * host MyStarsActivity and drives the checkboxes, edit bar, swipe menus and pull-to-refresh.
 * Deletions call collectResource with false, either for the checked ids or for one row.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.adapter.MyStarsStrategyAdapter;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanNewsList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.SlideRecyclerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ToastUtil;

public class MyStarsStrategyFragment extends BaseRecyclerFragment {

    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.itemEdt)
    RelativeLayout itemEdt;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;

    public MyStarsStrategyAdapter adapter;

    /**
     * Reflects whether the adapter holds any items after the last successful load, so an empty
     * later page leaves it true.
     */
    public boolean hasData;
    public boolean editMode;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_stars_child;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new MyStarsStrategyAdapter(activity);
        recyclerView.setAdapter(adapter);

        initListener();
    }

    @Override
    public void onLoadMore() {
        loadData(page);
    }

    @Override
    public void onRefresh() {
            // Page 1 makes the next load replace the list rather than append to it.
            page = 1;
            loadData(page);
    }

    /**
     * The parameter shadows the inherited page counter; the callback uses it to choose between
     * replacing and appending, and bumps the field itself.
     */
    public final void loadData(final int page){
        ApiClient.getInstance().getCollectedNews(String.valueOf(1), page, activity, new ApiCallback<JBeanNewsList>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(final JBeanNewsList jBeanList) {
                final List<BeanNews> items = jBeanList.getData().getList();
                // A first page replaces the adapter's items and later pages append; the page
                // counter advances even when the page is empty.
                adapter.addItems(items, page == 1);
                                MyStarsStrategyFragment.this.page++;
                                // The size checked here is that of this page alone, so an empty
                                // page tells the list there is nothing more.
                                recyclerView.onOk(items.size()>0, jBeanList.getMsg());
                                if (adapter.getItems().size() > 0) hasData = true;
                                else hasData = false;

                                // The cast assumes the host is MyStarsActivity, and the edit bar
                                // shows only when there is data and edit mode is on.
                                editMode = ((MyStarsActivity) activity).isEditMode();
                                itemEdt.setVisibility((hasData && editMode) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onShownChanged(boolean shown, boolean isFirstShown) {
        super.onShownChanged(shown, isFirstShown);
        // Each time the fragment becomes visible, it adopts the activity's current edit mode and
        // installs its own edit listener on the activity.
        if (shown) {
            editMode = ((MyStarsActivity) activity).isEditMode();
            if (!editMode) {
                cbAll.setChecked(false);
            }
            adapter.setShowCheckBox(editMode);
            itemEdt.setVisibility((hasData && editMode) ? View.VISIBLE : View.GONE);
            recyclerView.setIsSlide(!editMode);
            setRefreshEnable(!editMode);

            ((MyStarsActivity) activity).setOnEditListener(new MyStarsActivity.EditModeListener() {
                @Override
                public void callback(boolean edit) {
                    // Every toggle unchecks select-all and sets checkbox visibility, edit bar,
                    // swipe and refresh from the new value.
                    cbAll.setChecked(false);
                    adapter.setShowCheckBox(edit);
                    itemEdt.setVisibility((hasData && edit) ? View.VISIBLE : View.GONE);
                    recyclerView.setIsSlide(!edit);
                    setRefreshEnable(!edit);
                }
            });

        }
    }

    public final void deleteSelected() {
        // An empty selection only shows a prompt; no request is made.
        if (adapter.getSelectGameIds().size() == 0) {
            ToastUtil.show(activity, getString(R.string.please_select_the_game_to_delete));
            return;
        }
        // The selected ids' text, such as [3, 8], becomes 3, 8 once both brackets are removed.
        String deleteIds = adapter.getSelectGameIds().toString();
        deleteIds = deleteIds.replace("[", "");
        deleteIds = deleteIds.replace("]", "");
        // false 表示取消收藏
        ApiClient.getInstance().collectResource(String.valueOf(1), deleteIds, false, activity, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(MyStarsStrategyFragment.this.activity, msg);
            }

            @Override
            public void onSuccess(JBeanGameStars jBeanGame) {
                ToastUtil.show(activity, jBeanGame.getMsg());
                // After success the list reloads from page 1, and the activity leaves edit mode
                // 100 ms later through a message posted on the list view.
                adapter.setShowCheckBox(false);
                onRefresh();

                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MyStarsActivity) activity).setEditMode(false);
                    }
                }, 100);
            }
        });
    }

    public final void deleteItem(final int position) {
        BeanNews bean = adapter.getItem(position);
        // Ids here are already strings and go into the request unchanged.
        String gameId = bean.getId();
        // false 表示取消收藏
        ApiClient.getInstance().collectResource(String.valueOf(1), gameId, false, activity, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(MyStarsStrategyFragment.this.activity, msg);
            }

            @Override
            public void onSuccess(JBeanGameStars jBeanGame) {
                ToastUtil.show(activity, jBeanGame.getMsg());
                // The row is removed locally at the position captured before the request.
                adapter.getItems().remove(position);
                adapter.notifyItemRemoved(position);
                // With four rows left after removing position 1, rows 1 to 3 are rebound; removing
                // the last row makes position equal the new size, so no rows follow it.
                if (position != adapter.getItems().size()) { // 如果移除的是最后一个，忽略
                    adapter.notifyItemRangeChanged(position, adapter.getItems().size() - position);
                }
                recyclerView.closeMenu();
                // An emptied list triggers a reload from page 1.
                if (adapter.getItems().size() == 0){
                    onRefresh();
                }
            }
        });
    }

    public final void initListener() {
        // throttleFirst keeps only the first click of each 500 ms window.
        RxView.clicks(cbAll)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        adapter.setCheckAll(cbAll.isChecked());
                    }
                });

        RxView.clicks(btnDelete)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        deleteSelected();
                    }
                });


        // 监听checkBox改变接口
        adapter.setOnCheckChangeListener(new MyStarsStrategyAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(boolean isChecked) {
                cbAll.setChecked(isChecked);
            }
        });


        // Slide-menu deletes are routed to deleteItem with the row's adapter position.
        adapter.setOnDeleteClickListener(new MyStarsStrategyAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View v, int position) {
                deleteItem(position);
            }
        });


    }
}
