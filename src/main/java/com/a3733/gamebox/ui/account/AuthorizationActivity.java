package com.a3733.gamebox.ui.account;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.bumptech.glide.Glide;
import com.xyzx.zxsq.R;

import api.H5Urls;

import app.service.AppSettings;
import app.service.UserManager2;


import image.ImageLoader;



/**
 * 授权登录适配 页面
 */
public class AuthorizationActivity extends BaseActivity {

    // 游戏名称的键值，用于从 Intent 中提取或存储游戏名称
    public static final String GAME_NAME ="game_name";

    // 用户头像的 ImageView，显示用户的头像图片
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;

    // 用户名的 TextView，显示用户的昵称
    @BindView(R.id.tvName)
    TextView tvName;

    // 切换账号的 TextView，点击事件会触发登录操作
    @BindView(R.id.tvExchange)
    TextView tvExchange;

    // 授权申请的游戏名称的 TextView，显示游戏的申请信息
    @BindView(R.id.tvGame)
    TextView tvGame;

    // 授权按钮的 TextView，点击后会完成授权流程
    @BindView(R.id.tvBtn)
    TextView tvBtn;

    // 用户协议的 TextView，显示用户协议的声明，并且可以点击跳转到协议页面
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;

    // 未登录状态的 LinearLayout，当用户未登录时显示该布局
    @BindView(R.id.llNoLogin)
    LinearLayout llNoLogin;

    // 已登录状态的 LinearLayout，当用户已登录时显示该布局，包含授权相关信息
    @BindView(R.id.llAuthLogin)
    LinearLayout llAuthLogin;

    // 授权广播的 action
    public String action;

    // 接收授权广播的包名
    public String packageName;

    /**
     * 获取界面布局 ID
     *
     * @return 布局文件的资源 ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_authorization;  // 设置当前布局为 activity_authorization
    }

    /**
     * 处理启动本页面的 Intent
     * 已登录且带有授权数据时直接发送授权广播，否则交由应用处理
     */
    @Override
    public void readIntentExtras() {
        // 若没有传递 Intent 则直接关闭当前 Activity
        if (getIntent() == null) {
            // The return after finish matters because every later step calls getIntent(), which is
            // null here.
            finish();
            return;
        }

        // 检查用户是否已登录，登录状态决定后续操作
        if (UserManager2.getInstance().isLoggedIn()) {
            // 如果用户已经登录，获取 Intent 中的授权数据
            Uri uri = getIntent().getData();
            // Without data, a logged-in user falls through to the routing checks below instead of
            // broadcasting.
            if (uri != null) {
                // 获取授权请求的动作与包名
                action = uri.getQueryParameter("action");
                packageName = uri.getQueryParameter("packageName");

                // 创建 Intent 以发送授权广播
                Intent intent = new Intent();
                intent.setAction(action);  // 设置 Intent 的动作
                intent.putExtra("token", UserManager2.getInstance().getToken());  // 传递用户的 token
                intent.setPackage(packageName);  // 设置目标包名
                // A request with no packageName sends nothing, but the page still closes.
                if (!TextUtils.isEmpty(packageName)) {
                    sendBroadcast(intent);  // 只向指定包名发送广播
                }
                // Uses the overridden onBackPressed, so the task goes to the back and the caller's
                // screen returns.
                onBackPressed();  // 退出当前页面
                return;
            }
        }

        boolean showTips = AppSettings.getInstance().isShowPrivacyAndPermissionTips();
        if (isTaskRoot() || showTips) {
            // 如果是任务的根 Activity 或者需要显示隐私权限提示，则通过 a3733 协议交由本应用处理
            Uri uri = getIntent().getData();
            Uri builder = new Uri.Builder()
                    .scheme("a3733")  // 定义 URI 方案
                    .authority("action")
                    .appendQueryParameter("data", uri != null ? uri.toString() : "")  // 添加数据参数
                    .build();

            // 创建 Intent 并在本应用内启动，传递授权数据
            Intent intent = new Intent();
            intent.setData(builder);  // 设置 Intent 的数据
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  // 在新任务中启动
            // The intent carries only data and this app's package, so the target is whichever
            // activity in this app matches the a3733 scheme.
            intent.setPackage(getPackageName());  // 设置包名
            startActivity(intent);  // 启动页面
            finish();  // 关闭当前 Activity
        } else {
            // 如果用户未登录，跳转到主页面并传递授权数据
            if (!UserManager2.getInstance().isLoggedIn()) {
                MainActivity.start(this, null, getIntent().getDataString());
                finish();  // 关闭当前 Activity
            }
        }
    }

