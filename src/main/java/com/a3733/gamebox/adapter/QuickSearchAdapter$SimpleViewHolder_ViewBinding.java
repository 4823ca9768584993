/*
 * Binds the four views of QuickSearchAdapter.SimpleViewHolder with ButterKnife. The constructor
 * finds each id in source and stores it in the matching holder field, and unbind clears those
 * fields. findRequiredViewAsType fails with an exception if a view is missing or has the wrong
 * type. A second call to unbind throws IllegalStateException.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class QuickSearchAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  public QuickSearchAdapter.SimpleViewHolder target;

  @UiThread
  public QuickSearchAdapter$SimpleViewHolder_ViewBinding(QuickSearchAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.icSearch = Utils.findRequiredViewAsType(source, R.id.icSearch, "field 'icSearch'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.ivIcon = null;
    target.icSearch = null;
    target.tvTitle = null;
    target.tvDescribe = null;
  }
}
