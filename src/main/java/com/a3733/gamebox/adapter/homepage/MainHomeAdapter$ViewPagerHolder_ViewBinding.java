package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

/**
 * Binding for ViewPagerHolder. It looks up llMore as a required LinearLayout in the source view.
 */
public class MainHomeAdapter$ViewPagerHolder_ViewBinding implements Unbinder {

  @UiThread
  public MainHomeAdapter$ViewPagerHolder_ViewBinding(MainHomeAdapter.ViewPagerHolder target, View source) {
    LinearLayout llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
