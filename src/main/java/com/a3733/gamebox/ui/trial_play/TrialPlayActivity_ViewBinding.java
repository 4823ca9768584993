/*
 * Binds the four title-bar views of TrialPlayActivity by id into its fields when constructed, and
 * clears them again in unbind. findRequiredViewAsType throws with the quoted field name if a view
 * is missing or of another type. unbind works only once per binding.
 */
package com.a3733.gamebox.ui.trial_play;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class TrialPlayActivity_ViewBinding implements Unbinder {
  public TrialPlayActivity target;

  @UiThread
  public TrialPlayActivity_ViewBinding(TrialPlayActivity target, View source) {
    this.target = target;

    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitleRule = Utils.findRequiredViewAsType(source, R.id.tvTitleRule, "field 'tvTitleRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialPlayActivity target = this.target;
    // target is nulled on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.rvTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRule = null;
  }
}
