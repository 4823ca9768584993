/*
 * Connects the search screen's fields and its two click handlers to views in the given root view.
 * The cancel and delete views are kept in fields so unbind can remove their listeners. The
 * constructor throws if a required id is absent or has the wrong type, and unbind throws when
 * called a second time.
 */
package com.a3733.gamebox.tab.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class StrategySearchActivity_ViewBinding implements Unbinder {
  public StrategySearchActivity target;

  public View tvCancelView;

  public View deleteView;

  @UiThread
  public StrategySearchActivity_ViewBinding(StrategySearchActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // The description names both the field and the method, so the error for an absent view covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores rapid repeated taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only the click method uses this view, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.btnDeleteSearch, "method 'onClickDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDelete(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.etSearch = null;
    target.tvCancel = null;

    // Removing the listeners drops the references these views hold to the activity through them.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