    /**
     * 设置标题
     *
     * @param toolbar 当前页面的 Toolbar
     */
    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The empty title keeps the toolbar free of the default activity label.
        toolbar.setTitle("");  // 设置标题为空字符串
        super.setupToolbar(toolbar);  // 调用父类的标题设置逻辑
    }

    /**
     * 返回时将任务移到后台并关闭当前页面
     */
    @Override
    public void onBackPressed() {
        // Passing true moves the whole task back even if this is not its root activity. The
        // broadcast paths and the tvBtn button both leave through this method.
        moveTaskToBack(true);  // 将当前任务移到后台
        finish();  // 关闭当前 Activity
    }

    /**
     * 发起登录，登录成功后刷新界面状态
     */
    @OnClick({R.id.tvToLogin, R.id.tvExchange})
    public void login() {
        // Only success is handled. The refresh passes false, so it cannot start login again from
        // the callback.
        UserManager2.getInstance().oneKeyLogin(this, false, new UserManager2.LoginCallback() {
            @Override
            public void onSuccess(BeanUser user) {
                refreshLoginState(false);  // 登录成功后刷新界面状态
            }
        });
    }

    /**
     * 授权按钮点击后，发送授权广播
     */
    @OnClick(R.id.tvBtn)
    public void authorization() {
        // 创建 Intent，发送授权广播
        Intent intent = new Intent();
        // action and packageName come from the fields last set by readIntentExtras or
        // refreshLoginState. With no URI ever read, packageName is null, nothing is sent, and the
        // page just closes.
        intent.setAction(action);  // 设置 Intent 动作
        intent.putExtra("token", UserManager2.getInstance().getToken());  // 添加用户 token
        intent.setPackage(packageName);  // 设置包名
        if (!TextUtils.isEmpty(packageName)) {
            sendBroadcast(intent);  // 只向指定包名发送广播
        }
        onBackPressed();  // 退出当前页面
    }

    /**
     * 页面创建时的操作（设置用户协议并初始化登录状态）
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 显示用户协议并处理点击事件，打开用户协议网页
        tvAgreement.setText(Html.fromHtml(
                String.format(
                        getString(R.string.sign_in_and_agree1), H5Urls.agreementUrl())));

        URLSpanUtil.process(tvAgreement, 0xFF388CD3, false,
                new URLSpanUtil.LinkClickListener() {
                    @Override
                    public void onLinkClick(String url) {
                        WebViewActivity.start(activity, url);  // 打开协议链接页面
                    }
                });

        // onResume refreshes again right after this, so the first display renders the state twice.
        refreshLoginState(false);  // 初始化时刷新登录状态
    }

    /**
     * 当页面重新展示时刷新登录状态
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume picks up a login finished on another screen before returning here.
        refreshLoginState(false);  // 刷新登录状态
    }

    /**
     * 当有新 Intent 传递给页面时更新界面（刷新登录状态）
     *
     * @param intent 传递的 Intent 对象
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);  // 调用父类方法
        // setIntent is needed because refreshLoginState reads getIntent(). Without it, the old
        // URI's action and packageName would still drive the authorization button.
        setIntent(intent);  // 更新当前 Intent
        refreshLoginState(false);  // 刷新登录状态
    }

    /**
     * 根据登录状态刷新界面
     *
     * @param shouldLoginIfNotLoggedIn 未登录时是否发起登录
     */
    public final void refreshLoginState(boolean shouldLoginIfNotLoggedIn) {
        // 如果用户已经登录
        if (UserManager2.getInstance().isLoggedIn()) {
            BeanUser currentUser = UserManager2.getInstance().getCurrentUser();  // 获取当前用户信息
            loadAvatar(currentUser.getAvatar());  // 加载用户头像
            tvName.setText(currentUser.getNickname());  // 设置用户昵称

            // 如果用户来自授权请求，展示游戏申请信息
            Uri data = getIntent().getData();
            // Reading the fields here covers users who log in after arriving, since
            // readIntentExtras filled them only on its logged-in path.
            if (data != null) {
                action = data.getQueryParameter("action");
                packageName = data.getQueryParameter("packageName");

                String gameName = data.getQueryParameter("gameName");
                // With no gameName, tvGame keeps whatever text it already had.
                if (!TextUtils.isEmpty(gameName)) {
                    tvGame.setText(String.format(getString(R.string.please_allow_to_access_your_master_data), gameName));
                }
            }

            llAuthLogin.setVisibility(View.VISIBLE);  // 显示已授权登录的界面
            llNoLogin.setVisibility(View.GONE);  // 隐藏未登录界面
        } else {
            llAuthLogin.setVisibility(View.GONE);  // 隐藏已授权登录界面
            llNoLogin.setVisibility(View.VISIBLE);  // 显示未登录界面
            // 未登录时按需发起登录
            if (shouldLoginIfNotLoggedIn) {
                // login's success callback calls back here with false, so the two methods cannot
                // loop.
                login();
            }
        }
    }

    /**
     * 加载用户头像
     *
     * @param avatar 用户头像的 URL
     */
    public final void loadAvatar(String avatar) {
        // 设置头像图片的加载选项
        RequestOptions requestOptions = ((RequestOptions) new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default))
                .transform(new CircleCrop());

        // 使用 Glide 加载头像
        GlideUrl url = ImageLoader.buildUrl(avatar, "?x-oss-process=style/square_middle");
        Glide.with(activity).load(url).apply(requestOptions).into(ivAvatar);
    }

}
