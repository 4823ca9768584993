/*
 * ButterKnife binding for PublishSearchActivity: the constructor finds each annotated view by id
 * in source and assigns it to the activity's field. Required lookups throw if a view is missing or
 * has the wrong type. unbind nulls those fields and drops the activity reference, so a second call
 * throws IllegalStateException.
 */
package com.a3733.gamebox.ui.player;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.xyzx.zxsq.R;

public class PublishSearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, and unbind uses this to detect a repeated
     * call.
     */
    public PublishSearchActivity target;

    @UiThread
    public PublishSearchActivity_ViewBinding(PublishSearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks the view's class, so a layout change of type fails
        // here at bind time.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.layoutResult = Utils.findRequiredView(source, R.id.layoutResult, "field 'layoutResult'");
        target.layoutQuickSearch = Utils.findRequiredView(source, R.id.layoutQuickSearch, "field 'layoutQuickSearch'");
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rvResult, "field 'rvResult'", RecyclerView.class);
        target.btnDeleteSearch = Utils.findRequiredViewAsType(source, R.id.btnDeleteSearch, "field 'btnDeleteSearch'", ImageView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a second unbind fails at the check above.
        this.target = null;

        target.etSearch = null;
        target.ivQrCode = null;
        target.layoutResult = null;
        target.layoutQuickSearch = null;
        target.rvResult = null;
        target.btnDeleteSearch = null;
        target.emptyLayout = null;
    }
}
