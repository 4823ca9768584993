/*
 * Connects DownloadFragment to its layout. It looks up the stop-all button and the ad container
 * into the fragment's fields, and it sends clicks on the stop-all and delete-all buttons to the
 * fragment's onClick through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may be called only once.
 */
package com.a3733.gamebox.ui.manage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class DownloadFragment_ViewBinding implements Unbinder {
    public DownloadFragment target;

    public View btnStopAllView;
    public View btnDelAllView;

    @UiThread
    public DownloadFragment_ViewBinding(final DownloadFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.btnStopAll, "field 'btnStopAll' and method 'onClick'");
        target.btnStopAll = Utils.castView(view, R.id.btnStopAll, "field 'btnStopAll'", TextView.class);
        btnStopAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.expressAdContainer, "field 'mExpressContainer'", FrameLayout.class);
        // Delete-all has no fragment field; only its view is kept, so its listener can be removed
        // later.
        view = Utils.findRequiredView(source, R.id.btnDelAll, "method 'onClick'");
        btnDelAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadFragment target = this.target;
        // Clearing target first means a second unbind throws instead of touching views that are
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnStopAll = null;
        target.mExpressContainer = null;

        btnStopAllView.setOnClickListener(null);
        btnStopAllView = null;
        btnDelAllView.setOnClickListener(null);
        btnDelAllView = null;
    }
}
