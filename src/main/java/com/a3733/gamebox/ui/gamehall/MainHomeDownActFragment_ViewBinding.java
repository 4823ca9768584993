/*
 * Connects MainHomeDownActFragment to its five views, looked up by id in the given root, and
 * clears those fields again on unbind.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.xyzx.zxsq.R;

public class MainHomeDownActFragment_ViewBinding implements Unbinder {

    public MainHomeDownActFragment target;

    /**
     * Each lookup fails at once if the id is absent, and the typed lookups also fail if the view
     * has another class; the quoted text names the field in that error.
     */
    @UiThread
    public MainHomeDownActFragment_ViewBinding(MainHomeDownActFragment target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
        target.edgeTransparentView = Utils.findRequiredView(source, R.id.edgeTransparentView, "field 'edgeTransparentView'");
        target.ivDownload= Utils.findRequiredView(source, R.id.ivDownload, "field 'ivDownload'");
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    }

    /**
     * Nulls target first, so a second call throws IllegalStateException, and then drops all five
     * view references held by the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainHomeDownActFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.mBanner = null;
        target.edgeTransparentView = null;
        target.ivDownload = null;
        target.header=null;

    }
}
