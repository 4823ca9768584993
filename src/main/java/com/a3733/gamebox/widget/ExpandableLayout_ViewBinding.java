/*
 * ButterKnife binding that fills eleven view fields of ExpandableLayout from its inflated layout
 * and nulls them all on unbind. It works like the ExpandableLayout2 binding, with four extra
 * views: tvFrom, viewSpace, itemRight and layoutTop. Every lookup is required, so a missing id
 * throws from the constructor, and a typed lookup also throws when the view has a different class.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.widget.ExpandableTextView;
import com.xyzx.zxsq.R;

public class ExpandableLayout_ViewBinding implements Unbinder {
  public ExpandableLayout target;

  @UiThread
  public ExpandableLayout_ViewBinding(ExpandableLayout target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    // viewSpace, itemRight, lineHorLighterGray, layoutTop and layoutHint are found without a type
    // check; only their ids must exist.
    target.viewSpace = Utils.findRequiredView(source, R.id.viewSpace, "field 'viewSpace'");
    target.itemRight = Utils.findRequiredView(source, R.id.itemRight, "field 'itemRight'");
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.etv = Utils.findRequiredViewAsType(source, R.id.etv, "field 'etv'", ExpandableTextView.class);
    target.lineHorLighterGray = Utils.findRequiredView(source, R.id.lineHorLighterGray, "field 'lineHorLighterGray'");
    target.layoutTop = Utils.findRequiredView(source, R.id.layoutTop, "field 'layoutTop'");
    target.layoutHint = Utils.findRequiredView(source, R.id.layoutHint, "field 'layoutHint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableLayout target = this.target;
    // Throws on a repeated unbind, because this.target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFrom = null;
    target.viewSpace = null;
    target.itemRight = null;
    target.layoutTag = null;
    target.tagGroup = null;
    target.tvNote = null;
    target.etv = null;
    target.lineHorLighterGray = null;
    target.layoutTop = null;
    target.layoutHint = null;
  }
}
