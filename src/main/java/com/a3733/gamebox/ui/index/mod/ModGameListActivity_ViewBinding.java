/*
 * Connects the activity's @BindView fields to views inside the given source view and clears them
 * again. The constructor looks up each id and casts it to the field's type; ButterKnife's
 * findRequiredViewAsType throws when a required view is missing. unbind sets every field to null,
 * which is what the activity's callbacks check through emptyLayout.
 */
package com.a3733.gamebox.ui.index.mod;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.xyzx.zxsq.R;

public class ModGameListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, marking the bindings as cleared.
   */
  public ModGameListActivity target;

  @UiThread
  public ModGameListActivity_ViewBinding(ModGameListActivity target, View source) {
    this.target = target;

    target.tvUploadResource = Utils.findRequiredViewAsType(source, R.id.tvUploadResource, "field 'tvUploadResource'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.llSize, "field 'llSize'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.sizeFilter = Utils.findRequiredViewAsType(source, R.id.sizeFilter, "field 'sizeFilter'", GameSizeFilterLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModGameListActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUploadResource = null;
    target.radioGroup = null;
    target.tvSize = null;
    target.ivArrow = null;
    target.llSize = null;
    target.emptyLayout = null;
    target.viewPager = null;
    target.content = null;
    target.sizeFilter = null;
    target.rootView = null;
  }
}
