/*
 * Shows a privacy and permission notice that the user cannot cancel and must answer with agree or
 * disagree. The constructor sets the window flags, inflates the layout, binds the view fields,
 * fills the text and then attaches throttled click handlers. The styling and wording depend on
 * whether the user is official and on whether the channel is a CPS one. Agreeing clears the stored
 * "show tips" setting and reports true to the listener. Disagreeing reports false. Either choice
 * dismisses the dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.H5Urls;

import java.util.concurrent.TimeUnit;

import app.common.ChannelHelper;

import app.service.UserManager2;
import app.service.AppSettings;

public class UserPrivacyAndPermissionTipsDialog extends Dialog {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvAgree)
    TextView tvAgree;
    @BindView(R.id.tvDisAgree)
    TextView tvDisAgree;

    /**
     * Kept so that initContent can pass it to ChannelHelper.isCpsChannel when it picks the text
     * variant.
     */
    public Activity activity;

    public UserPrivacyAndPermissionTipsDialog(@NonNull Activity context) {
        super(context);
        this.activity = context;
        // Must run before setContentView, because Android rejects requesting a window feature once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setupWindowFlags();

        View root = View.inflate(context, R.layout.dialog_privacy_permission_tips, null);
        setContentView(root);
        // The back key and outside taps do nothing, so the dialog closes only through one of the
        // two buttons.
        setCancelable(false);
        // Fills the five @BindView fields, so it must run before initContent and
        // bindClickListeners, which both dereference them.
        ButterKnife.bind(this, root);
        initContent(context);

        bindClickListeners();
    }

    public final void bindClickListeners() {

        // throttleFirst lets through only the first click in each 1000 ms window. A double tap
        // therefore calls the listener and dismiss once, not twice.
        RxView.clicks(tvAgree)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only the agree path changes this setting. Disagree leaves the stored
                        // flag as it was.
                        AppSettings.getInstance().setShowPrivacyAndPermissionTips(false);
                        // With no listener set through setOnPrivacyChoose, the click just
                        // dismisses the dialog.
                        if (mListener != null) {
                            mListener.onChoose(true);
                        }
                        dismiss();
                    }
                });

        RxView.clicks(tvDisAgree)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mListener != null) {
                            mListener.onChoose(false);
                        }
                        dismiss();
                    }
                });
    }

    public final void initContent(Activity context) {
        // Official users get a background image with the logo shown. Everyone else gets a plain
        // white rounded shape with the logo removed from layout.
        if (UserManager2.getInstance().isOfficial()) {
            rootLayout.setBackgroundResource(R.mipmap.ic_3733_bg_white);
            rootLayout.requestLayout();
            ivLogo.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setBackgroundResource(R.drawable.shape_white_normal_radius);
            rootLayout.requestLayout();
            ivLogo.setVisibility(View.GONE);
        }

        String contentOfCustom;
        String contentOfOfficial;
        String contentOfCPS;

        contentOfOfficial = "欢迎来到星游游戏平台："
                + "<br>"
                + "1、为了更好提供游戏推荐和游戏内容浏览、发布评论、用户注册、购买SVIP等相关服务，我们会根据您使用服务的具体功能需要，收集必要的用户信息（设备、账号信息、实名认证信息等相关信息）；"
                + "<br>"
                + "2、未经授权，我们不会与第三方共享或对外提供您的信息；"
                + "<br>"
                + "3、您可以访问、更正、删除您的个人信息，我们也提供注销和更正方式。"
                + "<br><br>"
                + "请您阅读完整版<a href=%s>《用户协议》</a>、<a href=%s>《隐私协议》</a>";

        // This variant has no %s placeholders. String.format ignores the two URL arguments, so the
        // CPS text shows no links.
        contentOfCPS = "欢迎来到游戏平台：<br>"
                + "1、为了更好提供游戏推荐和游戏内容浏览、发布评论、用户注册、购买SVIP等相关服务，我们会根据您使用服务的具体功能需要，收集必要的用户信息（设备、账号信息、实名认证信息等相关信息）；"
                + "<br>"
                + "2、未经授权，我们不会与第三方共享或对外提供您的信息；"
                + "<br>"
                + "3、您可以访问、更正、删除您的个人信息，我们也提供注销和更正方式。";

        contentOfCustom = "欢迎来到游戏平台：<br>"
                + "1、为了更好提供游戏推荐和游戏内容浏览、发布评论、用户注册、购买SVIP等相关服务，我们会根据您使用服务的具体功能需要，收集必要的用户信息（设备、账号信息、实名认证信息等相关信息）；"
                + "<br>"
                + "2、未经授权，我们不会与第三方共享或对外提供您的信息；"
                + "<br>"
                + "3、您可以访问、更正、删除您的个人信息，我们也提供注销和更正方式。"
                + "<br><br>"
                + "请您阅读完整版<a href=%s>《用户协议》</a>、<a href=%s>《隐私协议》</a>";

        // Official wins first. Otherwise a CPS channel gets contentOfCPS and any other channel
        // gets contentOfCustom. The agreement URL fills the first %s and the privacy URL fills the
        // second.
        String content = String.format(UserManager2.getInstance().isOfficial() ? contentOfOfficial
                : (ChannelHelper.isCpsChannel(activity) ? contentOfCPS : contentOfCustom),
                H5Urls.agreementUrl(),H5Urls.privacyUrl());
        // Html.fromHtml turns each <br> into a line break and each <a> into a clickable URL span.
        tvContent.setText(Html.fromHtml(content));

        // Opens every link in WebViewActivity instead of an external browser. The colour is opaque
        // ARGB.
        URLSpanUtil.process(tvContent, 0xFF57A0FA, false, new URLSpanUtil.LinkClickListener() {
            @Override
            public void onLinkClick(String url) {
                WebViewActivity.startNoStatusBar(getContext(), url);
            }
        });
    }

    public final void setupWindowFlags() {
        // The translucent status and navigation flags exist only from KitKat (API 19). Older
        // versions fall back to a fullscreen window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Receives true when the user agrees and false when the user declines.
     */
    public interface OnPrivacyChooseListener {
        void onChoose(boolean agree);
    }

    public OnPrivacyChooseListener mListener;

    /**
     * Returns the dialog so that listener setup can be chained before show().
     */
    public UserPrivacyAndPermissionTipsDialog setOnPrivacyChoose(OnPrivacyChooseListener listener) {
        this.mListener = listener;
        return this;
    }

}
