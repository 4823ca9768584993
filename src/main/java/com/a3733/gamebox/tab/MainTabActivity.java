/*
 * Hosts one fragment per bottom radio button and swaps between them by hiding the shown one and
 * showing or adding the picked one, so each page that has been created stays alive with its state.
 * getFragment creates each page on first use into the fragments array, and showFragment tags it
 * "tab" plus its index so onCreate can find the same pages again after the activity is recreated.
 * On a fresh start the first page is shown. onPostCreate then refreshes the user from the server
 * and handles a push ad passed in the intent. Back must be pressed twice within two seconds to
 * leave.
 */
package com.a3733.gamebox.tab;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.tab.fragment.community.CommunityTabFragment;
import com.a3733.gamebox.tab.fragment.home.HomeTabFragment;
import com.a3733.gamebox.tab.fragment.mine.MineTabFragment;
import com.a3733.gamebox.tab.fragment.strategy.StrategyFragment;
import com.a3733.gamebox.tab.fragment.strategy.StrategyTabFragment;
import com.a3733.gamebox.tab.fragment.video.VideoTabFragment;
import com.a3733.gamebox.tab.fragment.wall.WallTabFragment;
import com.a3733.gamebox.tab.fragment.welfare.WelfareFragment;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.widget.ScaleAnimRadioGroup;
import com.xyzx.zxsq.R;

import java.util.Arrays;

import api.ApiCallback;
import api.ApiClient;
import app.common.GameBoxHelper;
import app.service.AppManager;
import app.service.UserManager2;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import util.ActivityNavigator;
import util.ToastUtil;

/**
 * 攻略/壁纸版的主界面：底部标签切换首页、攻略、我的攻略、视频、壁纸、福利、社区和我的（MainZybActivity.start 打开它）
 */
public class MainTabActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Order matters: index i here is the fragments slot, the getFragment case and the "tab" + i
     * tag for the button with that id.
     */
    private static final int[] TAB_IDS = {R.id.rbTab1, R.id.rbTab2, R.id.rbTab3, R.id.rbTab4, R.id.rbTab5,
            R.id.rbTab6, R.id.rbTab7, R.id.rbTab8};

    public ScaleAnimRadioGroup rgTab;
    /**
     * Same length as TAB_IDS. A slot stays null until its tab is first shown or a restored
     * fragment is found for it.
     */
    public final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * The visible fragment. showFragment hides it before showing the next one and skips the
     * transaction when asked for it again.
     */
    public Fragment currentFragment;
    public BeanPushAd pushAd;
    public long lastBackTime;

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the extra is absent, and onPostCreate acts only on a non-null ad.
            pushAd = (BeanPushAd) intent.getSerializableExtra("serializable");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rgTab = findViewById(R.id.rgTab);
        rgTab.setOnCheckedChangeListener(this);
        if (savedInstanceState == null) {
            // Fresh start: tab 0 is created and added.
            showFragment(getFragment(0));
        } else {
            // 重建时（旋转、进程回收）取回恢复的页面，显示着的那个是当前页
            for (int i = 0; i < TAB_IDS.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                // Restored fragments come back with their hidden flag, so the one not hidden is
                // the page that was in view. If several are visible, the last one in the loop
                // wins.
                if (fragments[i] != null && !fragments[i].isHidden()) {
                    currentFragment = fragments[i];
                }
            }
        }
        // Dark status-bar text and icons outside night mode, light ones in night mode.
        ActivityNavigator.setStatusBarLightMode(activity, !AppManager.getInstance().isNightMode());
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The user is reloaded on each creation of this screen, before any push ad is handled.
        loadUserInfo();
        if (pushAd != null) {
            GameBoxHelper.handlePushAd(activity, pushAd);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checked id not in TAB_IDS shows nothing, but the video release and status-bar update
        // below still run. They run on every tab change, whichever tab is left.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                showFragment(getFragment(i));
            }
        }
        // 离开视频页时停下所有播放
        JCVideoPlayer.releaseAllVideos();
        ActivityNavigator.setStatusBarLightMode(activity, !AppManager.getInstance().isNightMode());
    }

    /**
     * 每个标签的页面第一次用到时才创建，之后一直复用
     */
    public final Fragment getFragment(int index) {
        // Cases follow TAB_IDS indices. Index 6 has no case and, like any other unlisted index,
        // gets MineTabFragment through default; index 7 gets StrategyFragment.
        if (fragments[index] == null) {
            switch (index) {
                case 0:
                    fragments[index] = HomeTabFragment.newInstance(translucentStatusBar, 1);
                    break;
                case 1:
                    fragments[index] = StrategyTabFragment.newInstance(translucentStatusBar, true);
                    break;
                case 2:
                    fragments[index] = VideoTabFragment.newInstance(translucentStatusBar);
                    break;
                case 3:
                    fragments[index] = new WallTabFragment();
                    break;
                case 4:
                    fragments[index] = WelfareFragment.newInstance(translucentStatusBar);
                    break;
                case 5:
                    fragments[index] = CommunityTabFragment.newInstance(translucentStatusBar);
                    break;
                case 7:
                    fragments[index] = StrategyFragment.newInstance(translucentStatusBar);
                    break;
                default:
                    fragments[index] = MineTabFragment.newInstance(translucentStatusBar);
                    break;
            }
        }
        return fragments[index];
    }

    public final void showFragment(Fragment fragment) {
        // Reference comparison, so re-selecting the shown tab commits nothing.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            // The index comes from the fragments array, so the fragment must already be stored
            // there, as getFragment does. This tag is what onCreate looks up when restoring.
            ft.add(R.id.layoutContainer, fragment, "tab" + Arrays.asList(fragments).indexOf(fragment));
        }
        // Allows the commit even after state has been saved, at the cost that such a change may
        // not survive recreation.
        ft.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        // lastBackTime starts at 0, so the first press only shows the toast. Example: presses at 0
        // ms and 1500 ms leave. Presses at 0 ms and 2500 ms show the toast twice, and the second
        // press restarts the window.
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackTime = System.currentTimeMillis();
            ToastUtil.show(activity, "再按一次退出");
        }
    }

    //重新获取用户信息，失败时清空
    public final void loadUserInfo() {
        ApiClient.getInstance().getUserInfo(false, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onError(int code, String msg) {
                UserManager2.getInstance().saveUser(activity, null);
            }

            @Override
            public void onSuccess(JBeanUser bean) {
                UserManager2.getInstance().saveUser(activity, bean.getData());
            }
        });
    }
}
