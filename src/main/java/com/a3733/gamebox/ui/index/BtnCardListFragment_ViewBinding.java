/*
 * Binds BtnCardListFragment's annotated view and color fields from an inflated layout, and later
 * clears the view fields. The constructor finds each view by id through Utils, requiring that it
 * exists and has the stated type. It also resolves both colors through ContextCompat from the
 * source view's context. unbind nulls only the four view fields, leaving the color ints set.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.RecyclerViewHeader;
import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;

import com.xyzx.zxsq.R;

public class BtnCardListFragment_ViewBinding implements Unbinder {

  private BtnCardListFragment target;

  @UiThread
  public BtnCardListFragment_ViewBinding(BtnCardListFragment target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source,
        R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header,
        "field 'header'", RecyclerViewHeader.class);
    target.tvHotGiftTitle = Utils.findRequiredViewAsType(source,
        R.id.tvHotGiftTitle, "field 'tvHotGiftTitle'", TextView.class);
    target.layoutHotGift = Utils.findRequiredView(source, R.id.layoutHotGift, "field 'layoutHotGift'");

    Context context = source.getContext();
    target.colorPrimaryDark = ContextCompat.getColor(context, R.color.colorPrimaryDark);
    target.colorControlActivated = ContextCompat.getColor(context, R.color.colorControlActivated);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtnCardListFragment target = this.target;
    // target is nulled right after, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.header = null;
    target.tvHotGiftTitle = null;
    target.layoutHotGift = null;
  }
}
