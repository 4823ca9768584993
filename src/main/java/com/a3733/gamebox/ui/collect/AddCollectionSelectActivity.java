/*
 * Search screen for picking games for a collection. A typed keyword triggers a paged game query;
 * results are marked with the current selection and shown in a recycler list. Adapter callbacks
 * add or drop games from `selectedGames`, which arrives from and is returned to the caller under
 * the "array" extra. Paging state lives in the base class's `page` field, which onRefresh resets
 * and each successful load advances.
 */
package com.a3733.gamebox.ui.collect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.adapter.AddCollectionSelectAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import helper.KeyboardUtils;

import app.common.ListUtils;

import util.ToastUtil;

public class AddCollectionSelectActivity extends BaseRecyclerActivity {

    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    private AddCollectionSelectAdapter adapter;
    private List<BeanGame> selectedGames;
    private String keyword;
    /**
     * Fixed class id passed as the first argument of every game query.
     */
    private final String CLASS_ID = "40";

    /**
     * The caller matches on REQUEST_CODE_ADD; REQUEST_CODE_ADD_OK is the result code that finish
     * always sets.
     */
    public static final int REQUEST_CODE_ADD = 1000;
    public static final int REQUEST_CODE_ADD_OK = 1001;

    /**
     * The context must be an Activity, because the cast is needed for startActivityForResult; any
     * other context throws ClassCastException.
     */
    public static void start(Context context, List<BeanGame> selectedGames) {
        Intent intent = new Intent(context, AddCollectionSelectActivity.class);
        intent.putExtra("array", (Serializable) selectedGames);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_ADD);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_collection_select;
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("array", (Serializable) selectedGames);
        setResult(REQUEST_CODE_ADD_OK, intent);
        super.finish();
    }

    @Override
    public void initData() {
        // A null extra, as sent before any selection exists, becomes an empty list, so
        // toggleSelection and markSelectedGames never see null.
        selectedGames = (List<BeanGame>) getIntent().getSerializableExtra("array");
        if (selectedGames == null)
            selectedGames = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.select_game));

        initToolbar();
        setToolbarLineViewVisibility(View.GONE);

        setupAdapter();
        initListener();

        // Nothing is loaded until a search is made; show the empty hint instead
        refreshed = true;
        emptyLayout.onOk(true, getString(R.string.add_collection_empty_text));
    }

    private void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the search box holds text.
                ivClear.setVisibility(isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The search key, Enter, or the send action all go through tvSearch's click path, so
            // the same 1000 ms throttle applies; returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                    (actionId == EditorInfo.IME_ACTION_SEND)) {
                tvSearch.performClick();
                return true;
            }
            return false;
        });

        RxView.clicks(ivClear)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        etSearch.setText("");
                    }
                });

        RxView.clicks(tvSearch)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        doSearch();
                    }
                });
    }

    private void doSearch() {
        // The keyword is kept in a field so that load-more requests reuse the last submitted
        // search rather than the text currently in the box.
        keyword = etSearch.getText().toString();
        if (isEmpty(keyword)) {
            ToastUtil.show(this, getString(R.string.toast_search_empty));
            return;
        }

        onRefresh();
    }

    @Override
    public void onRefresh() {
        emptyLayout.startLoading(true);
        // A new search always starts again at page 1, which makes the next successful load replace
        // the list instead of appending to it.
        page = 1;

        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    private void loadGames() {
        KeyboardUtils.hideSoftInput(getWindow());

        // page is advanced only in onSuccess with non-null data, so after an error the next
        // load-more asks for the same page again.
        ApiClient.getInstance().getGameIndexV1(CLASS_ID, "", "", page, keyword, activity,
                new ApiCallback<JBeanGameList>() {

                    @Override
                    public void onError(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }

                    @Override
                    public void onSuccess(final JBeanGameList jBean) {
                        if (jBean != null && jBean.getData() != null) {
                            List<BeanGame> list = markSelectedGames(jBean.getData().getList());

                            adapter.setKeyword(keyword);
                            // page == 1 clears the old items; later pages are appended, and onOk
                            // then receives whether this page held any games.
                            adapter.addItems(list, page == 1);

                            recyclerView.onOk(!ListUtils.isNullOrEmpty(list), getString(R.string.no_data));
                            page++;
                        }
                    }

                });
    }

    private List<BeanGame> markSelectedGames(List<BeanGame> list) {
        // Copies the select flag from the stored entry with the same id, so games chosen in an
        // earlier search show as selected in new results; for example, if stored ids are {7} and
        // results are 5 and 7, only game 7 takes the stored flag.
        for (BeanGame game : list) {
            for (BeanGame g : selectedGames) {
                if (game.getId().equals(g.getId())) {
                    game.setSelect(g.isSelect());
                }
            }
        }
        return list;
    }

    private void setupAdapter() {
        adapter = new AddCollectionSelectAdapter(this, new AddCollectionSelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(BeanGame game) {
                toggleSelection(game);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void toggleSelection(BeanGame game) {
        if (game == null)
            return;

        // Reads the game's current flag: when set, the game is appended; otherwise the first entry
        // with the same id is removed, and the break ends the loop right after removal so the
        // for-each never continues over a changed list.
        if (game.isSelect()) {
            selectedGames.add(game);
        } else {
            for (BeanGame beGame : selectedGames) {
                if (game.getId().equals(beGame.getId())) {
                    selectedGames.remove(beGame);
                    break;
                }
            }
        }
    }
}
