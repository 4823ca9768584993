/*
 * Attaches HomeHotH5Activity's five views by id from source and clears them again in unbind. None
 * of them gets a click listener, so unbind only has to release the fields. Each lookup throws an
 * exception naming the quoted field if the id is missing or the view has another type.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class HomeHotH5Activity_ViewBinding implements Unbinder {
    public HomeHotH5Activity target;

    @UiThread
    public HomeHotH5Activity_ViewBinding(HomeHotH5Activity target, View source) {
        this.target = target;

        target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
        target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tvBlack, "field 'tvBlack'", TextView.class);
        target.tvReport = Utils.findRequiredViewAsType(source, R.id.tvReport, "field 'tvReport'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeHotH5Activity target = this.target;
        // target is cleared first, so a repeated unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComments = null;
        target.tvPraise = null;
        target.tvBlack = null;
        target.tvReport = null;
        target.webView = null;
    }
}
