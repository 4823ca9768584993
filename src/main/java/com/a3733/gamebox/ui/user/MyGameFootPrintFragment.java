/*
 * Shows a paged list of games fetched through getGameRecords and lets the user delete games,
 * either one at a time by swiping a row or several at once by ticking them in edit mode. Pages
 * arrive through loadPage, which calls requestPage and fills the adapter; both delete paths call
 * requestDelete and then either patch the adapter in place or reload from page 1. Edit mode
 * belongs to the host MyGameTabActivity: the fragment reads it when shown and after each load, and
 * registers an OnEditListener so it can react when the mode is toggled. The host must be a
 * MyGameTabActivity, because it is cast to that type without a check.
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

import api.ApiCallback;
import api.ApiClient;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ToastUtil;

public class MyGameFootPrintFragment extends BaseRecyclerFragment {

    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.itemEdt)
    RelativeLayout itemEdt;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;

    /**
     * Created in initView. bindListeners and every request callback use it, so none of them may
     * run before initView.
     */
    public MyStarsGameAdapter adapter;

    // 是否有数据
    public boolean hasItems;
    // 是否是编辑模式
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

        adapter = new MyStarsGameAdapter(activity);
        recyclerView.setAdapter(adapter);

        // This must come after the adapter is created, because bindListeners registers listeners
        // on the adapter.
        bindListeners();
    }

    public final void bindListeners() {
        // throttleFirst keeps only the first click in each 500 ms window, so rapid taps neither
        // flip select-all repeatedly nor send the delete request twice.
        RxView.clicks(cbAll)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // By the time the click listener runs, the CheckBox has already toggled
                        // itself, so its new state is pushed to every row.
                        adapter.setCheckAll(cbAll.isChecked());
                    }
                });

        RxView.clicks(btnDelete)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        deleteSelectedGames(); // 删除选中的游戏
                    }
                });


        // The adapter reports whether all rows are now ticked, so the select-all box follows
        // manual selection. setChecked is not a click, so this does not re-enter the click handler
        // above.
        adapter.setOnCheckChangeListener(new MyStarsGameAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(boolean isCheckAll) {
                cbAll.setChecked(isCheckAll);
            }
        });

        adapter.setOnDeleteClickListener(new MyStarsGameAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View v, int position) {
                deleteItem(position); // 删除左滑的游戏
            }
        });

    }

    @Override
    public void onLoadMore() {
        // page already points at the next page, because loadPage increments it after each
        // successful load.
        loadPage(page);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes loadPage pass true as the adapter's first-page argument.
        page = 1;
        loadPage(page);
    }

    @Override
    public void onShownChanged(boolean shown, boolean isInit) {
        super.onShownChanged(shown, isInit);
        if (shown) {
            MyGameTabActivity activity = (MyGameTabActivity) MyGameFootPrintFragment.this.activity;
            // The fragment re-syncs with the activity's mode every time this page becomes visible.
            editMode = activity.isEditMode();
            if (!editMode)
                cbAll.setChecked(false);

            adapter.setShowCheckBox(editMode);

            // The edit bar shows only when the list has items and edit mode is on; an empty list
            // in edit mode keeps it hidden.
            itemEdt.setVisibility(hasItems && editMode ? View.VISIBLE : View.GONE);

            // While editing, swipe menus and pull-to-refresh are both disabled, which leaves the
            // checkbox path as the only way to delete.
            recyclerView.setIsSlide(!editMode);
            setRefreshEnable(!editMode);

            // The activity holds a single listener, so this replaces any earlier one; it is
            // registered again each time the page is shown.
            activity.setOnEditListener(new MyGameTabActivity.OnEditListener() {
                @Override
                public void callback(boolean isEditMode) {
                    cbAll.setChecked(false);
                    adapter.setShowCheckBox(isEditMode);

                    itemEdt.setVisibility(hasItems && isEditMode ? View.VISIBLE : View.GONE);

                    recyclerView.setIsSlide(!isEditMode);
                    setRefreshEnable(!isEditMode);
                }
            });
        }

    }

    // 删除选中的游戏
    public final void deleteSelectedGames() {
        // With nothing ticked, a toast is shown and no request is sent.
        if (adapter.getSelectGameIds().size() == 0) {
            ToastUtil.show(activity, getString(R.string.please_select_the_game_to_delete));
            return;
        }

        String ids = adapter.getSelectGameIds().toString();

        // The brackets are stripped from the collection's string form, so selected ids printing as
        // [12, 34] become "12, 34" for the request.
        String gids = ids.replace("[", "").replace("]", "");
        requestDelete(gids, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanGameStars jBeanFavoriteGame) {
                ToastUtil.show(activity, jBeanFavoriteGame.getMsg());
                // After a successful delete the checkboxes are hidden and the list reloads from
                // page 1.
                adapter.setShowCheckBox(false);
                onRefresh();
                // After 100 ms the activity leaves edit mode. That updates its toolbar title and
                // calls the OnEditListener, which hides the edit bar and turns swipe and refresh
                // back on.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MyGameTabActivity) activity).setEditMode(false);
                    }
                }, 100);
            }
        });

    }

    // 删除左滑的游戏
    public final void deleteItem(final int position) {
        // The same position is used again when the request returns, to remove that index from the
        // adapter.
        BeanGame beanGame = adapter.getItem(position);
        String id = beanGame.getId();

        requestDelete(id, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanGameStars jBeanGameStars) {
                ToastUtil.show(activity, jBeanGameStars.getMsg());
                // Example: with 5 items, removing position 2 leaves 4 items. The rows at 2 and 3
                // then get a range change so they rebind at their new positions; removing the last
                // row needs no range change.
                adapter.getItems().remove(position);
                adapter.notifyItemRemoved(position);

                if (position != adapter.getItems().size()) {
                    adapter.notifyItemRangeChanged(position, adapter.getItems().size() - position);
                }

                recyclerView.closeMenu();
                // When the last item is removed, the list reloads from page 1 rather than staying
                // empty.
                if (adapter.getItems().size() == 0) {
                    onRefresh();
                }
            }
        });

    }

    public final void loadPage(final int page) {
        requestPage(page, new ApiCallback<JBeanGameList>() {
            @Override
            public void onError(int code, String msg) {
                // A failed load goes to the list widget's error handling, and page is not
                // advanced.
                recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(JBeanGameList jBeanFavoriteGame) {
                List<BeanGame> gameList = jBeanFavoriteGame.getData().getList();
                // Whether this was page 1 is passed as the adapter's second argument.
                adapter.addItems(gameList, page == 1);
                MyGameFootPrintFragment.this.page++;

                // onOk receives whether this page returned any games, along with the server's
                // message.
                recyclerView.onOk(gameList.size() > 0, jBeanFavoriteGame.getMsg());

                // hasItems reflects every loaded item, not just this page, because the edit bar
                // depends on the whole list.
                if (adapter.getItems().size() > 0) {
                    hasItems = true;
                } else {
                    hasItems = false;
                }

                // Edit mode is re-read after every load, so the edit bar matches the current mode
                // once the item count changes.
                editMode = ((MyGameTabActivity) activity).isEditMode();
                itemEdt.setVisibility(hasItems && editMode ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Removes the given games (comma-separated ids) from this list on the server. */
    protected void requestDelete(String gids, ApiCallback<JBeanGameStars> callback) {
        ApiClient.getInstance().deleteGameRecords(gids, activity, callback);
    }

    /** Loads one page of this list. */
    protected void requestPage(int page, ApiCallback<JBeanGameList> callback) {
        ApiClient.getInstance().getGameRecords(page, activity, callback);
    }
}
