/*
 * Wires an authorization screen's views into AuthorizationActivity fields. Clicks on tvExchange
 * and tvToLogin go to login() and clicks on tvBtn go to authorization(), each through a debouncing
 * listener. The three clickable views are kept in fields of their own so that unbind() can detach
 * their listeners. unbind may run only once, because a second call finds target null and throws.
 */
package com.a3733.gamebox.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

/**
 * AuthorizationActivity_ViewBinding类，用于通过Butterknife绑定Activity中的控件和事件。
 * 该类实现了Unbinder接口，用于解绑定操作，确保视图引用被正确清理，避免内存泄露。
 */
public class AuthorizationActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public AuthorizationActivity target;

    // 带点击事件的视图的引用：tvToLogin、tvExchange、tvBtn
    public View loginView;
    public View exchangeView;
    public View tvBtnView;

    /**
     * 构造函数，绑定视图控件和事件。
     *
     * @param target  传入的AuthorizationActivity实例，
     * @param source  用于查找视图的根视图。
     */
    @UiThread
    public AuthorizationActivity_ViewBinding(AuthorizationActivity target, View source) {
        this.target = target;

        // 绑定ivAvatar控件
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);

        // 绑定tvName控件
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);

        // 绑定tvExchange控件，并绑定点击事件
        View view = Utils.findRequiredView(source, R.id.tvExchange, "field 'tvExchange' and method 'login'");
        target.tvExchange = Utils.castView(view, R.id.tvExchange, "field 'tvExchange'", TextView.class);
        // The view is held here rather than read back from target.tvExchange, because unbind nulls
        // the target's fields before it removes the listeners.
        exchangeView = view;  // 保存tvExchange视图的引用
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target here is the captured constructor parameter, so clicks reach this activity
                // until unbind removes the listener, even after this.target is cleared.
                target.login();  // 点击时调用login方法
            }
        });

        // 绑定tvGame控件
        target.tvGame = Utils.findRequiredViewAsType(source, R.id.tvGame, "field 'tvGame'", TextView.class);

        // 绑定tvBtn控件，并绑定点击事件
        view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'authorization'");
        target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
        tvBtnView = view;  // 保存tvBtn视图的引用
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.authorization();  // 点击时调用authorization方法
            }
        });

        // 绑定tvAgreement控件
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);

        // 绑定llNoLogin控件
        target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.llNoLogin, "field 'llNoLogin'", LinearLayout.class);

        // 绑定llAuthLogin控件
        target.llAuthLogin = Utils.findRequiredViewAsType(source, R.id.llAuthLogin, "field 'llAuthLogin'", LinearLayout.class);

        // 绑定tvToLogin控件，并绑定点击事件
        view = Utils.findRequiredView(source, R.id.tvToLogin, "method 'login'");
        // tvToLogin has only a method binding and no field on the activity, so this field is the
        // only reference kept for detaching its listener.
        loginView = view;  // 保存tvToLogin视图的引用
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();  // 点击时调用login方法
            }
        });
    }

    /**
     * 解绑定方法，用于清理视图引用，防止内存泄露。
     */
    @Override
    @CallSuper
    public void unbind() {
        AuthorizationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");  // 如果已清理绑定，抛出异常
        // Cleared before the fields are released, so any later unbind call fails at the check
        // above instead of nulling fields twice.
        this.target = null;

        // 清理ivAvatar控件引用
        target.ivAvatar = null;

        // 清理tvName控件引用
        target.tvName = null;

        // 清理tvExchange控件引用
        target.tvExchange = null;

        // 清理tvGame控件引用
        target.tvGame = null;

        // 清理tvBtn控件引用
        target.tvBtn = null;

        // 清理tvAgreement控件引用
        target.tvAgreement = null;

        // 清理llNoLogin控件引用
        target.llNoLogin = null;

        // 清理llAuthLogin控件引用
        target.llAuthLogin = null;

        // 清理exchangeView相关引用
        exchangeView.setOnClickListener(null);
        // The listener is removed before the reference is dropped, so a click after unbind no
        // longer calls into the activity.
        exchangeView = null;

        // 清理tvBtnView相关引用
        tvBtnView.setOnClickListener(null);
        tvBtnView = null;

        // 清理loginView相关引用
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
