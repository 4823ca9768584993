/*
 * Connects the activity's annotated view fields to views in the inflated layout and routes taps on
 * seven of them into the activity's single `onCLick` method. The constructor looks up each
 * required view by id and casts it to the field's type. For every clickable view it also keeps a
 * reference and installs a debouncing listener. `unbind` reverses all of this once: it nulls the
 * activity fields, removes the listeners and drops its own references.
 */
package com.a3733.gamebox.ui.fanli;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.InputLayout;
import com.a3733.gamebox.widget.RadiusTextView;
import com.xyzx.zxsq.R;

/**
 * Keeps the target and the clickable views so `unbind` can detach listeners later.
 */
public class CheckRebateActivity_ViewBinding implements Unbinder {
  public CheckRebateActivity target;

  public View inputGameView;
  public View inputTimeView;
  public View tvFanliContentView;
  public View btnSubmitView;
  public View btnGetQqView;
  public View btnHelpView;
  public View inputGameXiaoHaoView;

  @UiThread
  public CheckRebateActivity_ViewBinding(CheckRebateActivity target, View source) {
    this.target = target;

    View view;
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inputGame, "field 'inputGame' and method 'onCLick'");
    target.inputGame = Utils.castView(view, R.id.inputGame, "field 'inputGame'", InputLayout.class);
    inputGameView = view;
    // Every click listener forwards to the same `onCLick`, which dispatches on the view id. The
    // debouncing wrapper drops taps that come too close together before the activity's own
    // fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.inputAccount = Utils.findRequiredViewAsType(source, R.id.inputAccount, "field 'inputAccount'", InputLayout.class);
    view = Utils.findRequiredView(source, R.id.inputTime, "field 'inputTime' and method 'onCLick'");
    target.inputTime = Utils.castView(view, R.id.inputTime, "field 'inputTime'", InputLayout.class);
    inputTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.inputQQ = Utils.findRequiredViewAsType(source, R.id.inputQQ, "field 'inputQQ'", InputLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFanliContent, "field 'tvFanliContent' and method 'onCLick'");
    target.tvFanliContent = Utils.castView(view, R.id.tvFanliContent, "field 'tvFanliContent'", TextView.class);
    tvFanliContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onCLick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", RadiusTextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnGetQQ, "field 'btnGetQQ' and method 'onCLick'");
    target.btnGetQQ = Utils.castView(view, R.id.btnGetQQ, "field 'btnGetQQ'", TextView.class);
    btnGetQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'btnHelp' and method 'onCLick'");
    target.btnHelp = Utils.castView(view, R.id.btnHelp, "field 'btnHelp'", TextView.class);
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputGameXiaoHao, "field 'inputGameXiaoHao' and method 'onCLick'");
    target.inputGameXiaoHao = Utils.castView(view, R.id.inputGameXiaoHao, "field 'inputGameXiaoHao'", InputLayout.class);
    inputGameXiaoHaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  /**
   * May run only once. Clearing `target` first makes a second call throw instead of nulling the
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckRebateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvService = null;
    target.inputGame = null;
    target.inputAccount = null;
    target.inputTime = null;
    target.inputQQ = null;
    target.tvAmount = null;
    target.tvFanliContent = null;
    target.btnSubmit = null;
    target.tvTip = null;
    target.btnGetQQ = null;
    target.btnHelp = null;
    target.inputGameXiaoHao = null;

    // Removing the listeners breaks the reference from the views back to the activity held by the
    // anonymous listeners.
    inputGameView.setOnClickListener(null);
    inputGameView = null;
    inputTimeView.setOnClickListener(null);
    inputTimeView = null;
    tvFanliContentView.setOnClickListener(null);
    tvFanliContentView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnGetQqView.setOnClickListener(null);
    btnGetQqView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
    inputGameXiaoHaoView.setOnClickListener(null);
    inputGameXiaoHaoView = null;
  }
}
