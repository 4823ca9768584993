/*
 * Binds HomeTransactionFragment's four view fields by id and routes clicks on the search text and
 * on the chosen-game chip to its OnClick method. The two clickable views are also kept in fields
 * here, so unbind can remove their listeners after clearing the fragment's fields.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class HomeTransactionFragment_ViewBinding implements Unbinder {
    public HomeTransactionFragment target;

    public View tvSearchView;
    public View llChooseGameGreenView;

    @UiThread
    public HomeTransactionFragment_ViewBinding(final HomeTransactionFragment target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
        View view;
        // The description names both the field and the method, so a missing view is reported
        // against both.
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'OnClick'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        // Kept so unbind can detach the listener after target has been nulled.
        tvSearchView = view;
        // This debouncing listener runs in front of the fragment's own fast-click check in
        // OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvChooseGameGreen = Utils.findRequiredViewAsType(source, R.id.tvChooseGameGreen, "field 'tvChooseGameGreen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llChooseGameGreen, "field 'llChooseGameGreen' and method 'OnClick'");
        target.llChooseGameGreen = Utils.castView(view, R.id.llChooseGameGreen, "field 'llChooseGameGreen'", LinearLayout.class);
        llChooseGameGreenView = view;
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
        HomeTransactionFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.tvSearch = null;
        target.tvChooseGameGreen = null;
        target.llChooseGameGreen = null;

        // Removing the listeners stops a later click from calling OnClick on a fragment whose view
        // fields are now null.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        llChooseGameGreenView.setOnClickListener(null);
        llChooseGameGreenView = null;
    }
}
