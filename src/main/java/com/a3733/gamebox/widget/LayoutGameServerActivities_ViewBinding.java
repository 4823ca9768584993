/*
 * Links LayoutGameServerActivities' fields to views found by id under a source view, and routes
 * clicks on both rows to its onClick. Each row gets a DebouncingOnClickListener that forwards the
 * clicked view, so onClick tells the rows apart by id. The row views are also kept in this
 * object's own fields, so unbind can remove their listeners after it has nulled the target's
 * fields.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class LayoutGameServerActivities_ViewBinding implements Unbinder {
  public LayoutGameServerActivities target;

  /**
   * Held here, not read back from the target, because unbind nulls the target's fields before it
   * removes the listeners.
   */
  public View itemServerView;

  public View itemActivitiesView;

  @UiThread
  public LayoutGameServerActivities_ViewBinding(final LayoutGameServerActivities target,
      View source) {
    this.target = target;

    View view;
    target.tvServerTime = Utils.findRequiredViewAsType(source, R.id.tvServerTime, "field 'tvServerTime'", TextView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tvServerName, "field 'tvServerName'", TextView.class);
    // The description string is only used in the error raised when the id is missing from the
    // source view.
    view = Utils.findRequiredView(source, R.id.itemServer, "field 'itemServer' and method 'onClick'");
    target.itemServer = view;
    itemServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActivities = Utils.findRequiredViewAsType(source, R.id.tvActivities, "field 'tvActivities'", TextView.class);
    target.ivNewTag = Utils.findRequiredViewAsType(source, R.id.ivNewTag, "field 'ivNewTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.itemActivities, "field 'itemActivities' and method 'onClick'");
    target.itemActivities = view;
    itemActivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutGameServerActivities target = this.target;
    // this.target is nulled right after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServerTime = null;
    target.tvServerName = null;
    target.itemServer = null;
    target.tvActivities = null;
    target.ivNewTag = null;
    target.itemActivities = null;

    // Removing the listeners drops their references to the target held through the anonymous
    // classes.
    itemServerView.setOnClickListener(null);
    itemServerView = null;
    itemActivitiesView.setOnClickListener(null);
    itemActivitiesView = null;
  }
}
