/*
 * Connects SubmitRebateActivity to its layout. The constructor looks up every bound view in source
 * and stores it in the activity's fields; Utils throws when a required view is missing or has the
 * wrong type. It also gives both buttons a DebouncingOnClickListener that calls onCLick. The two
 * button views are kept in fields here so that unbind can remove their listeners. unbind clears
 * the activity fields and the listeners, and throws IllegalStateException on a second call because
 * target is already null by then.
 */
package com.a3733.gamebox.ui.fanli;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.InputLayout;
import com.xyzx.zxsq.R;

public class SubmitRebateActivity_ViewBinding implements Unbinder {
  public SubmitRebateActivity target;

  /**
   * Kept only so that unbind can detach the click listener set in the constructor.
   */
  public View btnCheckRoleIdView;

  public View btnSubmitView;

  @UiThread
  public SubmitRebateActivity_ViewBinding(final SubmitRebateActivity target, View source) {
    this.target = target;

    View view;
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.inputGame = Utils.findRequiredViewAsType(source, R.id.inputGame, "field 'inputGame'", InputLayout.class);
    target.inputGameXiaoHao = Utils.findRequiredViewAsType(source, R.id.inputGameXiaoHao, "field 'inputGameXiaoHao'", InputLayout.class);
    target.inputRoleName = Utils.findRequiredViewAsType(source, R.id.inputRoleName, "field 'inputRoleName'", InputLayout.class);
    target.inputServer = Utils.findRequiredViewAsType(source, R.id.inputServer, "field 'inputServer'", InputLayout.class);
    target.inputRoleId = Utils.findRequiredViewAsType(source, R.id.inputRoleId, "field 'inputRoleId'", InputLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    // One lookup serves both the field, through castView, and the click binding.
    view = Utils.findRequiredView(source, R.id.btnCheckRoleId, "field 'btnCheckRoleId' and method 'onCLick'");
    target.btnCheckRoleId = Utils.castView(view, R.id.btnCheckRoleId, "field 'btnCheckRoleId'", TextView.class);
    btnCheckRoleIdView = view;
    // DebouncingOnClickListener drops a click that comes right after another, before onCLick runs
    // its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onCLick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.etExtra = Utils.findRequiredViewAsType(source, R.id.etExtra, "field 'etExtra'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitRebateActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvService = null;
    target.inputGame = null;
    target.inputGameXiaoHao = null;
    target.inputRoleName = null;
    target.inputServer = null;
    target.inputRoleId = null;
    target.tvAmount = null;
    target.btnCheckRoleId = null;
    target.btnSubmit = null;
    target.tvTip = null;
    target.etExtra = null;

    // Removing the listeners drops the anonymous classes that hold target, so the button views no
    // longer reach the activity.
    btnCheckRoleIdView.setOnClickListener(null);
    btnCheckRoleIdView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
