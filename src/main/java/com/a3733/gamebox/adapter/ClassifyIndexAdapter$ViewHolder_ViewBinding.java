/*
 * Connects a ClassifyIndexAdapter row holder to its title text and selection marker by finding
 * each one by id in the row view. unbind detaches them and may run only once.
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

public class ClassifyIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ClassifyIndexAdapter.ViewHolder target;

  @UiThread
  public ClassifyIndexAdapter$ViewHolder_ViewBinding(ClassifyIndexAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_index_selected = Utils.findRequiredViewAsType(source, R.id.iv_index_selected, "field 'iv_index_selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyIndexAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind sees null and throws, rather than
    // touching a holder already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_index_selected = null;
  }
}
