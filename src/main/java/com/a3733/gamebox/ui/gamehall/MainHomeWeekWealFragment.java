/*
 * Shows a weekly welfare page: a four-column row of days and, for the chosen day, its title,
 * explanation and list of welfare items, all fetched through ApiClient. A load runs when the view
 * is created, on pull-to-refresh and on each user-changed event; it first fills the day list,
 * picks the day that matches today, and then loads that day's items. The header is sized after
 * layout, with its top margin taken from the enclosing MainHomeTabFragment. The scroll position is
 * turned into an alpha ratio for a registered listener.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealIndex;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealItem;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.gamehall.adapter.WeekWealAdapter;
import com.a3733.gamebox.ui.gamehall.adapter.WeekWealDayAdapter;
import com.xyzx.zxsq.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import listener.HeaderAlphaListener;
import listener.ScrollAlphaListener;

import util.ActivityNavigator;
import util.DensityUtils;

import app.service.UserManager2;

import bus.RxBus;

public class MainHomeWeekWealFragment extends BaseFragment implements HeaderAlphaListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvWeekDay)
    RecyclerView rvWeekDay;
    @BindView(R.id.rvWeal)
    RecyclerView rvWeal;
    @BindView(R.id.rootLayout)
    ScrollView rootLayout;
    @BindView(R.id.rvTop)
    RelativeLayout rvTop;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivTop)
    ImageView ivTop;

    /**
     * Subscription to user-changed events; it must be disposed in onDestroyView so that no refresh
     * runs against released views.
     */
    public Disposable refreshDisposable;

    public WeekWealDayAdapter weekDayAdapter;
    public WeekWealAdapter wealAdapter;
    public ScrollAlphaListener scrollListener;
    public MainHomeTabFragment tabFragment;

    /**
     * The adapters are given these exact list instances, so updates clear and refill them in place
     * rather than replacing them; a new list would not be seen by the adapter.
     */
    public List<JBeanHomeWeekWealIndex.DataBean.WeekItemBean> weekList;
    public List<JBeanHomeWeekWealItem.DataBean.WeekWealItemBean> wealList;


    /**
     * Top margin of the header in pixels: the tab fragment's top height plus 20dp, set in
     * adjustTopLayout.
     */
    public int scrollOffset;

    public static MainHomeWeekWealFragment newInstance() {
        return new MainHomeWeekWealFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_week_weal;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        ActivityNavigator.setStatusBarLightMode(activity, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(getResources());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = statusBarHeight;
        }
        // May be null when the activity is not a MainActivity or its first tab is not a
        // MainHomeTabFragment; getTopHeight then falls back to 0.
        tabFragment = findTabFragment();

        rvWeekDay.setLayoutManager(new GridLayoutManager(activity, 4));
        weekList = new ArrayList<>();
        weekDayAdapter = new WeekWealDayAdapter(weekList, activity);
        // Tapping a day reloads the title, explanation and item list for that day.
        weekDayAdapter.setOnItemClickListener(new WeekWealDayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showDay(position);
            }
        });
        rvWeekDay.setAdapter(weekDayAdapter);


        rvWeal.setLayoutManager(new LinearLayoutManager(activity));
        wealList = new ArrayList<>();
        wealAdapter = new WeekWealAdapter(wealList, activity);
        rvWeal.setAdapter(wealAdapter);
        // Nested scrolling is disabled so the outer ScrollView does all the scrolling and drives
        // the header alpha.
        rvWeal.setNestedScrollingEnabled(false);


        adjustTopLayout();
        setupRefresh();
        setupScrollListener();
        // The lists must already be attached to their adapters here, because the callbacks fill
        // them.
        refresh();
        refreshDisposable = RxBus.getDefault().toObservable(UserManager2.UserChangedEvent.class).subscribe(new Consumer<UserManager2.UserChangedEvent>() {
            @Override
            public void accept(@NonNull UserManager2.UserChangedEvent userChangedEvent) throws Exception {
                refresh();
            }
        });
    }

    public final int getTopHeight() {
        return tabFragment != null ? tabFragment.getTopHeight() : 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        RxBus.dispose(refreshDisposable);
        super.onDestroyView();
    }

    @Override
    public void onShownChanged(boolean shown, boolean first) {
        super.onShownChanged(shown, first);
    }

    /**
     * Shows the spinner first; requestWealData hides it again on success and on error alike.
     */
    public void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        requestWealData();
    }


    public final void setupScrollListener() {
        // The scroll-change listener on View exists only from API 23, so on older devices the
        // alpha listener is never notified.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rootLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    setMainHeaderViewAlpha();
                }
            });
        }
    }

    @Override
    public void setMainHeaderViewAlpha() {
        // Guards against an unbound view and against dividing by a header that has not been laid
        // out yet.
        if (rootLayout == null || rvTop == null || rvTop.getHeight() <= 0) {
            return;
        }
        // The ratio is not clamped, so it grows past 1 once the page is scrolled beyond the
        // header; for example, scrollY 150 with a 600px header gives 0.25, and scrollY 900 gives
        // 1.5.
        float v = rootLayout.getScrollY() * 1.0f / rvTop.getHeight();
        if (scrollListener != null) {
            scrollListener.onAlphaChanged(v);
        }
    }

    public void setOnScrollListener(ScrollAlphaListener listener) {
        this.scrollListener = listener;
    }

    public final void showDay(int index) {
        // Only indexes past the end of the list are rejected here, which happens when the
        // adapter's selection is stale after a shorter list arrives.
        if (index < weekList.size()) {
            JBeanHomeWeekWealIndex.DataBean.WeekItemBean weekItemBean = weekList.get(index);
            tvExplain.setText(Html.fromHtml(weekItemBean.getContent()));
            tvTitle.setText(Html.fromHtml(weekItemBean.getDesc()));
            // The day's type selects which items the server returns. On error the previous items
            // stay on screen.
            ApiClient.getInstance().getWeekWelfareItem(activity, weekItemBean.getType(), new ApiCallback<JBeanHomeWeekWealItem>() {
                @Override
                public void onSuccess(JBeanHomeWeekWealItem data) {

                    // Data missing at any level leaves the current list unchanged instead of
                    // clearing it.
                    if (data != null && data.getData() != null && data.getData().getInfo() != null) {
                        wealList.clear();
                        wealList.addAll(data.getData().getInfo());
                        wealAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        }
    }

    public final MainHomeTabFragment findTabFragment() {
        if (activity instanceof MainActivity
                && ((MainActivity) activity).mTab1Fragment != null
                && ((MainActivity) activity).mTab1Fragment instanceof MainHomeTabFragment) {
            return (MainHomeTabFragment) ((MainActivity) activity).mTab1Fragment;
        }
        return null;
    }

    public final void requestWealData() {
        ApiClient.getInstance().getWeekWelfareIndex(activity, new ApiCallback<JBeanHomeWeekWealIndex>() {
            @Override
            public void onSuccess(JBeanHomeWeekWealIndex data) {
                // The spinner is stopped before the null checks, so an empty response does not
                // leave it spinning.
                swipeRefreshLayout.setRefreshing(false);
                if (data != null && data.getData() != null && data.getData().getWeeekList() != null) {
                    weekList.clear();
                    weekList.addAll(data.getData().getWeeekList());
                    Calendar instance = Calendar.getInstance();
                    // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 gives 0
                    // to 6 with Sunday as 0; on a Wednesday (4) the code looks for a day whose
                    // defaults contain 3.
                    int weekTodya = instance.get(Calendar.DAY_OF_WEEK);
                    //默认选中
                    for (int i = 0; i < weekList.size(); i++) {
                        // The first matching day wins. If no day matches, the adapter keeps
                        // whatever selection it already had.
                        if (weekList.get(i).getDefaultCheck().contains(weekTodya - 1)) {
                            weekDayAdapter.setSelectedPosition(i);
                            break;
                        }
                    }
                    weekDayAdapter.notifyDataSetChanged();
                    //内容
                    showDay(weekDayAdapter.getSelectedPosition());
                }
            }

            @Override
            public void onError(int code, String msg) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    public final void adjustTopLayout() {
        if (ivTop != null) {
            // Posting delays the sizing until the view has been laid out, when the tab fragment's
            // top height is available.
            ivTop.post(new Runnable() {
                @Override
                public void run() {
                    // The header height keeps a 375:308 proportion to the first value returned by
                    // getScreenSize; for example, 750 gives 750 / 375 * 308 = 616 px.
                    double imgH = DensityUtils.getScreenSize(activity)[0] * 1.0d / 375 * 308;
                    scrollOffset = getTopHeight() + DensityUtils.dp2px(20.0F);
                    LinearLayout.LayoutParams layoutP = (LinearLayout.LayoutParams) rvTop.getLayoutParams();
                    // Pushes the header down below the tab fragment's top bar, plus 20dp of
                    // spacing.
                    layoutP.setMargins(0, scrollOffset, 0, 0);
                    layoutP.height = (int) imgH;
                    rvTop.setLayoutParams(layoutP);

                    // The image and its container get the same height, so the image fills the
                    // header.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTop.getLayoutParams();
                    layoutParams.height = (int) imgH;
                    ivTop.setLayoutParams(layoutParams);
                }
            });
        }
    }

    public final void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the whole page, starting again from the day list.
                refresh();
            }
        });
    }
}
