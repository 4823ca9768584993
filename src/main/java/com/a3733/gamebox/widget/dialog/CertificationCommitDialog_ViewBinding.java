/*
 * Connects a CertificationCommitDialog to its inflated layout. The constructor looks up the two
 * required views in the source view by id and stores them in the dialog's fields, and unbind
 * clears those fields again.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xyzx.zxsq.R;

public class CertificationCommitDialog_ViewBinding implements Unbinder {
  public CertificationCommitDialog target;
  @UiThread
  public CertificationCommitDialog_ViewBinding(CertificationCommitDialog target, View source) {
    this.target = target;
    target.tvCertificationKnow=Utils.findRequiredViewAsType(source,R.id.tvCertificationKnow,"field 'tvCertificationKnow'", TextView.class);
    target.ivImg=Utils.findRequiredViewAsType(source,R.id.ivImg,"field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationCommitDialog target=this.target;
    // The first unbind call nulls the stored target, so a second call fails here instead of
    // silently doing nothing.
    if (target==null) throw new IllegalStateException("Bindings already cleared.");
    this.target=null;
    target.tvCertificationKnow=null;
    target.ivImg=null;
  }
}
