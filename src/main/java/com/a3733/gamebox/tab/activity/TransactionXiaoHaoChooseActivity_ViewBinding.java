/*
 * Wires TransactionXiaoHaoChooseActivity's two bound fields: the constructor looks up etSearch and
 * rootLayout in source by id, requiring each to exist with the right type, and unbind nulls both
 * and drops the target.
 */
package com.a3733.gamebox.tab.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class TransactionXiaoHaoChooseActivity_ViewBinding implements Unbinder {

    public TransactionXiaoHaoChooseActivity target;

    @UiThread
    public TransactionXiaoHaoChooseActivity_ViewBinding(TransactionXiaoHaoChooseActivity target, View source) {
        this.target = target;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TransactionXiaoHaoChooseActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rootLayout = null;
    }
}
