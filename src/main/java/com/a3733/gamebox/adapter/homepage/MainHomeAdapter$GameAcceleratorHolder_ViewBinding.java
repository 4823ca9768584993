/*
 * Connects the eight views of an accelerator section holder to its fields. The constructor finds
 * each view by id under the source view and casts it to the field's type. unbind first detaches
 * the holder link, then nulls every field so the holder no longer references the views.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.TagGroup;

import com.xyzx.zxsq.R;

public class MainHomeAdapter$GameAcceleratorHolder_ViewBinding implements Unbinder {
  public MainHomeAdapter.GameAcceleratorHolder target;

  @UiThread
  public MainHomeAdapter$GameAcceleratorHolder_ViewBinding(MainHomeAdapter.GameAcceleratorHolder target,
                                                   View source) {
    // Kept so unbind can reach the holder again; once it is set back to null, the bindings count
    // as cleared.
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // every field is non-null once construction succeeds.
    target.rvRoot = Utils.findRequiredViewAsType(source, R.id.rvRoot, "field 'rvRoot'", RelativeLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'tvGameTitle'", TextView.class);
    target.llCollectLayout = Utils.findRequiredViewAsType(source, R.id.llCollectLayout, "field 'llCollectLayout'", LinearLayout.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeAdapter.GameAcceleratorHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRoot = null;
    target.llMore = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivGameIcon = null;
    target.tvGameTitle = null;
    target.llCollectLayout = null;
    target.tagGroup = null;
  }
}
