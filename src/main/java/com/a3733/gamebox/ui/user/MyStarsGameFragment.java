/*
 * Lists the user's collected games page by page from ApiClient.getCollectedGames and removes them
 * through collectResource, either one row at a time from its delete action or in bulk from
 * checkboxes. Paging lives in the inherited page field: onRefresh sets it to 1, and each
 * successful load replaces or appends adapter items and then increments it. Edit mode belongs to
 * MyStarsActivity. Each time this fragment is shown it reads that mode, registers a listener for
 * later changes, and sets the checkboxes, delete bar, row swiping and pull-to-refresh to match.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.adapter.MyStarsGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.JBeanGameStars;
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

public class MyStarsGameFragment extends BaseRecyclerFragment {

    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.itemEdt)
    RelativeLayout itemEdt;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;

    public MyStarsGameAdapter adapter;
    /**
     * True when the adapter held at least one item after the latest successful load; the delete
     * bar is visible only when this and edit mode are both true.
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

        // The adapter must exist before bindListeners runs, since that method registers listeners
        // on it and would otherwise dereference null.
        adapter = new MyStarsGameAdapter(activity);
        recyclerView.setAdapter(adapter);

        bindListeners();
    }

    @Override
    public void onRefresh() {
        // Reset before the request, so once page 1 arrives and replaces the list the counter moves
        // on to 2.
        page = 1;
        loadGames(1);
    }

    @Override
    public void onLoadMore() {
        loadGames(page);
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
            // For example, edit mode on with an empty list still hides the bar: !hasItems makes
            // the condition true, which gives GONE.
            itemEdt.setVisibility(!hasItems || !editMode ? View.GONE : View.VISIBLE);
            // Row swipe menus and pull-to-refresh are off while editing and come back when editing
            // ends.
            recyclerView.setIsSlide(!editMode);
            setRefreshEnable(!editMode);
            ((MyStarsActivity) activity).setOnEditListener(new MyStarsActivity.EditModeListener() {
                @Override
                public void callback(boolean isEditMode) {
                    // Select-all is cleared on every mode change, both entering and leaving edit
                    // mode.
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
        // throttleFirst passes the first click and drops any others in the next 500 ms, so a
        // double tap triggers one action.
        RxView.clicks(cbAll)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(final Object object) throws Exception {
                        // The checkbox has already toggled when the click arrives, so isChecked
                        // gives the new state to apply to every row.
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

        adapter.setOnCheckChangeListener(new MyStarsGameAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(boolean isAll) {
                // Keeps the select-all box in step when rows are checked or unchecked one by one.
                cbAll.setChecked(isAll);
            }
        });
        adapter.setOnDeleteClickListener(new MyStarsGameAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                deleteGame(position);
            }
        });
    }

    public final void loadGames(final int requestPage) {
        ApiClient.getInstance().getCollectedGames(String.valueOf(3), requestPage, activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onError(int errCode, String msg) {
                recyclerView.onNg(errCode, msg);
            }

            @Override
            public void onSuccess(JBeanGameList jBean) {
                List<BeanGame> list = jBean.getData().getList();
                // A page-1 response replaces the adapter's items; any later page is appended.
                adapter.addItems(list, requestPage == 1);
                // Example: refresh loads page 1 and page becomes 2, so the next onLoadMore
                // requests 2 and leaves page at 3.
                MyStarsGameFragment.this.page++;
                recyclerView.onOk(list.size() > 0, jBean.getMsg());
                // Judged on the whole adapter list, not this page, so an empty later page leaves
                // hasItems true.
                if (adapter.getItems().size() > 0) {
                    hasItems = true;
                } else {
                    hasItems = false;
                }
                editMode = ((MyStarsActivity) activity).isEditMode();
                // Recomputed here because a load can change hasItems while edit mode stays on.
                itemEdt.setVisibility(!hasItems || !editMode ? View.GONE : View.VISIBLE);
            }
        });
    }

    public final void deleteSelectedGames() {
        // With nothing selected no request is sent; only a hint is shown.
        if (adapter.getSelectGameIds().size() == 0) {
            ToastUtil.show(activity, getString(R.string.please_select_the_game_to_delete));
            return;
        }

        // "[1, 2, 3]" -> "1, 2, 3"
        String gameIds = adapter.getSelectGameIds().toString();
        gameIds = gameIds.replace("[", "");
        gameIds = gameIds.replace("]", "");
        // All selected ids travel in a single request as one comma-separated string.
        ApiClient.getInstance().collectResource(String.valueOf(3), gameIds, false, activity, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanGameStars jBeanGameStars) {
                ToastUtil.show(activity, jBeanGameStars.getMsg());
                adapter.setShowCheckBox(false);
                // Reloads from page 1, so the removed games drop out and paging starts over.
                onRefresh();
                // Leaving edit mode is posted 100 ms later on the recycler view, so it runs on the
                // UI thread after the refresh has started.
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
        // The item is captured before the request; onSuccess looks up its current index, since the
        // list may have changed meanwhile.
        final BeanGame game = adapter.getItem(position);
        String gameId = game.getId();
        ApiClient.getInstance().collectResource(String.valueOf(3), gameId, false, activity, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onError(int errCode, String msg) {
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanGameStars jBeanGameStars) {
                ToastUtil.show(activity, jBeanGameStars.getMsg());
                int index = adapter.getItems().indexOf(game);
                // A game no longer in the list gives -1 from indexOf, and then nothing is removed
                // or notified.
                if (index >= 0) {
                    adapter.getItems().remove(index);
                    adapter.notifyItemRemoved(index);
                    // Rows after the removed one shift up and are rebound; e.g. removing index 2
                    // of 5 leaves 4 items and notifies 2 rows from index 2. Removing the last row
                    // needs no range update.
                    if (index != adapter.getItems().size()) {
                        adapter.notifyItemRangeChanged(index, adapter.getItems().size() - index);
                    }
                }
                recyclerView.closeMenu();

                // When the last row goes, the list is fetched again from page 1.
                if (adapter.getItems().size() == 0) {
                    onRefresh();
                }
            }
        });
    }
}
