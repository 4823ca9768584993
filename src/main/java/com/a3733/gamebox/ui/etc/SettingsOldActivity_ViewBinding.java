/*
 * Connects the old settings screen's layout to SettingsOldActivity: it casts and stores twelve
 * fields and sends clicks on ten views to the single onClick(View), passing the clicked view so
 * the activity can switch on its id. Each clickable view is also kept in a field of its own.
 * Several of them, such as the set-download-dir, notification, agreement, privacy, feedback and
 * about rows, have no activity field, and unbind() needs every one to detach its listener. The
 * constructor must run before the activity touches any of these fields, and unbind() may run only
 * once.
 */
package com.a3733.gamebox.ui.etc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.SettingItem;
import com.xyzx.zxsq.R;

public class SettingsOldActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null value marks the binding as released.
     */
    public SettingsOldActivity target;

    /**
     * References to every view given a click listener, kept so unbind() can clear the listeners
     * even for views the activity holds no field for.
     */
    public View clearDownloadDirView;
    public View clearCacheView;
    public View checkUpdateView;
    public View logoutView;
    public View setDownloadDirView;
    public View notificationView;
    public View userAgreementView;
    public View privacyView;
    public View feedbackView;
    public View aboutUsView;

    /**
     * Every lookup is required: a missing id or wrong type ends in ButterKnife's exception, whose
     * message names the field or method from the description string.
     */
    @UiThread
    public SettingsOldActivity_ViewBinding(final SettingsOldActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.itemWifi = Utils.findRequiredViewAsType(source, R.id.itemWifi, "field 'itemWifi'", SettingItem.class);
        target.itemAutoInstall = Utils.findRequiredViewAsType(source, R.id.itemAutoInstall, "field 'itemAutoInstall'", SettingItem.class);
        target.itemAutoPlayVideo = Utils.findRequiredViewAsType(source, R.id.itemAutoPlayVideo, "field 'itemAutoPlayVideo'", SettingItem.class);
        target.itemAutoDelApk = Utils.findRequiredViewAsType(source, R.id.itemAutoDelApk, "field 'itemAutoDelApk'", SettingItem.class);
        View view;
        // Rows that are both fields and click targets are looked up once as a plain View and cast
        // to SettingItem for the field; the same View keeps the listener.
        view = Utils.findRequiredView(source, R.id.itemClearDownloadDir, "field 'itemClearDownloadDir' and method 'onClick'");
        target.itemClearDownloadDir = Utils.castView(view, R.id.itemClearDownloadDir, "field 'itemClearDownloadDir'", SettingItem.class);
        clearDownloadDirView = view;
        // The debouncing listener filters rapid repeated clicks before onClick's own fast-click
        // check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemClearCache, "field 'itemClearCache' and method 'onClick'");
        target.itemClearCache = Utils.castView(view, R.id.itemClearCache, "field 'itemClearCache'", SettingItem.class);
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemCheckUpdate, "field 'itemCheckUpdate' and method 'onClick'");
        target.itemCheckUpdate = Utils.castView(view, R.id.itemCheckUpdate, "field 'itemCheckUpdate'", SettingItem.class);
        checkUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Field-only rows get no listener; their switches are wired by the activity itself.
        target.itemH5KeepScreenOn = Utils.findRequiredViewAsType(source, R.id.itemH5KeepScreenOn, "field 'itemH5KeepScreenOn'", SettingItem.class);
        target.itemAutoCheckGameUpdate = Utils.findRequiredViewAsType(source, R.id.itemAutoCheckGameUpdate, "field 'itemAutoCheckGameUpdate'", SettingItem.class);
        target.itemAutoRotateBitmap = Utils.findRequiredViewAsType(source, R.id.itemAutoRotateBitmap, "field 'itemAutoRotateBitmap'", SettingItem.class);
        view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onClick'");
        // btnLogout is stored as a plain View, since the activity declares it without a narrower
        // type.
        target.btnLogout = view;
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on the views are click targets only, so the description mentions just the
        // method and nothing is stored on the activity.
        view = Utils.findRequiredView(source, R.id.itemSetDownloadDir, "method 'onClick'");
        setDownloadDirView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemNotification, "method 'onClick'");
        notificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemUserAgreement, "method 'onClick'");
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemPrivacy, "method 'onClick'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemFeedback, "method 'onClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemAboutUs, "method 'onClick'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Fields are nulled first, then each stored view loses its listener and reference, so no view
     * keeps calling into a released activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingsOldActivity target = this.target;
        // Calling unbind() twice throws here instead of failing on null views later.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.itemWifi = null;
        target.itemAutoInstall = null;
        target.itemAutoPlayVideo = null;
        target.itemAutoDelApk = null;
        target.itemClearDownloadDir = null;
        target.itemClearCache = null;
        target.itemCheckUpdate = null;
        target.itemH5KeepScreenOn = null;
        target.itemAutoCheckGameUpdate = null;
        target.itemAutoRotateBitmap = null;
        target.btnLogout = null;

        clearDownloadDirView.setOnClickListener(null);
        clearDownloadDirView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        setDownloadDirView.setOnClickListener(null);
        setDownloadDirView = null;
        notificationView.setOnClickListener(null);
        notificationView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
    }
}
