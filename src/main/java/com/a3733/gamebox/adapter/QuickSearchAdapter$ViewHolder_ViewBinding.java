/*
 * Binds the five views of QuickSearchAdapter.ViewHolder, including tvSubTitle, with ButterKnife.
 * The constructor finds each id in source and stores it in the holder field, and unbind sets every
 * field back to null. A missing or wrongly typed view makes findRequiredViewAsType throw. Calling
 * unbind twice throws IllegalStateException.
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

public class QuickSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public QuickSearchAdapter.ViewHolder target;

  @UiThread
  public QuickSearchAdapter$ViewHolder_ViewBinding(QuickSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.icSearch = Utils.findRequiredViewAsType(source, R.id.icSearch, "field 'icSearch'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes any later unbind hit the exception
    // above.
    this.target = null;

    target.ivIcon = null;
    target.icSearch = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvDescribe = null;
  }
}
