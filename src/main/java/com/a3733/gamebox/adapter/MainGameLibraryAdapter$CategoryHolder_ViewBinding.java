/*
 * Looks up the category holder's title text, page menu and indicator by id in the row layout,
 * casts each to its field type and stores it on the holder. unbind nulls all three fields so the
 * holder no longer references those views. unbind works once per binding, and a second call
 * throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.xyzx.zxsq.R;
import com.youth.banner.indicator.RectangleIndicator;

public class MainGameLibraryAdapter$CategoryHolder_ViewBinding implements Unbinder {
  public MainGameLibraryAdapter.CategoryHolder target;

  @UiThread
  public MainGameLibraryAdapter$CategoryHolder_ViewBinding(MainGameLibraryAdapter.CategoryHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", PageMenuLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameLibraryAdapter.CategoryHolder target = this.target;
    // A null target means unbind already ran, so a double unbind fails here with an
    // IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.menu = null;
    target.indicator = null;
  }
}
