/*
 * Binds the eight views of a download history row onto DownloadHistoryAdapter.ViewHolder and
 * clears them on unbind. Each view is looked up by id inside the row view and checked against its
 * field's type. unbind nulls its own holder reference before the fields, so a second call throws
 * IllegalStateException.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.download.DownloadButton;
import com.xyzx.zxsq.R;

public class DownloadHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {

    public DownloadHistoryAdapter.ViewHolder target;

    @UiThread
    public DownloadHistoryAdapter$ViewHolder_ViewBinding(DownloadHistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tvInfo1, "field 'tvInfo1'", TextView.class);
        target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", TextView.class);
        target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tvInfo3, "field 'tvInfo3'", TextView.class);
        // The downloadButton id must resolve to a DownloadButton, the widget the holder attaches
        // its progress listener to in its constructor.
        target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
        target.btnUninstall = Utils.findRequiredViewAsType(source, R.id.btnUninstall, "field 'btnUninstall'", TextView.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadHistoryAdapter.ViewHolder target = this.target;
        // The first unbind leaves target null, so this rejects any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGameIcon = null;
        target.tvGameName = null;
        target.tvInfo1 = null;
        target.tvInfo2 = null;
        target.tvInfo3 = null;
        target.downloadButton = null;
        target.btnUninstall = null;
        target.btnMore = null;
    }
}
