package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

/**
 * Binding for ImageHolder. It looks up rvRoot as a required RelativeLayout.
 */
public class MainHomeAdapter$ImageHolder_ViewBinding implements Unbinder {

  @UiThread
  public MainHomeAdapter$ImageHolder_ViewBinding(MainHomeAdapter.ImageHolder target, View source) {
    RelativeLayout rvRoot = Utils.findRequiredViewAsType(source, R.id.rvRoot, "field 'rvRoot'", RelativeLayout.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
