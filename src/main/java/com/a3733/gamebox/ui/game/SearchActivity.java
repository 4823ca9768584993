/*
 * Runs a search screen where typing fetches up to 15 title suggestions, and submitting posts a
 * search mode on RxBus for the tabbed result fragments and records the keyword in local history.
 * Text changes flow through a TextWatcher into loadQuickSearch, while the keyboard action, tag
 * clicks, size picks and searchKeyword all end in performSearch. The loading, searched and
 * ignoringTextChange flags are shared between these paths so that stale suggestions never cover a
 * finished search. The type, order and sizeId fields hold the current tab code, sort order and
 * size filter, and getOrder and getSizeId expose the last two.
 */
package com.a3733.gamebox.ui.game;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.adapter.QuickSearchAdapter;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateSimple;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.a3733.gamebox.widget.SearchTagLayout;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import api.ApiCallback;
import api.ApiClient;

import app.common.SearchHintHelper;
import app.common.TextHighlighter;
import app.service.DaoManager;
import app.service.UserManager2;

import util.ActivityNavigator;
import util.ClickBatcher;
import util.KeyboardUtil;
import util.Logger;

import java.util.List;

import bus.RxBus;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseTabActivity {

    /**
     * Values accepted by showPanel: SHOW_TAG shows the tag layout and makes the result layout
     * invisible, while SHOW_RESULT shows the result layout.
     */
    public static final int SHOW_RESULT = 103;
    public static final int SHOW_TAG = 104;

    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.btnDeleteSearch)
    ImageView btnDeleteSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnOrder)
    TextView btnOrder;
    @BindView(R.id.btnSize)
    TextView btnSize;
    @BindView(R.id.layoutQuickSearch)
    View layoutQuickSearch;
    @BindView(R.id.rvResult)
    RecyclerView rvResult;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.layoutResult)
    View layoutResult;
    @BindView(R.id.searchTagLayout)
    SearchTagLayout searchTagLayout;
    @BindView(R.id.sizeFilter)
    GameSizeFilterLayout sizeFilter;

    @BindView(R.id.tvSearchTip)
    TextView tvSearchTip;

    /**
     * Null when the DAO lookup in initData fails to set it, in which case updateSearchHistory
     * skips writing.
     */
    public LBeanSearchHistoryDao searchHistoryDao;
    public QuickSearchAdapter adapter;
    /**
     * True while a suggestion request is in flight, so loadQuickSearch never runs two requests at
     * once.
     */
    public boolean loading;
    /**
     * Set by performSearch and cleared on the next real text edit; while true, suggestion requests
     * are not started and late replies are hidden.
     */
    public boolean searched;
    /**
     * Raised by setKeywordText around its setText call so the watcher does not treat a
     * programmatic fill as typing.
     */
    public boolean ignoringTextChange;
    public SearchResultFragment videoFragment;

    public String sizeId;
    /**
     * Sort order sent with searches; the order button toggles it between 2 (newest) and 1
     * (default).
     */
    public int order = 2;
    /**
     * Tab code from the intent, then rewritten by onPageSelected to "1", "101", "301" or "201" for
     * the selected page.
     */
    public String type;
    public BeanGameCate searchTag;

    public static void start(Activity activity, View v) {
        start(activity, v, null);
    }

    /**
     * The type extra is only added when non-empty. The scene transition runs only on API 23 and
     * above with a non-null view, and its name must match the "shared_element" name that onCreate
     * gives etSearch.
     */
    public static void start(Activity activity, View v, String type) {
        Intent intent = new Intent(activity, SearchActivity.class);
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("type", type);
        }

        if (v != null && Build.VERSION.SDK_INT >= 23) {
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    v, "shared_element");
            ContextCompat.startActivity(activity, intent, compat.toBundle());
        } else {
            activity.startActivity(intent);
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void finish() {
        // Hides the soft keyboard before the window closes so it does not stay up over the
        // previous screen.
        KeyboardUtil.hideKeyboard(activity, etSearch);
        super.finish();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final Transition.TransitionListener createSharedElementListener() {
        return new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // Shows the keyboard only once the shared-element animation ends, so it does not
                // open while the field is still moving.
                KeyboardUtil.showKeyboard(activity, etSearch);
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        };
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        // The DAO must exist before any search, because updateSearchHistory reads it.
        searchHistoryDao = DaoManager.getInstance().getDaoSession().getLBeanSearchHistoryDao();
    }

    public int getOrder() {
        return order;
    }

    public String getSizeId() {
        return sizeId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setTransitionName(etSearch, "shared_element");
        }

        ActivityNavigator.setStatusBarLightMode(activity, true);

        // initTabs must run before showPanel(SHOW_TAG), since showPanel calls
        // videoFragment.setVideoPause and videoFragment is created in initTabs.
        initSearchView();
        initTabs();
        requestSizeCategories();
        showPanel(SHOW_TAG);

        adapter = new QuickSearchAdapter(this);
        rvResult.setAdapter(adapter);

        // On API 23 and above, the keyboard waits for the enter transition listener. Below that,
        // no shared transition is set, so the keyboard opens right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Transition transition = new ChangeBounds();
            transition.addListener(createSharedElementListener());
            getWindow().setSharedElementEnterTransition(transition);
        } else {
            KeyboardUtil.showKeyboard(activity, etSearch);
        }

        ClickBatcher.of(btnCancel, ivQrCode, tvSearchTip, btnOrder, btnSize, btnDeleteSearch)
                .setInterval(500)
                .setListener(view -> {
                    // Any click on these buttons first closes an open size filter.
                    if (sizeFilter.isShown()) {
                        sizeFilter.hide();
                    }

                    switch (view.getId()) {
                        case R.id.btnCancel:
                            finish();
                            break;
                        case R.id.ivQrCode:
                            QRCodeActivity.start(activity);
                            break;
                        case R.id.tvSearchTip:
                            // The tip is only visible when setSearchTag got a tag with an id, but
                            // the tag can still be null here, so the click is ignored in that
                            // case.
                            if (searchTag == null) return;
                            BtnBtGameListActivity.start(
                                    activity, "0", searchTag.getTitle(), searchTag);
                            break;
                        case R.id.btnOrder: {
                            // Toggles the selected state. Becoming selected gives order 2 with the
                            // "newest" label, and becoming unselected gives order 1 with the
                            // default label.
                            boolean selected = !btnOrder.isSelected();
                            order = selected ? 2 : 1;
                            btnOrder.setSelected(selected);
                            btnOrder.setText(getString(selected ? R.string.newest : R.string.default_str));
                            break;
                        }
                        case R.id.btnSize:
                            if (!sizeFilter.isShown()) {
                                sizeFilter.show();
                            }
                            break;
                        case R.id.btnDeleteSearch:
                            // Clearing the text goes through the watcher, which empties the
                            // suggestions and switches back to the tag panel.
                            etSearch.setText("");
                            break;
                    }
                });

        sizeFilter.setOnSizeSelectedListener(new GameSizeFilterLayout.OnSizeSelectedListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }

            @Override
            public void onItemSelected(BeanIdTitle item) {
                // A picked size replaces the filter and starts a fresh search in mode "1".
                sizeId = item.getId();
                btnSize.setText(item.getTitle());
                layoutQuickSearch.setVisibility(View.GONE);
                performSearch("1");
            }
        });
    }


    @Override
    public void onDestroy() {
        // Releases the tag layout and the shared media player before the base class tears down the
        // views.
        searchTagLayout.release();
        JCMediaManager.instance().releaseMediaPlayer();
        super.onDestroy();
    }

    public final void initTabs() {
        // Always created so that showPanel can pause it, but it only becomes a tab when the user
        // is logged in, which shifts the later tabs by one.
        videoFragment = SearchResultFragment.newInstance("301");
        pagerAdapter.addItem(SearchResultFragment.newInstance("1"), getString(R.string.tab_game));
        pagerAdapter.addItem(SearchResultFragment.newInstance("101"), getString(R.string.tab_gift));
        if (UserManager2.getInstance().isLoggedIn())
            pagerAdapter.addItem(videoFragment, getString(R.string.tab_video));
        pagerAdapter.addItem(SearchResultFragment.newInstance("201"), getString(R.string.strategy));

        setupTabs();

        // A limit of 3 keeps every page of the four-tab layout alive, so switching tabs keeps
        // their results.
        viewPager.setOffscreenPageLimit(3);

        // The page indexes follow the tab order added above. Logged in, the order is 0 "1", 1
        // "101", 2 "301", 3 "201"; logged out it is 0 "1", 1 "101", 2 "201". Unknown codes fall
        // back to page 0.
        if (!isEmpty(type)) {
            if (UserManager2.getInstance().isLoggedIn()) {
                switch (type) {
                    case "101":
                        viewPager.setCurrentItem(1);
                        break;
                    case "301":
                        viewPager.setCurrentItem(2);
                        break;
                    case "201":
                        viewPager.setCurrentItem(3);
                        break;
                    default:
                        viewPager.setCurrentItem(0);
                        break;
                }
            } else {
                switch (type) {
                    case "101":
                        viewPager.setCurrentItem(1);
                        break;
                    case "201":
                        viewPager.setCurrentItem(2);
                        break;
                    default:
                        viewPager.setCurrentItem(0);
                        break;
                }
            }


        }

        // This listener is registered after the initial setCurrentItem, so the starting page does
        // not rewrite type or change button visibility.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                KeyboardUtil.hideKeyboard(activity, etSearch);
                // Maps the page back to a tab code using the same login-dependent order as the
                // setup switch. For example, page 2 gives "301" when logged in and "201" when
                // logged out.
                if (UserManager2.getInstance().isLoggedIn()) {
                    switch (position) {
                        case 1:
                            type = "101";
                            break;
                        case 2:
                            type = "301";
                            break;
                        case 3:
                            type = "201";
                            break;
                        default:
                            type = "1";
                            break;
                    }
                } else {
                    switch (position) {
                        case 1:
                            type = "101";
                            break;
                        case 2:
                            type = "201";
                            break;
                        default:
                            type = "1";
                            break;
                    }
                }
                updateTabScale(position);
                if (sizeFilter.isShown()) {
                    sizeFilter.hide();
                }

                // 设置按钮是否显示
                btnOrder.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
                btnSize.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Scales the first tab on start, whatever page setCurrentItem chose above.
        updateTabScale(0);
    }

    /**
     * Enlarges the tab at position to 1.2x and resets every other tab to 1x. Tabs that are missing
     * are skipped, and the method does nothing without a tabLayout.
     */
    public final void updateTabScale(int position) {
        if (tabLayout == null) {
            return;
        }
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab currTab = tabLayout.getTabAt(i);
            if (currTab == null) {
                continue;
            }
            View tabView = currTab.view;
            tabView.setScaleX(position == i ? 1.2f : 1f);
            tabView.setScaleY(position == i ? 1.2f : 1f);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, the first back press restores portrait, clears the translucent navigation
        // flag and removes the fullscreen player view. It only returns early when that view
        // existed.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup contentView = findViewById(Window.ID_ANDROID_CONTENT);
            // id of the fullscreen video player view
            View fullscreenView = findViewById(JCVideoPlayer.FULLSCREEN_ID);
            if (fullscreenView != null) {
                contentView.removeView(fullscreenView);
                JCVideoPlayer.backPress();
                return;
            }
        }

        // The remaining back steps go in order: close the size filter, then clear the query to
        // leave the results, and only then leave the screen.
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        } else if (layoutResult.isShown()) {
            btnDeleteSearch.performClick();
        } else {
            super.onBackPressed();
        }
    }

    public final TextWatcher createTextWatcher() {
        return new TextWatcher() {
            public final Handler handler = new Handler();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // The clear button follows the raw text, so a field holding only spaces still
                // shows it.
                btnDeleteSearch.setVisibility(text.length() != 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Programmatic fills from setKeywordText stop here, so they neither reset searched
                // nor request suggestions.
                if (ignoringTextChange)
                    return;
                String key = s.toString().trim();
                // Text that trims to empty drops the old suggestions and brings back the tag
                // panel.
                if (isEmpty(key)) {
                    adapter.setItems(null);
                    layoutQuickSearch.setVisibility(View.GONE);
                    showPanel(SHOW_TAG);
                    return;
                }

                // Any real edit cancels the finished-search state, so new suggestions can appear.
                searched = false;
                loadQuickSearch(key);
            }
        };
    }

    // panel = SHOW_RESULT or SHOW_TAG
    public final void showPanel(int panel) {
        // The first tag listener reports the hot word through clickHotWord and hands the keyword
        // to MainActivity. The second fills the field quietly and searches in mode "3".
        if (panel == SHOW_TAG) {
            searchTagLayout.show(activity,
                    new TagGroup.OnTagClickListener() {
                        @Override
                        public void onTagClick(View v, String tag) {
                            ApiClient.getInstance().clickHotWord(tag, activity, null);
                            goToMainWithKeyword(tag);
                        }
                    },
                    new TagGroup.OnTagClickListener() {
                        @Override
                        public void onTagClick(View v, String tag) {
                            setKeywordText(tag, -1);
                            performSearch("3");
                        }
                    });
            videoFragment.setVideoPause();
        } else {
            searchTagLayout.setVisibility(View.GONE);
        }

        // The result layout becomes INVISIBLE rather than GONE, so it keeps its space while the
        // tag layout shows.
        layoutResult.setVisibility(panel == SHOW_RESULT ? View.VISIBLE : View.INVISIBLE);
    }

    public final void goToMainWithKeyword(String key) {
        // Waits 100 ms on the main looper before starting MainActivity and posting a classify
        // message, then a code 10002 message carrying the keyword.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.start(activity, null);
                RxBus.getInstance().post(new RxBusClassifyMessage());
                RxBus.getInstance().post(new RxBusBaseMessage(10002, key));
            }
        }, 100);
    }

    public final void setKeywordText(String key, int selection) {
        ignoringTextChange = true;
        etSearch.setText(key);
        // Puts the cursor at the end of the text as read back from the field, not at the selection
        // argument.
        int length = getInputText(etSearch).length();
        etSearch.setSelection(length);
        ignoringTextChange = false;
    }

    public final void performSearch(String mode) {
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        }

        // An empty field falls back to the current hint, which becomes the keyword and the field
        // text.
        String key = getInputText(etSearch);
        if (isEmpty(key)) {
            key = etSearch.getHint().toString();
            // This setText is not guarded by ignoringTextChange, so the watcher may start a
            // suggestion request here; searched is raised after it, so that reply gets hidden.
            etSearch.setText(etSearch.getHint());
        }
        searched = true;
        layoutQuickSearch.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(activity, etSearch);
        // Each submitted keyword is stored with the current time in milliseconds.
        updateSearchHistory(key);
        showPanel(SHOW_RESULT);
        // The message carries the mode argument ("1" for normal searches, "3" for tag searches),
        // not the keyword.
        RxBus.getInstance().postSticky(new SearchKeywordMessage(mode));

        // Moves to the next hint after each search and only replaces the hint when the helper
        // returns one.
        SearchHintHelper.nextHint();
        String hint = SearchHintHelper.getHint(activity);
        if (!TextUtils.isEmpty(hint)) {
            etSearch.setHint(hint);
        }
    }

    public void updateSearchHistory(String key) {
        if (searchHistoryDao == null) {
            return;
        }
        searchHistoryDao.insertOrReplace(new LBeanSearchHistory(null, key, System.currentTimeMillis()));
    }

    public void setSearchTag(BeanGameCate item) {
        searchTag = item;
        // A null tag or one without an id hides the tip. Otherwise the formatted tip highlights
        // the tag title in the orange color resource.
        if (item == null || isEmpty(item.getId())) {
            tvSearchTip.setVisibility(View.GONE);
        } else {
            tvSearchTip.setVisibility(View.VISIBLE);
            String key = item.getTitle();
            String text = String.format(getString(R.string.view_games_with_tag), key);
            TextHighlighter.highlight(tvSearchTip, text, key, R.color.color_ff9000);
        }
    }

    public final void initSearchView() {
        // Matches the clear button to any text already in the field, because the watcher only
        // reacts to later changes.
        btnDeleteSearch.setVisibility(isEmpty(getInputText(etSearch)) ? View.GONE : View.VISIBLE);
        etSearch.addTextChangedListener(createTextWatcher());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Logger.debug(tag, "actionId=" + actionId + ", event=" + event);
                layoutQuickSearch.setVisibility(View.GONE);
                // Both handled actions return true to consume the event; any other action returns
                // false and is left to the framework.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        performSearch("1");
                        return true;
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        // Hardware Enter arrives as an unspecified action. A soft keyboard may
                        // send the same action with no event, which is treated as Enter.
                        if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                            performSearch("1");
                        }
                        return true;
                }
                return false;
            }
        });

        String hint = SearchHintHelper.getHint(activity);
        if (!TextUtils.isEmpty(hint)) {
            etSearch.setHint(hint);
        }
    }

    public final void requestSizeCategories() {
        ApiClient.getInstance().getGameCateSimple("0", activity, new ApiCallback<JBeanGameCateSimple>() {
            @Override
            public void onSuccess(JBeanGameCateSimple result) {
                // The first size entry becomes the default sizeId. The size button is shown only
                // when the list is non-empty, and errors leave the button and filter unchanged.
                List<BeanIdTitle> sizeCate = result.getData().getSizeCate();
                if (sizeCate != null && !sizeCate.isEmpty()) {
                    sizeId = sizeCate.get(0).getId();
                    btnSize.setVisibility(View.VISIBLE);
                    sizeFilter.setSizeList(sizeCate);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public final void loadQuickSearch(final String keyword) {
        // Skips the call while a request is pending or after a full search; the pending request
        // catches up with the text later.
        if (loading || searched)
            return;
        loading = true;
        layoutQuickSearch.setVisibility(View.VISIBLE);
        emptyLayout.startLoading(true);
        ApiClient.getInstance().getTitleHints(keyword, 1, 15, true, activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList result) {
                // Ignores replies that arrive after the activity starts finishing.
                if (isFinishing())
                    return;
                emptyLayout.onOk();
                loading = false;
                // A search submitted meanwhile, or a field cleared meanwhile, hides the
                // suggestions instead of showing stale ones.
                if (searched ||
                        isEmpty(getInputText(etSearch))) {
                    layoutQuickSearch.setVisibility(View.GONE);
                    return;
                }

                layoutQuickSearch.setVisibility(View.VISIBLE);
                adapter.setItems(result.getData().getList());

                String currKeyword = getInputText(etSearch);
                // Typing during the request is caught up here. For example, a reply for "ab" when
                // the field reads "abc" triggers a new request for "abc", which can now run
                // because loading was cleared.
                if (!isEmpty(currKeyword) && !keyword.equals(currKeyword)) {
                    loadQuickSearch(currKeyword);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isFinishing())
                    return;
                emptyLayout.onOk();
                // Clears loading on failure too, otherwise later text changes could never request
                // suggestions again.
                loading = false;
                if (layoutQuickSearch != null) {
                    layoutQuickSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Public entry that fills the field without triggering suggestions and runs a mode "1" search;
     * empty or null keywords are ignored.
     */
    public void searchKeyword(String keyword) {
        if (isEmpty(keyword)) {
            return;
        }

        setKeywordText(keyword, keyword.length());
        layoutQuickSearch.setVisibility(View.GONE);
        performSearch("1");
    }

    /**
     * Event posted by performSearch, holding the mode string that performSearch was given.
     */
    public static class SearchKeywordMessage {

        public final String query;

        public SearchKeywordMessage(String query) {
            this.query = query;
        }

        public String getQuery() {
            return query;
        }
    }
}
