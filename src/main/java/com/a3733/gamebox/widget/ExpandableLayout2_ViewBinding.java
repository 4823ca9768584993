/*
 * ButterKnife binding for ExpandableLayout2. The constructor finds each annotated child of the
 * source view by id and assigns it to the target's fields, and unbind nulls them again. The find
 * calls throw if an id is absent or, for the typed variant, if the view is of another type, so the
 * layout must contain all seven views.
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

public class ExpandableLayout2_ViewBinding implements Unbinder {
  public ExpandableLayout2 target;

  @UiThread
  public ExpandableLayout2_ViewBinding(ExpandableLayout2 target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.etv = Utils.findRequiredViewAsType(source, R.id.etv, "field 'etv'", ExpandableTextView.class);
    // These two lookups check only that the id exists, not the view's type.
    target.lineHorLighterGray = Utils.findRequiredView(source, R.id.lineHorLighterGray, "field 'lineHorLighterGray'");
    target.layoutHint = Utils.findRequiredView(source, R.id.layoutHint, "field 'layoutHint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableLayout2 target = this.target;
    // A second unbind throws, because target is cleared on the first call just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.layoutTag = null;
    target.tagGroup = null;
    target.tvNote = null;
    target.etv = null;
    target.lineHorLighterGray = null;
    target.layoutHint = null;
  }
}
