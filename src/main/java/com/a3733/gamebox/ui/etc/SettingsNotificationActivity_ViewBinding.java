/*
 * Looks up the notification settings views in a given root view, stores them in the matching
 * SettingsNotificationActivity fields and routes clicks on btnDND to target.onClick(), which takes
 * no view argument. The constructor does all the binding at once, and unbind() reverses it by
 * nulling the target's fields and detaching the listener. btnDNDView keeps its own reference to
 * the clicked view, so the listener can still be removed after the target's field is cleared.
 */
package com.a3733.gamebox.ui.etc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.SettingItem;
import com.xyzx.zxsq.R;

public class SettingsNotificationActivity_ViewBinding implements Unbinder {
    public SettingsNotificationActivity target;

    public View btnDNDView;

    @UiThread
    public SettingsNotificationActivity_ViewBinding(final SettingsNotificationActivity target, View source) {
        this.target = target;

        target.itemNotification = Utils.findRequiredViewAsType(source, R.id.itemNotification, "field 'itemNotification'", SettingItem.class);
        target.itemDND = Utils.findRequiredViewAsType(source, R.id.itemDND, "field 'itemDND'", SettingItem.class);
        target.tvDND = Utils.findRequiredViewAsType(source, R.id.tvDND, "field 'tvDND'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnDND, "field 'btnDND' and method 'onClick'");
        target.btnDND = view;
        btnDNDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsNotificationActivity target = this.target;
        // A second unbind() finds target already null and fails here, so each binding may be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemNotification = null;
        target.itemDND = null;
        target.tvDND = null;
        target.btnDND = null;

        btnDNDView.setOnClickListener(null);
        btnDNDView = null;
    }
}
