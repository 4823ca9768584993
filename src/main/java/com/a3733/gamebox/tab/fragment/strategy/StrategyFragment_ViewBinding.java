/*
 * Connects StrategyFragment's rootLayout and ivAdd fields to views in the inflated layout, and
 * routes ivAdd taps through a debouncing listener to the fragment's onClick. unbind reverses this
 * and may be called only once.
 */
package com.a3733.gamebox.tab.fragment.strategy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.WavesImageView;
import com.xyzx.zxsq.R;

public class StrategyFragment_ViewBinding implements Unbinder {
  public StrategyFragment target;

  public View viewIvAdd;

  @UiThread
  public StrategyFragment_ViewBinding(final StrategyFragment target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    // A required lookup, so a layout without ivAdd fails here instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", WavesImageView.class);
    // Kept so unbind can detach the click listener from the same view.
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.ivAdd = null;

    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
