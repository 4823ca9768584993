/*
 * Attaches the activity carousel and its caption text view to the holder's fields, and unbind
 * clears both. The carousel is fetched with its generic type erased, so only ConvenientBanner
 * itself is checked.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;

import com.xyzx.zxsq.R;

public class IndexAdapter$HotActivityHolder_ViewBinding implements Unbinder {
  private IndexAdapter.HotActivityHolder target;

  @UiThread
  public IndexAdapter$HotActivityHolder_ViewBinding(IndexAdapter.HotActivityHolder target,
      View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    // textView receives the caption of whichever page the carousel selects.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.HotActivityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset first so a second unbind throws above.
    this.target = null;

    target.convenientBanner = null;
    target.textView = null;
  }
}
