/*
 * Hosts three bottom tabs, each a fragment created lazily on first use and kept in one container;
 * switching hides the current fragment and shows or adds the next, so each tab keeps its views and
 * state. onCreate shows the news tab on a fresh start, or on recreation re-links the fields to the
 * fragments the FragmentManager restored. onPostCreate runs startup work once the layout is ready:
 * push-ad cleanup, a user-info refresh, an update check and handling of any push ad read from the
 * intent. Back must be pressed twice within two seconds to exit.
 */
package com.a3733.gamebox.zyb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.tab.MainTabActivity;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.widget.ScaleAnimRadioGroup;
import com.a3733.gamebox.zyb.circle.CircleZybTabFragment;
import com.a3733.gamebox.zyb.mine.MineZybTabFragment;
import com.a3733.gamebox.zyb.news.NewsZybTabFragment;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import api.ApiClient;
import api.ApiCallback;

import util.ActivityNavigator;
import util.DensityUtils;
import util.ToastUtil;

import app.common.GameBoxHelper;
import app.service.AnalyticsManager;
import app.service.AppManager;
import app.service.PushAdLoader;
import app.service.UpdateChecker;
import app.service.UserManager2;

public class MainZybActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.rgTab)
    ScaleAnimRadioGroup rgTab;

    /**
     * Fragment now on screen; showFragment hides it before showing the next one and then replaces
     * it.
     */
    public Fragment currentFragment;

    public NewsZybTabFragment newsFragment;
    public CircleZybTabFragment circleFragment;
    public MineZybTabFragment mineFragment;
    public BeanPushAd pushAd;

    public static void start(Context context, BeanPushAd pushAd) {
        Intent intent = new Intent(context, MainTabActivity.class);
        if (pushAd != null) {
            // The ad travels under the "serializable" key, the same key readIntentExtras reads; a
            // null ad adds no extra.
            intent.putExtra("serializable", pushAd);
        }
        ActivityNavigator.start(context, intent);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_zyb;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            pushAd = (BeanPushAd) intent.getSerializableExtra("serializable");
        }
    }

    /**
     * Time in milliseconds of the last back press that only showed the exit hint.
     */
    public long lastBackTime;

    @Override
    public void onBackPressed() {
        // Example: presses at 10,000 ms and 11,500 ms are 1,500 apart, so the second exits and
        // kills the process; at 12,500 ms the gap is 2,500, so the hint shows again and the timer
        // restarts.
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            super.onBackPressed();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            lastBackTime = System.currentTimeMillis();
            ToastUtil.show(activity, "再按一次退出");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbTab1:
                showFragment(getNewsFragment());
                // Releases any JCVideoPlayer videos whenever this tab is selected.
                JCVideoPlayer.releaseAllVideos();
                // Light status-bar mode is on unless night mode is active, and is reapplied on
                // every tab switch.
                ActivityNavigator.setStatusBarLightMode(activity, !AppManager.getInstance().isNightMode());
                break;
            case R.id.rbTab2:
                showFragment(getCircleFragment());
                ActivityNavigator.setStatusBarLightMode(activity, !AppManager.getInstance().isNightMode());
                break;
            case R.id.rbTab3:
                showFragment(getMineFragment());
                ActivityNavigator.setStatusBarLightMode(activity, !AppManager.getInstance().isNightMode());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (translucentStatusBar) {
            // With a translucent status bar the content would sit under it, so the root is padded
            // by the status bar height.
            rootView.setPadding(0, DensityUtils.getStatusBarHeight(getResources()), 0, 0);
        }

        rgTab.setOnCheckedChangeListener(this);
        // On recreation the FragmentManager has already restored the tab fragments, so adding new
        // ones would stack duplicates in the container; the loop instead points the fields at the
        // restored instances.
        if (savedInstanceState == null) {
            showFragment(getNewsFragment());
        } else {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof NewsZybTabFragment) newsFragment = (NewsZybTabFragment) f;
                else if (f instanceof CircleZybTabFragment) circleFragment = (CircleZybTabFragment) f;
                else if (f instanceof MineZybTabFragment) mineFragment = (MineZybTabFragment) f;
                else continue;
                // Reached only for the three tab types; whichever was not hidden when state was
                // saved becomes currentFragment.
                if (!f.isHidden()) currentFragment = f;
            }
        }

        ActivityNavigator.setStatusBarLightMode(activity, !AppManager.getInstance().isNightMode());
    }

    @Override
    public void onDestroy() {
        ToastUtil.cancel();
        super.onDestroy();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        PushAdLoader.getInstance().recycle(activity);

        loadUserInfo();

        new UpdateChecker(activity).checkUpdate(false, true);

        if (pushAd != null) {
            GameBoxHelper.handlePushAd(activity, pushAd);
        }
    }

    @Override
    public void onResume() {
        // Analytics is initialised before the base onResume runs.
        AnalyticsManager.getInstance().init(activity);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final Fragment getNewsFragment() {
        if (newsFragment == null) {
            newsFragment = new NewsZybTabFragment();
        }
        return newsFragment;
    }

    public final Fragment getCircleFragment() {
        if (circleFragment == null) {
            circleFragment = new CircleZybTabFragment();
        }
        return circleFragment;
    }

    public final Fragment getMineFragment() {
        if (mineFragment == null) {
            mineFragment = new MineZybTabFragment();
        }
        return mineFragment;
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        // A fragment added earlier is only shown again, keeping its state; otherwise it is added
        // to layoutContainer.
        if (fragment.isAdded())
            ft.show(fragment);
        else
            ft.add(R.id.layoutContainer, fragment);
        // commitAllowingStateLoss lets a tab switch after onSaveInstanceState go through instead
        // of throwing, at the cost of that change being lost if the activity is recreated.
        ft.commitAllowingStateLoss();

        currentFragment = fragment;
    }

    //重新获取用户信息，失败时清空
    public final void loadUserInfo() {
        ApiClient.getInstance().getUserInfo(false, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onError(int code, String msg) {
                // Any error clears the stored user by saving null.
                UserManager2.getInstance().saveUser(MainZybActivity.this.activity, null);
            }

            @Override
            public void onSuccess(JBeanUser jBeanUser) {
                //更新用户信息
                BeanUser beanUser = jBeanUser.getData();
                UserManager2.getInstance().saveUser(MainZybActivity.this.activity, beanUser);
            }
        });
    }
}
