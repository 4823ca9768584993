/*
 * Binds the fragment's catePanel and sizeFilter by id from the given view, failing if either is
 * missing or of the wrong type. unbind clears both fields again.
 */
package com.a3733.gamebox.ui.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.CategoryPanel;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.xyzx.zxsq.R;

public class TabCategoryFragment_ViewBinding implements Unbinder {
  public TabCategoryFragment target;

  @UiThread
  public TabCategoryFragment_ViewBinding(TabCategoryFragment target, View source) {
    this.target = target;

    target.catePanel = Utils.findRequiredViewAsType(source, R.id.catePanel, "field 'catePanel'", CategoryPanel.class);
    target.sizeFilter = Utils.findRequiredViewAsType(source, R.id.sizeFilter, "field 'sizeFilter'", GameSizeFilterLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCategoryFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catePanel = null;
    target.sizeFilter = null;
  }
}
