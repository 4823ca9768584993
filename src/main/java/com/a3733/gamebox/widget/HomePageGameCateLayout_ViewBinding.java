/*
 * Fills HomePageGameCateLayout's tvTitle and tagGroup fields from the views with those ids inside
 * source. findRequiredViewAsType throws if either view is missing or has the wrong type.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.TagGroup;

import com.xyzx.zxsq.R;

public class HomePageGameCateLayout_ViewBinding implements Unbinder {
  public HomePageGameCateLayout target;

  @UiThread
  public HomePageGameCateLayout_ViewBinding(HomePageGameCateLayout target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageGameCateLayout target = this.target;
    // unbind works once only: a second call finds target null and throws IllegalStateException.
    // The first call nulls both fields so the layout's views can be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tagGroup = null;
  }
}
