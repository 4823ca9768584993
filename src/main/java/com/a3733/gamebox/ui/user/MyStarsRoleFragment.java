/*
 * Shows a paged list of collected items fetched with type code 5. Rows can be removed one at a
 * time from a slide-out menu, or in bulk through an edit bar with a select-all box. Each page goes
 * through loadData, which tags every item with a view type, hands the page to the adapter and then
 * advances the inherited page counter. Edit mode belongs to the host MyStarsActivity: the fragment
 * reads it after each load and whenever it is shown, and registers a listener for later toggles.
 * Each toggle switches the checkboxes, edit bar, swipe menus and pull-to-refresh together. Both
 * delete paths call collectResource with false and reload or trim the list on success.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.adapter.MyStarsRoleAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.SlideRecyclerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ToastUtil;

public class MyStarsRoleFragment extends BaseRecyclerFragment {


    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.itemEdt)
    RelativeLayout itemEdt;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;

    public MyStarsRoleAdapter adapter;

    /**
     * Set from the item count of the last page received and left unchanged when a later page comes
     * back empty; together with editMode it decides whether the edit bar is visible.
     */
    public boolean hasData;
    /**
     * Cached copy of the activity's edit mode, re-read after each load and each time the fragment
     * is shown; the edit listener callback uses its own argument instead.
     */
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
        // The adapter must exist before initListener runs, because that method attaches callbacks
        // to it.
        adapter = new MyStarsRoleAdapter(activity);
        recyclerView.setAdapter(adapter);

        initListener();
    }

    @Override
    public void onLoadMore() {
        loadData(page);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes loadData replace the adapter contents instead of appending to
        // them.
        page = 1;
        loadData(page);
    }

    /**
     * The page parameter shadows the inherited counter, so the callback compares against the
     * requested page while it increments the field through MyStarsRoleFragment.this.
     */
    public final void loadData(final int page){
        ApiClient.getInstance().getCollectedTradeResources(String.valueOf(5), page, activity, new ApiCallback<JBeanXiaoHaoTrade>() {
            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanXiaoHaoTrade jBeanList) {
                List<BeanXiaoHaoTrade> items = jBeanList.getData().getList();

                List<BeanXiaoHaoTrade> list = new ArrayList<>();
                // An empty later page only ends paging, while an empty first page still replaces
                // the list, using a single placeholder with view type 0.
                if (items == null || items.isEmpty()) {
                    if(page != 1){
                        recyclerView.onOk(false, jBeanList.getMsg());
                        return;
                    }

                    // 首页无数据时添加一个占位项
                    BeanXiaoHaoTrade tip = new BeanXiaoHaoTrade();
                    tip.setViewType(0);
                    list.add(tip);
                }

                if (items != null) {
                    for (BeanXiaoHaoTrade item : items) {
                        // Status 7 maps to view type 2 and any other status to view type 1; the
                        // order from the server is kept.
                        if (item.getStatus() == 7) {
                            item.setViewType(2);
                            list.add(item);
                        } else {
                            item.setViewType(1);
                            list.add(item);
                        }
                    }
                }

                adapter.addItems(list, page == 1);
                MyStarsRoleFragment.this.page++;
                // On an empty first page the list holds only the placeholder, so onOk still gets
                // true, while hasData below becomes false and keeps the edit bar hidden.
                recyclerView.onOk(list.size() > 0, jBeanList.getMsg());
                if (items != null && items.size() > 0) hasData = true;
                else hasData = false;

                // The cast assumes the host activity is MyStarsActivity.
                editMode = ((MyStarsActivity) activity).isEditMode();
                itemEdt.setVisibility((hasData && editMode) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onShownChanged(boolean shown, boolean isFirstShown) {
        super.onShownChanged(shown, isFirstShown);
        // Only the shown case acts: each time the tab becomes visible, it syncs to the activity's
        // current edit mode and installs its own edit listener on the activity.
        if (shown) {
            editMode = ((MyStarsActivity) activity).isEditMode();
            if (!editMode) {
                cbAll.setChecked(false);
            }

            adapter.setShowCheckBox(editMode);
            itemEdt.setVisibility((hasData && editMode) ? View.VISIBLE : View.GONE);
            // Swipe menus and pull-to-refresh are turned off while editing and back on otherwise.
            recyclerView.setIsSlide(!editMode);
            setRefreshEnable(!editMode);

            ((MyStarsActivity) activity).setOnEditListener(new MyStarsActivity.EditModeListener() {
                @Override
                public void callback(boolean edit) {
                    // Every toggle, on or off, unchecks select-all and reapplies the same four
                    // view states from the new value.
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
        // With nothing selected, only a prompt is shown and no request is sent.
        if (adapter.getSelectGameIds().size() == 0) {
            ToastUtil.show(activity, getString(R.string.please_select_the_role_to_delete));
            return;
        }
        // The selected ids' text form, such as [3, 8], has both brackets stripped to give 3, 8 as
        // the id list for the request.
        String deleteIds = adapter.getSelectGameIds().toString();
        deleteIds = deleteIds.replace("[", "");
        deleteIds = deleteIds.replace("]", "");
        // false 表示取消收藏
        ApiClient.getInstance().collectResource(String.valueOf(5), deleteIds, false, activity, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanGameStars jBeanGame) {
                ToastUtil.show(activity, jBeanGame.getMsg());
                // After success the checkboxes are hidden and the list reloads from page 1; the
                // activity leaves edit mode 100 ms later, through a message posted on the list
                // view.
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
        // The position is captured here and reused in the callback to remove that row locally.
        BeanXiaoHaoTrade bean = adapter.getItem(position);
        int gameId = bean.getId();
        // false 表示取消收藏
        ApiClient.getInstance().collectResource(String.valueOf(5), String.valueOf(gameId), false, activity, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanGameStars jBeanGame) {
                ToastUtil.show(activity, jBeanGame.getMsg());
                adapter.getItems().remove(position);
                adapter.notifyItemRemoved(position);
                // Removing position 2 of five rows leaves four, so rows 2 and 3 are told their
                // positions changed; if the removed row was the last, position equals the new size
                // and nothing follows it.
                if (position != adapter.getItems().size()) { // 如果移除的是最后一个，忽略
                    adapter.notifyItemRangeChanged(position, adapter.getItems().size() - position);
                }
                recyclerView.closeMenu();
                // Once the last row is gone, a refresh reloads page 1, which may bring back the
                // placeholder.
                if (adapter.getItems().size() == 0)
                   onRefresh();
            }
        });
    }

    public final void initListener() {
        // throttleFirst lets through only the first click in each 500 ms window, so rapid taps
        // give one select-all change or one delete request.
        RxView.clicks(cbAll)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Reads the box after the click has toggled it and passes that state to
                        // the adapter as the select-all value.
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
        adapter.setOnCheckChangeListener(new MyStarsRoleAdapter.CheckChangeListener() {
            @Override
            public void onCheckAllChanged(boolean isChecked) {
                // Keeps the select-all box in step with the value the adapter reports.
                cbAll.setChecked(isChecked);
            }
        });


        adapter.setOnDeleteClickListener(new MyStarsRoleAdapter.DeleteClickListener() {
            @Override
            public void onDeleteClick(View v, int position) {
                // Slide-menu deletes are routed to deleteItem with the row's adapter position.
                deleteItem(position);
            }
        });


    }
}
