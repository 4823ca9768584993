/*
 * Connects UserDetailActivity to its layout. The constructor finds the avatar, nickname and point
 * views by id and stores them in the activity's fields. It then attaches a debouncing click
 * listener to each of four buttons, which forwards the tapped view to the activity's onClick. It
 * keeps its own references to those buttons so that unbind can detach the listeners and release
 * every view.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
  public UserDetailActivity target;

  public View viewFollowers;

  public View viewFollowing;

  public View viewUserComments;

  public View viewUserCollections;

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source; the quoted text names the field or
    // method in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFollowers, "method 'onClick'");
    viewFollowers = view;
    // The tapped view is passed on so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFollowing, "method 'onClick'");
    viewFollowing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUserComments, "method 'onClick'");
    viewUserComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUserCollections, "method 'onClick'");
    viewUserCollections = view;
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
    UserDetailActivity target = this.target;
    // A second unbind call fails here, because the first call clears target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvPoint = null;

    // Listeners are cleared before the references are dropped, so the buttons no longer point back
    // at the activity.
    viewFollowers.setOnClickListener(null);
    viewFollowers = null;
    viewFollowing.setOnClickListener(null);
    viewFollowing = null;
    viewUserComments.setOnClickListener(null);
    viewUserComments = null;
    viewUserCollections.setOnClickListener(null);
    viewUserCollections = null;
  }
}
