/*
 * Binds the user info screen. It finds four rows by id, stores three of them as YConstraintLayout
 * fields on the activity, and gives each row a debounced click listener that calls the matching
 * activity method. The row views are also kept in this binding's own fields, so unbind can detach
 * the listeners after clearing the activity's fields.
 */
package com.a3733.gamebox.gift.views.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.YConstraintLayout;
import com.xyzx.zxsq.R;

public final class GiftUserInfoActivity_ViewBinding implements Unbinder {
  public GiftUserInfoActivity target;

  /**
   * These four view fields exist so that unbind can reach the clicked views again. yclSetPwd has
   * no activity field, so setPwdView is its only reference here.
   */
  public View avatarView;

  public View nicknameView;

  public View userIdView;

  public View setPwdView;

  @UiThread
  public GiftUserInfoActivity_ViewBinding(final GiftUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView checks that the view is present and castView checks its type separately, so
    // the same view object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.yclAvatar, "field 'yclAvatar' and method 'changeAvatar'");
    target.yclAvatar = Utils.castView(view, R.id.yclAvatar, "field 'yclAvatar'", YConstraintLayout.class);
    avatarView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // a later main-thread pass, so a quick double tap calls changeAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.yclNickname, "field 'yclNickname' and method 'changeNickname'");
    target.yclNickname = Utils.castView(view, R.id.yclNickname, "field 'yclNickname'", YConstraintLayout.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.yclUserId, "field 'yclUserId' and method 'copyUserId'");
    target.yclUserId = Utils.castView(view, R.id.yclUserId, "field 'yclUserId'", YConstraintLayout.class);
    userIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyUserId();
      }
    });
    view = Utils.findRequiredView(source, R.id.yclSetPwd, "method 'changePwd'");
    setPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwd();
      }
    });
  }

  @Override
  public void unbind() {
    GiftUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yclAvatar = null;
    target.yclNickname = null;
    target.yclUserId = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer lead back to the activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    userIdView.setOnClickListener(null);
    userIdView = null;
    setPwdView.setOnClickListener(null);
    setPwdView = null;
  }
}
