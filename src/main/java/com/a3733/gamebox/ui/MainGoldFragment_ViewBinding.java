/*
 * Wires MainGoldFragment's annotated view fields to views in its layout and clears them again. The
 * constructor looks up each id in the source view and stores the result on the fragment, using the
 * typed lookup to cast to TextView, ImageView or RelativeLayout where the field needs it. unbind
 * may run only once: it drops the target reference first, so a second call throws
 * IllegalStateException. It then nulls every view field, so the fragment holds no views
 * afterwards.
 */
package com.a3733.gamebox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class MainGoldFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means unbinding has already happened.
   */
  public MainGoldFragment target;

  @UiThread
  public MainGoldFragment_ViewBinding(MainGoldFragment target, View source) {
    this.target = target;

    // Required lookups throw when an id is absent from the source view, so every id listed here
    // must exist in the inflated layout.
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
    target.ivFirstReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon'", ImageView.class);
    target.rlClockIn = Utils.findRequiredViewAsType(source, R.id.rlClockIn, "field 'rlClockIn'", RelativeLayout.class);
    target.tvClockIn = Utils.findRequiredViewAsType(source, R.id.tvClockIn, "field 'tvClockIn'", TextView.class);
    target.tvClockInReward = Utils.findRequiredViewAsType(source, R.id.tvClockInReward, "field 'tvClockInReward'", TextView.class);
    target.rlPtbLayout = Utils.findRequiredView(source, R.id.rlPtbLayout, "field 'rlPtbLayout'");
    target.llInviteFriend = Utils.findRequiredView(source, R.id.llInviteFriend, "field 'llInviteFriend'");
    target.llLimitTimeWelfare = Utils.findRequiredView(source, R.id.llLimitTimeWelfare, "field 'llLimitTimeWelfare'");
    target.llDownLoadTask = Utils.findRequiredView(source, R.id.llDownLoadTask, "field 'llDownLoadTask'");
    target.llGoldTurnTable = Utils.findRequiredView(source, R.id.llGoldTurnTable, "field 'llGoldTurnTable'");
    target.llEveryDayMission = Utils.findRequiredView(source, R.id.llEveryDayMission, "field 'llEveryDayMission'");
    target.llNewPeopleMission = Utils.findRequiredView(source, R.id.llNewPeopleMission, "field 'llNewPeopleMission'");
    target.llSuccessMission = Utils.findRequiredView(source, R.id.llSuccessMission, "field 'llSuccessMission'");
    target.rlTopLayout = Utils.findRequiredView(source, R.id.rlTopLayout, "field 'rlTopLayout'");
    target.redPointEveryDay = Utils.findRequiredView(source, R.id.redPointEveryDay, "field 'redPointEveryDay'");
    target.redPointNewPeople = Utils.findRequiredView(source, R.id.redPointNewPeople, "field 'redPointNewPeople'");
    target.redPointSuccess = Utils.findRequiredView(source, R.id.redPointSuccess, "field 'redPointSuccess'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGoldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a view field added to one list
    // must also be added to the other.
    target.tvGoldNum = null;
    target.ivFirstReceiveCoupon = null;
    target.rlClockIn = null;
    target.tvClockIn = null;
    target.tvClockInReward = null;
    target.rlPtbLayout = null;
    target.llInviteFriend = null;
    target.llLimitTimeWelfare = null;
    target.llDownLoadTask = null;
    target.llGoldTurnTable = null;
    target.llEveryDayMission = null;
    target.llNewPeopleMission = null;
    target.llSuccessMission = null;
    target.rlTopLayout = null;
    target.redPointEveryDay = null;
    target.redPointNewPeople = null;
    target.redPointSuccess = null;
  }
}
