/*
 * Binds GoToUpActivity's annotated fields to views found by id under the given root view. It sends
 * clicks on six views (back, my resources, upload tile, category, and the two submit buttons) to
 * target.onClick through debouncing listeners. unbind reverses both steps and can run only once
 * per binding.
 */
package com.a3733.gamebox.ui.up;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GoToUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private GoToUpActivity target;

  /**
   * Kept so unbind can detach the click listeners from the same view objects.
   */
  private View ivBackView;
  private View tvMyResourceView;
  private View rlUploadView;
  private View tvCateView;
  private View btnSubmitView;
  private View btnSubmitBackView;

  @UiThread
  public GoToUpActivity_ViewBinding( GoToUpActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no view with that id.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks are wrapped so that repeated taps in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyResource, "field 'tvMyResource' and method 'onClick'");
    target.tvMyResource = Utils.castView(view, R.id.tvMyResource, "field 'tvMyResource'", TextView.class);
    tvMyResourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tvTextLength, "field 'tvTextLength'", TextView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlUpload, "field 'rlUpload' and method 'onClick'");
    target.rlUpload = Utils.castView(view, R.id.rlUpload, "field 'rlUpload'", RelativeLayout.class);
    rlUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlUploading = Utils.findRequiredViewAsType(source, R.id.rlUploading, "field 'rlUploading'", RelativeLayout.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCate, "field 'tvCate' and method 'onClick'");
    target.tvCate = Utils.castView(view, R.id.tvCate, "field 'tvCate'", TextView.class);
    tvCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTag = Utils.findRequiredViewAsType(source, R.id.etTag, "field 'etTag'", EditText.class);
    // The two submit buttons get only a listener; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmitBack, "method 'onClick'");
    btnSubmitBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoToUpActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.ivBack = null;
    target.tvMyResource = null;
    target.etContent = null;
    target.tvTextLength = null;
    target.rvImages = null;
    target.rlUpload = null;
    target.rlUploading = null;
    target.tvGameName = null;
    target.ivGameIcon = null;
    target.tvRule = null;
    target.tvCate = null;
    target.etTag = null;

    // Removing the listeners breaks the link from each view back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMyResourceView.setOnClickListener(null);
    tvMyResourceView = null;
    rlUploadView.setOnClickListener(null);
    rlUploadView = null;
    tvCateView.setOnClickListener(null);
    tvCateView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnSubmitBackView.setOnClickListener(null);
    btnSubmitBackView = null;
  }
}
