/*
 * Connects the search screen's layout to the activity's view fields. The constructor looks up
 * thirteen views by id under the given root and stores each one, typed, on the target, and unbind
 * later clears them all. The binding holds the target reference between those two calls, so they
 * must run in that order and unbind may run only once.
 */
package com.a3733.gamebox.gift.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.gift.widget.GiftSearchTagLayout;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.xyzx.zxsq.R;

public class GiftSearchActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind and is null afterwards, which is how
     * unbind detects a second call.
     */
    public GiftSearchActivity target;

    @UiThread
    public GiftSearchActivity_ViewBinding(GiftSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field if the id is absent
        // under source or the view has another type, so the layout must contain every id below.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.searchTagLayout = Utils.findRequiredViewAsType(source, R.id.searchTagLayout, "field 'searchTagLayout'", GiftSearchTagLayout.class);
        // layoutResult and layoutQuickSearch are stored as plain Views with no cast, so a view of
        // any type with these ids is accepted.
        target.layoutResult = Utils.findRequiredView(source, R.id.layoutResult, "field 'layoutResult'");
        target.layoutQuickSearch = Utils.findRequiredView(source, R.id.layoutQuickSearch, "field 'layoutQuickSearch'");
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rvResult, "field 'rvResult'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
        target.btnDeleteSearch = Utils.findRequiredViewAsType(source, R.id.btnDeleteSearch, "field 'btnDeleteSearch'", ImageView.class);
        target.tvSearchTip = Utils.findRequiredViewAsType(source, R.id.tvSearchTip, "field 'tvSearchTip'", TextView.class);
        target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btnOrder, "field 'btnOrder'", TextView.class);
        target.btnSize = Utils.findRequiredViewAsType(source, R.id.btnSize, "field 'btnSize'", TextView.class);
        target.sizeFilter = Utils.findRequiredViewAsType(source, R.id.sizeFilter, "field 'sizeFilter'", GameSizeFilterLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftSearchActivity target = this.target;
        // The field is copied to a local and nulled before any clearing, so a repeated unbind
        // throws at once instead of touching a released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from holding on to the view tree through these
        // references.
        target.etSearch = null;
        target.btnCancel = null;
        target.ivQrCode = null;
        target.searchTagLayout = null;
        target.layoutResult = null;
        target.layoutQuickSearch = null;
        target.rvResult = null;
        target.emptyLayout = null;
        target.btnDeleteSearch = null;
        target.tvSearchTip = null;
        target.btnOrder = null;
        target.btnSize = null;
        target.sizeFilter = null;
    }
}
