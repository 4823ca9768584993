/*
 * Connects GiftCenterHomeActivity to its inflated layout and disconnects it again. The constructor
 * assigns rlTop and etSearch on the target and routes taps on back and tvSearch to OnClick. unbind
 * clears those fields and listeners, and it may run only once.
 */
package com.a3733.gamebox.ui.gift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.ClearEditText;

import com.xyzx.zxsq.R;

public class GiftCenterHomeActivity_ViewBinding implements Unbinder {
    public GiftCenterHomeActivity target;

    public View viewBack;
    public View viewSearch;

    @UiThread
    public GiftCenterHomeActivity_ViewBinding(final GiftCenterHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing, and the string names the field in that
        // error.
        target.rlTop = Utils.findRequiredView(source, R.id.rlTop, "field 'rlTop'");
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        viewBack = view;
        // DebouncingOnClickListener drops rapid repeated clicks before they reach OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSearch, "method 'OnClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftCenterHomeActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTop = null;
        target.etSearch = null;

        // The views are kept in fields so their listeners can be removed here.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
