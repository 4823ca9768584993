/*
 * Connects UserFeedbackActivity to its layout. The constructor looks up seven views by id and
 * stores them in the activity's fields. It also wires the submit button through a debouncing
 * listener to the activity's no-argument onClick. unbind detaches that listener and nulls each
 * field, which is why the activity's error callback checks emptyLayout before using it.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.xyzx.zxsq.R;

public class UserFeedbackActivity_ViewBinding implements Unbinder {
  public UserFeedbackActivity target;

  public View viewOk;

  @UiThread
  public UserFeedbackActivity_ViewBinding(final UserFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source; the quoted text names the field or
    // method in that error.
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvPhoneModel = Utils.findRequiredViewAsType(source, R.id.tvPhoneModel, "field 'tvPhoneModel'", TextView.class);
    target.rvReportCate = Utils.findRequiredViewAsType(source, R.id.rvReportCate, "field 'rvReportCate'", RecyclerView.class);
    target.etProblemDesc = Utils.findRequiredViewAsType(source, R.id.etProblemDesc, "field 'etProblemDesc'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
    // content stays a plain View, since the activity only changes its visibility.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFeedbackActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameName = null;
    target.tvPhoneModel = null;
    target.rvReportCate = null;
    target.etProblemDesc = null;
    target.etContact = null;
    target.emptyLayout = null;
    target.content = null;

    // The listener is removed before the reference is dropped, so the button no longer points back
    // at the activity.
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
