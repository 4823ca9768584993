/*
 * Binds btnBargain on a BargainListActivity to both its field and its onClick handler from a
 * single lookup. unbind clears the field and removes the listener, and it can run only once.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class BargainListActivity_ViewBinding implements Unbinder {
    public BargainListActivity target;

    public View btnBargainView;

    @UiThread
    public BargainListActivity_ViewBinding(final BargainListActivity target, View source) {
        this.target = target;

        View view;
        // One required lookup serves both uses; castView then checks that the view is a Button, so
        // a wrong type fails at bind time with btnBargain named in the message.
        target.btnBargain = Utils.castView(view = Utils.findRequiredView(source, R.id.btnBargain, "field 'btnBargain' and method 'onClick'"), R.id.btnBargain, "field 'btnBargain'", Button.class);
        // The same view is kept separately so unbind can detach the listener after the activity's
        // field is nulled.
        btnBargainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BargainListActivity target = this.target;
        // A second unbind throws here instead of dereferencing the cleared view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBargain = null;

        btnBargainView.setOnClickListener(null);
        btnBargainView = null;
    }
}
