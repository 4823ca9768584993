/*
 * A keyword search screen with three states: a hot-tag and history panel, a live list of title
 * suggestions while typing, and a tabbed result pager. Typing runs through the TextWatcher into
 * loadQuickSearch, which fetches title hints unless a request is already running or a search was
 * just submitted. Submitting by the keyboard, a tag, a size choice or searchKeyword calls
 * performSearch, which saves history, switches to result mode and posts a SearchKeywordMessage on
 * RxBus. The flags searching, searchSubmitted and suppressTextWatcher coordinate the watcher with
 * these requests, and order and sizeId are exposed through getters. In onCreate, setupTabs must
 * run before switchResultMode, because tag mode pauses video on the result fragment that setupTabs
 * creates.
 */
package com.a3733.gamebox.gift.views.activity;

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

import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateSimple;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.gift.views.adapter.GiftQuickSearchAdapter;
import com.a3733.gamebox.gift.views.fragments.GiftSearchResultFragment;
import com.a3733.gamebox.gift.widget.GiftSearchTagLayout;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import api.ApiClient;
import api.ApiCallback;

import java.util.List;

import app.common.SearchHintHelper;
import app.common.TextHighlighter;

import bus.RxBus;

import util.ActivityNavigator;
import util.ClickBatcher;
import util.KeyboardUtil;
import util.Logger;

import service.UserManager;
import app.service.DaoManager;

public class GiftSearchActivity extends BaseTabActivity {

    /**
     * Mode values for switchResultMode; only SHOW_RESULT makes layoutResult visible, and SHOW_TAG
     * shows the tag panel.
     */
    public static final int SHOW_RESULT = 103;
    public static final int SHOW_TAG = 104;

    /**
     * Starts as the "type" extra, then is overwritten on each page change with the code of the
     * selected tab, using the same code-to-page table as setupTabs.
     */
    String sourceType;

    /**
     * Opens the screen with no type extra, so setupTabs leaves the pager on its first page.
     */
    public static void start(Activity activity, View v) {
        start(activity, v, null);
    }

