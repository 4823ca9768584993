/*
 * Shows a user's profile page: a header with avatar, nickname, IP region and a follow button,
 * above two tabs built for the same userId. userId comes from the launching intent, or from the
 * logged-in user when the extra is empty. loadUserInfo fetches BeanUserIndexInfo, and showUserInfo
 * stores it in userBean and fills the header. The follow button is throttled to one tap per second
 * and calls changeFocus. When a UserChangedEvent arrives on RxBus, the header is reloaded, and
 * that subscription is disposed in onDestroy.
 */
package com.a3733.gamebox.ui.up;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import api.ApiCallback;
import api.ApiClient;
import app.service.UserManager2;
import com.a3733.gamebox.bean.BeanUserIndexInfo;
import com.a3733.gamebox.bean.JBeanBase;
import image.ImageLoader;
import bus.RxBus;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.up.tab.UpDynamicFragment;
import com.a3733.gamebox.ui.up.tab.UpPublishFragment;
import util.DensityUtils;
import util.ToastUtil;
import util.ViewUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class UpPageActivity extends BaseTabActivity {
    /**
     * Intent extra key for the profile's user id; both start methods write it and readIntentExtras
     * reads it.
     */
    public static final String USER_ID = "user_id";

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvIp)
    TextView tvIp;
    @BindView(R.id.tvFocus)
    TextView tvFocus;

    /**
     * Id of the profile shown; it is passed to both tabs and to both API calls.
     */
    public String userId;
    /**
     * Last loaded profile data; stays null until the first successful getUserIndexInfo response.
     */
    public BeanUserIndexInfo.DataBean userBean;

    public Disposable busSubscription;

    public static void start(Context context, String userId) {
        Intent intent = new Intent();
        intent.setClass(context, UpPageActivity.class);
        intent.putExtra(USER_ID, userId);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, String userId, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, UpPageActivity.class);
        intent.putExtra(USER_ID, userId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_page;
    }

    @Override
    public void readIntentExtras() {
        // TextUtils.isEmpty is true for both null and "", so start(context, null) opens the
        // current user's own page.
        if (getIntent() != null) {
            userId = getIntent().getStringExtra(USER_ID);
            if (TextUtils.isEmpty(userId))
                userId = UserManager2.getInstance().getUserId();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The toolbar is transparent and pushed down by the status-bar height, so it sits over the
        // header without overlapping the status bar.
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbar.setTitleNavigationIcon(R.mipmap.ic_detail_toolbar_back_white);
        setToolbarLineViewVisibility(View.GONE);
        ViewUtils.setMargins(toolbar, 0, DensityUtils.getStatusBarHeight(getResources()), 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both fragments get userId, so it is read with the intent, before onCreate reaches this point.
        UpDynamicFragment fragUpDynamic = UpDynamicFragment.newInstance(userId);
        pagerAdapter.addItem(fragUpDynamic, getString(R.string.tab_dynamic));

        UpPublishFragment fragUpPublish = UpPublishFragment.newInstance(userId);
        pagerAdapter.addItem(fragUpPublish, getString(R.string.up_publish));

        setupTabs();

        initListener();

        loadUserInfo();

        // On a user change the header is fetched again, so is_self and is_focus are recomputed for
        // the new account; userId itself is not read again.
        busSubscription = RxBus.getInstance().toObservable(UserManager2.UserChangedEvent.class)
            .subscribe(new Consumer<UserManager2.UserChangedEvent>() {
                @Override
                public void accept(@NonNull UserManager2.UserChangedEvent userChangedEvent) throws Exception {
                    loadUserInfo();
                }
            });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops later bus events from calling loadUserInfo after the activity is
        // destroyed.
        RxBus.dispose(busSubscription);
    }

    public final void initListener() {
        // throttleFirst passes the first click in each 1000 ms window and drops the rest, so a
        // quick double tap sends one follow request.
        RxView.clicks(tvFocus)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        changeFocus();
                    }
                });

    }

    public final void changeFocus() {
        // The value sent is the opposite of the current state: 1 to follow when is_focus is 0,
        // otherwise 0. A tap before user info has loaded does nothing.
        if (userBean == null) {
            return;
        }
        ApiClient.getInstance().focusUser(this, userId, String.valueOf(userBean.getIs_focus() == 0 ? 1 : 0), new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int errCode, String msg) {
            }

            @Override
            public void onSuccess(JBeanBase bean) {
                // The stored state flips only after the server accepts: with is_focus 0 the
                // request sends 1, and here is_focus becomes 1 and the label becomes
                // R.string.followed.
                if (null != userBean) {
                    userBean.setIs_focus(userBean.getIs_focus() == 0 ? 1 : 0);
                    tvFocus.setText(userBean.getIs_focus() == 1 ? R.string.followed : R.string.follow);
                }
                // Shows the server's own message text for the follow or unfollow.
                ToastUtil.show(UpPageActivity.this, bean.getMsg());
            }
        });
    }

    public final void loadUserInfo() {
        // Errors are ignored, so the header keeps its previous content and userBean keeps its
        // previous value.
        ApiClient.getInstance().getUserIndexInfo(this, userId, new ApiCallback<BeanUserIndexInfo>() {
            @Override
            public void onError(int errCode, String msg) {
            }

            @Override
            public void onSuccess(BeanUserIndexInfo bean) {
                showUserInfo(bean);
            }
        });
    }

    public final void showUserInfo(BeanUserIndexInfo bean) {
        // A null bean or null data leaves userBean and the header untouched.
        if (bean != null && bean.getData() != null) {
            userBean = bean.getData();
            // The follow button is hidden on the user's own page.
            tvFocus.setVisibility(userBean.isIs_self() ? View.GONE : View.VISIBLE);
            // is_focus 1 means already followed; it sets both the selected state and the label.
            tvFocus.setSelected(userBean.getIs_focus() == 1);
            tvFocus.setText(getString(userBean.getIs_focus() == 1 ? R.string.followed : R.string.follow));
            // The avatar, nickname and region are filled only when the up section is present, and
            // only then is ivAvatar made visible.
            if (userBean.getUp() != null) {
                ivAvatar.setVisibility(View.VISIBLE);
                tvNickname.setText(userBean.getUp().getNickname());
                // R.string.ip_territory is a format string that takes the region as its argument.
                tvIp.setText(String.format(getString(R.string.ip_territory), userBean.getUp().getIp_region()));
                ImageLoader.load(this, userBean.getUp().getAvatar(), ivAvatar);
            }
        }
    }

}
