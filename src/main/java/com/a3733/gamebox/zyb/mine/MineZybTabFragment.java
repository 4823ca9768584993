/*
 * Shows the signed-in user's avatar and nickname on the "mine" tab and routes taps to the profile,
 * cache clearing, update checking, settings and a debug screen. initView wires the click handlers
 * and the pull-to-refresh listener. onShownChanged repaints from UserManager2 each time the tab
 * becomes visible and fetches fresh user data on the first show. loadUserInfo saves the fetched
 * user into UserManager2 and then calls refreshView, so the header is always read from that shared
 * user store rather than from the response directly. Actions that need an account go through
 * isLoggedIn, which can open the login screen.
 */
package com.a3733.gamebox.zyb.mine;

import com.bumptech.glide.load.model.GlideUrl;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;


import util.ActivityNavigator;
import util.AppCacheDir;
import util.DialogUtils;
import util.LoadingDialog;
import util.ToastUtil;

import app.service.UpdateChecker;
import app.service.UserManager2;

public class MineZybTabFragment extends BaseFragment {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    @BindView(R.id.lineHorLighterGray)
    View lineHorLighterGray;
    @BindView(R.id.itemClearCache)
    SettingItem itemClearCache;
    @BindView(R.id.itemCheckUpdate)
    SettingItem itemCheckUpdate;
    @BindView(R.id.itemSettings)
    SettingItem itemSettings;
    @BindView(R.id.btnDebug)
    TextView btnDebug;
    @BindView(R.id.refreshLayout)
    HMSwipeRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tab_mine;
    }

    @Override
    public void readArguments() {

    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {

        bindClickListeners();

        // A pull-to-refresh with no logged-in user stops the spinner at once, shows a login prompt
        // and opens the login screen instead of calling loadUserInfo; otherwise either callback of
        // loadUserInfo stops the spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!UserManager2.getInstance().isLoggedIn()) {
                    refreshLayout.setRefreshing(false);
                    ToastUtil.show(activity, "请登录");
                    LoginActivity.startForResult(activity);
                    return;
                }
                loadUserInfo();
            }
        });
    }

    public final void bindClickListeners() {
        // Every handler here uses throttleFirst(1000 ms): the first click passes and further
        // clicks within the next second are dropped, so taps at 0 ms and 400 ms open only one
        // MyProfileActivity.
        RxView.clicks(ivAvatar).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // isLoggedIn(true) starts the login screen itself when no user is signed
                        // in, so the handler only has to stop.
                        if (!isLoggedIn(true)) {
                            return;
                        }

                        ActivityNavigator.start(activity, MyProfileActivity.class);
                    }
                });
        // The nickname behaves exactly like the avatar, so either tap target leads to the profile
        // screen.
        RxView.clicks(tvNickname).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true)) {
                            return;
                        }

                        ActivityNavigator.start(activity, MyProfileActivity.class);
                    }
                });
        RxView.clicks(itemClearCache).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Clearing runs only after the user confirms. The loading dialog wraps
                        // calls made directly on the UI thread, and the right-hand text is re-read
                        // from AppCacheDir after clearing so it shows the size that remains.
                        DialogUtils.showConfirm(activity, "确定清除缓存？",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        LoadingDialog.showLoading(activity);
                                        AppCacheDir.clearCache(activity);
                                        itemClearCache.getTvRight().setText(AppCacheDir.getCacheSize(activity));
                                        LoadingDialog.dismissProgressDialog();
                                    }
                                });
                    }
                });
        RxView.clicks(itemCheckUpdate).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A new UpdateChecker is built for each throttled tap.
                        new UpdateChecker(activity).check();
                    }
                });
        RxView.clicks(itemSettings).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, SettingsActivity.class);
                    }
                });
        RxView.clicks(btnDebug).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, DebugActivity.class);
                    }
                });
    }

    /**
     * Returns the current login state from UserManager2. With showLogin true and no user it also
     * starts LoginActivity for a result; with false it only reports.
     */
    public final boolean isLoggedIn(boolean showLogin) {
        boolean isLoggedIn = UserManager2.getInstance().isLoggedIn();
        if (!isLoggedIn && showLogin) {
            LoginActivity.startForResult(activity);
        }
        return isLoggedIn;
    }

    @Override
    public void onShownChanged(boolean shown, boolean isFirst) {
        super.onShownChanged(shown, isFirst);
        // Only the shown transition does work, and hiding the tab changes nothing. The debug entry
        // is visible only when a user is logged in and UserManager2 reports isOfficial. It is
        // re-evaluated on every show, so logging out hides it.
        if (shown) {
            if (UserManager2.getInstance().isLoggedIn() && UserManager2.getInstance().isOfficial()) {
                btnDebug.setVisibility(View.VISIBLE);
            } else {
                btnDebug.setVisibility(View.GONE);
            }
            refreshView();
            // refreshView paints the cached user first, so the header shows stored data at once
            // while loadUserInfo is in flight. Later shows rely on the cache and on
            // pull-to-refresh.
            if (UserManager2.getInstance().isLoggedIn() && isFirst) {
                loadUserInfo(); // 采用后台下载完数据再重新刷新
            }
        }
    }

    /**
     * With no current user, the avatar loads from a null URL and the nickname shows the
     * register/login prompt. An empty nickname is replaced by a tap-to-edit prompt. A null
     * nickname is not equal to "" and is passed to setText as it is.
     */
    public final void refreshView() {
        BeanUser currentUser = UserManager2.getInstance().getCurrentUser();
        if (currentUser == null) {
            loadAvatar(null);
            tvNickname.setText("注册/登录");
            tvNickname.setTextColor(Color.BLACK);
        } else {
            loadAvatar(currentUser.getAvatar());
            String nickname = currentUser.getNickname();
            if ("".equals(nickname)) {
                nickname = "[点击修改昵称]";
            }
            tvNickname.setText(nickname);
            tvNickname.setTextColor(Color.BLACK);
        }
    }

    public final void loadAvatar(String url) {
        // The URL and an image-processing style query are handed to ImageLoader.buildUrl, and the
        // resulting GlideUrl is loaded into ivAvatar with the activity as context.
        GlideUrl imageUrl = ImageLoader.buildUrl(url, "?x-oss-process=style/square_middle");
        ImageLoader.load(activity, imageUrl, ivAvatar);
    }

    public final void loadUserInfo() {
        // Both callbacks return early once the fragment is destroyed, because the bound views may
        // already be gone; otherwise each stops the refresh spinner.
        ApiClient.getInstance().getUserInfo(true, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onError(int code, String msg) {
                if (destroyed)
                    return;
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(JBeanUser bean) {
                if (destroyed)
                    return;
                refreshLayout.setRefreshing(false);
                BeanUser beanUser = bean.getData();
                // The user is stored before refreshView because refreshView reads from
                // UserManager2, not from this response.
                UserManager2.getInstance().saveUser(activity, beanUser);
                refreshView();
            }
        });
    }
}