    /**
     * The type extra is added only when non-empty. On API 23+ with a source view, a scene
     * transition is used whose name matches the one onCreate gives etSearch, so the view appears
     * to morph into the search box.
     */
    public static void start(Activity activity, View v, String type) {
        Intent intent = new Intent(activity, GiftSearchActivity.class);
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("type", type);
        }
        if (v != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, v, "shared_element");
            ContextCompat.startActivity(activity, intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnDeleteSearch)
    ImageView btnDeleteSearch;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.layoutQuickSearch)
    View layoutQuickSearch;
    @BindView(R.id.btnOrder)
    TextView btnOrder;
    @BindView(R.id.btnSize)
    TextView btnSize;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.layoutResult)
    View layoutResult;
    @BindView(R.id.rvResult)
    RecyclerView rvResult;
    @BindView(R.id.searchTagLayout)
    GiftSearchTagLayout searchTagLayout;
    @BindView(R.id.sizeFilter)
    GameSizeFilterLayout sizeFilter;
    @BindView(R.id.tvSearchTip)
    TextView tvSearchTip;

    @Override
    public int getLayoutId() {
        return R.layout.gift_activity_search;
    }

    /**
     * Hides the keyboard before the window goes away, whether the screen closes by Cancel or by
     * the default back action.
     */
    @Override
    public void finish() {
        KeyboardUtil.hideKeyboard(activity, etSearch);
        super.finish();
    }

    @Override
    public void initData() {
        sourceType = getIntent().getStringExtra("type");
        searchHistoryDao = DaoManager.getInstance().getDaoSession().getLBeanSearchHistoryDao();
    }

    /**
     * Current sort value; the order button toggles it between 2 (selected, "newest") and 1
     * (default), and it starts at 2.
     */
    public int getOrder()
    {
        return order;
    }

    /**
     * Id of the chosen size category. It is null until loadSizeFilter succeeds, then holds the
     * first category's id until the user picks another.
     */
    public String getSizeId (){
        return sizeId;
    }

    /**
     * Back is handled in priority order: leave fullscreen video, close the size filter, clear the
     * keyword if results are showing, and only then use the default back action.
     */
    @Override
    public void onBackPressed() {
        // 退出全屏视频
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // The fullscreen player is attached to the content root. Removing it and calling
            // backPress returns playback to the inline player; if no such view exists, handling
            // falls through to the checks below.
            ViewGroup vp = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            View oldF = findViewById(JCVideoPlayer.FULLSCREEN_ID);
            if (oldF != null) {
                vp.removeView(oldF);
                JCVideoPlayer.backPress();
                return;
            }
        }
        if (sizeFilter.isShown()){
            sizeFilter.hide();
        }else if (layoutResult.isShown()) {
            // Clearing the text makes afterTextChanged see an empty keyword, which hides the
            // suggestions and switches back to the tag panel.
            btnDeleteSearch.performClick();
        } else {
            super.onBackPressed();
        }
    }

    private int order = 2;
    private String sizeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must match the name passed by start() for the shared-element transition to find the
        // search box.
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setTransitionName(etSearch, "shared_element");
        }

        ActivityNavigator.setStatusBarLightMode(activity, true);
        // setupTabs creates resultFragment, which switchResultMode(SHOW_TAG) below needs.
        setupSearchBox();
        setupTabs();
        loadSizeFilter();

        switchResultMode(SHOW_TAG);
        quickSearchAdapter = new GiftQuickSearchAdapter(this);
        rvResult.setAdapter(quickSearchAdapter);

        // The shared-element transition runs only on API 23+, matching start(), so there the
        // keyboard waits for the transition to end; on older versions it opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ChangeBounds transition = new ChangeBounds();
            transition.addListener(createSharedElementListener());
            getWindow().setSharedElementEnterTransition(transition);
        } else {
            KeyboardUtil.showKeyboard(activity, etSearch);
        }
        // Every click first closes an open size filter, so the actions below run with the filter
        // hidden.
        ClickBatcher.of(
                btnCancel,
                ivQrCode,
                tvSearchTip,
                btnOrder,btnSize,
                btnDeleteSearch)
                .interval(500L)
                .setListener(new ClickBatcher.OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if(sizeFilter.isShown()){
                            sizeFilter.hide();
                        }
                        switch (v.getId()){
                            case R.id.btnCancel:
                                finish();
                                break;
                            case R.id.btnDeleteSearch:
                                etSearch.setText("");
                                break;
                            case R.id.ivQrCode:
                                QRCodeActivity.start(activity);
                                break;
                            case R.id.tvSearchTip:
                                // The tip is only shown after setSearchTag receives a tag with an
                                // id, but the null check guards a click before that.
                                if (searchTag == null) return;
                                BtnBtGameListActivity.start(activity,
                                        "0",searchTag.getTitle(),searchTag);
                                break;
                            case R.id.btnOrder:
                                // Flips the selected state: unselected becomes selected with order
                                // 2 and the "newest" label; selected becomes unselected with order
                                // 1 and the default label. This does not start a new search.
                                boolean isDate = !btnOrder.isSelected();
                                order = isDate?2:1;
                                btnOrder.setSelected(isDate);
                                btnOrder.setText(getString(isDate?R.string.newest:R.string.default_str));
                                break;
                            case R.id.btnSize:
                                if(!sizeFilter.isShown()){
                                    sizeFilter.show();
                                }
                                break;
                        }
                    }
                });

        // Picking a size stores its id, labels the button, hides suggestions and runs a search
        // with tag type "1".
        sizeFilter.setOnSizeSelectedListener(new GameSizeFilterLayout.OnSizeSelectedListener() {
            @Override
            public void onItemSelected(BeanIdTitle item) {
                sizeId = item.getId();
                btnSize.setText(item.getTitle());
                layoutQuickSearch.setVisibility(View.GONE);
                performSearch("1");
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the tag layout and the shared media player.
        searchTagLayout.release();
        JCMediaManager.instance().releaseMediaPlayer();
        super.onDestroy();
    }

    /**
     * Only attached on API 23+, where onCreate uses it to open the keyboard once the search box
     * has finished moving into place.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private Transition.TransitionListener createSharedElementListener() {
        return new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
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

    private TextWatcher createSearchTextWatcher() {
        return new TextWatcher() {
            private final Handler handler = new Handler();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the box has text.
                btnDeleteSearch.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Set by setKeywordText, so text written by code here does not start a suggestion
                // request.
                if (suppressTextWatcher) return;
                String keyword = s.toString().trim();
                // An empty or blank keyword drops the suggestions and returns to the tag panel
                // instead of querying.
                if (isEmpty(keyword)) {
                    quickSearchAdapter.setItems(null);
                    layoutQuickSearch.setVisibility(View.GONE);
                    switchResultMode(SHOW_TAG);
                } else {
                    searchSubmitted = false; /* 用户值发生变化时，取消对智能提示的屏蔽 */
                    loadQuickSearch(keyword);
                }
            }
        };
    }

    /**
     * Wires the delete button, the watcher, keyboard submit and the rotating hint that
     * performSearch uses as a fallback keyword.
     */
    private void setupSearchBox() {
        btnDeleteSearch.setVisibility(isEmpty(getInputText(etSearch)) ? View.GONE : View.VISIBLE);

        etSearch.addTextChangedListener(createSearchTextWatcher());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Logger.debug(tag, "actionId=" + actionId + ", event=" + event);
                // Any editor action hides suggestions; only a search action or a hardware Enter
                // submits, and both report the event as consumed.
                layoutQuickSearch.setVisibility(View.GONE);
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        performSearch("1");
                        return true;
                    case EditorInfo.IME_NULL:
                        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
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

    /**
     * The result fragment is added to pagerAdapter before super.setupTabs so it is included when
     * the tabs are built. When UserManager reports isOpen, codes 101/301/201 map to pages 1/2/3;
     * otherwise 101→1 and 201→2, so "301" falls to page 0.
     */
    public void setupTabs() {
        resultFragment = GiftSearchResultFragment.newInstance("1");
        pagerAdapter.addItem(resultFragment, getString(R.string.tab_game));
        super.setupTabs();

        // Keeps up to three pages on each side alive, so switching tabs does not rebuild the
        // result fragments.
        viewPager.setOffscreenPageLimit(3);
        if (!isEmpty(sourceType)) {
            boolean mIsOpen = UserManager.getInstance().isOpen();
            if (mIsOpen) {
                switch (sourceType) {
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
            }else {
                switch (sourceType) {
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
        // Registered after the initial setCurrentItem, so that first jump does not run this
        // listener.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                KeyboardUtil.hideKeyboard(activity, etSearch);
                if (UserManager.getInstance().isOpen()) {
                    switch (position) {
                        case 1:
                            sourceType = "101";
                            break;
                        case 2:
                            sourceType = "301";
                            break;
                        case 3:
                            sourceType = "201";
                            break;
                        default:
                            sourceType = "1";
                            break;
                    }
                }else {
                    switch (position) {
                        case 1:
                            sourceType = "101";
                            break;
                        case 2:
                            sourceType = "201";
                            break;
                        default:
                            sourceType = "1";
                            break;
                    }
                }
                updateTabScale(position);
                if (sizeFilter.isShown()) {
                    sizeFilter.hide();
                }

                // The order and size buttons are hidden on page 1 and shown on all other pages.
                btnOrder.setVisibility(position==1?View.GONE:View.VISIBLE);
                btnSize.setVisibility(position==1?View.GONE:View.VISIBLE);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        updateTabScale(0);
    }

    /**
     * After a 100 ms delay on the main looper, opens MainActivity, then posts a classify message
     * and a base message with code 10002 that carries the tag.
     */
    private void openMainWithTag(final String tag) {
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.start(activity, null);
                RxBus.getDefault().post(new RxBusClassifyMessage());
                RxBus.getDefault().post(new RxBusBaseMessage(10002, tag));
            }
        }, 100);
    }

    /**
     * Tag mode shows the panel with two click handlers: the first reports a hot-word click and
     * leaves for MainActivity with that tag; the second fills the keyword and searches with tag
     * type "3". Any other mode hides the panel. Non-result modes make layoutResult INVISIBLE, not
     * GONE, so it keeps its space.
     */
    private void switchResultMode(int type) {
        if (type == SHOW_TAG) {
            searchTagLayout.show(activity, new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(View v, String tag) {
                    ApiClient.getInstance().clickHotWord(tag, activity, null);
                    openMainWithTag(tag);
                }
            }, new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(View v, String text) {
                    setKeywordText(text, -1);
                    performSearch("3");
                }
            });
            resultFragment.setVideoPause();
        } else {
            searchTagLayout.setVisibility(View.GONE);
        }

        layoutResult.setVisibility(type == SHOW_RESULT ? View.VISIBLE : View.INVISIBLE);
    }

    private GiftQuickSearchAdapter quickSearchAdapter;
    private LBeanSearchHistoryDao searchHistoryDao;
    /**
     * True while a title-hint request is running; it stops overlapping requests.
     */
    private boolean searching;
    /**
     * Set by performSearch and cleared when the user edits the text; while set, suggestion replies
     * are hidden instead of shown.
     */
    private boolean searchSubmitted;
    private boolean suppressTextWatcher;
    private BeanGameCate searchTag;
    private GiftSearchResultFragment resultFragment;

    /**
     * Requests categories with "0". Only a non-empty size list sets the default sizeId, shows the
     * size button and fills the filter; errors are ignored, so the button keeps its layout
     * visibility.
     */
    private void loadSizeFilter(){
        ApiClient.getInstance().getGameCateSimple("0",activity, new ApiCallback<JBeanGameCateSimple>() {
            @Override
            public void onSuccess(JBeanGameCateSimple bean) {
                List<BeanIdTitle> sizeCate = bean.getData().getSizeCate();
                if(sizeCate!=null && !sizeCate.isEmpty()) {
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

    /**
     * tagType is only passed on in the RxBus message ("1" for box, keyboard and size searches, "3"
     * for tag clicks).
     */
    private void performSearch(String tagType) {

        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        }

        String keyword = getInputText(etSearch);
        if (isEmpty(keyword)) {
            // With an empty box the current hint becomes the keyword. Writing it to the box fires
            // the watcher before searchSubmitted is set, so a hint request may start, but the flag
            // set next makes its reply hide the list.
            keyword = etSearch.getHint().toString();
            etSearch.setText(etSearch.getHint());
        }
        searchSubmitted = true;
        layoutQuickSearch.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(activity, etSearch);

        // History is saved before the mode switch and before the message is posted, so each search
        // is recorded even when it runs on the hint.
        updateSearchHistory(keyword);
        switchResultMode(SHOW_RESULT);

        RxBus.getDefault().post(new SearchActivity.SearchKeywordMessage(tagType));

        // Moves to the next hint after each search, so the following empty submit uses a different
        // fallback keyword.
        SearchHintHelper.nextHint();
        String hint = SearchHintHelper.getHint(activity);
        if (!TextUtils.isEmpty(hint)) {
            etSearch.setHint(hint);
        }
    }

    /**
     * Bursts of typing are combined: if "a" is sent and the user types "b", the second call
     * returns because searching is true. When the reply arrives, the box holds "ab", which differs
     * from "a", so one more request is made for "ab".
     */
    private void loadQuickSearch(final String keyword) {
        if (searching || searchSubmitted) return;

        searching = true;
        layoutQuickSearch.setVisibility(View.VISIBLE);
        emptyLayout.startLoading(true);
        // Asks for the first page of up to 15 title hints for the keyword.
        ApiClient.getInstance().getTitleHints(keyword, 1, 15, true,activity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onSuccess(JBeanGameList bean) {
                // Replies that arrive after the screen starts finishing are dropped, so views are
                // not updated.
                if(isFinishing())return;
                emptyLayout.onOk();
                searching = false;
                // The reply is shown only if no search was submitted and the box is still
                // non-empty while the request ran.
                if (!searchSubmitted && !isEmpty(getInputText(etSearch))) {
                    layoutQuickSearch.setVisibility(View.VISIBLE);
                    quickSearchAdapter.setItems(bean.getData().getList());

                    String text = getInputText(etSearch);
                    if (!isEmpty(text) && !keyword.equals(text)/*非连续输入*/) {
                        loadQuickSearch(text);
                    }
                } else {
                    layoutQuickSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(isFinishing())return;
                emptyLayout.onOk();
                // Clearing the flag lets the next keystroke start a new request even after a
                // failure.
                searching = false;
                if (layoutQuickSearch!=null)
                layoutQuickSearch.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Puts the cursor at the end. The suppress flag stays set only during setText, so the watcher
     * skips only this programmatic change.
     */
    private void setKeywordText(String text, int pos) {
        suppressTextWatcher = true;
        etSearch.setText(text);
        int length = getInputText(etSearch).length();
        etSearch.setSelection(length);
        suppressTextWatcher = false;
    }

    /**
     * Scales the tab at index to 1.2x and returns every other tab to 1x. Tabs the layout cannot
     * return are skipped.
     */
    private void updateTabScale(int index) {
        if (tabLayout == null) return;
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) continue;

            View tabView = tab.view;
            tabView.setScaleX(index == i ? 1.2f : 1);
            tabView.setScaleY(index == i ? 1.2f : 1);
        }
    }

    /**
     * Entry point for code outside this class: an empty keyword is ignored; otherwise the box is
     * filled without a suggestion request and a search with tag type "1" runs.
     */
    public void searchKeyword(String keyword) {
        if (isEmpty(keyword)) return;
        setKeywordText(keyword, keyword.length());
        layoutQuickSearch.setVisibility(View.GONE);
        performSearch("1");
    }

    /**
     * The tip is shown only for a tag with a non-empty id, with the tag title highlighted inside
     * the formatted text; a null tag or one with no id hides it.
     */
    public void setSearchTag(BeanGameCate searchTag) {
        this.searchTag = searchTag;
        if (searchTag != null && !isEmpty(searchTag.getId())) {
            tvSearchTip.setVisibility(View.VISIBLE);
            String title = searchTag.getTitle();
            String text = String.format(getString(R.string.view_games_with_tag), title);
            TextHighlighter.highlight(tvSearchTip, text, title, R.color.color_ff9000);
        } else {
            tvSearchTip.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the keyword with the current time; it does nothing when no DAO was obtained in
     * initData.
     */
    public void updateSearchHistory(String keyword) {
        if (searchHistoryDao == null) return;
        searchHistoryDao.insertOrReplace(new LBeanSearchHistory(null, keyword, System.currentTimeMillis()));
    }

}
