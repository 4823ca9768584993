/*
 * Lists the user's collected pick-up entries page by page from ApiClient.getCollectedResources and
 * removes them through collectResource, one row at a time from its delete action or in bulk from
 * checkboxes. The inherited page field carries paging: onRefresh sets it to 1, and each successful
 * load replaces or appends adapter items and then increments it. Edit mode is held by
 * MyStarsActivity; each time this fragment is shown it copies that mode, registers for later
 * changes, and matches the checkboxes, delete bar, row swiping and pull-to-refresh to it.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.adapter.MyStarsPickUpAdapter;
import com.a3733.gamebox.bean.BeanPickUp;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanPickUp;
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

public class MyStarsPickUpFragment extends BaseRecyclerFragment {
    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.itemEdt)
    RelativeLayout itemEdt;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;

    public MyStarsPickUpAdapter adapter;
    /**
     * True when the adapter held any item after the latest successful load; together with edit
     * mode it decides whether the delete bar shows.
     */
    public boolean hasItems;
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

        // Created before bindListeners, which registers check and delete listeners on it.
        adapter = new MyStarsPickUpAdapter(activity);
        recyclerView.setAdapter(adapter);

        bindListeners();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPickUps(1);
    }

    @Override
    public void onLoadMore() {
        loadPickUps(page);
    }

    @Override
    public void onShownChanged(boolean shown, boolean force) {
        super.onShownChanged(shown, force);
        if (shown) {
            editMode = ((MyStarsActivity) activity).isEditMode();
            if (!editMode) {
                cbAll.setChecked(false);
            }
            adapter.setShowCheckBox(editMode);
            // Bar is VISIBLE only when there are items and edit mode is on; for example, editing
            // an empty list gives GONE.
            itemEdt.setVisibility(!hasItems || !editMode ? View.GONE : View.VISIBLE);
            recyclerView.setIsSlide(!editMode);
            setRefreshEnable(!editMode);
            ((MyStarsActivity) activity).setOnEditListener(new MyStarsActivity.EditModeListener() {
                @Override
                public void callback(boolean isEditMode) {
                    // Select-all is cleared on every mode change, in either direction.
                    cbAll.setChecked(false);
                    adapter.setShowCheckBox(isEditMode);
                    itemEdt.setVisibility(!hasItems || !isEditMode ? View.GONE : View.VISIBLE);
                    recyclerView.setIsSlide(!isEditMode);
                    setRefreshEnable(!isEditMode);
                }
            });
        }
    }

    public final void bindListeners() {
        // Clicks within 500 ms of an accepted one are dropped, so a double tap sends one request.
        RxView.clicks(cbAll)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(final Object object) throws Exception {
                        // isChecked already reflects the toggle made by this click.
                        adapter.setCheckAll(cbAll.isChecked());
                    }
                });

        RxView.clicks(btnDelete)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(final Object object) throws Exception {
                        deleteSelectedGames();
                    }
                });

        adapter.setOnCheckChangeListener(new MyStarsPickUpAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(boolean isAll) {
                // Keeps the select-all box in step with rows checked one by one.
                cbAll.setChecked(isAll);
            }
        });
        adapter.setOnDeleteClickListener(new MyStarsPickUpAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                deleteGame(position);
            }
        });
    }

    public final void loadPickUps(final int requestPage) {
        ApiClient.getInstance().getCollectedResources("6", requestPage, activity, new ApiCallback<JBeanPickUp>() {
            @Override
            public void onError(int errCode, String msg) {
                recyclerView.onNg(errCode, msg);
            }

            @Override
            public void onSuccess(JBeanPickUp jBeanPickUp) {
                List<BeanPickUp> list = jBeanPickUp.getData().getList();
                // Replace-or-append is decided by the page field when the response arrives; it is
                // 1 only until the first successful load after onRefresh.
                adapter.addItems(list, page == 1);
                // The empty-state text is a fixed string resource, not the server's message.
                recyclerView.onOk(list.size() > 0, getString(R.string.no_collection));
                // After page 1 succeeds page becomes 2, so onLoadMore asks for page 2 next.
                page++;
                // Judged on the whole adapter list, so an empty later page leaves hasItems true.
                if (adapter.getItems().size() > 0) {
                    hasItems = true;
                } else {
                    hasItems = false;
                }
                editMode = ((MyStarsActivity) activity).isEditMode();
                itemEdt.setVisibility(!hasItems || !editMode ? View.GONE : View.VISIBLE);
            }
        });
    }

    public final void deleteSelectedGames() {
        if (adapter.getSelectGameIds().size() == 0) {
            // Nothing selected means no request, only a hint.
            ToastUtil.show(activity, getString(R.string.please_select_the_role_to_delete));
            return;
        }

        // "[1, 2, 3]" -> "1, 2, 3"
        String gameIds = adapter.getSelectGameIds().toString();
        gameIds = gameIds.replace("[", "");
        gameIds = gameIds.replace("]", "");
        // All selected ids go in one request as a comma-separated string.
        ApiClient.getInstance().collectResource(String.valueOf(6), gameIds, false, activity, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanGameStars jBeanGameStars) {
                ToastUtil.show(activity, jBeanGameStars.getMsg());
                adapter.setShowCheckBox(false);
                // Reloads from page 1 so removed entries drop out.
                onRefresh();
                // Leaving edit mode is posted 100 ms later, so it runs on the UI thread after the
                // refresh has started.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MyStarsActivity) activity).setEditMode(false);
                    }
                }, 100);
            }
        });
    }

    public final void deleteGame(final int position) {
        // getId returns an int here, converted to a string for the request.
        int gameId = adapter.getItem(position).getId();
        ApiClient.getInstance().collectResource(String.valueOf(6), String.valueOf(gameId), false, activity, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanGameStars jBeanGameStars) {
                ToastUtil.show(activity, jBeanGameStars.getMsg());
                // Removes the row at the position captured when delete was tapped.
                adapter.getItems().remove(position);
                adapter.notifyItemRemoved(position);
                // Later rows shift up and are rebound; e.g. removing position 1 of 4 leaves 3
                // items and notifies 2 rows from 1. Removing the last row skips this.
                if (position != adapter.getItems().size()) {
                    adapter.notifyItemRangeChanged(position, adapter.getItems().size() - position);
                }
                recyclerView.closeMenu();

                // When the list becomes empty it is fetched again from page 1.
                if (adapter.getItems().size() == 0) {
                    onRefresh();
                }
            }
        });
    }
}
