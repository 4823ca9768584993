/*
 * Binds the views in NewsZybDetailActivity's layout to its fields by id and clears them again in
 * unbind. Every lookup is required, so a layout that lacks any of these six ids fails when the
 * binding is made rather than later inside the activity.
 */
package com.a3733.gamebox.zyb.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;
import cn.melsavio.libraries.widget.MyNestedScrollView;

import com.xyzx.zxsq.R;

public class NewsZybDetailActivity_ViewBinding implements Unbinder {
      public NewsZybDetailActivity target;

      @UiThread
      public NewsZybDetailActivity_ViewBinding(NewsZybDetailActivity target, View source) {
            this.target = target;

            // Each call checks both that the view is present and its class; for example,
            // swipeRefreshLayout must be an HMSwipeRefreshLayout.
            target.llComments = Utils.findRequiredViewAsType(source, R.id.llComments, "field 'llComments'", LinearLayout.class);
            target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", HMSwipeRefreshLayout.class);
            target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
            target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
            target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
            target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
      }

      @Override
      @CallSuper
      public void unbind() {
            NewsZybDetailActivity target = this.target;
            // target is nulled on the first unbind, so a repeat call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.llComments = null;
            target.swipeRefreshLayout = null;
            target.scrollView = null;
            target.tvTitle = null;
            target.webView = null;
            target.rvComment = null;
      }
}
