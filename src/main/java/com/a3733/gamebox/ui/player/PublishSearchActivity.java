/*
 * Hosts a search box above a one-tab result pager and drives two flows from it. Typing asks the
 * server for title hints and shows them through QuickSearchAdapter. Submitting, by the IME search
 * action, Enter or searchKeyword, hides the hints and posts a SearchEvent on RxBus.
 * PublishSearchResultFragment receives that event and reloads, reading the query straight from
 * etSearch. Three flags coordinate the flows: searching stops overlapping hint requests, submitted
 * drops hint results once a search is submitted, and ignoreTextChange lets text set from code skip
 * the text watcher's afterTextChanged step.
 */
package com.a3733.gamebox.ui.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.adapter.QuickSearchAdapter;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import bus.RxBus;

import util.ClickBatcher;
import util.KeyboardUtil;
import util.Logger;

public class PublishSearchActivity extends BaseTabActivity {

    /**
     * Intent extra key for the draft flag, which is passed on to both the hint adapter and the
     * result fragment.
     */
    public static String HAS_DRAFT = "isHasDraft";
    /**
     * Values for setResultVisibility: only SHOW_RESULT makes layoutResult visible, and any other
     * value, this one included, makes it INVISIBLE.
     */
    public static final int SHOW_TAG = 104;
    public static final int SHOW_RESULT = 103;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.layoutResult)
    View layoutResult;
    @BindView(R.id.layoutQuickSearch)
    View layoutQuickSearch;
    @BindView(R.id.rvResult)
    RecyclerView rvResult;
    @BindView(R.id.btnDeleteSearch)
    ImageView btnDeleteSearch;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;

    /**
     * Holds the title hints from getTitleHints, not the submitted results, which the fragment's
     * own adapter shows.
     */
    private QuickSearchAdapter resultAdapter;
    /**
     * True while a hint request is in flight; cleared in both callbacks.
     */
    private boolean searching;
    /**
     * Read from the "type" extra (null if absent) and set to "1" whenever page 0 is selected.
     */
    private String searchType;
    private boolean hasDraft;


    public static void start(Activity activity) {
        // Starts the screen with the draft flag off.
        start(activity,false);
    }

    public static void start(Activity activity, boolean hasDraft) {
        Intent intent = new Intent(activity, PublishSearchActivity.class);
        intent.putExtra(HAS_DRAFT, hasDraft);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_publish_search;
    }

    @Override
    public void readIntentExtras() {
        searchType = getIntent().getStringExtra("type");
        hasDraft = getIntent().getBooleanExtra(HAS_DRAFT, false);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Blanks the title before the base toolbar setup runs.
        toolbar.setTitle("");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindSearchInput();
        setupTabs();
        // The screen opens with the result layout hidden until a search is submitted.
        setResultVisibility(SHOW_TAG);
        resultAdapter = new QuickSearchAdapter(this,hasDraft);
        rvResult.setAdapter(resultAdapter);
        // 设置监听
        ClickBatcher.with(ivQrCode, btnDeleteSearch).throttle(500L).listen(new ClickBatcher.OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                int id = v.getId();
                if (id == R.id.ivQrCode) {
                    QRCodeActivity.start(activity);
                } else if (id == R.id.btnDeleteSearch) {
                    etSearch.setText("");
                }
            }
        });

        KeyboardUtil.showKeyboard(activity, etSearch);
    }

    private void bindSearchInput() {
        String input = getInputText(etSearch);
        // Sets the delete button from any text already present, because the watcher only reacts to
        // later edits.
        btnDeleteSearch.setVisibility(isEmpty(input) ? View.GONE : View.VISIBLE);
        etSearch.addTextChangedListener(createTextWatcher());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            Logger.debug(tag, "actionId=" + actionId + ", event=" + event);
            // Hints are hidden on every editor action, including ones that are not handled below.
            layoutQuickSearch.setVisibility(View.GONE);
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    submitSearch("1");
                    return true;

                case EditorInfo.IME_ACTION_UNSPECIFIED:
                    // Enter arrives as IME_ACTION_UNSPECIFIED with a key event; the action is
                    // consumed even when the event is not Enter.
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        submitSearch("1");
                    }
                    return true;
            }
            return false;
        });
    }

    /**
     * Set by submitSearch and cleared only when the user edits the text to something non-empty, so
     * hints stay hidden after a submit.
     */
    private boolean submitted;

    /**
     * Does nothing for empty input; otherwise it shows the results and posts an event carrying the
     * given argument, not the typed text.
     */
    private void submitSearch(String searchType) {
        String query = getInputText(etSearch);
        if (isEmpty(query)) return;
        submitted = true;
        layoutQuickSearch.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(activity, etSearch);
        setResultVisibility(SHOW_RESULT);

        RxBus.getDefault().post(new SearchEvent(searchType));
    }

    /**
     * Only one hint request runs at a time, for page 1 with up to 15 items; calls made while one
     * is running or after a submit are dropped.
     */
    private void searchWith(String query) {
        if (searching || submitted) return;
        searching = true;
        layoutQuickSearch.setVisibility(View.VISIBLE);
        emptyLayout.startLoading(true);
        // 联想搜索
        ApiClient.getInstance().getTitleHints(query, 1, 15, true,
                activity, new ApiCallback<JBeanGameList>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // Stops the callback from touching views once the activity is finishing.
                        if (isFinishing()) return;
                        emptyLayout.onOk();
                        searching = false;
                        if (layoutQuickSearch != null) {
                            layoutQuickSearch.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(JBeanGameList bean) {
                        if (isFinishing()) return;
                        emptyLayout.onOk();
                        searching = false;
                        // Results are thrown away if a search was submitted meanwhile or the box
                        // was cleared.
                        if (!submitted && !isEmpty(getInputText(etSearch))) {
                            layoutQuickSearch.setVisibility(View.VISIBLE);
                            resultAdapter.setItems(bean.getData().getList());
                            String text = getInputText(etSearch);
                            // Catches up with typing that was dropped while busy: with "ab" in
                            // flight and "abc" typed, the "ab" hints show and then "abc" is
                            // requested.
                            if (!isEmpty(text) && !query.equals(text)) {
                                searchWith(text);
                            }
                        } else {
                            layoutQuickSearch.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw length, so whitespace alone still shows the delete button.
                btnDeleteSearch.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ignoreTextChange) return;
                // Trimmed, so whitespace-only text counts as empty and returns the screen to the
                // tag view.
                String query = s.toString().trim();
                if (isEmpty(query)) {
                    resultAdapter.setItems(null);
                    layoutQuickSearch.setVisibility(View.GONE);
                    setResultVisibility(SHOW_TAG);
                } else {
                    // Any real edit re-enables hints after a submit.
                    submitted = false;
                    searchWith(query);
                }
            }
        };
    }

    /**
     * True only inside setKeywordQuietly, where it suppresses the hint lookup for text set from
     * code.
     */
    private boolean ignoreTextChange;

    public void setupTabs() {
        // One tab is added, for search type "1", and it must be added before the base setup runs.
        pagerAdapter.addItem(PublishSearchResultFragment.newInstance("1",hasDraft), getString(R.string.tab_game));

        super.setupTabs();
        viewPager.setOffscreenPageLimit(1);
        // Only type "1" selects a page, page 0; other values leave the default page.
        if (!isEmpty(searchType)) {
            switch (searchType) {
                case "1":
                    viewPager.setCurrentItem(0);
                    break;
            }
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        searchType = "1";
                        break;
                }
                scaleTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Applies the selected-tab scale at startup, since onPageSelected does not fire for the
        // first page.
        scaleTabs(0);
    }

    /**
     * The selected tab is scaled to 1.2 and every other tab to 1; it returns early when there is
     * no tab layout.
     */
    private void scaleTabs(int position) {
        if (tabLayout == null) {
            return;
        }
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = tab.view;
                float scale = position == i ? 1.2f : 1;
                tabView.setScaleX(scale);
                tabView.setScaleY(scale);
            }
        }
    }

    private void setResultVisibility(int visible) {
        layoutResult.setVisibility(visible == SHOW_RESULT ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when request 1002 returns RESULT_OK.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard before the window goes away.
        KeyboardUtil.hideKeyboard(activity, etSearch);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // While results are showing, Back clears the search through the delete button instead of
        // leaving; isShown also needs every ancestor to be visible.
        if (layoutResult.isShown()) {
            btnDeleteSearch.performClick();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The event instance is passed on RxBus; listeners react to its arrival and get the query text
     * from etSearch.
     */
    public static class SearchEvent {
        public String query;

        public SearchEvent(String query) {
            this.query = query;
        }

        public String getQuery() {
            return query;
        }
    }

    /**
     * 外部快捷搜索用
     */
    public void searchKeyword(String query) {
        if (isEmpty(query)) {
            return;
        }
        // Sets the text without a hint lookup, so submitting next does not race a hint request.
        setKeywordQuietly(query, query.length());
        // 收起联想列表
        layoutQuickSearch.setVisibility(View.GONE);
        // 提交
        submitSearch("1");
    }

    /**
     * Puts the cursor at the end of the text, then resets the flag so later user edits go through
     * the watcher again.
     */
    private void setKeywordQuietly(String query, int length) {
        ignoreTextChange = true;
        etSearch.setText(query);
        etSearch.setSelection(getInputText(etSearch).length());
        ignoreTextChange = false;
    }
}
