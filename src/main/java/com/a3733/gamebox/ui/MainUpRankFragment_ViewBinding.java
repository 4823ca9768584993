/*
 * Copies views from an inflated layout into fields of a MainUpRankFragment and later clears them.
 * The constructor looks up each id under the source view and assigns it, and Utils fails if a
 * required view is missing or has the wrong type. unbind then sets the same nine fields to null,
 * and it can succeed only once per binding.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadBadgeView;
import com.google.android.material.appbar.AppBarLayout;
import com.xyzx.zxsq.R;

public class MainUpRankFragment_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can reach the fragment. It is set to null on the first unbind, and
     * later unbind calls detect a repeat through that null.
     */
    public MainUpRankFragment target;

    @UiThread
    public MainUpRankFragment_ViewBinding(MainUpRankFragment target, View source) {
        this.target = target;

        target.rlSearchContent = Utils.findRequiredViewAsType(source, R.id.rlSearchContent, "field 'rlSearchContent'", RelativeLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", AppCompatTextView.class);
        target.downloadBadgeView = Utils.findRequiredViewAsType(source, R.id.downloadBadgeView, "field 'downloadBadgeView'", DownloadBadgeView.class);
        target.ivMessageCenter = Utils.findRequiredViewAsType(source, R.id.ivMessageCenter, "field 'ivMessageCenter'", ImageView.class);
        // Stored as a plain View without a type cast, so any view class under this id is accepted.
        target.redMessagePoint = Utils.findRequiredView(source, R.id.redMessagePoint, "field 'redMessagePoint'");
        target.tvRedMessagePoint = Utils.findRequiredViewAsType(source, R.id.tv_redMessagePoint, "field 'tvRedMessagePoint'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainUpRankFragment target = this.target;
        // A second unbind call has no target left, so it throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding releases its own reference first. The fragment's fields are then cleared
        // through the local copy.
        this.target = null;

        target.rlSearchContent = null;
        target.ivBg = null;
        target.appBarLayout = null;
        target.btnSearch = null;
        target.downloadBadgeView = null;
        target.ivMessageCenter = null;
        target.redMessagePoint = null;
        target.tvRedMessagePoint = null;
        target.ivQrCode = null;
    }
}
