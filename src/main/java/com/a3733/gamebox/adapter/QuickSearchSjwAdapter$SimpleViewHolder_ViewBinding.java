/*
 * Connects the four views of a keyword-suggestion row to its holder and releases them again. The
 * constructor finds each view by id under the row's root view and casts it to the field's type.
 * unbind clears the holder reference first and then nulls each field, so the views are no longer
 * held once the row is gone.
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

public class QuickSearchSjwAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  public QuickSearchSjwAdapter.SimpleViewHolder target;

  @UiThread
  public QuickSearchSjwAdapter$SimpleViewHolder_ViewBinding(
      QuickSearchSjwAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.icSearch = Utils.findRequiredViewAsType(source, R.id.icSearch, "field 'icSearch'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchSjwAdapter.SimpleViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.icSearch = null;
    target.tvTitle = null;
    target.tvDescribe = null;
  }
}
