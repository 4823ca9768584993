/*
 * Fills the tvContent field of a ChooseQuickCommentAdapter.ViewHolder from its item view, and
 * nulls it again in unbind, which may run only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class ChooseQuickCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChooseQuickCommentAdapter.ViewHolder target;

  @UiThread
  public ChooseQuickCommentAdapter$ViewHolder_ViewBinding(ChooseQuickCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This throws if the layout has no tvContent view or the view is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseQuickCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
