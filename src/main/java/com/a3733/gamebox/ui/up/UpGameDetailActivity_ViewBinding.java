/*
 * Connects the views of UpGameDetailActivity's layout to its fields. The constructor looks up each
 * id in source and casts the view to the field's type. unbind sets every one of those fields back
 * to null and drops the reference to the activity.
 */
package com.a3733.gamebox.ui.up;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.download.DownloadButton;
import com.google.android.material.appbar.AppBarLayout;
import com.xyzx.zxsq.R;

public class UpGameDetailActivity_ViewBinding implements Unbinder {
    public UpGameDetailActivity target;

    /**
     * Each findRequiredViewAsType call throws if its id is missing from source or the view there
     * has a different type. The message names the field, so a layout change that removes or
     * retypes one of these views fails here, when the views are bound.
     */
    @UiThread
    public UpGameDetailActivity_ViewBinding(UpGameDetailActivity target, View source) {
        this.target = target;

        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        // HMEmptyLayout comes from a widget library, so the view under R.id.emptyLayout in the
        // layout must be that class.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
        // content uses findRequiredView with no cast, so any kind of view under R.id.content fits
        // this field.
        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", TextView.class);
        target.btnFocus = Utils.findRequiredViewAsType(source, R.id.btnFocus, "field 'btnFocus'", Button.class);
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
        target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", TextView.class);
        // The view at R.id.downloadButton must be the app's DownloadButton class, or the cast
        // fails.
        target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    }

    /**
     * target is copied to a local and cleared before the fields are reset, so a second call throws
     * IllegalStateException instead of running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        UpGameDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field lets the activity release these views after unbind; any field
        // added to the constructor needs a matching line here.
        target.llTitle = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.tvUpdate = null;
        target.appBarLayout = null;
        target.emptyLayout = null;
        target.content = null;
        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvUserInfo = null;
        target.btnFocus = null;
        target.ivGameIcon = null;
        target.tvGameName = null;
        target.tvVersion = null;
        target.tvSize = null;
        target.tvComment = null;
        target.tvCollection = null;
        target.downloadButton = null;
    }
}
