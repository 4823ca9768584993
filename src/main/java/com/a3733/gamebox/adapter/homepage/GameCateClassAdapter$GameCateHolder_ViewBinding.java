/*
 * Binds the category holder's one text view by resource id when the binding is constructed. unbind
 * clears that field and this binding's reference to the holder, so a second call finds a null
 * target and throws IllegalStateException.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class GameCateClassAdapter$GameCateHolder_ViewBinding implements Unbinder {
  public GameCateClassAdapter.GameCateHolder target;

  @UiThread
  public GameCateClassAdapter$GameCateHolder_ViewBinding(GameCateClassAdapter.GameCateHolder target,
      View source) {
    this.target = target;

    // The required lookup throws if the source view has no tvGameCate or it is not a TextView.
    target.tvGameCate = Utils.findRequiredViewAsType(source, R.id.tvGameCate, "field 'tvGameCate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCateClassAdapter.GameCateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameCate = null;
  }
}
