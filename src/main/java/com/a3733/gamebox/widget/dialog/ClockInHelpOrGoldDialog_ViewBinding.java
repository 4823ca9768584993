/*
 * Connects a ClockInHelpOrGoldDialog to its layout. The constructor looks up all nine views by id
 * and assigns them to the dialog's fields. The share, SVIP and close views are also kept in this
 * binding so their clicks, debounced, reach the dialog's onClick, and unbind later clears both the
 * fields and those listeners.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.widget.HelpShareUserList;
import com.xyzx.zxsq.R;

public class ClockInHelpOrGoldDialog_ViewBinding implements Unbinder {
  public ClockInHelpOrGoldDialog target;
  public View shareView;
  public View svipView;
  public View closeView;
  @UiThread
  public ClockInHelpOrGoldDialog_ViewBinding(final ClockInHelpOrGoldDialog target, View source) {
    this.target = target;
    target.tvTop=Utils.findRequiredViewAsType(source,R.id.tvTop,"field 'tvTop'", TextView.class);
    target.tvTitle=Utils.findRequiredViewAsType(source,R.id.tvTitle,"field 'tvTitle'", TextView.class);
    target.tvHelpTip=Utils.findRequiredViewAsType(source,R.id.tvHelpTip,"field 'tvHelpTip'", TextView.class);
    target.tvHelpTip2=Utils.findRequiredViewAsType(source,R.id.tvHelpTip2,"field 'tvHelpTip2'", TextView.class);
    target.helpShareUserList=Utils.findRequiredViewAsType(source,R.id.helpShareUserList,"field 'helpShareUserList'", HelpShareUserList.class);
    View view;
    // A view that has both a field and a click handler is looked up once, cast for the field, and
    // then given the forwarding listener.
    view=Utils.findRequiredView(source,R.id.tvShare,"field 'tvShare' and method 'onClick'");
    target.tvShare=Utils.castView(view,R.id.tvShare,"field 'tvShare'",TextView.class);
    shareView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view=Utils.findRequiredView(source,R.id.tvSVip,"field 'tvSVip' and method 'onClick'");
    target.tvSVip=Utils.castView(view,R.id.tvSVip,"field 'tvSVip'",TextView.class);
    svipView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSVipGold is display-only, so it is looked up directly and gets no listener.
    target.tvSVipGold=Utils.findRequiredViewAsType(source,R.id.tvSVipGold,"field 'tvSVipGold'", TextView.class);
    view=Utils.findRequiredView(source,R.id.ivClose,"field 'ivClose' and method 'onClick'");
    target.ivClose=Utils.castView(view,R.id.ivClose,"field 'ivClose'",ImageView.class);
    closeView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInHelpOrGoldDialog target=this.target;
    // A second unbind fails here because the first one set the target to null.
    if (target==null) throw new IllegalStateException("Bindings already cleared.");
    this.target=null;
    target.tvTop=null;
    target.tvTitle=null;
    target.tvHelpTip=null;
    target.tvHelpTip2=null;
    target.helpShareUserList=null;
    target.tvShare=null;
    target.tvSVip=null;
    target.tvSVipGold=null;
    target.ivClose=null;
    // Each click listener is removed only after the dialog's fields are cleared; this binding's
    // own view references keep the views reachable until then.
    shareView.setOnClickListener(null);
    shareView=null;
    svipView.setOnClickListener(null);
    svipView=null;
    closeView.setOnClickListener(null);
    closeView=null;
  }
}
