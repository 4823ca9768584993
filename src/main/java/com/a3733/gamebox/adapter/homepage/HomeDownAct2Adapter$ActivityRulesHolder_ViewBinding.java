/*
 * Binds the rules holder's one text view by resource id when the binding is constructed. unbind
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

public class HomeDownAct2Adapter$ActivityRulesHolder_ViewBinding implements Unbinder {
  public HomeDownAct2Adapter.ActivityRulesHolder target;

  @UiThread
  public HomeDownAct2Adapter$ActivityRulesHolder_ViewBinding(
      HomeDownAct2Adapter.ActivityRulesHolder target, View source) {
    this.target = target;

    // The required lookup throws if the source view has no tvRules or it is not a TextView.
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'tvRules'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDownAct2Adapter.ActivityRulesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRules = null;
  }
}
