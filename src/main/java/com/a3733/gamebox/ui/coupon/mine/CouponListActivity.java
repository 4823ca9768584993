/*
 * Shows the coupons of one game, lets the user pick one of their XiaoHao accounts for that game,
 * and claims all listed coupons at once. start puts gameId and optional flags in the Intent.
 * onCreate builds the adapter, and each onResume calls loadAccounts, whose every outcome ends in
 * onRefresh, either directly or through setSelectedAccount. onRefresh and receiveAllCoupons both
 * send gameId with tipAccountId, the id of the chosen account. The chosen account lives in a
 * static field, so a later instance keeps it while its id is still in the fetched list and
 * otherwise falls back to the first account.
 */
package com.a3733.gamebox.ui.coupon.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.adapter.CouponGameDetailNewAdapter;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.ConfirmDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoCouponSelectDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;
import api.H5Urls;

import app.common.ActionDispatcher;
import service.UserManager;
import app.service.UserManager2;

import util.DensityUtils;

import util.ActivityNavigator;
import util.ClickUtils;
import util.LoadingDialog;
import util.ToastUtil;

import bus.RxBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 说明：游戏详情中券列表
 */
public class CouponListActivity extends BaseRecyclerActivity {

    /**
     * These view fields are assigned by CouponListActivity_ViewBinding and set back to null by its
     * unbind, so they can only be used between the two.
     */
    @BindView(R.id.layoutContainer)
    View layoutContainer;
    @BindView(R.id.rvContainer)
    View rvContainer;
    @BindView(R.id.ivClose)
    View ivClose;
    @BindView(R.id.btnDesc)
    View btnDesc;
    @BindView(R.id.clWeekMonth)
    View clWeekMonth;
    @BindView(R.id.tvAllReceive)
    RadiusTextView tvAllReceive;
    @BindView(R.id.llAllReceive)
    LinearLayout llAllReceive;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.rlXiaoHao)
    RelativeLayout rlXiaoHao;
    @BindView(R.id.tvXiaoHao)
    TextView tvXiaoHao;
    /**
     * Created in onCreate; setSelectedAccount checks it for null before handing over the account
     * id.
     */
    public CouponGameDetailNewAdapter couponAdapter;

    /**
     * Every start overload returns without launching when this is empty, so a screen opened
     * through start always has one.
     */
    public String gameId;
    /**
     * Null unless the caller gave a non-empty action; passed to the adapter and broadcast after a
     * successful claim-all.
     */
    public String refreshAction;
    /**
     * Defaults to true, so both overloads that take no flag show btnDesc.
     */
    public boolean showDesc;
    /**
     * Replaced on each successful account load; null until one arrives, and passed as it is to the
     * selection dialog.
     */
    public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accountList;
    // 静态保存的选中账号
    public static JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;
    // 当前选中账号的ID
    public String tipAccountId = null;
    /**
     * Built on the first tap of rlXiaoHao; each later opening refills it with the current list and
     * selection.
     */
    public XiaohaoCouponSelectDialog accountDialog; // 复用弹窗对象

    /**
     * Set by refreshWhenResume; onResume then reloads user info once and clears the flag on both
     * success and error.
     */
    public boolean needRefresh;

    /**
     * Returns silently on an empty gameId. refreshAction is only added when non-empty, and
     * isShowDesc is never set here, so readIntentExtras falls back to true.
     * overridePendingTransition(0, 0) removes the opening animation.
     */
    public static void start(Activity activity, String gameId, String refreshAction) {
        if (TextUtils.isEmpty(gameId)) return;
        Intent intent = new Intent(activity, CouponListActivity.class);
        intent.putExtra("gameId", gameId);
        if (!TextUtils.isEmpty(refreshAction)) {
            intent.putExtra("refreshAction", refreshAction);
        }
        ActivityNavigator.start(activity, intent);
        activity.overridePendingTransition(0, 0);
    }

    public static void start(Activity activity, String gameId) {
        start(activity, gameId, null);
    }

    /**
     * Same launch, but with an explicit description flag and no refreshAction.
     */
    public static void start(Activity activity, String gameId, boolean isShowDesc) {
        if (TextUtils.isEmpty(gameId)) return;
        Intent intent = new Intent(activity, CouponListActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("isShowDesc", isShowDesc);
        ActivityNavigator.start(activity, intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * With pull-to-refresh off, the list only reloads when code calls onRefresh.
     */
    @Override
    public boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    public void readIntentExtras() {
        gameId = getIntent().getStringExtra("gameId");
        refreshAction = getIntent().getStringExtra("refreshAction");
        showDesc = getIntent().getBooleanExtra("isShowDesc", true);
    }

    // 设置选中账号并更新UI
    public final void setSelectedAccount(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account) {
        // 更新静态字段
        selectedAccount = account;
        // The account id is stored as text, e.g. id 42 gives "42". onRefresh and receiveAllCoupons
        // send it, so changing the account changes which coupons are fetched and claimed. account
        // must be non-null here.
        tipAccountId = String.valueOf(account.getId());
        // 更新UI
        tvXiaoHao.setText(selectedAccount.getNickname());
        // 通知Adapter
        if (couponAdapter != null) {
            couponAdapter.setTipXiaoHaoId(tipAccountId);
        }
        // 刷新列表
        onRefresh();
    }

    // 布局中注册的点击事件
    @OnClick({R.id.tvTip, R.id.rlXiaoHao})
    public void onClick(View v) {
        // Drops rapid repeat taps; the ViewBinding listener debounces as well, so this is a second
        // check.
        if (ClickUtils.isFastClick()) return;

        switch (v.getId()) {
            case R.id.tvTip:
                showDownloadGameDialog();
                break;
            case R.id.rlXiaoHao:
                showAccountSelectDialog();
                break;
        }
    }

    // 提示进入游戏创建小号的弹窗
    public final void showDownloadGameDialog() {
        // Only the confirm button acts, by closing this page; cancel runs an empty callback.
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setContent("请进入游戏创建小号再领取代金券")
                     .setConfirmText(getString(R.string.download_game))
                     .setCancelText(getString(R.string.download_later));

        confirmDialog.setOnClickCallback(new ConfirmDialog.OnClickCallback() {
            @Override
            public void onConfirm() {
                finish(); // 点击下载按钮，关闭当前页
            }

            @Override
            public void onCancel() {
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each of the four buttons reacts to the first click in any 1000 ms window.
        bindClickListeners();

        // 将状态栏设置为自定义高度
        RelativeLayout.LayoutParams statusBarParams = (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams();
        // The cast assumes viewStatusBar sits in a RelativeLayout; the height is written into the
        // existing params so the bar matches the system status bar height.
        if (statusBarParams != null) {
            statusBarParams.height = DensityUtils.getStatusBarHeight();
        }

        // 设置状态栏样式
        ActivityNavigator.setStatusBarLightMode(this, true);

        // The adapter gets refreshAction before it is attached, and stays empty until onRefresh
        // fills it.
        couponAdapter = new CouponGameDetailNewAdapter(activity);
        couponAdapter.setRefreshAction(refreshAction);
        recyclerView.setAdapter(couponAdapter);
        // btnDesc is hidden only when a caller passed isShowDesc false.
        btnDesc.setVisibility(showDesc ? View.VISIBLE : View.GONE);
        // Besides setting the empty view, this hides the claim-all bar; only a non-empty onRefresh
        // result shows it again.
        initEmptyView();

        refreshed = true;
    }

    public final void bindClickListeners() {
        RxView.clicks(ivClose)
              .throttleFirst(1000, TimeUnit.MILLISECONDS)
              .subscribe(o -> finish());

        RxView.clicks(btnDesc)
              .throttleFirst(1000, TimeUnit.MILLISECONDS)
              .subscribe(o -> WebViewActivity.start(activity, H5Urls.couponExplainUrl()));

        RxView.clicks(clWeekMonth)
              .throttleFirst(1000, TimeUnit.MILLISECONDS)
              .subscribe(o -> ActionDispatcher.openWeekMonthCard(activity));

        RxView.clicks(tvAllReceive)
              .throttleFirst(1000, TimeUnit.MILLISECONDS)
              .subscribe(o -> receiveAllCoupons());
    }

    @Override
    public void onRefresh() {
        // Loads the game's coupons for tipAccountId, which is still null in a new instance until
        // an account is chosen.
        ApiClient.getInstance().getCouponByGame(activity, gameId, tipAccountId,
                                        new ApiCallback<JBeanAllCoupon>() {
                                            @Override
                                            public void onError(int code, String msg) {
                                                // Errors go to the list widget; the background and
                                                // the claim-all bar stay as they were.
                                                recyclerView.onNg(code,
                                                       msg);
                                            }

                                            @Override
                                            public void onSuccess(JBeanAllCoupon jBean) {
                                                JBeanAllCoupon.DataBean data = jBean.getData();
                                                // A missing data block leaves the list and its state
                                                // unchanged.
                                                if (data == null) {
                                                    return;
                                                }
                                                List<JBeanAllCoupon.DataBean.BeanAllCoupon> list = data.getList();
                                                // A gray245 background sits behind a non-empty list;
                                                // a null or empty list gets white.
                                                layoutContainer.setBackgroundColor(
                                                        getResources().getColor(
                                                                list != null && !list.isEmpty() ?
                                                                        R.color.gray245 :
                                                                        R.color.white));
                                                couponAdapter.addItems(list, true);
                                                recyclerView.onOk(false, "");
                                                // The bar is shown here and hidden only by
                                                // initEmptyView.
                                                if (list != null && list.size() > 0) {
                                                    llAllReceive.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
    }

    /**
     * No paging: the whole list comes from a single onRefresh call.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 领取所有底部按钮
     */
    public final void receiveAllCoupons() {
        // A logged-out user is sent to login and nothing is claimed.
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(activity);
            return;
        }
        // The loading dialog is closed in both callbacks.
        LoadingDialog.showLoading(activity);
        // Claims all coupons of gameId for the selected account id.
        ApiClient.getInstance().takeCouponByGame(activity, gameId, tipAccountId,
                                                      new ApiCallback<JBeanBase>() {
                                                          @Override
                                                          public void onError(int code,
                                                                              String msg) {
                                                              // A failure only closes the dialog; no message is
                                                              // shown and the list is not reloaded.
                                                              LoadingDialog.dismissProgressDialog();
                                                          }

                                                          @Override
                                                          public void onSuccess(JBeanBase jBean) {
                                                              LoadingDialog.dismissProgressDialog();

                                                              // Marks that new coupons exist;
                                                              // MyCouponActivity.onCreate clears this flag.
                                                              UserManager.getInstance().setHasNewCoupon(true);
                                                              // Posts a bus message with code 10000 and empty text
                                                              // to its subscribers.
                                                              RxBus.getDefault().post(new RxBusBaseMessage(10000,
                                                                                               ""));
                                                              ToastUtil.show(activity, jBean.getMsg());
                                                              // A broadcast goes out only when the caller passed a
                                                              // refreshAction.
                                                              if (!TextUtils.isEmpty(refreshAction)) {
                                                                  Intent intent = new Intent();
                                                                  intent.setAction(refreshAction);
                                                                  activity.sendBroadcast(intent);
                                                              }

                                                              // 刷新当前页面
                                                              onRefresh();
                                                          }
                                                      });
    }

    /**
     * Only sets the flag; the reload happens on the next onResume.
     */
    public void refreshWhenResume() {
        needRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user-info call and loadAccounts run side by side and both close the same loading
        // dialog, so it goes away when the first of them answers.
        if (needRefresh) {
            LoadingDialog.showLoading(activity);
            ApiClient.getInstance().getUserInfo(true, activity,
                                   new ApiCallback<JBeanUser>() {
                                       @Override
                                       public void onError(int code, String msg) {
                                           LoadingDialog.dismissProgressDialog();
                                           needRefresh = false;
                                       }

                                       @Override
                                       public void onSuccess(JBeanUser result) {
                                           needRefresh = false;
                                           LoadingDialog.dismissProgressDialog();
                                           BeanUser user = result.getData();
                                           // Stores the fresh user through UserManager2.
                                           UserManager2.getInstance().saveUser(activity, user);
                                       }
                                   });
        }

        // Runs on every resume, including the first after onCreate, so the coupon list is first
        // loaded here and reloaded each time the screen returns.
        loadAccounts();
    }

    /**
     * Every outcome, including errors, a null body, null data and an empty list, ends in
     * onRefresh, either directly or through setSelectedAccount.
     */
    public final void loadAccounts() {
        ApiClient.getInstance().getMyListByGame(activity, gameId,
                                          new ApiCallback<JBeanXiaoHaoChooseAccount>() {
                                              @Override
                                              public void onError(int code, String msg) {
                                                  // Closes the dialog that onResume may have opened;
                                                  // coupons still load with the current tipAccountId.
                                                  LoadingDialog.dismissProgressDialog();
                                                  onRefresh(); // 接口失败，加载默认数据
                                              }

                                              @Override
                                              public void onSuccess(JBeanXiaoHaoChooseAccount jBean) {
                                                  LoadingDialog.dismissProgressDialog();
                                                  if (jBean == null) {
                                                      onRefresh(); // 数据为空，加载默认数据
                                                      return;
                                                  }

                                                  JBeanXiaoHaoChooseAccount.DataBean data = jBean.getData();
                                                  if (data == null) {
                                                      onRefresh(); // data为空，加载默认数据
                                                      return;
                                                  }

                                                  // 保存数据并更新UI
                                                  accountList = data.getList();
                                                  // With no accounts, the account row hides and tvTip
                                                  // shows a hint; tapping tvTip opens
                                                  // showDownloadGameDialog.
                                                  if (accountList == null || accountList.isEmpty()) {
                                                      // 无账号数据，显示引导文案，加载默认数据
                                                      rlXiaoHao.setVisibility(View.GONE);
                                                      tvTip.setVisibility(View.VISIBLE);
                                                      // The server text is used when isEmpty says it has
                                                      // content; otherwise a fixed hint is shown.
                                                      if (isEmpty(data.getText())) {
                                                          tvTip.setText("请先创建游戏账号，再领代金券哦");
                                                      } else {
                                                          tvTip.setText(data.getText());
                                                      }
                                                      onRefresh();
                                                  } else {
                                                      // With accounts, the hint hides, the account row
                                                      // shows, and one account is then always selected,
                                                      // which triggers the reload.
                                                      tvTip.setVisibility(View.GONE);
                                                      rlXiaoHao.setVisibility(View.VISIBLE);

                                                      // 优先使用静态缓存的账号
                                                      if (selectedAccount == null) {
                                                          // 首次启动：默认选第一个
                                                          setSelectedAccount(accountList.get(0));
                                                      } else {
                                                          // 非首次：校验缓存账号合法性
                                                          if (isSelectedAccountInList()) {
                                                              // 合法：保留原选中
                                                              setSelectedAccount(selectedAccount);
                                                          } else {
                                                              // 非法：默认选第一个
                                                              setSelectedAccount(accountList.get(0));
                                                          }
                                                      }
                                                  }
                                              }
                                          });
    }

    /**
     * 校验当前选中账号是否在最新账号列表中
     */
    public final boolean isSelectedAccountInList() {
        // Matches by id rather than by object, because the cached account comes from an earlier
        // list. Example: cached id 7 against ids 3 and 7 returns true; against 3 and 5 it returns
        // false and loadAccounts picks the first. Needs non-null accountList and selectedAccount,
        // which loadAccounts ensures before calling it.
        for (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account : accountList) {
            if (selectedAccount.getId() == account.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the view that emptyLayout shows when there are no coupons, with a fixed image and text
     * for this screen.
     */
    public final void initEmptyView() {
        View emptyView = View.inflate(activity, R.layout.layout_xiao_hao_empty, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.ivEmpty);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        ivEmpty.setImageResource(R.mipmap.ic_coupon_empty);
        tvEmpty.setText(R.string.there_are_no_vouchers_for_this_game);
        emptyLayout.setEmptyView(emptyView);
        llAllReceive.setVisibility(View.GONE);
    }

    /**
     * loadAccounts shows rlXiaoHao only after a non-empty list arrives, so a tap on that row
     * normally finds accountList filled.
     */
    public final void showAccountSelectDialog() {
        // 1. 初始化弹框（仅创建一次）
        if (accountDialog == null) {
            accountDialog = new XiaohaoCouponSelectDialog(activity);
        }

        // 2. 初始化数据（传入账号列表和当前选中账号）
        accountDialog.initData(accountList, selectedAccount);

        // 3. 设置选中回调
        accountDialog.setOnSelectListener(account -> {
            // A null choice keeps the current account and skips the reload.
            if (account != null) {
                setSelectedAccount(account);
            }
        });

        // 4. 显示弹框
        accountDialog.show();
    }
}
