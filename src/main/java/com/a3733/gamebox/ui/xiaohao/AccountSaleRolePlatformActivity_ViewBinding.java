/*
 * Wires AccountSaleRolePlatformActivity's tip text and recycler view to the views with ids tvTip
 * and rv under the given root, using findRequiredViewAsType. The constructor must run before the
 * activity touches those fields. unbind clears them again and can succeed once: a second call
 * finds target null and throws IllegalStateException.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.xyzx.zxsq.R;

/**
 * 账号交易 - 选择角色平台 ViewBinding
 */
public class AccountSaleRolePlatformActivity_ViewBinding implements Unbinder {
    public AccountSaleRolePlatformActivity target;

    @UiThread
    public AccountSaleRolePlatformActivity_ViewBinding(AccountSaleRolePlatformActivity target, View source) {
        this.target = target;

        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", HMRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSaleRolePlatformActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is nulled before the fields, so any repeat unbind hits the exception above.
        this.target = null;

        target.tvTip = null;
        target.mRecyclerView = null;
    }
}
