/*
 * Binds and releases the view fields of MyStarsRoleFragment in the ButterKnife Unbinder pattern.
 * The constructor looks up the four annotated views by id in the inflated layout and casts them to
 * their declared types; unbind nulls them again.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.SlideRecyclerView;
import com.xyzx.zxsq.R;

public class MyStarsRoleFragment_ViewBinding implements Unbinder {
  public MyStarsRoleFragment fragment;

  @UiThread
  public MyStarsRoleFragment_ViewBinding(MyStarsRoleFragment target, View source) {
    this.fragment = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", CheckBox.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    target.itemEdt = Utils.findRequiredViewAsType(source, R.id.itemEdt, "field 'itemEdt'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SlideRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStarsRoleFragment target = fragment;
    // A second unbind throws, because the first call drops the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.cbAll = null;
    target.btnDelete = null;
    target.itemEdt = null;
    target.recyclerView = null;
  }
}
