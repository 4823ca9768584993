/*
 * Shows one collection fetched by id: its title, subtitle, description, banner, a list of games
 * and the uploader with a follow button. start puts the id in the intent, readIntentExtras copies
 * it to mId, and onCreate wires the list and listeners before loadDetail requests the data. A
 * successful response goes through fillCollect, which stores it in mCollect. requestFollowToggle
 * later reads the uploader from that stored bean, so following does nothing until a load has
 * succeeded. Pull-to-refresh and the empty layout's retry both call loadDetail again.
 */
package com.a3733.gamebox.ui.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.adapter.HomeCollectionGameAdapter;
import com.a3733.gamebox.bean.BeanHomeCollectIndex;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import listener.OnRetryListener;

import util.ToastUtil;
import util.LoadingDialog;

import app.service.UserManager2;

/**
 * 应使用 HomeCollectionDetailsActivity.start
 */
public class HomeCollectionDetailsActivity extends BaseActivity {

    @BindView(R.id.ivClose)
    View ivClose;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvSubtitle)
    TextView tvSubtitle;

    @BindView(R.id.ivThumb)
    ImageView ivThumb;

    @BindView(R.id.tvDescription)
    TextView tvDescription;

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;

    @BindView(R.id.tvNickname)
    TextView tvNickname;

    @BindView(R.id.tvFocus)
    TextView tvFocus;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public HomeCollectionGameAdapter mGameAdapter;
    /**
     * Collection id taken from the launch intent; it is null if the activity was started without
     * the "id" extra, and it is passed unchanged to the request.
     */
    public String mId;
    /**
     * Last successfully loaded collection; it stays null until fillCollect runs, and until then
     * requestFollowToggle returns early.
     */
    public BeanHomeCollect mCollect;

    /**
     * Puts the id under the "id" key that readIntentExtras reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, HomeCollectionDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_collection_details;
    }

    @Override
    public void readIntentExtras() {
        mId = getIntent().getStringExtra("id");
    }

    public final void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });
        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                loadDetail();
            }
        });

        // throttleFirst keeps only the first tap in each 500 ms window, so a quick double tap
        // calls finish once.
        RxView.clicks(ivClose).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });

        RxView.clicks(tvFocus).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Guests are sent to login and no follow request is made.
                        if (!UserManager2.getInstance().isLoggedIn()) {
                            LoginActivity.startForResult(activity);
                            return;
                        }

                        requestFollowToggle();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        util.ActivityNavigator.setStatusBarLightMode(activity, true);
        // The adapter must exist before loadDetail, because its success path fills mGameAdapter;
        // listeners are set before the first load so refresh and retry work at once.
        initRecyclerView();
        initListener();
        loadDetail();
    }

    public final void requestFollowToggle() {
        if (null == mCollect) {
            return;
        }

        final JBeanGameDetail.UpBean up = mCollect.getUpInfo();
        if (null == up) {
            return;
        }
        LoadingDialog.showLoading(activity);

        // Sends the wanted state, not the current one: isFocus 0 sends "1" and any other value
        // sends "0". For example, a followed uploader with isFocus 1 sends "0".
        ApiClient.getInstance().focusUser(this, String.valueOf(up.getUserId()),
                String.valueOf(up.getIsFocus() == 0 ? 1 : 0),
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onError(int code, String msg) {
                        LoadingDialog.dismissProgressDialog();
                        ToastUtil.show(HomeCollectionDetailsActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(JBeanBase jBeanBase) {
                        LoadingDialog.dismissProgressDialog();
                        // Flips the stored flag only after the server accepts, then redraws the
                        // button from up's flag.
                        mCollect.getUpInfo().setIsFocus(up.getIsFocus() == 0 ? 1 : 0);
                        updateFollowView(up.getIsFocus() == 1);

                        ToastUtil.show(HomeCollectionDetailsActivity.this, jBeanBase.getMsg());
                    }
                });
    }

    public final void loadDetail() {
        // Shows the loading state; on failure onNg leaves the layout showing the message, and its
        // retry listener calls loadDetail again.
        emptyLayout.startLoading(true);

        ApiClient.getInstance().getUpCollectInfo(this, mId, new ApiCallback<BeanHomeCollectIndex>() {
            @Override
            public void onError(int code, String msg) {
                emptyLayout.onNg(true, msg);
            }

            @Override
            public void onSuccess(BeanHomeCollectIndex index) {
                // Hides the placeholder and stops the refresh spinner before the null checks, so a
                // response without data still ends loading and leaves the old content in place.
                emptyLayout.setVisibility(View.GONE);
                emptyLayout.onOk(false, null);
                swipeRefreshLayout.setRefreshing(false);

                if (null == index || null == index.getData()
                        || null == index.getData().getInfo()) {
                    return;
                }

                fillCollect(index.getData().getInfo());
            }
        });

    }

    public final void initRecyclerView() {
        mGameAdapter = new HomeCollectionGameAdapter(this);
        mGameAdapter.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mGameAdapter);
    }

    public final void fillCollect(BeanHomeCollect collect) {
        mCollect = collect;
        tvTitle.setText(collect.getTitle());
        tvSubtitle.setText(collect.getSubtitle());
        tvDescription.setText(collect.getDesc());
        // The description and banner views are hidden when their string is null or empty, as
        // TextUtils.isEmpty tests.
        tvDescription.setVisibility(TextUtils.isEmpty(collect.getDesc()) ? View.GONE : View.VISIBLE);

        String banner = collect.getBanner();
        ivThumb.setVisibility(TextUtils.isEmpty(banner) ? View.GONE : View.VISIBLE);
        ImageLoader.load(this, banner, ivThumb);

        // Passes true, the value the coupon lists pass when loading page 1.
        mGameAdapter.addItems(collect.getGame_list(), true);

        JBeanGameDetail.UpBean up = collect.getUpInfo();
        // Without uploader data, the follow button, nickname and avatar keep what they showed
        // before.
        if (null != up) {
            updateFollowView(up.getIsFocus() == 1);
            tvNickname.setText(up.getNickname());
            ImageLoader.loadAvatar(this, up.getAvatar(), ivAvatar);
        }
    }

    /**
     * The selected state mirrors the flag so the layout can style a followed button; the text
     * switches between the followed and follow strings.
     */
    public final void updateFollowView(boolean focused) {
        tvFocus.setText(focused ? R.string.followed : R.string.follow);
        tvFocus.setSelected(focused);
    }
}
