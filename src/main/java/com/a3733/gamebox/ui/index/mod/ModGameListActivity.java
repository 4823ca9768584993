/*
 * Shows a list of mod games in two tabs, each a ModGameListFragment, with one size filter shared
 * by both tabs. The BeanAction read from the intent supplies the toolbar title and the id sent
 * with the category request, and start refuses to launch without it. onCreate binds listeners and
 * hides the content until loadCategories succeeds; that success fills the size filter, reveals the
 * content and only then adds the tabs. The chosen size lives in selectedSize, which fragments read
 * through getSizeId, and picking a new size posts a bus event that reloads the visible fragment.
 * Radio buttons and pager pages are kept in step by index.
 */
package com.a3733.gamebox.ui.index.mod;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateSimple;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;
import api.H5Urls;

import listener.OnRetryListener;
import bus.RxBus;

import util.ActivityNavigator;
import util.DensityUtils;
import util.ToastUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ModGameListActivity extends BaseTabActivity {

    @BindView(R.id.tvUploadResource)
    TextView tvUploadResource;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.llSize)
    LinearLayout llSize;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.sizeFilter)
    GameSizeFilterLayout sizeFilter;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * Null when the intent lacked the "bean_action" extra, yet loadCategories calls getExtraId on
     * it directly, so this screen must be opened through start.
     */
    public BeanAction action;

    /**
     * Stays null until the category response has a non-empty size list, then holds its first
     * entry, and later whatever the user picks in sizeFilter.
     */
    public BeanIdTitle selectedSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mod_game;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            action = (BeanAction) intent.getSerializableExtra("bean_action");
        }
    }

    /**
     * Falls back to "0" when no size was ever selected, for example when the server sent no size
     * categories, so fragments always have a size value to send.
     */
    public String getSizeId() {
        return selectedSize == null ? "0" : selectedSize.getId();
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        if (action != null) toolbar.setTitle(action.getText1());
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Leave room for the status bar when the layout is drawn behind it
        if (translucentStatusBar) {
            rootView.setPadding(rootView.getPaddingLeft(), DensityUtils.getStatusBarHeight(getResources())
                    , rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        bindListeners();

        // Hiding the content leaves only the empty layout's loading or error state visible until
        // the categories arrive.
        content.setVisibility(View.GONE);
        // A retry repeats the whole category request, since the tabs are only built after it
        // succeeds.
        emptyLayout.setOnRetryListener(new OnRetryListener() {

            @Override
            public void onRetry() {
                loadCategories();
            }

        });
        loadCategories();
    }

    public final void loadCategories() {
        emptyLayout.startLoading(true);
        ApiClient.getInstance().getGameCateSimple(action.getExtraId(), activity, new ApiCallback<JBeanGameCateSimple>() {

            @Override
            public void onSuccess(JBeanGameCateSimple j) {
                // unbind sets emptyLayout to null, so a null here means the views were cleared
                // before the response arrived, and the result is dropped.
                if (emptyLayout == null) {
                    return;
                }
                List<BeanIdTitle> sizeCateList = j.getData().getSizeCate();
                // With no size categories the size row keeps its layout visibility and
                // selectedSize stays null, so getSizeId yields "0".
                if (sizeCateList != null && !sizeCateList.isEmpty()) {
                    selectedSize = sizeCateList.get(0);
                    tvSize.setText(selectedSize.getTitle());
                    llSize.setVisibility(View.VISIBLE);
                    sizeFilter.setSizeList(sizeCateList);
                }

                emptyLayout.onOk();
                content.setVisibility(View.VISIBLE);

                // Tabs are created only here, so no fragment can call getSizeId before
                // selectedSize has been settled by this response.
                addTabs();
            }

            @Override
            public void onError(int code, String msg) {
                if (emptyLayout != null) {
                    emptyLayout.onNg(true, msg);
                }
            }

        });
    }

    private void addTabs() {
        // The string given to newInstance becomes the fragment's order argument: page 0 uses "1"
        // and page 1 uses "3".
        pagerAdapter.addItem(ModGameListFragment.newInstance("1"), getString(R.string.coupon_all_hot));
        pagerAdapter.addItem(ModGameListFragment.newInstance("3"), getString(R.string.newest));

        setupTabs();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page i checks the i-th radio child, so the radio group needs at least as many
                // children as there are pages; the check fires onCheckedChanged, which moves the
                // pager to the page it already shows.
                radioGroup.check(radioGroup.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void bindListeners() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any tab change closes the size panel first.
                sizeFilter.hide();
                int count = ModGameListActivity.this.radioGroup.getChildCount();
                // Finds the index of the checked button among the group's children and shows the
                // page with that index; an id matching no child changes nothing.
                for (int index = 0; index < count; index++) {
                    if (i == ModGameListActivity.this.radioGroup.getChildAt(index).getId()) {
                        viewPager.setCurrentItem(index);
                        return;
                    }
                }
            }
        });

        sizeFilter.setOnSizeSelectedListener(new GameSizeFilterLayout.OnSizeSelectedListener() {
            @Override
            public void onHide() {
                // Closing the panel puts the selected size back in the label and rotates the arrow
                // back; setFillAfter keeps the arrow at its final angle.
                tvSize.setText(selectedSize.getTitle());
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.rotate_180_0);
                animation.setFillAfter(true);
                ivArrow.startAnimation(animation);
            }

            @Override
            public void onItemSelected(BeanIdTitle s) {
                // Compares by reference, so tapping the entry already selected neither changes the
                // filter nor triggers a reload.
                if (selectedSize == s) return;
                selectedSize = s;
                // Ask the visible list to reload with the new size filter
                RxBus.getInstance().post("game_list");
            }

            @Override
            public void onShow() {
                // While the panel is open the label reads "close", which onHide undoes.
                tvSize.setText(R.string.close);
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.rotate_0_180);
                animation.setFillAfter(true);
                ivArrow.startAnimation(animation);
            }
        });

        // throttleFirst keeps only the first click in each 300 ms window, so a quick double tap
        // cannot open and immediately close the panel.
        RxView.clicks(llSize)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (sizeFilter.isShown()) {
                            sizeFilter.hide();
                        } else {
                            sizeFilter.show();
                        }
                    }
                });

        // The 500 ms throttle stops repeated taps from opening the upload page more than once.
        RxView.clicks(tvUploadResource)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        WebViewActivity.start(activity, H5Urls.apkIndexUrl());
                    }
                });
    }

    public static void start(Activity context, BeanAction action) {
        // Without an action the screen could not build its title or its category request, so a
        // toast is shown and nothing is launched.
        if (action == null) {
            ToastUtil.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, ModGameListActivity.class);
        intent.putExtra("bean_action", action);
        ActivityNavigator.start(context, intent);
    }
}
