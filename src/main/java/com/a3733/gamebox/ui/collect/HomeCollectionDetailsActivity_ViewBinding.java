/*
 * Connects each view field of HomeCollectionDetailsActivity to its view in the layout, and later
 * clears those links. The constructor finds each view by id under source and assigns it to the
 * matching field. unbind sets every field and the stored target to null, so the activity no longer
 * holds the views.
 */
package com.a3733.gamebox.ui.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.xyzx.zxsq.R;

public class HomeCollectionDetailsActivity_ViewBinding implements Unbinder {
    public HomeCollectionDetailsActivity target;

    @UiThread
    public HomeCollectionDetailsActivity_ViewBinding(HomeCollectionDetailsActivity target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeCollectionDetailsActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.swipeRefreshLayout = null;
        target.emptyLayout = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.ivThumb = null;
        target.tvDescription = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvFocus = null;
        target.recyclerView = null;
    }
}
